package com.caltaro;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 480x800 window running the game, or with the argument "wallpaper" the
 * live-wallpaper mode.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		boolean wallpaper = args.length > 0 && "wallpaper".equals(args[0]);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bricknoid 2");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new LWP(wallpaper), config);
	}
}
