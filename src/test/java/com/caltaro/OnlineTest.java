/*
 * Runs the game against ModesSupport.StandInServer, which records each request as its SOAPAction
 * plus its body. It checks the online features from outside: name prompts, paged global scores,
 * server statistics, the level of the week, version and sequel notices, install reports and the
 * connection-error timeout. The service calls run on other threads, so the tests wait with until,
 * which renders frames in real time. called searches the recorded requests. Each test creates the
 * server first, and close shuts it down after every test.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * The online jobs against the game server stand-in on a free local port, reached through the
 * JVM's proxy settings as the game reaches its real hosts.
 */
public class OnlineTest
{
	/**
	 * Assigned at the start of every test; close depends on it being set.
	 */
	private ModesSupport.StandInServer server;
	/** The listeners of every name prompt the game opened. */
	private final List<Input.TextInputListener> prompts = new CopyOnWriteArrayList<>();

	@After
	public void close() throws InterruptedException
	{
		server.close();
	}

	/**
	 * True when some recorded request has this method as its SOAPAction in either namespace and
	 * contains every part; with no parts, the method alone decides.
	 */
	private boolean called(String method, String... parts)
	{
		for (String c : server.calls)
		{
			boolean all = c.startsWith("\"http://games.example/" + method + "\"") || c.startsWith("\"http://game-scores.example/" + method + "\"");
			for (String p : parts)
				all &= c.contains(p);
			if (all)
				return true;
		}
		return false;
	}

