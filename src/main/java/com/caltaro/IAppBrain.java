/*
 * Declares a single callback taking a boolean flag, which LWP implements with an empty body.
 */
package com.caltaro;

public interface IAppBrain 
{
	public void ShowAppBrain(boolean offerWall);
}
