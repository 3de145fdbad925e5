package com.caltaro;

import java.util.Locale;

public class ContinueHelper 
{
	public ContinueHelper(Game game)
	{
		this.game = game;
		UpdateContinueLevelValue();
	}
	
	// Continue yoksa sadece bir dönüş değeri veriyoruz.
	// Continue varsa kaydedilen puanı yerel skora ekleyip continue işaretini kaldırıyoruz.
	public boolean ClearProgress()
	{
		// Continue var mı?
		boolean continueAvailable = game.kayitDosyasi.getBoolean("ct_continueAvailable", false);
		
		// The saved level and score are moved into local state only when a continue exists, and
		// then the flag is cleared so the same save cannot be claimed twice.
		if (continueAvailable)
		{
			// Değerleri yerine koyuyoruz
			game.oyunaBaslananBolum = game.kayitDosyasi.getInteger("ct_firstLevelPlayed");
			game.bolumNo = game.kayitDosyasi.getInteger("ct_currentLevel");	
			int puan = game.kayitDosyasi.getInteger("ct_score");
			
			// Yerel maksimum skoru güncelliyoruz
			game.py.YerelPuanEkle(puan, game.bolumNo);
			
			// Continue işaretini kaldırıyoruz
			game.kayitDosyasi.putBoolean("ct_continueAvailable", false);
			
			game.kayitDosyasi.flush();
		}
		
		// Callers use the return value to learn whether a continue existed before this call
		// cleared it.
		return continueAvailable;		
	}
	
	// Oyun durumunu daha sonra geri yüklemek üzere kaydediyoruz.
	public void SaveProgress()
	{
		// All keys are written before the single flush so the stored continue is complete in one
		// step.
		if (!disableContinueForDevelopment)
		{
			// Kaydedilmiş bir oyun olduğunu belirtiyoruz
			game.kayitDosyasi.putBoolean("ct_continueAvailable", true);
			
			// Top pozisyonu ve açısı
			game.kayitDosyasi.putFloat("ct_ballPosX", game.top.x);
			game.kayitDosyasi.putFloat("ct_ballPosY", game.top.y);
			game.kayitDosyasi.putFloat("ct_ballAngle", game.top.hiz.angle());

			// Skor, hak ve oynanan bölüm gibi standart değerler
			game.kayitDosyasi.putInteger("ct_firstLevelPlayed", game.oyunaBaslananBolum);
			game.kayitDosyasi.putInteger("ct_currentLevel", game.bolumNo);
			game.kayitDosyasi.putInteger("ct_score", game.yazilarOyunEkrani.get(0).sayi);
			game.kayitDosyasi.putInteger("ct_livesLeft", game.yedekHak);
			game.kayitDosyasi.putBoolean("ct_ballIsMoving", game.topHareketli);

			// Kalan tuğla sayısı
			game.kayitDosyasi.putInteger("ct_remainingBrickCount", game.bolumdekiTuglaAdeti);

			// Tuğla Havuzu
			SaveBrickState();

			// Aktif power up'lar
			SaveActivePowerUps();

			// Paddle konumu
			SavePaddleState();

			// Düşmekte olan powerupların pozisyonu ve tipi
			SaveFallingPowerUps();

			// Devam etmekte olan tuğla patlaması efektleri
			SaveBrickExplosionState();

			// Refreshed after the flush so the settings menu shows the level that was just stored.
			game.kayitDosyasi.flush();

			// Ayarlar menüsünde kaydedilen level numarası için kullanıyoruz.
			UpdateContinueLevelValue();
		}
	}
	
