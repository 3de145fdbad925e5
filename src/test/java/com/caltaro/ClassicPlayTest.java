/*
 * Plays the classic level pack end to end through GameHarness. Menus are reached by tapping their
 * buttons, and the paddle is steered by moving the pointer frame by frame. The assertions check
 * game state, counters and saved preferences. Helpers open the level grid, start a level, play
 * until a condition holds, lose a ball on purpose and clear a level down to one brick. Each test
 * chains these helpers, and each helper expects the state the previous step left.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import java.util.function.BooleanSupplier;
import org.junit.Test;

/** The classic level pack as a player goes through it: play, win, lose, pause and continue, local scores. */
public class ClassicPlayTest
{
	/** Opens the classic pack's level grid from the main menu as a player does. */
	static GameHarness toLevelGrid(String prefs, int unlockedLevel)
	{
		// The harness clears the given preferences directory first, so every test starts from a
		// fresh save.
		GameHarness h = new GameHarness(false, prefs);
		h.toMainMenu();
		h.frames(1);
		Game g = h.game();
		// Writing the pack's unlocked level before the grid is opened enables the grid's levels up
		// to that one without playing them.
		if (unlockedLevel > 1)
			g.kayitDosyasi.putInteger(g.s.LEVELPACKS_STR[0], unlockedLevel);
		// Button type 0 on the main menu leads to menu 1, and that menu's type 4 opens the level
		// grid (menu 5).
		h.tapButton(0);
		assertSame(g.menuler.get(1), g.aktifMenu);
		h.tapButton(4);
		assertSame(g.menuler.get(5), g.aktifMenu);
		return h;
	}

	static GameHarness startLevel(String prefs, int level)
	{
		GameHarness h = toLevelGrid(prefs, level);
		// The level must already be unlocked, because a tap on a locked grid button leaves the
		// game in the menu.
		h.tap(h.gridButton(level));
		assertEquals(Enums.GameState.PLAYING, h.game().gameState);
		assertEquals(level, h.game().bolumNo);
		return h;
	}

	/** Launches the ball when it rests, else keeps the paddle under it, a little off centre so it flies at angles. */
	static boolean play(GameHarness h, BooleanSupplier until, int maxFrames)
	{
		Game g = h.game();
		for (int i = 0; i < maxFrames; i++)
		{
			// The condition is checked before each frame, so one that already holds returns at
			// once without rendering.
			if (until.getAsBoolean())
				break;
			// A resting ball is launched by a tap under the paddle's centre, and touched is
			// cleared first so the pointer is not reported as held.
			if (g.gameState == Enums.GameState.PLAYING && !g.topHareketli && g.enableInput && !g.gecis.gecisYasaniyor)
			{
				h.touched = false;
				h.tap(g.sopa.x + g.sopa.genislik / 2, g.cBottom + 100);
			}
			else
			{
				// The held pointer keeps the paddle under the ball's centre plus a sine offset of
				// up to 0.4 paddle widths. The offset's period is about 251 frames (2π·40), so
				// returns leave at varied angles.
				h.pointAt(g.top.x + g.top.yaricap + (float) Math.sin(i / 40.0) * g.sopa.genislik * 0.4f, g.cBottom + 100);
				h.touched = true;
			}
			h.frames(1);
		}
		// The pointer is released so later taps start clean. The result is the condition after the
		// last frame, which is false if maxFrames ran out.
		h.touched = false;
		return until.getAsBoolean();
	}

	/** Launches the ball and keeps the paddle away until a ball is lost. */
	static void loseBall(GameHarness h)
	{
		Game g = h.game();
		int lost = g.achi.ballsLost;
		// Waits up to 600 frames for a ball that can be launched: the game is playing, input is
		// enabled and the ball is not moving.
		for (int i = 0; i < 600 && !(g.gameState == Enums.GameState.PLAYING && g.enableInput && !g.topHareketli); i++)
			h.frames(1);
		h.tap(g.sopa.x + g.sopa.genislik / 2, g.cBottom + 100);
		// Allows up to 3000 frames for the ball to fall, and ballsLost rising by one marks the
		// loss.
		for (int i = 0; i < 3000 && g.achi.ballsLost == lost; i++)
		{
			// the paddle keeps to the side away from the ball
			h.pointAt(g.top.x < 0 ? g.cRight - 10 : g.cLeft + 10, g.cBottom + 100);
			h.touched = true;
			h.frames(1);
		}
		h.touched = false;
		assertEquals(lost + 1, g.achi.ballsLost);
	}

