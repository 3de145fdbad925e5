/*
 * Sleeps about four seconds, ignoring interruption, then returns null as its result.
 */
package com.caltaro;

import java.util.concurrent.Callable;

class Task implements Callable<String> {
    @Override
    public String call() throws Exception {

		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			
		}

		return null;
    }
}
