/*
 * Declares a single parameterless callback, which LWP implements with an empty body.
 */
package com.caltaro;

public interface IMail 
{
	public void MailGonder();
}
