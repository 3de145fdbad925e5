package com.caltaro;

import com.badlogic.gdx.graphics.Color;

/// <summary> Sopa nesnesi </summary>
public class Sopa {

	/**
	 * KISA, NORMAL and UZUN are the only widths Ciz can draw; any other width draws no paddle
	 * body.
	 */
	public final int KISA = 58;
	public final int NORMAL = 85;
	public final int UZUN = 107;
	
	public int genislik = NORMAL; // Genişlik
	public int yukseklik = 14;
	public float x, y;
	
	private float glowAlpha = 0.2f;
	private float targetAlpha = 0.2f;
	private float alphaNormalizationMultiplier = 1.5f;
	
	private float defaultGlowRed = 1.0f;
	private float defaultGlowGreen = 0.0f;
	private float defaultGlowBlue = 0.0f;
	
	private float glowRed = defaultGlowRed;
	private float glowGreen = defaultGlowGreen;
	private float glowBlue = defaultGlowBlue;
	
	boolean yapiskan = true;
	float topYapiskanOffset = 0;
	
	/// <summary> Lazer ateşleme periyodu </summary>
	float atesPeriyodu = .5f;
	float sonrakiAtes = atesPeriyodu;
	
	boolean lazerAktif = false;
	
	int aktiveEdilenLazerSayisi = 0;
	
	Game g;

	public Sopa(Game g,final int x,final int y) {
		this.g = g;
		this.x = x;
		this.y = y;
		// sopaTepe is the paddle's top edge, kept in sync here and in ResetPosition.
		g.ck.sopaTepe = yukseklik + y;
	}

	/// <summary> Sopayı çiz </summary>
	public void Ciz(){

		// Each width picks its own texture region; the glow region is drawn 5 units left and below
		// and is wider than the paddle so it frames it.
		if (genislik == NORMAL) // 85
		{
			if (g.ayarlar.drawGlowEffects){
				g.batch.setColor(glowRed,glowGreen,glowBlue,glowAlpha);
				g.batch.draw(g.txtPaket1,x - 5,y - 5,929,62,94,24); // Parlama efekti
				// The batch tint must go back to white or the paddle body would be drawn in the
				// glow colour.
				g.batch.setColor(Color.WHITE);
			}
			
			g.batch.draw(g.txtPaket1,x,y,2,23,genislik,yukseklik);
			
		}
		else if (genislik == UZUN)
		{
			if (g.ayarlar.drawGlowEffects){
				g.batch.setColor(glowRed,glowGreen,glowBlue,glowAlpha);
				g.batch.draw(g.txtPaket1,x - 5,y - 5,847,35,116,24); // Parlama efekti
				g.batch.setColor(Color.WHITE);
			}
			
			g.batch.draw(g.txtPaket1,x,y,149,23,genislik,yukseklik);
			
		}
		else if (genislik == KISA)
		{
			if (g.ayarlar.drawGlowEffects){
				g.batch.setColor(glowRed,glowGreen,glowBlue,glowAlpha);
				g.batch.draw(g.txtPaket1,x - 5,y - 5,858,62,68,24); // Parlama efekti
				g.batch.setColor(Color.WHITE);
			}
			
			g.batch.draw(g.txtPaket1,x,y,89,23,genislik,yukseklik);
			
		}
		
		if (lazerAktif)
		{
			g.batch.draw(g.txtPaket1,x + 10,y + 10,966,38,14,16);
			// The two laser cannons sit at fixed offsets 10 and 60 from x, regardless of the
			// current width.
			g.batch.draw(g.txtPaket1,x + 60,y + 10,966,38,14,16);
		}
		
	}
	
	/// <summary> Sopa glow rengini değiştir </summary>
	public void ChangeGlowColor(float r,float g,float b)
	{
		this.glowRed = r;
		this.glowGreen = g;
		this.glowBlue = b;
	}
	
	public void ResetGlowColor(){
		glowRed = defaultGlowRed;
		glowGreen = defaultGlowGreen;
		glowBlue = defaultGlowBlue;
	}
	
	/// <summary> Sopanın yanma darbesi </summary>
	/// <param name="glowAlpha">Alfa değeri</param>
	public void GlowPulse(float glowAlpha)
	{
		this.glowAlpha = glowAlpha;
	}
	