	/** Breaks every counted brick but the one left standing, as hits from the ball would. */
	static Nesne breakAllButOne(Game g)
	{
		Nesne last = null;
		// TUGLA_OLUMSUZ bricks are skipped because they neither break nor count, and the first
		// counted active brick is the one kept.
		for (Nesne t : g.tuglalar)
			if (t != null && t.aktif && t.tip != Enums.NesneTipi.TUGLA_OLUMSUZ)
			{
				if (last == null)
					last = t;
				else
					while (t.aktif)
						g.ck.TuglayaHasarVer(t, 2);
			}
		// Null if no counted brick is active.
		return last;
	}

	@Test
	public void classicLevelIsPlayedFromTheLevelGrid()
	{
		GameHarness h = toLevelGrid("prefs-classic", 1);
		// On a fresh save only level 1 is clickable.
		assertTrue(h.gridButton(1).tiklanabilir);
		assertFalse(h.gridButton(2).tiklanabilir);
		h.tap(h.gridButton(2));
		assertEquals(Enums.GameState.MENU, h.game().gameState);
		h.tap(h.gridButton(1));
		Game g = h.game();
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(7, g.bolumdekiTuglaAdeti);

		// the paddle follows the touch, the resting ball with it
		h.pointAt(g.cLeft + 100, g.cBottom + 100);
		h.touched = true;
		h.frames(1);
		// One frame is enough for the paddle to centre on the pointer, and the resting ball's
		// centre (x + yaricap) stays within 2 px of the paddle's centre.
		assertEquals(g.cLeft + 100 - g.sopa.genislik / 2, g.sopa.x, 0.01f);
		assertEquals(g.sopa.x + g.sopa.genislik / 2, g.top.x + g.top.yaricap, 2f);
		h.touched = false;

		// a release launches the ball, then bricks break and score
		h.tap(g.cLeft + 100, g.cBottom + 100);
		assertTrue(g.topHareketli);
		assertTrue(g.top.hiz.y > 0);
		assertTrue(play(h, () -> g.bolumdekiTuglaAdeti < 7, 3000));
		assertTrue(g.oyun.PuaniOku() > 0);
		// Each broken brick adds one to bricksBroken, so it equals 7 minus the bricks left.
		assertEquals(7 - g.bolumdekiTuglaAdeti, g.achi.bricksBroken);
	}

