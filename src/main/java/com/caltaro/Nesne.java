/*
 * Holds the position, size, velocity, sprite-sheet animation state and game values shared by the
 * ball, brick and gift objects. Each of the three constructors fills only the fields its kind
 * uses, and the other fields keep their defaults. Pooled objects are turned into a new type by
 * PooldanHediye or TuglaTipiDegistir, which reset the frame origin, frame count, score and hit
 * points and set aktif back to true. FrameIlerlet steps the animation index, and PatlayiciMaddeCiz
 * draws a marker whose green tint and scale pulse over time.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.caltaro.Enums.NesneTipi;
import com.caltaro.Enums.TopState;

public class Nesne {
	
	//-----------------------------------------------------------------------------------------------
	public Texture texture;
	public GlowEffect glow;
	public int ilkFrameX;
	public int ilkFrameY; 
	/**
	 * Inactive objects are skipped by bullet collision checks.
	 */
	boolean aktif = true;
	public int ilkFrame = 0;
	public int sonFrame = 1; 
	public int frameAdet = 1;
	/**
	 * Current animation position; it is fractional because FrameIlerlet adds a speed value each
	 * call.
	 */
	public float siradaki = 1;
	public float x;
	public float y;
	public float genislik;
	public float yukseklik;
	/**
	 * Only the brick constructor sets these two half sizes; the other constructors leave them at
	 * 0.
	 */
	public float genislikYarim; // Çarpýþma kontrollerinde sýk kullanýlýyor (x2 - x1)/2; 
	public float yukseklikYarim;
	/**
	 * Set only by the ball constructor, as half the frame width.
	 */
	public float yaricap;
	public Vector2 hiz;
	public float parlaklikMiktari;
	public boolean parliyor = false;
	/**
	 * Direction flag for the back-and-forth mode of FrameIlerlet.
	 */
	private boolean frameIlerliyor = true;
	
	public short tuglaNo;  // hangi brick olduðunu belirler
	public short puansalDeger = 0;
	
	//-----------------------------------------------------------------------------------------------
	int baloncukRenk = 1;
	/**
	 * Together with patlayiciRenk, this drives the pulsing tint in PatlayiciMaddeCiz.
	 */
	boolean patlayiciYesilArtiyor = true;
	Color patlayiciRenk = new Color(1f, 0.5f, 0, 1);
	public Sprite sprite;
	
	NesneTipi tip;
	TopState topState;
	/**
	 * Hit points; TuglaTipiDegistir gives 1 to 4, or -1 for TUGLA_OLUMSUZ.
	 */
	public int can;
	
	//-----------------------------------------------------------------------------------------------
	// Top için özel constructor
	public Nesne(float x, float y, float xHizi, float yHizi, Texture texture, int ilkFrameX, int ilkFrameY, int frameGen, int frameYuk, int frameAdet, NesneTipi tip){
		hiz = new Vector2 (xHizi, yHizi);
		this.texture = texture;
		
		this.x = x;
		this.y = y;
		 
		genislik = frameGen;
		yukseklik = frameYuk;
		yaricap = genislik/2; 
		
		this.ilkFrameX = ilkFrameX;
		this.ilkFrameY = ilkFrameY;
		this.frameAdet = frameAdet;
		// The last frame index is one less than the count, so 30 frames run from 0 to 29.
		sonFrame = frameAdet-1;
		
		this.tip = tip;
		// topState stays null for every type except TOP_YESIL.
		if (this.tip == NesneTipi.TOP_YESIL)
			topState = TopState.TOPSTATE_NORMAL;
	}
	
	//-----------------------------------------------------------------------------------------------
	// Tuðlalar için kullanýlacak özel constructor
	public Nesne(float x, float y, Texture texture, short tuglaNo, NesneTipi tip){
		
		this.can = 1;
			
		this.texture = texture;
		
		this.x = x;
		this.y = y;
		 
		// A fixed 40 by 20 size, matching the 40 and 20 steps Mermi uses to map a position to a
		// brick index.
		this.genislik = 40; 
		this.yukseklik = 20; 
		
		genislikYarim = genislik/2; 
		yukseklikYarim = yukseklik/2;
		
		this.tip = tip;
		this.tuglaNo = tuglaNo; // tuðlanýn dizideki poziszonundan elde edilen bir numara; 
		// frameAdet is still its default of 1 here, so sonFrame becomes 0.
		sonFrame = frameAdet-1;
		this.tip = tip;
	}
	
	//-----------------------------------------------------------------------------------------------
	// Hediyeler için kullanýlacak constructor
	public Nesne(float x, float y, Texture texture, boolean aktif, NesneTipi tip) {
		
		this.texture = texture;
			
		this.x = x;
		this.y = y;
		hiz = new Vector2 (0, 120);
		genislik = 27;
		yukseklik = 27;
		this.tip = tip;
		this.aktif = aktif;
		
		// glow is created only for these two types; PooldanHediye calls glow for every known type,
		// so pooled gifts rely on it already being set.
		if (tip == NesneTipi.HEDIYE_YEDEKHAK) {
			this.ilkFrameX = 0;
			this.ilkFrameY = 997;
			this.frameAdet = 30;
			this.sonFrame = frameAdet-1;
			puansalDeger = 100;
			glow = new GlowEffect(NesneTipi.GLOW_BLUE);
		}
		
		if (tip == NesneTipi.HEDIYE_TOP_DURDURULAMAZ) {
			this.ilkFrameX = 0;
			this.ilkFrameY = 970;
			this.frameAdet = 30;
			this.sonFrame = frameAdet-1;
			puansalDeger = 50;
			glow = new GlowEffect(NesneTipi.GLOW_PURPLE);
		}
	}

	//-----------------------------------------------------------------------------------------------
		public void PooldanHediye(NesneTipi tip, Nesne tugla) {
			
			if (tip == NesneTipi.HEDIYE_YEDEKHAK) {
				ilkFrameX = 0;
				ilkFrameY = 229;
				frameAdet = 30;
				sonFrame = frameAdet-1;
				puansalDeger = 70;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 2;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_BLUE);
			}	
			
			else if (tip == NesneTipi.HEDIYE_TOP_DURDURULAMAZ) {
				ilkFrameX = 0;
				ilkFrameY = 202;
				frameAdet = 30;
				sonFrame = frameAdet-1;
				puansalDeger = 50;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 2;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_PURPLE);
			} 
			
			else if (tip == NesneTipi.HEDIYE_SOPA_YAPISKAN) {
				ilkFrameX = 0;
				ilkFrameY = 94;
				frameAdet = 30;
				sonFrame = frameAdet-1;
				puansalDeger = 65;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 1;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_GREEN);
			} 
			
			else if (tip == NesneTipi.HEDIYE_SOPA_LAZER) {	
				ilkFrameX = 0;
				ilkFrameY = 175;
				frameAdet = 30;
				sonFrame = frameAdet-1;
				puansalDeger = 77;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 3;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_RED);
			}
			
			else if (tip == NesneTipi.HEDIYE_SOPA_KISALTICI) {	
				ilkFrameX = 824;
				ilkFrameY = 156;
				frameAdet = 1;
				sonFrame = 0;
				puansalDeger = 80;
				genislik = 36;
				yukseklik = 18;
				baloncukRenk = 3;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_NONE);
			}
			
			else if (tip == NesneTipi.HEDIYE_SOPA_UZATICI) {	
				ilkFrameX = 824;
				ilkFrameY = 136;
				frameAdet = 1;
				sonFrame = 0;
				puansalDeger = 45;
				genislik = 36;
				yukseklik = 18;
				baloncukRenk = 1;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_NONE);
			}
			
			else if (tip == NesneTipi.HEDIYE_CERCEVE_ALT) {
				ilkFrameX = 938;
				ilkFrameY = 105;
				frameAdet = 1;
				sonFrame = 0;
				puansalDeger = 45;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 1;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_PURPLE2);
			}
			
			else if (tip == NesneTipi.HEDIYE_NAMLULU_TOP) {
				ilkFrameX = 0;
				ilkFrameY = 121;
				frameAdet = 30;
				sonFrame = frameAdet-1;
				puansalDeger = 45;
				genislik = 27;
				yukseklik = 27;
				baloncukRenk = 3;
				glow.GlowTipiniDegistir(NesneTipi.GLOW_RED);
			}
			
			this.tip = tip;
			if (tugla != null) {
				// A 27-wide gift offset by 6 sits roughly centered on a 40-wide brick; a null
				// brick keeps the previous position.
				this.x = tugla.x + 6;
				this.y = tugla.y;
			}
			aktif = true;
		}
		
	//-----------------------------------------------------------------------------------------------
	public void TuglaTipiDegistir(NesneTipi tip, Game g) {	
		// Resetting can to 1 first means only the multi-hit and TUGLA_OLUMSUZ branches need to
		// override it. A type that matches no branch keeps the old frame and score values.
		this.can = 1;
		this.tip = tip;
		if (tip == NesneTipi.TUGLA_GRI) {	
			this.IlkFrameiAyarla(438, 1, 1);
			puansalDeger = 5;
		}else if (tip == NesneTipi.TUGLA_KIRMIZI) {	
			this.IlkFrameiAyarla(480, 1, 1);
			puansalDeger = 7;
		}else if (tip == NesneTipi.TUGLA_MAVI) {	
			this.IlkFrameiAyarla(522, 1, 1);
			puansalDeger = 9;
		}else if (tip == NesneTipi.TUGLA_YESIL) {	
			this.IlkFrameiAyarla(564, 1, 1);
			puansalDeger = 11;
		}else if (tip == NesneTipi.TUGLA_MOR) {	
			this.IlkFrameiAyarla(606,1,1);
			puansalDeger = 13;
		}else if (tip == NesneTipi.TUGLA_SARI) {	
			this.IlkFrameiAyarla(648,1,1);
			puansalDeger = 15;
		}else if (tip == NesneTipi.TUGLA_GRIx1) {	
			this.IlkFrameiAyarla(816,1,1);
			puansalDeger = 15;
		}else if (tip == NesneTipi.TUGLA_GRIx2) {	
			this.IlkFrameiAyarla(774,1,1); 
			puansalDeger = 15;
			can = 2;
		}else if (tip == NesneTipi.TUGLA_GRIx3) {	
			this.IlkFrameiAyarla(732,1,1);
			puansalDeger = 15;
			can = 3;
		}else if (tip == NesneTipi.TUGLA_GRIx4) {	
			this.IlkFrameiAyarla(690,1,1);
			puansalDeger = 15;
			can = 4;
		}else if (tip == NesneTipi.TUGLA_OLUMSUZ) {	
			this.IlkFrameiAyarla(858,1,1);
			puansalDeger = 0;
			// MermiYonetici never targets this type, and its -1 hit points and zero score set it
			// apart.
			can = -1;
		}else if (tip == NesneTipi.TUGLA_PATLAYICI_KUCUK) {	
			this.IlkFrameiAyarla(900,1,1);
			// Only the small explosive sets the green channel here; the other explosives keep
			// whatever value it already has.
			patlayiciRenk.g = 0.9f;
			puansalDeger = 25;
			can = 1;
		}else if (tip == NesneTipi.TUGLA_PATLAYICI_BUYUK) {	
			this.IlkFrameiAyarla(900,1,1);
			puansalDeger = 25;
			can = 1;
		}else if (tip == NesneTipi.TUGLA_PATLAYICI_TASKIRAN) {	
			this.IlkFrameiAyarla(900,1,1);
			puansalDeger = 25;
			can = 1;
		}	
		aktif = true;
	}
	
	//-----------------------------------------------------------------------------------------------
	public void FrameIlerlet(boolean ileriGeri, float hiz) {
		
		if (ileriGeri) {
			// Back-and-forth mode reverses direction whenever siradaki is at or beyond either end,
			// then steps by hiz.
			if(siradaki >= sonFrame || siradaki <= ilkFrame){
				frameIlerliyor = !frameIlerliyor;
			}
			if (frameIlerliyor) 
				siradaki += hiz;
			else
				siradaki -= hiz;
		} else {
			// Looping mode jumps back to 0, not to ilkFrame, once siradaki reaches sonFrame.
			if (siradaki >= sonFrame)
				siradaki = 0; else
					siradaki += hiz;
		}
	}
	//-----------------------------------------------------------------------------------------------
	public void IlkFrameiAyarla(int x, int y, int frameAdet) {
		// sonFrame is left unchanged, so callers that change the frame count must set it
		// themselves.
		ilkFrameX = x;
		ilkFrameY = y;
		this.frameAdet = frameAdet;
	}

	
	//-----------------------------------------------------------------------------------------------
	public void PatlayiciMaddeCiz(float deltaTime, SpriteBatch batch) {
		
		if (patlayiciYesilArtiyor) {
			// Green rises and falls at half of deltaTime per second between 0.6 and 1, so each
			// direction takes 0.8 seconds.
			patlayiciRenk.g += deltaTime/2;
			if (patlayiciRenk.g > 1) {
				patlayiciRenk.g = 1;
				patlayiciYesilArtiyor = false;
			}
		} else {
			patlayiciRenk.g -= deltaTime/2;
			if (patlayiciRenk.g < 0.6f) {
				patlayiciRenk.g = 0.6f;
				patlayiciYesilArtiyor = true;
			}	
		}
		//PATLAYICI_MADDE
		batch.setColor(patlayiciRenk);				
		// The scale g/4 + 0.55 pulses between 0.7 at green 0.6 and 0.8 at green 1, about the
		// center (10, 9) of the 20 by 18 region.
		batch.draw(texture,10 + x, y,10,9,20,18,patlayiciRenk.g/4+0.55f,patlayiciRenk.g/4+0.55f, 1, 835, 62, 20, 18,false,false);	
		// Restores white so that later draws on the shared batch are not tinted.
		batch.setColor(Color.WHITE);
	}
	
	//-----------------------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------------------
}
