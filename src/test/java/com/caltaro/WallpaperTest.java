package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import org.junit.Test;

/** The live wallpaper mode, new LWP(true). */
public class WallpaperTest
{
	/**
	 * The wallpaper skips the intro and plays by itself from its own preferences file; a touch
	 * sets off an explosion where it lands, and settings stored with settingsUpdated are taken up
	 * within 30 frames.
	 */
	@Test
	public void wallpaperPlaysByItselfAndTakesUpStoredSettingsWithin30Frames()
	{
		GameHarness h = new GameHarness(true, "prefs-wallpaper");
		Game g = h.game();
		h.frames(3);
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(Enums.OyunTipi.WALLPAPER, g.oyunTipi);
		Preferences own = Gdx.app.getPreferences("Bricknoid2LiveWallpaperPreferences");
		// The wallpaper uses its own preferences file; the last assertion shows the game's file
		// stays empty.
		assertSame(own, g.kayitDosyasi);
		assertFalse(g.ayarlar.playSoundFX);

		h.frames(120);
		assertTrue("launched without a touch", g.topHareketli);
		assertEquals("rows drop every stored period, 1 s by default", 1f, g.xt.timer.periyod, 0f);
		assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);

		// the view is scrolled 100 px down, so the explosion lands where the finger is
		h.tap(50, 60);
		boolean exploded = false;
		for (TuglaPatlamasi p : g.tuglaPatlamalari)
			exploded |= p.aktif && p.konum.x == 50 && p.konum.y == 60 - g.duseyKaydirmaMiktari;
		assertTrue(exploded);

		own.putFloat("LwpBrickSpawnPeriod", 0.5f);
		own.putInteger("lwpshade", 30);
		own.putBoolean("glowFX", false);
		own.putInteger("backgroundv2", 0);
		own.putInteger("ballTrailLength", 1);
		// The game takes up the settings above only while this is true, and clears it once it has.
		own.putBoolean("settingsUpdated", true);
		own.flush();
		h.frames(30);
		assertFalse(own.getBoolean("settingsUpdated", true));
		assertEquals(0.5f, g.ayarlar.LwpBrickSpawnPeriod, 0f);
		// The stored shade of 30 shows up as 0.7.
		assertEquals(0.7f, g.liveWallpaperShade, 1e-6f);
		assertFalse(g.ayarlar.drawGlowEffects);
		assertFalse(g.ayarlar.drawBackground);
		assertEquals(1, g.ayarlar.ballTrailLength);
		// The timer picks up the new period later than the settings are read. It is checked after
		// 100 frames in all.
		h.frames(70);
		assertEquals(0.5f, g.xt.timer.periyod, 0f);
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertTrue("the game's own file is untouched",
				new HeadlessPreferences("Bricknoid2GamePreferences", "prefs-wallpaper").get().isEmpty());
	}
}