	// SaveProgress'de kaydettiğimiz verileri geri yüklüyoruz.
	public void LoadProgress()
	{				
		// Continue var mı?
		boolean continueAvailable = game.kayitDosyasi.getBoolean("ct_continueAvailable", false);
		
		// Continue yoksa veya geliştirme modundaysak bir şey yapmıyoruz.
		if (!disableContinueForDevelopment && continueAvailable)
		{
			// Continue için kaydedilen level'ı okuyoruz.
			int levelToLoad = game.kayitDosyasi.getInteger("ct_currentLevel");	
			
			// Level datasını yerine getiriyoruz.
			game.by.BolumDosyasiniIsle(game.s.LEVELPACK1);   
			// kullanıcı bölümünü açıyoruz.		
			game.menuler.get(0).btnGrid(levelToLoad, false);   			
			
			// Top pozisyonu ve açısı			
			LoadBallState();
			
			// Tuğla Havuzu
			LoadBrickState();	
			
			// Power Up'ları yüklüyoruz.
			LoadActivePowerUps();

			// Paddle konumu
			LoadPaddleState();

			// Düşmekte olan powerupların pozisyonu ve tipi
			LoadFallingPowerUps();

			// Devam etmekte olan tuğla patlaması efektleri
			LoadBrickExplosionState();
			
			//  Skor, hak ve oynanan bölüm değerlerini yerine koyuyoruz.
			game.yedekHak = game.kayitDosyasi.getInteger("ct_livesLeft");   
			// Counters are restored last so nothing in the level setup above resets them.
			game.oyunaBaslananBolum = game.kayitDosyasi.getInteger("ct_firstLevelPlayed");
			game.bolumNo = game.kayitDosyasi.getInteger("ct_currentLevel");			
			// Subtracting the current value and then adding the saved one leaves the display equal
			// to the saved score.
			game.yazilarOyunEkrani.get(0).Cikar(game.yazilarOyunEkrani.get(0).sayi);		
			game.yazilarOyunEkrani.get(0).Ekle(game.kayitDosyasi.getInteger("ct_score"));		
			
			// The game resumes paused and waits for a touch, so play does not restart the moment
			// the state is loaded.
			game.gameState = Enums.GameState.PAUSED;		
			game.touchToContinue = true;
		}
	}
	
	// Tuğla Havuzundaki tuğlaların aktiflik durumlarını, tiplerini ve numaralarını okuyoruz.
	private void LoadBrickState()
	{
		// ct_brickMatriceStatus kısmını ; ye göre split ediyoruz.
		String[] brickMatriceStatusSplitted = game.kayitDosyasi.getString("ct_brickMatriceStatus").split(";");  
		
		// SetBrickState'e gerekli verileri gönderiyoruz.
		for (int i = 0; i < 825; i += 3)
		{	
			int type = Integer.parseInt(brickMatriceStatusSplitted[i + 1]);
			int index = Integer.parseInt(brickMatriceStatusSplitted[i + 2]);
			// Bricks are found by their saved number rather than by position, so the pool order
			// may differ between save and load.
			SetBrickState(index, type, brickMatriceStatusSplitted[i]);
		}
		
		// Kırılmasını bekleyen tuğla sayısını okuyoruz.
		game.bolumdekiTuglaAdeti = game.kayitDosyasi.getInteger("ct_remainingBrickCount");
	}
	
	// Topun aktifliği, pozisyonu, açısı ve hızını yerine oturtuyoruz.
	private void LoadBallState()
	{
		game.topHareketli = game.kayitDosyasi.getBoolean("ct_ballIsMoving");
		
		// Pozisyonları yüklüyoruz
		game.top.x = game.kayitDosyasi.getFloat("ct_ballPosX");
		game.top.y = game.kayitDosyasi.getFloat("ct_ballPosY");			
		
		// Top hızını yukarı çevir (önce)
		game.ck.hiz.y = 60;
		game.ck.hiz.x = 0;
		
		// Eğer top hareketli değilse hızını sıfırlıyoruz
		if (!game.topHareketli)
		{
			game.ck.hiz.y = 0;
			game.ck.hiz.x = 0;
		}
		
		// Hızı zorluk seviyesine göre ölçekliyoruz
		switch (game.ayarlar.zorlukSeviyesi)
		{
		// Difficulty 2, for example, gives a length of 60 × 7.5 = 450. Other difficulty values
		// keep length 60.
		case 1:
			game.ck.hiz.y *= 5f;
			break;
		case 2:
			game.ck.hiz.y *= 7.5f;
			break;
		case 3:
			game.ck.hiz.y *= 10f;
			break;
		}
		
		// A vector along +y sits at 90°, so adding 270° lands it on the saved angle plus 360°,
		// which is the saved angle itself.
		game.ck.hiz.rotate(game.kayitDosyasi.getFloat("ct_ballAngle") + 270f);
		
		// The top's velocity is copied from ck's, so ck.hiz must be fully set before these lines.
		game.top.hiz.x = game.ck.hiz.x;
		game.top.hiz.y = game.ck.hiz.y;			
	}

	// Paddle'ın pozisyonunu saklıyoruz.
	private void SavePaddleState()
	{
		game.kayitDosyasi.putFloat("ct_paddlePosX", game.sopa.x);
		game.kayitDosyasi.putFloat("ct_paddlePosY", game.sopa.y);
		game.kayitDosyasi.putFloat("ct_paddleStickyBallOffset", game.sopa.topYapiskanOffset);
	}

