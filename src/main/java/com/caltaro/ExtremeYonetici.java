/*
 * Runs a mode where bricks keep arriving from the top. On each timer tick, PeriyodikIslemler moves
 * every brick in the 275-slot pool down one row and adds a new top row, sized by the cycling
 * satirTuglaSayilari table. In the extreme challenge mode it also shortens the timer period.
 * Bricks pushed past the bottom explode, and in the extreme challenge each one costs a miss
 * allowance held in tuglaKacirmaHakki; at zero the game is marked lost and paused. YeniExtremeOyun
 * must run first: it starts the timer, refills the allowance and sets aktif, and ticks are ignored
 * until then.
 */
package com.caltaro;

public class ExtremeYonetici
{
	public float				minimumPeriod;
	public float 				slowdownPeriod;
	public float				extremeSlowdownPeriod;
	public float				multiplier;
	public	float				slowMultiplier;
	public	float				extremeSlowMultiplier;	
	public	float				benchmarkPeriod;
	
	boolean						aktif = false;
	/**
	 * The table is read at indices 1 through 14 and then 0, over and over; entries 0 and 11 keep
	 * Java's default of 0, so those ticks add no new bricks.
	 */
	int[]						satirTuglaSayilari = new int[15];	// Her satirda kac tugla olacagini belirliyoruz.
	/**
	 * Advanced before each read, so the first row uses entry 1.
	 */
	int							satirTuglaSayisiIndex;
	int							tuglaKacirmaHakkiBaslangic;
	int							satirDususToplami = 0;
	Yazi						tuglaKacirmaHakki;
	public Zamanlayici			timer;
	Game						g;
	/**
	 * Scratch value for TuglaSatiriEkle: first the target slot of a moved brick, then the running
	 * count of active bricks copied into g.tuglalar.
	 */
	int							dst;
	
	public ExtremeYonetici(Game g)
	{
		satirTuglaSayilari[1] = 3;
		satirTuglaSayilari[2] = 1;
		satirTuglaSayilari[3] = 4;
		satirTuglaSayilari[4] = 6;
		satirTuglaSayilari[5] = 2;
		satirTuglaSayilari[6] = 7;
		satirTuglaSayilari[7] = 2;
		satirTuglaSayilari[8] = 3;
		satirTuglaSayilari[9] = 6;
		satirTuglaSayilari[10] = 3;
		satirTuglaSayilari[12] = 4;
		satirTuglaSayilari[13] = 7;
		satirTuglaSayilari[14] = 4;
		satirTuglaSayisiIndex = 0;
		tuglaKacirmaHakkiBaslangic = 6;
		minimumPeriod = 0.5f;
		slowdownPeriod = 1.35f;
		extremeSlowdownPeriod = 1.25f;
		multiplier = 0.98f;
		slowMultiplier = 0.9998f;
		extremeSlowMultiplier = 0.99986f;
		benchmarkPeriod = 1.3f;		
		dst = 0;
		
		this.g = g;
		tuglaKacirmaHakki = new Yazi(tuglaKacirmaHakkiBaslangic, 1);
		timer = new Zamanlayici();
	}
	
