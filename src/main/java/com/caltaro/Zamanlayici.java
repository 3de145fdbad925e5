package com.caltaro;

/**
 * Countdown timer that fires on Tick once remaining time drops below zero.
 */
public class Zamanlayici {
		
		float periyod;  // zamanlayicinin tekrar edim periyodu
		float kalanSure;
		boolean zamanlayiciAktif;
		boolean runOnce;
		
		/** Oyun icerisinde belirli sure araliklarinda herhangi bir seyin yapilmasi istenmesi durumunda kullanilir.
		 * runOnce: true ise tetikleyiciyi bir kere kullan, false ise her periodu tamamlamada tetik ver  
		 */
		public Zamanlayici() {
			periyod 	 = 5;
			kalanSure    = periyod;
			zamanlayiciAktif = false;
			runOnce = false;
		}
		
		public void Start(float period, boolean runOnce) {
			periyod = period;
			kalanSure = periyod;
			zamanlayiciAktif = true;
			this.runOnce = runOnce;
		}
		
		public void Pause() {
			zamanlayiciAktif = false;
		}
		
		public void Continue() {
			zamanlayiciAktif = true;
		}
		
		public void Stop() {
			zamanlayiciAktif = false;
			// -1 means a later Continue fires on the next Tick unless Start resets the time.
			kalanSure = -1;
		}
		
		/**
		 * Takes effect only at the next reload, after the current countdown.
		 */
		public void SetPeriod(float period) {
			periyod = period;
		}
		
		/** Zamanlayici aktifse, kalan sureyi deltaTime kadar azaltir ve 
		 *  kalansure < 0 oldugunda tetikleme yapmak icin <code>true</code> donudurur */
		public boolean Tick(float deltaTime) {
			boolean timerFired = false;
			if(zamanlayiciAktif) {
				kalanSure -= deltaTime;
				// Overshoot is discarded on reload, so at most one fire happens per Tick however
				// large deltaTime is.
				if(kalanSure < 0) {			
					if(!runOnce) { // zamanlayici birden fazla kez gececekse bir sonraki seferinde gecmesini ayarla
						kalanSure = periyod;
					} else { // zamanlayici tek seferlikse zamanlayiciyi devre disi birak
						Stop();
					}
					timerFired = true;
				}
			}
			return timerFired;
		}
		
		/** Kalan sureye verilen sureyi ekler. */
		public void AddTime(float dt) {
			kalanSure += dt;
		}
}
