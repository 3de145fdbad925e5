package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import java.util.Map;
import org.junit.Test;

/** Extreme Challenge (PLAY → Extreme Challenge). */
public class ExtremeChallengeTest
{
	private static GameHarness startExtreme(String preferencesDirectory, String playerName)
	{
		GameHarness h = new GameHarness(false, preferencesDirectory);
		if (playerName != null)
			Gdx.app.getPreferences("Bricknoid2GamePreferences").putString("oyuncuAdi", playerName).flush();
		h.toMainMenu();
		h.tapButton(0);
		h.tapButton(30);
		Game g = h.game();
		assertEquals(Enums.GameState.PLAYING, g.gameState);
		assertEquals(Enums.OyunTipi.EXTREME_CHALLENGE, g.oyunTipi);
		return h;
	}

	private static int bottomRowBricks(Game g)
	{
		int n = 0;
		// Pool slots 264 to 274, eleven bricks, are the bottom row.
		for (int i = 264; i < 275; i++)
			if (g.tuglaHavuzu[i].aktif)
				n++;
		return n;
	}

	/**
	 * With the ball left on the paddle, rows drop on a timer whose period shrinks by 2% a row
	 * (each new period is used from the reload after the next), each brick pushed out of the
	 * bottom costs one of the 6 allowed, and the game is lost when none are left. A score of 0
	 * is not sent, and the next game's pause menu offers Continue again after Back left the lost
	 * one.
	 */
	@Test
	public void rowsDropOnAShrinkingTimerAndEscapedBricksUseUpTheAllowance() throws Exception
	{
		try (ModesSupport.StandInServer server = new ModesSupport.StandInServer(1, "no"))
		{
			GameHarness h = startExtreme("prefs-extreme-rows", null);
			Game g = h.game();
			assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);
			float reload = 4.5f;
			int rows = 0, escaped = 0, sinceLastRow = 0;
			for (int f = 0; f < 60 * 120 && !g.oyun.gameLost; f++)
			{
				int bottom = bottomRowBricks(g);
				int allowance = g.xt.tuglaKacirmaHakki.sayi;
				float period = g.xt.timer.periyod;
				h.frames(1);
				sinceLastRow++;
				// An unchanged period means no row dropped in this frame, and the allowance must
				// not change.
				if (g.xt.timer.periyod == period)
				{
					assertEquals(allowance, g.xt.tuglaKacirmaHakki.sayi);
					continue;
				}
				rows++;
				escaped += bottom;
				// The first gap is 4.5 s, 270 frames, give or take 1.5.
				assertEquals("frames between rows", reload * 60, sinceLastRow, 1.5f);
				// For example, 4.5 becomes 4.41.
				assertEquals(period * 0.98f, g.xt.timer.periyod, 1e-4f);
				assertEquals(Math.max(0, allowance - bottom), g.xt.tuglaKacirmaHakki.sayi);
				// The period just replaced is the gap before the next row.
				reload = period;
				sinceLastRow = 0;
			}
			assertTrue(g.oyun.gameLost);
			assertTrue("rows " + rows, rows > 10);
			assertTrue(escaped >= 6);
			assertEquals(0, g.xt.tuglaKacirmaHakki.sayi);
			assertEquals(Enums.GameState.PAUSED, g.gameState);
			assertTrue(g.oyun.facebookCiz);

			g.keyDown(Input.Keys.BACK);
			h.frames(1);
			assertEquals(Enums.GameState.MENU, g.gameState);
			assertSame(g.menuler.get(0), g.aktifMenu);
			// A score of 0 is not sent.
			assertNull(server.nextScore(1));

			h.tapButton(0);
			h.tapButton(30);
			assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);
			assertEquals(4.5f, g.xt.timer.periyod, 0f);
			h.frames(60);
			h.tap(g.btnPauseResume);
			assertEquals(Enums.GameState.PAUSED, g.gameState);
			assertFalse(g.oyun.gameLost);
			h.tap(g.btnContinue);
			assertEquals(Enums.GameState.PLAYING, g.gameState);
		}
	}

	private static void assertSent(Map<String, String> request, Game g, int score, int seconds)
	{
		assertEquals(Integer.toString(score), request.get("score"));
		assertEquals("Ada", request.get("name"));
		assertEquals(g.ayarlar.playerId, request.get("playerId"));
		// For a score of 10: (94337 + 130) % 771 = 405, plus 1986 gives 2391.
		assertEquals(Long.toString((94337L + 13L * score) % 771 + 1986), request.get("validator"));
		assertEquals(Integer.toString(seconds), request.get("secondsPlayed"));
	}

	/**
	 * Retry and Exit to menu after a loss, Quit to menu from the pause menu and Back while
	 * paused each send the score with its validator, name and seconds played, and start the next
	 * game from nothing.
	 */
	@Test
	public void retryExitQuitAndBackEachSubmitTheScore() throws Exception
	{
		try (ModesSupport.StandInServer server = new ModesSupport.StandInServer(1, "no"))
		{
			GameHarness h = startExtreme("prefs-extreme-submit", "Ada");
			Game g = h.game();

			ModesSupport.playUntilScore(h, 1);
			ModesSupport.loseEveryBall(h);
			// Read before the tap, since Retry sets the session time back to 0.
			int score = g.oyun.PuaniOku(), seconds = (int) g.achi.timePlayedThisSession;
			h.tap(g.btnRetryLevel);
			assertSent(server.nextScore(10), g, score, seconds);
			assertEquals(Enums.GameState.PLAYING, g.gameState);
			assertEquals(0, g.oyun.PuaniOku());
			assertEquals(2, g.yedekHak);
			assertEquals(6, g.xt.tuglaKacirmaHakki.sayi);
			assertEquals(0f, g.achi.timePlayedThisSession, 0.02f);

			ModesSupport.playUntilScore(h, 1);
			ModesSupport.loseEveryBall(h);
			score = g.oyun.PuaniOku();
			seconds = (int) g.achi.timePlayedThisSession;
			h.tap(g.btnQuitToMenu);
			assertSent(server.nextScore(10), g, score, seconds);
			assertEquals(Enums.GameState.MENU, g.gameState);
			assertSame(g.menuler.get(0), g.aktifMenu);

			h.tapButton(0);
			h.tapButton(30);
			ModesSupport.playUntilScore(h, 1);
			h.tap(g.btnPauseResume);
			score = g.oyun.PuaniOku();
			seconds = (int) g.achi.timePlayedThisSession;
			h.tap(g.btnQuitToMenu);
			assertSent(server.nextScore(10), g, score, seconds);
			assertEquals(Enums.GameState.MENU, g.gameState);

			h.tapButton(0);
			h.tapButton(30);
			ModesSupport.playUntilScore(h, 1);
			// Back while playing pauses. The second Back, while paused, sends the score and
			// leaves.
			h.keys.add(Input.Keys.BACK);
			h.frames(1);
			h.keys.clear();
			assertEquals(Enums.GameState.PAUSED, g.gameState);
			score = g.oyun.PuaniOku();
			seconds = (int) g.achi.timePlayedThisSession;
			g.keyDown(Input.Keys.BACK);
			assertSent(server.nextScore(10), g, score, seconds);
			assertEquals(Enums.GameState.MENU, g.gameState);
			assertSame(g.menuler.get(0), g.aktifMenu);
			assertNull(server.nextScore(1));
		}
	}
}
