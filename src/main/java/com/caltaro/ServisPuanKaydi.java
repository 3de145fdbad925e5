/*
 * Submits one finished score to the SubmitScore SOAP method on a background thread. It sends the
 * player id, name, a validator number and the seconds played along with the score. Creating the
 * object sends it; in wallpaper mode nothing is sent. The reply is never read and errors are
 * swallowed, so the caller cannot learn whether the score was stored.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisPuanKaydi implements Runnable
{
	 private String NAMESPACE = "http://games.example/";
	 
	 private String URL = "http://api.games.example/WebServices/WebServices.asmx";
	 
	 private String SOAP_ACTION = "http://games.example/SubmitScore";
	 private String METHOD_NAME1 = "SubmitScore";
	 
	 String playerId;
	 String name;
	 int score;
	 long validator;	 
	 int secondsPlayed;
	 
	 Thread thread;
	 
	 public ServisPuanKaydi(String playerId, String name, int score, long validator, int secondsPlayed, Game g)
	 {
		 // In wallpaper mode every field keeps its default and thread stays null.
		 if (!g.isWallpaper) {
			 this.playerId = playerId;
			 this.name = name;
			 this.score = score;
			 this.validator = validator;
			 this.secondsPlayed = secondsPlayed;
			 
			 thread = new Thread(this);
			 thread.start();
		 }
	 }
	
	@Override
	public void run() {
			 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			 	request.addProperty("playerId", playerId); 
			 	request.addProperty("name", name);
			 	request.addProperty("score", score);
			 	request.addProperty("validator", validator); 
			 	request.addProperty("secondsPlayed", secondsPlayed);
			 		 	 						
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
