/*
 * Declares a single parameterless callback, which LWP implements with an empty body.
 */
package com.caltaro;

public interface ILeadBolt 
{
	public void UygulamalariGoster();
}
