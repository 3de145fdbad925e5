/*
 * Holds one row of three strings, sira, ad and puan, stored as given.
 */
package com.caltaro;

public class GlobalPuanSatiri
{
	String sira;
	String ad;
	String puan;
	
	public GlobalPuanSatiri(String sira, String ad, String puan)
	{
		this.sira = sira;
		this.ad = ad;
		this.puan = puan;
	}
}