	/// <summary> Alfa değeri dengelemesi </summary>
	private void NormalizeGlowAlpha()
	{
		
		// While the ball is still stuck to a sticky paddle the glow is held so the sticky effect
		// stays visible.
		if (!yapiskan || g.topHareketli){ // Yapışkanlık efektini o esnada görmek için, top sopaya kenetli olan bir ilk halde bu işlem atlanır
			// Glow efekti geri dönüşüm
			if (Math.abs(glowAlpha-targetAlpha) < g.deltaTime * alphaNormalizationMultiplier) glowAlpha = targetAlpha; // İyi noktalamış
			else if (glowAlpha > targetAlpha) glowAlpha -= g.deltaTime * alphaNormalizationMultiplier;
			else if (glowAlpha < targetAlpha) glowAlpha += g.deltaTime * alphaNormalizationMultiplier;
		}
		
	}
	
	/// <summary> Periyodik sopa işlemleri </summary>
	public void PeriyodikIslemler()
	{
		NormalizeGlowAlpha();
		
		if (lazerAktif)
		{
			sonrakiAtes -= g.deltaTime;
			
			// The timer restarts at the full period after firing, so any overshoot past zero is
			// not carried over.
			if (sonrakiAtes < 0) 
			{
				// Ateş et
				AtesEt();
				// Periyodu sıfırla
				sonrakiAtes = atesPeriyodu;
			}
			
		}
		
		// In benchmark and wallpaper modes the paddle centres itself under the ball and launches
		// it automatically.
		if (g.oyunTipi == Enums.OyunTipi.BENCHMARK || g.oyunTipi == Enums.OyunTipi.WALLPAPER)
		{
			x = g.top.x - genislik / 2;
			
			if (!g.topHareketli) g.oyun.TakeOff();
			
		}
		
	}
	
	/// <summary> Lazer sesi çal, göz kırp ve havaya lazer at (en fazla 2 lazer aktive edilir)</summary>
	private void AtesEt()
	{
		if (g.ayarlar.playSoundFX)
			g.sndLaserFire.play();
		
		// Only idle lasers are taken from the pool; at most two fire per shot and only the first
		// is passed true. Fewer fire if the pool has fewer idle ones.
		aktiveEdilenLazerSayisi = 0;
		for(Lazer lazer : g.lazerler)
		{
			if (!lazer.aktif) // Boşta olan lazer nesnesi
			{
				if (aktiveEdilenLazerSayisi == 0) lazer.PooldanAktiveEt(true);
				else lazer.PooldanAktiveEt(false);
				
				aktiveEdilenLazerSayisi++;
				
				if (aktiveEdilenLazerSayisi == 2) break;
			}
		}
		
		// A fired shot brightens the glow, which NormalizeGlowAlpha then fades back to 0.2.
		GlowPulse(0.80f);
	}
	
	
	
	/// <summary> Genişliği değiştir </summary>
	public void GenisligiDegistir(final int yeniGenislik)
	{
		// Shifting x by half the width change keeps the paddle centred, e.g. 85 to 107 moves x
		// left by 11.
		x += (genislik - yeniGenislik) / 2;
		genislik = yeniGenislik;
	}
	
	/// <summary> Yapışkanlık özelliğini ayarla </summary>
	/// <param name="yapiskan">True yada false</param>
	public void Yapiskanlik(boolean yapiskan)
	{
		this.yapiskan = yapiskan;
	}
	
	/// <summary> Lazer özelliğini ayarla </summary>
	/// <param name="lazerAktif">True yada false</param>
	public void LazerVar(boolean lazerAktif)
	{
		this.lazerAktif = lazerAktif;
		// Resetting the timer makes the first shot come a full period after enabling.
		this.sonrakiAtes = atesPeriyodu;
	}
	
	/// <summary> Tüm maddeyle ilgili etki ve parametreleri sıfırla </summary>
	public void EtkileriSifirla()
	{
		yapiskan = false;
		lazerAktif = false;
		// Returns to NORMAL width while keeping the centre, same as GenisligiDegistir.
		x += (genislik - NORMAL) / 2; 
		genislik = NORMAL;
		
		topYapiskanOffset = 0;
	}
	
	
	/// <summary> Sopa konumunu sıfırlar (Top kesiğe düştikten sonra sopayı başlangıç pozisyonu yap) </summary>
	public void ResetPosition()
	{
		// Writes g.sopa rather than this, so it only moves this paddle when it is g.sopa.
		g.sopa.x = g.yenix0 + g.iGen / 2 - 42; // Sopayı ekranın ortasına getir
		g.sopa.y = g.cBottom + 104; // Sopa yüksekliğin altından 104 kadar yukarıda
		// Uses this.y after the write above, so it matches only when this is g.sopa.
		g.ck.sopaTepe = (int)(y + yukseklik);
	}

}
