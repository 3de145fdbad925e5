/*
 * Copies each digit of a score string onto a bitmap from digit images. The strip is centred on x =
 * 240 at y = 60; for "123", digits start at x = 180, 220 and 260, each 45 px wide, so neighbours
 * overlap by 5 px.
 */
package com.caltaro;

import android.graphics.Bitmap;

//puanin rakamlarini bitmap uzerine yan yana kopyalar

public class BitmapOlusturucu 
{
	String puan;
	Bitmap bitmap;
	Bitmap[] rakamlar;
	char[] basamaklar;
	
	public BitmapOlusturucu(String puan, Bitmap bitmap, Bitmap[] rakamlar)
	{
		this.puan = puan;
		this.bitmap = bitmap;
		this.rakamlar = rakamlar;
	}
	
	public Bitmap EklemeYap()
	{
		basamaklar = puan.toCharArray();
		
		for (int i = 0; i < basamaklar.length; i++) 
		{
			// A non-digit character makes Integer.parseInt throw NumberFormatException.
			RakamEkle(Integer.parseInt(Character.toString(basamaklar[i])), i);
		}
		
		return bitmap;
	}
	
	private void RakamEkle(int rakam, int basamak)
	{
		int genislik = 45;
		int yukseklik = 45;
		
		for (int y = 0; y < yukseklik; y++) 
		{
			for (int x = 0; x < genislik; x++) 
			{
				bitmap.setPixel(240 - basamaklar.length * 20 + x + basamak * 40, y + 60, rakamlar[rakam].getPixel(x, y));
			}
		}
	}
}
