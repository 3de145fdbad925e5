package com.caltaro;

/**
 * Local setup goes into YerelIslemler and network work into SunucuIslemleri.
 */
public interface ServisInterface
{
	//bir servis yerel kayitti bir kurulum servisi ise yerel kisma, bir network servisi ise diger methoda yuruyecek kodlari koyacagiz

	void YerelIslemler();
	void SunucuIslemleri();
}
