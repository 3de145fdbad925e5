/*
 * Reads a flag from the first line of a remote text file. When the flag is 1, it turns on the
 * marketer setting and adds a "TOP APPS" button to the first menu. This runs on a thread the
 * constructor starts, except in wallpaper mode. Any read, parse or UI error is caught and ends the
 * thread.
 */
package com.caltaro;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class ServisMarketer implements Runnable {
	
	Game g;
	
	Thread thread;
	
	public ServisMarketer(Game g) {
		this.g = g;
		if (!g.isWallpaper) {
			thread = new Thread(this);
			thread.start();
		}        
    }

	@Override
	public void run() 
	{
			
		try {
		URL url = new URL("http://service.legacy.example/Marketer20.txt");
		InputStream stream = url.openStream();
		
		InputStreamReader reader = new InputStreamReader(stream);
	    BufferedReader in = new BufferedReader(reader);
	 
	    String mrkt;
	    try {
	    	mrkt = in.readLine();
	    } finally {
	    	// Closing the buffered reader also closes the wrapped stream, even when readLine
	    	// throws.
	    	in.close();
	    }
	    
	    // An empty file makes readLine return null; parseInt then throws into the outer catch.
	    int guncelmrkt = Integer.parseInt(mrkt);
	    
	    if (guncelmrkt == 1) {
	    	g.ayarlar.marketer = 1;
    		g.ayarlar.Mrktr();
    		
    		// BUTONU EKLE
		    	
		    	g.menuler.get(0).butonlar.add(new MenuButonu(g.cLeft+200, g.cTop-557-g.yOteleme, 333, g.menuler.get(0), "TOP APPS", true));
		    	g.menuler.get(0).butonlar.get(g.menuler.get(0).butonlar.size()-1).KarakterArasiFarkiDegistir(30);
		    	g.menuler.get(0).butonlar.get(g.menuler.get(0).butonlar.size()-1).yazi.x -= 105;
		    	
		    		g.effectPislik.setPosition(g.cLeft+314, g.cTop-508-g.yOteleme);		    	
	    }
		} catch (Exception e) {						
		}				
	}			
}
