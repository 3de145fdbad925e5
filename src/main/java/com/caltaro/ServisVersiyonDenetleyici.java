/*
 * Checks on a background thread whether a newer app version exists. It compares the installed
 * version with the number returned by GetNewestVersionNumber. The result is left in
 * yeniVersiyonVar, which starts false and becomes true only on a successful reply with a larger
 * number.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisVersiyonDenetleyici implements Runnable {
	
	private String NAMESPACE = "http://games.example/";
	 
	private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	private String SOAP_ACTION = "http://games.example/GetNewestVersionNumber";
	private String METHOD_NAME1 = "GetNewestVersionNumber";
	
	boolean yeniVersiyonVar = false;
	/**
	 * The constructor replaces this with the real installed version; the default remains only in
	 * wallpaper mode, where no check runs.
	 */
	int kuruluVersiyon = 8888;
	
	Game g;	
	Thread thread;
	
	public ServisVersiyonDenetleyici(Game g)
	{
		if (!g.isWallpaper) {
			this.g = g;
			kuruluVersiyon = g.myRequestHandler.GetApplicationVersion();
			thread = new Thread(this);
			thread.start();		
		}
	}
	 
	@Override
	public void run() {
			
		 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);	 	
			 	 			 		 	 						
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request); 

	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        try
	        {
	        	androidHttpTransport.call(SOAP_ACTION, envelope);
	
	        	String cevap = envelope.getResponse().toString();
	        	
	    	    int enGuncelVersiyon = Integer.parseInt(cevap);
	    	    
	    	    // With 12 installed, a reply of "13" sets the flag; "12" or "11" leave it false,
	    	    // and a non-numeric reply throws into the catch.
	    	    if (kuruluVersiyon < enGuncelVersiyon) {
	    	    	yeniVersiyonVar = true;
	    	    }
	        }
	        catch(Exception exception)
	        {	     
	        	yeniVersiyonVar = false;
	        }		
			
	}

}
