package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * One reusable on-screen message owned by a ToastManager; toastType picks text or one of the fixed
 * award layouts.
 */
public class Toast {

	Game g;
	
	/// <summary> Toast sahibi olan yönetici </summary>
	ToastManager manager;
	
	public boolean active = false;
	String text;
	BitmapFont font;
	float x,y;
	float width;
	float scale; // Font boyutu elemanı
	int hAlignment;
	
	float padding = 50.0f;
	
	float timeRemaining; // Görüntülenme süresi çerçeve tabanlı azaltılacak
	float alphaMultiplier = 1.0f; // Toastın kalan süresi 1 den küçük olunca alfa değeri düşürülerek kaybolma efekti sağlanacak.
	
	int toastType = 0; // 0: Default metin

	
	Color fontTint; // Font rengi
	Color backgroundTint; // Arka plan rengi
	
	GlyphLayout textBounds; // Metin sınırları
	
	
	public Toast(Game g,ToastManager manager)
	{
		
		this.g = g;
		this.manager = manager;
		
		fontTint = new Color(1f,1f,1f,1f);
		backgroundTint = new Color(0.1f,0.1f,0.1f,0.8f);
		
	}
	
	
	/// <summary> Metin toastını ayarla </summary>
	/// <param name="text">Metin</param>
	/// <param name="font">Font</param>
	/// <param name="x">X konumu</param>
	/// <param name="y">Y konumu</param>
	/// <param name="width">Genişlik (Wrap limiti gibi)</param>
	/// <param name="scale">Font büyüklüğü</param>
	/// <param name="tint">Font rengi</param>
	/// <param name="hAlignment">Metin hizalama tipi</param>
	public void SetConfiguration(String text,BitmapFont font,int x,int y,int width,float scale,Color tint, Integer hAlignment)
	{

		toastType = 0;
		
		this.text = text;
		// A null font, zero width or null alignment falls back to the manager's defaults; a null
		// tint keeps the previous colour.
		this.font = (font == null) ? manager.defaultBitmapFont : font;
		
		float previousScale = this.font.getScaleX();
		// The font is shared, so its scale is changed only while measuring and restored
		// afterwards.
		this.font.getData().setScale(scale); // Sınırları hesaplamak için ölçeği geçici olarak ayarla
		
		this.x = x;
		this.y = y;
		this.width = (width == 0) ? manager.defaultWidth : width;
		this.scale = scale;
		
		if (tint != null) { this.fontTint.r = tint.r; this.fontTint.g = tint.g; this.fontTint.b = tint.b; this.fontTint.a = tint.a; }
		
		this.hAlignment = (hAlignment == null) ? manager.defaultHAlignment : hAlignment;
		
		// Bounds are measured with the same wrap width as the text is drawn with.
		textBounds = new GlyphLayout(this.font, text, Color.WHITE, this.width, Align.left, true);
		
		this.font.getData().setScale(previousScale); // Ölçeği eski şekline geri döndür
		
	}
	
	
	/// <summary> Toast'ı başka konfigürasyonda oluştur (özel toast tipleri)</summary>
	/// <param name="toastType">Toast tipi</param>
	public void SetConfiguration(int toastType,int x,int y)
	{

		// Only type and position change; text and font settings from an earlier configuration stay
		// as they were.
		this.toastType = toastType;
		
		this.x = x;
		this.y = y;
		
	}
	
	
	
	/// <summary> Görüntüleme </summary>
	/// <param name="timeRemaining">Toastın ekranda kalacağı süre</param>
	public void Show(float timeRemaining)
	{
		// Alpha must be reset, otherwise a toast reused after a fade would start partly
		// transparent.
		alphaMultiplier = 1.0f;
		this.timeRemaining = timeRemaining;
		active = true;
	}
	
