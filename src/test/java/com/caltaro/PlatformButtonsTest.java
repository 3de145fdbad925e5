/*
 * Builds a game on an LWP that receives mocked platform handlers, then drives it with GameHarness
 * taps and keys through the main menu, menu 11, a finished game and the final Back. It verifies
 * which handler each tile or button reaches. The server from ModesSupport.StandInServer must stay
 * open for the whole test, because the update tile depends on the version it reports.
 */
package com.caltaro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;

/**
 * The platform buttons call the handler interfaces a platform launcher hands to
 * the 7-argument LWP.
 */
public class PlatformButtonsTest
{
	@Test
	public void menuTilesCreditsMailAndFacebookButtonCallTheLaunchersHandlers() throws Exception
	{
		// the stand-in names version 2 as the newest, so the update tile shows
		try (ModesSupport.StandInServer server = new ModesSupport.StandInServer(2, "no"))
		{
			IActivityRequestHandler activity = mock(IActivityRequestHandler.class);
			// Version 1 is below the 2 the server reports, so the game should set yeniVersiyonVar.
			when(activity.GetApplicationVersion()).thenReturn(1);
			MarketUpdateHandler market = mock(MarketUpdateHandler.class);
			IFacebookRequest facebook = mock(IFacebookRequest.class);
			IMail mail = mock(IMail.class);
			ILeadBolt leadBolt = mock(ILeadBolt.class);
			IAppBrain appBrain = mock(IAppBrain.class);
			GameHarness h = new GameHarness(new LWP(false, activity, market, facebook, mail, leadBolt, appBrain), "prefs-platform");
			Game g = h.game();
			h.toMainMenu();
			// a player with ten minutes played, so the rate tile answers
			g.achi.totalTimePlayed = 600;
			// Polls up to 500 times at 20 ms, about 10 seconds, because the flag is set outside
			// this thread. If it never comes, the assert fails instead of the test hanging.
			for (int i = 0; i < 500 && !g.svd.yeniVersiyonVar; i++)
				Thread.sleep(20);
			assertTrue("the stand-in's newer version was seen", g.svd.yeniVersiyonVar);
			h.frames(1);

			h.tapButton(333);
			verify(appBrain).ShowAppBrain(true);
			Buton rate = g.btnMiniRate, update = g.btnMiniUpdate;
			// The tile 200 px left of btnMiniRate is hit 66 px in and 27 px down. On the main menu
			// that tile reaches leadBolt.
			h.tap(rate.x - 200 + 66, rate.y + 27);
			verify(leadBolt).UygulamalariGoster();
			h.tap(rate.x + 64, rate.y + 27);
			verify(market).MarketeGit();
			h.tap(update.x + 64, update.y + 27);
			verify(market, times(2)).MarketeGit();

			h.tapButton(3);
			assertSame(g.menuler.get(11), g.aktifMenu);
			// On menu 11 the same spot calls mail. The second verify(leadBolt) still expects one
			// call, so this tap did not call it again.
			h.tap(rate.x - 200 + 66, rate.y + 27);
			verify(mail).MailGonder();
			verify(leadBolt).UygulamalariGoster();
			g.keyDown(Input.Keys.BACK);

			h.tapButton(0);
			h.tapButton(30);
			ModesSupport.playUntilScore(h, 1);
			ModesSupport.loseEveryBall(h);
			assertTrue(g.oyun.facebookCiz);
			// facebookCiz is already set, but the mock has had no call before the share button is
			// tapped.
			verifyNoInteractions(facebook);
			Buton share = g.btnFacebookScore;
			h.tap(share);
			ArgumentCaptor<String[]> sent = ArgumentCaptor.forClass(String[].class);
			verify(facebook).IstekGonder(sent.capture());
			// The request carries exactly one string, the score read back through PuaniOku.
			assertArrayEquals(new String[] { Integer.toString(g.oyun.PuaniOku()) }, sent.getValue());
			h.tap(g.btnQuitToMenu.x + 10, g.btnQuitToMenu.y + 10);
			assertSame(g.menuler.get(0), g.aktifMenu);

			Application app = Gdx.app;
			// A mock Application makes exit() only a recorded call. The finally block puts the
			// real one back for later tests.
			Gdx.app = mock(Application.class);
			try
			{
				g.keyDown(Input.Keys.BACK);
				// Back on the main menu must call ShowAppBrain(false) before Gdx.app.exit(), not
				// after.
				InOrder order = inOrder(appBrain, Gdx.app);
				order.verify(appBrain).ShowAppBrain(false);
				order.verify(Gdx.app).exit();
			}
			finally
			{
				Gdx.app = app;
			}
		}
	}
}
