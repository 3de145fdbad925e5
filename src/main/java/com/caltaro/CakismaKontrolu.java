/*
 * Collision handling for a brick-breaking game: it tests the ball against bricks, the paddle
 * (Sopa), the frame and falling objects, then rewrites the ball's velocity and damages bricks.
 * YeniCakisDeneme drives the ball's movement. It bounces the ball off the frame, collects the
 * bricks around the ball's grid cell on its side of travel and, if one is reached with the
 * remaining movement kalanHiz, probes back and forth to find the brick to deflect off. It then
 * calls YeniYonDegistirmeAlgoritmasi and recurses with what is left of kalanHiz. The tests and the
 * reflection code share scratch fields such as d1MX, d1MY and dortgenGenislikYarim, so
 * YonDegistirTopTugla and TopSopaCakisti must run right after the test that filled them. The
 * komsuluk table is built per level by KomsulukIliskileriniDuzenle and trimmed by KomsulukGuncelle
 * when a brick breaks; it lets a corner hit on a brick with a neighbour be handled like an edge
 * hit.
 */
package com.caltaro;

import com.badlogic.gdx.math.Vector2;
import com.caltaro.Enums.NesneTipi;
import com.caltaro.Enums.TopState;

public class CakismaKontrolu {
	// Belirli kontrol amaçlı kullanılan değişkenler
	boolean dongu = false;
	/**
	 * Capacity of the three brick arrays: each direction branch in YeniCakisDeneme adds at most
	 * five candidates (two side cells plus a row of three), so five slots are enough.
	 */
	int diziUzunugu = 5;
	/**
	 * Number of candidate bricks still overlapping the ball after the latest probe step in
	 * YeniCakisDeneme; -1 until the first probe.
	 */
	int kalanTuglaAdeti = -1;
	/**
	 * Brick chosen for the deflection; YeniYonDegistirmeAlgoritmasi reads it and needs it
	 * non-null.
	 */
	Nesne sonTugla;
	/**
	 * Candidates found this pass, those still overlapping the probed position, and those the probe
	 * has cleared.
	 */
	Nesne[] cakisilanTuglalar, cikanTuglalar, kalanTuglalar;
	boolean sonTuglaCakisiyor = true, geriAdim;
	int pxYarim = 0;
	/**
	 * Grid index of the ball's cell and of its eight neighbours, row-major with
	 * g.s.yatayTuglaAdeti cells per row.
	 */
	int hucreX, hucreY, ortaIndex, solIndex, solUstIndex, ustIndex, sagUstIndex, sagIndex,
			sagAltIndex, altIndex, solAltIndex;
	 public byte carpilanKose; 
	/**
	 * Half-size of the rectangle last tested, read by the corner branch of YonDegistirTopTugla.
	 */
	public float dortgenGenislikYarim, dortgenYukseklikYarim;
	int iter1, iter2, iter3;
	float kontrol;
	float MAF, gYarim;
	float[] xMesafeleri, yMesafeleri;
	/**
	 * Scratch geometry overwritten by every test: circle centres, radii, per-axis centre distances
	 * and the squared corner distance; valid only until the next test runs.
	 */
	private float  d1MX = 0, d1MY = 0,
					d2MX = 0, d2MY = 0,
					d1Cap = 0, d2Cap = 0,
					d1YariCap = 0, d2YariCap = 0,
					dUzaklikX = 0, dUzaklikY = 0,
					kosedenUzakliginKaresi = 0;
	
	/**
	 * CakisTopSopa ignores the ball while its next-frame y is more than 10 above this value.
	 */
	public int sopaTepe = 0;
	public int sopaYayYaricap = 120;
	/**
	 * Degrees by which a bounced velocity lying too close to an axis is turned away from it.
	 */
	int minimumYAcisi = 10;
	
	
	
	// yenidenYonlendirme
	boolean kenar = true;
	/**
	 * Set by YonDegistirTopTugla: 1 edge bounce, 2 corner treated as edge because of a neighbour,
	 * 3 angle-based corner reflection.
	 */
	int carpismaTipi = 0;
	/**
	 * hiz is a scratch vector for rotations; kalanHiz is the part of this frame's movement not yet
	 * applied to the ball.
	 */
	public Vector2 hiz = new Vector2(),	kalanHiz = new Vector2();
	/**
	 * Probe step during the search in YeniCakisDeneme; afterwards one tenth of the velocity, used
	 * as a look-ahead offset.
	 */
	Vector2 oynamaMiktari = new Vector2();

	float yuzeyeDikAci, yuzeyAci, topunIlkAcisi, beta, topAci,
			yeniTopAci, deltaX, deltaY, topSopaAciDegisimi;
	int aciMod;
	// komsuTugla
	short normX, normY;
	// tuglaCakismasiKontrolu
	Game g;
	/**
	 * One row per grid cell (275, matching the per-level offset bolum * 275) with a flag at
	 * g.s.top/bottom/left/right that is true when the cell on that side holds a brick.
	 */
	boolean[][] komsuluk;
	
	/**
	 * All komsuluk flags start false, so until KomsulukIliskileriniDuzenle runs every corner hit
	 * takes the angle-based path.
	 */
	public CakismaKontrolu(Game g) {
		this.g = g;
		komsuluk = new boolean[275][4];
		cakisilanTuglalar = new Nesne[diziUzunugu];
		cikanTuglalar = new Nesne[diziUzunugu];
		kalanTuglalar = new Nesne[diziUzunugu];
	}
	// Bir nesne ile bir Sopa arasında çarpışma kontrolü
	public boolean CakisHediyeSopa(Nesne nesne, Sopa sopa) {
		// Strict comparisons: boxes that only touch along an edge do not count as colliding.
		return nesne.y < sopa.y + sopa.yukseklik && nesne.y + nesne.yukseklik > sopa.y
				&& nesne.x + nesne.genislik > sopa.x && nesne.x < sopa.x + sopa.genislik;
	}

