/*
 * A projectile that, while aktif is true, flies along the velocity MermiYonetici gives it, damages
 * the first brick it overlaps and stops at the frame edges. HareketEt moves it in small substeps;
 * after each one it runs the brick check and then the frame check, and either check can clear
 * aktif. Ciz draws the sprite turned to the direction of hiz.
 */
package com.caltaro;

import com.badlogic.gdx.math.Vector2;

public class Mermi {

	
	//----------------------------------------------------------------------
	int gen = 10;
	int yuk = 10;
	Nesne tugla;
	Game g;
	
	Vector2 hedef;
	Vector2 hiz;
	Vector2 konum;
	/**
	 * Reused buffer of nine candidate brick indices, refilled on every brick check.
	 */
	int[] cakismaKontrolDizisi; 	
	boolean aktif;
	
	//----------------------------------------------------------------------
	public Mermi(Game g) {
		this.g = g;
		hedef = new Vector2();
		hiz = new Vector2(5f, 5f);
		konum = new Vector2();
		cakismaKontrolDizisi = new int[9];
		aktif = false;
	}
	
	//----------------------------------------------------------------------
	public void HareketEt() {
		
		// Splits the frame's motion into 100 steps of hiz * deltaTime / 100 so collisions are
		// tested along the path. At speed 480 and deltaTime 1/60 that is 8 units per frame, 0.08
		// per step. Once aktif is cleared, the remaining steps still move the bullet but skip the
		// checks.
		for (int i = 0; i < 100; i++) {
			konum.x += hiz.x * g.deltaTime/100f;
			konum.y += hiz.y * g.deltaTime/100f;
	
			if (aktif){
				Nesne cakisilanTugla = TuglaCakismaKontrolu();
				if (cakisilanTugla !=null) {	
					g.ck.TuglayaHasarVer(cakisilanTugla, 3);
					// The damage of 3 may bring the brick down; the break animation starts at the
					// bullet's position only if the brick is now inactive.
					if (!cakisilanTugla.aktif) 
						g.TuglaKirilmaAnimasyonuBaslat(cakisilanTugla, 1, konum.x, konum.y);
				}	
			}
		
			if (aktif)
				FrameCakismaKontrolu();	
		}	
	}
	
	//---------------------------------------------------------------------------------------------
	public Nesne TuglaCakismaKontrolu() {
		// Önce çarpýþma kontrolü yapýlacak tuðlaneri bul		
		int satirIndeksi = (int)(g.cTop - (konum.y + 10))/20;
		int sutunIndeksi = (int)(-g.cLeft - 4 + konum.x + 10)/40;
		// Grid cell of the bullet center (konum plus 10). The row counts 20-unit steps below cTop,
		// the column counts 40-unit steps right of cLeft less 4, and yatayTuglaAdeti flattens them
		// into one index.
		cakismaKontrolDizisi[0] = satirIndeksi * g.s.yatayTuglaAdeti + sutunIndeksi;

		cakismaKontrolDizisi[1] = cakismaKontrolDizisi[0] - 1;
		cakismaKontrolDizisi[2] = cakismaKontrolDizisi[0] + 1;
		
		cakismaKontrolDizisi[3] = cakismaKontrolDizisi[0] - g.s.yatayTuglaAdeti;
		cakismaKontrolDizisi[4] = cakismaKontrolDizisi[0] + g.s.yatayTuglaAdeti;
		
		cakismaKontrolDizisi[5] = cakismaKontrolDizisi[0] - 12;
		cakismaKontrolDizisi[6] = cakismaKontrolDizisi[0] + 10;
		cakismaKontrolDizisi[7] = cakismaKontrolDizisi[0] - 10;
		cakismaKontrolDizisi[8] = cakismaKontrolDizisi[0] + 12;
		
		// Candidates are tested in buffer order, and only indices 0 to 274 are looked up; the
		// first hit deactivates the bullet and is returned.
		for (int i : cakismaKontrolDizisi) {	
			if (i < 275 && i > -1) {
				if (MermiTuglaCakismasi(g.tuglaHavuzu[i])) {
					aktif = false;
					return g.tuglaHavuzu[i];
				}
			}
		}
		return null;
	}
	
	public boolean MermiTuglaCakismasi(Nesne tugla) {
		if (tugla == null || !tugla.aktif) return false;
		
		float cMerkezX = konum.x + 10;
		float cMerkezY = konum.y + 10; // merminin genisliginin yarýsý
		float cYaricap = 10; 		// merminin yarýçapý.
		
		// Circle-versus-box test on center distances. Past half-size plus radius on either axis is
		// a miss, and within a half-size on either axis is a hit; otherwise the corner decides.
		// For example, with half sizes 20 and 10, dx 23 and dy 14 give 9 + 16 = 25 ≤ 100, a hit.
		float dUzaklikX = Math.abs(cMerkezX - tugla.x - tugla.genislikYarim);
		float dUzaklikY = Math.abs(cMerkezY - tugla.y - tugla.yukseklikYarim);
		if (dUzaklikX > (tugla.genislikYarim + cYaricap)) return false;
		if (dUzaklikY > (tugla.yukseklikYarim + cYaricap)) return false;
		if (dUzaklikX <= (tugla.genislikYarim)) return true;
		if (dUzaklikY <= (tugla.yukseklikYarim)) return true;
		
		float kosedenUzakliginKaresi = (float)(Math.pow(dUzaklikX - tugla.genislikYarim, 2) + Math.pow(dUzaklikY - tugla.yukseklikYarim, 2));
		return (kosedenUzakliginKaresi <= (Math.pow(cYaricap, 2)));	
	}
	
	//----------------------------------------------------------------------
	public void FrameCakismaKontrolu() {
		
		if (hiz.y > 0) {
			if (konum.y + 10 > g.cTop) {
				g.cerceve.ust.FrameHitAlpha();
				aktif = false;
			} 
		} else {
			
			// With the bottom open, the bullet just goes inactive once fully below cBottom,
			// without a frame flash.
			if (g.pw.dunyaGuc != g.pw.CERCEVE_ALT_KAPALI) {
				if (konum.y + 20 < g.cBottom) aktif = false;
			} else if (g.pw.dunyaGuc == g.pw.CERCEVE_ALT_KAPALI) {
				if (konum.y < g.cBottom) {
					g.cerceve.alt.FrameHitAlpha();
					aktif = false;
				}
			}
		}
		
		if (hiz.x > 0) {
			if (konum.x + 15 > g.cRight) {
				g.cerceve.sag.FrameHitAlpha();
				aktif = false;
			}
		} else
			if (konum.x < g.cLeft) {
				g.cerceve.sol.FrameHitAlpha();
				aktif = false;
			} 

	}
	
	//---------------------------------------------------------------------------------------------
	public void Ciz() {
		// Rotation is hiz.angle() in degrees, about an origin of 13.5, 7.5 inside the 21 by 16
		// region.
		g.batch.draw(g.txtPaket1, konum.x, konum.y, 13.5f, 7.5f, 21, 16, 1, 1, hiz.angle(), 1002, 89, 21, 16, false, false);
	}
	
}
