/*
 * Declares a single callback taking a string array, which LWP implements with an empty body.
 */
package com.caltaro;

public interface IFacebookRequest 
{
	public void IstekGonder(String[] yazi);					
}