	// Dikdörtgen taban çarpışma kontrolü
	public boolean CakisIkiDortgen(int aX, int aGen, int aY, int aYuk, int bX, int bGen, int bY, int bYuk) {
		// Example: a at x 0 with width 10 and b at x 10 gives 10 > 10 false, so no overlap.
		return aY < bY + bYuk && aY + aYuk > bY && aX + aGen > bX && aX < bX + bGen;
	}
	
	// Top ve bir tuğla arasında çarpışma kontrolü
	public boolean TopTuglaCakismasi(Nesne tugla, boolean sonrakiFrame)	{
		// Circle-rectangle test using half-extents; with sonrakiFrame the ball centre is moved by
		// kalanHiz first, and a null or inactive brick gives false. Example: brick half-size
		// 20×10, radius 5, centre offset (22, 12): inside the 25×15 bound, outside both spans,
		// corner distance 2²+2²=8 ≤ 25, so true.
		boolean sonuc = false;
		if( tugla != null && tugla.aktif) {
			d1MX = g.top.x + g.top.yaricap;
			d1MY = g.top.y + g.top.yaricap;
			if(sonrakiFrame) {
				d1MX += kalanHiz.x;
				d1MY += kalanHiz.y;
			}
			
			dUzaklikX = Math.abs(d1MX - tugla.x - tugla.genislikYarim);
			dUzaklikY = Math.abs(d1MY - tugla.y - tugla.yukseklikYarim);
			
			// Outside the rectangle grown by the radius on either axis means no hit; the empty
			// block leaves sonuc false.
			if ((dUzaklikX > (tugla.genislikYarim + g.top.yaricap))
					|| (dUzaklikY > (tugla.yukseklikYarim + g.top.yaricap))) { }
			else // Yeni kontrol
			if (dUzaklikX <= (tugla.genislikYarim)) { sonuc = true; }
			else if (dUzaklikY <= (tugla.yukseklikYarim)) { sonuc = true; }
			else // Ikinci kontrol
			{
				// Centre is past both spans, so only the nearest corner can touch: compare its
				// squared distance with the squared radius.
				kosedenUzakliginKaresi = (float) (
						Math.pow(dUzaklikX - tugla.genislikYarim, 2) +
						Math.pow(dUzaklikY - tugla.yukseklikYarim, 2));
				if (kosedenUzakliginKaresi <= Math.pow(g.top.yaricap, 2)) { sonuc = true; }
			}
		}
		return sonuc;
	}

	/**
	 * ilkHesap is true on the first call of a frame and loads the full velocity into kalanHiz;
	 * recursive calls keep what earlier passes left. Each call ends either by applying kalanHiz in
	 * full or by deflecting and recursing.
	 */
	public void YeniCakisDeneme(boolean ilkHesap) {
		// İlk girdilerde, başlangıç Top Hızında veriliyor
		if(ilkHesap) {kalanHiz.x = g.top.hiz.x; kalanHiz.y = g.top.hiz.y;}
		
		// Frame bounces run first so the signs of kalanHiz used to pick neighbour cells already
		// reflect any wall hit.
		CakisTopCerceve();
		
		// Top hangi hücre içine dahil
		hucreY = (int) (g.cTop - (g.top.y + g.top.yaricap)) / 20;
		// Rows count down from cTop in steps of 20 and columns from cLeft+4 in steps of 40.
		// Example: a centre 85 right of cLeft+4 gives column 2.
		hucreX = (int) (-g.cLeft-4 + g.top.x + g.top.yaricap) / 40;
		ortaIndex = (hucreY * g.s.yatayTuglaAdeti) + hucreX;
		solIndex = ortaIndex-1;
		sagIndex = ortaIndex+1;
		ustIndex = ortaIndex-g.s.yatayTuglaAdeti;
		altIndex = ortaIndex+g.s.yatayTuglaAdeti;
		// The diagonal offsets are fixed numbers that equal ±(yatayTuglaAdeti∓1) only for 11 cells
		// per row, the width implied by the 275-cell table.
		solUstIndex = ortaIndex-12;
		solAltIndex = ortaIndex+10;
		sagUstIndex = ortaIndex-10;
		sagAltIndex = ortaIndex+12;

		iter1 = 0;
		
		// y grows upward (rows are counted down from cTop), so positive kalanHiz.y means moving
		// up: check the side cell and lower diagonal on the side of travel, then the three cells
		// of the row above.
		if (kalanHiz.y > 0) {
			
			if (kalanHiz.x > 0) {

				// Index must lie inside the 275-slot pool before it is read; candidates are tested
				// at the position after kalanHiz.
				if (sagIndex < 275 && sagIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[sagIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagIndex];
						iter1++;
					}
				}
				
				if (sagAltIndex < 275 && sagAltIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[sagAltIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagAltIndex];
						iter1++;
					}
				}
				
			} else {
				if (solIndex < 275 && solIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[solIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[solIndex];
						iter1++;
					}
				}
				
				if (solAltIndex < 275 && solAltIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[solAltIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[solAltIndex];
						iter1++;
					}
				}
				
			}
			
