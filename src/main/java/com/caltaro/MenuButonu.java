/*
 * Implements one menu button: at construction it takes its texture-atlas regions from its type;
 * each frame Ciz draws it, and TiklamaAlaniIcindeMi tests whether a touch falls on it. Every
 * constructor increments the screen's butonSayisi and runs ButonSourceAyari before placing any
 * label, because label centring reads srcWidth and srcHeight. Ciz draws in layers: an optional
 * container from ContainerEkle, then the body for the button type, then a highlight while
 * parmakUstunde and tiklamaEfektiVar are both set, and last either the label or, on grid menus, a
 * numbered level cell with stars or a lock. All drawing shares the game's batch, and the tint is
 * set back to white after each tinted draw so later sprites are not coloured.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class MenuButonu {
	

	/**
	 * Bottom-left position of the button in batch coordinates; drawing and hit tests are both
	 * offset from this point.
	 */
	int x;
	int y;
	
	/**
	 * Set only by ContainerEkle; until that runs, the four container fields are unused because
	 * hasContainer is false.
	 */
	float conX; //Container Origin in x coordinate
	float conY; //Container Origin in y coordinate
	float conWidth;
	float conHeight;
		
	/**
	 * Recomputed on every Ciz call for level-pack buttons from the current x, so a button sliding
	 * sideways fades its glow in and out.
	 */
	float glowAlpha = 1f;
	
	MenuEkrani menuScreen;	
	int butonTipi;	
	
	/**
	 * Region of the button body inside txtButonPaketi, filled in by ButonSourceAyari according to
	 * butonTipi.
	 */
	int srcX;
	int srcY;
	int srcWidth;
	int srcHeight;
	
	/**
	 * Region of the highlight drawn behind or over the button while it is pressed; only some types
	 * in ButonSourceAyari set it.
	 */
	int srcXBG;
	int srcYBG;
	int srcWidthBG;
	int srcHeightBG;
	
	int sayfaNo;
	
	public HieroMetin hieroMetin;
	
	Color conColor; //Renk
	int containerTextBehaviour; //1 draws the "start new" text over the container, other values draw no text
	
	boolean hasContainer = false;
		
	/**
	 * While true, and tiklamaEfektiVar is also true, Ciz draws the pressed highlight in
	 * tiklamaRenk.
	 */
	boolean parmakUstunde = false;
	
	boolean tiklanabilir = false;
	
	boolean tiklamaEfektiVar = true;
	Color tiklamaRenk = Color.WHITE;
	
	
	Yazi yazi;
	
	int inceAyar = 0;
	Yazi aciklamaSatirlari = null;
	
	/**
	 * Level number printed on a grid cell; -1 makes Ciz skip the whole grid-cell drawing.
	 */
	int butonNo = -1;
	
	boolean yildizli = false;
	int yildizSayisi = 0;
	
	/**
	 * Set by ButonSourceAyari for credits and leadbolt types, which sends hit testing to the
	 * narrower per-type areas.
	 */
	boolean ufakButon = false;
	
	/**
	 * On a clickable grid cell, chooses the "newest" background colour over the "older" one.
	 */
	boolean enYeniOynanabilirBolum = false;

	
	public MenuButonu(int pX, int pY, int pButonTipi, MenuEkrani pScreen, int pButonNo, boolean _tiklanabilir, int _sayfaNo){
		this.x = pX;
		this.y = pY;
		this.menuScreen = pScreen;
		this.butonTipi = pButonTipi;
		menuScreen.butonSayisi++;
		this.butonNo = pButonNo;
		ButonSourceAyari();
		tiklanabilir = _tiklanabilir;
		sayfaNo = _sayfaNo;
	}
	
	
	public MenuButonu(int pX, int pY, int pButonTipi, MenuEkrani pScreen, int pButonNo, boolean _tiklanabilir, int _sayfaNo, int _yildizSayisi){
		this.x = pX;
		this.y = pY;
		this.menuScreen = pScreen;
		this.butonTipi = pButonTipi;
		menuScreen.butonSayisi++;
		this.butonNo = pButonNo;
		ButonSourceAyari();
		tiklanabilir = _tiklanabilir;
		sayfaNo = _sayfaNo;
		
		yildizli = true;
		yildizSayisi = _yildizSayisi;
	}
	
	public MenuButonu(int pX, int pY, int pButonTipi, MenuEkrani pScreen, String yazi, boolean _tiklanabilir){
		this.x = pX;
		this.y = pY;
		this.menuScreen = pScreen;
		this.butonTipi = pButonTipi;
		menuScreen.butonSayisi++;

		// The label is built before ButonSourceAyari runs because that method writes yazi.buyukluk
		// for credits and leadbolt types.
		this.yazi = pScreen.game.yazici.YaziOlustur(yazi);
		
		ButonSourceAyari();
				
		this.yazi.karakterArasiFark = 40;
		
		// Centres the label with a fixed 40-pixel step per character. For example, 5 characters
		// give a width of 200, so the label starts at x + srcWidth/2 - 100; the integer division
		// can shift it by up to one pixel.
		int toplamGenislik = this.yazi.yaziDizisi.length * this.yazi.karakterArasiFark;
		
		this.yazi.x = this.x + srcWidth / 2 - toplamGenislik / 2;
		this.yazi.y = this.y + srcHeight / 2 - 25;	
		
		tiklanabilir = _tiklanabilir;
	}
	
	public MenuButonu(int pX, int pY, int pButonTipi, MenuEkrani pScreen, String _yazi, boolean _tiklanabilir, int _sayfaNo){
		this.x = pX;
		this.y = pY;
		this.menuScreen = pScreen;
		this.butonTipi = pButonTipi;
		menuScreen.butonSayisi++;

		this.yazi = pScreen.game.yazici.YaziOlustur(_yazi);
		
		ButonSourceAyari();
				
		this.yazi.karakterArasiFark = 40;
		
		int toplamGenislik = this.yazi.yaziDizisi.length * this.yazi.karakterArasiFark;
		
		this.yazi.x = this.x + srcWidth / 2 - toplamGenislik / 2;
		this.yazi.y = this.y + srcHeight / 2 - 25;	
		
		tiklanabilir = _tiklanabilir;
		
		sayfaNo = _sayfaNo;
	}
	
	/**
	 * Draw order sets layering in the batch, so each later draw covers earlier ones at the same
	 * spot.
	 */
	public void Ciz(){
		
		//Drawing The Container
		if(this.hasContainer){
			this.menuScreen.game.batch.setColor(conColor);
			
			// The container is a small atlas region stretched to conWidth by conHeight.
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.conX, this.conY, this.conWidth, this.conHeight, 569, 275, 100, 30, false, false);;
			this.menuScreen.game.batch.setColor(Color.WHITE);
			
			DrawContainerTextAccordingToBehaviour();
		}
		
		
		if(butonTipi == this.menuScreen.game.s.BUTON_LEADBOLT){
			
			// Draws the particle effect first so the button body is drawn over it.
			this.menuScreen.game.effectPislik.draw(menuScreen.game.batch, menuScreen.game.deltaTime);
			
			// Builds the button from two parts: a left slice srcWidth/4 + 24 wide, then a
			// horizontally flipped copy of the first quarter placed right after it, which mirrors
			// that edge.
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x, this.y, srcX, srcY, srcWidth / 4 + 24, srcHeight);						
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + srcWidth / 4 + 24, this.y, srcWidth / 4, srcHeight, srcX, srcY, srcWidth / 4, srcHeight, true, false);
			


		}
		else if(butonTipi == this.menuScreen.game.s.BUTON_CREDITS){
			
			// Same two-part mirroring as the leadbolt button, using a fifth of the region width
			// with no extra offset.
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x, this.y, srcX, srcY, srcWidth / 5, srcHeight);					
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + srcWidth / 5, this.y, srcWidth / 5, srcHeight, srcX, srcY, srcWidth / 5, srcHeight, true, false);
			
		}
		else if(butonTipi == this.menuScreen.game.s.BUTON_CONTINUE_FROM_SAVE){
			
			this.menuScreen.game.batch.setColor(0.6f, 0.8f, 0.6f, 1);
			
			// Stretches the region to a fixed 240 by 275 box, shifted 20 pixels right, under a
			// green tint; the label below is drawn inside this box.
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + 20, this.y, 240f, 275f, srcX, srcY, srcWidth, srcHeight, false, false);
			this.menuScreen.game.batch.setColor(Color.WHITE);
			
			this.menuScreen.game.fontHieroVerdana.setColor(Color.GREEN);;	
			// Wrapped text, 200 pixels wide and centred, shows the saved level number taken from
			// continueHelper.
			this.menuScreen.game.fontHieroVerdana.draw(this.menuScreen.game.batch, "Continue Level " + this.menuScreen.game.continueHelper.continueLevelValue, this.x + 40, this.y + 170, 200, Align.center, true);
			this.menuScreen.game.fontHieroVerdana.setColor(Color.WHITE);
			
		
		}
		else if(butonTipi == this.menuScreen.game.s.BUTON_DONT_CONTINUE_FROM_SAVE){
			
			this.menuScreen.game.batch.setColor(0.8f, 0.8f, 0.6f, 1);
			
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + 20, this.y, 240f, 275f, srcX, srcY, srcWidth, srcHeight, false, false);
			this.menuScreen.game.batch.setColor(Color.WHITE);
			
			this.menuScreen.game.fontHieroVerdana.setColor(Color.YELLOW);;	
			this.menuScreen.game.fontHieroVerdana.draw(this.menuScreen.game.batch, "Start New Game", this.x + 38, this.y + 170, 200, Align.center, true);
			this.menuScreen.game.fontHieroVerdana.setColor(Color.WHITE);
		}
		else if(butonTipi != this.menuScreen.game.s.BUTON_GRID){
		
		
			//DYNAMIC BUTTON DRAWING
			if(butonTipi == this.menuScreen.game.s.BUTON_LEVELPACK1 || butonTipi == this.menuScreen.game.s.BUTON_LEVELEXTREME || butonTipi == this.menuScreen.game.s.BUTON_LEVELOFTHEWEEK){

				//DRAW THE GLOW EFFECT			
				glowAlpha = (200 - Math.abs(x + 110) ) / 200f;
			
				if(glowAlpha < 0){				
					glowAlpha = 0;			
				}
				else if(glowAlpha > 1){
					glowAlpha = 1;
				}
				
				if(butonTipi == menuScreen.game.s.BUTON_LEVELPACK1){
					menuScreen.game.batch.setColor(0, glowAlpha * 0.65f, 0, 1);
				}
				else if(butonTipi == menuScreen.game.s.BUTON_LEVELEXTREME){
					menuScreen.game.batch.setColor(glowAlpha * 0.8f, glowAlpha * 0.4f, 0, 1);
				}
				else if(butonTipi == menuScreen.game.s.BUTON_LEVELOFTHEWEEK){
					menuScreen.game.batch.setColor(glowAlpha * 0.8f, glowAlpha * 0.8f, 0, 1);
				}
			
				// The glow region is drawn 22 pixels out from the button on each side, behind the
				// body drawn next.
				this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x - 22, this.y - 22, 614, 521, 265, 219);
				this.menuScreen.game.batch.setColor(Color.WHITE);
			
			}	
			
			
			this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x, this.y, srcX, srcY, srcWidth, srcHeight);
		}
		
		
		if(this.parmakUstunde && tiklamaEfektiVar){
			this.menuScreen.game.batch.setColor(tiklamaRenk);
			
			//DRAW TRANSLUCENT EFFECTS
			if(butonTipi == this.menuScreen.game.s.BUTON_CREDITS){
				
				// The credits highlight starts 35 pixels left and is centred vertically on the
				// body; its width is two fifths of the highlight region plus 20.
				this.menuScreen.game.batch.draw(menuScreen.game.txtButonPaketi, this.x - 35, this.y - (srcHeightBG - srcHeight) / 2, (srcWidthBG * 2) / 5f + 20, srcHeightBG, srcXBG, srcYBG, srcWidthBG, srcHeightBG, false, false);
				
			}
			else if(butonTipi == this.menuScreen.game.s.BUTON_LEADBOLT){				
				this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x - 35, this.y - (srcHeightBG - srcHeight) / 2, 94 + (srcWidthBG * 2) / 5f, srcHeightBG, srcXBG, srcYBG, srcWidthBG, srcHeightBG, false, false);
			}
			else if(butonTipi == this.menuScreen.game.s.BUTON_CONTINUE_FROM_SAVE){
				
				
				// The pressed state redraws the body untinted, so it appears brighter than the
				// tinted idle draw.
				this.menuScreen.game.batch.setColor(1,1,1,1);
				this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + 20, this.y, 240f, 275f, srcX, srcY, srcWidth, srcHeight, false, false);
				
				this.menuScreen.game.fontHieroVerdana.setColor(Color.GREEN);
				this.menuScreen.game.fontHieroVerdana.setColor(Color.WHITE);
			}
			else if(butonTipi == this.menuScreen.game.s.BUTON_DONT_CONTINUE_FROM_SAVE){
				
				this.menuScreen.game.batch.setColor(1,1,1,1);
				
				this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x + 20, this.y, 240f, 275f, srcX, srcY, srcWidth, srcHeight, false, false);
				this.menuScreen.game.batch.setColor(Color.WHITE);
				
				this.menuScreen.game.fontHieroVerdana.setColor(Color.YELLOW);
				this.menuScreen.game.fontHieroVerdana.setColor(Color.WHITE);
			}
			else{
			
				// Centres the highlight region on the body by shifting half the size difference.
				// For example, a 300-wide highlight over a 260-wide body starts 20 pixels left of
				// x.
				this.menuScreen.game.batch.draw(this.menuScreen.game.txtButonPaketi, this.x - (srcWidthBG - srcWidth) / 2, this.y - (srcHeightBG - srcHeight) / 2, this.srcXBG, this.srcYBG, this.srcWidthBG, this.srcHeightBG);
			}
			
			this.menuScreen.game.batch.setColor(Color.WHITE);
			
		}	
		
		
		if(!menuScreen.gridMenu){
			// A size of exactly 1 uses the plain Yaz overload; any other size passes the scale
			// explicitly.
			if(yazi.buyukluk == 1){
				menuScreen.game.yazici.Yaz(yazi);
			}
			else{
				menuScreen.game.yazici.Yaz(yazi, yazi.buyukluk, true);
			}
		}
		else{			
			if(butonNo != -1){
				Color buttondaNumaraRengi;
				Color arkaPlanRengi;			
				
				if(tiklanabilir){
					
					if(enYeniOynanabilirBolum){
						arkaPlanRengi = menuScreen.btnGridTiklanabilirEnYeni;
						
					}
					else{
						arkaPlanRengi = menuScreen.btnGridTiklanabilirEski;
					}
					
					buttondaNumaraRengi = Color.WHITE;
					
				}
				else{
					arkaPlanRengi = menuScreen.btnGridKilitli;
					buttondaNumaraRengi = Color.WHITE;
				}
				
				if(butonTipi == menuScreen.game.s.BUTON_GRID){
					menuScreen.game.batch.setColor(arkaPlanRengi);				
					// Two passes use the same cell position: first a region 131 pixels to the
					// right is drawn in the state colour as the background, then the number frame
					// is drawn on top in white.
					menuScreen.game.batch.draw(menuScreen.game.txtButonPaketi, this.x - 15, this.y - 15, srcX + 131, srcY, srcWidth, srcHeight);
					
					menuScreen.game.batch.setColor(buttondaNumaraRengi);						
					menuScreen.game.batch.draw(menuScreen.game.txtButonPaketi, this.x - 15, this.y - 15, srcX, srcY, srcWidth, srcHeight);
					
					
				}
				
				
				
				if(tiklanabilir){
					
					menuScreen.game.yazici.GridButonYaz(butonNo, this);
					
					// Stars are drawn 29 pixels apart starting 3 pixels in, so yildizSayisi 3
					// covers x+3 to x+90; locked cells show none.
					for(int s = 0; s < yildizSayisi; s++){
						menuScreen.game.batch.draw(menuScreen.game.txtButonPaketi, x + 3 + s * 29, y, 993, 95, 30, 29);
					}
				}
				else{
					// Locked cells draw the lock from txtCerceve at 80% opacity in place of the
					// number and stars.
					menuScreen.game.batch.setColor(1,1,1, 0.8f);
					menuScreen.game.batch.draw(menuScreen.game.txtCerceve, this.x + 14, this.y + 6, menuScreen.game.s.LOCK_SRCX, menuScreen.game.s.LOCK_SRCY, menuScreen.game.s.LOCK_SRCWIDTH, menuScreen.game.s.LOCK_SRCHEIGHT);
					menuScreen.game.batch.setColor(Color.WHITE);
				}
			}
		}
	}
	
	public void HieroMetinEkle(HieroMetin _hieroMetin){
		hieroMetin = _hieroMetin;
	}
	
	/**
	 * All bounds are strict, so a touch exactly on an edge does not count as a hit.
	 */
	public boolean TiklamaAlaniIcindeMi(int pTouchX, int pTouchY){
		
		// Grid and save buttons, and any button flagged ufakButon, use a type-specific area; a
		// small button whose type matches none of the inner cases returns false.
		if(ufakButon || butonTipi == menuScreen.game.s.BUTON_GRID || butonTipi == menuScreen.game.s.BUTON_CONTINUE_FROM_SAVE
				|| butonTipi == menuScreen.game.s.BUTON_DONT_CONTINUE_FROM_SAVE){
			if(butonTipi == menuScreen.game.s.BUTON_CONTINUE_FROM_SAVE || butonTipi == menuScreen.game.s.BUTON_DONT_CONTINUE_FROM_SAVE){
				// The adding of 25 to pTouchY makes the top limit y + 225, so the hit box is about
				// 225 by 225 inside the 240 by 275 drawn box.
				if(pTouchX > this.x + 25 && pTouchX < this.x + 250 && pTouchY > this.y && pTouchY + 25 < this.y + 250){
					return true;
				}
			}
			else if(butonTipi == menuScreen.game.s.BUTON_GRID){
				// Matches the cell drawn at x - 15: the box runs from x - 5 to x + 98 on a
				// 123-pixel region.
				if(pTouchX > this.x - 5 && pTouchX < this.x + srcWidth - 25 && pTouchY > this.y - 5 && pTouchY < this.y + srcHeight - 25){
					return true;						
				}
			}
			else if(butonTipi == menuScreen.game.s.BUTON_CREDITS){
				
				// Only the left two fifths of the region count, matching the narrow two-part
				// drawing.
				if(pTouchX > this.x && pTouchX < this.x + (srcWidth * 2) / 5f && pTouchY > this.y && pTouchY < this.y + srcHeight){
					return true;	
				}
				
			}	
			else if(butonTipi == menuScreen.game.s.BUTON_LEADBOLT){
				
				if(pTouchX > this.x && pTouchX < this.x + (srcWidth * 2) / 5f + 70 && pTouchY > this.y && pTouchY < this.y + srcHeight){
					return true;	
				}
			}
			return false;
		}
		else{
			if(pTouchX > this.x && pTouchX < this.x + srcWidth && pTouchY > this.y && pTouchY < this.y + srcHeight){
				return true;
			}
			return false;
		}
	}
	
	
	/**
	 * Types that match no branch keep all source fields at zero, which gives an empty draw region
	 * and a hit box of zero size.
	 */
	private void ButonSourceAyari(){
		
		//FINAL SOURCE COORDINATES (button atlas regions by button type)
		//---------------------------------------------------------------------------------------------------------------------
		if(butonTipi == menuScreen.game.s.BUTON_SECIMGOSTERICI_GLOBAL_ON || butonTipi == menuScreen.game.s.BUTON_SECIMGOSTERICI_LOCAL_ON){
			srcX = menuScreen.game.s.SECIMGOSTERICI_SRCX;
			srcY = menuScreen.game.s.SECIMGOSTERICI_SRCY_ON;
			srcWidth = menuScreen.game.s.SECIMGOSTERICI_SRCWIDTH;
			srcHeight = menuScreen.game.s.SECIMGOSTERICI_SRCHEIGHT;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_SECIMGOSTERICI_GLOBAL_OFF || butonTipi == menuScreen.game.s.BUTON_SECIMGOSTERICI_LOCAL_OFF){
			srcX = menuScreen.game.s.SECIMGOSTERICI_SRCX;
			srcY = menuScreen.game.s.SECIMGOSTERICI_SRCY_OFF;
			srcWidth = menuScreen.game.s.SECIMGOSTERICI_SRCWIDTH;
			srcHeight = menuScreen.game.s.SECIMGOSTERICI_SRCHEIGHT;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_CONTINUE_FROM_SAVE || butonTipi == menuScreen.game.s.BUTON_DONT_CONTINUE_FROM_SAVE){
			// Both save buttons share one body region; Ciz tells them apart by tint and label
			// only.
			srcX = 626;
			srcY = 373;
			srcWidth = 377;
			srcHeight = 138;
			
			srcXBG = menuScreen.game.s.BTN1BG_SRCX;
			srcYBG = menuScreen.game.s.BTN1BG_SRCY;
			srcWidthBG = menuScreen.game.s.BTN1BG_SRCWIDTH;
			srcHeightBG = menuScreen.game.s.BTN1BG_SRCHEIGHT;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_GRAPHICS || butonTipi == menuScreen.game.s.BUTON_SOUND || butonTipi == menuScreen.game.s.BUTON_PROFILE
				|| butonTipi == menuScreen.game.s.BUTON_HIGH_SCORES || butonTipi == menuScreen.game.s.BUTON_REWARDS || butonTipi == menuScreen.game.s.BUTON_STATISTICS){
			
			srcX = menuScreen.game.s.BTN2_SRCX;
			srcY = menuScreen.game.s.BTN2_SRCY;
			srcWidth = menuScreen.game.s.BTN2_SRCWIDTH;
			srcHeight = menuScreen.game.s.BTN2_SRCHEIGHT;
			
			srcXBG = menuScreen.game.s.BTN1BG_SRCX;
			srcYBG = menuScreen.game.s.BTN1BG_SRCY;
			srcWidthBG = menuScreen.game.s.BTN1BG_SRCWIDTH;
			srcHeightBG = menuScreen.game.s.BTN1BG_SRCHEIGHT;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_CREDITS || butonTipi == menuScreen.game.s.BUTON_LEADBOLT){
			srcX = menuScreen.game.s.BTN1_SRCX;
			srcY = menuScreen.game.s.BTN1_SRCY;
			srcWidth = menuScreen.game.s.BTN1_SRCWIDTH;
			srcHeight = menuScreen.game.s.BTN1_SRCHEIGHT;
			
			srcXBG = menuScreen.game.s.BTN1BG_SRCX;
			srcYBG = menuScreen.game.s.BTN1BG_SRCY;
			srcWidthBG = menuScreen.game.s.BTN1BG_SRCWIDTH;
			srcHeightBG = menuScreen.game.s.BTN1BG_SRCHEIGHT;
			
			// yazi must be non-null here, since these types write the label scale during
			// construction.
			if(butonTipi == menuScreen.game.s.BUTON_CREDITS){
				yazi.buyukluk = 0.6f;
			}
			else if(butonTipi == menuScreen.game.s.BUTON_LEADBOLT){
				yazi.buyukluk = 0.8f;
			}
			
			ufakButon = true;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_GRID){
			
			// The grid region is 123 pixels square; Ciz also reads the companion background region
			// 131 pixels to its right.
			srcX = 356;
			srcY = 521;
			srcWidth = 123;
			srcHeight = 123;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_LEVELPACK2 || butonTipi == menuScreen.game.s.BUTON_LEVELPACK3 || butonTipi == menuScreen.game.s.BUTON_LEVELPACK4 || butonTipi == menuScreen.game.s.BUTON_LEVELEXTREME){
			
			srcX = menuScreen.game.s.BTNPACK_SRCX;
			srcY = menuScreen.game.s.BTNPACK_SRCY;
			srcWidth = menuScreen.game.s.BTNPACK_SRCWIDTH;
			srcHeight = menuScreen.game.s.BTNPACK_SRCHEIGHT;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_LEVELPACK1){
			
			srcX = 445;
			srcY = 94;
			srcWidth = 221;
			srcHeight = 175;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_LEVELOFTHEWEEK){
			srcX = 223;
			srcY = 94;
			srcWidth = 221;
			srcHeight = 175;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_SEQUEL_FROMLEVELPACK){
			srcX = 2;
			srcY = 522;
			srcWidth = 221;
			srcHeight = 175;
		}
		else if(butonTipi == menuScreen.game.s.BUTON_PLAY || butonTipi == menuScreen.game.s.BUTON_SETTINGS || butonTipi == menuScreen.game.s.BUTON_ACHIEVEMENTS || butonTipi == menuScreen.game.s.BUTON_GRAPHICS_BALLTAIL || butonTipi == menuScreen.game.s.BUTON_GRAPHICS_PARTICLES
				|| butonTipi == menuScreen.game.s.BUTON_GRAPHICS_GLOWFX || butonTipi == menuScreen.game.s.BUTON_GRAPHICS_BACKGROUND || butonTipi == menuScreen.game.s.BUTON_GRAPHICS_BACKGROUNDANIMATION || butonTipi == menuScreen.game.s.BUTON_SOUND_SOUNDFX || butonTipi == menuScreen.game.s.BUTON_SOUND_MUSIC_GAME
				|| butonTipi == menuScreen.game.s.BUTON_SOUND_MUSIC_MENU || butonTipi == menuScreen.game.s.BUTON_CHANGE_USER_NAME || butonTipi == menuScreen.game.s.BUTON_CHANGE_DIFFICULTY || butonTipi == menuScreen.game.s.BUTON_CHANGE_DIFFICULTY_EASY || butonTipi == menuScreen.game.s.BUTON_CHANGE_DIFFICULTY_NORMAL
				|| butonTipi == menuScreen.game.s.BUTON_CHANGE_DIFFICULTY_HARD){
			srcX = menuScreen.game.s.BTN1_SRCX;
			srcY = menuScreen.game.s.BTN1_SRCY;
			srcWidth = menuScreen.game.s.BTN1_SRCWIDTH;
			srcHeight = menuScreen.game.s.BTN1_SRCHEIGHT;
			
			srcXBG = menuScreen.game.s.BTN1BG_SRCX;
			srcYBG = menuScreen.game.s.BTN1BG_SRCY;
			srcWidthBG = menuScreen.game.s.BTN1BG_SRCWIDTH;
			srcHeightBG = menuScreen.game.s.BTN1BG_SRCHEIGHT;
		}
	}
	
	/**
	* Karakter arası farkı ayarlar.
	*/
	public void KarakterArasiFarkiDegistir(int pFark){
		
		yazi.karakterArasiFark = pFark;
			 
		// Unlike the constructors, this width includes the label scale. For example, 10 characters
		// at a step of 30 and size 0.6 give 180, so the label starts at x + srcWidth/2 - 90.
		int toplamGenislik  = (int)(yazi.yaziDizisi.length * yazi.karakterArasiFark * yazi.buyukluk);
		 
		yazi.x = this.x + srcWidth / 2 - toplamGenislik / 2;
		// Vertical placement is unchanged from the constructors: 25 pixels below the body centre.
		yazi.y = this.y + srcHeight / 2 - 25;		
	}
	
	
	public void ContainerEkle(Color conColor, float borderX, float borderY, float alignOriginX, float alignOriginY, int textBehaviour){	
		
		this.hasContainer = true; //Butonun container'ı var olduğunda...
		this.conColor = conColor;
		this.containerTextBehaviour = textBehaviour;
		
		//Container Boyutu
		this.conWidth = this.srcWidth + borderX;
		this.conHeight = this.srcHeight + borderY;
		
		//Container Konumunu Belirle
		float focusOriginX = this.x + this.srcWidth / 2; //Container'ın kendini merkeze hizalarken kullanacağı koordinatlar.
		float focusOriginY = this.y + this.srcHeight / 2;
		
		// Example: x = 100, srcWidth = 200, borderX = 40 gives conWidth 240, centre 200, and conX
		// 80 before the alignment offset is added.
		this.conX = focusOriginX - this.conWidth / 2f; //Container Konumu
		this.conY = focusOriginY - this.conHeight / 2f;
		
		//2.Alignment Konumu Belirle (Uzaklaştırarak, yanlara yaslama vb.)
		this.conX += alignOriginX; //Container Konumu
		this.conY += alignOriginY;
		
	} 
	public void ContainerBorderEkle(){
		//TODO Button Container'a border eklenmek istenebilir,
	}
	
	/**
	 * True only during the call in which the timer passes 0.2 seconds; it is cleared again at the
	 * end of that same call.
	 */
	boolean willUpdateText = true;
	float timeSinceLastTextUpdate = 0;
	private void DrawContainerTextAccordingToBehaviour(){
		
		// Builds up frame time and restarts the count each time it passes 0.2 seconds.
		timeSinceLastTextUpdate += this.menuScreen.game.deltaTime;
		if(timeSinceLastTextUpdate > 0.2f){
			timeSinceLastTextUpdate = 0;
			willUpdateText = true;
		}
		
		
		// Only behaviour 1 draws text; any other value draws nothing.
		switch(this.containerTextBehaviour){
			case 1: DrawTextStartNewLevel();
			break;
			
			default: //there is no specific case for this container text behaviour
			
		}
		
		willUpdateText = false;
	}
	
	
	
	private void DrawTextStartNewLevel(){
		
		// The font scale is saved and restored because fontHiero is shared; leaving 0.75 in place
		// would shrink every later use of that font.
		float previousHieroScale = this.menuScreen.game.fontHiero.getScaleX();
		this.menuScreen.game.fontHiero.getData().setScale(0.75f);
		// The text wraps inside the container with 20 pixels of margin on each side; its y comes
		// from the button rather than from conY, so it sits below the button.
		this.menuScreen.game.fontHiero.draw(this.menuScreen.game.batch, "Or touch \"Start New\"" +
				" to start a new game from one of the unlocked levels. You'll lose your previous save game." , this.conX + 20, this.y - 12, this.conWidth - 40, Align.center, true);					
		
		// Restores both axes from the saved X scale.
		this.menuScreen.game.fontHiero.getData().setScale(previousHieroScale);
	}
}
