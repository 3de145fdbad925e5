package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.caltaro.Enums.ParcacikTipi;
import com.caltaro.Enums.TopState;

/**
 * Holds the player, video, sound and difficulty settings, keeps them in sync with the save file
 * (g.kayitDosyasi) and rebuilds the particles, music and background each setting needs.
 */
public class Ayarlar 
{	
	Game g = null;
	
	// oyuncu ile ilgili ayarlar
	public String oyuncuAdi;	
	public String playerId;
	
	// video secenekleri 
	public boolean drawGlowEffects = true;
	public boolean drawBallTail = true;
	public boolean drawBackground = true;
	public int backgroundNo = 1;
	public boolean rotateBackground = true;
	public int particleEffects = 2; // 2 tam efektle cizer 1 daha az efekt 0:canli duvar kagidi modu
	public int ballTrailLength = 2; // 2 cok uzun, 1 kisa, 0 kisa ve saydam
	public boolean neonBricks = false;
	
	// ses secenekleri
	public boolean playSoundFX = true;
	public boolean playGameMusic = true;
	public boolean playMenuMusic = true;		
	float volumeMenuMusic = 0.65f;
	float volumeGameMusic = 0.10f;
		
	public int zorlukSeviyesi = 2; // 1:colay, 2:orta, 3:zor
	float kuyrukZorlukKatsayisi; // zorluk seviyesine gore carpan
	public int oyuncuAdiSorBirDefa = 0;
	public int oyunYeniKuruldu = 1;
	public int marketer = 0;
	public float LwpBrickSpawnPeriod = 1.0f;
	
	public Ayarlar(Game g)
	{			
		this.g = g;
		
		//Load Sequel
		g.sequelPackageName = LoadSql();		
		new ServisSequelRelease(g);
	}
	