	/**
	 * Renders frames at about the game's own pace (the service timeouts count frame time) until
	 * the condition holds; the stand-in answers within milliseconds, 10 s is the limit.
	 */
	private static void until(LWP lwp, BooleanSupplier done)
	{
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean())
		{
			// Fails instead of hanging when the condition never comes true.
			assertTrue("not reached within 10 s", System.currentTimeMillis() < end);
			lwp.render();
			try
			{
				Thread.sleep(16);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	/** Gdx.input answers as the harness's, but keeps each text prompt's listener. */
	private void capturePrompts()
	{
		// The mock forwards every call other than getTextInput to this captured Input by
		// reflection, so touches and keys still work.
		Input harnessInput = Gdx.input;
		Gdx.input = mock(Input.class, withSettings().stubOnly().defaultAnswer(inv -> {
			if (inv.getMethod().getName().equals("getTextInput"))
			{
				// The listener is not called here; the test answers the prompt later through
				// input().
				prompts.add(inv.getArgument(0));
				return null;
			}
			return inv.getMethod().invoke(harnessInput, inv.getArguments());
		}));
	}

	/** Renders frames until the connection error shows; returns how many it took. */
	private static int framesUntilConnectionError(GameHarness h)
	{
		Game g = h.game();
		int n = 0;
		// The 1000-frame cap only stops a runaway loop; callers expect 600 to 610.
		while (!(g.overlay.aktif && g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR) && n < 1000)
		{
			// Every frame spent waiting must have input switched off.
			assertFalse("input is off while the call waits", g.enableInput);
			h.frames(1);
			n++;
		}
		return n;
	}

	@Test
	public void playerNameIsAskedOnFirstRunAndInProfileAndATakenNameIsAskedAgain() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		GameHarness h = new GameHarness(false, "prefs-online-name");
		Game g = h.game();
		h.toMainMenu();
		capturePrompts();
		h.frames(1);
		// With no stored name, one prompt opens in the first frame after the main menu.
		assertEquals("first run asks for a name", 1, prompts.size());

		// Another player holds "Taken": the stand-in keeps the name a score comes with.
		new ServisPuanKaydi("another-player", "Taken", 10, 1986, 1, g).thread.join(5000);
		prompts.get(0).input("Taken");
		// A taken name shows USERNAME_EXISTS and opens a second prompt, so the count reaching 2
		// marks the server's reply; nothing is stored.
		until(h.lwp, () -> prompts.size() == 2);
		assertTrue(g.overlay.aktif);
		assertEquals(Enums.OverlayTipi.USERNAME_EXISTS, g.overlay.tip);
		assertEquals("", g.kayitDosyasi.getString("oyuncuAdi", ""));

		prompts.get(1).input("Ace");
		// The name is stored only once the server accepts it.
		until(h.lwp, () -> "Ace".equals(g.kayitDosyasi.getString("oyuncuAdi", "")));
		assertTrue(g.enableInput);

		BitmapFont font = spy(g.fontHiero);
		g.fontHiero = font;
		// Types 1 then 18 open Profile; with a stored name no prompt opens, and the name is drawn.
		h.tapButton(1);
		h.tapButton(18);
		assertEquals("a named player is not asked on Profile", 2, prompts.size());
		verify(font, atLeastOnce()).draw(any(Batch.class), eq("Ace"), anyFloat(), anyFloat(), anyFloat(), anyInt(), anyBoolean());

		// Type 28 asks for a new name on request.
		h.tapButton(28);
		prompts.get(2).input("Bee");
		until(h.lwp, () -> "Bee".equals(g.ayarlar.oyuncuAdi));
		assertEquals("Bee", g.kayitDosyasi.getString("oyuncuAdi", ""));
		h.frames(1);
		verify(font, atLeastOnce()).draw(any(Batch.class), eq("Bee"), anyFloat(), anyFloat(), anyFloat(), anyInt(), anyBoolean());

		h.tapButton(28);
		// A name with a space and punctuation is rejected before any request: the overlay shows
		// with no frames rendered, and the old name stays.
		prompts.get(3).input("a b!");
		assertEquals(Enums.OverlayTipi.ALPHANUMERIC_ERROR, g.overlay.tip);
		assertEquals("Bee", g.ayarlar.oyuncuAdi);
	}

	@Test
	public void globalHighScoresListTheSubmittedExtremeScoreAndDragFetchesTheNextPage() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		GameHarness h = new GameHarness(false, "prefs-online-scores");
		Game g = h.game();
		h.toMainMenu();
		h.frames(1);
		// 105 lower scores of other players: the list has a second page.
		List<ServisPuanKaydi> seeds = new ArrayList<>();
		// Scores run from 10 to 1050, all below 2500, so Ace ranks first and Seed1 with 10 ranks
		// last at 106.
		for (int i = 1; i <= 105; i++)
			seeds.add(new ServisPuanKaydi("seed-" + i, "Seed" + i, i * 10, 1986, 1, g));
		// Every seed must be stored before Ace's score, so the ranking is complete.
		for (ServisPuanKaydi s : seeds)
			s.thread.join(10000);
		g.ayarlar.OyuncuAdiniDegistir("Ace");

		h.tapButton(0);
		h.tapButton(30);
		assertEquals(Enums.OyunTipi.EXTREME_CHALLENGE, g.oyunTipi);
		// The score is added directly; leaving the game through pause and quit is what leads to
		// the submission awaited below.
		g.oyun.PuaniArttir(2500);
		h.tap(g.btnPauseResume);
		h.tap(g.btnQuitToMenu);
		assertEquals(Enums.GameState.MENU, g.gameState);
		// The stand-in answers one request after another: once the score has come, a later fetch sees it.
		until(h.lwp, () -> called("SubmitScore", g.ayarlar.playerId, ">Ace<", ">2500<"));

		// Types 2, 21 and 27 reach the global tab of the high scores.
		h.tapButton(2);
		h.tapButton(21);
		h.tapButton(27);
		// Requiring row 0's rank to differ from "-" waits for real ranks, not just 100 rows.
		until(h.lwp, () -> g.sd.globalPuanSatirlari.size() == 100 && !g.sd.globalPuanSatirlari.get(0).sira.equals("-"));
		GlobalPuanSatiri first = g.sd.globalPuanSatirlari.get(0);
		assertEquals("1 Ace 2500", first.sira + " " + first.ad + " " + first.puan);
		assertEquals("2500", g.sd.oyuncununEnYuksegi);

		// Three upward drags move the list 3 x 470 px each, past the 3500 px that asks for page 1.
		for (int stroke = 0; stroke < 3; stroke++)
		{
			// Each stroke presses at y −370 and drags upward in 10-unit steps to 100.
			h.pointAt(0, -370);
			g.touchDown(h.pointerX, h.pointerY, 0, 0);
			for (int y = -360; y <= 100; y += 10)
			{
				h.pointAt(0, y);
				g.touchDragged(h.pointerX, h.pointerY, 0);
			}
			g.touchUp(h.pointerX, h.pointerY, 0, 0);
		}
		// The second page adds the last 6 rows to the first 100.
		until(h.lwp, () -> g.sd.globalPuanSatirlari.size() == 106);
		GlobalPuanSatiri last = g.sd.globalPuanSatirlari.get(105);
		assertEquals("106 Seed1 10", last.sira + " " + last.ad + " " + last.puan);
		assertTrue(g.enableInput);
	}

