/*
 * Checks the menus and the in-game HUD by driving the game through GameHarness. It wraps the fonts
 * or sprite batch in Mockito spies for one frame and reads back the draw calls. Menus are opened
 * with tapButton by button type and identified by their index in menuler, and play is driven
 * through ModesSupport helpers. Each test uses its own preferences directory; the statistics and
 * navigation tests read saved play time back from disk.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Statistics, Credits and Back navigation, and the HUD. */
public class MenusAndHudTest
{
	/** The texts drawn with the game's menu font during one frame. */
	private static List<String> textsOfOneFrame(GameHarness h)
	{
		Game g = h.game();
		BitmapFont font = g.fontHiero;
		// The spy records each draw call and still performs it; the original font is put back
		// afterwards so later frames are not recorded.
		g.fontHiero = spy(font);
		h.frames(1);
		List<String> texts = new ArrayList<>();
		mockingDetails(g.fontHiero).getInvocations().forEach(i -> {
			// Only draws whose second argument is text count, so layout-based draw overloads are
			// ignored.
			if (i.getMethod().getName().equals("draw") && i.getArguments()[1] instanceof CharSequence)
				texts.add(i.getArguments()[1].toString());
		});
		g.fontHiero = font;
		return texts;
	}

	private static void assertLocalRows(List<String> texts, Achievements a)
	{
		// Finds the local rows by their first label, then expects the next ten texts as label and
		// value pairs.
		int at = texts.indexOf("Bricks Destroyed");
		assertTrue(texts.toString(), at >= 0);
		// The expected seconds text is built only for play shorter than a minute.
		assertTrue(a.totalTimePlayed < 60);
		assertEquals(List.of("Bricks Destroyed", Integer.toString(a.bricksBroken),
				"Total Time Played", (int) a.totalTimePlayed + " seconds",
				"Power-ups Collected", Integer.toString(a.powerupsCollected),
				"Total Levels Completed", Integer.toString(a.levelsCompleted),
				"Balls Lost", Integer.toString(a.ballsLost)), texts.subList(at, at + 10));
	}

	/** Statistics' local rows show the Achievements counters and play time, kept across a restart. */
	@Test
	public void statisticsShowTheCountersAndPlayTimeKeptAcrossARestart()
	{
		GameHarness h = new GameHarness(false, "prefs-statistics");
		h.toMainMenu();
		Game g = h.game();
		// Types 0 then 30 start Extreme play, as the online test asserts.
		h.tapButton(0);
		h.tapButton(30);
		ModesSupport.playUntilScore(h, 1);
		// Losing every ball is what brings ballsLost to 3.
		ModesSupport.loseEveryBall(h);
		h.tap(g.btnQuitToMenu);
		Achievements a = g.achi;
		assertTrue(a.bricksBroken > 0);
		assertEquals(3, a.ballsLost);
		assertTrue(a.totalTimePlayed > 1);

		h.tapButton(2);
		// Types 2 then 23 open menu 9, where the statistics rows are drawn.
		h.tapButton(23);
		assertSame(g.menuler.get(9), g.aktifMenu);
		List<String> before = textsOfOneFrame(h);
		assertLocalRows(before, a);

		// The new application reads preferences from the same directory, so equal play time shows
		// it was on disk before the restart.
		ModesSupport.restart(h, "prefs-statistics");
		h.toMainMenu();
		Game again = h.game();
		assertEquals(a.totalTimePlayed, again.achi.totalTimePlayed, 0f);
		h.tapButton(2);
		h.tapButton(23);
		List<String> after = textsOfOneFrame(h);
		assertLocalRows(after, again.achi);
		int at = before.indexOf("Bricks Destroyed");
		// The ten rows must match as text, not just agree with the counters.
		assertEquals(before.subList(at, at + 10), after.subList(after.indexOf("Bricks Destroyed"), after.indexOf("Bricks Destroyed") + 10));
	}

	/**
	 * Sends Back straight to the game, renders one frame, then expects menuler index menu to be
	 * active.
	 */
	private static void back(GameHarness h, int menu)
	{
		h.game().keyDown(Input.Keys.BACK);
		h.frames(1);
		assertSame("back to menu " + menu, h.game().menuler.get(menu), h.game().aktifMenu);
	}

	private static void open(GameHarness h, int buttonType, int menu)
	{
		h.tapButton(buttonType);
		// The message names the expected menu index so a wrong switch is easy to spot.
		assertSame("menu " + menu, h.game().menuler.get(menu), h.game().aktifMenu);
	}