	// tamamlandi Oyun acilinca veya kayit dosyasindan ayarlari yukler
	public void KayitliAyarlariYukle()
	{
		oyuncuAdiSorBirDefa = g.kayitDosyasi.getInteger("oyuncuAdiSorBirDefa" , 0);
		oyunYeniKuruldu = g.kayitDosyasi.getInteger("oyunYeniKuruldu" , 1);
		// An empty string means no player id has been stored yet.
		playerId = g.kayitDosyasi.getString("playerId", "");
		
		// Marketer
		if(marketer == 0 && g.pazarModuKodu == 20){ new ServisMarketerDb(g,g.myRequestHandler.GetApplicationVersion()); }				
			
		// Trail and particle loading below index into g.menuler.get(3) and (4), so those menus
		// must already be built before this runs.
		OyuncuAdiniYukle();
		ZorlukSeviyesiniYukle();
		ParcacikSeviyesiniYukle();	
		KuyrukSeviyesiniYukle();
				
		// soundFX secenegine gore secilen
		if(g.kayitDosyasi.getBoolean("soundFX" , true)==true && g.isWallpaper==false)
		{ 
			EnableSoundFX();
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(0)).aktifSecenekIndex = 0;// secili renge cevir
		}
		else
		{ 
			DisableSoundFX();
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(0)).aktifSecenekIndex = 1;// secili renge cevir
		}
		
		// gameMusic secenegine gore secilen
		if(g.kayitDosyasi.getBoolean("gameMusic" , true)==true && g.isWallpaper==false)
		{ 
			EnableGameMusic();		
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(1)).aktifSecenekIndex = 0;// secili renge cevir
		}
		else
		{ 
			DisableGameMusic();	
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(1)).aktifSecenekIndex = 1;// secili renge cevir
		}
		
		// menuMusic secenegine gore secilen
		if(g.kayitDosyasi.getBoolean("menuMusic" , true)==true && g.isWallpaper==false)
		{ 
			EnableMenuMusic();		
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(2)).aktifSecenekIndex = 0;// secili renge cevir
		}
		else
		{ 
			DisableMenuMusic();	
			((MenuButonuSecenekli)g.menuler.get(4).butonlar.get(2)).aktifSecenekIndex = 1;// secili renge cevir
		}
		
				
		// Parlak olsuun mu?
		if(g.kayitDosyasi.getBoolean("glowFX" , true)==true)
		{ 
			EnableGlowEffects(); 
			((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(2)).aktifSecenekIndex = 0;// secili renge cevir
		}
		else
		{ 
			DisableGlowEffects(); 
			((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(2)).aktifSecenekIndex = 1;// secili renge cevir
		}
		
		// The save key is "backgroundv2"; a value of 0 disables the background, and
		// ChangeBackground writes the number back to the file.
		ChangeBackground(g.kayitDosyasi.getInteger("backgroundv2" , 1));
		
		if(g.kayitDosyasi.getBoolean("backgroundAnimation" , true)==true )
		{ 
			EnableBackgroundRotation();
			((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).aktifSecenekIndex = 0;// secili renge cevir
		}
		else
		{ 
			DisableBackgroundRotation(); 
			((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(4)).aktifSecenekIndex = 1;// secili renge cevir
		}
		
		LoadLiveWallpaperShade();		
		
		// Unlike the field's initial value of false, a missing key turns neon bricks on.
		neonBricks =  g.kayitDosyasi.getBoolean("neonBricks" , true);
		
		
	}
	
	public void Mrktr()
	{
		g.kayitDosyasi.putInteger("marketer" , 1); 		
	}
	
	public void SaveSql(String sequel)
	{
		g.sequelPackageName = sequel;
		// Flushed at once so the value is on disk before any later read.
		g.kayitDosyasi.putString("sequel" , sequel);
    	g.kayitDosyasi.flush();
	}
	
	public String LoadSql()
	{
		return g.kayitDosyasi.getString("sequel" , "no");
	}
	
	
	// tamamlandi parcacik efektleri icin secilen seviyeyi yukler
	public void ParcacikSeviyesiniYukle()
	{
		// Only 0, 1 and 2 are handled; any other stored value leaves particleEffects and g.takeOff
		// as they were.
		Parcacik eskiTakeOff = g.takeOff;
		switch (g.kayitDosyasi.getInteger("particleEffects" , 2)) 
		{
			case 0: // Canli Duvar Kagidi
				particleEffects = 0;
				g.takeOff = (new Parcacik(ParcacikTipi.TAKEOFF_LW));
				break;

			case 1: // Daha Az Efekt
				particleEffects = 1;
				g.takeOff = (new Parcacik(ParcacikTipi.TAKEOFF_LW));
				break;

			case 2://Tum Efektler
				g.takeOff = (new Parcacik(ParcacikTipi.TAKEOFF));
				particleEffects = 2;				
				break;				

			default:
				break;
		}
		// A replaced effect is disposed.
		if(eskiTakeOff != null && eskiTakeOff != g.takeOff) eskiTakeOff.effect.dispose();
	
		this.AraGecisAnimasyonunuDegistir();
		
		MenuButonuSecenekli tmp = ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(1));
		// Cycles the option button until it matches the loaded level. This assumes NextState wraps
		// through the indices 0..2; an index it never reaches would loop forever.
		while( tmp.aktifSecenekIndex != particleEffects )
		{
			tmp.NextState();
		}
		
	}
		
	// tamamlandi kuyruk seviyesini settings'ten sececek
	public void KuyrukSeviyesiniYukle()
	{
		switch (g.kayitDosyasi.getInteger("ballTrailLength" , 2)) 
		{

			case 0: // Kisa ve saydam
				ballTrailLength = 0; 
				// Level 0 tears the trail down completely, but ballTrailLength still records 0 so
				// the menu loop below can match it.
				DisableBallTail();				
				break;

			case 1: // Kisa
				ballTrailLength = 1; 
				EnableBallTail();				
				break;				
				
			case 2: // Uzun
				ballTrailLength = 2; 
				EnableBallTail();				
				break;

			default:
				break;
		}
		
		MenuButonuSecenekli tmp = ((MenuButonuSecenekli)g.menuler.get(3).butonlar.get(0));
		// Same cycling as for particles: the button must be able to reach the ballTrailLength
		// value.
		while( tmp.aktifSecenekIndex != ballTrailLength )
		{
			tmp.NextState();
		}		
		
	}

	// tamamlandi har kuyruk gecisinde kuyrugu degistiren efekti kaydeder
	public void KuyrukSeviyesiniKaydet(int seviye)
	{
		ballTrailLength = seviye;
		// Saved before the effects are rebuilt, so the stored level is kept even if building a
		// Parcacik fails.
		g.kayitDosyasi.putInteger("ballTrailLength" , seviye);
		g.kayitDosyasi.flush();
		// The trails being replaced are disposed first.
		DisableBallTail();
		
		switch (seviye) 
		{
			case 0:// Kisa ve saydam				
				// Only the red trail is created with true; the blue and green ones are built with
				// false and swapped in by ball state below.
				g.parcaciklar[0] = new Parcacik(ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
				g.parcaciklar[1] = new Parcacik(ParcacikTipi.KUYRUK_MAVI_LW,false);
				g.parcaciklar[2] = new Parcacik(ParcacikTipi.KUYRUK_YESIL_LW,false);	
				g.effectAktif = g.parcaciklar[0].effect;
				this.drawBallTail=false;
				break;

			case 1:// Kisa
				g.parcaciklar[0] = new Parcacik(ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
				g.parcaciklar[1] = new Parcacik(ParcacikTipi.KUYRUK_MAVI_LW,false);
				g.parcaciklar[2] = new Parcacik(ParcacikTipi.KUYRUK_YESIL_LW,false);
				g.effectAktif = g.parcaciklar[0].effect;
				this.drawBallTail=true;
				break;

			case 2:	// Uzun		
				g.parcaciklar[0] = new Parcacik(ParcacikTipi.KUYRUK_KIRMIZI,true);
				g.parcaciklar[1] = new Parcacik(ParcacikTipi.KUYRUK_MAVI,false);
				g.parcaciklar[2] = new Parcacik(ParcacikTipi.KUYRUK_YESIL,false);	
				g.effectAktif = g.parcaciklar[0].effect;
				this.drawBallTail=true;
				break;		
				
			default:
				break;
		}
		
		// Picks the trail that matches the current ball state: unstoppable is blue (index 1),
		// barrel is green (index 2), and anything else is red. For level 0 no effect is started.
		if(this.drawBallTail==true)
		{
			// topun durumuna gore efekti degistir
			if(g.top.topState == TopState.TOPSTATE_DURDURULAMAZ){g.effectAktif = g.parcaciklar[1].effect;}				
			else if(g.top.topState == TopState.TOPSTATE_NAMLULU){g.effectAktif = g.parcaciklar[2].effect;}
			else{g.effectAktif = g.parcaciklar[0].effect;}		
			
			g.effectAktif.start();
		}		
		
	}	

	// tamamlandi har parcacik efekti gecisinde takeoff ve AraEkranGecis efektini degistirir
	public void ParcacikSeviyesiniKaydet(int seviye)
	{
		this.particleEffects = seviye;
		
		g.kayitDosyasi.putInteger("particleEffects" , seviye);
		g.kayitDosyasi.flush();
		Parcacik eskiTakeOff = g.takeOff;
		
		switch (seviye) 
		{
			case 0: // Canli Duvar Kagidi
				g.takeOff = new Parcacik(ParcacikTipi.TAKEOFF_LW);							
				break;
				
			case 1: // Daha Az efekt
				g.takeOff = new Parcacik(ParcacikTipi.TAKEOFF_LW);				
				break;

			case 2:// Hepsi
				g.takeOff = new Parcacik(ParcacikTipi.TAKEOFF);
				break;
				
			default:
				break;
		}	
		// A replaced effect is disposed.
		if(eskiTakeOff != null && eskiTakeOff != g.takeOff) eskiTakeOff.effect.dispose();
		
		AraGecisAnimasyonunuDegistir();
		
	}

	private void AraGecisAnimasyonunuDegistir()
	{		
		ParticleEffect eskiEffect = g.effectAraEkran;
		switch (particleEffects) 
		{	
			case 0:
				g.effectAraEkran = new ParticleEffect();
				g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt_LW.p"), Gdx.files.internal("Parcaciklar/"));
				// The emitter list is copied from the freshly loaded effect, so it has to be
				// rebuilt every time the effect is replaced.
				g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
				// Lets the transition effect run out instead of looping until it is started again.
				g.effectAraEkran.allowCompletion();	
				break;
				
			case 1:
				g.effectAraEkran = new ParticleEffect();
				g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt_LW.p"), Gdx.files.internal("Parcaciklar/"));
				g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
				g.effectAraEkran.allowCompletion();	
				break;

			case 2:
				g.effectAraEkran = new ParticleEffect();
				g.effectAraEkran.load(Gdx.files.internal("Parcaciklar/BolumGecis_cnt.p"), Gdx.files.internal("Parcaciklar/"));
				g.emitterAraEkran = new Array<ParticleEmitter>(g.effectAraEkran.getEmitters());
				g.effectAraEkran.allowCompletion();	
				break;
				
			default:
				break;
		}
		// A replaced effect is disposed.
		if(eskiEffect != null && eskiEffect != g.effectAraEkran) eskiEffect.dispose();
	}
	
	// tamamlandi oyuncu adini yukler
	public void OyuncuAdiniYukle()
	{
		oyuncuAdi = g.kayitDosyasi.getString("oyuncuAdi" , "");
		g.oyuncuAdi = this.oyuncuAdi;
	}
	
	// tamamlandi oyuncu adini degistirir
	public void OyuncuAdiniDegistir(String yeniAd)
	{		
		g.kayitDosyasi.putString("oyuncuAdi" , yeniAd);
		g.kayitDosyasi.flush();
		oyuncuAdi=yeniAd;
		g.oyuncuAdi= yeniAd;   
		// Clears the cached personal best, since it belonged to the previous name.
		g.sd.oyuncununEnYuksegi = "";
	}
	
	// tamamlandi arkaplan degistirir
	public void ChangeBackground(int background)
	{
		this.backgroundNo = background;
		if(background == 0 )
		{
			DisableBackgroundV2();
		}
		else
		{
			// Only background 1 loads a texture; for other nonzero numbers the current g.arkaplan
			// stays, but the number is still saved and drawing is turned on. The mini texture is
			// chosen on small screens.
			if( background == 1 )
			{
				if(g.kucukEkran==false)
				{
					g.arkaplan = new Arkaplan(new Texture(Gdx.files.internal("Background"+ background + ".png")),g.yenix0,g.yeniy0,g.iGen,g.iYuk);
				}
				else
				{
					g.arkaplan = new Arkaplan(new Texture(Gdx.files.internal("BackgroundMini"+ background + ".png")),g.yenix0,g.yeniy0,g.iGen,g.iYuk);
				}
			}						
			this.drawBackground = true;
			g.kayitDosyasi.putInteger("backgroundv2" , background); // Arkaplan numarasini kaydet
			g.kayitDosyasi.flush();
		}			
	}
	
	// tamamlandi arkaplan texture'ini bosaltir ve arkaplani kapatir.
	public void DisableBackgroundV2()
	{	
		if(g.arkaplan != null )// eger arkaplan varsa bosalt			
		{ 
			// The texture is disposed before the reference is dropped, because GPU memory is not
			// freed by garbage collection.
			g.arkaplan.texture.dispose();//Temizle ve yokle.
			g.arkaplan =null; 
		}
		this.drawBackground = false;
		g.kayitDosyasi.putInteger("backgroundv2" , 0); // 0 arkaplan yok degeri
		g.kayitDosyasi.flush();
		System.gc();// bosaltilan yonetimi garbage collectordan iste.
	}

	// tamamlandi LWP modunda ekran karartma oraninin yuzdesini okuyup g.liveWallpaperShade'e yazar
	public void LoadLiveWallpaperShade()
	{
		if(g.isWallpaper == true)
		{
			// The stored value is a 0..100 percentage, clamped and then inverted. For example, 100
			// gives a shade of 0 and 30 gives 0.7.
			int lwpProgressValue = g.kayitDosyasi.getInteger("lwpshade" , 100);// 0 dan 100'e		
			if(lwpProgressValue > 100 )
			{
				lwpProgressValue = 100;
			}
			else if(lwpProgressValue < 0 )
			{
				lwpProgressValue = 0;
			}
			
			g.liveWallpaperShade = 1 - (lwpProgressValue/100.0f); // (0..1) arasina cevrilir.			
		}
	}
			
	// tamamlandi arkaplanin donmesini aktif eder
	public void EnableBackgroundRotation()
	{
		this.rotateBackground = true;
	}
	
	// tamamlandi arkaplanin donmesini pasif eder
	public void DisableBackgroundRotation()
	{
		this.rotateBackground = false;
	}
		
	// tamamlandi tum topun parcaciklarini tekrar yaratir
	public void EnableBallTail()
	{
		DisableBallTail();
		this.drawBallTail = true;		
		
		if(ballTrailLength == 2) // uzun kuyruk
		{
			g.parcaciklar[0] = new Parcacik(ParcacikTipi.KUYRUK_KIRMIZI,true);
			g.parcaciklar[1] = new Parcacik(ParcacikTipi.KUYRUK_MAVI,false);
			g.parcaciklar[2] = new Parcacik(ParcacikTipi.KUYRUK_YESIL,false);	
		}
		else // kisa kuyruk
		{
			g.parcaciklar[0] = new Parcacik(ParcacikTipi.KUYRUK_KIRMIZI_LW,true);
			g.parcaciklar[1] = new Parcacik(ParcacikTipi.KUYRUK_MAVI_LW,false);
			g.parcaciklar[2] = new Parcacik(ParcacikTipi.KUYRUK_YESIL_LW,false);			
		}
		
		// Exactly one of the three trails is started, the one for the current state; the others
		// finish. Any state other than these three leaves g.effectAktif unchanged.
		if(g.top.topState==TopState.TOPSTATE_NORMAL){ g.parcaciklar[0].effect.start(); g.parcaciklar[1].effect.allowCompletion(); g.parcaciklar[2].effect.allowCompletion(); g.effectAktif = g.parcaciklar[0].effect;}
		else if(g.top.topState==TopState.TOPSTATE_DURDURULAMAZ){ g.parcaciklar[0].effect.allowCompletion(); g.parcaciklar[2].effect.allowCompletion(); g.parcaciklar[1].effect.start(); g.effectAktif = g.parcaciklar[1].effect;}
		else if(g.top.topState==TopState.TOPSTATE_NAMLULU){ g.parcaciklar[0].effect.allowCompletion(); g.parcaciklar[1].effect.allowCompletion(); g.parcaciklar[2].effect.start(); g.effectAktif = g.parcaciklar[2].effect;}
	}
	
	// tamamlandi tum topun parcaciklarini yokeder
	public void DisableBallTail()
	{
		this.drawBallTail = false;			
	
		for (Parcacik parcacik : g.parcaciklar) 
		{
			if(parcacik != null)
			{
				// Disposes each effect before nulling it. Null slots are skipped, so calling this
				// twice is harmless.
				parcacik.effect.dispose();
				parcacik.effect = null;
				parcacik.emitter = null;				
			}
		}
		
		// Clears only the first g.parcacikDizisi slots; that count must not exceed the array
		// length.
		for (int i = 0; i < g.parcacikDizisi; i++) 
		{
			g.parcaciklar[i] = null;
		}
		System.gc();
	}
	
	// tamamlandi parlak efektleri kapatir
	public void DisableGlowEffects()
	{		
		drawGlowEffects = false;
	}
	
	// tamamlandi parlak efektleri acar
	public void EnableGlowEffects()
	{
		drawGlowEffects = true;
	}
	
	// tamamlandi oyun ses efektlerini aktif eder
	public void EnableSoundFX()
	{
		playSoundFX = true;		
		// Each call creates a new Music and disposes the previous one.
		if(g.levelComplete != null) g.levelComplete.dispose();
		g.levelComplete = Gdx.audio.newMusic(Gdx.files.internal("Sesler/Level-Complete.ogg"));
		g.levelComplete.setLooping(false);
		g.levelComplete.setVolume(0.35f);	
	}
	
	// tamamlandi oyun ses efektlerini pasif eder
	public void DisableSoundFX()
	{
		playSoundFX = false;		
	}
	
	// tamamlandi menu muzigini aktif eder.
	public void EnableMenuMusic()
	{		
		// Builds a new Music and starts it at once. DisableMenuMusic disposes it but leaves
		// g.menuMusic pointing at the disposed object.
		g.menuMusic = Gdx.audio.newMusic(Gdx.files.internal("Sesler/ShowYourMoves.ogg"));
		g.menuMusic.setLooping(true);
		g.menuMusic.setVolume(volumeMenuMusic);
		
		playMenuMusic = true;	
		g.menuMusic.play();

	}
	
	// tamamlandi menu muzigini kapatir.
	public void DisableMenuMusic()
	{
		playMenuMusic = false;
		if(g.menuMusic != null){g.menuMusic.stop(); g.menuMusic.dispose();}
		System.gc();
	}
	
	// tamamlandi oyun muzigini aktif eder
	public void EnableGameMusic()
	{		
		// Unlike menu music, game music is only prepared here and not played.
		g.gameMusic = Gdx.audio.newMusic(Gdx.files.internal("Sesler/Main2.ogg"));
		g.gameMusic.setLooping(true);
		g.gameMusic.setVolume(volumeGameMusic);	
		
		playGameMusic = true;
	}
	
	// tamamlandi oyun muzigini kapatir
	public void DisableGameMusic()
	{
		playGameMusic = false;
		if(g.gameMusic != null){g.gameMusic.stop(); g.gameMusic.dispose();}
		System.gc();
	}

	// tamamlandi zorluk seviyesini yukler ve kuyrukZorlukKatsayisi carpanini ayarlar
	public void ZorlukSeviyesiniYukle()
	{
		this.zorlukSeviyesi = g.kayitDosyasi.getInteger("zorlukSeviyesi" , 2);
		
		// Levels 1, 2 and 3 give multipliers of 0.67, 1 and 1.33. Any other level keeps the
		// previous multiplier, which is 0 if it was never set.
		switch (this.zorlukSeviyesi) 
		{
			case 1:				
				kuyrukZorlukKatsayisi = 0.67f;
				break;
			case 2:				
				kuyrukZorlukKatsayisi = 1;
				break;
			case 3:				
				kuyrukZorlukKatsayisi = 1.33f;
				break;

			default:
				break;
		}
	}
	
	// tamamlandi kuyrukZorlukKatsayisi icin carpan
	public void ZorlukSeviyesiniKaydet(int seviye)
	{
		// The level is saved even if it is outside 1..3; the multiplier then stays unchanged.
		g.kayitDosyasi.putInteger("zorlukSeviyesi" , seviye);
		g.kayitDosyasi.flush();
		
		this.zorlukSeviyesi = seviye;
		
		switch (this.zorlukSeviyesi) 
		{
			case 1:				
				kuyrukZorlukKatsayisi = 0.67f;
				break;
			case 2:				
				kuyrukZorlukKatsayisi = 1;
				break;
			case 3:				
				kuyrukZorlukKatsayisi = 1.33f;
				break;

			default:
				break;
		}
	}

	public void YildizlariOku()
    {
    }

	public void YildizlariKaydet()
    {
    }

    public void LoadLwpBrickSpawnPeriod()
    {
    	// A missing key gives a period of 1.0.
    	LwpBrickSpawnPeriod = g.kayitDosyasi.getFloat("LwpBrickSpawnPeriod" , 1.0f);    	 
    }


}
