/*
 * Calls the ReturningUser SOAP method with only the installed version, on a thread the constructor
 * starts unless the game runs as a wallpaper. The connecting overlay is shown first. The reply is
 * read as a byte array. A failed call, or a reply of another type, ends in the empty catch, and
 * this code does not hide the overlay.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisLevelPack implements Runnable {
	private String NAMESPACE = "http://games.example/";
	 
	private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	private String SOAP_ACTION = "http://games.example/ReturningUser";
	private String METHOD_NAME1 = "ReturningUser";
	 
	
	 Game g;
	 int currentVersion;
	 
	 Thread thread;
	 
	 public ServisLevelPack(int currentVersion, Game g) {
		 this.g = g;
		 if (!g.isWallpaper) {
			 this.currentVersion = currentVersion;	
			 thread = new Thread(this);
			 thread.start();
		 }
	 }
	
	@Override
	public void run() {
		
		// Shown from the worker thread before the request is built, so it stays up for the whole
		// network call.
		g.overlay.Goster(Enums.OverlayTipi.CONNECTING,11);
		
	 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
	 	request.addProperty("currentVersion", currentVersion );	   
        
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request); 

	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        try
	        {
	        	androidHttpTransport.call(SOAP_ACTION, envelope);
	        	
	        	byte[] lp =(byte[])envelope.getResponse();

	        }
	        catch(Exception exception)
	        {	        	
	    
	        }
	}
}
