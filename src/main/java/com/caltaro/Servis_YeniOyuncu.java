/*
 * Passes constructor arguments straight to Servis and keeps its local step unchanged.
 */
package com.caltaro;

public class Servis_YeniOyuncu extends Servis {

	public Servis_YeniOyuncu(String methodAdi, Game g, String[] input) {
		super(methodAdi, g, input);
	}
	
	@Override
	public void YerelIslemler()
	{
		super.YerelIslemler();
	}
	

}
