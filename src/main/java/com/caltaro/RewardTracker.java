/*
 * Declares a public class whose body is empty.
 */
package com.caltaro;

public class RewardTracker {
	
}