	// Paddle'ın pozisyonunu geri yüklüyoruz.
	private void LoadPaddleState()
	{
		game.sopa.x = game.kayitDosyasi.getFloat("ct_paddlePosX");
		game.sopa.y = game.kayitDosyasi.getFloat("ct_paddlePosY");		
		game.sopa.topYapiskanOffset = game.kayitDosyasi.getFloat("ct_paddleStickyBallOffset");
	}
	
	// Tüm tuğlaların aktiflik, tip ve numaralarını saklıyoruz.
	private void SaveBrickState()
	{
		// Produces "active;type;number;" per brick, for example "1;5;12;" for an active red brick
		// numbered 12.
		String brickMatriceStatus = "";
		
		for (Nesne tugla : game.tuglaHavuzu)
		{			
			String brickInfo = tugla.aktif ? "1;" : "0;";
			
			// These codes must stay in step with the switch in SetBrickState; a type not listed
			// here writes no type field and shifts every later record.
			switch (tugla.tip)
			{
			case TUGLA_GRI:
				brickInfo += "0;";
				break;
			case TUGLA_GRIx1:
				brickInfo += "1;";
				break;
			case TUGLA_GRIx2:
				brickInfo += "2;";
				break;
			case TUGLA_GRIx3:
				brickInfo += "3;";
				break;
			case TUGLA_GRIx4:
				brickInfo += "4;";
				break;
			case TUGLA_KIRMIZI:
				brickInfo += "5;";
				break;
			case TUGLA_MAVI:
				brickInfo += "6;";
				break;
			case TUGLA_YESIL:
				brickInfo += "7;";
				break;
			case TUGLA_MOR:
				brickInfo += "8;";
				break;
			case TUGLA_SARI:
				brickInfo += "9;";
				break;
			case TUGLA_OLUMSUZ:
				brickInfo += "10;";
				break;
			case TUGLA_PATLAYICI_KUCUK:
				brickInfo += "11;";
				break;
			case TUGLA_PATLAYICI_BUYUK:
				brickInfo += "12;";
				break;
			case TUGLA_PATLAYICI_TASKIRAN:
				brickInfo += "13;";
				break;
			}			
			
            brickInfo += tugla.tuglaNo + ";";
            
			brickMatriceStatus += brickInfo;
		}
		
		game.kayitDosyasi.putString("ct_brickMatriceStatus", brickMatriceStatus);
	}
	
