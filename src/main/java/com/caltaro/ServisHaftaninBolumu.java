/*
 * Downloads the level of the week and, on success, switches the game straight into playing it. The
 * constructor turns input off and starts a thread. run shows the connecting overlay, calls
 * GetLevelOfTheWeek with the installed version and keeps the reply text in levelPackData. If
 * interrupted is still false and a reply arrived, it loads the level, resets the play state and
 * music, and turns input back on. A load failure shows the connection error overlay instead.
 */
package com.caltaro;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisHaftaninBolumu implements Runnable
{
	private String NAMESPACE = "http://games.example/";
	 
	private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	private String SOAP_ACTION = "http://games.example/GetLevelOfTheWeek";
	private String METHOD_NAME1 = "GetLevelOfTheWeek";
	 	 
	 Game g;	 
	 int currentVersion;	
	 
	 Thread thread;
	 
	 /**
	  * Volatile, so a value set on another thread while the request is running is seen by the
	  * check after it.
	  */
	 volatile boolean interrupted = false;
	 String levelPackData = null;
	 	 	 
	 public ServisHaftaninBolumu(Game g, int currentVersion)
	 {
		 this.g = g;
		 this.currentVersion = currentVersion; 	 
		
		 // Cleared before the thread starts, so no input is handled while the download and the
		 // level switch run.
		 g.enableInput = false;
		 
		 thread = new Thread(this);
		 thread.start();
	 }
	 
	@Override
	public void run() 
	{
		g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
		try {
			 g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
			 
			 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			 	request.addProperty("currentVersion", currentVersion);        
	        	 	        	 		 	   			 						
		        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        envelope.dotNet = true;
		        envelope.setOutputSoapObject(request); 
		        
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		        androidHttpTransport.call(SOAP_ACTION, envelope);
		 
		        // Stays null when the call or the response throws, and the code below then skips
		        // the level switch.
		        levelPackData = envelope.getResponse().toString();		       
		        
		} catch (Exception e) {
					
		}
		
		 if (!interrupted) {
			 if (levelPackData!=null) {
				 
				 g.sd.Reset();
				 g.overlay.Sakla();
				 
				 try
				 {
					 g.by.HaftaninBolumunuYukle(levelPackData);					 
					 
					 g.oyun.KuyruguResetle();
					 g.oyun.TopuResetle();
					 g.oyun.PowerUplariResetle();
					 g.oyun.HediyeleriResetle();
					 
					 
					 // Set only after the level has loaded, so a failed load leaves the earlier
					 // game type in place.
					 g.oyunTipi = Enums.OyunTipi.LEVEL_OF_THE_WEEK;		
					 g.achi.timePlayedThisSession = 0.0f;
					 g.oyun.PuaniSifirla();									 
					 g.yedekHak = 2; //2 yedek hak ile basla.				 				 					 				 
					
					 g.paused = false;		    	
					 
					 g.enableInput = true;
					 g.reklam.Sakla();
					 g.gameState = Enums.GameState.PLAYING;	
					 
				
				 	if (g.ayarlar.playMenuMusic) 
				    		g.menuMusic.stop(); 
				    
				    if (g.ayarlar.playGameMusic) 
				    		g.gameMusic.play();		    
					 
				 }
				 catch(Exception ggg)
				 {
					 // The timer was already reset: the error shows here and input comes back.
					 g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR, 1.75f);
					 g.enableInput = true;
				 }
				 
			 }	 
		 }   
	}
}
