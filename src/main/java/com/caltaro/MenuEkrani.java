/*
 * Runs one menu screen of the game. It holds the screen's buttons and scroll state, turns
 * touch-down, drag and touch-up events into horizontal page scrolling or button actions, and draws
 * the screen. MenuyuCalistir is the entry point: it keeps the right music playing, eases any page
 * scroll toward the nearest page boundary, then calls Ciz, which clears the screen and draws the
 * background, buttons and the panel for the active screen (statistics, high scores, profile,
 * credits) inside one batch begin/end. The touch handlers share field state: TouchDown records the
 * start point and marks pressed buttons, TouchDrag shifts every button and sets justScrolled once
 * the drag passes a threshold, and TouchUp either snaps the page or, if no scroll happened,
 * dispatches the pressed button's butonTipi to a btn handler. The handlers mostly switch
 * game.aktifMenu and game.backMenu, save settings, or start a level.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Instances are looked up by index in game.menuler and compared with game.aktifMenu to choose
 * behaviour. Indices used here include 7 (high scores), 9 (statistics), 10 (profile), 11 (credits,
 * drawn with the credits text), 5 (level grid) and 12 (continue prompt).
 */
public class MenuEkrani
{
	boolean aktif;
	Game game;
	/**
	 * sayfaNo is the page currently centred, recomputed as suAnkiX / sayfalarArasiBosluk while
	 * easing. sayfaSayisi bounds swipes in TouchUp and locates the last grid page in TouchDrag.
	 * butonSayisi is the count the touch and draw loops walk, so it must not exceed
	 * butonlar.size().
	 */
	int atLevel, sayfaNo=0, sayfaSayisi, butonSayisi=0;	
	/**
	 * Shared loop indices. Option handlers such as btnParticles read butonlar.get(iter), so they
	 * rely on iter still holding the tapped button's index from TouchUp's loop. TouchDrag loops
	 * with iter2 instead and leaves iter untouched.
	 */
	int iter, iter2;
	float popupMesajSuresi; // popup mesajin ne kadar sure cizdirilecegi
	ArrayList<MenuButonu> butonlar;	
	/**
	 * Scratch reference the option handlers cast the tapped button into before calling NextState.
	 */
	MenuButonuSecenekli tempBtn;
	ArrayList<Yazi> menuYazilari;	
	/**
	 * This menu's own back target, used by BackButton; null makes Back exit the app. It is
	 * separate from game.backMenu, which most btn handlers set.
	 */
	MenuEkrani backMenu;
	/**
	 * sonDokunmaNoktasi is the last touch point: drag deltas are taken against it and it is then
	 * updated. ilkSatir and satirOffset form a text cursor for the statistics and score rows, an
	 * origin plus a running offset whose y falls by 40 per row.
	 */
	Vector2 sonDokunmaNoktasi, ilkSatir, satirOffset;
	int[] clearedLevels;
	Vector2 hiz;
	boolean scrollingLeft;
	
	/**
	 * sayfalarArasiBosluk is the horizontal distance between the first buttons of consecutive
	 * pages, so snapping and page numbers are multiples of it. butonlarArasiBosluk is the column
	 * step inside a grid page. bufferX freezes the last grid page's first-button x while the clamp
	 * loop moves that same button.
	 */
	int sayfalarArasiBosluk = 1, butonlarArasiBosluk = 0, bufferX;
	boolean gridMenu=false;
	/**
	 * Gesture start and end times in milliseconds, used for swipe speed in TouchUp.
	 */
	long baslangicZamani, bitisZamani;
	/**
	 * scrollAmount sums the absolute horizontal drag since the gesture began. Once it passes
	 * scrollHassasligi the gesture counts as a scroll, and TouchUp will not treat it as a tap.
	 */
	int levelPack=0, scrollAmount=0, scrollHassasligi=10;
	/**
	 * otomatikScroll means easing toward a page boundary is in progress. justScrolled marks that
	 * the current gesture passed the scroll threshold.
	 */
	boolean scrollable=false, scrolling=false, justScrolled=false, otomatikScroll=false;
	/**
	 * scrollHiziX is the per-step direction, +1 or -1, applied while easing. suAnkiX is how far
	 * the first button sits left of its rest x.
	 */
	int scrollBaslangicX, scrollBaslangicY, scrollBitisX, scrollBitisY, gridTipi=-1, scrollHiziX, scrollHiziY, suAnkiX;
	/**
	 * Set once a page's button has description text, so Ciz draws the striped panel behind it.
	 */
	boolean aciklamaArkaplaniCiz=false;

	/**
	 * State of the pulsing, tilting word shown while online statistics load.
	 */
	float yaziLoadingAci=0, yaziLoadingBuyukluk=1f;
	boolean yaziLoadingAciArtiyor=false, yaziLoadingBuyuyor=true;
	/**
	 * globalHighScoresY is the vertical scroll offset of the global list in pixels. bitmapSatirNo
	 * counts drawn rows so stripe colours can alternate.
	 */
	int globalHighScoresY=0, bitmapSatirNo=0;
	float globalStatsHeaderY=0;
	Color onlineStatsColor, 
		  onlineStatsHeaderColor,
		  onlineStatsBGColor,
		  onlineStatsSplitterColor,
		  btnGridTiklanabilirEnYeni,
		  btnGridTiklanabilirEski,
		  btnGridKilitli;
	/**
	 * ilkButonOrijinalX is the rest x of the first button: the left clamp for dragging and the
	 * origin for page offsets. esikDegeri is the swipe speed threshold in pixels per 100 ms.
	 */
	int ilkButonOrijinalX=0, sonButonOrijinalX=0, esikDegeri = 20;
	boolean globalPuanlarYuklendi = false;
	float updateVersionTicker = 0, showTime, hideTime;
	boolean updateTickerOn=false;
	/**
	 * Choose between the local and global high-score views, and whether classic local scores are
	 * listed.
	 */
	boolean yerelPuanlarGosteriliyor=true, klasikTipPuanlariGosteriliyor=true;
	/**
	 * Alpha and green values that ping-pong each frame for the score-screen blocker strip and the
	 * name hint text.
	 */
	float blockerGitGelAlpha=1, green;
	boolean blockerGitGelAlphaArtiyor=false;
	boolean greenArtiyor=true;
	
	/**
	 * Only sets defaults. butonlar starts empty, and the page layout fields (sayfaSayisi,
	 * sayfalarArasiBosluk, ilkButonOrijinalX, butonSayisi) keep their field defaults here.
	 */
	public MenuEkrani(Game game)
	{
		this.game = game;
		aktif = false;
		this.butonlar = new ArrayList<MenuButonu>();
		this.sonDokunmaNoktasi = new Vector2(0, 0);
		// Copies cLeft and cTop at construction; the drawing methods reset ilkSatir before each
		// use anyway.
		this.ilkSatir = new Vector2(game.cLeft, game.cTop);
		this.satirOffset = new Vector2(0, 0);
		this.onlineStatsColor = new Color(1, 1, 1, 1);
		this.onlineStatsHeaderColor = new Color(0, 0.5f, 1, 0.6f);
		this.onlineStatsBGColor = new Color(0, 0.5f, 1,1);
		this.onlineStatsSplitterColor = new Color(.5f, 0, 0, 0.3f);
		this.btnGridTiklanabilirEnYeni = new Color(0, 1, 0, 1);
		this.btnGridTiklanabilirEski = new Color(0, 1, 0.5f, 0.4f);
		this.btnGridKilitli = new Color(1, 0, 0, 0.3f);
		this.showTime = 1.5f;
		this.hideTime = 0.5f;
		this.green = 0.5f;
	}
	
	public void MenuyuCalistir()
	{		
		// Checked on each call, so menu music restarts if it has stopped and is enabled, and game
		// music is stopped when back in the menus.
		if(game.ayarlar.playMenuMusic && !game.menuMusic.isPlaying())
		{
			game.menuMusic.play();
		}
		if(game.ayarlar.playGameMusic && game.gameMusic.isPlaying())
		{
			game.gameMusic.stop();
		}

		// Easing runs before drawing, so the drawn frame shows the moved buttons.
		if(gridMenu == false)
			SayfayiYavascaOrtala();
		else
			SayfayiYavascaOrtalaGrid();
		
		Ciz();
	}

	/**
	 * Starts a gesture. On scrollable menus it stops any easing in progress and records the start
	 * position and time for TouchUp's speed test. Buttons under the finger are marked pressed only
	 * if they are clickable; buttons elsewhere are unmarked, and an unclickable button under the
	 * finger keeps its previous flag.
	 */
	public void TouchDown(int touchX, int touchY)
	{
		sonDokunmaNoktasi.set(touchX, touchY);
		
		if(scrollable)
		{
			otomatikScroll=false;
			scrollBaslangicX=touchX;
			scrollBaslangicY=touchY;
			
			baslangicZamani = System.currentTimeMillis();
		}
		
		for(iter=0; iter<butonSayisi; iter++) 
		{
			if(butonlar.get(iter).TiklamaAlaniIcindeMi(touchX, touchY))
			{
				if(butonlar.get(iter).tiklanabilir == true)
					butonlar.get(iter).parmakUstunde = true;
			}
			else
				butonlar.get(iter).parmakUstunde = false;
		} // end iter
	} // touchDown
	