	/// <summary> Toast'ı yönet ve çiz </summary>
	public void ProcessAndDraw()
	{
		
		if (active)
		{
			
			if (toastType == 0) DefaultToast();
			else if (toastType == 1) SpareBallAwarded(); // 1: Yedek top ödülü
			else if (toastType == 2) BonusScoreAwarded(); // 2: 5K bonus puan
			
			g.batch.setColor(Color.WHITE); // Batch rengini eski şekline döndür
			
			// Toastın gösterilme saatini ilerlet
			timeRemaining -= g.deltaTime;
			
			// Clamped at zero so the toast turns inactive after the frame in which its time runs
			// out.
			if (timeRemaining <= 0) { timeRemaining = 0; active = false; }
			
		}
		
	}
	
	
	private void DefaultToast()
	{
		float previousScale = font.getScaleX();
		font.getData().setScale(scale); // Toastın ölçeğini uygula
		
		// Metni saydam olarak çiz
		font.setColor(0,0,0,0);
		// The first draw is fully transparent, so it puts nothing visible on screen.
		font.draw(g.batch,text,this.x,this.y,this.width,hAlignment, true);

		// The background is centred in the wrap width and is larger than the text by padding, e.g.
		// width 400, text 200 gives x + 75.
		float backgroundX = this.x + (this.width - (textBounds.width + padding)) / 2.0f;
		float backgroundY = this.y - textBounds.height - padding / 2.0f - 5; // Paddingin yarısı ve 5 birim daha aşağıda
		
		// Toasta fade-out etkisi kazandır
		if (timeRemaining < 1.0f && timeRemaining > 0)
			alphaMultiplier = timeRemaining;
		
		// Yarı saydam arka plan çiz
		g.batch.setColor(backgroundTint.r,backgroundTint.g,backgroundTint.b,backgroundTint.a * alphaMultiplier);
		g.batch.draw(g.txtButonPaketi,backgroundX,backgroundY,textBounds.width + padding,textBounds.height + padding,1007,654,4,4,false,false);
		
		// Batch rengini eski şekline döndür
		g.batch.setColor(Color.WHITE);
		
		// Metni asıl renginde çiz
		font.setColor(fontTint.r,fontTint.g,fontTint.b,fontTint.a * alphaMultiplier);
		font.draw(g.batch,text,this.x,this.y,this.width,hAlignment, true);
		
		font.getData().setScale(previousScale); // Ölçeği eski şekline geri döndür
		
		// Font rengini beyaza döndür
		font.setColor(Color.WHITE);
		// Shared font and batch are returned to white so later draws are not tinted.
		g.batch.setColor(Color.WHITE);
	}
	
	
	private void SpareBallAwarded()
	{
		// Backgrounds start 400 left of cLeft and are 1000 wide so they cover beyond the
		// playfield.
		float backgroundX = g.cLeft - 400;
		
		// Toasta fade-out etkisi kazandır
		if (timeRemaining < 1.0f && timeRemaining > 0)
			alphaMultiplier = timeRemaining;
		
		g.batch.setColor(0,0,0,0.4f * alphaMultiplier);
		g.batch.draw(g.txtButonPaketi,backgroundX,g.cBottom - 500,1000.0f,1500.0f,1007,654,4,4,false,false); // Arka plan efekti
		
		g.batch.setColor(0,0,0,1.0f * alphaMultiplier);
		g.batch.draw(g.txtButonPaketi,backgroundX,g.cBottom + 128,1000.0f,200.0f,1007,654,4,4,false,false);
		
		g.batch.setColor(1f,1f,1f,1.0f * alphaMultiplier); // Font için beyaz ayarlama yap
		g.batch.draw(g.txtButonPaketi,g.cLeft - 175,g.cBottom + 280,830.0f,94.0f,1,929,830,94,false,false); // Üst şerit
		g.batch.draw(g.txtButonPaketi,g.cLeft - 175,g.cBottom + 80,830.0f,94.0f,1,929,830,94,false,false); // Alt şerit
		g.batch.setColor(1f,1f,1f,1.0f * alphaMultiplier); // Font için beyaz ayarlama yap
		
		// Açıklama metinleri
		float sc = g.fontHieroVerdana.getScaleX();
		
		g.fontHieroVerdana.setColor(1f,1f,1f,1.0f * alphaMultiplier);
		g.fontHieroVerdana.getData().setScale(0.8f);
		
		g.fontHieroVerdana.draw(g.batch,"Bonus ball awarded for",g.cLeft + 50,g.cBottom + 218);
		g.fontHieroVerdana.draw(g.batch,"clearing 3 levels in a row!",g.cLeft + 33,g.cBottom + 193);
		
		g.fontHieroVerdana.getData().setScale(sc);
		g.fontHieroVerdana.setColor(Color.WHITE); // Font rengini beyaz yap
		
		
		// Yedekli hakkı kadar top göster
		g.batch.draw(g.txtCerceve,g.cLeft + 110,g.cBottom + 238,214,60,260,40,143,40,false,false);
		// Draws yedekHakMax slots, filled for the first yedekHak and empty for the rest.
		for(int iter = 0; iter < g.yedekHakMax; iter++)
		{
			if (g.yedekHak > iter) // Dolu yedek top
			{
				g.batch.draw(g.txtCerceve,g.cLeft + 140 + iter * 54,g.cTop - 420,45,45,406,40,29,29,false,false);
			}
			else // Boş yedek top
			{
				g.batch.draw(g.txtCerceve,g.cLeft + 140 + iter * 54,g.cTop - 420,45,45,436,40,29,29,false,false);
			}
		}
		
	}
	
	

