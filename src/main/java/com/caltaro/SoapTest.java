/*
 * Sends a name and score to a SOAP PuanKaydet service on a background thread. PuanKaydet stores
 * both, sets islemTipi to 0 and starts a thread whose run dispatches on that type. Exceptions from
 * the call are swallowed and the response is never read.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapTest implements Runnable {
	
	Thread thread; 
	
	Game g;
	private final String NAMESPACE = "http://score-service.example/";
	private final String URL = "http://app.score-service.example/TuglalarAndroid.asmx";
	private final String PuanKaydet_SOAP_ACTION = "http://score-service.example/PuanKaydet";
	private final String METHOD_NAME1 = "PuanKaydet";

	String kullaniciAdi = "42";
	int puan = -1;
	
	
	// 0: PuanKaydet
	short islemTipi = -1;
	
	public SoapTest(Game g){
		this.g = g;
	}
	
	public void PuanKaydet(String kadi,int puan)
	{
		islemTipi = 0;
		kullaniciAdi	= kadi;
		this.puan		= puan;
	
		// Each call starts a new thread reading shared fields, so a quick second call may
		// overwrite them first.
		thread = new Thread(this);
		thread.start();
		
	}

	private void PuanKaydetService()
	{
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
		request.addProperty("kullaniciAdi", kullaniciAdi);
		request.addProperty("puan", puan);
	
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	
		try {
			androidHttpTransport.call(PuanKaydet_SOAP_ACTION, envelope);
			
		} catch (Exception e) {
			
		}
		
	}
	@Override
	public void run() {
		
		// Only type 0 is handled; at the initial -1 run does nothing.
		if (islemTipi == 0) // 0: PuanKaydet
		{
			PuanKaydetService();
		}
		
	}

}