			if (solUstIndex < 275 && solUstIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[solUstIndex], true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[solUstIndex];
					iter1++;
				}
			}
			
			if (ustIndex < 275 && ustIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[ustIndex], true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[ustIndex];
					iter1++;
				}
			}
			
			if (sagUstIndex < 275 && sagUstIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[sagUstIndex],
						true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagUstIndex];
					iter1++;
				}
			}
			
		} else {
			
			if (kalanHiz.x > 0) {
				if (sagUstIndex < 275 && sagUstIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[sagUstIndex],
							true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagUstIndex];
						iter1++;
					}
				}
				
				if (sagIndex < 275 && sagIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[sagIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagIndex];
						iter1++;
					}
				}
			} else {
				if (solUstIndex < 275 && solUstIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[solUstIndex],
							true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[solUstIndex];
						iter1++;
					}
				}
				
				if (solIndex < 275 && solIndex > -1) {
					if (TopTuglaCakismasi(g.tuglaHavuzu[solIndex], true)) {
						cakisilanTuglalar[iter1] = g.tuglaHavuzu[solIndex];
						iter1++;
					}
				}
			}
			
			if (sagAltIndex < 275 && sagAltIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[sagAltIndex], true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[sagAltIndex];
					iter1++;
				}
			}
			
			if (altIndex < 275 && altIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[altIndex], true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[altIndex];
					iter1++;
				}
			}
			
			if (solAltIndex < 275 && solAltIndex > -1) {
				if (TopTuglaCakismasi(g.tuglaHavuzu[solAltIndex], true)) {
					cakisilanTuglalar[iter1] = g.tuglaHavuzu[solAltIndex];
					iter1++;
				}
			}
			
		}
		
		// Copies the non-null candidates forward so iter1 ends as the number of bricks hit.
		for (iter1 = 0; iter1 < diziUzunugu; iter1++) {
			kalanTuglalar[iter1] = null;
		}
		// The first probe always moves forward, since nothing has been found overlapping yet.
		geriAdim = false;
		iter1 = 0;
		for(Nesne tugla : cakisilanTuglalar)
		{
			if (tugla != null) {
				kalanTuglalar[iter1] = tugla;
				iter1++;
			}
		}
		if (iter1 > 0) {
			sonTugla = null; 
			sonTuglaCakisiyor = true;
			// Hesaplama yapılıyor	
			for (int i = 1; i <= 5; i++) {
				// Step i moves the ball by hiz/(2i), forward after a probe with no overlap and
				// backward otherwise, and takes the same amount from kalanHiz so position plus
				// kalanHiz stays constant. Example: hiz=(0,12) gives steps of 6, 3, 2, 1.5, 1.2.
				if(geriAdim) {
					oynamaMiktari.x = -g.top.hiz.x / (i * 2);
				 	oynamaMiktari.y = -g.top.hiz.y / (i * 2);
				} else {
					oynamaMiktari.x = g.top.hiz.x / (i * 2);
				 	oynamaMiktari.y = g.top.hiz.y / (i * 2);
				}
				kalanHiz.x -= oynamaMiktari.x; kalanHiz.y -= oynamaMiktari.y;
				g.top.x += oynamaMiktari.x; g.top.y += oynamaMiktari.y;
				
				// Dizileri boşalt (iter boşaltmamak hatalı sonuçlara yol açabilir)
				for (iter1 = 0; iter1 < diziUzunugu; iter1++) {
					kalanTuglalar[iter1] = null;
					cikanTuglalar[iter1] = null;
				}
				
				// iter1 counts candidates still overlapping and iter2 cleared ones; null slots
				// land in cikanTuglalar because the test returns false for null.
				iter1 = 0; iter2 = 0;

				// Kalan ve çıkan tuğlaları grupla	
				for (Nesne tugla : cakisilanTuglalar) {
					// Tested at the current position without look-ahead, since the probe has
					// already moved the ball.
					if(TopTuglaCakismasi(tugla, false)) {
						kalanTuglalar[iter1] = tugla;
						iter1++;
					} else {
						cikanTuglalar[iter2] = tugla;
						iter2++;
					}
				}
				
				
				kalanTuglaAdeti = iter1;
				
				// cakisilanTuglalar dizisini kontrol et?			
				if (kalanTuglaAdeti == 1) {
					// Exactly one overlap: remember it as the brick to deflect off and step back.
					// None: step forward. Two or more: step back without choosing.
					sonTugla = kalanTuglalar[0];
					geriAdim = true;
				} else	{
					if (kalanTuglaAdeti == 0) {
						geriAdim = false;
					} else {
						// kalan sayısı 2 veya daha fazla?
						if (kalanTuglaAdeti > 2) {
							geriAdim = true;
						} else {
							geriAdim = true;
						}
					}
				}
				// With overlap still present at the last step, i is pushed back so the loop keeps
				// stepping by hiz/10 and exits only after a probe that leaves no candidate
				// overlapping.
				if(i==5 && kalanTuglaAdeti > 0)	{
					i--; // Son kontrolü yapmadan döngüden çıkılıyorsa, 1 geri adım yeterlidir.
				}
			}

			// If no single-overlap probe ever happened, the first still-overlapping brick is used,
			// otherwise the first cleared slot.
			if (sonTugla == null) {
				if (kalanTuglaAdeti > 0) {
					sonTugla = kalanTuglalar[0];
				} else {
					sonTugla = cikanTuglalar[0];
				}
			}
			
			// All three arrays are emptied so the recursive call starts with no stale candidates;
			// the for-each loops read every slot.
			for (iter1 = 0; iter1 < diziUzunugu; iter1++) {
				kalanTuglalar[iter1] = null;
				cikanTuglalar[iter1] = null;
				cakisilanTuglalar[iter1] = null;
			}

			// The ball now sits just outside the bricks, so the deflection test looks one tenth of
			// a velocity step ahead.
			oynamaMiktari.x = g.top.hiz.x / 10;
			oynamaMiktari.y = g.top.hiz.y / 10;
			
			
			// Hesaplama bitirildi, Yeni (Recursive) Yön Değiştirme Algoritmasi Çalıştırılıyor
			YeniYonDegistirmeAlgoritmasi();
			
		// Continues with the remaining kalanHiz, which a bounce has already turned to the new
		// heading.
		YeniCakisDeneme(false);
			
			
		} else {
			// Herhangi bir tuğlaya çarpma yok, devam	
			g.top.x += kalanHiz.x;
			g.top.y += kalanHiz.y;
		}		
	}

		
	/**
	 * Tests sonTugla at the look-ahead position in this order: a TOPSTATE_DURDURULAMAZ ball
	 * damages any non-TUGLA_OLUMSUZ brick without bouncing; a centre within the brick's x-span or
	 * y-span bounces off an edge; otherwise the quadrant of the centre picks a horizontal and then
	 * a vertical neighbour to check, and a present neighbour means an edge-style bounce. Returns
	 * false only when the ball is out of reach. The corner case is reached without the
	 * squared-distance check used by TopTuglaCakismasi.
	 */
	public boolean YeniYonDegistirmeAlgoritmasi() {
		boolean sonuc = false;
		d1YariCap = g.top.yaricap;
		d1MX = g.top.x + oynamaMiktari.x + d1YariCap;
		d1MY = g.top.y + oynamaMiktari.y + d1YariCap;
		// These half-sizes and d1MX/d1MY are read later by YonDegistirTopTugla.
		dortgenGenislikYarim = sonTugla.genislikYarim;
		dortgenYukseklikYarim = sonTugla.yukseklikYarim;
		dUzaklikX = Math.abs(d1MX - sonTugla.x - dortgenGenislikYarim);
		dUzaklikY = Math.abs(d1MY - sonTugla.y - dortgenYukseklikYarim);
		// Ön Kontrol 1 Başlıyor
		if((dUzaklikX > (dortgenGenislikYarim + d1YariCap)) ||(dUzaklikY > (dortgenYukseklikYarim + d1YariCap))) { }
		else // Yeni kontrol 2
		{
			// Güçlü Top mu?
			if(g.top.topState == TopState.TOPSTATE_DURDURULAMAZ && sonTugla.tip != NesneTipi.TUGLA_OLUMSUZ) {
				TuglayaHasarVer(sonTugla, 0);
				sonuc = true;
			}
			else // Kenardan çarpıştı
			if(dUzaklikX <= dortgenGenislikYarim) { YonDegistirTopTugla(g.top, sonTugla, true, false); sonuc = true; }
			else if(dUzaklikY <= dortgenYukseklikYarim) { YonDegistirTopTugla(g.top, sonTugla, true, false); sonuc = true; }
			else {

				// Köşeden çarpıştı: komşu tuğla varsa kenar gibi davran
				if(d1MX < sonTugla.x + dortgenGenislikYarim) {
					if(d1MY < sonTugla.y + dortgenYukseklikYarim) {	// sol aşağıda
						if(komsuluk[sonTugla.tuglaNo][g.s.left]) { // Soldakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						} else if(komsuluk[sonTugla.tuglaNo][g.s.bottom]) { // Alttakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						}
					} else { // sol yukarıda
						if(komsuluk[sonTugla.tuglaNo][g.s.left]) { // Soldakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						} else if(komsuluk[sonTugla.tuglaNo][g.s.top]) { // Üsttekini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						}	
					}
				} else { // sağda
					if(d1MY < sonTugla.y + dortgenYukseklikYarim) { // sağ aşağıda
						if(komsuluk[sonTugla.tuglaNo][g.s.right]) { 		// Sağdakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						} else if(komsuluk[sonTugla.tuglaNo][g.s.bottom]) { 	// Alttakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						}
					} else { // sağ yukarıda
						if(komsuluk[sonTugla.tuglaNo][g.s.right]) { 		// Sağdakini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;
						} else if(komsuluk[sonTugla.tuglaNo][g.s.top]) { // Üsttekini kontrol et
							YonDegistirTopTugla(g.top, sonTugla, true, true); return true;							
						}
					}
				}
		
				// No neighbour beside the hit corner: angle-based corner reflection.
				YonDegistirTopTugla(g.top, sonTugla, false, false);
				sonuc = true;
			}
		}	
		return sonuc;
	}
	
	
	/**
	 * Both objects are treated as circles whose diameter is their width; touching counts as a hit.
	 * Example: two width-10 circles with centres 10 apart give 100 > 100 false, so true.
	 */
	public boolean CakisDaireDaire(Nesne a, Nesne b) {
		d1YariCap = a.genislik / 2f; d2YariCap = b.genislik / 2f;
		d1MX = a.x + d1YariCap; 	d1MY = a.y + d1YariCap;
		d2MX = b.x + d2YariCap; 	d2MY = b.y + d2YariCap;
		return (!(Math.pow(d1MX - d2MX, 2)+Math.pow(d1MY - d2MY, 2) > Math.pow(d1YariCap + d2YariCap, 2)));
	}
	
	/**
	 * Same circle-rectangle test as TopTuglaCakismasi, but the radius comes from the width, there
	 * is no null or aktif check, and only the scratch fields change.
	 */
	public boolean CakisTopTugla(Nesne top, Nesne tugla) {
		boolean sonuc = false;
		d1YariCap = top.genislik / 2f;
		d1MX = top.x + d1YariCap;
		d1MY = top.y + d1YariCap;

		dUzaklikX = Math.abs(d1MX - tugla.x - tugla.genislik / 2f);
		dUzaklikY = Math.abs(d1MY - tugla.y - tugla.yukseklik / 2f);
		
		if ((dUzaklikX > (tugla.genislik / 2f + d1YariCap))
				|| (dUzaklikY > (tugla.yukseklik / 2f + d1YariCap))) { }
		else
		if (dUzaklikX <= (tugla.genislik / 2f)) {	sonuc = true; }
		else if (dUzaklikY <= (tugla.yukseklik / 2f)) { sonuc = true; }
		else	{
			kosedenUzakliginKaresi = (float) (
					Math.pow(dUzaklikX - tugla.genislik / 2f, 2) +
					Math.pow(dUzaklikY - tugla.yukseklik / 2f, 2));
			if (kosedenUzakliginKaresi <= Math.pow(d1YariCap, 2)) {	sonuc = true; }
		}
		
		return sonuc;
	}
	
	/**
	 * Same decision order as YeniYonDegistirmeAlgoritmasi, but looking a full hiz step ahead and
	 * requiring the squared corner distance before a corner bounce; tugla must be non-null.
	 */
	public boolean CakisTopTuglaSonrakiFrame(Nesne top, Nesne tugla) {
		boolean sonuc = false;
		if( tugla.aktif ) {
			d1YariCap = top.genislik / 2f;
			d1MX = top.x + top.hiz.x + d1YariCap;
			d1MY = top.y + top.hiz.y + d1YariCap;
			
			dortgenGenislikYarim = tugla.genislik / 2f;
			dortgenYukseklikYarim = tugla.yukseklik / 2f;
			
			dUzaklikX = Math.abs(d1MX - tugla.x - dortgenGenislikYarim);
			dUzaklikY = Math.abs(d1MY - tugla.y - dortgenYukseklikYarim);
			if ((dUzaklikX > (dortgenGenislikYarim + d1YariCap))
					|| (dUzaklikY > (dortgenYukseklikYarim + d1YariCap))) {
			} else {
				// Güçlü Top Darbesi mi?
				if(top.topState == TopState.TOPSTATE_DURDURULAMAZ && tugla.tip != NesneTipi.TUGLA_OLUMSUZ) 
				{ TuglayaHasarVer(tugla, 0);		sonuc = true; } else 
				if (dUzaklikX <= (dortgenGenislikYarim)) 	{ YonDegistirTopTugla(top, tugla, true, false);	sonuc = true; } else 
				if (dUzaklikY <= (dortgenYukseklikYarim)) 	{ YonDegistirTopTugla(top, tugla, true, false);	sonuc = true; } else 
				{
					kosedenUzakliginKaresi = (float) (
							Math.pow(dUzaklikX - dortgenGenislikYarim, 2) +
							Math.pow(dUzaklikY - dortgenYukseklikYarim, 2));
					if (kosedenUzakliginKaresi <= Math.pow(d1YariCap, 2)) {
						// Çarpışma Tipini Belirle
						if(d1MX < tugla.x + dortgenGenislikYarim) {
							if(d1MY < tugla.y + dortgenYukseklikYarim) {
								if(komsuluk[tugla.tuglaNo][g.s.left]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								} else if(komsuluk[tugla.tuglaNo][g.s.bottom]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								}
							} else {
								if(komsuluk[tugla.tuglaNo][g.s.left]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								} else if(komsuluk[tugla.tuglaNo][g.s.top]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								}	
							}
						} else{
							if(d1MY < tugla.y + dortgenYukseklikYarim) {
								if(komsuluk[tugla.tuglaNo][g.s.right]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								} else if(komsuluk[tugla.tuglaNo][g.s.bottom]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								}
							} else {
								if(komsuluk[tugla.tuglaNo][g.s.right]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;
								} else if(komsuluk[tugla.tuglaNo][g.s.top]) {
									YonDegistirTopTugla(top, tugla, true, true);
									return true;							
								}
							}
						}
						YonDegistirTopTugla(top, tugla, false, false);
						sonuc = true;
					}
				}
			}
		}
		return sonuc;
	}
	
	/**
	 * Needs d1MX, d1MY and dortgen* from the test that called it. Edge mode flips x when the
	 * centre's y lies within the brick's height, otherwise y. Example: brick x 100..140, y
	 * 200..220, centre (145, 210) flips x. Neighbour mode does the same with the ball's box. Every
	 * mode ends by turning kalanHiz and damaging the brick.
	 */
	public void YonDegistirTopTugla(Nesne top, Nesne tugla, boolean kenardanCarp, boolean komsuluk) {
		//Top Nesnesi Yeni Yönde ve Hızda yönlendirildi
		kenar = kenardanCarp;
		
		// Öncelikle Kenardan mı?
		if (kenardanCarp && !komsuluk) {
			// Yukarı-Aşağı veya Sola-Sağa çarptı, tespit et
			if (d1MY <= tugla.y + tugla.yukseklik && d1MY >= tugla.y)
				top.hiz.x *= -1;
			else if (d1MX >= tugla.x && d1MX <= tugla.x + tugla.genislik)
				top.hiz.y *= -1;
			carpismaTipi = 1;
			
			// Köşeden çarptı ama yanında komşu tuğla var
		} else if (komsuluk) {
			if (top.y <= tugla.y + tugla.yukseklik && top.y + top.yukseklik >= tugla.y)
				top.hiz.x *= -1;
			else	if (top.x + top.genislik >= tugla.x && top.x <= tugla.x + tugla.genislik)
				top.hiz.y *= -1;
			carpismaTipi = 2;
		}
		else
		{ // Köşeden çarptı: köşeye göre yansıtma
		
			
			carpismaTipi = 3;
			// Corner mode picks the nearest corner by the centre's side of the brick centre;
			// deltaX and deltaY run from that corner to the ball centre.
			if(d1MX < tugla.x + dortgenGenislikYarim) { // Merkezin solunda
				if(d1MY > tugla.y + dortgenYukseklikYarim) { // Merkezin üstünde
					deltaX = d1MX - tugla.x; deltaY = d1MY - (tugla.y + tugla.yukseklik);
					carpilanKose = 1; // Top-Left
				} else {
					deltaX = d1MX - tugla.x; deltaY = d1MY - (tugla.y);
					carpilanKose = 4; // Bottom-Left
				}
			}
			else {
				if(d1MY > tugla.y+dortgenYukseklikYarim) { // Merkezin üstünde
					deltaX = d1MX - (tugla.x + tugla.genislik); deltaY = d1MY - (tugla.y + tugla.yukseklik);
					carpilanKose = 2; // Top-Right
				} else {
					deltaX = d1MX - (tugla.x + tugla.genislik); deltaY = d1MY - tugla.y;
					carpilanKose = 3; // Bottom-Right
				}
			}

			hiz.x = top.hiz.x; hiz.y = top.hiz.y;
			
			// atan(deltaY/deltaX)+180 gives the normal in degrees and the surface lies 90° below
			// it. Example: top-left corner with delta (-3, 3): atan(-1) = -45, normal 135, surface
			// 45; hiz (2,-2) has angle 315, beta = -270, no sign flip, and rotating by -540 gives
			// (-2, 2).
			yuzeyeDikAci 	= (float)(Math.toDegrees(Math.atan(deltaY / deltaX)) + 180) ;
			yuzeyAci 		= yuzeyeDikAci - 90;
			topunIlkAcisi 		= hiz.angle();
			
			beta = yuzeyAci - topunIlkAcisi;
			// A glancing angle is widened to 15° so the bounce changes direction noticeably; beta
			// 5 becomes 15.
			if(Math.abs(beta) < 15) { 
				if(beta < 0) beta = -15;
				else beta = 15; 
			}
			// The sign of beta is flipped per corner according to the vertical direction and how
			// the incoming angle compares with the surface; Normalle changes topunIlkAcisi as a
			// side effect.
			if(carpilanKose == 1) {
				if(top.hiz.y > 0 && topunIlkAcisi > yuzeyAci) {
					beta *= -1;
				}
				else if(top.hiz.x < 0 && top.hiz.y < 0 && Normalle(180, 270) < yuzeyAci) {
					beta *= -1;
				}
			} else if(carpilanKose == 4) {
				if(top.hiz.y > 0 && topunIlkAcisi > yuzeyAci) 	{
					beta *= -1;
				} else if(top.hiz.y < 0 && Normalle(270, 360) < yuzeyAci)	{
					beta *= -1;
				}
			} else if(carpilanKose == 2) {
				if(top.hiz.y > 0 && topunIlkAcisi < yuzeyAci)	{
					beta *= -1;
				} else if(top.hiz.x > 0 && top.hiz.y < 0 && Normalle(270, 360) > yuzeyAci) {
					beta *= -1;
				}
			} else if(carpilanKose == 3) {
				if(top.hiz.y > 0 && topunIlkAcisi < yuzeyAci) {
					beta *= -1;
				}
				else if(top.hiz.y < 0 && Normalle(180, 270) > yuzeyAci)	{
					beta *= -1;
				}
			}

			// Döndür
			hiz.rotate(beta*2);

			yeniTopAci = (int)(hiz.angle());

			// Dönme Tamamlanıyor, hala çok mu küçük?
			if(hiz.y > 0 && hiz.y < 2)
			{
				// Nearly horizontal (|y| under 2) or nearly vertical (|x| under 1) velocities are
				// turned by minimumYAcisi away from that axis, the sign chosen per quadrant.
				// Example: (5, 1) is turned by +10°, which raises y.
				if(hiz.x > 0) {
					hiz.rotate(minimumYAcisi);
				} else {
					hiz.rotate(-minimumYAcisi);
				}
			} else if(hiz.y < 0 && hiz.y > -2) {
				if(hiz.x > 0) {
					hiz.rotate(-minimumYAcisi);
				} else {
					hiz.rotate(minimumYAcisi);
				}
			} else if(hiz.x > 0 && hiz.x < 1)	{
				if(hiz.y > 0) {
					hiz.rotate(-minimumYAcisi);
				} else {
					hiz.rotate(minimumYAcisi);
				}
			} else if(hiz.x < 0 && hiz.x > -1) {
				if(hiz.y > 0) {
					hiz.rotate(minimumYAcisi);
				} else {
					hiz.rotate(-minimumYAcisi);
				}
			}

			top.hiz.x = hiz.x; top.hiz.y = hiz.y;
		}
		// kalanHiz keeps its length but turns to the ball's new heading, so the next pass of
		// YeniCakisDeneme follows the bounced path.
		kalanHiz.rotate(top.hiz.angle() - kalanHiz.angle());
		TuglayaHasarVer(tugla, 0);
	}

	// Tuğlaya hasar ver
	public void TuglayaHasarVer(Nesne tugla, int hasarKaynagi) {
		// hasarKaynagi 0 is a ball hit (every call in this class passes 0); 2 plays no sound and 3
		// plays a shatter sound only on the last hit. can itself is not changed here.
		tugla.parliyor = true; 
		tugla.parlaklikMiktari = 0f;
		
		// The brick breaks on its last hit, or on any ball hit while the ball is
		// TOPSTATE_DURDURULAMAZ.
		if(tugla.can == 1 || (g.top.topState == TopState.TOPSTATE_DURDURULAMAZ && hasarKaynagi == 0))  {
			// Tuğla tamamen kırılıyor (son can veya durdurulamaz top)

			if(tugla.tip != NesneTipi.TUGLA_OLUMSUZ) {
				// Only non-TUGLA_OLUMSUZ bricks score, turn inactive (so later tests skip them),
				// free their neighbours' flags and reduce the level's brick count.
				g.yazilarOyunEkrani.get(0).Ekle(tugla.puansalDeger);
				g.puanValidatoru += (tugla.puansalDeger * 13);
				tugla.aktif = false;
				
				// Diğer tuğlalarla komşulukları güncelle
				KomsulukGuncelle(tugla.tuglaNo);
				g.bolumdekiTuglaAdeti -= 1;
				g.achi.TuglaKirildi();
				g.pw.RastgeleHediyeOlustur(tugla);
			}
			// Patlayıcı bir tuğla mı?
			
			if(tugla.tip == NesneTipi.TUGLA_PATLAYICI_KUCUK 		||
			   tugla.tip == NesneTipi.TUGLA_PATLAYICI_BUYUK 		|| 
			   tugla.tip == NesneTipi.TUGLA_PATLAYICI_TASKIRAN ) 	{
				// Explosive types start an explosion once they break.
				g.TuglaPatlamasiBaslat(tugla);
			}
		} else // Diğer tuğla tipleri için
		if(tugla.can == 2) {
			// Grey multi-hit bricks step down one type per hit, e.g. GRIx3 becomes GRIx2.
			if(tugla.tip == NesneTipi.TUGLA_GRIx2)
				tugla.TuglaTipiDegistir(NesneTipi.TUGLA_GRIx1, g);
		} else if(tugla.can == 3) {
			if(tugla.tip == NesneTipi.TUGLA_GRIx3)
				tugla.TuglaTipiDegistir(NesneTipi.TUGLA_GRIx2, g);
		} else if(tugla.can == 4) {
			if(tugla.tip == NesneTipi.TUGLA_GRIx4)
				tugla.TuglaTipiDegistir(NesneTipi.TUGLA_GRIx3, g);
		}
		// Explosive types always play the explosion sound; for others the sound depends on
		// hasarKaynagi, and the default picks a random entry from indices 1 to 7 of tuglaSesleri.
		if(g.ayarlar.playSoundFX) {
			if(tugla.tip == NesneTipi.TUGLA_PATLAYICI_KUCUK || tugla.tip == NesneTipi.TUGLA_PATLAYICI_BUYUK || tugla.tip == NesneTipi.TUGLA_PATLAYICI_TASKIRAN) {
				g.sndBrickExplosion.play(0.3f);
			} else {
				if(hasarKaynagi == 2) {
					// Lazer ise ses çalma
				} else if(hasarKaynagi == 3) {
					// Ateş topu çarptı, ses çal
					if(tugla.can == 1) // Sadece nesneyi yok ettiğinde ses çıkar
						g.shatteredBrickSounds[0].play(0.2f);
				} else {
					g.tuglaSesleri[g.rastgele.nextInt(7) + 1].play(1.0f);
				}
			}
		}
	}

	/**
	 * Each active laser moves and runs its own collision test.
	 */
	public void CakisLazerTugla() {
		for(Lazer lazer : g.lazerler) {
			if(lazer.aktif) {
				lazer.HareketEtVeCakismaKontroluYap();
			}
		}
	}
	
	/**
	 * Only a ball moving down (hiz.y ≤ 0) whose next y is within sopaTepe+10 is tested, using the
	 * circle-rectangle test at the next-frame position.
	 */
	public boolean CakisTopSopa(Nesne top, Sopa sopa) {
		boolean sonuc = false;
		
		// 10 px tolerans:
		if(top.y + top.hiz.y > sopaTepe + 10 || top.hiz.y > 0)  { return false; }
		
		
		d1YariCap = top.genislik / 2f;
		
		d1MX = top.x + top.hiz.x + d1YariCap;
		d1MY = top.y + top.hiz.y + d1YariCap;
		
		dortgenGenislikYarim = sopa.genislik / 2;
		dortgenYukseklikYarim = sopa.yukseklik / 2;
		
		dUzaklikX = Math.abs(d1MX - sopa.x - dortgenGenislikYarim);
		dUzaklikY = Math.abs(d1MY - sopa.y - dortgenYukseklikYarim);
		
		if ((dUzaklikX > (dortgenGenislikYarim + d1YariCap))
				|| (dUzaklikY > (dortgenYukseklikYarim + d1YariCap))) {} else
		if (dUzaklikX <= (dortgenGenislikYarim)) 	{ TopSopaCakisti(top, sopa); sonuc = true; } else if (dUzaklikY <= (dortgenYukseklikYarim)) { TopSopaCakisti(top, sopa); sonuc = true; } else {
			kosedenUzakliginKaresi = (float) (
					Math.pow(dUzaklikX - dortgenGenislikYarim, 2) +
					Math.pow(dUzaklikY - dortgenYukseklikYarim, 2));
			if (kosedenUzakliginKaresi <= Math.pow(d1YariCap, 2)) { TopSopaCakisti(top, sopa); sonuc = true; }
		}
		return sonuc;
	}
	
	/**
	 * A moving ball on a non-sticky paddle has y flipped and is steered by where it hits. deltaX,
	 * the next-frame offset from the paddle centre, is scaled by the current offset over the
	 * paddle width, and the new angle topAci - 2·deltaX is kept between 20 and 160. Example: width
	 * 100 and an offset of 25 give deltaX 6.25; topAci 90 becomes 77, a rotation of -13. Otherwise
	 * the ball stops and rests on the paddle, keeping its offset for later.
	 */
	public void TopSopaCakisti(Nesne top, Sopa sopa) {
		sopa.GlowPulse(0.6f);
		
		if( !sopa.yapiskan && g.topHareketli == true) {
			sopa.GlowPulse(0.6f);
			// Sopadan Top Reflektesi
			top.hiz.y *= -1;
			deltaX = d1MX - (sopa.x + sopa.genislik / 2f);
			
			hiz.x = top.hiz.x; hiz.y = top.hiz.y;
			topAci = (int)(hiz.angle());
			
			// Kıvrımı azalmak için
			deltaX 	= Math.abs((top.x + top.genislik / 2f) - (sopa.x + sopa.genislik / 2f)) / (sopa.genislik/2f + sopa.genislik/2f) * deltaX;
			
			if(deltaX < 0) {
				yeniTopAci = Math.max((int)(topAci - deltaX * 2), 20);
				if(yeniTopAci < 180-20) {
					hiz.rotate(yeniTopAci - topAci);
				}
				else {
					hiz.rotate((180-20) - topAci);
				}
			}
			else
			{
				yeniTopAci = Math.min((int)(topAci - deltaX * 2), 180-20);
				if(yeniTopAci > 20) {
					hiz.rotate(yeniTopAci - topAci);
				} else {
					hiz.rotate(20 - topAci);
				}
			}

			top.hiz.x = hiz.x; top.hiz.y = hiz.y;
		}
		else {
			// held
			g.top.hiz.x = 0f; g.top.hiz.y = 0f;				
			g.topHareketli = false;
			sopa.topYapiskanOffset = g.sopa.x + g.sopa.genislik * 0.5f - g.top.yaricap - g.top.x;
			g.top.y = g.sopa.y + g.sopa.yukseklik + 1f;
		}
	}
	
	
	/**
	 * Sends only a positive score, together with a check value derived from puanValidatoru and the
	 * session's play time.
	 */
	public void submitScore() {
		long mil;
		if (g.yazilarOyunEkrani.get(0).sayi > 0) {
			// Puanla birlikte gönderilen doğrulama değeri
			mil = (g.puanValidatoru % 771) + 1986;

			// Skoru oyuncu adıyla birlikte gönder
			new ServisPuanKaydi(g.ayarlar.playerId, g.ayarlar.oyuncuAdi, g.yazilarOyunEkrani.get(0).sayi, mil, (int) g.achi.timePlayedThisSession, g);
		}
	};
	
	// Top Sınırları Kontrolü
	public void CakisTopCerceve() {
		// Only the wall the ball is moving toward is checked on each axis, and both hiz and
		// kalanHiz are flipped so the remaining movement follows the bounce. Going down without
		// the closed-bottom power or a reset in progress, a ball more than 20 below cBottom is
		// moved to y 10000 and the fall is reported; with that power it bounces as soon as y <
		// cBottom.
		if(g.top.aktif)
		{
			// Top Dikey Çerçeve Kontrolü
			if (g.top.hiz.y > 0)	{
				if (g.top.y + g.top.yukseklik > g.cTop) {
					// Yukarı Çarptı
					 kalanHiz.y *= -1;
					g.top.hiz.y *= -1;
					g.cerceve.ust.FrameHitAlpha();
				}
			} else	{
				// Aşağı Düşüyor
				if(g.pw.dunyaGuc != g.pw.CERCEVE_ALT_KAPALI && !g.oyun.topResetleniyor) {
					if(g.top.y + 20 < g.cBottom)	{
						g.top.y = 10000;	g.oyun.TopAsagiDustu();
					}
				} else	if(g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI && g.top.y < g.cBottom) {
					// Bu güç aktifken top alt çerçeveden geri seker
					g.top.hiz.y *= -1;
					
					kalanHiz.y *= -1;
					g.cerceve.alt.FrameHitAlpha();
				}
			}
			
			// Top Yatay Çerçeve Kontrolü
			if (g.top.hiz.x > 0) {
				// Sağa doğru
				if (g.top.x + g.top.genislik > g.cRight) {
					g.top.hiz.x *= -1;
					kalanHiz.x *= -1;
					g.cerceve.sag.FrameHitAlpha();
				}
			} else {
				// Sola Yönelik
				if (g.top.x < g.cLeft) {
					g.top.hiz.x *= -1;
					kalanHiz.x *= -1;
					g.cerceve.sol.FrameHitAlpha();
				}
			}
		}
	}
	
	/**
	 * Clears every flag, then for each non-zero level value at offset bolum*275 sets the facing
	 * flag of each neighbour. Example with 11 columns: a brick at (3, 0) sets right on cell 2,
	 * left on cell 4 and top on cell 14.
	 */
	public void KomsulukIliskileriniDuzenle(int bolum) {
		for(int j=0; j < g.s.duseyTuglaAdeti; j++) {
			for(int i=0; i < g.s.yatayTuglaAdeti; i++) {
				komsuluk[j * g.s.yatayTuglaAdeti + i][g.s.top] = false;
				komsuluk[j * g.s.yatayTuglaAdeti + i][g.s.bottom] = false;
				komsuluk[j * g.s.yatayTuglaAdeti + i][g.s.left] = false;
				komsuluk[j * g.s.yatayTuglaAdeti + i][g.s.right] = false;
			}
		}
		// Harita en üstten solda (0, 0) olarak başlar
		int bolumOffset = bolum * 275;
		
		// 0: üstte komşu var
		// 1: altta komşu var
		// 2: solda komşu var
		// 3: sağda komşu var
		// Y (0-24) X->(0-10)
		for(int y=0; y < g.s.duseyTuglaAdeti; y++) {	
			for(int x=0; x < g.s.yatayTuglaAdeti; x++) {
				if(g.tuglaDegerleri.get((y * g.s.yatayTuglaAdeti) + bolumOffset + x) != 0) {
					// Komşular
					// Sol
					if(x > 0)
						komsuluk[y * g.s.yatayTuglaAdeti + x - 1][g.s.right] = true;
					
					// Sağ
					if(x < 10)
						komsuluk[y * g.s.yatayTuglaAdeti + x + 1][g.s.left] = true;
					
					// Alt
					if(y < 24)
						komsuluk[(y+1) * g.s.yatayTuglaAdeti + x][g.s.top] = true;
					
					// Üst
					if(y > 0)
						komsuluk[(y-1) * g.s.yatayTuglaAdeti + x][g.s.bottom] = true;
				}
			}
		}
	}
	
	/**
	 * Moves topunIlkAcisi in 180° steps until it is no longer past the bound it started past,
	 * stores it, and returns it minus 180. Example: 300 with (180, 270) becomes 120 and returns
	 * -60.
	 */
	public float Normalle(int alt, int ust) {
		if(topunIlkAcisi > ust)
		{
			while(topunIlkAcisi > ust) {
				topunIlkAcisi -= 180;
			}
		} else if(topunIlkAcisi < alt)
		{
			while(topunIlkAcisi < alt) {
				topunIlkAcisi += 180;
			}
		}
		return topunIlkAcisi - 180;
	}
	
	/**
	 * Clears the flags that the four neighbouring cells held toward the broken brick; its own
	 * flags are kept. Column 10 and row 24 are treated as the last column and row.
	 */
	public void KomsulukGuncelle(short tuglaNo) {
		normX = (short) (tuglaNo % g.s.yatayTuglaAdeti);
		normY = (short) (tuglaNo / g.s.yatayTuglaAdeti);
		if(normX > 0) {
			komsuluk[tuglaNo - 1][g.s.right] = false;
		}
		if(normX < 10) {
			komsuluk[tuglaNo + 1][g.s.left] = false;
		}
		if(normY > 0) {
			komsuluk[tuglaNo - g.s.yatayTuglaAdeti][g.s.bottom] = false;
		}
		if(normY < 24) {
			komsuluk[tuglaNo + g.s.yatayTuglaAdeti][g.s.top] = false;
		}
	}
}
