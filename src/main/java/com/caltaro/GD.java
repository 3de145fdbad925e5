/*
 * Holds a width and a height, defaulting to 800 by 480.
 */
package com.caltaro;

public final class GD
{
	
	public int 				genislik = 800;
	public int 				yukseklik = 480;
	
}
