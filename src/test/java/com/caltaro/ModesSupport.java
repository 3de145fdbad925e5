package com.caltaro;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.sun.net.httpserver.HttpServer;
import gameserver.GameServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the tests of the game modes, menus and online jobs share beside GameHarness. */
final class ModesSupport
{
	private ModesSupport()
	{
	}

	/**
	 * The game server stand-in on a free local port, reached through the JVM's proxy settings;
	 * every request is kept (its SOAPAction, a space, its body) before the stand-in answers it.
	 */
	static final class StandInServer implements AutoCloseable
	{
		final LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<>();
		/** When set, the level of the week is answered with this text instead of the stand-in's level. */
		volatile String weeklyLevel;
		private final HttpServer server;
		/**
		 * The proxy settings and the live threads are taken before the server starts. This lets
		 * close restore the settings and wait only for threads started since.
		 */
		private final String proxyHost = System.getProperty("http.proxyHost");
		private final String proxyPort = System.getProperty("http.proxyPort");
		private final Set<Thread> threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());

		StandInServer(int newestVersion, String sequel) throws IOException
		{
			GameServer standIn = new GameServer(newestVersion, sequel);
			// Port 0 lets the system pick a free loopback port.
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", ex -> {
				byte[] body = ex.getRequestBody().readAllBytes();
				calls.add(ex.getRequestHeaders().getFirst("SOAPAction") + " " + new String(body, StandardCharsets.UTF_8));
				// While weeklyLevel is set, only GetLevelOfTheWeek is answered here; every other
				// request, and this one when it is null, goes to GameServer.
				if (weeklyLevel != null && ex.getRequestHeaders().getFirst("SOAPAction").contains("GetLevelOfTheWeek"))
				{
					byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
							+ "<GetLevelOfTheWeekResponse xmlns=\"http://games.example/\"><GetLevelOfTheWeekResult>" + weeklyLevel
							+ "</GetLevelOfTheWeekResult></GetLevelOfTheWeekResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
					ex.sendResponseHeaders(200, reply.length);
					ex.getResponseBody().write(reply);
					ex.close();
					return;
				}
				// The body was already read for the log, so GameServer gets a new stream with the
				// same bytes; null leaves the response stream as it was.
				ex.setStreams(new ByteArrayInputStream(body), null);
				standIn.handle(ex);
			});
			server.start();
			// Connections that follow the JVM proxy properties now reach this server, whatever
			// host they name.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
		}

		/** The properties of the next SubmitScore request within the given seconds, or null. */
		Map<String, String> nextScore(int seconds) throws InterruptedException
		{
			long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
			// Each poll waits only for what is left of the deadline, and a null poll means time
			// ran out. Calls other than SubmitScore are taken off the queue and dropped.
			for (String c; (c = calls.poll(end - System.nanoTime(), TimeUnit.NANOSECONDS)) != null;)
			{
				if (!c.startsWith("\"http://games.example/SubmitScore\""))
					continue;
				Map<String, String> p = new HashMap<>();
				// Only leaf elements match, since their text may hold no '<'; a repeated name
				// keeps its last value.
				Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(c);
				while (m.find())
					p.put(m.group(1), m.group(2));
				return p;
			}
			return null;
		}

		/** Stops answering: the proxy now points at a closed port. */
		void stop()
		{
			server.stop(0);
		}

		/**
		 * Stops the stand-in and gives the proxy settings back once the game's service threads
		 * have ended (at once on the closed port), so that no late one looks for the real host.
		 */
		@Override
		public void close() throws InterruptedException
		{
			server.stop(0);
			// New threads named "Thread-..." are waited for, each up to 5 s, before the proxy
			// settings go back.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (!threadsBefore.contains(t) && t.getName().startsWith("Thread-"))
					t.join(5000);
			restore("http.proxyHost", proxyHost);
			restore("http.proxyPort", proxyPort);
		}

		private static void restore(String key, String value)
		{
			if (value == null)
				System.clearProperty(key);
			else
				System.setProperty(key, value);
		}
	}

	/**
	 * Starts the game again in the harness as a new process would: a new application whose
	 * preferences are read back from the files on disk, and a new Game made by the same LWP.
	 */
	static void restart(GameHarness h, String preferencesDirectory)
	{
		// The new HeadlessApplication replaces the Gdx statics. The harness's graphics, input and
		// GL are kept and put back, so only Gdx.app and its preferences are new.
		Graphics graphics = Gdx.graphics;
		Input input = Gdx.input;
		GL20 gl = Gdx.gl;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// -1 keeps the headless loop from rendering, so frames stay under the harness's control.
		config.updatesPerSecond = -1;
		config.preferencesDirectory = preferencesDirectory;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.gl = Gdx.gl20 = gl;
		h.lwp.create();
	}

	/** Centres the paddle (the ball waits on it) and taps the play area to launch the ball. */
	static void launch(GameHarness h)
	{
		h.touched = true;
		h.pointAt(0, -300);
		h.frames(1);
		h.tap(0, -200);
	}

	/** Launches the ball and keeps the paddle under it until the score reaches min. */
	static void playUntilScore(GameHarness h, int min)
	{
		Game g = h.game();
		launch(h);
		// 60 * 30 frames, 30 s at 60 frames a second, is the limit before the assertion fails.
		for (int i = 0; i < 60 * 30 && g.oyun.PuaniOku() < min; i++)
		{
			h.pointAt(g.top.x + g.top.yaricap, -300);
			h.frames(1);
		}
		h.touched = false;
		assertTrue("score " + g.oyun.PuaniOku() + " below " + min, g.oyun.PuaniOku() >= min);
	}

	/** Launches each ball and takes the paddle away from it until the game is lost. */
	static void loseEveryBall(GameHarness h)
	{
		Game g = h.game();
		for (int i = 0; i < 60 * 30 && !g.oyun.gameLost; i++)
		{
			// A launch is only tried while the ball is at rest, input is on and no reset is
			// running.
			if (!g.topHareketli && g.enableInput && !g.oyun.topResetleniyor)
				launch(h);
			h.touched = true;
			// The paddle goes 10 px inside the wall on the far side from the ball, so it misses.
			h.pointAt(g.top.x < 0 ? g.cRight - 10 : g.cLeft + 10, -300);
			h.frames(1);
		}
		h.touched = false;
		assertTrue("the game was not lost", g.oyun.gameLost);
	}
}
