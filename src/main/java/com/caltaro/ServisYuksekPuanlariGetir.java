/*
 * Fetches one page of high scores from a SOAP service on a background thread and loads the rows
 * into g.sd. The constructor disables input and starts the thread. run shows a connecting overlay
 * and calls the service. Only if input is still disabled and not interrupted does it parse the
 * comma-separated reply, then re-enable input. An exception from the call or the row parsing sets
 * g.sd.puanCekimPatladi and leaves input disabled.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisYuksekPuanlariGetir implements Runnable {
	
	/// <summary> SOAP API </summary>
	private String NAMESPACE = "http://game-scores.example/";
	private String URL = "http://scores.game-scores.example/WebServices/WebServices.asmx";
	private String SOAP_ACTION = "http://game-scores.example/GetExtremeChallengeHighScores";
	private String METHOD_NAME1 = "GetExtremeChallengeHighScores";

	String oyuncuAdi;

	Game g;

	Thread thread;
	volatile boolean interrupted = false;

	int sayfa = 0;
	
	/// <summary> Yüksek puanların belirtilen sayfasını arka planda sunucudan çeker </summary>
	public ServisYuksekPuanlariGetir(Game g,int sayfa){
		
		this.g = g;
		this.sayfa = sayfa;
		// run treats a still-false enableInput as permission to apply the reply, so anything that
		// re-enables input meanwhile makes the reply be discarded.
		g.enableInput = false;
		thread = new Thread(this);
		thread.start();
		
	}
	
	@Override
	public void run() {
		
		g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

		request.addProperty("playerId", g.ayarlar.playerId);
		request.addProperty("page", sayfa);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
	
		try {			
			
			androidHttpTransport.call(SOAP_ACTION, envelope);
			
			if (!g.enableInput && !interrupted){
			
				g.overlay.Sakla();
				g.sd.Reset();
	
				g.sd.sunucuCevabi = envelope.getResponse().toString();
				g.sd.alinanPuanSatirlari.clear(); // Önceden çekilmiş olan puan satırlarını temizle
				
				// Field 0 is the player's best and each later group of three is one row; for 8
				// parts, rows come from parts 1-3 and 4-6 and part 7 is dropped.
				String[] parcali = g.sd.sunucuCevabi.split(",");
	
				// Only whole groups are read; a trailing partial group is skipped.
				for (int i=1;i+2<parcali.length;i+=3)
				{
					g.sd.alinanPuanSatirlari.add(new GlobalPuanSatiri(parcali[i],parcali[i+1],parcali[i+2]));
				}
			
				g.sd.puanSatirinaEklemeYapilacak = true;
				
				// Errors here are swallowed so input is still re-enabled below.
				try{
					g.sd.oyuncununEnYuksegi = parcali[0];
					g.sd.basariylaCekilenSonSayfa = sayfa;
					
					// Integer division: 250 global rows give page 2.
					g.sd.sayfa = g.sd.globalPuanSatirlari.size() / 100;
					
				}catch(Exception e){}
				
				g.enableInput = true;

			}
		
			
		} catch (Exception e) {
			g.sd.puanCekimPatladi = true;
		}

	}

}