	/**
	 * Credits shows its text; Back leaves each menu for its back menu; Back on the main menu saves
	 * the play time (here the benchmark's, which nothing saved before) and exits.
	 */
	@Test
	public void creditsShowTheirTextAndBackLeavesEveryMenuThenSavesAndExits()
	{
		GameHarness h = new GameHarness(false, "prefs-navigation");
		h.toMainMenu();
		Game g = h.game();
		// Type 3 opens the credits, menu 11.
		open(h, 3, 11);
		List<String> texts = textsOfOneFrame(h);
		assertTrue(texts.toString(), texts.containsAll(List.of("Programming, Design & Graphics", "Music", "Testing", "Special thanks to")));
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Feel free to send an e-mail")));
		back(h, 0);

		// Each open is paired with the Back it expects: 4 and 10 return to 2, 7 and 9 to 6, 5 to
		// 1, and 1, 2 and 6 to the main menu.
		open(h, 0, 1);
		back(h, 0);
		open(h, 1, 2);
		open(h, 14, 4);
		back(h, 2);
		open(h, 18, 10);
		back(h, 2);
		back(h, 0);
		open(h, 2, 6);
		open(h, 21, 7);
		back(h, 6);
		open(h, 23, 9);
		back(h, 6);
		back(h, 0);
		open(h, 0, 1);
		open(h, 4, 5);
		back(h, 1);
		back(h, 0);

		open(h, 1, 2);
		// Type 8 on menu 2 starts play; 120 frames at 1/60 s give about 2 s, hence the check
		// against 1.9.
		h.tapButton(8);
		h.frames(120);
		// Back goes through the harness key list here rather than keyDown, and is cleared after
		// one frame so it is not held.
		h.keys.add(Input.Keys.BACK);
		h.frames(1);
		h.keys.clear();
		assertSame(g.menuler.get(2), g.aktifMenu);
		float played = g.achi.totalTimePlayed;
		assertTrue(played > 1.9f);
		// The in-memory play time is ahead of the saved value until Back on the main menu.
		assertTrue("not saved yet", g.kayitDosyasi.getFloat("achiTotalTimePlayed", 0f) < played);
		back(h, 0);
		Application app = Gdx.app;
		// The mock records exit() instead of ending the application; finally restores the real one
		// for later tests.
		Gdx.app = mock(Application.class);
		try
		{
			g.keyDown(Input.Keys.BACK);
			verify(Gdx.app).exit();
		}
		finally
		{
			Gdx.app = app;
		}
		assertEquals(played, g.kayitDosyasi.getFloat("achiTotalTimePlayed", -1), 0f);
		// A fresh HeadlessPreferences reading the file shows the value was flushed to disk, not
		// only set in memory.
		assertEquals("on disk", played, new HeadlessPreferences("Bricknoid2GamePreferences", "prefs-navigation").getFloat("achiTotalTimePlayed", -1), 0f);
	}

	/** A drag across the PLAY menu from x0 to x1 (world), released after the given milliseconds. */
	private static void swipe(GameHarness h, int x0, int x1, long millis) throws InterruptedException
	{
		Game g = h.game();
		h.pointAt(x0, 0);
		g.touchDown(h.pointerX, h.pointerY, 0, 0);
		// Ten even drag steps; for 150 to −150 each moves 30 world units.
		for (int i = 1; i <= 10; i++)
		{
			h.pointAt(x0 + (x1 - x0) * i / 10, 0);
			g.touchDragged(h.pointerX, h.pointerY, 0);
		}
		// The wait before release sets the gesture speed: 0 ms gives a fast swipe, 400 ms a slow
		// drag.
		Thread.sleep(millis);
		g.touchUp(h.pointerX, h.pointerY, 0, 0);
		// Sixty frames let the page settle before anything is asserted.
		h.frames(60);
	}

	/** How far right of its start the current page's description draws a glyph, and on how many lines. */
	private static float[] descriptionExtent(GameHarness h)
	{
		Game g = h.game();
		Yazi d = g.aktifMenu.butonlar.get(g.aktifMenu.sayfaNo).aciklamaSatirlari;
		SpriteBatch batch = g.batch;
		g.batch = spy(batch);
		h.frames(1);
		float[] extent = { 0, 0 };
		mockingDetails(g.batch).getInvocations().forEach(i -> {
			Object[] a = i.getArguments();
			if (i.getMethod().getName().equals("draw") && a.length == 16 && a[0] == g.yazici.txtFontPaketi
					&& (d.y - (float) a[2]) % 30 == 0 && (float) a[2] <= d.y && (float) a[2] > d.y - 300)
			{
				extent[0] = Math.max(extent[0], (float) a[1] - d.x);
				extent[1] = Math.max(extent[1], (d.y - (float) a[2]) / 30 + 1);
			}
		});
		g.batch = batch;
		return extent;
	}

