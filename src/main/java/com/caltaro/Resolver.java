/*
 * Declares one method that returns a horizontal pixel offset as a float.
 */
package com.caltaro;

public interface Resolver {

	public float getxPixelOffset();
	
}
