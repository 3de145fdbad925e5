/*
 * Asks a SOAP web service for the sequel's package name on a background thread that the
 * constructor starts. It stores the answer through g.ayarlar.SaveSql. In wallpaper mode no thread
 * is started and nothing is asked.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisSequelRelease implements Runnable
{
	 private String NAMESPACE = "http://games.example/";
	 
	 private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	 private String SOAP_ACTION = "http://games.example/GetSequelPackageName";
	 private String METHOD_NAME1 = "GetSequelPackageName";
	 
	 Game g;
	 
	 Thread thread;
	 
	 public ServisSequelRelease(Game g)
	 {
		 this.g = g;
		 if (!g.isWallpaper) {
			 thread = new Thread(this);
			 thread.start();
		 }
	 }
	 
	@Override
	public void run() {
		
		 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		 		 	 
	        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	        // dotNet set to true makes ksoap2 format the request for a .NET ASMX service.
	        envelope.dotNet = true;
	        envelope.setOutputSoapObject(request); 

	        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	        // Any exception from the call or from reading the response is caught, so on failure
	        // SaveSql is not called.
	        try
	        {
	        	androidHttpTransport.call(SOAP_ACTION, envelope);
	        	
	        	// Cevap sequel paket adi ya da "no"; Ayarlar bu servisi kurucusunda baslatir.
	        	g.ayarlar.SaveSql(envelope.getResponse().toString());
	        }
	        catch(Exception exception)
	        {	        	
	        }		
	}
}