	/**
	 * The PLAY menu's pages: a fast swipe turns the page, a slow short drag snaps back to the page
	 * it started on, and each page's description wraps inside its 340 px panel.
	 */
	@Test
	public void playMenuPagesTurnOnASwipeSnapBackOnAShortDragAndWrapTheirDescriptions() throws InterruptedException
	{
		GameHarness h = new GameHarness(false, "prefs-play-pages");
		h.toMainMenu();
		Game g = h.game();
		h.tapButton(0);
		MenuEkrani m = g.aktifMenu;
		assertSame(g.menuler.get(1), m);
		float[] extent = descriptionExtent(h);
		// Wrapped means it stays within 340 px of the start and spans more than one line.
		assertTrue("wrapped at " + extent[0], extent[0] < 340 && extent[1] > 1);

		// A fast 300-unit swipe leftward turns to page 1, and that page's button ends where the
		// first button started.
		swipe(h, 150, -150, 0);
		assertEquals(1, m.sayfaNo);
		assertEquals(m.ilkButonOrijinalX, m.butonlar.get(1).x);
		extent = descriptionExtent(h);
		assertTrue("wrapped at " + extent[0], extent[0] < 340 && extent[1] > 1);

		// A 60-unit drag released after 400 ms leaves the page and its button position unchanged.
		swipe(h, 30, -30, 400);
		assertEquals("a slow short drag snaps back", 1, m.sayfaNo);
		assertEquals(m.ilkButonOrijinalX, m.butonlar.get(1).x);
	}

	/** While playing Extreme the HUD draws the pause button, score, spare balls, the Extreme panel, battery and clock. */
	@Test
	public void hudDrawsScoreSpareBallsExtremePanelBatteryAndClock()
	{
		GameHarness h = new GameHarness(false, "prefs-hud");
		h.toMainMenu();
		Game g = h.game();
		h.tapButton(0);
		h.tapButton(30);
		ModesSupport.playUntilScore(h, 1);
		int score = g.oyun.PuaniOku();
		SpriteBatch batch = spy(g.batch);
		g.batch = batch;
		// The pause button draws through its own batch reference, so it needs the spy too or its
		// draw would not be seen.
		g.btnPauseResume.batch = batch;
		BitmapFont clock = spy(g.fontHieroSevenSegment);
		g.fontHieroSevenSegment = clock;
		h.frames(1);
		assertEquals(Enums.GameState.PLAYING, g.gameState);

		int left = g.cLeft, top = g.cTop;
		// The pause button: a 60 × 60 region from (910, 4), drawn at left + 385, top + 32.
		verify(batch).draw(same(g.txtButonPaketi), eq(left + 385f), eq(top + 32f), eq(910), eq(4), eq(60), eq(60));
		// the score's last digit, 8 digits 27 apart
		int digit = 64 + score % 10;
		// Glyphs sit on a 9-column grid 56 wide and 55 high; for a score ending in 0, index 64
		// gives column 1 and row 7, which is region (65, 396).
		verify(batch).draw(same(g.yazici.txtFontPaketi), eq(left - 10 + 7 * 27f), eq(top + 60f), eq(g.yazilarOyunEkrani.get(0).xOrijin), eq(24f),
				eq(47f), eq(47f), eq(1f), eq(1f), eq(0f), eq(digit % 9 * 56 + 9), eq(digit / 9 * 55 + 11), eq(47), eq(47), eq(false), eq(false));
		// two spare balls and one empty slot
		verify(batch).draw(same(g.txtCerceve), eq(left + 10f), eq(top + 28f), eq(406), eq(40), eq(29), eq(29));
		// Slots are 36 apart; the empty one uses the region at x 436 instead of 406.
		verify(batch).draw(same(g.txtCerceve), eq(left + 46f), eq(top + 28f), eq(406), eq(40), eq(29), eq(29));
		verify(batch).draw(same(g.txtCerceve), eq(left + 82f), eq(top + 28f), eq(436), eq(40), eq(29), eq(29));
		// the Extreme panel and its allowance, 6
		verify(batch).draw(same(g.txtCerceve), eq(left + 138f), eq(top + 24f), eq(260), eq(83), eq(78), eq(38));
		// Index 70 gives column 7 and row 7 on the same grid, region (401, 396), scaled to 0.7.
		verify(batch).draw(same(g.yazici.txtFontPaketi), eq(left + 161f), eq(top + 18f), eq(g.xt.tuglaKacirmaHakki.xOrijin), eq(24f),
				eq(47f), eq(47f), eq(0.7f), eq(0.7f), eq(0f), eq(70 % 9 * 56 + 9), eq(70 / 9 * 55 + 11), eq(47), eq(47), eq(false), eq(false));
		// battery at 67%: a 21 px fill right-aligned in its frame
		verify(batch).draw(same(g.txtButonPaketi), eq(left + 327f + 39 - 21), eq(top + 51f), eq(21f), eq(20f), eq(160), eq(772), eq(2), eq(20), eq(false), eq(false));
		verify(batch).draw(same(g.txtButonPaketi), eq(left + 327f), eq(top + 51f), eq(114), eq(772), eq(42), eq(20));
		// The hour is drawn with the spied seven-segment font, centred in a 100-wide box.
		verify(clock).draw(same(batch), eq(g.batteryAndClock.hour), eq(left + 297f), eq(top + 105f), eq(100f), eq(Align.center), eq(false));
	}
}