	public void TouchUp(int touchX, int touchY)
	{
		// Reset so the next drag starts measuring from zero.
		scrollAmount=0;
		
		// A gesture that moved more than scrollHassasligi never fires buttons; it only decides
		// where the page should settle.
		if(justScrolled)
		{
			justScrolled = false;
			bitisZamani = System.currentTimeMillis();
			
			scrollBitisX=touchX;
				
			bitisZamani++; // geçiş süresi 0 gelirse sayılamaz çünkü... :)
			// Speed is horizontal pixels per 100 ms. For example, dragging 150 px left in 299 ms
			// gives (-150 * 100) / 300 = -50, which is below -20, so while sayfaNo is under
			// sayfaSayisi the buttons ease left (scrollHiziX -1) toward the next page.
			if(((scrollBitisX - scrollBaslangicX) * 100) / (bitisZamani - baslangicZamani) < -esikDegeri)
			{
				if(sayfaNo < sayfaSayisi) 
				{	
					otomatikScroll = true;
					scrollHiziX = -1;
				}
			}
			else if(((scrollBitisX - scrollBaslangicX) * 100) / (bitisZamani - baslangicZamani) > esikDegeri)
			{
				// A fast right swipe starts easing back one page only when sayfaNo is above 0;
				// otherwise no easing is started.
				if(sayfaNo > 0) 
				{
					otomatikScroll = true;
					scrollHiziX = 1;
				}
			}
			else
			{
				// Integer division is zero only while the offset into the page is under half a
				// page width. For example, with a 480 px gap, an offset of 200 into the page gives
				// 200 / 240 = 0, so the page slides back right (+1). An offset of 300 gives 1, so
				// it slides on left (-1).
				if((suAnkiX%sayfalarArasiBosluk)/(sayfalarArasiBosluk/2)==0)
				{
					otomatikScroll = true;
					scrollHiziX = 1;
				}
				else	
				{
					otomatikScroll = true;
					scrollHiziX = -1;					
				}
			}
		}
		else
		{
			// ana menu ve credits ekranindaki mini butonlar
			if(game.aktifMenu == game.menuler.get(0) || game.aktifMenu == game.menuler.get(11))
			{
				if(game.svd.yeniVersiyonVar)
				{
					if(touchX  > game.btnMiniUpdate.x &&
					   touchX  < game.btnMiniUpdate.x + game.btnMiniUpdate.srcWidth &&
					   touchY  > game.btnMiniUpdate.y && 
					   touchY  < game.btnMiniUpdate.y + game.btnMiniUpdate.srcHeight) 
					{
						game.market.MarketeGit();
					}
				}
				// totalTimePlayed is in seconds (StatisticsCizim formats it that way); the rate
				// mini button's tap area is live once it passes 540.
				if(game.achi.totalTimePlayed > 540) // 9 DAKİKA
				{
					if(touchX  > game.btnMiniRate.x &&
					   touchX  < game.btnMiniRate.x + game.btnMiniRate.srcWidth &&
					   touchY  > game.btnMiniRate.y && 
					   touchY  < game.btnMiniRate.y + game.btnMiniRate.srcHeight) 
					{
						game.market.MarketeGit();
					}					
				}			
				
				// The 132-px-wide area 200 px left of the rate button is shared: on menu 11 it
				// calls MailGonder, on menu 0 it calls UygulamalariGoster. Ciz draws a different
				// sprite there for each menu.
				if(game.aktifMenu == game.menuler.get(11))
				{
					if(touchX  > game.btnMiniRate.x - 200 &&
					   touchX  < game.btnMiniRate.x - 200 + 132 &&
					   touchY  > game.btnMiniRate.y && 
					   touchY  < game.btnMiniRate.y + game.btnMiniRate.srcHeight) 
					{
						game.mailRequest.MailGonder();
					}					
				}		
				if(game.aktifMenu == game.menuler.get(0))
				{
					if(touchX  > game.btnMiniRate.x - 200 &&
					   touchX  < game.btnMiniRate.x - 200 + 132 &&
					   touchY  > game.btnMiniRate.y && 
					   touchY  < game.btnMiniRate.y + game.btnMiniRate.srcHeight) 
					{
						game.leadBolt.UygulamalariGoster();
					}						
				}
			}								
			
			// A button fires only if it is released inside its area, was marked pressed by
			// TouchDown and is clickable, so sliding onto a button and lifting does nothing. A
			// butonTipi with no case still plays the tap sound but does nothing else.
			for(iter=0; iter<butonSayisi; iter++) // dokunulan butona göre hareket et
			{
				if(butonlar.get(iter).TiklamaAlaniIcindeMi(touchX, touchY) && butonlar.get(iter).parmakUstunde == true && butonlar.get(iter).tiklanabilir == true)
				{					
					switch (butonlar.get(iter).butonTipi)
				    {
					case 0:	btnPlay(); break;
					case 1:	btnAyarlar(); break;
					case 2:	btnAchievements(); break;
					case 3:	btnCredits(); break;
					case 4: btnLevelPack1(); break;
					case 5: btnLevelPack2(); break;
					case 6: btnLevelPack3(); break;
					case 7: btnLevelPack4(); break;
					case 8:	btnGrafikAyarlari(); break;
					case 9:	btnParticles(); break;
					case 10: btnBallTail(); break;
					case 11: btnGlowFX(); break;
					case 12: btnBG(); break;
					case 13: btnBGAnim(); break;
					
					case 14: btnSesAyarlari(); break;
					case 15: btnSesEfektleri(); break;
					case 16: btnMuzikMenu(); break;
					case 17: btnMuzikOyun(); break;
					
					case 18: btnProfile(); break;
					// Grid level buttons carry their level number in butonNo; true clears saved
					// progress before loading.
					case 19: btnGrid(butonlar.get(iter).butonNo, true); break;													
					case 20: btnLevelOfTheWeek(); break;
					case 21: btnHighScores(); break;
					case 22: btnRewards(); break;
					case 23: btnStatistics(); break;
					// These two get iter because they also change the neighbouring selector
					// button.
					case 25: btnLocalScores(iter); break;
					case 27: btnGlobalScores(iter); break;		
					case 28: btnChangeUserName(); break;
					case 30: btnLevelExtreme(); break;			
					case 31: btnSequelOnMarket(); break;				

					case 40: btnContinueFromSave(); break;					
					case 41: btnDontContinueFromSave(); break;		
					// difficulty
					case 50: btnChangeDifficulty(game.s.BUTON_CHANGE_DIFFICULTY_EASY); break;		
					case 51: btnChangeDifficulty(game.s.BUTON_CHANGE_DIFFICULTY_NORMAL); break;		
					case 52: btnChangeDifficulty(game.s.BUTON_CHANGE_DIFFICULTY_HARD); break;
					
					case 333: btnLeadBolt(); break;
				    }

					if(game.ayarlar.playSoundFX)
						game.sndMouseUp.play();				
				}
				
				// Cleared for every button, fired or not, so a press cannot carry over to the next
				// gesture.
				butonlar.get(iter).parmakUstunde=false;
			} // end iter				
		}				
	} // end touchUp
	
	public void TouchDrag(int touchX, int touchY)
	{		
		// On the global high-score view, vertical drag scrolls the list at three times finger
		// speed. The offset is pinned at 0 above the top and while the first row is a placeholder
		// with rank "-".
		if(game.aktifMenu == game.menuler.get(7) && yerelPuanlarGosteriliyor == false)
		{
			globalHighScoresY -= (sonDokunmaNoktasi.y - touchY) * 3;
			if(globalHighScoresY < 0 || game.sd.globalPuanSatirlari.get(0).sira.equalsIgnoreCase("-"))
				globalHighScoresY = 0;
			
			sonDokunmaNoktasi.y = touchY;
			
			// Rows are 40 px and sayfa counts loaded batches of 100, so one batch spans 4000 px,
			// and the next request starts once the offset is within 500 px of the end. For
			// example, 200 rows give sayfa 2 and a trigger above 7500. A request is made only
			// while basariylaCekilenSonSayfa differs from sayfa.
			if(globalHighScoresY > (game.sd.sayfa - 1) * 4000 + 3500)
			{
				if(game.sd.basariylaCekilenSonSayfa != game.sd.sayfa)
				{
					game.sd.Baslat(10, new ServisYuksekPuanlariGetir(game, game.sd.sayfa));
				}
			}
		}		
			
		if(scrollable)
		{
			// The first drag event of a gesture restarts the scroll distance.
			if(!scrolling)
			{
				scrolling = true;
				scrollAmount = 0;
			}			
			
			// Every button moves by the finger's x delta. In non-grid menus its text moves too;
			// grid buttons' text is not moved here.
			for(iter2=0; iter2<butonSayisi; iter2++)
			{							
				butonlar.get(iter2).x -= (sonDokunmaNoktasi.x - touchX);					
				if(!gridMenu)
					butonlar.get(iter2).yazi.x -= (sonDokunmaNoktasi.x - touchX);
			}
	
			// Clamp: if the first button moved right of its rest x, everything shifts back by the
			// overshoot. The shift is read from button 0 inside the loop, so the loop runs down to
			// index 0 and moves button 0 last, which keeps the shift equal for every button;
			// within a button the text moves before x for the same reason.
			if(butonlar.get(0).x > ilkButonOrijinalX)
			{						
				for(iter2=butonSayisi - 1; iter2>= 0; iter2--)
				{				
					if(!gridMenu)
						butonlar.get(iter2).yazi.x += ilkButonOrijinalX - butonlar.get(0).x;
					butonlar.get(iter2).x += ilkButonOrijinalX - butonlar.get(0).x;
				}
			}			
			else if(gridMenu == false && butonlar.get(butonSayisi - 1).x < ilkButonOrijinalX)
			{
				for(iter2=0; iter2<butonSayisi; iter2++)
				{				
					butonlar.get(iter2).yazi.x += ilkButonOrijinalX - butonlar.get(butonSayisi - 1).x;
					butonlar.get(iter2).x += ilkButonOrijinalX - butonlar.get(butonSayisi - 1).x;
				}
			}
			else if(gridMenu == true && butonlar.get((sayfaSayisi-1) * 16).x < ilkButonOrijinalX) // 16 btn per page orig x hesaplaması icin
			{
				bufferX = butonlar.get((sayfaSayisi-1) * 16).x;
				for(iter2=0; iter2<butonSayisi; iter2++)
				{				
					butonlar.get(iter2).x += ilkButonOrijinalX - bufferX;
				}
			}
			
			// Total absolute movement, so back-and-forth jitter also counts toward the scroll
			// threshold.
			scrollAmount += Math.abs(sonDokunmaNoktasi.x - touchX);
			sonDokunmaNoktasi.x = touchX;
			if(scrollAmount > scrollHassasligi)
			{
				justScrolled = true;	
			}				
		}
	} // end touchDrag
	