	// Tuğla numaralarına göre nesne havuzunda ilgili aktifliği ve tipi yerine oturtuyoruz.
	public void SetBrickState(int tuglaNo, int tipNo, String aktiflik)
	{
		Nesne tugla = FindBrickByNo(tuglaNo);
		
		if (tugla != null)
		{
			// Glow is reset so a restored brick does not keep a highlight from the level setup.
			tugla.parliyor = false;
			tugla.parlaklikMiktari = 0;
			
			switch (tipNo) 
			{
			case 0:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRI, game);
				break;
			case 1:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx1, game);
				break;
			case 2:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx2, game);
				break;
			case 3:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx3, game);
				break;
			case 4:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx4, game);
				break;
			case 5:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI, game);
				break;
			case 6:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI, game);
				break;
			case 7:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL, game);
				break;
			case 8:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR, game);
				break;
			case 9:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI, game);
				break;
			case 10:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_OLUMSUZ, game);
				break;
			case 11:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_KUCUK, game);
				break;
			case 12:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_BUYUK, game);
				break;
			case 13:
				tugla.TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_TASKIRAN, game);
				break;
			}
			
			// Only "0" means inactive; any other text makes the brick active.
			if (aktiflik.equals("0"))
			{
                tugla.aktif = false;
                // Neighbour data is refreshed for every brick that is restored as broken.
                game.ck.KomsulukGuncelle(tugla.tuglaNo);
			}
			else
                tugla.aktif = true;	
		}
	}
	
	// Devam etmekte olan tuğla patlamaları efektlerinin pozisyon, alpha ve dönüm bilgisi lazım.
	// Bu kayıt için yine dizi stratejisini kullanacağız. 0; aktiflik, 1; pozX, 2; pozY, 3; scale, 4; alpha, 5; timePassed
	public void SaveBrickExplosionState()
	{
		// Ondalık ayracın nokta olması için Locale.US kullanıyoruz.
		String precision = "%.3f";
		// Locale.US keeps the decimal separator a dot, since a comma would clash with parsing by
		// Float.parseFloat.
		Locale locale = Locale.US;
		
		// Sonuç stringi
		String explosionState = "";		
		
		// Her tuğla patlamasını test ediyoruz ve aktifse kaydediyoruz
		for (TuglaPatlamasi p : game.tuglaPatlamalari)
		{
			if (p.aktif)
			{
				// Every record starts with a "0" placeholder so records have six fields; the
				// loader skips this field.
				explosionState += "0;";
				explosionState += String.format(locale, precision, p.konum.x)+";";
                explosionState += String.format(locale, precision, p.konum.y)+";";
                explosionState += String.format(locale, precision, p.scale)+";";
                explosionState += String.format(locale, precision, p.alpha)+";";
                explosionState += String.format(locale, precision, p.timePassed)+";";
			}
		}
		
		game.kayitDosyasi.putString("ct_brickExplosionStatus", explosionState);
	}
	
	// Tuğla patlaması efektlerini kaydedilen değerleriyle geri yüklüyoruz.
	public void LoadBrickExplosionState()
	{
		String explosionStateCsv = game.kayitDosyasi.getString("ct_brickExplosionStatus");
		
		// An empty string means no explosions were running; splitting it would give one empty
		// field that cannot be parsed.
		if (!explosionStateCsv.isEmpty())
		{
			String[] explosionStateSplitted = explosionStateCsv.split(";");
			
			for (int i = 0; i < explosionStateSplitted.length; i+=6)
			{
				// Bu parametrelere göre yeni bir tuğla patlaması efekti oluşturuyoruz.
				Enums.PatlamaTipi tip = Enums.PatlamaTipi.KUCUK;
				float x = Float.parseFloat(explosionStateSplitted[(i+1)]);
				float y = Float.parseFloat(explosionStateSplitted[(i+2)]);
				float scale = Float.parseFloat(explosionStateSplitted[(i+3)]);
				float alpha = Float.parseFloat(explosionStateSplitted[(i+4)]);
				float timePassed = Float.parseFloat(explosionStateSplitted[(i+5)]);			
				
				// Patlamayı oluşturuyoruz.
				game.TuglaPatlamasiDevamEttir(tip, x, y, scale, alpha, timePassed);
			}
		}
	}
	
	// Etkin tüm PowerUplarını göz önünde bulunduruyoruz.
	private void SaveActivePowerUps()
	{
		// Type
		game.kayitDosyasi.putInteger("ct_powerTypePaddle", game.pw.sopaGuc);
		
		// Time
		game.kayitDosyasi.putFloat("ct_powerTimePaddle", game.pw.timerSopa.kalanSure);
		
		// Sopa Genisligi, uzatıcı veya kısaltıcı bilgisinde super güçleri tekrar oluşturmak için.
		game.kayitDosyasi.putInteger("ct_powerPaddleWidth", game.sopa.genislik);
		
		// Type
		game.kayitDosyasi.putInteger("ct_powerTypeBall", game.pw.topGuc);
		
		// Time
		game.kayitDosyasi.putFloat("ct_powerTimeBall", game.pw.timerTop.kalanSure);
		
		// Type
		game.kayitDosyasi.putInteger("ct_powerTypeWorld", game.pw.dunyaGuc);
		
		// Time
		game.kayitDosyasi.putFloat("ct_powerTimeWorld", game.pw.timerDunya.kalanSure);	
	}
	
	// Düşmekte olan hediyelerin bilgileri lazım. Bu değerler de 3lü olarak tip ve pozisyon şeklinde saklanıyor.
	private void SaveFallingPowerUps()
	{
		String hediyeCsv = "";
		
		for (Nesne hediye : game.hediyeler)
		{
			if (hediye.aktif)
			{
				String tip = "";
				
				// Each code already ends in ";", so a record reads "type;x;y"; a type not listed
				// here leaves an empty code and breaks the three-field layout.
				switch (hediye.tip) 
				{
				case HEDIYE_TOP_DURDURULAMAZ:
					tip = "0;";
					break;
				case HEDIYE_SOPA_KISALTICI:
					tip = "2;";
					break;
				case HEDIYE_SOPA_UZATICI:
					tip = "3;";
					break;
				case HEDIYE_SOPA_YAPISKAN:
					tip = "4;";
					break;
				case HEDIYE_NAMLULU_TOP:
					tip = "6;";
					break;
				case HEDIYE_CERCEVE_ALT:
					tip = "1;";
					break;
				case HEDIYE_SOPA_LAZER:
					tip = "5;";
					break;
				}
 
				// İlk değerlerin başına ; yazmamak için kontrol
				if (hediyeCsv.length() == 0)
					hediyeCsv += tip + hediye.x + ";" + hediye.y;	
				else
					hediyeCsv += ";" + tip + hediye.x + ";" + hediye.y;					
            }
		}
		
		game.kayitDosyasi.putString("ct_fallingPowerUps", hediyeCsv);
	}
	
	// Etkin PowerUpları geri yüklüyoruz.
	private void LoadActivePowerUps()
	{
		// Powers are cleared first so only the saved powers are applied.
		game.pw.PowerUplariSifirla();
		
		// Sopa üzerindeki power ı alıyoruz.
		int paddlePowerType = game.kayitDosyasi.getInteger("ct_powerTypePaddle");
		float paddleTimeRemaining = game.kayitDosyasi.getFloat("ct_powerTimePaddle");
		int paddleWidth = game.kayitDosyasi.getInteger("ct_powerPaddleWidth");

		switch (paddlePowerType)
		{
		case 3: // Sopa yapışkan özelliği
			game.pw.SopaYapiskan();
			game.pw.timerSopa.kalanSure = paddleTimeRemaining;
			break;
		// The width decides between lengthening and shortening; any other width restores neither,
		// and no timer is restored for this case.
		case 4: // Sopa kısaltıcı veya uzatıcı
			if (paddleWidth == game.sopa.UZUN)
				game.pw.SopaUzatici();
			else if (paddleWidth == game.sopa.KISA)				
				game.pw.SopaKisaltici();
			break;
		case 6: // Lazer
			game.pw.SopaLazer();
			game.pw.timerSopa.kalanSure = paddleTimeRemaining;
			break;
		}
		
		// Top üzerindeki power ı alıyoruz.
		int ballPowerType =  game.kayitDosyasi.getInteger("ct_powerTypeBall");
		float ballTimeRemaining = game.kayitDosyasi.getFloat("ct_powerTimeBall");
		
		switch (ballPowerType)
		{
		case 1: // Durdurulamaz top
			game.pw.TopDurdurulamaz();
			game.pw.timerTop.kalanSure = ballTimeRemaining;
			break;	
		case 2: // Namlulu top
			game.pw.TopNamlulu();
			// This case falls through to the end of the switch, which has the same effect as a
			// break here.
			game.pw.timerTop.kalanSure = ballTimeRemaining;
		}
		
		// Oyun alanı (world) üzerindeki power ı alıyoruz.
		int worldPowerType = game.kayitDosyasi.getInteger("ct_powerTypeWorld");
		float worldTimeRemaining = game.kayitDosyasi.getFloat("ct_powerTimeWorld");
		
		switch (worldPowerType)
		{
		case 5: // Alt çerçeve kapalı
			game.pw.CerceveAltKapali();
			game.pw.timerDunya.kalanSure = worldTimeRemaining;
			break;	
		}
	}

	// Düşmekte olan hediyeleri (pozisyon, tip gibi) geri yüklüyoruz.
	private void LoadFallingPowerUps()
	{
		// Defaults to an empty string so a save without falling power-ups loads none.
		String powerUpCsv = game.kayitDosyasi.getString("ct_fallingPowerUps", "");
		
		if (!powerUpCsv.isEmpty())
		{
			String[] powerUpSplitted = powerUpCsv.split(";");
			
			// Each falling power-up takes three fields: type, x and y.
			for (int i = 0; i < powerUpSplitted.length; i+=3)
			{
				// Bu parametrelere göre yeni bir hediye oluşturuyoruz.
				int type = Integer.parseInt(powerUpSplitted[i]);
				float x = Float.parseFloat(powerUpSplitted[(i+1)]);
				float y = Float.parseFloat(powerUpSplitted[(i+2)]);			
				
				game.pw.HediyeOlustur(x, y, type);
			}
		}
	}

	// Tuğla Havuzunda olan tuğlalarda navigasyon için tuğlaNo değişkeni var.
	// Bu yardımcı fonksiyon nesne havuzundan verilen tuğlaNo'ya ait nesneyi döndürüyor, yoksa null.
	public Nesne FindBrickByNo(int no)
	{
		Nesne result = null;
		
		// Returns the first brick with this number; null if none matches, which SetBrickState
		// skips.
		for (Nesne tugla : game.tuglaHavuzu)
		{
			if (tugla.tuglaNo == no)
			{
				result = tugla;
				break;
			}
		}
		
		return result;
	}	
	
	// Ayarlar menüsünde uygulama başladığında ve kayıt alındığında güncellenir.
	public void UpdateContinueLevelValue()
	{
		// The level is read as an integer and kept as text for the settings menu.
		continueLevelValue = Integer.toString(game.kayitDosyasi.getInteger("ct_currentLevel", -1));
	}
	
	// Continue özelliğini test aşamasında devre dışı bırakma imkanı
	boolean disableContinueForDevelopment = false;
	
	// Ayarlar menüsünde oluşturulan kaydın bölüm numarasını göstereceğiz.
	String continueLevelValue = "";
	
	// Oyun referansı
	Game game;
}
