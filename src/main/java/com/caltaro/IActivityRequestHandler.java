/*
 * Declares platform calls for ads, app version, installed-app checks and battery percentage.
 */
package com.caltaro;

public interface IActivityRequestHandler
{
	void showAds(boolean show, boolean interstitialNecessary);
	int GetApplicationVersion();
	boolean AppInstalledOrNot(String uri);
	int GetBatteryPercentage();
}
