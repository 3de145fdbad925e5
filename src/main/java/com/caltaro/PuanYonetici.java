/*
 * Keeps a local high-score table whose rows hold the levels played, a difficulty label and a
 * score. The table is saved as one comma-separated string under the "yerelPuanlar" key of
 * g.kayitDosyasi. DosyadanOku fills the list from that string and pads it to ten rows.
 * YerelPuanEkle puts a positive score in front of the first lower row, drops the last row to keep
 * the length, and writes the whole list back through DosyayaKaydetYerelPuan.
 */
package com.caltaro;

import java.util.LinkedList;

public class PuanYonetici {
	
	Game g;
	/**
	 * Ordered highest score first; each insertion is paired with removeLast, so the length stays
	 * as loaded.
	 */
	LinkedList<PuanSatiriYerel> yerelPuanlar;

	
	
	public PuanYonetici(Game g){
		this.g = g;
		yerelPuanlar = new LinkedList<PuanSatiriYerel>();
	}
	
	public void YerelPuanEkle (int puan, int bitisBolumu){
		


		// Zero or negative scores are ignored and nothing is saved.
		if (puan > 0){
			
			String zorlukSeviyesi;
			switch (g.ayarlar.zorlukSeviyesi){
			case 1:
				zorlukSeviyesi = "Easy";
				break;
			case 2:
				zorlukSeviyesi = "Normal";
				break;
			case 3:
				zorlukSeviyesi = "Hard";
				break;
			default:
				zorlukSeviyesi = "---";
				break;
			}
			
			// Example: starting at 3 and ending at 7 with g.bolumNo different from 3 gives "3-7";
			// otherwise the text is just "3".
			String oynananBolumler = Integer.toString(g.oyunaBaslananBolum);
			if (g.oyunaBaslananBolum != g.bolumNo) {
				oynananBolumler = oynananBolumler + "-"+ Integer.toString(bitisBolumu);
			}
			
			PuanSatiriYerel yeniPuanSatiri = new PuanSatiriYerel(oynananBolumler, zorlukSeviyesi, puan);

			if (yerelPuanlar.size() > 0){
				// The new row goes before the first strictly lower score, so a tie keeps the older
				// row above it; a score that is not above any row is not added.
				for (int i=0;i<yerelPuanlar.size(); i++){
					if (yerelPuanlar.get(i).puan < puan){
						yerelPuanlar.add(i, yeniPuanSatiri);
						yerelPuanlar.removeLast();
						break;
					}
				}
			}
			else{
				yerelPuanlar.add(yeniPuanSatiri);
				yerelPuanlar.removeLast();
			}
		
			DosyayaKaydetYerelPuan();
			
		}
	}
	
	public void DosyayaKaydetYerelPuan (){

			String kaydedilecek = "";
			for (PuanSatiriYerel ps : yerelPuanlar){
				// Each row adds three fields and a trailing comma; String.split drops the final
				// empty field when the text is read back.
				kaydedilecek = kaydedilecek+ps.levels+","+ps.difficulty+","+Integer.toString(ps.puan)+",";
			}
				
			g.kayitDosyasi.putString("yerelPuanlar", kaydedilecek);
			g.kayitDosyasi.flush();
		}
	
	
	
	public void DosyadanOku(){

		String yerelStrParcali[] = g.kayitDosyasi.getString("yerelPuanlar",
		"---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,---,---,0,").split(",");
			
		// Fields are read in groups of three, so the stored text must hold a multiple of three
		// fields, and the third field of each group must be an integer.
		for (int i=0; i< yerelStrParcali.length; i+=3 ){
			PuanSatiriYerel ps = new PuanSatiriYerel(yerelStrParcali[i], yerelStrParcali[i+1], Integer.parseInt(yerelStrParcali[i+2]));
			yerelPuanlar.add(ps);
		}
		
		// Pads a short list with placeholder rows so the table holds at least ten entries.
		if (yerelPuanlar.size() < 10){
			int fark = 10 - yerelPuanlar.size();
			for (int i=0; i<fark; i++){
				PuanSatiriYerel ps = new PuanSatiriYerel("---", "---", 0);
				yerelPuanlar.add(ps);
			}
			
		}
		
		SiralamayiOku();
		
	}
	
	public void SiralamayiOku(){
		
	}
	
	
	
	
	
	public class PuanSatiriYerel {
		String levels;
		String difficulty;
		int puan;
		
		public PuanSatiriYerel(String levels, String difficulty, int puan){
			this.levels = levels;
			this.difficulty = difficulty;
			this.puan = puan;
		}
	}
	

}