	@Test
	public void brickKindsTakeTheirHitsAndExplosivesBreakNeighbours()
	{
		GameHarness h = startLevel("prefs-kinds", 2);
		Game g = h.game();
		int counted = g.bolumdekiTuglaAdeti;
		Nesne grey4 = null, olumsuz = null, explosive = null;
		for (Nesne t : g.tuglalar)
			if (t != null)
			{
				if (t.tip == Enums.NesneTipi.TUGLA_GRIx4) grey4 = t;
				if (t.tip == Enums.NesneTipi.TUGLA_PATLAYICI_BUYUK) explosive = t;
			}
		assertNotNull(grey4);
		assertNotNull(explosive);

		// Each hit turns a grey brick into the next lower grey kind, and the fourth hit breaks it
		// and lowers the count by one.
		g.ck.TuglayaHasarVer(grey4, 0);
		assertEquals(Enums.NesneTipi.TUGLA_GRIx3, grey4.tip);
		g.ck.TuglayaHasarVer(grey4, 0);
		g.ck.TuglayaHasarVer(grey4, 0);
		assertTrue(grey4.aktif);
		g.ck.TuglayaHasarVer(grey4, 0);
		assertFalse(grey4.aktif);
		assertEquals(counted - 1, g.bolumdekiTuglaAdeti);

		g.ck.TuglayaHasarVer(explosive, 0);
		// The explosion breaks its neighbours over the following frames. Fewer than counted - 2
		// means at least three bricks are gone: the grey one, the explosive and one or more
		// neighbours.
		h.frames(120);
		assertTrue("the big explosion breaks bricks beside it", g.bolumdekiTuglaAdeti < counted - 2);

		// indestructible bricks don't count and don't break (level 4 has them, and 33 bricks)
		GameHarness h4 = startLevel("prefs-kinds4", 4);
		Game g4 = h4.game();
		assertEquals(33, g4.bolumdekiTuglaAdeti);
		// The first 35 slots are all filled, including the counted bricks and the indestructible
		// ones, so the bricks sit from index 0 without gaps.
		for (int i = 0; i < 35; i++)
			assertNotNull("bricks are a packed list", g4.tuglalar[i]);
		for (Nesne t : g4.tuglalar)
			if (t != null && t.tip == Enums.NesneTipi.TUGLA_OLUMSUZ) olumsuz = t;
		// olumsuz is the last TUGLA_OLUMSUZ found, and a hit leaves it active and the count
		// unchanged.
		g4.ck.TuglayaHasarVer(olumsuz, 0);
		assertTrue(olumsuz.aktif);
		assertEquals(33, g4.bolumdekiTuglaAdeti);
	}

	@Test
	public void caughtGiftsActUntilTheirTimersRunOut()
	{
		GameHarness h = startLevel("prefs-gifts", 1);
		Game g = h.game();
		h.tap(g.sopa.x + g.sopa.genislik / 2, g.cBottom + 100);
		// The gift appears just above the paddle, and 60 frames let it fall and be caught.
		g.pw.HediyeOlustur(g.sopa.x + 20, g.sopa.y + 60, 5); // laser
		h.frames(60);
		assertEquals(1, g.achi.powerupsCollected);
		assertEquals(6, g.pw.sopaGuc);
		boolean fired = false;
		for (int i = 0; i < 120 && !fired; i++)
		{
			h.frames(1);
			for (Lazer l : g.lazerler)
				fired |= l.aktif;
		}
		assertTrue("the paddle fires lasers", fired);

		g.pw.HediyeOlustur(g.sopa.x + 20, g.sopa.y + 60, 6); // cannon ball
		h.frames(60);
		assertEquals(Enums.TopState.TOPSTATE_NAMLULU, g.top.topState);
		boolean shot = false;
		for (int i = 0; i < 120 && !shot; i++)
		{
			h.frames(1);
			for (Mermi m : g.mermiYonetici.mermiler)
				shot |= m.aktif;
		}
		assertTrue("the cannon ball shoots", shot);

		// Seven seconds at 60 frames a second outlast the laser's timer, even after the frames
		// already spent.
		h.frames(60 * 7);
		assertEquals("the laser's 6 s are over", 0, g.pw.sopaGuc);
	}

