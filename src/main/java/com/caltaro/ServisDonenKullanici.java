/*
 * Tells the web service that a player has come back, sending the player id, installed version and
 * name to the ReturningUser SOAP method on a background thread. Building the object is what sends
 * the report. In wallpaper mode only the Game reference is kept and nothing is sent. The reply is
 * never read and any failure is dropped, so the caller gets no result.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisDonenKullanici implements Runnable
{
	 private String NAMESPACE = "http://games.example/";
	 
	 private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	 private String SOAP_ACTION = "http://games.example/ReturningUser";
	 private String METHOD_NAME1 = "ReturningUser";
	 
	 Game g;
	 
	 int currentVersion;
	 String playerId;
	 String name;
	 
	 Thread thread;
	 
	 public ServisDonenKullanici(String playerId, int currentVersion, String name, Game g)
	 {
		 this.g = g;
		 if (!g.isWallpaper) {
			 this.currentVersion = currentVersion;
			 this.playerId = playerId;
			 this.name = name;
			 // The thread starts here, so the caller never waits on the network; run reads the
			 // three fields set just above.
			 thread = new Thread(this);
			 thread.start();
		 }
	 }
	 
	@Override
	public void run() {
		
		 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		 	request.addProperty("playerId", playerId); 
		 	request.addProperty("currentVersion", currentVersion );
		 	request.addProperty("name", name);
		 		 	 
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