	private void BonusScoreAwarded()
	{
		
		float backgroundX = g.cLeft - 400;
		
		// Toasta fade-out etkisi kazandır
		if (timeRemaining < 1.0f && timeRemaining > 0)
			alphaMultiplier = timeRemaining;
		
		g.batch.setColor(0,0,0,0.4f * alphaMultiplier);
		g.batch.draw(g.txtButonPaketi,backgroundX,g.cBottom - 500,1000.0f,1500.0f,1007,654,4,4,false,false);
		
		g.batch.setColor(0,0,0,1.0f * alphaMultiplier);
		g.batch.draw(g.txtButonPaketi,backgroundX,g.cBottom + 128,1000.0f,200.0f,1007,654,4,4,false,false);
		
		g.batch.setColor(1f,1f,1f,1.0f * alphaMultiplier); // Font için beyaz ayarlama yap
		g.batch.draw(g.txtButonPaketi,g.cLeft - 175,g.cBottom + 280,830.0f,94.0f,1,929,830,94,false,false); // Üst şerit
		g.batch.draw(g.txtButonPaketi,g.cLeft - 175,g.cBottom + 80,830.0f,94.0f,1,929,830,94,false,false); // Alt şerit
		
		g.batch.setColor(1f,1f,1f,1.0f * alphaMultiplier); // Font için beyaz ayarlama yap
		
		// Açıklama metinleri
		float sc = g.fontHieroVerdana.getScaleX();
		
		g.fontHieroVerdana.setColor(1f,1f,1f,1.0f * alphaMultiplier);
		g.fontHieroVerdana.getData().setScale(0.8f);
		
		g.fontHieroVerdana.draw(g.batch,"5000 bonus points awarded for",g.cLeft + 2,g.cBottom + 268);
		g.fontHieroVerdana.draw(g.batch,"clearing 3 levels in a row",g.cLeft + 40,g.cBottom + 243);
		g.fontHieroVerdana.draw(g.batch,"while still having 3 spare balls!",g.cLeft + 3,g.cBottom + 218);
	
		
		g.fontHieroVerdana.getData().setScale(sc);
		g.fontHieroVerdana.setColor(Color.WHITE); // Font rengini beyaz yap
		
	}
	
	
}
