/*
 * Checks that a new game starts in LOADING, is on the splash screen after one frame, and finishes
 * on the first menu.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startRendersFromLoadingThroughSplashToMainMenu()
	{
		GameHarness h = new GameHarness(false, "prefs-start");
		assertEquals(Enums.GameState.LOADING, h.game().gameState);
		h.frames(1);
		assertEquals(Enums.GameState.SPLASH_SCREEN, h.game().gameState);
		h.toMainMenu();
		assertEquals(Enums.GameState.MENU, h.game().gameState);
		assertSame(h.game().menuler.get(0), h.game().aktifMenu);
	}
}