	@Test
	public void statisticsShowTheServersNumbersUnderTheLocalRows() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		GameHarness h = new GameHarness(false, "prefs-online-stats");
		Game g = h.game();
		h.toMainMenu();
		h.frames(1);
		// 1 200 000 + 34 567 = 1 234 567, the total drawn below with dot grouping; two scores make
		// NumberOfScores "2".
		new ServisPuanKaydi("p1", "A", 1200000, 1986, 1, g).thread.join(5000);
		new ServisPuanKaydi("p2", "B", 34567, 1986, 1, g).thread.join(5000);
		BitmapFont font = spy(g.fontHiero);
		g.fontHiero = font;

		h.tapButton(2);
		h.tapButton(23);
		until(h.lwp, () -> g.statisticsAreReady);
		h.frames(1);

		ArgumentCaptor<Float> localY = ArgumentCaptor.forClass(Float.class);
		ArgumentCaptor<Float> onlineY = ArgumentCaptor.forClass(Float.class);
		verify(font, atLeastOnce()).draw(any(Batch.class), eq(g.dil.strBallsLost[g.dil.oyunDili]), anyFloat(), localY.capture());
		verify(font, atLeastOnce()).draw(any(Batch.class), eq("1.234.567"), anyFloat(), onlineY.capture());
		assertEquals("2", g.istatistikler.NumberOfScores);
		// The test treats a smaller y as lower on screen.
		assertTrue("online rows under the local ones", onlineY.getValue() < localY.getValue());
	}

	@Test
	public void levelOfTheWeekPlaysTheServedLevelAndRetryReplaysIt() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		GameHarness h = new GameHarness(false, "prefs-online-week");
		Game g = h.game();
		h.toMainMenu();
		h.frames(1);

		// A level cut short can't be loaded: the connection error shows and input comes back.
		server.weeklyLevel = "1,2,3";
		h.tapButton(0);
		h.tapButton(20);
		until(h.lwp, () -> g.overlay.aktif && g.overlay.tip == Enums.OverlayTipi.CONNECTION_ERROR);
		assertTrue(g.enableInput);
		assertEquals(Enums.GameState.MENU, g.gameState);

		// Cleared so the server answers with its own level.
		server.weeklyLevel = null;
		h.tapButton(20);
		until(h.lwp, () -> g.gameState == Enums.GameState.PLAYING);
		assertEquals(Enums.OyunTipi.LEVEL_OF_THE_WEEK, g.oyunTipi);
		// The stand-in serves the classic pack's first level: seven bricks in a row (and one indestructible).
		assertEquals(7, g.bolumdekiTuglaAdeti);
		assertTrue(g.enableInput);

		h.tap(0, -200);
		// Allows up to 600 frames for the launched ball to break a brick.
		for (int i = 0; i < 600 && g.bolumdekiTuglaAdeti == 7; i++)
			h.frames(1);
		assertEquals("the ball broke a brick", 6, g.bolumdekiTuglaAdeti);
		// The last ball falls out.
		g.yedekHak = 0;
		g.top.x = 0;
		g.top.y = g.cBottom - 60;
		g.top.hiz.set(0, -100);
		h.frames(1);
		assertTrue(g.oyun.gameLost);

		// Retry works with the server stopped, so it replays the level already held rather than
		// fetching it again.
		server.stop();
		h.tap(g.btnRetryLevel);
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(Enums.OyunTipi.LEVEL_OF_THE_WEEK, g.oyunTipi);
		assertEquals(7, g.bolumdekiTuglaAdeti);
	}

	@Test
	public void newerVersionShowsTheUpdateButtonAndTheSequelPageComesOnTheNextLaunch() throws Exception
	{
		// Version 2 makes the game report a newer version, and the sequel package is offered.
		server = new ModesSupport.StandInServer(2, "com.example.sequel");
		GameHarness h = new GameHarness(false, "prefs-online-version");
		Game g = h.game();
		h.toMainMenu();
		h.frames(1);
		// Waits for both the update flag and the saved sequel name, which the next launch reads
		// back.
		until(h.lwp, () -> g.svd.yeniVersiyonVar && g.kayitDosyasi.getString("sequel", "no").equals("com.example.sequel"));

		// The mock records the store call instead of opening anything.
		g.market = mock(MarketUpdateHandler.class);
		h.tap(g.btnMiniUpdate);
		verify(g.market).MarketeGit();

		ModesSupport.restart(h, "prefs-online-version");
		h.toMainMenu();
		Game g2 = h.game();
		assertEquals("com.example.sequel", g2.sequelPackageName);
		g2.market = mock(MarketUpdateHandler.class);
		h.tapButton(0);
		assertEquals(g2.menuler.get(1), g2.aktifMenu);
		// Type 31 on menu 1 is expected to open the sequel's page after the restart.
		h.tapButton(31);
		verify(g2.market).MarketeGitSequel("com.example.sequel");
	}

	@Test
	public void firstLaunchReportsANewInstallationAndLaterLaunchesAReturningUser() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		GameHarness h = new GameHarness(false, "prefs-online-reports");
		Game g = h.game();
		h.toMainMenu();
		String id = g.kayitDosyasi.getString("playerId", "");
		// Thirty-six characters, the length of a textual UUID, created on first launch.
		assertEquals(36, id.length());
		until(h.lwp, () -> called("NewInstallation", "<playerId>" + id + "</playerId>"));
		assertFalse(called("ReturningUser"));

		g.ayarlar.OyuncuAdiniDegistir("Ace");
		// Clearing the log makes the checks after the restart see only the second launch's
		// requests.
		server.calls.clear();
		ModesSupport.restart(h, "prefs-online-reports");
		h.toMainMenu();
		// The id survives the restart because it is read back from disk.
		assertEquals(id, h.game().ayarlar.playerId);
		until(h.lwp, () -> called("ReturningUser", "<playerId>" + id + "</playerId>", "<name>Ace</name>"));
		assertFalse(called("NewInstallation"));
	}

	@Test
	public void withoutAServerEachWaitingJobShowsItsConnectionErrorAfterTenSecondsAndInputComesBack() throws Exception
	{
		server = new ModesSupport.StandInServer(1, "no");
		// Stopped before the game starts, so every call meets a closed port.
		server.stop();
		GameHarness h = new GameHarness(false, "prefs-online-none");
		Game g = h.game();
		h.toMainMenu();
		h.frames(1);

		// High scores, GLOBAL: 10 s of frames at 1/60 s.
		h.tapButton(2);
		h.tapButton(21);
		h.tapButton(27);
		int frames = framesUntilConnectionError(h);
		// 600 frames at 1/60 s are 10 s; ten more frames allow for when the wait starts counting.
		assertTrue(frames + " frames", frames >= 600 && frames <= 610);
		assertTrue(g.enableInput);
		// Type 25 switches to the local tab, which proves taps are handled again.
		h.tapButton(25);
		assertTrue("the tabs answer again", g.aktifMenu.yerelPuanlarGosteriliyor);

		// Level of the Week.
		g.keyDown(Input.Keys.BACK);
		g.keyDown(Input.Keys.BACK);
		h.tapButton(0);
		h.tapButton(20);
		frames = framesUntilConnectionError(h);
		assertTrue(frames + " frames", frames >= 600 && frames <= 610);
		assertTrue(g.enableInput);
		assertEquals(Enums.GameState.MENU, g.gameState);

		// Player name from Settings, Profile.
		capturePrompts();
		// Back leaves menu 1 for the main menu before Settings and Profile are opened.
		g.keyDown(Input.Keys.BACK);
		h.tapButton(1);
		h.tapButton(18);
		// Answers the newest prompt, the one Profile just opened.
		prompts.get(prompts.size() - 1).input("Ace");
		frames = framesUntilConnectionError(h);
		assertTrue(frames + " frames", frames >= 600 && frames <= 610);
		assertTrue(g.enableInput);
		// Without a server the name is not stored.
		assertEquals("", g.kayitDosyasi.getString("oyuncuAdi", ""));
	}
}
