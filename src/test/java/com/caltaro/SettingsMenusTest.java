/*
 * Exercises the Settings submenus through GameHarness taps and frames, and reads the results from
 * game fields, the kayitDosyasi preferences and the active toast. The graphics test starts the
 * benchmark game, cycles the four BenchmarkButton settings, and then restarts under the same
 * preferences name to see the saved values return. The sound test replaces Gdx.audio with a mock
 * whose Music objects track whether they play. The profile test picks a difficulty and wins levels
 * to compare launch speed and stars. Each test uses its own preferences name, so saved values do
 * not carry from one test to another.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import org.junit.Test;

/** Settings → GRAPHICS (the benchmark), SOUND and PROFILE. */
public class SettingsMenusTest
{
	private static String activeToast(Game g)
	{
		// Stays null when no toast is active. A second active toast fails the test, so at most one
		// may be shown.
		String text = null;
		for (Toast t : g.toastManager.toasts)
			if (t.active)
			{
				assertNull("one toast at a time", text);
				text = t.text;
			}
		return text;
	}

	/** Taps the middle of a panel button where it is drawn (the benchmark scrolls the view). */
	private static void tap(GameHarness h, BenchmarkButton b)
	{
		// Adding duseyKaydirmaMiktari turns the button's own y into the drawn position. With a
		// scroll of 100, a button at y 200 is tapped at 350.
		h.tap(b.x + 50, b.y + 50 + h.game().duseyKaydirmaMiktari);
	}

	private static void tapAndExpect(GameHarness h, BenchmarkButton b, String toast)
	{
		tap(h, b);
		assertEquals(toast, activeToast(h.game()));
		// Advances one frame after the check, so consecutive taps land on separate frames.
		h.frames(1);
	}

	/**
	 * The benchmark plays itself under the Graphics Settings panel; each panel button cycles its
	 * setting, shows its toast and saves it (the settings come back after a restart); turning the
	 * glow on flashes every frame bar; Back returns to Settings.
	 */
	@Test
	public void graphicsPanelCyclesSavesAndToastsEachSettingWhileTheBenchmarkPlays()
	{
		GameHarness h = new GameHarness(false, "prefs-graphics");
		h.toMainMenu();
		Game g = h.game();
		h.tapButton(1);
		h.tapButton(8);
		// Settings button 8 goes straight into a PLAYING game of type BENCHMARK.
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(Enums.OyunTipi.BENCHMARK, g.oyunTipi);
		h.frames(60);
		assertTrue("the ball is launched without a touch", g.topHareketli);
		// The row timer runs at the benchmark's own period, compared with no tolerance.
		assertEquals(g.xt.benchmarkPeriod, g.xt.timer.periyod, 0f);

		BenchmarkButton tail = g.benchmarkManager.GetButton(0), particles = g.benchmarkManager.GetButton(1),
				glow = g.benchmarkManager.GetButton(2), background = g.benchmarkManager.GetButton(3);
		// Each tap steps the tail option and saves it under ballTrailLength: 0, then 1, then 2
		// over these three taps. drawBallTail is false at 0 and true at 1.
		tapAndExpect(h, tail, "No tail");
		assertEquals(0, g.kayitDosyasi.getInteger("ballTrailLength", -1));
		assertFalse(g.ayarlar.drawBallTail);
		tapAndExpect(h, tail, "Short tail");
		assertEquals(1, g.kayitDosyasi.getInteger("ballTrailLength", -1));
		assertTrue(g.ayarlar.drawBallTail);
		tapAndExpect(h, tail, "Long tail");
		assertEquals(2, g.ayarlar.ballTrailLength);

		tapAndExpect(h, particles, "No particle effects");
		assertEquals(0, g.kayitDosyasi.getInteger("particleEffects", -1));
		tapAndExpect(h, particles, "Low particle effects");
		assertEquals(1, g.kayitDosyasi.getInteger("particleEffects", -1));
		tapAndExpect(h, particles, "High particle effects");
		assertEquals(2, g.ayarlar.particleEffects);

		// Turning the background off also sets g.arkaplan to null, and turning it on rebuilds it.
		// The saved key is backgroundv2.
		tapAndExpect(h, background, "Background off");
		assertFalse(g.ayarlar.drawBackground);
		assertNull(g.arkaplan);
		assertEquals(0, g.kayitDosyasi.getInteger("backgroundv2", -1));
		tapAndExpect(h, background, "Background on");
		assertNotNull(g.arkaplan);
		assertEquals(1, g.kayitDosyasi.getInteger("backgroundv2", -1));

		Cerceve c = g.cerceve;
		// By this point the bars have faded, so the sum of the three alphas is under 3. Turning
		// glow back on must bring the sum to exactly 3.
		assertTrue("the bars have faded", c.sol.alpha + c.sag.alpha + c.ust.alpha < 3f);
		// A plain tap is used instead of tapAndExpect, so no frame runs between the second glow
		// tap and the alpha check.
		tap(h, glow);
		assertEquals("Glow effect off", activeToast(g));
		assertFalse(g.ayarlar.drawGlowEffects);
		tap(h, glow);
		assertEquals("Glow effect on", activeToast(g));
		assertTrue(g.ayarlar.drawGlowEffects);
		assertEquals(3f, c.sol.alpha + c.sag.alpha + c.ust.alpha, 0f);
		h.frames(130);
		assertNull("toasts last 2 seconds", activeToast(g));

		// leave every setting off, then Back
		tapAndExpect(h, tail, "No tail");
		tapAndExpect(h, particles, "No particle effects");
		tapAndExpect(h, glow, "Glow effect off");
		tapAndExpect(h, background, "Background off");
		// Back is held in h.keys for one frame and then cleared, so later frames do not see it
		// still pressed.
		h.keys.add(Input.Keys.BACK);
		h.frames(1);
		h.keys.clear();
		assertEquals(Enums.GameState.MENU, g.gameState);
		assertSame(g.menuler.get(2), g.aktifMenu);
		// Leaving the benchmark also sets the vertical scroll back to 0.
		assertEquals(0f, g.duseyKaydirmaMiktari, 0f);

		// The restart reopens the game under the same preferences name, so the checks below read
		// the values saved above.
		ModesSupport.restart(h, "prefs-graphics");
		h.toMainMenu();
		Game again = h.game();
		assertEquals(0, again.ayarlar.ballTrailLength);
		assertEquals(0, again.ayarlar.particleEffects);
		assertFalse("glow stays off", again.ayarlar.drawGlowEffects);
		assertEquals(0, again.ayarlar.backgroundNo);
		// The option each panel button shows, secenekler[secenekIndex], is checked apart from
		// ayarlar. It must be 1 for the tail and glow buttons.
		assertEquals(1, again.benchmarkManager.GetButton(0).secenekler[again.benchmarkManager.GetButton(0).secenekIndex]);
		assertEquals(1, again.benchmarkManager.GetButton(2).secenekler[again.benchmarkManager.GetButton(2).secenekIndex]);
	}