	@Test
	public void winningOpensTheNextLevelAndTheLastEndsTheGame()
	{
		GameHarness h = startLevel("prefs-win", 1);
		Game g = h.game();
		assertTrue(play(h, () -> g.bolumdekiTuglaAdeti == 0, 20000));
		int score = g.oyun.PuaniOku();
		// The score is read when the last brick goes. The transition then plays until less than a
		// second of it is left, by which time the count-up shows that score.
		assertTrue(play(h, () -> g.gecis.gecisYasaniyor && g.gecis.gecisSuresi < 1f, 1000));
		assertEquals("the count-up reaches the score", Integer.toString(score), g.ec.puanStr);
		// Winning level 1 saves 2 as the pack's unlocked level and writes the yildizlar1 list for
		// five levels.
		assertEquals(2, g.kayitDosyasi.getInteger(g.s.LEVELPACKS_STR[0], 1));
		assertEquals("1,2,0,0,0,", g.kayitDosyasi.getString("yildizlar1"));
		// The next level starts on its own after the transition.
		assertTrue(play(h, () -> g.bolumNo == 2 && g.gameState == Enums.GameState.PLAYING, 200));
		assertEquals(7, g.achi.bricksBroken);
		assertEquals(1, g.achi.levelsCompleted);

		// every third level, counted from the one the game started on, brings a spare ball
		breakAllButOne(g);
		assertTrue(play(h, () -> g.bolumNo == 3 && g.gameState == Enums.GameState.PLAYING, 20000));
		// Clearing level 3 should add one spare ball at level 4's start, less any balls lost in
		// the meantime.
		int spare = g.yedekHak, lost = g.achi.ballsLost;
		breakAllButOne(g);
		assertTrue(play(h, () -> g.bolumNo == 4 && g.gameState == Enums.GameState.PLAYING, 20000));
		assertEquals(spare + 1 - (g.achi.ballsLost - lost), g.yedekHak);

		// the last level ends with the complete popup; Return to menu records the score
		breakAllButOne(g);
		// Clearing level 4 sets gameWon instead of starting another level.
		assertTrue(play(h, () -> g.oyun.gameWon, 20000));
		assertEquals(Enums.GameState.PAUSED, g.gameState);
		int finalScore = g.oyun.PuaniOku();
		h.tap(g.btnReturnToMenu);
		assertEquals(Enums.GameState.MENU, g.gameState);
		assertSame(g.menuler.get(0), g.aktifMenu);
		assertEquals(finalScore, g.py.yerelPuanlar.get(0).puan);
		// The levels played are recorded as first-last.
		assertEquals("1-4", g.py.yerelPuanlar.get(0).levels);
	}

	@Test
	public void losingTheLastBallOffersRetryAndExit()
	{
		GameHarness h = startLevel("prefs-lose", 1);
		Game g = h.game();
		assertTrue(play(h, () -> g.bolumdekiTuglaAdeti < 7, 3000));
		// Three lost balls end the game.
		for (int i = 0; i < 3; i++)
			loseBall(h);
		assertTrue(g.oyun.gameLost);
		assertEquals(Enums.GameState.PAUSED, g.gameState);
		int score = g.oyun.PuaniOku();
		assertTrue(score > 0);

		// Retry records the lost game's score and then restarts level 1 from nothing: score 0, 2
		// spare balls and all 7 bricks.
		h.tap(g.btnRetryLevel);
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(0, g.oyun.PuaniOku());
		assertEquals(2, g.yedekHak);
		assertEquals(7, g.bolumdekiTuglaAdeti);
		assertEquals("retry records the lost game's score", score, g.py.yerelPuanlar.get(0).puan);

		assertTrue(play(h, () -> g.bolumdekiTuglaAdeti < 7, 3000));
		for (int i = 0; i < 3; i++)
			loseBall(h);
		int second = g.oyun.PuaniOku();
		h.tap(g.btnQuitToMenu);
		assertEquals(Enums.GameState.MENU, g.gameState);
		// The second game's score is recorded too, and the better of the two heads the list. After
		// a lost game no continue save is kept.
		assertTrue(g.py.yerelPuanlar.get(0).puan == Math.max(score, second));
		assertFalse(g.kayitDosyasi.getBoolean("ct_continueAvailable", false));
	}

