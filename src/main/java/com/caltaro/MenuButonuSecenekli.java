/*
 * Extends MenuButonu with an array of option indices and a current position in that array. Ciz
 * draws the button, an optional press highlight, a state icon chosen by the current option, and
 * then the label. NextState advances the position and wraps back to 0. Two constructors store the
 * option array and reset the index. Ciz and NextState index secenekler, so only buttons built with
 * an array can use them. Setting butonGizli turns off both drawing and hit testing.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;

public class MenuButonuSecenekli extends MenuButonu 
{
	int[] secenekler; //Butonun üzerindeki seçeneklerin resim indeksleri
	/**
	 * Index into secenekler that NextState keeps within 0..length-1; because it is public, callers
	 * who set it directly must stay in that range.
	 */
	public int aktifSecenekIndex;
	/**
	 * When true, Ciz draws nothing and TiklamaAlaniIcindeMi always returns false.
	 */
	boolean butonGizli = false;
	Color tintColor;
	
	Game game;
	public MenuButonuSecenekli(int newParmakKonumX, int newParmakKonumY, int newTiklamaEfektiPaketNoU, MenuEkrani ekran, String yaziStr, boolean newRenkli, int newStilNo, Game game)
	{
		super(newParmakKonumX,newParmakKonumY,newTiklamaEfektiPaketNoU,ekran,yaziStr,newRenkli);				
		this.game = game;		
	}
	
	public MenuButonuSecenekli(int newParmakKonumX, int newParmakKonumY, int newTiklamaEfektiPaketNoU, MenuEkrani ekran, String yaziStr, boolean newrenkli,int newStilNo, int[] sayfalar, Game game)
	{
		super(newParmakKonumX,newParmakKonumY,newTiklamaEfektiPaketNoU,ekran,yaziStr,newrenkli);
		
		secenekler = sayfalar;
		aktifSecenekIndex = 0;
		this.game = game;			
	}
	
	public MenuButonuSecenekli(int newParmakKonumX, int newParmakKonumY, int newTiklamaEfektiPaketNoU, MenuEkrani ekran, String yaziStr, boolean newrenkli,Game game)
	{
		super(newParmakKonumX,newParmakKonumY,newTiklamaEfektiPaketNoU,ekran,yaziStr,newrenkli);
		this.game = game;
	}
	
	public MenuButonuSecenekli(int newParmakKonumX, int newParmakKonumY, int newTiklamaEfektiPaketNoU, MenuEkrani ekran, String yaziStr, boolean newrenkli, int[] sayfalar, Game game)
	{
		super(newParmakKonumX,newParmakKonumY,newTiklamaEfektiPaketNoU,ekran,yaziStr,newrenkli);
		
		secenekler = sayfalar;
		aktifSecenekIndex = 0;
		this.game = game;			
	}
	
	@Override
	public void Ciz()
	{
		if(!butonGizli)
		{			
			// Layers are drawn in this order: button, highlight, a state icon whose source x is
			// BUTON_STATE_STD_XBASLANGIC + secenekler[aktifSecenekIndex]*122 (an option value of 2
			// starts 244 pixels in), then text.
			game.batch.draw(game.txtButonPaketi, x, y, srcX, srcY, srcWidth, srcHeight);

	    	// The highlight is centred on the button by shifting it by half the size difference;
	    	// for example, a 400-wide highlight over a 360-wide button starts 20 units left of x.
	    	if(parmakUstunde == true && tiklamaEfektiVar)
	    	{
	    		game.batch.setColor(tiklamaRenk);
	    		game.batch.draw(game.txtButonPaketi, x - ((srcWidthBG-srcWidth)/2), y - ((srcHeightBG-srcHeight)/2), srcXBG, srcYBG, srcWidthBG, srcHeightBG);
	    		// Tint is reset to white so the following icon and text draws in the batch are not
	    		// coloured.
	    		game.batch.setColor(Color.WHITE);
	    	}
			//seçili seçeneğe göre ekstra durum resmi
			game.batch.draw(game.txtButonPaketi, x + 287, y + 9, game.s.BUTON_STATE_STD_XBASLANGIC + (secenekler[aktifSecenekIndex] * 122) , game.s.BUTON_STATE_STD_YBASLANGIC, game.s.BUTON_STATE_STD_WIDTH, game.s.BUTON_STATE_STD_HEIGHT);			
			
			game.batch.setColor(Color.WHITE);
			
			// Text at exactly scale 1 uses the plain Yaz overload; any other scale is passed
			// explicitly along with true.
			if(yazi.buyukluk == 1f)
				game.yazici.Yaz(yazi);
			else
				game.yazici.Yaz(yazi,yazi.buyukluk,true);
		}
	}
	
	@Override
	public boolean TiklamaAlaniIcindeMi(int touchX, int touchY)
	{
		if(!butonGizli)
		{
			// Comparisons are strict, so a touch exactly on an edge misses; only the button region
			// counts, not the larger highlight area.
			if(touchX > x && touchX < x + srcWidth && touchY > y && touchY < y + srcHeight)
			{
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	public void NextState()
	{
		// Wraps to 0 after the last option, so three options cycle 0,1,2,0; an empty array keeps
		// the index at 0.
		aktifSecenekIndex = aktifSecenekIndex < secenekler.length - 1 ? aktifSecenekIndex + 1 : 0;		
	}
}
