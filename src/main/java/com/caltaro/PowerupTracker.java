/*
 * Tracks the three timed power-up slots (top, sopa, dunya), applies each picked-up gift to its
 * slot, and draws the slot icons with their countdowns. HediyeAlindi sends a gift type to a
 * handler. For a timed gift, that handler either starts the slot's Zamanlayici, adds time when the
 * same code is already active, or resets the slot and starts again when a different code holds it.
 * ZamanlayicilariIslet is meant to be called each frame so that finished timers reset their slots.
 * RastgeleHediyeOlustur and HediyeOlustur activate free gift objects from the g.hediyeler pool.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;

public class PowerupTracker {
	
	/**
	 * Set by HediyeAlindi before dispatch, so it is updated even for types that no case handles.
	 */
	Enums.NesneTipi sonAlinanHediyeTipi;
	
	/**
	 * Codes stored in topGuc, sopaGuc and dunyaGuc; GUC_YOK (0) marks an empty slot. The *_SURE
	 * values are the time each pickup adds.
	 */
	final int TOP_DURDURULAMAZ = 1; 
	public int TOP_DURDURULAMAZ_SURE = 10;
	final int TOP_NAMLULU = 2;
	final float TOP_NAMLULU_SURE = 7.2f;
	final int SOPA_YAPISKAN = 3;
	public int SOPA_YAPISKAN_SURE = 12;
	final int SOPA_FARKLI_BOYUTTA = 4;
	final int CERCEVE_ALT_KAPALI = 5;
	final int CERCEVE_ALT_KAPALI_SURE = 15;
	final int SOPA_LAZER = 6;
	final int SOPA_LAZER_SURE = 6;
	final int GUC_YOK = 0;
	/**
	 * Upper bound on any slot's kalanSure after time is stacked; for example, 45 left plus 10
	 * would be cut back to 50.
	 */
	final int MAX_SURE = 50;
	
	public int sopaGuc = GUC_YOK;
	public int topGuc = GUC_YOK;
	public int dunyaGuc = GUC_YOK;
	/**
	 * Indexes into hediyeUI and kalanSureUI, one per slot.
	 */
	final int topUI = 0;
	final int sopaUI = 1;
	final int dunyaUI = 2;
	/**
	 * Percent chances compared against nextInt(100) in RastgeleHediyeOlustur.
	 */
	public int hediyeDusmeIhtimaliRegular = 7;
	public int hediyeDusmeIhtimaliExtremeChallenge = 5;
	
	/**
	 * Order matters: HediyeOlustur picks from this array by index, and the random drop picks
	 * uniformly from its seven entries.
	 */
	Enums.NesneTipi olasiHediyeler[] = {
			Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ,
			Enums.NesneTipi.HEDIYE_CERCEVE_ALT,
			Enums.NesneTipi.HEDIYE_SOPA_KISALTICI,
			Enums.NesneTipi.HEDIYE_SOPA_UZATICI,
			Enums.NesneTipi.HEDIYE_SOPA_YAPISKAN,
			Enums.NesneTipi.HEDIYE_SOPA_LAZER,
			Enums.NesneTipi.HEDIYE_NAMLULU_TOP
	};
	
	Game g;
	Zamanlayici timerSopa;
	Zamanlayici timerTop;
	Zamanlayici timerDunya;
	Nesne[] hediyeUI;
	Yazi[] kalanSureUI;
	
	public PowerupTracker(Game g)
	{
		this.g = g;
		
		timerSopa = new Zamanlayici();
		timerTop = new Zamanlayici();
		timerDunya = new Zamanlayici();
		
		// Icons start inactive and sit 32 pixels apart vertically (21, 53, 85), with each
		// countdown text 30 pixels to the right and 11 above its icon.
		hediyeUI = new Nesne[3];
		
		hediyeUI[topUI] = new Nesne(g.cLeft+228, g.cTop+21, g.txtPaket1, false, Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
		hediyeUI[sopaUI] = new Nesne(g.cLeft+228, g.cTop+53, g.txtPaket1, false, Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
		hediyeUI[dunyaUI] = new Nesne(g.cLeft+228, g.cTop+85, g.txtPaket1, false, Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ);
		
		kalanSureUI = new Yazi[3];
		kalanSureUI[topUI] = new Yazi(0,2,g.cLeft+258,g.cTop+10);
		kalanSureUI[sopaUI] = new Yazi(0,2,g.cLeft+258,g.cTop+42);
		kalanSureUI[dunyaUI] = new Yazi(0,2,g.cLeft+258,g.cTop+74);
	}
	
	public void ZamanlayicilariIslet()
	{
		// The three timers are checked independently, so more than one slot can end in the same
		// frame.
		if(timerSopa.Tick(g.deltaTime))
		{
			SopaPowerUpSifirla();
		}
		if(timerTop.Tick(g.deltaTime))
		{
			TopPowerUpSifirla();
		}
		if(timerDunya.Tick(g.deltaTime))
		{
			DunyaPowerUplariSifirla();
		}
	}
	
	public void PowerUplariSifirla()
	{
		// Hides every icon before the per-slot resets, which hide their own icons again.
		for(Nesne hediye : hediyeUI){
			hediye.aktif = false;
		}
		
		SopaPowerUpSifirla();
		TopPowerUpSifirla();
		DunyaPowerUplariSifirla();
	}
	
	public void TopPowerUpSifirla()
	{
		hediyeUI[topUI].aktif = false;
		topGuc = GUC_YOK;
		g.top.topState = Enums.TopState.TOPSTATE_NORMAL;
		// Lets the current trail effect finish rather than cutting it off, then switches to
		// parcaciklar[0]; this is skipped entirely when tails are off.
		if (g.ayarlar.drawBallTail){
			g.effectAktif.allowCompletion();
			g.effectAktif = g.parcaciklar[0].effect;
			g.effectAktif.start();
		}
		timerTop.Stop();
	}
	
	public void SopaPowerUpSifirla()
	{
		hediyeUI[sopaUI].aktif = false;
		sopaGuc = GUC_YOK;
		g.sopa.EtkileriSifirla();
		g.sopa.ResetGlowColor();
		timerSopa.Stop();
	}
	
	public void DunyaPowerUplariSifirla()
	{
		hediyeUI[dunyaUI].aktif = false;
		dunyaGuc = GUC_YOK;
		timerDunya.Stop();
	}
	
	public void HediyeAlindi(Enums.NesneTipi hediyeTipi)
	{
		sonAlinanHediyeTipi = hediyeTipi;
		switch(hediyeTipi)
		{	
			case HEDIYE_TOP_DURDURULAMAZ:
				TopDurdurulamaz();
				break;
			case HEDIYE_SOPA_KISALTICI:
				SopaKisaltici();
				break;
			case HEDIYE_SOPA_UZATICI:
				SopaUzatici();
				break;
			case HEDIYE_SOPA_YAPISKAN:
				SopaYapiskan();
				break;
			case HEDIYE_NAMLULU_TOP:
				TopNamlulu();
				break;
			case HEDIYE_CERCEVE_ALT:
				CerceveAltKapali();
				break;
			case HEDIYE_SOPA_LAZER:
				SopaLazer();
				break;
			default:
				break;
		}
	}
	
	public void TopDurdurulamaz() {		
		// No top power active: start fresh with the trail from parcaciklar[1].
		if(topGuc == GUC_YOK) {
			timerTop.Start(TOP_DURDURULAMAZ_SURE, true);
			g.top.topState = Enums.TopState.TOPSTATE_DURDURULAMAZ;
			topGuc = TOP_DURDURULAMAZ;
			if (g.ayarlar.drawBallTail){
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[1].effect;
				g.effectAktif.start();
			}	
		}
		else if(topGuc == TOP_DURDURULAMAZ) {
			timerTop.AddTime(TOP_DURDURULAMAZ_SURE);
			if(timerTop.kalanSure > MAX_SURE) timerTop.kalanSure = MAX_SURE;
		}
		else {
			// A different top power is active: TopPowerUpSifirla clears its state and timer (and
			// switches the trail to parcaciklar[0]) before this one takes over.
			TopPowerUpSifirla();
			timerTop.Start(TOP_DURDURULAMAZ_SURE, true);
			g.top.topState = Enums.TopState.TOPSTATE_DURDURULAMAZ;
			topGuc = TOP_DURDURULAMAZ;
			if (g.ayarlar.drawBallTail){
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[1].effect;
				g.effectAktif.start();
			}
		}
		// The icon is refreshed in all three branches.
		hediyeUI[topUI].PooldanHediye(Enums.NesneTipi.HEDIYE_TOP_DURDURULAMAZ,null);
	}
	
	public void TopNamlulu() {
		if(topGuc == GUC_YOK) {
			timerTop.Start(TOP_NAMLULU_SURE, true);
			g.top.topState = Enums.TopState.TOPSTATE_NAMLULU;
			topGuc = TOP_NAMLULU;
			if (g.ayarlar.drawBallTail){
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[2].effect;
				g.effectAktif.start();
			}	
		}
		else if(topGuc == TOP_NAMLULU) {
			timerTop.AddTime(TOP_NAMLULU_SURE);
			if(timerTop.kalanSure > MAX_SURE) timerTop.kalanSure = MAX_SURE;
		}
		else {
			TopPowerUpSifirla();
			timerTop.Start(TOP_NAMLULU_SURE, true);
			g.top.topState = Enums.TopState.TOPSTATE_NAMLULU;
			topGuc = TOP_NAMLULU;
			if (g.ayarlar.drawBallTail){
				g.effectAktif.allowCompletion();
				g.effectAktif = g.parcaciklar[2].effect;
				g.effectAktif.start();
			}
		}	
		hediyeUI[topUI].PooldanHediye(Enums.NesneTipi.HEDIYE_NAMLULU_TOP,null);
	}
	
	public void SopaLazer() {
		if(sopaGuc == GUC_YOK) {
			timerSopa.Start(SOPA_LAZER_SURE, true);
			g.sopa.LazerVar(true);
			sopaGuc = SOPA_LAZER;
		}
		else if(sopaGuc == SOPA_LAZER) {
			timerSopa.AddTime(SOPA_LAZER_SURE);
			if(timerSopa.kalanSure > MAX_SURE) timerSopa.kalanSure = MAX_SURE;
		}
		else {
			SopaPowerUpSifirla();
			timerSopa.Start(SOPA_LAZER_SURE, true);
			g.sopa.LazerVar(true);
			sopaGuc = SOPA_LAZER;
		}
		hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_LAZER,null);
		// The glow is set after the branches, so the ResetGlowColor inside SopaPowerUpSifirla in
		// the last branch cannot undo it.
		g.sopa.ChangeGlowColor(0.3f, 0.3f, 1.0f);
	}
	
	public void SopaYapiskan() {
		if(sopaGuc == GUC_YOK) {
			timerSopa.Start(SOPA_YAPISKAN_SURE, true);
			g.sopa.Yapiskanlik(true);
			sopaGuc = SOPA_YAPISKAN;
		}
		else if(sopaGuc == SOPA_YAPISKAN) {
			timerSopa.AddTime(SOPA_YAPISKAN_SURE);
			if(timerSopa.kalanSure > MAX_SURE) timerSopa.kalanSure = MAX_SURE;
		}
		else {
			SopaPowerUpSifirla();
			timerSopa.Start(SOPA_YAPISKAN_SURE, true);
			g.sopa.Yapiskanlik(true);
			sopaGuc = SOPA_YAPISKAN;
		}
		hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_YAPISKAN,null);
		g.sopa.ChangeGlowColor(0.2f, 1.0f, 0.2f);
	}
	
	// Paddle widths: 58 short, 85 normal, 107 long
	public void SopaUzatici() {
		// The width is read before the reset, so the branch depends on the width at pickup. No
		// timer is started, so the size change has no countdown, and the reset has already stopped
		// any sopa timer. A width matching none of the three constants leaves the slot reset with
		// no change.
		int tmpSopaGenislik = g.sopa.genislik;
		SopaPowerUpSifirla();
		// Short goes back to normal, which counts as no power, so the icon is hidden.
		if(tmpSopaGenislik == g.sopa.KISA) {
			g.sopa.GenisligiDegistir(g.sopa.NORMAL);
			sopaGuc = GUC_YOK;
			hediyeUI[sopaUI].aktif = false;
		}
		else if(tmpSopaGenislik == g.sopa.NORMAL) {
			g.sopa.GenisligiDegistir(g.sopa.UZUN);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_UZATICI,null);
		}
		else if(tmpSopaGenislik == g.sopa.UZUN) {
			g.sopa.GenisligiDegistir(g.sopa.UZUN);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_UZATICI,null);
		}
	}
	
	public void SopaKisaltici() {
		// Mirror of SopaUzatici: long to normal clears the slot, normal to short and short to
		// short keep the icon.
		int tmpSopaGenislik = g.sopa.genislik;
		SopaPowerUpSifirla();
		if(tmpSopaGenislik == g.sopa.UZUN) {
			g.sopa.GenisligiDegistir(g.sopa.NORMAL);
			sopaGuc = GUC_YOK;
			hediyeUI[sopaUI].aktif = false;
		}
		else if(tmpSopaGenislik == g.sopa.NORMAL) {
			g.sopa.GenisligiDegistir(g.sopa.KISA);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_KISALTICI,null);
		}
		else if(tmpSopaGenislik == g.sopa.KISA) {
			g.sopa.GenisligiDegistir(g.sopa.KISA);
			sopaGuc = SOPA_FARKLI_BOYUTTA;
			hediyeUI[sopaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_SOPA_KISALTICI,null);
		}
	}
	
	/**
	 * Same start, stack or replace pattern as the top and sopa powers, but nothing outside this
	 * tracker is changed here.
	 */
	public void CerceveAltKapali() {
		if(dunyaGuc == GUC_YOK) {
			timerDunya.Start(CERCEVE_ALT_KAPALI_SURE, true);
			dunyaGuc = CERCEVE_ALT_KAPALI;
		}
		else if(dunyaGuc == CERCEVE_ALT_KAPALI) {
			timerDunya.AddTime(CERCEVE_ALT_KAPALI_SURE);
			if(timerDunya.kalanSure > MAX_SURE) timerDunya.kalanSure = MAX_SURE;
		}
		else {
			DunyaPowerUplariSifirla();
			timerDunya.Start(CERCEVE_ALT_KAPALI_SURE, true);
			dunyaGuc = CERCEVE_ALT_KAPALI;
		}	
		hediyeUI[dunyaUI].PooldanHediye(Enums.NesneTipi.HEDIYE_CERCEVE_ALT,null);
	}
	
	public void RastgeleHediyeOlustur(Nesne tugla)
	{
		// nextInt(100) yields 0 to 99, so with 7 the check passes for 0 to 6: a 7 in 100 chance (5
		// in EXTREME_CHALLENGE).
		if(g.rastgele.nextInt(100) < (g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE ? hediyeDusmeIhtimaliExtremeChallenge : hediyeDusmeIhtimaliRegular)){
			// Only the first inactive pool object is used. If all are active, no gift drops even
			// though the roll passed.
			for(Nesne hediye : g.hediyeler) {
				if(!hediye.aktif) {
					Enums.NesneTipi hediyeTipi = olasiHediyeler[g.rastgele.nextInt(olasiHediyeler.length)];
					hediye.PooldanHediye(hediyeTipi, tugla);		
					break;
				}
			}
		}
	}
	
	/**
	 * tip indexes olasiHediyeler, for example 2 gives HEDIYE_SOPA_KISALTICI. It is read only once
	 * a free slot is found, so an out-of-range tip throws only in that case.
	 */
	public void HediyeOlustur(float x, float y, int tip)
	{
		for(int i = 0; i < g.hediyeler.length; i++) {
			if(!g.hediyeler[i].aktif) {	
				Enums.NesneTipi hediyeTipi = olasiHediyeler[tip];
				g.hediyeler[i].PooldanHediye(hediyeTipi, null);						
				// The position is set after PooldanHediye, which gets no brick here, so x and y
				// override any position it sets.
				g.hediyeler[i].x = x;
				g.hediyeler[i].y = y;
				break;
			}
		}
	}
	
	public void UICiz(){
        if(g.oyunTipi == Enums.OyunTipi.BENCHMARK || g.oyunTipi == Enums.OyunTipi.WALLPAPER) return; 
				
		for(Nesne hediye : hediyeUI){
			if(hediye.aktif) {
				// The glow is drawn 4 left and 5 below the icon with its current alpha. The batch
				// colour is then set back to white so later draws are not tinted.
				if (hediye.glow.glowTipi != Enums.NesneTipi.GLOW_NONE){
					hediye.glow.AlphaDegistir();
					g.batch.setColor(1.0f, 1.0f, 1.0f, hediye.glow.alpha);
					g.batch.draw(hediye.texture, hediye.x - 4, hediye.y - 5, hediye.glow.srcX, hediye.glow.srcY, hediye.glow.srcGen, hediye.glow.srcYuk);
					g.batch.setColor(Color.WHITE);
				}
				
				// Animated icons pick a frame: source x is ilkFrameX plus siradaki times genislik,
				// for example frame 2 at width 20 reads ilkFrameX+40. While paused they fall
				// through and draw the first frame.
				if(hediye.frameAdet > 1 && !g.paused)
				{
					hediye.FrameIlerlet(false,0.4f);
					g.batch.draw(hediye.texture, hediye.x, hediye.y, hediye.ilkFrameX + (int)hediye.siradaki*(int)hediye.genislik, hediye.ilkFrameY,(int)hediye.genislik,(int)hediye.yukseklik); 
				}
				else
				{		
					// Size-change icons are nudged 4 left and 3 up to line up with the others.
					if(hediye.tip == Enums.NesneTipi.HEDIYE_SOPA_UZATICI){
						g.batch.draw(hediye.texture, hediye.x - 4, hediye.y + 3, hediye.ilkFrameX, hediye.ilkFrameY,(int)hediye.genislik,(int)hediye.yukseklik); 
					}
					else if(hediye.tip == Enums.NesneTipi.HEDIYE_SOPA_KISALTICI){
						g.batch.draw(hediye.texture, hediye.x - 4, hediye.y + 3, hediye.ilkFrameX, hediye.ilkFrameY,(int)hediye.genislik,(int)hediye.yukseklik); 
					}
					else{
						g.batch.draw(hediye.texture, hediye.x, hediye.y, hediye.ilkFrameX, hediye.ilkFrameY,(int)hediye.genislik,(int)hediye.yukseklik);					
					}
				}
			}
		}
		
		// Cikar receives the gap between the displayed number and the remaining time, truncated to
		// int; for example, sayi 10 and kalanSure 7.6 pass 2. The text is only drawn while time
		// remains.
		kalanSureUI[topUI].Cikar((int) (kalanSureUI[topUI].sayi - timerTop.kalanSure));
		if(timerTop.kalanSure > 0) g.yazici.Yaz(kalanSureUI[topUI], 0.8f, false);
		kalanSureUI[sopaUI].Cikar((int) (kalanSureUI[sopaUI].sayi - timerSopa.kalanSure));
		if(timerSopa.kalanSure > 0) g.yazici.Yaz(kalanSureUI[sopaUI], 0.8f, false);
		kalanSureUI[dunyaUI].Cikar((int) (kalanSureUI[dunyaUI].sayi - timerDunya.kalanSure));
		if(timerDunya.kalanSure > 0) g.yazici.Yaz(kalanSureUI[dunyaUI], 0.8f, false);
	}
}