	/** Level 2 holds every brick kind, the big explosive and the stone-breaker among them. */
	@Test
	public void pausedGameIsSavedAndContinuedFromTheMenu()
	{
		GameHarness h = startLevel("prefs-pause", 2);
		Game g = h.game();
		// the ball is on its way up, one brick is broken
		assertTrue(play(h, () -> g.topHareketli && g.top.y > g.sopa.y + 100, 600));
		// Breaking tuglalar[0] outright makes the saved state differ from the level's start.
		g.ck.TuglayaHasarVer(g.tuglalar[0], 2);
		h.tap(g.btnPauseResume);
		assertEquals(Enums.GameState.PAUSED, g.gameState);
		h.tap(g.btnContinue);
		assertEquals(Enums.GameState.PLAYING, g.gameState);

		// BACK is held for one frame through the harness's key set, and it pauses the game.
		h.keys.add(Input.Keys.BACK);
		h.frames(1);
		h.keys.clear();
		assertEquals(Enums.GameState.PAUSED, g.gameState);
		// Notes everything the restore must bring back, with null standing for an inactive pool
		// slot.
		int bricks = g.bolumdekiTuglaAdeti, score = g.oyun.PuaniOku(), spare = g.yedekHak;
		float ballX = g.top.x, paddleX = g.sopa.x;
		java.util.List<Enums.NesneTipi> kinds = new java.util.ArrayList<>();
		for (Nesne t : g.tuglaHavuzu)
			kinds.add(t.aktif ? t.tip : null);
		assertTrue(kinds.contains(Enums.NesneTipi.TUGLA_PATLAYICI_BUYUK));
		assertTrue(kinds.contains(Enums.NesneTipi.TUGLA_PATLAYICI_TASKIRAN));
		h.tap(g.btnQuitToMenu);
		assertEquals(Enums.GameState.MENU, g.gameState);
		// Quitting to the menu from a pause keeps the game for Continue, unlike quitting after a
		// loss.
		assertTrue(g.kayitDosyasi.getBoolean("ct_continueAvailable", false));

		h.tapButton(0);
		h.tapButton(4);
		// With a saved game, the PLAY menu's type 4 opens menu 12, which shows the saved level,
		// instead of the grid.
		assertSame(g.menuler.get(12), g.aktifMenu);
		assertEquals("2", g.continueHelper.continueLevelValue);
		// The paddle is moved away so the later check proves its x comes from the save.
		g.sopa.x = 0;
		// Type 40 continues the saved game.
		h.tapButton(40);
		assertEquals(bricks, g.bolumdekiTuglaAdeti);
		assertEquals(score, g.oyun.PuaniOku());
		assertEquals(spare, g.yedekHak);
		assertEquals(ballX, g.top.x, 0.01f);
		assertEquals(paddleX, g.sopa.x, 0.01f);
		for (int i = 0; i < kinds.size(); i++)
			assertEquals("brick " + i, kinds.get(i), g.tuglaHavuzu[i].aktif ? g.tuglaHavuzu[i].tip : null);
		// The restored game waits for a tap before play resumes.
		assertTrue(g.touchToContinue);
		h.tap(0, 0);
		assertEquals(Enums.GameState.PLAYING, g.gameState);

		// "Start New Game" goes to the level grid instead
		h.tap(g.btnPauseResume);
		h.tap(g.btnQuitToMenu);
		h.tapButton(0);
		h.tapButton(4);
		// Type 41 on the same menu starts a new game through the level grid.
		h.tapButton(41);
		assertSame(g.menuler.get(5), g.aktifMenu);
	}

	@Test
	public void localHighScoresListTheRecordedScoresBestFirst()
	{
		GameHarness h = startLevel("prefs-local", 1);
		Game g = h.game();
		// The scores are added in mixed order, and the list is expected best first.
		g.py.YerelPuanEkle(300, 1);
		g.py.YerelPuanEkle(900, 1);
		g.py.YerelPuanEkle(500, 1);
		h.tap(g.btnPauseResume);
		h.tap(g.btnQuitToMenu);
		h.tapButton(2);
		assertSame(g.menuler.get(6), g.aktifMenu);
		h.tapButton(21);
		assertSame(g.menuler.get(7), g.aktifMenu);
		assertTrue(g.aktifMenu.yerelPuanlarGosteriliyor);
		h.frames(2);
		assertEquals(900, g.py.yerelPuanlar.get(0).puan);
		assertEquals(500, g.py.yerelPuanlar.get(1).puan);
		assertEquals(300, g.py.yerelPuanlar.get(2).puan);
		// The saved yerelPuanlar string is comma-separated, and its third field holds the best
		// score.
		assertEquals("900", g.kayitDosyasi.getString("yerelPuanlar").split(",")[2]);
	}
}
