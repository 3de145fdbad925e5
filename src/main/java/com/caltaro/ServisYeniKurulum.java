/*
 * Reports a new installation to the NewInstallation SOAP method on a thread started by the
 * constructor. It sends the player id, the first installed version and the language. In wallpaper
 * mode only the Game reference is kept and nothing is sent. The reply is not read and failures are
 * swallowed.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisYeniKurulum implements Runnable
{
	 private String NAMESPACE = "http://games.example/";
	 
	 private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	 private String SOAP_ACTION = "http://games.example/NewInstallation";
	 private String METHOD_NAME1 = "NewInstallation";
	 
	 Game g;
	 
	 String language;
	 int initialVersion; 
	 String playerId;
	 
	 Thread thread;
	 
	 
	 public ServisYeniKurulum(String playerId, int initialVersion, String language, Game g)
	 {
		 this.g = g;
		 if (!g.isWallpaper) {
			// A null language is sent as "Unknown" so that trim below has a string; other values
			// only lose surrounding spaces.
			if (language==null) {
				language = "Unknown";
			}
			this.language = language.trim();
			this.initialVersion = initialVersion;
			this.playerId = playerId;
			thread = new Thread(this);
			thread.start();
		 }
	 }
	 
	@Override
	public void run() {
		 	
		 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		 	request.addProperty("playerId", playerId); 
		 	request.addProperty("initialVersion", initialVersion);
		 	request.addProperty("language", language);
		 		 	  
		        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        // dotNet makes ksoap2 build the request in the form that .NET web services expect.
		        envelope.dotNet = true;
		        envelope.setOutputSoapObject(request); 

		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        try
		        {
		        	androidHttpTransport.call(SOAP_ACTION, envelope);

		        }
		        catch(Exception exception)
		        {	        	
		        

		        }				
	}
}
