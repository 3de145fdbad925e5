/*
 * Maps a numeric store mode to three display flags. Only codes 10, 20 and 21 set them; any other
 * code leaves all three false.
 */
package com.caltaro;

public class PazarModu {
	public boolean showTopApps;
	public boolean showAds;
	public boolean showBuyFromSamsung;

	public PazarModu(int mod){
	switch (mod) {
	case 10:
		showTopApps = true;
		showAds = true;
		showBuyFromSamsung = false;
		break;
	case 20:
		showTopApps = false;
		showAds = true;
		showBuyFromSamsung = true;
		break;
	case 21:
		showTopApps = false;
		showAds = false;
		showBuyFromSamsung = false;
		break;
	}
	}
}
