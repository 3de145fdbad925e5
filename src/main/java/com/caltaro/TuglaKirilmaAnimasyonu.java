/*
 * Breaks a brick sprite into a grid of small pieces that fly away from an impact point and fade
 * out over one second. Either start method fills per-piece velocity and offset arrays and sets
 * aktif. IsletVeCiz is then called each frame to draw the pieces with falling alpha until the time
 * runs out, moving them unless the game is paused. The particleEffects setting picks the grid and
 * how many pieces are drawn, and value 0 turns the effect off.
 */
package com.caltaro;

import com.badlogic.gdx.math.Vector2;

public class TuglaKirilmaAnimasyonu {
	
	public boolean aktif;
	Game g;
	int satirSayisi; // tuglayi kac satirda paramparca edecegimiz
	int sutunSayisi; // tuglayi kac sutunda paramparca edecegimiz
	
	Vector2[][] parcacikHizlari;
	Vector2[][] parcacikOffset;
	
	float tuglaX;
	float tuglaY;
	int srcX;
	int srcY;
	
	float timeLeft;
	float totalTime;
	/**
	 * Loop step over rows and columns. 3 - particleEffects gives 1 at setting 2, so every piece is
	 * drawn, and 2 at setting 1, so every other row and column (a quarter of the pieces).
	 */
	int increment; // animasyonu yaparken kac parcalik bir gidecegimiz
	int parcaGenislik;
	int parcaYukseklik;
	
	public TuglaKirilmaAnimasyonu(Game game) {
		g = game;
		satirSayisi = 10;
		sutunSayisi = 20;
		aktif = false;
		timeLeft = 1f;
		totalTime = 1f;
		increment = 1;
		parcaGenislik = 1;
		parcaYukseklik = 1;
	}
	
	/** Kirilma animasyonunu baslatir.*/
	public void KirilmaAnimasyonuBaslat(Nesne tugla, int tuglaSeviyesi, float fx, float fy) {
		// Settings 1 and 2 both use a 5x10 grid. Setting 0 returns before aktif is set, so nothing
		// is drawn.
		if(g.ayarlar.particleEffects == 2) {
			satirSayisi = 5;
			sutunSayisi = 10;
		} else if(g.ayarlar.particleEffects == 1) {
			satirSayisi = 5;
			sutunSayisi = 10;
		} else if(g.ayarlar.particleEffects == 0) {
			return;
		}
		
		increment = 3 - g.ayarlar.particleEffects;
		tuglaX = tugla.x;
		tuglaY = tugla.y;
		srcX = tugla.ilkFrameX;
		srcY = tugla.ilkFrameY;
		timeLeft = totalTime;
		parcacikHizlari = new Vector2[satirSayisi][sutunSayisi];
		parcacikOffset = new Vector2[satirSayisi][sutunSayisi];
		// Piece size comes from a 40x20 source area, so with 10 columns and 5 rows each piece is
		// 4x4 pixels.
		parcaGenislik = 40 / sutunSayisi;
		parcaYukseklik = 20 / satirSayisi;
		
		for(int i = 0; i < satirSayisi; ++i) {
			for(int j = 0; j < sutunSayisi; ++j) {
				parcacikOffset[i][j] = new Vector2( 0, 0);
				float dx = tugla.x + (parcaGenislik * j) + parcaGenislik / 2;
				float dy = tugla.y + (parcaYukseklik * i) + parcaYukseklik / 2;
				// Angle from the piece centre toward the impact point (fx, fy).
				float aci = (float) Math.atan2(fy - dy, fx - dx);
				float uzaklik = (float) Math.sqrt(Math.abs((fy - dy) * (fy - dy) + (fx - dx) * (fx - dx)));
				float siddet = 20;
				// Speed is siddet * 30 / distance along that angle, plus up to 10 of random noise
				// on each axis, so nearer pieces move faster. For example, siddet 20 at distance
				// 60 gives 10 before noise. IsletVeCiz subtracts the velocity, so pieces travel
				// away from the impact point.
				parcacikHizlari[i][j] = new Vector2((float)(siddet * Math.cos(aci) / uzaklik * 30 + g.rastgele.nextFloat() * 10),
						                            (float)(siddet * Math.sin(aci) / uzaklik * 30 + g.rastgele.nextFloat() * 10));
			}
		}
		
		aktif = true;
	}
	