	/** A Music that knows whether it plays. */
	private static Music music()
	{
		// A one-element array holds the playing flag because the lambda can only capture
		// effectively final locals. Every call on this mock shares the flag.
		boolean[] playing = { false };
		return mock(Music.class, inv -> {
			switch (inv.getMethod().getName())
			{
			case "play": playing[0] = true; return null;
			case "stop": case "pause": case "dispose": playing[0] = false; return null;
			case "isPlaying": return playing[0];
			// Any other method gets Mockito's default answer.
			default: return RETURNS_DEFAULTS.answer(inv);
			}
		});
	}

	private static int clicks(Game g)
	{
		// Counts every play() recorded on the sndMouseUp mock since it was made. Callers therefore
		// compare counts taken before and after a tap, not absolute numbers.
		return (int) mockingDetails(g.sndMouseUp).getInvocations().stream().filter(i -> i.getMethod().getName().equals("play")).count();
	}

	/** From the sound menu: starts an Extreme game, quits it and comes back to the sound menu. */
	private static void startExtremeAndQuit(GameHarness h, boolean musicOn)
	{
		Game g = h.game();
		// Two Backs go from the sound menu to the main menu.
		g.keyDown(Input.Keys.BACK);
		g.keyDown(Input.Keys.BACK);
		assertSame(g.menuler.get(0), g.aktifMenu);
		h.tapButton(0);
		h.tapButton(30);
		// With music on, starting the game must switch from menu music to game music. With it off,
		// neither plays.
		assertEquals(musicOn, g.gameMusic.isPlaying());
		assertFalse(g.menuMusic.isPlaying());
		h.tap(g.btnPauseResume);
		h.tap(g.btnQuitToMenu);
		h.frames(1);
		assertFalse(g.gameMusic.isPlaying());
		assertEquals(musicOn, g.menuMusic.isPlaying());
		// Buttons 1 then 14 reopen the sound menu for the caller's next taps.
		h.tapButton(1);
		h.tapButton(14);
	}

