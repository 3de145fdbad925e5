/*
 * Turns strings into arrays of glyph indices and draws them from one font atlas through the game's
 * sprite batch. YaziOlustur maps each character through a fixed table and wraps the array in a
 * Yazi. The Yaz overloads place glyphs left to right, one Yazi advance apart, optionally scaled
 * and rotated. SatirSatirYaz adds word wrap, checking at each space whether the next word passes a
 * width limit. GridButonYaz separately draws a button's number digit by digit from the button
 * atlas. Every method keeps its loop state in shared instance fields, so a call made while another
 * is still looping overwrites that state.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BitmapYazici 
{
	int srcX;            				// Yazı paketi içerisinde çizilecek harfin kaynak konumu.
	int srcY;
	/**
	 * Horizontal distance from y.x at which the next glyph is drawn; reset to 0 at the start of
	 * every draw call and on each line wrap.
	 */
	float offset;
	int harfArasiBosluk = 2;
	int buffer;
	/**
	 * The constructor does not set this, so callers assign the atlas before any Yaz or
	 * SatirSatirYaz call.
	 */
	public Texture txtFontPaketi;
	Game game;
	int karakterAdeti = 0;       // Metinde kaç harf olduğunu buna atıyoruz.
	Color renk;
	char[] text;
	int satirNo = 0;			// Karakterin yazıldığı satır no
	int targetX;
	int targetY;
	int sonrakiSpace = -1;		// SatirSatirYaz() için var bu değişken.
	/**
	 * Loop counter shared by every draw method and by SayiDizisineCevir, not a local.
	 */
	int iter = 0;
	int iter2 = 0;
	char[] karakterler = new char[81];
	
	public BitmapYazici(Game g)
	{
		game = g;
		renk = Color.BLUE;
	}
	
	// Yazı dizisindeki her sayıya karşılık gelen harfi yazı paketinden (satır başına 9 karakter) çekip çizer.
	public void Yaz(Yazi y)
	{
		karakterAdeti = y.yaziDizisi.length;
		offset = 0;
		for(iter=0;iter<karakterAdeti;iter++)
		{
			// Row is index / 9 and column is index % 9; e.g. index 10 ('I') gives srcY = 1*55+11 =
			// 66 and srcX = 1*56+9 = 65.
			srcY = (y.yaziDizisi[iter]/9) * 55 + 11;
			srcX = (y.yaziDizisi[iter] % 9) * 56 + 9;
			game.batch.draw(txtFontPaketi,y.x+offset,y.y,srcX,srcY,47,47);
			// The advance is the same for every glyph, so text is monospaced.
			offset += y.karakterArasiFark;
		}
	}
	
	public void Yaz(Yazi y, float scale, boolean yOrijinDusuk)
	{
		karakterAdeti = y.yaziDizisi.length;
		offset = 0;
			for(iter=0;iter<karakterAdeti;iter++)
			{
				srcY = (y.yaziDizisi[iter]/9) * 55 + 11;
				srcX = (y.yaziDizisi[iter] % 9) * 56 + 9;
				// Scaling pivots on (y.xOrijin, 24) inside the 47×47 cell, and the advance below
				// is scaled by the same factor so scaled glyphs keep their relative spacing.
				game.batch.draw(txtFontPaketi,y.x+offset,y.y,y.xOrijin,24,47,47,scale,scale,0,srcX,srcY,47,47,false,false);
				offset += y.karakterArasiFark *scale;
			}
	}
	
	public void Yaz(Yazi y,float scale,float rotation,boolean yOrijinDusuk)
	{
		karakterAdeti = y.yaziDizisi.length;
		offset = 0;
			for(iter=0;iter<karakterAdeti;iter++)
			{
				srcY = (y.yaziDizisi[iter]/9) * 55 + 11;
				srcX = (y.yaziDizisi[iter] % 9) * 56 + 9;
				// Each glyph rotates about its own origin, while the string itself is still laid
				// out along a horizontal line.
				game.batch.draw(txtFontPaketi,y.x+offset,y.y,y.xOrijin,24,47,47,scale,scale,rotation,srcX,srcY,47,47,false,false);
				offset += y.karakterArasiFark *scale;
			}
	}
	
	public void SatirSatirYaz(Yazi y,float scale,int targ_x,float targ_y)
	{
		karakterAdeti = y.yaziDizisi.length;
		offset = 0;
		// Line count and look-ahead are reset so each call wraps from the first line.
		satirNo = 0;
		sonrakiSpace = -1;
		for(iter=0;iter<karakterAdeti;iter++)
		{
			srcY = (y.yaziDizisi[iter]/9) * 55 + 11;
			srcX = (y.yaziDizisi[iter] % 9) * 56 + 9;
			// Each wrapped line sits targ_y lower than the one above it.
			game.batch.draw(txtFontPaketi,y.x+offset,y.y-satirNo*targ_y,y.xOrijin,24,47,47,scale,scale,0,srcX,srcY,47,47,false,false);
			offset += y.karakterArasiFark *scale;
			
			// Sonraki kelime satıra sığmıyorsa alt satıra geç.
			if(iter == 0 || y.yaziDizisi[iter] == 81)
			{
				// With no later space the look-ahead runs to the end of the text, so the last word
				// is measured too.
				sonrakiSpace = karakterAdeti;
				for(iter2=iter+1;iter2 < karakterAdeti;iter2++)
				{
					if(y.yaziDizisi[iter2] == 81)
					{
						sonrakiSpace = iter2;
						break;
					}
				}
				// A line breaks when the projected end of the next word (up to the next space, or
				// the end of the text) would pass targ_x.
				if((offset+((y.karakterArasiFark*scale)*(sonrakiSpace-iter)) > targ_x))
				{
					// The space has already been drawn, so it stays at the end of the old line and
					// the next word starts at y.x.
					offset = 0;
					satirNo++;
				}
			}
		}
	}

	
	public void SatirSatirYaz(Yazi y,float scale,int targ_x,float targ_y,Color c)
	{
		karakterAdeti = y.yaziDizisi.length;
		offset = 0;
		satirNo = 0;
		sonrakiSpace = -1;
		for(iter=0;iter<karakterAdeti;iter++)
		{
			srcY = (y.yaziDizisi[iter]/9) * 55 + 11;
			srcX = (y.yaziDizisi[iter] % 9) * 56 + 9;
			
			// The tint covers only this glyph; restoring opaque white afterwards keeps later draws
			// on the shared batch untinted.
			game.batch.setColor(c);
			game.batch.draw(txtFontPaketi,y.x+offset,y.y-satirNo*targ_y,y.xOrijin,24,47,47,scale,scale,0,srcX,srcY,47,47,false,false);
			game.batch.setColor(1, 1, 1, 1);
			offset += y.karakterArasiFark * scale;
			
			// Sonraki kelime satıra sığmıyorsa alt satıra geç.
			if(iter == 0 || y.yaziDizisi[iter] == 81)
			{
				sonrakiSpace = karakterAdeti;
				for(iter2=iter+1;iter2 < karakterAdeti;iter2++)
				{
					if(y.yaziDizisi[iter2] == 81)
					{
						sonrakiSpace = iter2;
						break;
					}
				}
				if((offset+((y.karakterArasiFark*scale)*(sonrakiSpace-iter)) > targ_x))
				{
					offset = 0;
					satirNo++;
				}
			}
		}
		
	}
	
	
	// Butonun üzerine sayıyı basamak basamak buton paketindeki rakamlarla çizer.
	public void GridButonYaz(int t,MenuButonu m)
	{

		offset = 0;
		buffer = t;	
		karakterAdeti = 1;
		// Digit count picks the layout, e.g. 7 gives 1, 47 gives 2, 305 gives 3.
		if(t>9)karakterAdeti=2;
		if(t>99)karakterAdeti=3;
			if(karakterAdeti == 1)
			{
				// Digit d comes from the d-th cell of a strip that starts at RAKAMGRID_SRCX, each
				// cell RAKAMGRID_WIDTH wide.
				game.batch.draw(game.txtButonPaketi,m.x+27,m.y+30,(t*game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
			}
			else
			if(karakterAdeti == 2)
			{
				// For 47 this draws cell 4 at m.x+12, then cell 7 at m.x+40.
				game.batch.draw(game.txtButonPaketi,m.x+12,m.y+30,((t/10) * game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
				game.batch.draw(game.txtButonPaketi,m.x+40,m.y+30,((t % 10) * game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
			}
			else
			if(karakterAdeti == 3)
			{
				// For 305: yuzler = 3, onlar = (305-300)/10 = 0, birler = 305-300-0 = 5.
				int yuzler = t / 100;
				int onlar=(t-((t/100)*100))/10;
				int birler=t-((t/100)*100)-(((t-((t/100)*100))/10)*10);
				
				game.batch.draw(game.txtButonPaketi,m.x-3,m.y+30,(yuzler*game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
				game.batch.draw(game.txtButonPaketi,m.x+25,m.y+30,(onlar*game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
				game.batch.draw(game.txtButonPaketi,m.x+53,m.y+30,(birler*game.s.RAKAMGRID_WIDTH)+game.s.RAKAMGRID_SRCX,game.s.RAKAMGRID_SRCY,game.s.RAKAMGRID_WIDTH,game.s.RAKAMGRID_HEIGHT);
			}
	}

	
	public Yazi YaziOlustur(String yazi)
	{
		return new Yazi(SayiDizisineCevir(yazi));
	}

	private int[] SayiDizisineCevir(String yazi)
	{
		// Characters missing from the table become -1 in the result.
		char[] parcalanmis = yazi.toCharArray();
		int[] sonuc = new int[parcalanmis.length];
		for(iter = 0;iter < parcalanmis.length;iter++)
			sonuc[iter] = SayisalKarsilikYazi(parcalanmis[iter]);
		
			return sonuc;
	}
	
	// Karakterin yazı paketindeki sırasını döndürür, bilinmeyen karakter için -1.
	private int SayisalKarsilikYazi(char k)
	{
		int sonuc;
		// Indices follow the atlas order, so Ç sits at 3 between C and D; space is 81, the value
		// SatirSatirYaz treats as a word boundary.
		switch(k)	{		case 'A': sonuc = 0; break;		case 'B': sonuc = 1; break;		case 'C': sonuc = 2; break;		
		case 'D': sonuc = 4; break;		case 'E': sonuc = 5; break;		case 'F': sonuc = 6; break;		case 'G': sonuc = 7; break;		
		case 'Ç': sonuc = 3; break;		case 'Ğ': sonuc = 8; break;		case 'H': sonuc = 9; break;		case 'I': sonuc = 10; break;
		case 'İ': sonuc = 11; break;	case 'J': sonuc = 12; break;		case 'K': sonuc = 13; break;		case 'L': sonuc = 14; break;
		case 'M': sonuc = 15; break;	case 'N': sonuc = 16; break;		case 'O': sonuc = 17; break;		case 'Ö': sonuc = 18; break;
		case 'P': sonuc = 19; break;	case 'Q': sonuc = 20; break;		case 'R': sonuc = 21; break;		case 'S': sonuc = 22; break;
		case 'Ş': sonuc = 23; break;	case 'T': sonuc = 24; break;		case 'U': sonuc = 25; break;		case 'Ü': sonuc = 26; break;
		case 'V': sonuc = 27; break;	case 'W': sonuc = 28; break;		case 'X': sonuc = 29; break;		case 'Y': sonuc = 30; break;
		case 'Z': sonuc = 31; break;	case 'a': sonuc = 32; break;		case 'b': sonuc = 33; break;		case 'c': sonuc = 34; break;
		case 'ç': sonuc = 35; break;	case 'd': sonuc = 36; break;		case 'e': sonuc = 37; break;		case 'f': sonuc = 38; break;
		case 'g': sonuc = 39; break;	case 'ğ': sonuc = 40; break;		case 'h': sonuc = 41; break;		case 'ı': sonuc = 42; break;
		case 'i': sonuc = 43; break;	case 'j': sonuc = 44; break;		case 'k': sonuc = 45; break;		case 'l': sonuc = 46; break;
		case 'm': sonuc = 47; break;	case 'n': sonuc = 48; break;		case 'o': sonuc = 49; break;		case 'ö': sonuc = 50; break;
		case 'p': sonuc = 51; break;	case 'q': sonuc = 52; break;		case 'r': sonuc = 53; break;		case 's': sonuc = 54; break;
		case 'ş': sonuc = 55; break;	case 't': sonuc = 56; break;		case 'u': sonuc = 57; break;		case 'ü': sonuc = 58; break;
		case 'v': sonuc = 59; break;	case 'w': sonuc = 60; break;		case 'x': sonuc = 61; break;		case 'y': sonuc = 62; break;
		case 'z': sonuc = 63; break;	case '0': sonuc = 64; break;		case '1': sonuc = 65; break;		case '2': sonuc = 66; break;
		case '3': sonuc = 67; break;	case '4': sonuc = 68; break;		case '5': sonuc = 69; break;		case '6': sonuc = 70; break;
		case '7': sonuc = 71; break;	case '8': sonuc = 72; break;		case '9': sonuc = 73; break;		case ':': sonuc = 74; break;
		case '=': sonuc = 75; break;	case '(': sonuc = 76; break;		case ')': sonuc = 77; break;		case '?': sonuc = 78; break;
		case '!': sonuc = 79; break;	case '"': sonuc = 80; break;		case ' ': sonuc = 81; break;		default: sonuc = -1; break;
		}
		return sonuc;
	}

}
