package com.caltaro;

import java.util.LinkedList;

/**
 * Tracks the stars earned per level, persisted as a comma list whose first entry is a header, not
 * a level.
 */
public class YildizTakipcisi {
	
	Game g;
	LinkedList<LinkedList<Integer>> yildizlar;
	int pakettekiBolumSayisi;
	
	public YildizTakipcisi(Game game) {
		g = game;
		yildizlar = new LinkedList<LinkedList<Integer>>();
		YildizListesiBaslangic();
	}
	
	/** Kayitli yildizlari yukler, eksik bolumler icin 0 ekleyip diske kaydeder. */
	public void YildizListesiBaslangic() {
		g.by.BolumDosyasiniIsle(g.s.LEVELPACK1);
		
		pakettekiBolumSayisi = g.toplamBolumAdeti;
		
		yildizlar.add(new LinkedList<Integer>());
		// When nothing is saved the default "1,0," yields a single level with 0 stars after the
		// header is removed.
		String[] temp = g.kayitDosyasi.getString("yildizlar1","1,0,").split(",");
		
		// kayitli degerleri oku
		for(String s:temp) {
			yildizlar.get(0).add(Integer.parseInt(s));
		}
		// Drops the leading header value so index i belongs to level i+1.
		yildizlar.get(0).removeFirst();
		    
		// yeni eklenen bolumler varsa bunlari da 0 olarak ekle ve diske kaydet
		if(pakettekiBolumSayisi > yildizlar.get(0).size()) {
			int eksikBolumSayisi = pakettekiBolumSayisi - yildizlar.get(0).size();
			for(int i = 0; i < eksikBolumSayisi; ++i) {
				yildizlar.get(0).add(0);
			}
			String guncellenmisYildizlar = "1,";
			for(Integer i: yildizlar.get(0)) {
				guncellenmisYildizlar += Integer.toString(i) + ",";
			}
			g.kayitDosyasi.putString("yildizlar1", guncellenmisYildizlar);
			g.kayitDosyasi.flush();
		}
	}
	
	/** Verilen degerlere sahip bolumu, secili zorluk seviyesine gore yildiz sayisini gunceller. */
	public void YildizSayisiniGuncelle(int bolumSayi) {
		
		int listeNo = 0;
		if(yildizlar.get(listeNo).get(bolumSayi - 1) < g.ayarlar.zorlukSeviyesi) {
			// The saved string always starts with its header.
			String guncellenmisYildizlar = "1,";
			
			if(g.by.aktifBolumPaketi == g.s.LEVELPACK1) {
				listeNo = 0;
			}
			
			yildizlar.get(listeNo).set(bolumSayi - 1, g.ayarlar.zorlukSeviyesi);
			
			// Ilgili stringi birlestir
			for(Integer i: yildizlar.get(0)) {
				guncellenmisYildizlar += Integer.toString(i) + ",";
			}
			g.kayitDosyasi.putString("yildizlar1", guncellenmisYildizlar);
			
			g.kayitDosyasi.flush();
		}
	}
}