	public void BackButton()
	{
		if(game.overlay.aktif==false || game.overlay.aktif == true)
		{
			// Back dismisses any popup still counting down.
			popupMesajSuresi = 0;
			// A menu with no backMenu is the top level: Back saves with KaydetOyundanCikis and
			// exits the app.
			if(backMenu != null)
			{
				// Fixed routes override backMenu: menu 12 goes to 1, and menu 5 goes to 12 when a
				// saved continue exists, otherwise to 1.
				if(game.aktifMenu == game.menuler.get(12))
				{
					game.aktifMenu = game.menuler.get(1);					
				}
				else if(game.aktifMenu == game.menuler.get(5))
				{
					boolean continueAvailable = game.kayitDosyasi.getBoolean("ct_continueAvailable", false);
					if(continueAvailable)
						game.aktifMenu = game.menuler.get(12);
					else
					{
						game.aktifMenu = game.menuler.get(1);
					}
				}
				else			
				{
					game.aktifMenu = backMenu;
				}
			}
			else
			{
				game.achi.KaydetOyundanCikis();
				
				// Before exit, game.appBrain's show call runs with false if showTopApps is set and
				// this is not the wallpaper, or if the second pazar flag is set with marketer 1.
				if(game.pazar.showTopApps)
				{
					if(!game.isWallpaper) // wallpaper ise bunlari kullanma
					{
						game.appBrain.ShowAppBrain(false);
					}
				}						
				else if(game.pazar.showBuyFromSamsung && game.ayarlar.marketer == 1)
				{
					game.appBrain.ShowAppBrain(false);
				}

				Gdx.app.exit();				
			}
		}
		
		// Runs whichever branch was taken.
		game.overlay.Sakla();
	}
	
	/**
	 * Eases a non-grid menu to the nearest page boundary. Each call moves the first button up to
	 * 20 px by scrollHiziX, stopping once suAnkiX is a multiple of sayfalarArasiBosluk, and places
	 * button i at i gaps after the first. For example, with a gap of 480, suAnkiX 500 and +1, 20
	 * steps reach 480, and the next call stops with page 1. With -1 it needs 460 px, about 23
	 * calls.
	 */
	public void SayfayiYavascaOrtala()
	{	
		if(butonlar.size()> 0)
		{
			// Updated even when not easing, so TouchUp's half-page test sees the current offset.
			suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;			
			if(otomatikScroll)
			{
				for(game.iter1=0; game.iter1<20; game.iter1++)
				{
					suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;			
					sayfaNo = suAnkiX / sayfalarArasiBosluk;
					
					if(suAnkiX % sayfalarArasiBosluk == 0)
					{
						otomatikScroll = false;
						return;
					}
					
					butonlar.get(0).x += scrollHiziX;
					// Only the first button's text is moved by the step; the other buttons take
					// their x from the first and are passed to YaziyiButonunUstundeOrtala.
					butonlar.get(0).yazi.x += scrollHiziX;

					for(iter=1; iter<butonSayisi; iter++)
					{
						butonlar.get(iter).x = butonlar.get(0).x + iter * sayfalarArasiBosluk;
						game.mf.YaziyiButonunUstundeOrtala(butonlar.get(iter));
					}
				}
			}
		}
	}

	/**
	 * Grid version: the same 20-step easing and stop rule, but each button's x is rebuilt from the
	 * first button plus its own sayfaNo pages plus its column, iter % 4, times
	 * butonlarArasiBosluk; for example, index 6 on page 0 sits two column steps right. Unlike the
	 * non-grid version, suAnkiX is updated only while easing.
	 */
	public void SayfayiYavascaOrtalaGrid()
	{
		if(otomatikScroll)
		{
			for(game.iter1=0; game.iter1<20; game.iter1++)
			{
				suAnkiX = ilkButonOrijinalX - butonlar.get(0).x;			
				sayfaNo = suAnkiX / sayfalarArasiBosluk;
				
				if(suAnkiX % sayfalarArasiBosluk == 0)
				{
					otomatikScroll = false;
					return;
				}
				
				butonlar.get(0).x += scrollHiziX;

				for(iter=0; iter<butonSayisi; iter++)
				{
					switch (iter % 4)
				    {
					case 0:	butonlar.get(iter).x = butonlar.get(0).x + (butonlar.get(iter).sayfaNo) * sayfalarArasiBosluk; break;
					case 1:	butonlar.get(iter).x = butonlar.get(0).x + (butonlar.get(iter).sayfaNo) * sayfalarArasiBosluk + butonlarArasiBosluk; break;
					case 2:	butonlar.get(iter).x = butonlar.get(0).x + (butonlar.get(iter).sayfaNo) * sayfalarArasiBosluk + butonlarArasiBosluk*2; break;
					case 3:	butonlar.get(iter).x = butonlar.get(0).x + (butonlar.get(iter).sayfaNo) * sayfalarArasiBosluk + butonlarArasiBosluk*3; break;
					}

				}
			}
		}		
	}
	
