/*
 * Counts play time, capping each step at 0.2 and stopping at 90. When ads are shown and that total
 * has been reached, it passes a second true flag and restarts the count.
 */
package com.caltaro;

public class ReklamYonetici {
	
	Game g;
	float zaman = 0.0f;
	float yeniReklamIcınGececekSure = 90.0f;
	
	public ReklamYonetici(Game g){
		this.g = g;
	}
	
	public void ZamaniIlerlet(float eklenecekZaman){

		if (zaman < yeniReklamIcınGececekSure){
			// Example: a step of 1.5 adds only 0.2, so reaching 90 takes at least 450 calls.
			if (eklenecekZaman < 0.2f)
				zaman += eklenecekZaman;
			else
				zaman += 0.2f;
		}
	
		
	}
	
	private void YenidenBaslat(){

		zaman = 0.0f;
	}
	
	public void Goster(){
		if (g.pazar.showAds && !g.isWallpaper){
				
			if (zaman < yeniReklamIcınGececekSure){
				g.myRequestHandler.showAds(true, false);
			}
			else{
				g.myRequestHandler.showAds(true, true);
				YenidenBaslat();				
			}
		}
		
	}
	
	public void Sakla(){
		
		g.myRequestHandler.showAds(false, false);

	}
	

}
