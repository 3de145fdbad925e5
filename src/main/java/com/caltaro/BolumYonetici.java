/*
 * Fills game.tuglaDegerleri with brick codes, 275 cells per level, and builds the active level
 * from them. Codes come from a level-pack file, from weekly-level data given as bytes or
 * comma-separated text, or from a random generator. TuglaHavuzuOlustur must run first, since
 * BolumuYukle takes brick objects from the pool it builds. BolumuYukle resets in-game effects,
 * detaches the previous level, reads the chosen level's 275-code slice and links a pool brick for
 * each non-zero code, setting its type from that code. The weekly and random loaders each fill the
 * list and then load level 1.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class BolumYonetici 
{
	/**
	 * One file per built-in pack, indexed by the LEVELPACK constants.
	 */
	FileHandle[] bolumDosyasi;
	/**
	 * Last weekly-level data, kept so the same level can be loaded again.
	 */
	byte[] haftaninBolumuRetry; 
	int aktifBolumPaketi;
	
	
	Game game;
	public BolumYonetici(Game game)
	{
		this.game = game;
		bolumDosyasi = new FileHandle[4];
		bolumDosyasi[game.s.LEVELPACK1] = Gdx.files.internal("BolumPaketleri/Bricknoid2ClassicLevelPack.dat");
		bolumDosyasi[game.s.LEVELPACK2] = Gdx.files.internal("BolumPaketleri/AgirBolumPaketi.dat");
		bolumDosyasi[game.s.LEVELPACK3] = Gdx.files.internal("BolumPaketleri/TestBolum.dat");
		bolumDosyasi[game.s.LEVELPACK4] = Gdx.files.internal("BolumPaketleri/TestBolum2.dat");
	}
	
	public void BolumDosyasiniIsle(int bolumPaketiSecimi)
	{
		aktifBolumPaketi = bolumPaketiSecimi;
		game.tuglaDegerleri.clear();
		byte[] okunan = new byte[1];
		bolumDosyasi[bolumPaketiSecimi].readBytes(okunan, 0, 1);
		// Masking reads the count as unsigned, so a stored byte of -56 counts as 200 levels.
		game.toplamBolumAdeti = okunan[0] & 0xFF;
		// The whole file is read again; starting at index 1 skips the count byte, so level v's
		// cells begin at list index v*275.
		byte[] readBytes = bolumDosyasi[bolumPaketiSecimi].readBytes();
		for(int iter = 1;iter<readBytes.length;iter++)
		{
			game.tuglaDegerleri.add(readBytes[iter]);
		}
	
	}
	
	public void BolumuYukle(int no)
	{
		int iter;
		game.TuglaPatlamalariniResetle();
		game.oyun.LazerleriResetle();
		game.PatlamaEfektleriniResetle();
		game.TuglaKirilmaAnimasyonlariniResetle();
		game.mermiYonetici.Reset();
		game.StopBulletTime();
		
		game.batteryAndClock.Update();
		
		
		// Every loader ends here, so each leaves the game in classic mode.
		game.oyunTipi = Enums.OyunTipi.KLASIK;
		
		// Havuzdaki tüm tuğlaları pasif yapalım.
		for(iter = 0;iter<275;iter++)
		{
			game.tuglaHavuzu[iter].aktif = false;
		}
		
		// Önceki seviyeden kalan tuğla referanslarını silelim.
		for(iter = 0;iter<275; iter++)
		{
			game.tuglalar[iter] = null;
		}
		
		game.bolumNo = no;
		game.bolumdekiTuglaAdeti = 0;
		// Levels are numbered from 1; v is the zero-based slice index.
		int v = game.bolumNo-1;
		game.ck.KomsulukIliskileriniDuzenle(v);
		
		int inx,fld, inx2, fld2;
		inx = fld = inx2 = fld2 = 0;
	
		// E.g. level 3 reads list entries 550 to 824.
		for(iter = v*275;iter < (v+1)*275;iter++)
		{
			
			if(fld == game.s.yatayTuglaAdeti)
			{
				inx++;
				fld = 0;
			}
			int k = game.tuglaDegerleri.get(iter);
			if(k != 0)
			{
				game.bolumdekiTuglaAdeti++;
				
				// Bricks are packed into consecutive tuglalar slots in reading order, while the
				// pool entry is the one at the same cell; e.g. if the first non-zero code of level
				// 2 is at 280, tuglalar[0] gets tuglaHavuzu[5].
				game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2] = game.tuglaHavuzu[iter - v*275];
				
				if(k == 1)												// 1 gri, 2 kırmızı, 3 mavi, 4 yeşil, 5 mor, 6 sarı, 7-10 çok vuruşlu gri, 11 olumsuz, 12-14 patlayıcı.
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRI,game);	
				else
				if(k == 2)
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_KIRMIZI,game);
				else
				if(k == 3)	
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MAVI,game);
				else
				if(k == 4)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_YESIL,game);
				else
				if(k == 5)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_MOR,game);
				else
				if(k == 6)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_SARI,game);		
				else
				if(k == 7)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx1,game);
				else
				if(k == 8)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx2,game);	
				else
				if(k == 9)
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx3,game);
				else
				if(k == 10)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_GRIx4,game);	
				
				else
				if(k == 11)				
				{
					// Olumsuz tuğla bölümdeki tuğla adetine sayılmaz.
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_OLUMSUZ,game);
					game.bolumdekiTuglaAdeti--;
				}
				else
				if(k == 12)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_KUCUK,game);	
				else
				if(k == 13)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_BUYUK,game);
				else
				if(k == 14)								
					game.tuglalar[inx2*game.s.yatayTuglaAdeti+fld2].TuglaTipiDegistir(Enums.NesneTipi.TUGLA_PATLAYICI_TASKIRAN,game);	
					
				// inx2 and fld2 wrap together, so the slot index always equals the number of
				// bricks placed so far.
				if(++fld2 == game.s.yatayTuglaAdeti) { inx2++; fld2 = 0; }
			}
			fld++;
		}
	}
	
	// 11 sütunlu ızgarada 275 pasif tuğladan oluşan havuzu kurar.
	public void TuglaHavuzuOlustur()
	{
		int fld,inx;
		game.tuglaHavuzu = new Nesne[275];
		inx = fld = 0;
		
		for(int yt=0;yt<275;yt++)
		{
			if(fld == game.s.yatayTuglaAdeti)
			{
				inx++;
				fld = 0;
			}
			
			// Pool entry yt lands at index yt; e.g. fld 2, inx 0 gives x = cLeft+84 and y =
			// cTop-20, with rows stepping down by 20.
			game.tuglaHavuzu[inx*game.s.yatayTuglaAdeti+fld] = (new Nesne(game.cLeft+4+fld*40, game.cTop-(inx+1)*20, game.txtPaket1, (short)yt, Enums.NesneTipi.TUGLA_GRI));
			game.tuglaHavuzu[inx*game.s.yatayTuglaAdeti+fld].aktif = false;
			fld++;
		}
	}
	
	public void HaftaninBolumunuYukle(byte[] replica)
	{
		// The array is kept as given, not copied.
		haftaninBolumuRetry = replica;
		aktifBolumPaketi = game.s.LEVELOFTHEWEEK; 
		int iter;
		game.tuglaDegerleri.clear();
		// The count byte is taken as a signed value here.
		game.toplamBolumAdeti = replica[0];
		for(iter = 1;iter<replica.length;iter++)
		{
			game.tuglaDegerleri.add(replica[iter]);
		}
		// Weekly data always starts from level 1, whatever count it declares.
		BolumuYukle(1);
	}
	
	public void HaftaninBolumunuYukle(String replica)
	{
		// Text is comma-separated byte values, the first being the level count.
		String[] splittedData = replica.split(",");
		haftaninBolumuRetry = new byte[splittedData.length];
		
		game.toplamBolumAdeti = Byte.parseByte(splittedData[0]);
		
		for(int i=0;i<splittedData.length;i++)
		{
			// Byte.parseByte throws NumberFormatException for a non-numeric entry or one outside
			// -128 to 127.
			haftaninBolumuRetry[i] = Byte.parseByte(splittedData[i]);
		}
		aktifBolumPaketi = game.s.LEVELOFTHEWEEK; 
		int iter;
		game.tuglaDegerleri.clear();
		game.toplamBolumAdeti = haftaninBolumuRetry[0];
		for(iter = 1;iter<haftaninBolumuRetry.length;iter++)
		{
			game.tuglaDegerleri.add(haftaninBolumuRetry[iter]);
		}
		BolumuYukle(1);
	}
	
		public void ExtremeBolumOlustur(int tuglaAdeti)
		{
			
			int iter;
			game.tuglaDegerleri.clear();
			game.toplamBolumAdeti = 1;
			// Only the first 165 cells get bricks; the 110 zeros added below pad the level to the
			// 275 cells BolumuYukle reads.
			byte[] refDizi = new byte[165];
			
			for(iter=0;iter<165;iter++)
				refDizi[iter] = 0;
			
			//-- 165 adet bölmeli alan içinden gelen tuğla adeti kadar bölmeyi rastgele dolduruyoruz.

			for(int i=0;i < tuglaAdeti;)
			{
				int k = game.rastgele.nextInt(165);
				if(refDizi[k] == 0)
				{
					// Codes 1 to 4 become gray, red, blue or green bricks; a 0 leaves the cell
					// empty.
					refDizi[k] = (byte) game.rastgele.nextInt(5); // 0-4 arasından rastgele bir tuğla değeri veriyoruz.
					i++;
				}
				
			}
			for(iter=0;iter<165;iter++)
			{
				game.tuglaDegerleri.add(refDizi[iter]);
			}
			
			for(int k = 0; k<110;k++)
			{
				game.tuglaDegerleri.add((byte)0);
			}
			
			BolumuYukle(1);
		
		}
	
	
	public void BenchmarkBolumOlustur(int tuglaAdeti)
	{
		int iter;
		game.tuglaDegerleri.clear();
		game.toplamBolumAdeti = 1;
		byte[] refDizi = new byte[165];
		
		for(iter=0;iter<165;iter++)
			refDizi[iter] = 0;
		
		//-- 165 adet bölmeli alan içinden gelen tuğla adeti kadar bölmeyi rastgele dolduruyoruz.

		for(int i=0;i < tuglaAdeti;)
		{
			int k = game.rastgele.nextInt(165);
			if(refDizi[k] == 0)
			{
				// Same draw as ExtremeBolumOlustur: codes 0 to 4, filled only into cells still
				// holding 0.
				refDizi[k] = (byte) game.rastgele.nextInt(5); // 0-4 arasından rastgele bir tuğla değeri veriyoruz.
				i++;
			}
			
		}
		for(iter=0;iter<165;iter++)
		{
			game.tuglaDegerleri.add(refDizi[iter]);
		}
		
		// Pads to 275 cells so level 1's slice is complete.
		for(int k = 0; k<110;k++)
		{
			game.tuglaDegerleri.add((byte)0);
		}
		
		BolumuYukle(1);
	}
}
