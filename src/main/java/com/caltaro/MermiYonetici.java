/*
 * Keeps a fixed pool of ten bullets and fires one every 0.5 seconds while the ball is in
 * TOPSTATE_NAMLULU. Firing reuses an inactive bullet, places it at the ball, picks a random active
 * brick other than TUGLA_OLUMSUZ and aims at it at speed 480. MermileriIsletVeCiz moves and draws
 * active bullets each frame, and Reset deactivates them all.
 */
package com.caltaro;

public class MermiYonetici {
	//---
	int maksimumAktifIndex = 0;
	int mermilerSize = 10;
	float hizDefault = 480;
	float atesPeriyodu = 0.5f;
	float sonrakiAtes = atesPeriyodu;
	int[] aktifTuglaIndeksleri = new int [275];
	Game g;
	Mermi[] mermiler;
	
	//---------------------------------------------------------------------------------------------
	public MermiYonetici(Game g) {
		this.g = g;
		mermiler = new Mermi[mermilerSize];
		for (int i = 0; i < mermilerSize; i++) {
			mermiler[i] = new Mermi(g);
		}
	}
	
	//---------------------------------------------------------------------------------------------
	public void PeriyodikIslemler() {
		
		if (g.top.topState == Enums.TopState.TOPSTATE_NAMLULU) {
			// The timer restarts after every attempt, even when no bullet actually fires.
			sonrakiAtes -= g.deltaTime;
			if (sonrakiAtes < 0) {
				AtesEt();
				sonrakiAtes = atesPeriyodu;
			}	
		}	
	}
	
	//---------------------------------------------------------------------------------------------
	public void AtesEt() {
		Mermi mermi = null;
		// Keeps the last inactive bullet found; if all are active, nothing fires.
		for (int i = 0; i < mermilerSize; i++) {
			if (!mermiler[i].aktif)
				mermi = mermiler[i];
		}
	
		if (mermi != null) {
			
			mermi.konum.x = g.top.x + g.top.genislikYarim - 5;
			mermi.konum.y = g.top.y + g.top.genislikYarim;
			
			maksimumAktifIndex = 0;
			for (int i = 0; i < 275; i++) {
				if (g.tuglalar[i] != null) {
					if (g.tuglalar[i].aktif && g.tuglalar[i].tip != Enums.NesneTipi.TUGLA_OLUMSUZ) {
						aktifTuglaIndeksleri[maksimumAktifIndex] = i;
						maksimumAktifIndex++;
					}
				}
			}			
			// With no eligible brick, the bullet stays inactive and no sound plays.
			if (maksimumAktifIndex == 0) return;
			Nesne hedefTugla= g.tuglalar[aktifTuglaIndeksleri[g.rastgele.nextInt(maksimumAktifIndex)]];
			
			// Subtracting 10.5 and 8, half the 21 by 16 drawn size, aims the bullet's corner so
			// that its sprite centers on the brick.
			mermi.hedef.x = hedefTugla.x + hedefTugla.genislikYarim - 10.5f;
			mermi.hedef.y = hedefTugla.y + hedefTugla.yukseklikYarim - 8;
			
			//Ters Tangent Hesapla ve radyane çevir
			float aciRadyan = (float)Math.atan2(mermi.hedef.x - mermi.konum.x, mermi.hedef.y - mermi.konum.y);

			// Açýyý saat yönünün tersine, 0..2PI aralýðýna çevir
		    if (aciRadyan < 0) {
		        // atan2(dx, dy) measures clockwise from straight up, and this converts it into the
		        // counterclockwise angle that Vector2.rotate uses. A target to the right gives
		        // π/2, which becomes 3π/2, and rotating (0, 480) by 270° yields (480, 0).
		        aciRadyan = Math.abs(aciRadyan);
		    } else {
		        aciRadyan = (float)(2.0f * Math.PI - aciRadyan);
		    }
			
			mermi.hiz.x = 0;
			mermi.hiz.y = hizDefault;
			mermi.hiz.rotate((float)Math.toDegrees(aciRadyan));
			
			mermi.aktif = true;
			
			if (g.ayarlar.playSoundFX) g.sndBallCannon.play(0.2f);
		}		
	}
	
	//---------------------------------------------------------------------------------------------
	public void MermileriIsletVeCiz() {
		for (Mermi m : mermiler) {
			if (m.aktif) {
				// Either pause flag stops movement, but active bullets are still drawn.
				if (!g.paused) if (g.gameState != Enums.GameState.PAUSED) m.HareketEt();
				m.Ciz();
			}
		}	
	}
	
	//---------------------------------------------------------------------------------------------
	public void Reset() { for (int i = 0; i < mermilerSize; i++) mermiler[i].aktif = false; }
	//---------------------------------------------------------------------------------------------
}
