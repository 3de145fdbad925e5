/*
 * Runs one play session's per-frame logic and drawing, and handles losing the ball, winning,
 * losing and the score. Guncelle advances g.pw, g.sopa and g.mermiYonetici and then checks for the
 * end of the game by g.oyunTipi. EkraniCiz draws every layer back to front in one batch pass. When
 * the ball falls with spares left, topResetleniyor starts a one-second animation of a spare ball
 * icon; input stays off and the normal balls are hidden until its timer ends. Winning or losing
 * sets g.paused together with gameWon or gameLost, and PopUpMenuCiz reads these to choose its
 * buttons and text.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.caltaro.Enums.GameState;
import com.caltaro.Enums.GecisTipi;
import com.caltaro.Enums.OyunTipi;

public class OyunYonetici {
	Game g;
	
	boolean topResetleniyor = false;
	float topResetSuresi = 1f;
	float topResetZamanlayici, yedekTopX, yedekTopY, yedekTopScale;
	boolean oyunuKaybettinEkrani = false;
	float gitX = 0, gitY = 0;
	boolean gameWon = false;
	boolean gameLost = false;
	boolean facebookCiz = false;
	
	public OyunYonetici(Game g)
	{
		this.g = g;
	}
	
	public void Guncelle()
	{
		g.pw.ZamanlayicilariIslet();
		g.sopa.PeriyodikIslemler();
		g.mermiYonetici.PeriyodikIslemler();
		
		OyunBitisKontrolu();
	}
	
	public void EkraniCiz()
	{
	 	// The camera is updated before its matrix is handed to the batch, so the frame uses the
	 	// current view.
	 	Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		g.camera.update();
		g.batch.setProjectionMatrix(g.camera.combined);
		g.batch.begin();
		g.ec.ArkaplaniCiz();
		if(g.oyunTipi != OyunTipi.BENCHMARK && g.oyunTipi != OyunTipi.WALLPAPER)
			g.btnPauseResume.Ciz();
		g.sopa.Ciz();
		g.ec.CerceveCiz();
		g.ec.UI();
		g.ec.TuglalariCiz();
		g.ec.TuglaKirilmaAnimasyonlariniCiz();
		g.ec.LazerleriCiz();
		g.ec.KuyrukEfektiniCiz();
		g.ec.HediyeleriCiz();
		g.ec.MermileriCiz();
		g.pw.UICiz();
		// While a reset runs, the reset animation replaces the aiming arrow and the balls.
		if(!topResetleniyor)
		{
			g.ec.AtisAcisiOkunuCiz();
			g.ec.ToplariCiz();
		}
		else
			TopResetlenmeAnimasyonu();
		g.ec.YazilariYaz();
		g.ec.TakeOffCiz();
		g.balonlar.Ciz();
		if(g.testModu)
			g.ec.TestBilgileri();
		g.ec.TuglaPatlamalariniCiz();
		g.ec.PatlamaEfektleriniCiz();
		
		if(g.oyunTipi == OyunTipi.BENCHMARK)
			g.benchmarkManager.Draw();
		
		g.toastManager.ProcessAndDrawToasts();
		// The pop-up comes after the toasts so it covers them; only the touch prompt and the
		// wallpaper shade are drawn above it.
		if(g.paused)
			PopUpMenuCiz();
		
		if(g.touchToContinue)
		{
			g.batch.setColor(0, 0, 0, 0.5f);
			// A 4 by 4 texel region is stretched into a translucent dark band, and two strips go
			// under the text. The font scale is saved and restored so the 0.7 scale does not leak
			// into other text.
			g.batch.draw(g.txtButonPaketi, g.cLeft-400, g.cBottom+428, 1000, 100, 1007, 654, 4, 4, false, false);
			g.batch.setColor(1, 1, 1, 1);
			g.batch.draw(g.txtButonPaketi, g.cLeft-175, g.cBottom+480, 830, 94, 1, 929, 830, 94, false, false);
			g.batch.draw(g.txtButonPaketi, g.cLeft-175, g.cBottom+392, 830, 94, 1, 929, 830, 94, false, false);
			
			g.batch.setColor(Color.WHITE);
			
			float prev = g.fontHieroVerdana.getScaleX(); 
			g.fontHieroVerdana.getData().setScale(0.7f);
			g.fontHieroVerdana.draw(g.batch, "Touch the screen to continue", g.cLeft+41, g.cBottom+500);
			g.fontHieroVerdana.getData().setScale(prev);
		}
		
		// The threshold skips the draw when the shade is effectively transparent.
		if(g.isWallpaper && g.liveWallpaperShade > 0.0001f)
		{
			g.batch.setColor(1, 1, 1, g.liveWallpaperShade);
			g.batch.draw(g.txtPaket1, g.cLeft-600, g.cBottom-300, 1680, 1400, 960, 192, 64, 64, false, false);
			g.batch.setColor(Color.WHITE);
		}
		
		g.batch.end();
	}
	
	public void PopUpMenuCiz() {
		// A 70% opaque cover, then one of three layouts: won shows return-to-menu with text 2;
		// lost shows retry and quit with text 1, plus a score button in EXTREME_CHALLENGE once
		// facebookCiz is set; otherwise it is a plain pause with continue, quit and text 0.
		g.batch.setColor(1, 1, 1, 0.7f);
		g.batch.draw(g.txtPaket1, g.yenix0-200, g.yeniy0-200, 880, 1200, 960, 192, 64, 64, false, false);
		g.batch.setColor(Color.WHITE);
		
		if(gameWon)
		{
			g.btnReturnToMenu.Ciz();
			g.yazici.Yaz(g.yazilarPopUpMenu.get(2));
		}
		else if(gameLost)
		{
			g.btnRetryLevel.Ciz();
			g.btnQuitToMenu.Ciz();
			if(g.oyunTipi == OyunTipi.EXTREME_CHALLENGE)
				if(facebookCiz)
					g.btnFacebookScore.Ciz();
			g.yazici.Yaz(g.yazilarPopUpMenu.get(1));
		}
		else
		{
			g.btnContinue.Ciz();
			g.btnQuitToMenu.Ciz();
			g.yazici.Yaz(g.yazilarPopUpMenu.get(0));
		}
	}

	public void OyunBitisKontrolu() {
		switch (g.oyunTipi) {
		case KLASIK:
			if(g.bolumdekiTuglaAdeti == 0)
			{
				g.achi.BitirilenBolumSayisiniArttirVeKaydet();
				
				if(g.bolumNo < g.toplamBolumAdeti)
					g.gecis.GecisOlustur(GecisTipi.NEXT_LEVEL, 8.5f, null);
				else if(!g.paused)
				{
					// The stored progress for the active pack defaults to 1 and only grows; for
					// example, finishing level 30 with 12 stored writes 31.
					int buffer = g.kayitDosyasi.getInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi], 1);
					if(buffer < g.bolumNo+1)
					{
						g.kayitDosyasi.putInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi], g.bolumNo+1);
						g.kayitDosyasi.flush();
					}
					
					// Setting g.paused makes the !g.paused guard above skip this block on later
					// frames.
					g.paused = true;
					gameWon = true;
					g.gameState = GameState.PAUSED;
					
					// Only LEVELPACK1 updates stars and rebuilds the level grid.
					if(g.by.aktifBolumPaketi == g.s.LEVELPACK1)
					{
						g.yt.YildizSayisiniGuncelle(g.bolumNo);
						g.mf.GridBolumSeciciyiDuzenle(g.by.aktifBolumPaketi);
					}
					
				}
			}
			break;
			
		case LEVEL_OF_THE_WEEK:
			if(g.bolumdekiTuglaAdeti == 0)
			{
				g.achi.BitirilenBolumSayisiniArttirVeKaydet();
				
				if(!g.paused)
				{
					g.paused = true;
					gameWon = true;
					g.gameState = GameState.PAUSED;
				}
			}
			break;
			
		// EXTREME_CHALLENGE, WALLPAPER and BENCHMARK all hand their end check to
		// g.xt.PeriyodikIslemler.
		case EXTREME_CHALLENGE:
			g.xt.PeriyodikIslemler();
			break;
			
		case WALLPAPER:
		case BENCHMARK:
			g.xt.PeriyodikIslemler();
			break;
			
		}
		
	}
	
	public void KuyrukInterpolasyon()
	{
	}

	/**
	 * Launches only while input is enabled. The speed starts at 60 straight up and is scaled to
	 * 300, 450 or 600 for difficulty 1, 2 or 3 (any other value keeps 60). It is then rotated by
	 * atisAcisi in degrees and copied into the ball.
	 */
	public void TakeOff()
	{
		if(g.enableInput)
		{
			g.topHareketli = true;
			
			g.ck.hiz.x = 0;
			g.ck.hiz.y = 60f;
			
			switch(g.ayarlar.zorlukSeviyesi)
			{
			case 1: g.ck.hiz.y *= 5f; break;
			case 2: g.ck.hiz.y *= 7.5f; break;
			case 3: g.ck.hiz.y *= 10f; break;
			}
			
			g.ck.hiz.rotate(g.atisAcisi);
			
			if(g.ayarlar.particleEffects > 0)
			{
				// The launch effect starts 9 units right of the ball's x.
				g.takeOff.effect.setPosition(g.top.x + 9, g.top.y);
				g.takeOff.effect.start();
			}
			
			g.top.hiz.x = g.ck.hiz.x;
			g.top.hiz.y = g.ck.hiz.y;
			
			if(g.effectAktif != null)
				g.effectAktif.start();
		}
	}

	/**
	 * The spare icon starts in slot yedekHak-1 of a row spaced 36 apart; with 3 spares, x is
	 * cLeft+82. Input is turned off until TopResetlenmeAnimasyonu ends the reset.
	 */
	public void TopAsagiDustu() {
		
		g.achi.BallsLostArttirVeKaydet();
		
		if(g.yedekHak > 0)
		{
			yedekTopX = g.cLeft+10 + (g.yedekHak-1)*36;
			yedekTopY = g.cTop+28;
			yedekTopScale = 1f;
			
			g.enableInput = false;
			TopuResetle();
			
			// Benchmark Modunda Toplar Hic Bitmiyor
			if(g.oyunTipi != OyunTipi.BENCHMARK && g.oyunTipi != OyunTipi.WALLPAPER)
				g.yedekHak--;
			
			topResetleniyor = true;
			topResetZamanlayici = topResetSuresi;
			KuyruguResetle();
			PowerUplariResetle();
		}
		else if(!oyunuKaybettinEkrani) // Yedek hak kalmadi.
		{
			// The flag latches, so loss handling runs only once even if this is called again.
			oyunuKaybettinEkrani = true;
			OyunuKaybettin();
		}
	}

	public void OyunuKaybettin() {
		g.paused = true;
		g.gameState = GameState.PAUSED;
		gameLost = true;
		if(g.oyunTipi == OyunTipi.KLASIK)
		{
		}
		else if(g.oyunTipi == OyunTipi.EXTREME_CHALLENGE)
		{
			facebookCiz = true;
		}
	}
	
	public void OyunuKazandin()
	{
		
	}

	/**
	 * The ball image fades in (alpha 1-timer) as the frame image fades out. The icon falls 600
	 * units/s and grows 2.5/s during the first half second, to about 2.25, then shrinks but not
	 * below zero. X drifts by (250 - yedekHak*35 - 29*scale) per second, and input comes back once
	 * the timer drops below zero.
	 */
	public void TopResetlenmeAnimasyonu() {
		g.batch.setColor(1, 1, 1, 1-topResetZamanlayici);
		g.batch.draw(g.top.texture, yedekTopX, yedekTopY, 29*yedekTopScale, 29*yedekTopScale, g.top.ilkFrameX+((int)g.top.siradaki)*((int)g.top.genislik), g.top.ilkFrameY, (int)g.top.genislik, (int)g.top.yukseklik, false, false);
		
		g.batch.setColor(1, 1, 1, topResetZamanlayici);
		g.batch.draw(g.txtCerceve, yedekTopX, yedekTopY, 29*yedekTopScale, 29*yedekTopScale,
				406, 40, 29, 29, false, false);
		
		g.batch.setColor(Color.WHITE);
		
		yedekTopY -= 600 * g.deltaTime;
		
		if(topResetZamanlayici > topResetSuresi/2f)
			yedekTopScale += 2.5f * g.deltaTime;
		else if(yedekTopScale - 2.5f * g.deltaTime > 0)
			yedekTopScale -= 2.5f * g.deltaTime;
		
		yedekTopX += (250 - g.yedekHak*35 - 29*yedekTopScale) * g.deltaTime;
		
		topResetZamanlayici -= g.deltaTime;
		
		if(topResetZamanlayici < 0)
		{
			topResetleniyor = false;
			g.enableInput = true;
		}
	}
	
	public void TopuResetle()
	{
		g.sopa.EtkileriSifirla();
		
		g.cerceve.PozisyonuResetle();
		g.cerceve.sol.FrameHitAlpha();
		g.cerceve.sag.FrameHitAlpha();
		g.cerceve.ust.FrameHitAlpha();
		g.top.hiz.x = 0;
		g.top.hiz.y = 0;
		g.topHareketli = false;
		// The paddle is reset before the ball is placed, so the ball centres on the new position
		// and sits 1 unit above it.
		g.sopa.ResetPosition();
		g.top.x = g.sopa.x + g.sopa.genislik * 0.5f - g.top.yaricap;
		g.top.y = g.sopa.y + g.sopa.yukseklik + 1f;
	}
	
	/**
	 * Each running effect is moved off screen, allowed to finish, and advanced by up to five 0.2 s
	 * steps so that any particles still alive clear quickly.
	 */
	public void KuyruguResetle() {
		for(int i = 0; i < g.parcaciklar.length; i++)
			if(g.parcaciklar[i] != null && !g.parcaciklar[i].effect.isComplete())
			{
				g.parcaciklar[i].effect.setPosition(-1000, -1000);
				g.parcaciklar[i].effect.allowCompletion();
				for(int j = 0; j < 5; j++)
					if(!g.parcaciklar[i].effect.isComplete())
						g.parcaciklar[i].effect.update(0.2f);
			}
	}
	
	public void PowerUplariResetle()
	{
		g.pw.PowerUplariSifirla();
	}
	
	public void HediyeleriResetle()
	{
		for (Nesne hediye : g.hediyeler)
			hediye.aktif = false;
	}
	
	public void LazerleriResetle()
	{
		for (Lazer lazer : g.lazerler)
			lazer.aktif = false;
	}
	
	public int PuaniOku()
	{
		// The score is the number held by the first game-screen text.
		return g.yazilarOyunEkrani.get(0).sayi;
	}
	
	public void PuaniSifirla()
	{
		// Subtracting the current value brings the score to zero, and the validator goes back to
		// its default offset.
		g.yazilarOyunEkrani.get(0).Cikar(g.yazilarOyunEkrani.get(0).sayi);
		g.puanValidatoru = g.puanValidatoruDefaultOffset;
	}
	
	public void PuaniArttir(int ekPuan)
	{
		g.yazilarOyunEkrani.get(0).Ekle(ekPuan);
		// The validator grows by 13 per point, so after PuaniSifirla and 100 added points it
		// equals the offset plus 1300.
		g.puanValidatoru += ekPuan * 13;
	}

	public boolean YedekHakArttirmayiDene() {
		if(g.oyunTipi == OyunTipi.KLASIK)
		{
			// This is true every third level counted from the starting level: for example,
			// starting at 1, it is true when bolumNo is 3, 6, and so on.
			return (g.bolumNo+1-g.oyunaBaslananBolum) % 3 == 0;
		}
		else
			return false;
	}

}