	/**
	 * The draw order is the layering: background, description panel, logo and mini buttons, popup,
	 * screen panel, buttons, then toasts on top. All drawing happens between the single begin and
	 * end, so helpers called from here must not begin or end the batch themselves.
	 */
	public void Ciz()
	{		
		Gdx.gl.glClearColor(0, 0, 0, 0);
			
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		game.camera.update();
		game.batch.setProjectionMatrix(game.camera.combined);

		game.batch.begin();
		game.ec.ArkaplaniCiz();
		game.batch.setColor(Color.WHITE);
		
		// The flag is set further down when the current page's button has description text, so the
		// panel appears from the next frame on; nothing in this class clears it.
		if(aciklamaArkaplaniCiz)
		{
			// aciklama metni icin arka plan
			float toY = game.cBottom - game.yOteleme + 247;			
			
			// A 57 px header strip, then 15 strips of 28 px stacked downward, all cut from the
			// same texture.
			game.batch.draw(game.txtButonPaketi, game.cLeft - 8, toY - 20, 464, 57, 606, 373, 417, 57, false, false);			
			for(int i=0; i<15; i++)
			{
				toY -= 28;
				game.batch.draw(game.txtButonPaketi, game.cLeft - 8, toY - 20, 464, 28, 606, 430, 417, 28, false, false);
			}
		}			
		
		if(!gridMenu)
		{
			// Reads the button at index sayfaNo, so the description shown follows the centred
			// page.
			for(iter=0; iter<butonlar.size(); iter++ )
			{
				MenuButonu btn = butonlar.get(sayfaNo);	
				if(btn.aciklamaSatirlari != null)
				{	
					aciklamaArkaplaniCiz = true;
					game.yazici.SatirSatirYaz(btn.aciklamaSatirlari, btn.aciklamaSatirlari.buyukluk, 340, 30, game.s.RENK_MENU_ACIKLAMA);
				}		
				if(btn.hieroMetin != null)
				{
					aciklamaArkaplaniCiz = true;
					btn.hieroMetin.Ciz();
				}
			}
		}
		
		SpriteBatch batch = game.batch;
	
		if(game.aktifMenu == game.menuler.get(0))
		{
			// The continuous effect is skipped in wallpaper mode, but the logo is still drawn.
			if(!game.isWallpaper)
				game.effectBricknoidContinuous.draw(batch, game.deltaTime);
			batch.setColor(Color.WHITE);	
			batch.draw(game.txtCerceve, game.cLeft - 3 - 6, game.cTop - 100, game.s.LOGO_SRCX, game.s.LOGO_SRCY, game.s.LOGO_SRCWIDTH, game.s.LOGO_SRCHEIGHT);
		}
		
		if(game.aktifMenu == game.menuler.get(0) || game.aktifMenu == game.menuler.get(11)) 			
		{			
			// The update mini button appears only while a newer version is flagged; TouchUp uses
			// the same rectangle.
			if(game.svd.yeniVersiyonVar)
				game.batch.draw(game.txtCerceve, game.btnMiniUpdate.x, game.btnMiniUpdate.y, game.btnMiniUpdate.srcX, game.btnMiniUpdate.srcY, game.btnMiniUpdate.srcWidth, game.btnMiniUpdate.srcHeight);
			
			if(game.achi.totalTimePlayed > 720) // 12 dakikadan sonra cizdirilecek
				game.batch.draw(game.txtCerceve, game.btnMiniRate.x, game.btnMiniRate.y, game.btnMiniRate.srcX, game.btnMiniRate.srcY, game.btnMiniRate.srcWidth, game.btnMiniRate.srcHeight);
			
			// The same area as the MailGonder / UygulamalariGoster tap region in TouchUp; each
			// menu draws a different 132x55 sprite there.
			if(game.aktifMenu == game.menuler.get(11))
				game.batch.draw(game.txtCerceve, game.btnMiniRate.x - 200, game.btnMiniRate.y, 341,  83, 132, 55);			
			if(game.aktifMenu == game.menuler.get(0))
				game.batch.draw(game.txtCerceve, game.btnMiniRate.x - 200, game.btnMiniRate.y, 260,  424, 132, 55);
		}
		
		if(game.aktifMenu == game.menuler.get(1) || game.aktifMenu == game.menuler.get(5)) 			
		{			
			game.batch.draw(game.txtCerceve, game.cLeft + 70, game.cTop - 110, 203, 749, 309, 150);
		}
		
		// The popup counts down by game.deltaTime and is clamped at 0; BackButton also zeroes it.
		if(popupMesajSuresi > 0)
		{
			game.batch.draw(game.txtButonPaketi, game.cLeft + 111, game.cBottom + 300, 1, 656, 226, 108);						
			
			popupMesajSuresi -= game.deltaTime;
			
			if(popupMesajSuresi < 0) popupMesajSuresi = 0;
		}
		
		if(game.downloadSuruyor)
		{
			game.batch.draw(game.txtButonPaketi, game.cLeft + 111, game.cBottom + 300, 227, 656, 226, 108);						
		}
		
		if(game.aktifMenu == game.menuler.get(9))
		{
			StatisticsCizim();
		}			
		else if(game.aktifMenu == game.menuler.get(7))
		{
			HighScoresCizim();
		}
		else if(game.aktifMenu == game.menuler.get(10))
		{
			ProfileCizim();
		}	
		else if(game.aktifMenu == game.menuler.get(11))
		{		
			game.effectBricknoidContinuous.draw(game.batch, game.deltaTime);
			
			game.batch.setColor(Color.WHITE);
			game.batch.draw(game.txtCerceve, game.cLeft - 3 - 6, game.cTop - 100, game.s.LOGO_SRCX, game.s.LOGO_SRCY, game.s.LOGO_SRCWIDTH, game.s.LOGO_SRCHEIGHT);
				
			game.fontHiero.draw(game.batch, "Programming, Design & Graphics", game.cLeft - 16, game.cTop - 120, 480, Align.center, true);
			game.yazici.Yaz(game.yazilarCredits.get(0));
			game.fontHiero.draw(game.batch, "Music", game.cLeft - 16, game.cTop - 215, 480, Align.center, true);
			game.yazici.Yaz(game.yazilarCredits.get(1), 0.7f, true);
			game.fontHiero.draw(game.batch, "Testing", game.cLeft - 16, game.cTop - 295, 480, Align.center, true);
			game.yazici.Yaz(game.yazilarCredits.get(2), 0.7f, true);
			game.yazici.Yaz(game.yazilarCredits.get(3), 0.7f, true);
			game.fontHiero.draw(game.batch, "Special thanks to", game.cLeft - 16, game.cTop - 420, 480, Align.center, true);
			game.yazici.Yaz(game.yazilarCredits.get(4), 0.7f, true);	

			// fontHiero is shared by all the text here, so its scale is saved and restored around
			// the small line.
			float oncekiScale = game.fontHiero.getScaleX();
			game.fontHiero.getData().setScale(0.72f);
			game.fontHiero.draw(game.batch, "Feel free to send an e-mail if you have any questions, suggestions, or just want to say hi :)", game.cLeft - 16, game.btnMiniUpdate.y + 130, 480, Align.center, true);
			game.fontHiero.getData().setScale(oncekiScale);
		}
		
		// Skipped when the list is empty; otherwise ButonlariCiz walks butonSayisi entries.
		if(butonlar.size()> 0)
			ButonlariCiz();
		
		// LOCAL and GLOBAL labels go over the selector buttons, so they are drawn after them.
		if(game.aktifMenu == game.menuler.get(7))
		{
			game.fontHiero.setColor(Color.BLACK);
			game.fontHiero.draw(game.batch,  "LOCAL", game.cLeft + 73, game.cTop - 15 - game.yOteleme);
			game.fontHiero.draw(game.batch, "GLOBAL", game.cLeft + 285, game.cTop - 15 - game.yOteleme);
			game.fontHiero.setColor(Color.WHITE);
		}			

		// Toasts are drawn last so they sit above everything.
		game.toastManager.ProcessAndDrawToasts();

		game.batch.end();
	}
	
	/**
	 * Grid level buttons are drawn only between 300 px left of cLeft and 250 px right of cRight,
	 * so pages far off-screen cost no draws; other types always draw.
	 */
	private void ButonlariCiz()
	{		
		for(iter=0; iter<butonSayisi; iter++ )
		{
			MenuButonu btn = butonlar.get(iter);	
			if(btn.butonTipi != game.s.BUTON_GRID)
			{
				btn.Ciz();
			}
			else // grid bolum butonlari: sadece ekrana yakin olanlar cizilir
			{
				if(btn.x > game.cLeft - 300 && btn.x < game.cRight + 250)
				{
					btn.Ciz();
				}
			}
		}
	}
	
