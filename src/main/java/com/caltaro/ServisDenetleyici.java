/*
 * Watches one outstanding web request at a time against a timeout measured in game time. A Baslat
 * overload records the request and zeroes the timer. Each ZamanlayiciyiIslet call adds g.deltaTime
 * until the timeout is passed; it then marks the request interrupted, shows a connection error
 * overlay and turns input back on. It also holds volatile flags and a global score list for other
 * code to use.
 */
package com.caltaro;

import java.util.ArrayList;
import java.util.LinkedList;

public class ServisDenetleyici {

	boolean servisCalisiyor = false;
	Game g;
	float gecenSure, timeout;
	float defaultTimeout = 5.0f;
	/**
	 * Volatile, so a write on one thread is seen by later reads on any other thread.
	 */
	volatile String sunucuCevabi = ""; 
	ServisOyuncuKaydi servisOyuncuKaydi = null;
	ServisYuksekPuanlariGetir servisYuksekPuanlariGetir = null;
	ServisHaftaninBolumu servisHaftaninBolumu = null;
	volatile boolean puanSatirinaEklemeYapilacak = false;
	volatile boolean puanCekimPatladi = false;
	String oyuncununEnYuksegi = "";
	int sayfa = 0;
	public volatile int basariylaCekilenSonSayfa = 0; 
	
	ArrayList<GlobalPuanSatiri> globalPuanSatirlari;
	LinkedList<GlobalPuanSatiri> alinanPuanSatirlari;
	
	public ServisDenetleyici (Game g) {
		// In wallpaper mode g and both lists stay null.
		if (!g.isWallpaper){
			this.g = g;
			
			globalPuanSatirlari = new ArrayList<GlobalPuanSatiri>();
			// Starts with 100 placeholder rows so indices 0 to 99 exist from the start.
			for (int i=0;i<100;i++){		
				globalPuanSatirlari.add(new GlobalPuanSatiri("-", "---", "---"));
			}
			
			alinanPuanSatirlari = new LinkedList<GlobalPuanSatiri>();
		}
	}

	/**
	 * Changes only the running flag and the timer; the three service references stay as they were.
	 */
	public void Reset(){
		servisCalisiyor = false;
		timeout = defaultTimeout;
		gecenSure = 0;
	}
	
	/**
	 * Each overload leaves exactly one service reference non-null, which selects the branch
	 * ZamanlayiciyiIslet takes on timeout.
	 */
	public void Baslat(float timeout, ServisOyuncuKaydi servis){
		
		servisCalisiyor = true;
		gecenSure = 0;
		this.timeout = timeout;
		servisOyuncuKaydi = servis;
		servisYuksekPuanlariGetir = null;
		servisHaftaninBolumu = null;
		
	}
	
	public void Baslat(float timeout, ServisYuksekPuanlariGetir servis){
		
		servisCalisiyor = true;
		gecenSure = 0;
		this.timeout = timeout;
		servisOyuncuKaydi = null;
		servisYuksekPuanlariGetir = servis;
		servisHaftaninBolumu = null;
	}
	
	public void Baslat(float timeout, ServisHaftaninBolumu servis){
		
		servisCalisiyor = true;
		gecenSure = 0;
		this.timeout = timeout;
		servisOyuncuKaydi = null;
		servisYuksekPuanlariGetir = null;
		servisHaftaninBolumu = servis;
		
	}	
	
	public void ZamanlayiciyiIslet(){
	
		if (servisCalisiyor){
			// Example: with a timeout of 5 and a deltaTime of 0.5, gecenSure reaches 5.0 on the
			// tenth call and 5.5 on the eleventh because the test is <=, so the twelfth call times
			// out.
			if (gecenSure <= timeout)
				gecenSure += g.deltaTime;
			else{
				
				if (servisOyuncuKaydi != null){	
					servisCalisiyor = false;
					servisOyuncuKaydi.interrupted = true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR, 1.75f);
					g.enableInput = true;
				}
				else if(servisYuksekPuanlariGetir != null){
					servisCalisiyor = false;
					servisYuksekPuanlariGetir.interrupted = true;
					// Only the score fetch branch raises puanCekimPatladi.
					puanCekimPatladi = true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR, 1.75f);
					g.enableInput = true;
				}
				else if (servisHaftaninBolumu != null){
					servisCalisiyor = false;
					servisHaftaninBolumu.interrupted = true;
					g.overlay.Sakla();
					g.overlay.Goster(Enums.OverlayTipi.CONNECTION_ERROR, 1.75f);
					g.enableInput = true;
				}
				
			}
			
		}
		
	}
	
	
	

}
