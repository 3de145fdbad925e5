package com.caltaro;

/**
 * Holds a number as an array of digit frame indexes for drawing with a sprite font.
 */
public class Yazi {
	
	int x; // yazinin lokasyonu X
	int y; // yazinin lokasyonu Y
	float buyukluk = 1f; // yazinin buyuklugu
	float aci; // yazinin yonelim acisi
	int sayi; // yazinin sayisal karsiligi (string'in degil)
	int iter; // dongu iterator
	int karakterArasiFark = 27; // iki karakter arasindaki konum farki
	int sayiBuffer;
	int[] yaziDizisi; // yazinin dizi halindeki karakterleri (yazinin frame-index'leri)
	int basamakAdeti; 
	float xOrijin; // yazi renderlanirken bu pozisyondan itibaren cizilecek
	/**
	 * Goruntusel karakterler icin ozel yazi sinifi.<br/>
	 * - Tamsayilari verilen basamak adedinde karakter dizisine donusturur.<br/>
	 */
	public Yazi(int sayi, int basamakAdeti) {
		// The array length fixes the digit count; larger numbers lose their leading digits and
		// smaller ones get leading zeros.
		yaziDizisi = new int[basamakAdeti];
		this.sayi = sayi;
		TamsayiyaDonustur();
	}
	
	public Yazi(int sayi, int basamakAdeti, int x, int y) {
		this.x = x;
		this.y = y;
		yaziDizisi = new int[basamakAdeti];
		this.sayi = sayi;
		TamsayiyaDonustur();
	}
	
	public Yazi(int[] yaziDizisi) {
		this.yaziDizisi = yaziDizisi;
		OrijiniDuzenle();
	}	
	
	public Yazi(int[] yaziDizisi, int x, int y) {
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		OrijiniDuzenle();
	}
	
	public Yazi(int[] yaziDizisi,int x, int y, float buyukluk) {
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		this.buyukluk = buyukluk;
		OrijiniDuzenle();
	}	
	
	public Yazi(int[] yaziDizisi,int x, int y, float buyukluk, float aci) {
		this.yaziDizisi = yaziDizisi;
		this.x = x;
		this.y = y;
		this.buyukluk = buyukluk;
		this.aci = aci;
		OrijiniDuzenle();
	}
	
	/**
	 * Half the width of the text at 11.75 per character; e.g. 4 characters give 23.5.
	 */
	public void OrijiniDuzenle() {
		// basamak adetine gore yazinin yarim genisligini al
		xOrijin = (yaziDizisi.length / 2f) * 11.75f;
	}
	
	public void OrijiniResetle() {
		xOrijin = x;
	}
	
	public void KonumDegistir(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public void YeniYaziAta(int[] yaziDizisi) {
		this.yaziDizisi = yaziDizisi;
		OrijiniDuzenle();
	}

	/** Verilen degeri sayiya ekler ve yaziyi gunceller. */
	public void Ekle(int sayi) {
		this.sayi += sayi;
		TamsayiyaDonustur();
	}
	
	/** Verilen degeri sayidan cikarir ve yaziyi gunceller. */
	public void Cikar(int sayi) {
		this.sayi -= sayi;
		TamsayiyaDonustur();
	}
	
	/** Sayiyi verilen degerle carpar ve yaziyi gunceller. */
	public void Carp(int sayi) {
		this.sayi *= sayi;
		TamsayiyaDonustur();
	}
	
	/** Sayiyi verilen degere boler ve yaziyi gunceller. */
	public void Bol(int sayi) {
		this.sayi /= sayi;
		TamsayiyaDonustur();
	}
	
	/**
	 * Fills digits from right to left; e.g. 42 with 4 digits gives 64, 64, 68, 66. sayi is
	 * restored afterwards because the loop consumes it.
	 */
	public void TamsayiyaDonustur() {
		sayiBuffer = sayi;
		basamakAdeti = yaziDizisi.length;
		// Always overwritten by the loop below, which writes the last index first.
		yaziDizisi[yaziDizisi.length - 1] = sayi;
		for(iter = basamakAdeti - 1; iter >= 0; iter--) {
			// A negative number gives a negative remainder, which maps to -1.
			yaziDizisi[iter] = SayisalKarsilikSayi(sayi % 10);
			sayi /= 10;
		}
		sayi = sayiBuffer;
	}
	
	/** Verilen rakamin karakter indeksini dondurur, rakam degilse -1. */
	private int SayisalKarsilikSayi(int k) {
		int i;
		switch(k) {
		case 0: i = 64;break;
		case 1: i = 65;break;
		case 2: i = 66;break;
		case 3: i = 67;break;
		case 4: i = 68;break;
		case 5: i = 69;break;
		case 6: i = 70;break;
		case 7: i = 71;break;
		case 8: i = 72;break;
		case 9: i = 73;break;
		default: i = -1;break;
		}
		return i;
	}
}