	/** Sound FX, Game Music and Menu Music each toggle, silence or play, and are saved. */
	@Test
	public void soundSettingsToggleSilenceOrPlayAndAreSaved()
	{
		GameHarness h = new GameHarness(false, "prefs-sound");
		// Replaced before the harness reaches the main menu, so music and sounds created from then
		// on come from this mock. Each newMusic call gets a fresh Music with its own flag.
		Gdx.audio = mock(Audio.class, inv -> {
			switch (inv.getMethod().getName())
			{
			case "newMusic": return music();
			case "newSound": return mock(Sound.class);
			default: return RETURNS_DEFAULTS.answer(inv);
			}
		});
		h.toMainMenu();
		Game g = h.game();
		h.frames(1);
		assertTrue(g.menuMusic.isPlaying());
		h.tapButton(1);
		h.tapButton(14);
		assertSame(g.menuler.get(4), g.aktifMenu);

		// Counting starts after the tap on button 14, so that tap's click is already in the
		// baseline.
		int clicks = clicks(g);
		h.tapButton(15);
		assertFalse(g.kayitDosyasi.getBoolean("soundFX", true));
		assertEquals("no click once Sound FX is off", clicks, clicks(g));
		Music menuMusic = g.menuMusic;
		// Turning menu music off must dispose the Music object. The old reference is kept to
		// verify the dispose and, later, that a new object replaces it.
		h.tapButton(16);
		assertFalse(g.kayitDosyasi.getBoolean("menuMusic", true));
		verify(menuMusic).dispose();
		h.frames(5);
		assertFalse(g.menuMusic.isPlaying());
		Music gameMusic = g.gameMusic;
		h.tapButton(17);
		assertFalse(g.kayitDosyasi.getBoolean("gameMusic", true));
		verify(gameMusic).dispose();
		assertEquals(clicks, clicks(g));
		startExtremeAndQuit(h, false);

		// With Sound FX back on, this tap makes exactly one click, clicks + 1.
		h.tapButton(15);
		assertTrue(g.kayitDosyasi.getBoolean("soundFX", false));
		assertEquals(clicks + 1, clicks(g));
		h.tapButton(16);
		assertTrue(g.kayitDosyasi.getBoolean("menuMusic", false));
		// Turning menu music back on gives a new Music object that is already playing.
		assertNotSame(menuMusic, g.menuMusic);
		assertTrue(g.menuMusic.isPlaying());
		h.tapButton(17);
		assertTrue(g.kayitDosyasi.getBoolean("gameMusic", false));
		assertNotSame(gameMusic, g.gameMusic);
		startExtremeAndQuit(h, true);
	}

	/** Launches the ball, then breaks the level's bricks as the ball's hits would. */
	private static void launchAndWin(GameHarness h, float launchSpeed, int stars)
	{
		Game g = h.game();
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		ModesSupport.launch(h);
		h.touched = false;
		// The launch speed is the length of the ball's velocity vector, within 0.01.
		assertEquals(launchSpeed, g.top.hiz.len(), 0.01f);
		// Breaks the level without the ball. It damages each non-null, active brick by 2 until it
		// is no longer aktif, and skips TUGLA_OLUMSUZ bricks.
		for (Nesne t : g.tuglalar)
			while (t != null && t.aktif && t.tip != Enums.NesneTipi.TUGLA_OLUMSUZ)
				g.ck.TuglayaHasarVer(t, 2);
		assertEquals(0, g.bolumdekiTuglaAdeti);
		// Waits up to 500 frames for the transition to be under way with gecisSuresi below 2, the
		// point where the stars are checked.
		for (int i = 0; i < 500 && !(g.gecis.gecisYasaniyor && g.gecis.gecisSuresi < 2f); i++)
			h.frames(1);
		// Star i+1 must have exploded exactly when i < stars. With stars 1 only the first is true;
		// with 3 all three are.
		for (int i = 0; i < 3; i++)
			assertEquals("star " + (i + 1), i < stars, g.gecis.patlamaGerceklesti[i]);
		// Then waits up to 200 frames for the next level to be PLAYING.
		for (int i = 0; i < 200 && g.gameState != Enums.GameState.PLAYING; i++)
			h.frames(1);
	}

	/** The difficulty picked on the profile is saved and sets the launch speed and the stars won. */
	@Test
	public void profileDifficultyIsSavedAndSetsLaunchSpeedAndStars()
	{
		GameHarness h = new GameHarness(false, "prefs-profile");
		h.toMainMenu();
		Game g = h.game();
		h.tapButton(1);
		h.tapButton(18);
		assertSame(g.menuler.get(10), g.aktifMenu);
		// Button 52 saves zorlukSeviyesi 3, which this test expects to give a launch speed of 600
		// and three stars. Button 50, below, saves 1 and expects 300 and one star.
		h.tapButton(52);
		assertEquals(3, g.kayitDosyasi.getInteger("zorlukSeviyesi", -1));
		g.keyDown(Input.Keys.BACK);
		g.keyDown(Input.Keys.BACK);
		h.tapButton(0);
		h.tapButton(4);
		h.tap(h.gridButton(1));
		launchAndWin(h, 600f, 3);
		// Comparing the two asserts on yildizlar1: the second field changes with level 1's win and
		// the third with level 2's, from 0 to 1.
		assertEquals("1,3,0,0,0,", g.kayitDosyasi.getString("yildizlar1", ""));

		assertEquals(2, g.bolumNo);
		h.tap(g.btnPauseResume);
		h.tap(g.btnQuitToMenu);
		h.tapButton(1);
		h.tapButton(18);
		h.tapButton(50);
		assertEquals(1, g.kayitDosyasi.getInteger("zorlukSeviyesi", -1));
		g.keyDown(Input.Keys.BACK);
		g.keyDown(Input.Keys.BACK);
		h.tapButton(0);
		h.tapButton(4);
		h.tapButton(41);
		h.tap(h.gridButton(2));
		launchAndWin(h, 300f, 1);
		assertEquals("1,3,1,0,0,", g.kayitDosyasi.getString("yildizlar1", ""));
	}
}
