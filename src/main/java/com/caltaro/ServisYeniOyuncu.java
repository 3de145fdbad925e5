/*
 * Registers a new player name with the OyuncuKaydi SOAP method when invoked as a Callable. The
 * server returns the new player id as text, which is parsed into sonuc. call itself always returns
 * null, so callers must read sonuc instead.
 */
package com.caltaro;

import java.util.concurrent.Callable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class ServisYeniOyuncu implements Callable<String>
{  
	 private final String NAMESPACE="http://legacy.example/";
	 private final String URL = "http://service.legacy.example/Service.asmx";
	 private final String OyuncuKaydi_SOAP_ACTION = "http://legacy.example/OyuncuKaydi";
	 private final String METHOD_NAME1 = "OyuncuKaydi";
	 
	 /**
	  * Holds -1 until a numeric id has been parsed, and stays -1 if the call throws; volatile lets
	  * another thread see the new value.
	  */
	 volatile int sonuc=-1;
	 String oyuncuAdi;
	 Game g;
	 
	 public ServisYeniOyuncu(String oyuncuAdi, Game g) {
		 this.oyuncuAdi = oyuncuAdi;
		 this.g = g;
	 }
	 
	@Override
	public String call() throws Exception {
	    
	  // Only InterruptedException is caught; network errors and a non-numeric reply propagate out
	  // of call.
	  try{
	    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
	    request.addProperty("oyuncuAdi",oyuncuAdi);            
	            
	     SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	     envelope.dotNet = true;
	     envelope.setOutputSoapObject(request); 
	        
	     HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	            
	     androidHttpTransport.call(OyuncuKaydi_SOAP_ACTION, envelope);
	            
	     String yeniOyuncuID = envelope.getResponse().toString();
	     
	     sonuc = Integer.parseInt(yeniOyuncuID);
	     
	     Thread.sleep(1L);
	     
	  }
	  catch(InterruptedException ex){ }
	  
	return null;
	}   
}
