/*
 * Drives the between-level transition screen on a countdown. GecisOlustur switches the game to
 * TRANSITION_GENERAL, stores the duration in gecisSuresi and prepares the typewriter "Get ready"
 * text; GecisSureciniIslet must then be called once per frame and subtracts the frame time on
 * every call. For NEXT_LEVEL, the first call after GecisOlustur does one-time setup: it resets
 * star state, saves the unlocked level, prepares the score count-up and may grant a spare ball or
 * bonus. Later calls render the screen and fire star explosions as time runs down, and the call
 * that finds no time left returns to PLAYING and loads the next level.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GecisDuzenleyici
{
	Game g;
	int tipNo;
	//kullanılan değişkenler
	Enums.GecisTipi gecisTipi;
	Enums.GameState donulecekState;
	/**
	 * Remaining transition time in seconds; every threshold in GecisSureciniIslet (8.4, 7, 6, 4.2,
	 * 4, 3.2, 2.2, 0) is checked against it, so they mean time left, not time elapsed.
	 */
	float gecisSuresi;
	boolean gecisYasaniyor = false;
	/**
	 * False only while the side frame pieces slide after a NEXT_LEVEL start; set back to true once
	 * the slide passes its end point.
	 */
	boolean frameDegisimiBitti = true;
	/**
	 * Set by GecisOlustur and cleared by the first GecisSureciniIslet call, so the setup block
	 * there runs once per transition.
	 */
	boolean gecisYeniBasladi = false;
	float levelUpBuyukluk = 0;
	float levelUpRotation = 0;
	float levelUpX = 0;
	float levelUpY = 0;
	
	/**
	 * Score count-up: gercekPuan is the target, artanPuan the shown value, puanArtisi the step per
	 * 60 fps frame and puanOrani that step as a fraction of the target, used to shift puanRenk.
	 */
	float gercekPuan = 0;
	float artanPuan = 0;
	float puanArtisi = 0;
	float puanOrani = 0;
	int yaziGenisligi = 0;
	boolean puanArtisiSuruyor = false;
	boolean copToplandi = false;
	
	int buffer;
	
	/**
	 * Per-star fade-in alpha, glow alpha and glow direction; index i belongs to the star revealed
	 * by explosion i.
	 */
	float [] yildizlarAlpha = new float[]{0f,0f,0f};
	float[] yildizlarGlowAlpha = new float[]{0f,0f,0f};
	float yildizlarGlowAlphaMax = 1f;
	float yildizlarGlowAlphaMin = 0.5f;
	float yildizlarGlowAlphaSpeed = 1f;
	boolean[] yildizlarGlowAlphaArtiyor = new boolean[]{true,true,true};
	
	Color puanRenk; // Puan kısmının odaklanması için önce kırmızı renk - sonra yeşil
	
	boolean [] patlamaGerceklesti = new boolean[3]; // 3 patlama efekti yapılmış mı gerçekleşti mi takibi
	
	HieroMetin hieroNextlevel;
	
	String bonusBallMessage = "+1 spare ball! (completed 3 levels in a row)";
	String bonusScore = "+5000 bonus score! (completed 3 levels in a row with 3 spare balls)";
	
	/**
	 * Picks a random starting tip index in [0, EN_TIPS.length); each transition setup advances it
	 * before drawing, so the first tip shown is the one after it.
	 */
	public GecisDuzenleyici(Game game)
	{
		g = game;
		//ipucu listesinden rastgele birini seç
		tipNo = g.rastgele.nextInt(g.s.EN_TIPS.length);
	}
	
	//Geçişi başlatır; geçiş bitince dönülecek state saklanır
	public void GecisOlustur(Enums.GecisTipi tip,float sure, Enums.GameState donulecekState)
	{
		g.StopBulletTime();
		gecisTipi = tip;
		// Only NEXT_LEVEL shows the ad and starts the frame slide; other types only change state
		// and duration.
		if(tip == Enums.GecisTipi.NEXT_LEVEL)
		{
			g.reklam.Goster();
			frameDegisimiBitti = false;
		}
		
		g.gameState = Enums.GameState.TRANSITION_GENERAL;
		gecisSuresi = sure;
		this.donulecekState = donulecekState;
		gecisYasaniyor = true;
		gecisYeniBasladi = true;
		
		
		// Uses bolumNo+1 because bolumNo is only incremented when the transition ends; the
		// typewriter reveals one character every 0.1 s with no sound.
		hieroNextlevel = new HieroMetin("Get ready for level " + (g.bolumNo+1),
										g.cLeft+6,g.cTop -490, g.fontHieroVerdana, g, 
										440, Align.center);
		hieroNextlevel.StartTypeWriterEffect(0.1f,false);
		
	}
	
	
	public void GecisSureciniIslet()
	{
		// Only NEXT_LEVEL has behaviour here; for other types the call just counts gecisSuresi
		// down.
		if(gecisTipi==Enums.GecisTipi.NEXT_LEVEL)
		{
			if(gecisYeniBasladi)
			{
				//başlangıç ögelerini ayarla
				yildizlarAlpha[0] = 0;
				yildizlarAlpha[1] = 0;
				yildizlarAlpha[2] = 0;
				patlamaGerceklesti[0] = false;
				patlamaGerceklesti[1] = false;
				patlamaGerceklesti[2] = false;
				yildizlarGlowAlpha = new float[]{0f,0f,0f};
				yildizlarGlowAlphaArtiyor = new boolean[]{true,true,true};
				copToplandi = false;
				if(g.ayarlar.playGameMusic)
					g.gameMusic.stop();
				if(g.ayarlar.playSoundFX)
					g.levelComplete.play();
				
				g.oyun.PowerUplariResetle(); //Tüm power-uplar silinecek
				g.oyun.HediyeleriResetle();
				g.oyun.LazerleriResetle();
				
				//bolumu_baraj_skorlari icin asagidaki sekilde yeni level acilinca yildiz sayisi ogrenilecek.
				if(g.by.aktifBolumPaketi == g.s.LEVELPACK1)
				{
					g.yt.YildizSayisiniGuncelle(g.bolumNo);
				}
				// Stored unlocked-level count for the active pack, default 1; it is only ever
				// raised, e.g. stored 3 with bolumNo 5 becomes 6, and flush writes it out.
				buffer = g.kayitDosyasi.getInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi],1);
				if(buffer < g.bolumNo + 1)
				{
					g.kayitDosyasi.putInteger(g.s.LEVELPACKS_STR[g.by.aktifBolumPaketi],g.bolumNo + 1);
					g.kayitDosyasi.flush();
				}
				g.mf.GridBolumSeciciyiDuzenle(g.by.aktifBolumPaketi);
				
				puanRenk = new Color(1f,0f,0f,1f);
				g.cerceve.sol.FrameHitAlpha();
				g.cerceve.sag.FrameHitAlpha();
				g.cerceve.ust.FrameHitAlpha();
				
				if(g.ayarlar.particleEffects > 0)
					g.effectAraEkran.start();
				levelUpBuyukluk = 0.1f;
				levelUpRotation = 0;
				gecisYeniBasladi = false;
				artanPuan = 0;
				// Example: a score of 6500 gives puanArtisi 50 and puanOrani 1/130; at 60 fps
				// artanPuan rises 50 per frame and reaches 6500 after 130 frames, about 2.2 s,
				// while red falls and green rises by about 0.0075 per frame.
				gercekPuan = g.yazilarOyunEkrani.get(0).sayi;
				puanArtisi = gercekPuan/130f; //tüm puan artışı 130 frame de bitsin - tüm puan ne kadar olursa olsun
				puanOrani = puanArtisi/gercekPuan;
				puanArtisiSuruyor = true; //ac ki devam etsin on frame'de
				yaziGenisligi = -1000;
				// Cycles to the next tip, wrapping to 0 after the last; with 5 tips, index 4
				// becomes 0.
				tipNo=(tipNo<g.s.EN_TIPS.length-1)?tipNo+1:0;
				
				// When YedekHakArttirmayiDene reports true, a player already at yedekHakMax gets
				// 5000 points and toast 2 instead of another spare ball; otherwise yedekHak goes
				// up by one with toast 1.
				if(g.oyun.YedekHakArttirmayiDene())
				{
					if(g.yedekHak == g.yedekHakMax) //bonus olarak verilebilecek maksimumu da geçtiyse bonus skor 
					{
						g.toastManager.ShowToast(2, g.cLeft + 25,g.cTop - 380, 5);
						g.yazilarOyunEkrani.get(0).Ekle(5000);
						g.puanValidatoru += 65000;
					}
					else
					{
						g.toastManager.ShowToast(1, g.cLeft+25,g.cTop-380, 5);
						g.yedekHak++;
					}				
				}				
			}
			
			// Each explosion fires once, when the time left falls below its threshold, guarded by
			// patlamaGerceklesti; difficulty 1 gets one, 2 gets two and 3 or more gets all three,
			// which also decides how many stars are drawn.
			if(gecisSuresi < 4.2f && !patlamaGerceklesti[0])
			{
				g.PatlamaEfektiBaslat(g.cLeft+110, g.cTop-470, 0, 1f,true);				
				patlamaGerceklesti[0] = true;
			}
			if(gecisSuresi < 3.2f && !patlamaGerceklesti[1] && g.ayarlar.zorlukSeviyesi > 1)
			{
				g.PatlamaEfektiBaslat(g.cLeft+190, g.cTop-470, 0, 1f,true);				
				patlamaGerceklesti[1] = true;
			}
			if(gecisSuresi < 2.2f && !patlamaGerceklesti[2] && g.ayarlar.zorlukSeviyesi > 2)
			{
				g.PatlamaEfektiBaslat(g.cLeft+270, g.cTop-470, 0, 1f,true);
				patlamaGerceklesti[2] = true;
			}
			
			
			// From 6 s left the intermission particle effect is allowed to finish instead of
			// looping.
			if(gecisSuresi <=6f)
			{
				if(!g.effectAraEkran.isComplete())
					g.effectAraEkran.allowCompletion();
			}
			
			if(gecisSuresi <=4f)
			{
				// Runs System.gc once per transition, on the first frame with 4 s or less left.
				if(!copToplandi)
				{
					System.gc();
					copToplandi = true;
				}
			}
			
			
			// Order matters: bolumNo is incremented before BolumuYukle so the following level is
			// loaded, and SaveProgress runs after that load.
			if (gecisSuresi <= 0) // Geçiş bitti
			{
				if(g.ayarlar.playGameMusic)
					g.gameMusic.play();
				g.reklam.Sakla();
	            gecisYasaniyor = false;
	            g.gameState = Enums.GameState.PLAYING;
	            g.oyun.TopuResetle();
	            g.bolumNo++;
	            g.by.BolumuYukle(g.bolumNo);
	            
				g.continueHelper.SaveProgress();
				
			}
			else // hala geçişteyiz
			{
				Gdx.gl.glClearColor(0, 0, 0, 0);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                g.batch.begin();
			
                if(g.ayarlar.drawBallTail)
    			{
    				// Tail particles are moved off-screen and drawn while still running, stopping
    				// at the first null slot; the batch is then flushed and the screen cleared
    				// again so none of them stays visible.
    				for(Parcacik p:g.parcaciklar)
    				{
    					if(p == null)
    						break;
    					p.effect.setPosition(-1000, -1000);
    					
    					if(!p.effect.isComplete())
    						p.effect.draw(g.batch,Gdx.graphics.getDeltaTime());
    				}
    				g.batch.flush();
    				Gdx.gl.glClearColor(0, 0, 0, 0);
    				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    			}
                
                if(g.ayarlar.drawBackground)
                {
                	// Blending is off only for the background draw and turned back on before
                	// anything else is drawn.
                	g.batch.disableBlending();
                	g.ec.ArkaplaniCiz();
                	if(g.ayarlar.rotateBackground)
                		g.arkaplan.Rotate(0.03f);
                	g.batch.enableBlending();
                }
                if(!frameDegisimiBitti) //frame degisimi bitmediyse
                {
                	// Side pieces move 10 units toward each other per frame until the left one
                	// passes sagPXOrijinal; then positions reset and the frames switch to pulsing
                	// alpha between 0.4 and 0.8.
                	g.cerceve.solP.x += 10;
                	g.cerceve.sagP.x -=10;
                	g.cerceve.sol.FrameHitAlpha();
                	g.cerceve.sag.FrameHitAlpha();
                	g.cerceve.ust.FrameHitAlpha();
                	if(g.cerceve.solP.x > g.cerceve.sagPXOrijinal)
                	{
                   		g.cerceve.PozisyonuResetle();
                   		frameDegisimiBitti = true;
                	}
                }
                else {
                	g.cerceve.sol.AlphaDegistir(0.4f, 0.8f ,0.005f);
                	g.cerceve.sag.AlphaDegistir(0.4f, 0.8f ,0.005f);
                	g.cerceve.ust.AlphaDegistir(0.4f, 0.8f ,0.005f);
                }
                
                
                // Follows g.top while more than 8.4 s remain; afterwards it jumps each frame to a
                // random point with x in [-200, 199] and y in [-240, 159].
                if(gecisSuresi > 8.4f)
                	g.effectAraEkran.setPosition(g.top.x, g.top.y);
                else
                	g.effectAraEkran.setPosition(g.rastgele.nextInt(400)-200, g.rastgele.nextInt(400)-240);
                
                g.effectAraEkran.draw(g.batch,Gdx.graphics.getDeltaTime());
                
                // The star appears only after its explosion; its alpha climbs by frame time to 1
                // in about a second, and its glow climbs to yildizlarGlowAlphaMax then bounces
                // between min and max, with the rate multiplied by yildizlarGlowAlphaSpeed once
                // the star is above 0.9, which at 1 leaves it unchanged.
                if(patlamaGerceklesti[0])
                {
                	g.batch.setColor(1f, 1f, 1f, yildizlarGlowAlpha[0]);
                	g.batch.draw(g.txtButonPaketi, g.cLeft+105.5f, g.cTop-457.5f, 1, 703, 79, 76);
	                g.batch.setColor(1f, 1f, 1f, yildizlarAlpha[0]);
	            	g.batch.draw(g.txtButonPaketi, g.cLeft+118, g.cTop-445, 83, 703, 54, 51);
	            	yildizlarAlpha[0] +=g.deltaTime;
	            	if(yildizlarAlpha[0] > 1)
	            		yildizlarAlpha[0] = 1;
	            	
	            	//GLOW specials
	            	if(yildizlarGlowAlphaArtiyor[0])
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[0] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[0] += artis;
	            		if(yildizlarGlowAlpha[0] >= yildizlarGlowAlphaMax)
	            		{
	            			yildizlarGlowAlphaArtiyor[0] = false;
	            			yildizlarGlowAlpha[0] = yildizlarGlowAlphaMax;
	            		}
	            	}
	            	else
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[0] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[0] -= artis;
	            		if(yildizlarGlowAlpha[0] <= yildizlarGlowAlphaMin)
	            		{
	            			yildizlarGlowAlphaArtiyor[0] = true;
	            			yildizlarGlowAlpha[0] = yildizlarGlowAlphaMin;
	            		}
	            	}
                }
                // Same star and glow logic as index 0, drawn 80 units further right.
                if(patlamaGerceklesti[1])
                {
                	g.batch.setColor(1f, 1f, 1f, yildizlarGlowAlpha[1]);
                	g.batch.draw(g.txtButonPaketi, g.cLeft+185.5f, g.cTop-457.5f, 1, 703, 79, 76);
	                g.batch.setColor(1f, 1f, 1f, yildizlarAlpha[1]);
	            	g.batch.draw(g.txtButonPaketi, g.cLeft+198, g.cTop-445, 83, 703, 54, 51);
	            	yildizlarAlpha[1] +=g.deltaTime;
	            	if(yildizlarAlpha[1] > 1)
	            		yildizlarAlpha[1] = 1;
	            	
	            	//GLOW specials
	            	if(yildizlarGlowAlphaArtiyor[1])
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[1] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[1] += artis;
	            		if(yildizlarGlowAlpha[1] >= yildizlarGlowAlphaMax)
	            		{
	            			yildizlarGlowAlphaArtiyor[1] = false;
	            			yildizlarGlowAlpha[1] = yildizlarGlowAlphaMax;
	            		}
	            	}
	            	else
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[1] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[1] -= artis;
	            		if(yildizlarGlowAlpha[1] <= yildizlarGlowAlphaMin)
	            		{
	            			yildizlarGlowAlphaArtiyor[1] = true;
	            			yildizlarGlowAlpha[1] = yildizlarGlowAlphaMin;
	            		}
	            	}
                }
                // Same logic again for the third star, another 80 units right.
                if(patlamaGerceklesti[2])
                {
                	g.batch.setColor(1f, 1f, 1f, yildizlarGlowAlpha[2]);
                	g.batch.draw(g.txtButonPaketi, g.cLeft+265.5f, g.cTop-457.5f, 1, 703, 79, 76);
	                g.batch.setColor(1f, 1f, 1f, yildizlarAlpha[2]);
	            	g.batch.draw(g.txtButonPaketi, g.cLeft+278, g.cTop-445, 83, 703, 54, 51);
	            	yildizlarAlpha[2] +=g.deltaTime;
	            	if(yildizlarAlpha[2] > 1)
	            		yildizlarAlpha[2] = 1;
	            	
	            	//GLOW specials
	            	if(yildizlarGlowAlphaArtiyor[2])
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[2] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[2] += artis;
	            		if(yildizlarGlowAlpha[2] >= yildizlarGlowAlphaMax)
	            		{
	            			yildizlarGlowAlphaArtiyor[2] = false;
	            			yildizlarGlowAlpha[2] = yildizlarGlowAlphaMax;
	            		}
	            	}
	            	else
	            	{
	            		float artis = g.deltaTime;
	            		if(yildizlarAlpha[2] > 0.9f)
	            			artis*=yildizlarGlowAlphaSpeed;
	            		yildizlarGlowAlpha[2] -= artis;
	            		if(yildizlarGlowAlpha[2] <= yildizlarGlowAlphaMin)
	            		{
	            			yildizlarGlowAlphaArtiyor[2] = true;
	            			yildizlarGlowAlpha[2] = yildizlarGlowAlphaMin;
	            		}
	            	}
                }
                
                // Resets the batch tint that the star draws left at their own alpha.
                g.batch.setColor(Color.WHITE);
                g.ec.PatlamaEfektleriniCiz();
                g.ec.CerceveCiz(false,true,true, true, false);
                
                // The level-up image is scaled by levelUpBuyukluk on both axes and rotated by
                // levelUpRotation around its origin.
                g.batch.draw(g.txtCerceve,g.cLeft+85, g.cTop - 290, 140, 50, 269, 80, levelUpBuyukluk, levelUpBuyukluk,
                		levelUpRotation, 147, 645, 281, 101,false,false);
                g.fontHiero.draw(g.batch,g.s.EN_TIPS[tipNo],g.cLeft+7,g.cTop-550,430, Align.center, true);
                
                // While more than 7 s remain the image grows 0.9 per second from 0.1 and spins 247
                // degrees per second; an 8 s duration would end the growth at scale 1.0. Between 7
                // and 6 s nothing moves, then the score count-up starts.
                if(gecisSuresi > 7f) //ilk 1-2 sn ekranın büyümesi için
            	{
                	levelUpBuyukluk += Gdx.graphics.getDeltaTime()*0.9f;
                	levelUpRotation += Gdx.graphics.getDeltaTime()*247f;
            	}
                else if (gecisSuresi < 6 && puanArtisiSuruyor) // Başla 
                {
                	artanPuan += puanArtisi*Gdx.graphics.getDeltaTime()*60f;
                	puanRenk.r -= puanOrani*Gdx.graphics.getDeltaTime()*58f;
                	puanRenk.g += puanOrani*Gdx.graphics.getDeltaTime()*58f;
                	// Once the shown value overshoots it is clamped to the real score, the
                	// count-up stops and the color becomes green.
                	if(artanPuan > gercekPuan) // tamamlandı
                	{
                		artanPuan = gercekPuan;
                		puanArtisiSuruyor = false;
                		puanRenk = Color.GREEN;
                	}

                	g.ec.puanStr = Integer.toString((int)artanPuan);
                }
                
                hieroNextlevel.Ciz();
    			g.toastManager.ProcessAndDrawToasts();
                g.batch.end();
			}
		}
		
		// Decremented after drawing, so the first frame of a transition sees the full duration.
		gecisSuresi -= Gdx.graphics.getDeltaTime();
		
	}
	
}
