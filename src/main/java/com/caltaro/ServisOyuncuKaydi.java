/*
 * Registers a player name for a player id through the SetPlayerName SOAP method. When the server
 * reports the name as taken, it loops back to a text prompt. The constructor trims the name, turns
 * input off and starts the thread. run hides the overlay, restores input and stores the reply in
 * g.sd.sunucuCevabi. A reply of "1" opens a prompt whose valid answer starts a fresh instance; any
 * other reply saves the name.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServisOyuncuKaydi implements Runnable
{
	 private String NAMESPACE = "http://games.example/";
	 
	 private String URL = "http://api.games.example/WebServices/WebServices.asmx";
		 
	 private String SOAP_ACTION = "http://games.example/SetPlayerName";
	 private String METHOD_NAME1 = "SetPlayerName";
	 	 
	 Thread thread;
	 /**
	  * Volatile, so a value set from another thread is seen after the blocking call. When it is
	  * true, the reply is ignored and the overlay and input stay as they are.
	  */
	 volatile boolean interrupted = false;	 
	 Game g;	 
	 String name;
	 String playerId;
	 
	 public ServisOyuncuKaydi(Game g, String name, String playerId)
	 {
		 if (!g.isWallpaper) {
			 this.g = g;
			 // A null name makes trim throw here, before input is turned off or a thread starts.
			 this.name = name.trim();
			 this.playerId = playerId;
			 
			 g.enableInput = false;
			 
			 thread = new Thread(this);
			 thread.start();		 
		 }
	 }
	
	@Override
	public void run() {
		//method ata	 	
	 	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
	 	request.addProperty("playerId", playerId); 
	 	request.addProperty("name", name); 	 		 	 						
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request); 

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        try
        {
        	androidHttpTransport.call(SOAP_ACTION, envelope);
        
           	if (!interrupted) {
           		g.overlay.Sakla();
           		g.sd.Reset();
           		g.enableInput = true;
		        g.sd.sunucuCevabi = envelope.getResponse().toString();
	        	// compareTo returning 0 means the reply is exactly "1"; "0", "1 " or an empty
	        	// reply take the else branch and save the name.
	        	if (g.sd.sunucuCevabi.compareTo("1")==0) {       		
	        		g.overlay.Goster(Enums.OverlayTipi.USERNAME_EXISTS, 30);
	        		
	        		Input.TextInputListener listener = new Input.TextInputListener() {
	        			
	        			@Override
	        			public void input(String text) { 
	        				
	        					g.overlay.Sakla();
	        					
	        					if (g.AlfaNumerikMi(text)) {		        					
		        					// The retry keeps the same player id and goes through this
		        					// constructor again, so it also disables input and runs its
		        					// own thread.
		        					ServisOyuncuKaydi servis = new ServisOyuncuKaydi(g, text, playerId );
		        					
		        					g.sd.Reset();			        					
		        					g.sd.Baslat(10, servis);	        						        					
		        					g.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);		        										
	        					}
	        					else 
	        					{
	        						g.overlay.Goster(Enums.OverlayTipi.ALPHANUMERIC_ERROR, 4);	        						
	        					}
	        			}
	
	        			@Override
	        			public void canceled() {
	        				g.overlay.Sakla();
	        			}
	        		};
	        		
	        		Gdx.input.getTextInput(listener, "Choose your username", g.ayarlar.oyuncuAdi, "");	 
	        		
	        	}
	        	
	        	else
	        	{
	        		g.ayarlar.OyuncuAdiniDegistir(name);	
	        	}
        	}                
        }
        catch(Exception exception)
        {	        	
        	
        }		    		
	}
}