	public void PeriyodikIslemler()
	{
		if (aktif)
		{	
			if(timer.Tick(g.deltaTime))							// Tuglalari yeni bir satir olarak ekle, sonra zamanlayici hizini bir miktar arttir.
			{
				// Wraps 14 back to 0, so the table is walked as 1, 2, ..., 14, 0, 1, ...
				if(satirTuglaSayisiIndex < 14)
					satirTuglaSayisiIndex++;
				else
					satirTuglaSayisiIndex = 0;
				
				TuglaSatiriEkle(satirTuglaSayilari[satirTuglaSayisiIndex]);
				
				if(g.oyunTipi == Enums.OyunTipi.BENCHMARK || g.oyunTipi == Enums.OyunTipi.WALLPAPER)
				{
					if(g.isWallpaper)
					{
						g.xt.timer.SetPeriod(g.ayarlar.LwpBrickSpawnPeriod);
					}
				}
				else
				{
					// Extreme challenge
					


					if(timer.periyod > minimumPeriod)
					{
						// Three speed bands: above 1.35 s the period shrinks 2% per row (4.5
						// becomes 4.41), between 1.25 and 1.35 by 0.02%, and below 1.25 by 0.014%,
						// so the speed-up slows as the period nears the floor.
						if(timer.periyod > slowdownPeriod)
						{	
							timer.SetPeriod(timer.periyod * multiplier);
						}
						else
						{
							if(timer.periyod < slowdownPeriod && timer.periyod > extremeSlowdownPeriod)
							{
								timer.SetPeriod(timer.periyod * slowMultiplier);
							}
							else
							{
								if(timer.periyod < extremeSlowdownPeriod)
								{
									timer.SetPeriod(timer.periyod * extremeSlowMultiplier);
								}
							}
						}
					}
					
					// Pulls a multiply that lands below 0.5 s back up to the floor.
					if(timer.periyod < minimumPeriod)
					{
						timer.SetPeriod(minimumPeriod);
					}
					
				}

			}
			
		}
		
		// Checked on every call, even while aktif is false, so the lost flags are set again each
		// frame until the allowance is refilled.
		if(tuglaKacirmaHakki.sayi <= 0)
		{
			g.oyun.oyunuKaybettinEkrani = true;
			g.paused = true;
			g.gameState = Enums.GameState.PAUSED;
			g.oyun.gameLost = true;
			g.oyun.facebookCiz = true;
		}
	}
	
	public void YeniExtremeOyun()
	{
		tuglaKacirmaHakki.x = g.cLeft + 161;
		tuglaKacirmaHakki.y = g.cTop + 18;
		// A fresh timer drops the period the previous run had shortened.
		timer = new Zamanlayici();
		
		// In play mode the first row arrives after 4.5 s; wallpaper mode reloads its configured
		// spawn period instead.
		if(!g.isWallpaper)
		{
			timer.Start(4.5f, false);	
		}
		else
		{
			g.ayarlar.LoadLwpBrickSpawnPeriod();
			timer.Start(g.ayarlar.LwpBrickSpawnPeriod, false);
		}
		

		satirDususToplami = 0;
		 
		// Adds the gap back to the start value; for example, 2 left gives Ekle(4), which brings it
		// to 6.
		tuglaKacirmaHakki.Ekle(tuglaKacirmaHakkiBaslangic - tuglaKacirmaHakki.sayi);		// tugla kacirma hakkini yeniden yukle
		// Ticking is enabled only after the timer and allowance are ready.
		aktif = true;
	}
	
