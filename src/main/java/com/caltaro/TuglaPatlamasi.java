/*
 * Runs one expanding, rotating and fading explosion that damages every brick its circle touches. A
 * start method places it and resets scale, radius, alpha and time through the shared reset, or
 * PatlamaDevamEttir restores a given state. Islet is then called each frame to draw it. When not
 * paused, Islet also damages bricks in g.tuglaHavuzu, grows the radius and fades the explosion
 * until alpha drops below zero. The radius is always scale * 50.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class TuglaPatlamasi {
	
	public boolean aktif;
	Game g;
	public float yaricap;
	public float scale;
	float DEFAULT_STARTING_SCALE; // ilk basta ekranda cizilirken bu scale degeriyle cizilecek
	Enums.PatlamaTipi tip;
	Vector2 konum;
	
	float alpha;
	float timePassed;
	float maxScale;
	float deltaTime;
	
	float dUzaklikX; // Tugla-Patlama arasindaki X eksenindeki uzaklik
	float dUzaklikY; // Tugla-Patlama arasindaki Y eksenindeki uzaklik
	
	Nesne kaynakTugla;
	
	public TuglaPatlamasi(Game game){
		yaricap = 1;
		DEFAULT_STARTING_SCALE = 0.1f;
		aktif = false;
		alpha = 1.0f;
		timePassed = 0;
		g = game;
		konum = new Vector2(0,0);
		maxScale = 0.99f;
		deltaTime = 1;
		dUzaklikX = 0;
		dUzaklikY = 0;
	}
	
	public void PatlamaBaslat(Nesne tugla) {
		// If the brick is not one of the three explosive types, tip keeps its previous value.
		if(tugla.tip == Enums.NesneTipi.TUGLA_PATLAYICI_KUCUK)
			tip = Enums.PatlamaTipi.KUCUK;
		else if(tugla.tip == Enums.NesneTipi.TUGLA_PATLAYICI_BUYUK)
			tip = Enums.PatlamaTipi.BUYUK;
		else if (tugla.tip == Enums.NesneTipi.TUGLA_PATLAYICI_TASKIRAN)
			tip = Enums.PatlamaTipi.TASKIRAN;
		
		// Two extra explosion effects near the brick, each given a random value from 0 to 4.
		g.PatlamaEfektiBaslat((int)tugla.x + 10, (int)tugla.y - 14, g.rastgele.nextInt(5), 0.5f, false);
		g.PatlamaEfektiBaslat((int)tugla.x - 2, (int)tugla.y - 14, g.rastgele.nextInt(5), 0.5f, false);
		konum.x = tugla.x + 20;
		konum.y = tugla.y + 10;
		
		PatlamaBaslatOrtakIslemler();
	}
	
	public void PatlamaBaslat(float konumX, float konumY, Enums.PatlamaTipi tip) {
		this.tip = tip;
				
		konum.x = konumX;
		konum.y = konumY;
		PatlamaBaslatOrtakIslemler();
		g.PatlamaEfektiBaslat((int)konumX - 12, (int)konumY - 24, g.rastgele.nextInt(5), 0.5f, false);
		g.PatlamaEfektiBaslat((int)konumX - 20, (int)konumY - 24, g.rastgele.nextInt(5), 0.5f, false);
	}
	
	private void PatlamaBaslatOrtakIslemler() {
		scale = DEFAULT_STARTING_SCALE;
		yaricap = scale * 50;
		alpha = 1.0f;
		timePassed = 0;
		aktif = true;
	}
	
	/** Patlama surecini verilen degerlerle devam ettirir. */
	public void PatlamaDevamEttir(Enums.PatlamaTipi tip, float konumX, float konumY, float scale, float alpha, float timePassed) {
		this.tip = tip;
		konum.x = konumX;
		konum.y = konumY;
		this.scale = scale;
		yaricap = this.scale * 50;
		this.alpha = alpha;
		this.timePassed = timePassed;
		aktif = true;
	}
	
	
	/** Verilen tuglanin bu patlamanin icinde olup olmamasına gore true/false dondurur. */
	public boolean TuglaPatlamaninIcindeMi(Nesne tugla) {
		boolean icinde = false;
		if(tugla == null || !tugla.aktif) return false;
		
		// Distances from the explosion centre to the brick centre, since the brick's x and y are
		// shifted by its half sizes.
		dUzaklikX = Math.abs(konum.x - tugla.x - tugla.genislikYarim);
		dUzaklikY = Math.abs(konum.y - tugla.y - tugla.yukseklikYarim);

		// Circle-rectangle test. Beyond half-size plus radius on either axis means outside. Within
		// the half-width or half-height on one axis, once the other axis has passed, means inside.
		// Otherwise only the nearest corner can touch. Example with half sizes 20x10 and radius
		// 40: distances 50 and 30 reach the corner test, and 30² + 20² = 1300 ≤ 1600, so the brick
		// is inside.
		if(dUzaklikX > tugla.genislikYarim + yaricap) { 
		} else if(dUzaklikY > tugla.yukseklikYarim + yaricap) { 
		} else if(dUzaklikX <= tugla.genislikYarim) {
			icinde = true;
		} else if(dUzaklikY <= tugla.yukseklikYarim) {
			icinde = true;
		} else if((float)(Math.pow(dUzaklikX - tugla.genislikYarim, 2) +
				   Math.pow(dUzaklikY - tugla.yukseklikYarim, 2)) <= Math.pow(yaricap, 2)) {
				icinde = true;
		}
		return icinde;
	}
	
	public void Ciz() {
		g.batch.setColor(1,1,1, alpha); // alfa degerini animasyonlu olarak degistiriyoruz		
		// Drawn as a 128x128 region centred on konum with its origin at the middle, scaled by
		// scale and rotated 20 degrees per second of timePassed.
		g.batch.draw(g.txtButonPaketi, konum.x - 64, konum.y - 64, 64, 64, 128, 128, scale, scale, timePassed * 20, 883, 521, 128, 128, false, false);
		g.batch.setColor(Color.WHITE);
	}
	
	public void Islet() {
		if(!aktif) return;
		// Drawing comes before the pause check, so a paused explosion stays visible but frozen.
		Ciz();
		deltaTime = g.deltaTime;
		// Clamping keeps one long frame from jumping the growth and fade.
		if(deltaTime > 0.1f) { 
			deltaTime = 0.1f; // deltayi sinirla
		}
				
		if(g.paused || g.gameState == Enums.GameState.PAUSED) return;		
		
		// tuglalar icinde patlaminin konumunu kontrol et, patlamanin icindeki tuglalara hasar ver
		for(Nesne t: g.tuglaHavuzu) {
			if(!t.aktif) continue;
			if(TuglaPatlamaninIcindeMi(t)) {
				g.ck.TuglayaHasarVer(t, 2);
				// Bricks destroyed by this hit get a shatter animation from the explosion centre,
				// except the small explosive type.
				if(!t.aktif && t.tip != Enums.NesneTipi.TUGLA_PATLAYICI_KUCUK) {
					g.TuglaKirilmaAnimasyonuBaslat(t, 1, konum.x, konum.y); // ufak partikul efektlerini baslat
				}
			}
		}
		
		// buyuklugu az da olsa arttir, en son scale'e (maxScale) ulasinca, patlama varoldugu surece o scale'de kalacak
		scale += 2 * deltaTime;
		if(scale > maxScale) {
			scale = maxScale;
		}
		yaricap = scale * 50;
		
		// alfa degerini degistir
		AlphayiDegistir(deltaTime);
		
		// Alpha must be strictly below zero to end the explosion.
		if(alpha < 0) {
			aktif = false;
		}
		
		timePassed += deltaTime; // animasyon icin gecen sureyi artir.
	}
	
	private void AlphayiDegistir(float deltaTime) {
		// Alpha holds for 0.2 s, falls 4 per second until 0.5 s, then falls 1 per second. From a
		// fresh start at 1 it goes below zero around 0.45 s.
		if(timePassed < 0.2f) {
		}
		else if(timePassed < 0.5f)
			alpha -= 4f*deltaTime;
		else
			alpha -=     deltaTime;
	}
}
