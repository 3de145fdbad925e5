/*
 * Asks the Marketer SOAP method, passing the installed version, whether the marketer feature is
 * on. A reply of 1 sets the setting and adds the same "TOP APPS" button to the first menu. The
 * constructor starts the thread; in wallpaper mode g stays null and nothing runs. A failed call or
 * a non-numeric reply is caught and changes nothing.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisMarketerDb implements Runnable {
	
	
	private String NAMESPACE = "http://games.example/";
	 
	private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	private String SOAP_ACTION = "http://games.example/Marketer";
	private String METHOD_NAME1 = "Marketer";
	
	boolean interrupted = false;
	 
	 Game g;
	 int currentVersion;
	 
	 Thread thread;
	 
	 public ServisMarketerDb(Game g, int currentVersion) {
		 if (!g.isWallpaper) {
			 this.g = g;
			 this.currentVersion = currentVersion;	
			 thread = new Thread(this);
			 thread.start();
		 }
	 }
	
	@Override
	public void run() {
				
			 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			 	request.addProperty("currentVersion", currentVersion);
			 		 	 
		        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        envelope.dotNet = true;
		        envelope.setOutputSoapObject(request); 

		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		        	androidHttpTransport.call(SOAP_ACTION, envelope);
					
		        	String cevap = envelope.getResponse().toString();
		        	
		    	    // A reply that is not a whole number throws NumberFormatException, which is
		    	    // caught below; 0 or any other number leaves the setting as it is.
		    	    int guncelmrkt = Integer.parseInt(cevap);
		    	    
		    	    if (guncelmrkt == 1) {
		    	    	g.ayarlar.marketer = 1;
		        		g.ayarlar.Mrktr();		        		
				    	
				    	g.menuler.get(0).butonlar.add(new MenuButonu(g.cLeft+200, g.cTop-557-g.yOteleme, 333, g.menuler.get(0), "TOP APPS", true));
				    	// The new button is the last one in the list, so size()-1 picks it for the
				    	// spacing change and the 105-unit text shift to the left.
				    	g.menuler.get(0).butonlar.get(g.menuler.get(0).butonlar.size()-1).KarakterArasiFarkiDegistir(30);
				    	g.menuler.get(0).butonlar.get(g.menuler.get(0).butonlar.size()-1).yazi.x -= 105;
				    	
				    		g.effectPislik.setPosition(g.cLeft+314, g.cTop-508-g.yOteleme);
		    	    }			

		        }
		        catch(Exception exception)
		        {	        	
		    
		        }
	}
	
	
			
}
