package com.caltaro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A button of the game screen (pause/resume in the HUD, the popup buttons, the mini rate/update
 * tiles): its region of a texture, drawn at x, y, and a hit test on that rectangle.
 */
public class Buton
{
	Texture texture;
	SpriteBatch batch;
	Enums.ButonTipi tip;
	Enums.GameState durum; // iki durumlu butonda ilk bolgenin gosterildigi oyun durumu
	boolean ikiDurumlu;
	Game g;
	
	int x, y;
	int srcX, srcY, srcWidth, srcHeight;
	/**
	 * Only PAUSE_RESUME sets these; any other button drawn two-state would show the region at 0,0.
	 */
	int srcX2, srcY2; // ikinci durumun bolgesi (ayni boyutta)
	
	/**
	 * yazici, metin and yok are not kept.
	 */
	public Buton(Texture texture, SpriteBatch batch, int x, int y, Enums.ButonTipi tip, Enums.GameState durum, BitmapYazici yazici, String metin, Object yok, boolean ikiDurumlu, Game g)
	{
		this.texture = texture;
		this.batch = batch;
		this.x = x;
		this.y = y;
		this.tip = tip;
		this.durum = durum;
		this.ikiDurumlu = ikiDurumlu;
		this.g = g;
		ButonSourceAyari();
	}
	
	private void ButonSourceAyari()
	{
		switch (tip)
		{
		case PAUSE_RESUME:				Bolge(910, 4, 60, 60); srcX2 = 910; srcY2 = 100; break;
		case CONTINUE:					Bolge(540, 2, 432, 110); break;
		case EXIT_TO_MENU:				Bolge(540, 116, 432, 110); break;
		case RETRY_LEVEL:				Bolge(540, 230, 432, 110); break;
		case RETURN_TO_MENU:			Bolge(540, 344, 432, 110); break;
		case FACEBOOK_SCORE_SUBMISSION:	Bolge(540, 458, 432, 110); break;
		case MINI_RATE:					Bolge(540, 572, 128, 55); break;
		case MINI_UPDATE:				Bolge(680, 572, 128, 55); break;
		// Other types keep a 0x0 region, so their hit test is always false.
		default: break;
		}
	}
	
	private void Bolge(int sx, int sy, int gen, int yuk)
	{
		srcX = sx;
		srcY = sy;
		srcWidth = gen;
		srcHeight = yuk;
	}
	
	/**
	 * Draws inside an open batch. A two-state button shows its second region when the game is
	 * not in its state (the pause button shows "resume" while paused).
	 */
	public void Ciz()
	{
		if (ikiDurumlu && g.gameState != durum)
			batch.draw(texture, x, y, srcX2, srcY2, srcWidth, srcHeight);
		else
			batch.draw(texture, x, y, srcX, srcY, srcWidth, srcHeight);
	}
	
	/**
	 * cTop and cLeft are not used. The bounds are strict, so a point on the edge misses.
	 */
	public boolean TiklamaKontrolu(int pX, int pY, int cTop, int cLeft)
	{
		return pX > x && pX < x + srcWidth && pY > y && pY < y + srcHeight;
	}
}
