/*
 * Sends a web service request on its own thread while game input is disabled. The constructor
 * clears g.enableInput and starts the thread, and run re-enables it when done. Only the new player
 * registration type does any work, running through a single-thread executor limited to timeout
 * seconds.
 */
package com.caltaro;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class WebServisErisici implements Runnable {

	Game g;
	Enums.WebService servisTipi;
	String veri;
	int timeout = 5; // default 5
	Thread thread;
	
	public WebServisErisici(Enums.WebService servisTipi, String veri, int timeout, Game game) {
		g = game;
		g.enableInput = false;
		this.servisTipi = servisTipi;
		this.timeout = timeout;
		this.veri = veri;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		
		if(servisTipi == Enums.WebService.YENI_OYUNCU_KAYDI) {
			try {
				List<ServisYeniOyuncu> yeniOyuncuServiceList = Arrays.asList(new ServisYeniOyuncu[]{new ServisYeniOyuncu(veri, g)});
				// invokeAll waits at most timeout seconds and cancels the task past that.
				executor.invokeAll(yeniOyuncuServiceList, timeout, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Also reached after an interruption, so input comes back in that case too.
		executor.shutdown();
		g.enableInput = true;
	}
	
	
}