	/**
	 * Lays out rows top-down with a running cursor: the origin is cTop - 20, satirOffset.y starts
	 * at -30, and each StaticsSatirYaz lowers it by 40. OnlineStatisticsCizim is called last
	 * because it continues from the offset these rows leave.
	 */
	private void StatisticsCizim()
	{		
		ilkSatir.x = game.cLeft;
		ilkSatir.y = game.cTop - 20;		
		satirOffset.y = -30;		
		bitmapSatirNo=0;
	
		/***** local statistics ******/	
		
		game.batch.setColor(onlineStatsHeaderColor);	
		
		globalStatsHeaderY = ilkSatir.y + satirOffset.y + 4; // yazdiradigim yere görem y offset yapiyorum arka planin basladigi yere gore		
		game.batch.draw(game.txtButonPaketi, ilkSatir.x - 300, globalStatsHeaderY, 1050, 60, 569, 275, 100, 30, false, false);
		
		game.batch.setColor(Color.WHITE);	
		Yazi yazi = game.yazici.YaziOlustur("Local Stats");
		// Letter spacing is widened by 3 for the heading.
		yazi.karakterArasiFark += 3;
		yazi.x = game.cLeft + 52;
		yazi.y = (int) (ilkSatir.y + satirOffset.y + 10);
		
		game.yazici.Yaz(yazi);
		
		StaticsSatirYaz(game.dil.strBricksDestroyed[game.dil.oyunDili], Integer.toString(game.achi.bricksBroken), Color.WHITE);
		// Play time is in seconds and the units grow with it. For example, 3725 gives 62 minutes
		// and 5 seconds, then 1 hour and 2 minutes, shown as 1h 2m 5s.
		if(game.achi.totalTimePlayed < 60)
			StaticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString((int)game.achi.totalTimePlayed) + " seconds", Color.WHITE);
		else if(game.achi.totalTimePlayed < 3600)
		{
			int minutes = (int)(game.achi.totalTimePlayed / 60);
			int seconds = (int)(game.achi.totalTimePlayed - minutes * 60);
			StaticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(minutes) + "m" + " " + Integer.toString(seconds) + "s", Color.WHITE);
		}			
		else if(game.achi.totalTimePlayed < 86400)
		{
			int minutes = (int)(game.achi.totalTimePlayed / 60);
			int seconds = (int)(game.achi.totalTimePlayed - minutes * 60);
			int hours = minutes / 60;
			minutes = minutes - (hours * 60);
			
			StaticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(hours) + "h" + " " + Integer.toString(minutes) + "m" + " " + Integer.toString(seconds) + "s", Color.WHITE);			
		}
		else
		{
			// From one day up, seconds are dropped: 90061 gives 1501 minutes, 25 hours and 1 day,
			// then 1 minute and 1 hour, shown as 1d 1h 1m.
			int minutes = (int)(game.achi.totalTimePlayed / 60);
			int hours = minutes / 60;
			int days = hours / 24;
			minutes = minutes - (hours * 60);
			hours = hours - (days * 24);				
			StaticsSatirYaz(game.dil.strTotalTimePlayed[game.dil.oyunDili], Integer.toString(days) + "d" + " " + Integer.toString(hours) + "h" + " " + Integer.toString(minutes) + "m", Color.WHITE);				
		}
		StaticsSatirYaz(game.dil.strPowerUpsCollected[game.dil.oyunDili], Integer.toString(game.achi.powerupsCollected), Color.WHITE);
		StaticsSatirYaz(game.dil.strTotalLevelsCompleted[game.dil.oyunDili], Integer.toString(game.achi.levelsCompleted), Color.WHITE);
		StaticsSatirYaz(game.dil.strBallsLost[game.dil.oyunDili], Integer.toString(game.achi.ballsLost), Color.WHITE);
		
		OnlineStatisticsCizim();
	}
	
	/**
	 * Continues below the local rows: ilkSatir is reset, but satirOffset.y is only lowered by 70
	 * more. The figures come from game.istatistikler once statisticsAreReady is true
	 * (btnStatistics clears it before requesting); until then an animated word is drawn 100 px
	 * below the header.
	 */
	private void OnlineStatisticsCizim()
	{		
		ilkSatir.x = game.cLeft;
		ilkSatir.y = game.cTop - 20;		
		satirOffset.y -= 70;
		bitmapSatirNo=0;		
	
		/***** global statistics ******/	
		
		game.batch.setColor(onlineStatsHeaderColor);	
		
		globalStatsHeaderY = ilkSatir.y + satirOffset.y - 16; // yazdiradigim yere görem y offset yapiyorum arka planin basladigi yere gore		
		game.batch.draw(game.txtButonPaketi, ilkSatir.x - 300, globalStatsHeaderY, 1050, 80, 569, 275, 100, 30, false, false);
		
		game.batch.setColor(Color.WHITE);	
		Yazi yazi = game.yazici.YaziOlustur("Global Stats");
		yazi.karakterArasiFark += 3;
		yazi.x = game.cLeft + 39;
		yazi.y = (int) (ilkSatir.y + satirOffset.y + 10);
		
		game.yazici.Yaz(yazi);

		game.fontHiero.setColor(Color.BLACK);
		float size = game.fontHiero.getScaleX();
		game.fontHiero.getData().setScale(0.7f);
		// The subtitle is black at scale 0.7; the colour goes back to white after the extra 20 px
		// gap.
		game.fontHiero.draw(game.batch, "- updated once every minute -", game.cLeft + 72, globalStatsHeaderY + 28);
		game.fontHiero.getData().setScale(size);		
		
		satirOffset.y -= 20;		
		game.fontHiero.setColor(Color.WHITE);
		
		if(game.statisticsAreReady)
		{
			OnlineStatisticsSatirYaz("Number of Scores Submitted",		game.istatistikler.NumberOfScores);
			OnlineStatisticsSatirYaz("Sum of All Scores Submitted",		game.istatistikler.SumOfAllScores);
			OnlineStatisticsSatirYaz("Number of Players",				game.istatistikler.NumberOfPlayers);
			OnlineStatisticsSatirYaz("Number of Players with a Name",	game.istatistikler.NumberOfPlayersWithAName);		
		}
		else
		{
			YaziLoadingAnimasyon();
			// Rebuilt on every call with the current size and angle from YaziLoadingAnimasyon.
			Yazi yaziLoading = new Yazi(new int[]{14, 49, 32, 36, 43, 48, 39}, game.cLeft + 100, (int) globalStatsHeaderY - 100, yaziLoadingBuyukluk, yaziLoadingAci);
			yaziLoading.karakterArasiFark += 3;
			game.yazici.Yaz(yaziLoading, yaziLoading.buyukluk, yaziLoading.aci, false);
		}
	}
	
	/**
	 * Two independent ping-pongs driven by deltaTime. The size grows by deltaTime/4 until it
	 * passes 1.2, then shrinks until below 1; the angle moves 10 per unit of deltaTime between
	 * about -10 and 10. The direction flips only after a bound is crossed, so each value
	 * overshoots by up to one step.
	 */
	public void YaziLoadingAnimasyon()
	{
		if(yaziLoadingBuyuyor)
		{
			yaziLoadingBuyukluk += game.deltaTime / 4;
			if(yaziLoadingBuyukluk > 1.2f)
				yaziLoadingBuyuyor = false;
		}		
		else
		{
			yaziLoadingBuyukluk -= game.deltaTime / 4;
			if(yaziLoadingBuyukluk < 1)
				yaziLoadingBuyuyor = true;
		}
		
		if(yaziLoadingAciArtiyor)
		{
			yaziLoadingAci += 10 * game.deltaTime;
			if(yaziLoadingAci > 10)
				yaziLoadingAciArtiyor = false;
		}		
		else
		{
			yaziLoadingAci -= 10 * game.deltaTime;
			if(yaziLoadingAci < -10)
				yaziLoadingAciArtiyor = true;
		}
	}
	
	/**
	 * Each online figure takes two 40 px rows, the title and then the value right-aligned, with a
	 * thin splitter between them and a 10 px gap after, 90 px in all. Both rows advance
	 * bitmapSatirNo, so they get different stripe colours.
	 */
	private void OnlineStatisticsSatirYaz(String satirBasligi, String satirMetni)
	{	
		StaticsSatirYaz(satirBasligi, "", onlineStatsColor);
		
		game.batch.setColor(onlineStatsSplitterColor);	
		game.batch.draw(game.txtButonPaketi, ilkSatir.x - 300, ilkSatir.y + satirOffset.y - 44, 1050, 10, 569, 275, 100, 30, false, false);						
		game.batch.setColor(Color.WHITE);
		
		StaticsSatirYaz("", satirMetni, onlineStatsColor);
		satirOffset.y -= 10;
	}
	
	/**
	 * Draws one 40 px striped row. The stripe colour alternates with bitmapSatirNo, the left text
	 * starts at the origin, and the right text is measured with GlyphLayout so it ends 450 px from
	 * ilkSatir.x; for example, a value 90 px wide starts at x + 360. An empty string draws no
	 * glyphs but still uses up the row.
	 */
	private void StaticsSatirYaz(String sol, String sag, Color renk)
	{		
		if(bitmapSatirNo%2==0)
			game.batch.setColor(0, 0, 1, 0.2f);	
		else
			game.batch.setColor(0, 0.5f, 1, 0.2f);				
		
		game.batch.draw(game.txtButonPaketi, ilkSatir.x - 300, ilkSatir.y + satirOffset.y - 34, 1050, 40, 569, 275, 100, 30, false, false);						
		game.batch.setColor(Color.WHITE);
		
		satirOffset.x = 0;
		game.fontHiero.draw(game.batch, sol, ilkSatir.x + satirOffset.x, ilkSatir.y + satirOffset.y);
		
		satirOffset.x = 450 - new GlyphLayout(game.fontHiero, sag).width;
		game.fontHiero.draw(game.batch, sag, ilkSatir.x + satirOffset.x, ilkSatir.y + satirOffset.y);
		satirOffset.y-=40;
		bitmapSatirNo++;
	}
	
	/**
	 * Rows start 170 px below cTop, shifted by yOteleme. The order matters: rows first, then
	 * BlockerCiz paints bands over rows that scrolled under the header or below the list and
	 * redraws the buttons on top, then the column labels go over the bands.
	 */
	private void HighScoresCizim()
	{		
		ilkSatir.x = game.cLeft;
		ilkSatir.y = game.cTop - 170 - game.yOteleme;		
		satirOffset.y = 0;
		bitmapSatirNo=0;

		if(yerelPuanlarGosteriliyor)
		{
			if(klasikTipPuanlariGosteriliyor)
				HighScoresSatirlariYazLocal();
			
			BlockerCiz(false);

			game.fontHiero.draw(game.batch, "Levels", game.cLeft + 58, game.cTop - 100 - game.yOteleme); 
			game.fontHiero.draw(game.batch, "Difficulty", game.cLeft + 175, game.cTop - 100 - game.yOteleme);  
			game.fontHiero.draw(game.batch, "Score", game.cLeft + 330, game.cTop - 100 - game.yOteleme); 		

			game.fontHiero.draw(game.batch, "(Classic Level Pack Local Scores)", game.cLeft + 27, game.cTop - 610 - game.yOteleme); 			
		}
		else
		{
			// Received rows wait in alinanPuanSatirlari until this flag is set, and are moved into
			// the shown list here. The placeholder rows from btnGlobalScores, recognised by rank
			// "-", are dropped before the first append; on an empty list get(0) throws, the catch
			// keeps dummyData true, and the clear changes nothing.
			if(game.sd.puanSatirinaEklemeYapilacak)
			{
				boolean dummyData = true;
				try
				{
					dummyData = game.sd.globalPuanSatirlari.get(0).sira.equalsIgnoreCase("-");
				} catch(Exception e){}
				
				if(dummyData)
				{
					game.sd.globalPuanSatirlari.clear();
				}
				
				// addAll does not empty the source queue; resetting the flag is what prevents a
				// second append.
				game.sd.globalPuanSatirlari.addAll(game.sd.alinanPuanSatirlari);
				game.sd.puanSatirinaEklemeYapilacak = false;			
			}
			
			if(game.enableInput)
				HighScoresSatirlariYazGlobal();
	
			BlockerCiz(game.ayarlar.oyuncuAdi==null || game.ayarlar.oyuncuAdi.trim().isEmpty()); 			
			game.fontHiero.draw(game.batch, "(Extreme Challenge Online Scores)", game.cLeft + 7, game.cTop - 650 - game.yOteleme); 			
			DrawUsersHighestOrRecommendGettingAName();			
			
			game.fontHiero.draw(game.batch, "Name", game.cLeft + 95, game.cTop - 100 - game.yOteleme); 
			game.fontHiero.draw(game.batch, "Score", game.cLeft + 330, game.cTop - 100 - game.yOteleme);  		
		}
	}
	
	/**
	 * Paints a band over the header area and a tall block below the list so scrolled rows stay
	 * hidden outside the window, with a strip at the lower edge whose alpha pulses between 0.5 and
	 * 1 at 1 per unit of deltaTime. It then calls ButonlariCiz so the buttons stay above the
	 * bands; Ciz draws them again later.
	 */
	private void BlockerCiz(boolean largeLowerBlock)
	{		
		game.batch.draw(game.txtButonPaketi, game.cLeft - 250, game.cTop - 160 - game.yOteleme + 27, 1300, 40, 927, 286, 45, 25, false, false);			
		
		if(blockerGitGelAlphaArtiyor)
		{
			blockerGitGelAlpha += game.deltaTime * 1;
			if(blockerGitGelAlpha >= 1)
			{							
				blockerGitGelAlphaArtiyor = false;
				blockerGitGelAlpha = 1;
			}						
		}
		else
		{
			blockerGitGelAlpha -= game.deltaTime * 1;
			if(blockerGitGelAlpha <= 0.5f)
			{							
				blockerGitGelAlphaArtiyor = true;
				blockerGitGelAlpha = 0.5f;
			}
		}
		
		game.batch.setColor(1, 1, 1, blockerGitGelAlpha);
		// The pulsing strip is drawn flipped vertically.
		game.batch.draw(game.txtButonPaketi, game.cLeft - 250, game.cTop - 625 - game.yOteleme + 40, 1300, 27, 976, 285, 47, 27, false, true);
		game.batch.setColor(Color.WHITE);						
		game.batch.draw(game.txtButonPaketi, game.cLeft - 250, game.cTop - 625 - game.yOteleme + 40 - 500, 1300, 500, 927, 286, 45, 25, false, false);				
		ButonlariCiz();
	}
	
	/**
	 * One 40 px row per local score, numbered from 1, with columns at 0, 58, 175 and 330 px. There
	 * is no windowing: every entry in yerelPuanlar is drawn.
	 */
	private void HighScoresSatirlariYazLocal()
	{
		for(int i=0; i<game.py.yerelPuanlar.size(); i++)
		{				
			PuanSatiriAlternatingBackgroundCiz(false);

			satirOffset.x = 0;
			game.fontHiero.draw(game.batch, "#" + Integer.toString(i+1), game.cLeft, ilkSatir.y + satirOffset.y + 5);
			game.fontHiero.draw(game.batch, game.py.yerelPuanlar.get(i).levels, game.cLeft + 58, ilkSatir.y + satirOffset.y + 5);
			game.fontHiero.draw(game.batch, game.py.yerelPuanlar.get(i).difficulty, game.cLeft + 175, ilkSatir.y + satirOffset.y + 5);
			game.fontHiero.draw(game.batch, Integer.toString(game.py.yerelPuanlar.get(i).puan), game.cLeft + 330, ilkSatir.y + satirOffset.y + 5);
			
			satirOffset.y-=40;
			bitmapSatirNo++;
		}		
	}
	
	private void HighScoresSatirlariYazGlobal()
	{
		if(game.sd.puanCekimPatladi) // puan yarısından bozulduysa 
		{
			game.sd.puanCekimPatladi = false;
			globalHighScoresY -= 50;
			if(globalHighScoresY < 0)
				globalHighScoresY = 0;
		}
	
		// sayfa counts complete batches of 100 rows and feeds the request trigger in TouchDrag.
		game.sd.sayfa = game.sd.globalPuanSatirlari.size() / 100;
		int baslangic = (globalHighScoresY-25)/40; // ekranda gorunen ilk satir
		int puanSatiriAdeti = game.sd.globalPuanSatirlari.size();		

		// For example, globalHighScoresY 425 gives (425 - 25) / 40 = 10, so rows 10 to 34 are
		// drawn and the cursor drops 400 px. Below 25 the result is 0 or negative and is clamped
		// to 0.
		if(baslangic<0)
			baslangic=0;
				
		satirOffset.y -= baslangic*40;	
		// Ties the stripe colour to the row index rather than the first visible row, so stripes
		// keep their colour while the list scrolls.
		if(baslangic%2==1)
			bitmapSatirNo ++;
		
		for(int i=baslangic; i<baslangic+25 && i < puanSatiriAdeti; i++)
		{				
			PuanSatiriAlternatingBackgroundCiz(true);
			
			satirOffset.x = 0;
			// Every y adds globalHighScoresY, so rows move up as the offset grows.
			game.fontHiero.draw(game.batch, "#" + Integer.toString(i+1), game.cLeft -3, ilkSatir.y + satirOffset.y + 5 + globalHighScoresY);
			
			game.fontHiero.draw(game.batch, game.sd.globalPuanSatirlari.get(i).ad, game.cLeft + 95, ilkSatir.y + satirOffset.y + 5 + globalHighScoresY);
			
			GlyphLayout txt = new GlyphLayout(game.fontHiero, game.sd.globalPuanSatirlari.get(i).ad);
			// Trims the stored name one character at a time until it fits in 230 px. The list
			// entry itself is shortened, so later frames skip the work; an empty name measures 0
			// and ends the loop.
			while(txt.width > 230)
			{
				game.sd.globalPuanSatirlari.get(i).ad = game.sd.globalPuanSatirlari.get(i).ad.substring(0, game.sd.globalPuanSatirlari.get(i).ad.length() - 1);
				txt.setText(game.fontHiero, game.sd.globalPuanSatirlari.get(i).ad);
			}
			
			game.fontHiero.draw(game.batch, game.sd.globalPuanSatirlari.get(i).puan, game.cLeft + 330, ilkSatir.y + satirOffset.y + 5 + globalHighScoresY);
			
			satirOffset.y-=40;
			bitmapSatirNo++;
		}		
	}
	
	/**
	 * The stripe sits 29 px below the text baseline; the global list adds the scroll offset so
	 * stripes move with the text.
	 */
	private void PuanSatiriAlternatingBackgroundCiz(boolean global)
	{
		if(bitmapSatirNo%2==0)
			game.batch.setColor(0, 0, 1, 0.3f);	
		else
			game.batch.setColor(0, 0.5f, 1, 0.3f);
		
		float currentRowY = ilkSatir.y + satirOffset.y - 29;
		if(global)
			currentRowY += globalHighScoresY;

		game.batch.draw(game.txtButonPaketi, ilkSatir.x - 300, currentRowY, 1050, 40, 4, 783, 100, 40, false, false);						
		game.batch.setColor(Color.WHITE);
	}
	
	/**
	 * Pulses the green channel between 0.6 and 1 at 2 per unit of deltaTime and uses it for the
	 * text. With a saved non-blank name it shows the player's best score and returns 1; otherwise
	 * it shows a two-line hint and returns 0.
	 */
	private int DrawUsersHighestOrRecommendGettingAName()
	{
		int satirSayisi=0;
		
		if(greenArtiyor)
		{
			green += game.deltaTime * 2;
			if(green > 1)
			{
				green = 1;			
				greenArtiyor = false;
			}
		}		
		else
		{
			green -= game.deltaTime * 2;
			if(green < 0.6f)
			{
				green = 0.6f;			
				greenArtiyor = true;
			}
		}			

		boolean kayitliKullaniciAdi = (game.ayarlar.oyuncuAdi != null && !game.ayarlar.oyuncuAdi.trim().isEmpty());	
		
		if(kayitliKullaniciAdi)
		{
			satirSayisi = 1;
			game.fontHiero.setColor(0, green, 0, 1);
			game.fontHiero.draw(game.batch, "Your Highest Score:", game.cLeft + 25, game.cTop - 610 - game.yOteleme);
			game.fontHiero.draw(game.batch, game.sd.oyuncununEnYuksegi, game.cLeft + 320, game.cTop - 610 - game.yOteleme);  
			game.fontHiero.setColor(Color.WHITE);
		}
		else
		{
			game.fontHiero.setColor(0, green, 0, 1);
			game.fontHiero.draw(game.batch, "You haven't picked a user name yet", game.cLeft, game.cTop - 590 - game.yOteleme);				
			game.fontHiero.draw(game.batch, "Go to Settings > Profile to do so", game.cLeft + 16, game.cTop - 620 - game.yOteleme);				
			game.fontHiero.setColor(1, 1, 1, 1);
		}			
		
		return satirSayisi;
	}
	
	/**
	 * Marks the current difficulty by drawing a translucent background behind butonlar 1, 2 or 3
	 * for zorlukSeviyesi 1, 2 or 3, the values btnChangeDifficulty saves, so those indices must
	 * hold the difficulty buttons. A null or blank name shows as ---; the name is cut one
	 * character at a time until it is at most 400 px wide at scale 1.2. The original font scale is
	 * restored at the end.
	 */
	private void ProfileCizim()
	{			
		
		game.batch.setColor(1, 1, 1, 0.6f);
		
		if(game.ayarlar.zorlukSeviyesi == 1) // EASY
		{
			game.batch.draw(game.txtButonPaketi, butonlar.get(1).x - 56, butonlar.get(1).y - 60, game.s.BTN1BG_SRCX, game.s.BTN1BG_SRCY, game.s.BTN1BG_SRCWIDTH, game.s.BTN1BG_SRCHEIGHT);						
		}
		else if(game.ayarlar.zorlukSeviyesi == 2) // MEDIUM
		{
			game.batch.draw(game.txtButonPaketi, butonlar.get(2).x - 56, butonlar.get(2).y - 60, game.s.BTN1BG_SRCX, game.s.BTN1BG_SRCY, game.s.BTN1BG_SRCWIDTH, game.s.BTN1BG_SRCHEIGHT);				
		}
		else if(game.ayarlar.zorlukSeviyesi == 3) // HARD
		{
			game.batch.draw(game.txtButonPaketi, butonlar.get(3).x - 56, butonlar.get(3).y - 60, game.s.BTN1BG_SRCX, game.s.BTN1BG_SRCY, game.s.BTN1BG_SRCWIDTH, game.s.BTN1BG_SRCHEIGHT);							
		}		
		
		game.batch.setColor(Color.WHITE);

		float orijHiero = game.fontHiero.getScaleX();
		game.fontHiero.getData().setScale(0.8f);
		game.fontHiero.draw(game.batch, "Player Name", game.cLeft - 16, game.cTop - 82 - game.yOteleme, 480, Align.center, true);
		
		String yazilacakAd="";
		game.fontHiero.getData().setScale(1.2f);
		if(game.ayarlar.oyuncuAdi != null && !game.ayarlar.oyuncuAdi.trim().isEmpty())
			yazilacakAd = game.ayarlar.oyuncuAdi;
		else
			yazilacakAd = "---";
		
		GlyphLayout textBounds = new GlyphLayout();
		textBounds.setText(game.fontHiero, yazilacakAd);
		while(textBounds.width > 400)
		{
			yazilacakAd = yazilacakAd.substring(0, yazilacakAd.length()-1);
			textBounds.setText(game.fontHiero, yazilacakAd);
		}				
		game.fontHiero.draw(game.batch, yazilacakAd, game.cLeft + 24, game.cTop - 146 - game.yOteleme, 400, Align.center, true);

		game.fontHiero.getData().setScale(1);
		game.fontHiero.getData().setScale(0.8f);
		game.fontHiero.draw(game.batch, "Difficulty", game.cLeft - 16, game.cTop - 280 - game.yOteleme, 480, Align.center, true);
		game.fontHiero.getData().setScale(orijHiero);		
	}
	
	/**
	 * For button type 333: runs the show call with true only under the same pazar flags BackButton
	 * checks, and never in wallpaper mode.
	 */
	private void btnLeadBolt()
	{
		if(game.pazar.showTopApps || (game.pazar.showBuyFromSamsung && game.ayarlar.marketer == 1))
		{
			if(!game.isWallpaper) // wallpaper ise bunlari kullanma
			{
				game.appBrain.ShowAppBrain(true);
			}
		}
	}
	
	/**
	 * Opens menu 10 with menu 2 as the back target and, if no name is saved, opens the name prompt
	 * at once.
	 */
	private void btnProfile() 
	{ 
		game.aktifMenu = game.menuler.get(10);
		game.backMenu = game.menuler.get(2);
		if(game.ayarlar.oyuncuAdi==null || game.ayarlar.oyuncuAdi.trim().isEmpty())
			btnChangeUserName();		
	}
	
	/**
	 * Opens the platform text-input dialog with the current name filled in. On confirm it hides
	 * the overlay and checks the text with AlfaNumerikMi. A valid name calls Reset, then Baslat
	 * with a ServisOyuncuKaydi carrying playerId, and shows the CONNECTING overlay; an invalid one
	 * shows ALPHANUMERIC_ERROR. Cancelling does nothing.
	 */
	public void btnChangeUserName()
	{
		Input.TextInputListener listener = new Input.TextInputListener() 
		{
			@Override
			public void input(String text) 
			{
				game.overlay.Sakla();
				
				if(game.AlfaNumerikMi(text))
				{
					ServisOyuncuKaydi servis = new ServisOyuncuKaydi(game, text, game.ayarlar.playerId);
					game.sd.Reset();
					game.sd.Baslat(10, servis);
					
					game.overlay.Goster(Enums.OverlayTipi.CONNECTING, 11);
				}
				else 
				{
					game.overlay.Goster(Enums.OverlayTipi.ALPHANUMERIC_ERROR, 4);
				}
			}
		
			@Override
			public void canceled() {}
		};
		
		Gdx.input.getTextInput(listener,"Choose your username", game.ayarlar.oyuncuAdi, "");		
	}	
	
	/**
	 * EASY saves 1, NORMAL saves 2, and any other value saves 3.
	 */
	private void btnChangeDifficulty(int touchedButton)
	{
		if(touchedButton==game.s.BUTON_CHANGE_DIFFICULTY_EASY)
			game.ayarlar.ZorlukSeviyesiniKaydet(1); // EASY
		else if(touchedButton==game.s.BUTON_CHANGE_DIFFICULTY_NORMAL)
			game.ayarlar.ZorlukSeviyesiniKaydet(2); // MEDIUM
		else
			game.ayarlar.ZorlukSeviyesiniKaydet(3); // HARD
	}
	
	private void btnPlay() { game.aktifMenu = game.menuler.get(1); game.backMenu = game.menuler.get(0); }
	
	/**
	 * Starts a classic level. It optionally clears saved progress, loads level bolumNo, runs the
	 * four Resetle calls, zeroes session time and score, sets yedekHak to 2, and enters PLAYING
	 * unpaused. Menu music stops and game music starts, each only if its setting is on.
	 */
	public void btnGrid(int bolumNo, boolean clearProgress)
	{		
		if(clearProgress)
			game.continueHelper.ClearProgress();

		game.by.BolumuYukle(bolumNo);	
		game.oyunaBaslananBolum = bolumNo;

		game.oyun.KuyruguResetle();
		game.oyun.TopuResetle();
		game.oyun.PowerUplariResetle();
		game.oyun.HediyeleriResetle();
		game.achi.timePlayedThisSession = 0;

		game.oyun.PuaniSifirla(); 
		game.oyun.oyunuKaybettinEkrani = false;

		game.oyunTipi = Enums.OyunTipi.KLASIK;
		
		game.yedekHak = 2;
		game.gameState = Enums.GameState.PLAYING;
		game.paused = false;

		game.reklam.Sakla();

		if(game.ayarlar.playMenuMusic)
			game.menuMusic.stop();
		if(game.ayarlar.playGameMusic)
			game.gameMusic.play();		
	}
	
	private void btnAchievements() {	game.aktifMenu = game.menuler.get(6);					game.backMenu = game.menuler.get(0); }
	private void btnHighScores() {	game.aktifMenu = game.menuler.get(7);					game.backMenu = game.menuler.get(6); }

	/**
	 * Assumes the GLOBAL selector is the next button in the list: the tapped button gets the ON
	 * sprite row and type, and its neighbour gets the OFF ones.
	 */
	private void btnLocalScores(int butonIndex) 
	{ 
		MenuButonu secili = butonlar.get(butonIndex);
		
		secili.srcY = game.s.SECIMGOSTERICI_SRCY_ON; 
		secili.butonTipi = game.s.BUTON_SECIMGOSTERICI_LOCAL_ON;
		
		secili = butonlar.get(butonIndex + 1);		
		secili.srcY = game.s.SECIMGOSTERICI_SRCY_OFF; 
		secili.butonTipi = game.s.BUTON_SECIMGOSTERICI_GLOBAL_OFF;
		
		yerelPuanlarGosteriliyor = true;
	}
	
	/**
	 * Mirrors btnLocalScores, with the LOCAL selector just before. It also restarts the global
	 * list: page 0, offset 0, 50 placeholder rows with rank "-" that TouchDrag and HighScoresCizim
	 * recognise, a fresh queue for received rows, and a request for page 0.
	 */
	private void btnGlobalScores(int butonIndex) 
	{ 
		MenuButonu secili = butonlar.get(butonIndex);
		
		secili.srcY = game.s.SECIMGOSTERICI_SRCY_ON; 
		secili.butonTipi = game.s.BUTON_SECIMGOSTERICI_GLOBAL_ON;
		
		secili = butonlar.get(butonIndex - 1);		
		secili.srcY = game.s.SECIMGOSTERICI_SRCY_OFF; 
		secili.butonTipi = game.s.BUTON_SECIMGOSTERICI_LOCAL_OFF;
		
		yerelPuanlarGosteriliyor = false;
		
		game.sd.sayfa = 0;
		globalHighScoresY = 0;	
		
		game.sd.globalPuanSatirlari = new ArrayList<GlobalPuanSatiri>(); // puanlar gelene kadar yer tutucu satirlar
		for(int i=0; i<50; i++)
			game.sd.globalPuanSatirlari.add(new GlobalPuanSatiri("-", "---", "---"));
		game.sd.alinanPuanSatirlari = new LinkedList<GlobalPuanSatiri>();
		game.sd.Baslat(10, new ServisYuksekPuanlariGetir(game, game.sd.sayfa));				
	}
	
	private void btnRewards()
	{
		new WebServisErisici(Enums.WebService.YENI_OYUNCU_KAYDI, "asd", 3, game);
	}

	
	/**
	 * statisticsAreReady is cleared first so OnlineStatisticsCizim shows the loading word until
	 * new figures arrive.
	 */
	private void btnStatistics() 
	{ 
		game.statisticsAreReady = false;
		
		new ServisIstatistikleriGetir(game);
	
		game.aktifMenu = game.menuler.get(9);		
		game.backMenu = game.menuler.get(6); 
	}
	
	private void btnAyarlar() { game.aktifMenu = game.menuler.get(2);	game.backMenu = game.menuler.get(0); }
	/**
	 * Does not open a menu: it sets the back target to menu 2 and starts the benchmark run.
	 */
	private void btnGrafikAyarlari() 
	{ 
		game.backMenu = game.menuler.get(2);
		
		btnBenchmark();
	}
	
	/**
	 * Like the other option buttons, it finds the tapped button through the shared iter from
	 * TouchUp, so the cast needs that button to be a MenuButonuSecenekli. NextState advances it,
	 * then OFF, LOW and HIGH save 0, 1 and 2; any other state saves nothing.
	 */
	private void btnBallTail()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();

		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF)
			game.ayarlar.KuyrukSeviyesiniKaydet(0);
		else if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_HIGH)
			game.ayarlar.KuyrukSeviyesiniKaydet(2);			
		else if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_LOW)
			game.ayarlar.KuyrukSeviyesiniKaydet(1);			
	}

	/**
	 * The same state-to-level mapping as btnBallTail, saved with ParcacikSeviyesiniKaydet.
	 */
	private void btnParticles()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();

		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF)
			game.ayarlar.ParcacikSeviyesiniKaydet(0);
		else if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_HIGH)
			game.ayarlar.ParcacikSeviyesiniKaydet(2);			
		else if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_LOW)
			game.ayarlar.ParcacikSeviyesiniKaydet(1);			
	}

	/**
	 * Saves glowFX to kayitDosyasi and applies it. The flush runs even when the new state is
	 * neither ON nor OFF.
	 */
	private void btnGlowFX()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();

		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF) // OFF
		{
			game.kayitDosyasi.putBoolean("glowFX", false);
			game.ayarlar.DisableGlowEffects();
		}
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON) // ON
		{
			game.kayitDosyasi.putBoolean("glowFX", true);
			game.ayarlar.EnableGlowEffects();
		}
		
		game.kayitDosyasi.flush();						
	}
	
	private void btnBG()
	{	
		System.out.println("MenuEkrani.btnBG() is deprecated.");
	}

	/**
	 * Saves backgroundAnimation and turns rotation on or off, with the same ON/OFF pattern as
	 * btnGlowFX.
	 */
	private void btnBGAnim()
	{		
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();
		
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF) // OFF
		{
			game.ayarlar.DisableBackgroundRotation();
			game.kayitDosyasi.putBoolean("backgroundAnimation", false);
		}
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON) // ON
		{
			game.ayarlar.EnableBackgroundRotation();
			game.kayitDosyasi.putBoolean("backgroundAnimation", true);
		}				
		
		game.kayitDosyasi.flush();						
	}

	private void btnSesAyarlari() { game.aktifMenu = game.menuler.get(4); game.backMenu = game.menuler.get(2); }
	
	private void btnSesEfektleri()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();
		
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF) // OFF
		{
			game.kayitDosyasi.putBoolean("soundFX", false);
			game.ayarlar.DisableSoundFX();
		}
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON) // ON
		{
			game.kayitDosyasi.putBoolean("soundFX", true);
			game.ayarlar.EnableSoundFX();
		}	
		
		game.kayitDosyasi.flush();						
	}
	
	private void btnMuzikOyun()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();
		
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF) // OFF
		{
			game.kayitDosyasi.putBoolean("gameMusic", false);
			game.ayarlar.DisableGameMusic();
		}
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON) // ON
		{
			game.kayitDosyasi.putBoolean("gameMusic", true);
			game.ayarlar.EnableGameMusic();
		}	

		game.kayitDosyasi.flush();						
	}
	
	/**
	 * Only the setting changes here; MenuyuCalistir starts menu music on its next call when the
	 * setting is on and nothing is playing.
	 */
	private void btnMuzikMenu()
	{
		tempBtn = (MenuButonuSecenekli) butonlar.get(iter);
		tempBtn.NextState();
		
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_OFF) // OFF
		{
			game.kayitDosyasi.putBoolean("menuMusic", false);
			game.ayarlar.DisableMenuMusic();
		}
		if(tempBtn.secenekler[tempBtn.aktifSecenekIndex] == game.s.BUTON_STATE_ON) // ON
		{
			game.kayitDosyasi.putBoolean("menuMusic", true);
			game.ayarlar.EnableMenuMusic();
		}	

		game.kayitDosyasi.flush();						
	}

	private void btnContinueFromSave() 
	{ 
		game.continueHelper.LoadProgress();
	}
	
	/**
	 * Loads level pack 1 into the grid selector and opens menu 5. Unlike the other handlers, it
	 * sets backMenu on the instance that handled the tap rather than game.backMenu.
	 */
	private void btnDontContinueFromSave()
	{
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK1);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK1);
		game.aktifMenu = game.menuler.get(5);				
		backMenu = game.menuler.get(12); // continue icin
	}
	
	/**
	 * With a saved continue flag, it opens the continue prompt (menu 12) and sets willUpdateText
	 * on each of that menu's buttons. Otherwise it loads pack 1 straight into the grid menu 5,
	 * with menu 1 as the back target.
	 */
	private void btnLevelPack1() 
	{ 
		boolean continueAvailable = game.kayitDosyasi.getBoolean("ct_continueAvailable", false);
		
		if(continueAvailable)
		{
			game.aktifMenu = game.menuler.get(12);
			game.backMenu = game.menuler.get(0);
						
			// buton metinleri yeniden guncellensin
			for(int i=0; i<game.aktifMenu.butonlar.size(); i++)
				game.aktifMenu.butonlar.get(i).willUpdateText = true;
		}
		else
		{
			game.by.BolumDosyasiniIsle(game.s.LEVELPACK1);
			game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK1);
			game.aktifMenu = game.menuler.get(5);				
			game.backMenu = game.menuler.get(1);
		}
	}
	
	private void btnLevelPack2() 
	{ 
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK2);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK2);
		game.aktifMenu = game.menuler.get(5);				
		game.backMenu = game.menuler.get(1);	
	}		
	
	private void btnLevelPack3() 
	{ 
		game.by.BolumDosyasiniIsle(game.s.LEVELPACK3);
		game.mf.GridBolumSeciciyiDuzenle(game.s.LEVELPACK3);
		game.aktifMenu = game.menuler.get(5);				
		game.backMenu = game.menuler.get(1);	
	}			

	private void btnLevelPack4()
	{
		game.oyun.KuyruguResetle();
		game.oyun.TopuResetle();
		game.oyun.PowerUplariResetle();
		game.oyun.HediyeleriResetle();
	
		game.gameState = Enums.GameState.PLAYING;	 
		game.reklam.Sakla();
	}

	private void btnSequelOnMarket()
	{	
		game.market.MarketeGitSequel(game.sequelPackageName);
	}
	
	private void btnLevelOfTheWeek()
	{ 
		game.oyun.oyunuKaybettinEkrani = false;
		game.sd.Baslat(10, new ServisHaftaninBolumu(game, game.svd.kuruluVersiyon));
	}
	
	/**
	 * The same reset sequence as btnGrid, without clearing progress. It builds the level with
	 * ExtremeBolumOlustur(80), sets oyunaBaslananBolum to 1 and oyunTipi to EXTREME_CHALLENGE, and
	 * sets game.xt.aktif before calling YeniExtremeOyun.
	 */
	private void btnLevelExtreme()
	{				
		game.by.ExtremeBolumOlustur(80);
		game.oyunaBaslananBolum = 1; // en basa donecek
		
		game.oyun.KuyruguResetle();
		game.oyun.TopuResetle();
		game.oyun.PowerUplariResetle();
		game.oyun.HediyeleriResetle();
		game.achi.timePlayedThisSession = 0;
		
		game.oyun.PuaniSifirla(); 
		game.oyun.oyunuKaybettinEkrani = false;
		
		game.oyunTipi = Enums.OyunTipi.EXTREME_CHALLENGE;
		
		game.yedekHak = 2;
		game.gameState = Enums.GameState.PLAYING;
		game.paused = false;
	
		game.reklam.Sakla();
		
		game.xt.aktif = true;
		game.xt.YeniExtremeOyun();
		
		if(game.ayarlar.playMenuMusic)
			game.menuMusic.stop();
		if(game.ayarlar.playGameMusic)
			game.gameMusic.play();
	}
	
	/**
	 * Calls btnLevelExtreme first, then overrides the timer period and oyunTipi. Setting the type
	 * earlier would be undone, because btnLevelExtreme sets oyunTipi to EXTREME_CHALLENGE.
	 */
	void btnBenchmark() // extreme oyununu benchmark olarak baslatir
	{
		game.DuseyKaydirmaGerceklestir(100);
		btnLevelExtreme();
		
		game.xt.timer.SetPeriod(game.xt.benchmarkPeriod);		
		game.oyunTipi = Enums.OyunTipi.BENCHMARK;
	}
	
	/**
	 * The same sequence as btnBenchmark, with period 1 and the WALLPAPER type.
	 */
	void btnStartWallpaper()
	{
		game.DuseyKaydirmaGerceklestir(100);
		btnLevelExtreme();
		
		game.xt.timer.SetPeriod(1);				
		game.oyunTipi = Enums.OyunTipi.WALLPAPER;
	}

	
	/**
	 * Opens menu 11, which Ciz draws as the credits page, with menu 0 as the back target.
	 */
	private void btnCredits() { game.aktifMenu = game.menuler.get(11); game.backMenu = game.menuler.get(0); }
}