	/**
	 * Precondition: eklenecekAdet must not exceed the row width g.s.yatayTuglaAdeti, because each
	 * new brick needs its own free slot in the top row.
	 */
	private void TuglaSatiriEkle(int eklenecekAdet)
	{
		int 	i;
		int 	index;
		int		tip;

		
		// Tuglaları indisleriyle birlikte bir satır aşağıya kaydır ve ekranın alt tarafından dışarı çıkanları patlat.
		for(i = 0; i < 275; i++)
		{
			// Emptied because it is rebuilt from the pool once the shift and new row are done.
			g.tuglalar[i] = null;	// Once mevcut tuglalar dizisini bosalt
		}
		
		// Walks from the last slot upward, so each target slot, one row further down, has already
		// had its own brick moved out before it is overwritten.
		for(int src = 274; src >= 0; src--)
		{
			dst = src + g.s.yatayTuglaAdeti;
			
			// Slots past 274 lie outside the pool; benchmark and wallpaper modes use a shorter
			// field and drop anything landing past slot 252.
			if(dst > 274  || ((g.oyunTipi == Enums.OyunTipi.BENCHMARK || g.oyunTipi == Enums.OyunTipi.WALLPAPER) && dst > 252 ))
			{
				// Tugla alanin disina cikiyor, patlatilir
				if(g.tuglaHavuzu[src].aktif)
				{
					g.bolumdekiTuglaAdeti--;
					g.PatlamaEfektiBaslat((int) g.tuglaHavuzu[src].x + 4, (int) g.tuglaHavuzu[src].y - 40, g.rastgele.nextInt(5), 1.0f, false);
					g.tuglaHavuzu[src].aktif = false;
					
					// The allowance never goes below zero, and only the extreme challenge charges
					// it.
					if(tuglaKacirmaHakki.sayi > 0)
					{
						if(g.oyunTipi == Enums.OyunTipi.EXTREME_CHALLENGE)
							tuglaKacirmaHakki.Cikar(1);	
					}
				}
			}
			else
			{
				// Tugla bir satir asagiya tasinir. Bos tugla icin bakmaya gerek yok
				if(g.tuglaHavuzu[src].aktif)
				{
					g.tuglaHavuzu[src].aktif = false;
					// The source slot is cleared before its type is copied down; since a top-row
					// slot is never a target, every top-row slot ends up inactive.
					g.tuglaHavuzu[dst].TuglaTipiDegistir(g.tuglaHavuzu[src].tip, g);
				}
				

			}
			
		}
		
		// Parametreyle gelen adet kadar yeni tugla ekle
		for(i = 0; i < eklenecekAdet; i++)
		{
			// Yeni tugla ekranin en ust satirinda bos bir yere konur
			index = g.rastgele.nextInt(g.s.yatayTuglaAdeti);
							
			// Retries random columns until a free one turns up; this ends only because the shift
			// emptied the top row.
			while(g.tuglaHavuzu[index].aktif == true)
			{
				index = g.rastgele.nextInt(g.s.yatayTuglaAdeti);
			}
			
			
			tip = g.rastgele.nextInt(7) + 1;
			
			if(tip == 7)
			{
				// Type 7 survives with chance 1/7 × 0.67, about 9.6% per brick; the re-roll
				// spreads the rest evenly over types 1 to 6.
				if(g.rastgele.nextInt(100) < 33)	// patlayici tugla %33 ihtimalle baska bir tuglaya donusur
				{
					tip = g.rastgele.nextInt(6) + 1;
				}
					
			}
			
			
			switch(tip)
			{
				case 1: g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRI, g);
						break;
				case 2:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI, g);
						break;
				case 3:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI, g);
						break;
				case 4:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL, g);
						break;
				case 5:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR, g);
						break;
				case 6:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI, g);
						break;
				case 7:  g.tuglaHavuzu[index].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_KUCUK, g);
						break;
			
			
			}
							
							
			// Counts each added brick, balancing the decrement made for each brick pushed out
			// above.
			g.bolumdekiTuglaAdeti++;
		}
		
		dst = 0;
		// Copies the active bricks in pool order into the front of g.tuglalar; dst ends as their
		// count.
		for(i = 0; i < 275; i++)
		{
			if(g.tuglaHavuzu[i].aktif)
			{
				g.tuglalar[dst] = g.tuglaHavuzu[i];
				dst++;
			}
			
		}
		
		

		g.tuglaDegerleri.clear(); 	// Eski degerleri bosalt
		// One occupancy byte per pool slot, 275 in all: 1 for active, 0 for empty.
		for(i = 0; i < 275; i++)
		{
			if(!g.tuglaHavuzu[i].aktif)
			{
				g.tuglaDegerleri.add((byte) 0);
			}
			else
			{
				g.tuglaDegerleri.add((byte) 1);
			}
		}
		
		// Called last, once the pool, the list of active bricks and the occupancy values are all
		// current.
		g.ck.KomsulukIliskileriniDuzenle(0);
		
	}
	
	
	
	
}