	public void KirilmaAnimasyonuBaslat(float tuglaX, float tuglaY, int tip, float fx, float fy, float siddet) {
		if(g.ayarlar.particleEffects == 2) {
			satirSayisi = 5;
			sutunSayisi = 10;
		} else if(g.ayarlar.particleEffects == 1) {
			satirSayisi = 5;
			sutunSayisi = 10;
		} else if(g.ayarlar.particleEffects == 0) {
			return;
		}
		
		increment = 3 - g.ayarlar.particleEffects;
		// A throwaway brick whose random colour, one of five picked by nextInt(5), supplies the
		// texture frame to shatter. Only its position and first frame are kept.
		Nesne tugla = new Nesne(tuglaX, tuglaY, g.txtPaket1, (short)0, Enums.NesneTipi.TUGLA_KIRMIZI);
		switch(g.rastgele.nextInt(5)) {
		case 0:
			tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI,g);
			break;
			
		case 1:
			tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL,g);
			break;
			
		case 2:
			tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI,g);
			break;
			
		case 3:
			tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI,g);
			break;
			
		case 4:
			tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR,g);
			break;
		}
		this.tuglaX = tugla.x;
		this.tuglaY = tugla.y;
		srcX = tugla.ilkFrameX;
		srcY = tugla.ilkFrameY;
		timeLeft = totalTime;
		parcacikHizlari = new Vector2[satirSayisi][sutunSayisi];
		parcacikOffset = new Vector2[satirSayisi][sutunSayisi];
		parcaGenislik = 40 / sutunSayisi;
		parcaYukseklik = 20 / satirSayisi;
		
		for(int satir = 0; satir < satirSayisi; ++satir) {
			for(int sutun = 0; sutun < sutunSayisi; ++sutun) {
				parcacikOffset[satir][sutun] = new Vector2( 0, 0);
				float dx = tugla.x + (parcaGenislik * sutun) + parcaGenislik / 2;
				float dy = tugla.y + (parcaYukseklik * satir) + parcaYukseklik / 2;
				float aci = (float) Math.atan2(fy - dy, fx - dx);
				float uzaklik = (float) Math.sqrt(Math.abs((fy - dy) * (fy - dy) + (fx - dx) * (fx - dx)));
				parcacikHizlari[satir][sutun] = new Vector2((float)(siddet * Math.cos(aci) / uzaklik * 30 + g.rastgele.nextFloat() * 10),
						                            (float)(siddet * Math.sin(aci) / uzaklik * 30 + g.rastgele.nextFloat() * 10));
			}
		}
		
		aktif = true;
	}
	
	public void IsletVeCiz() {
		if(!aktif) return;
		
		// While paused, time and offsets freeze but the pieces are still drawn.
		if(!g.paused && g.gameState != Enums.GameState.PAUSED ) {
			timeLeft -= g.deltaTime;
			// After totalTime (1 s) the effect ends without drawing that frame.
			if(timeLeft <= 0) {
				aktif = false;
				return;
			}
			
			for(int i = 0; i < satirSayisi; i+=increment) {
				for(int j = 0; j < sutunSayisi; j+=increment) {
					// Offsets move opposite to the stored velocity, scaled by 5 per second.
					parcacikOffset[i][j].x -= parcacikHizlari[i][j].x * g.deltaTime * 5;
					parcacikOffset[i][j].y -= parcacikHizlari[i][j].y * g.deltaTime * 5;
				}
			}
		}
		
		// Alpha falls linearly from 1 to 0 as timeLeft runs down.
		g.batch.setColor(1,1,1,timeLeft / totalTime);
		for(int i = 0; i < satirSayisi; i+=increment) {
			for(int j = 0; j < sutunSayisi; j+=increment) {
				// Source rows are flipped. Row i, counted upward on screen, reads from srcY + 20 -
				// (i+1)*height, so with 4-pixel pieces row 0 takes the strip 16 pixels down from
				// srcY, the bottom of the y-down texture region.
				g.batch.draw(g.txtPaket1, tuglaX + parcaGenislik * j + parcacikOffset[i][j].x, tuglaY + parcaYukseklik * i  + parcacikOffset[i][j].y, 
						srcX + parcaGenislik * j, srcY + (20 - (i + 1) * parcaYukseklik), parcaGenislik, parcaYukseklik);
			}
		}
	}
}
