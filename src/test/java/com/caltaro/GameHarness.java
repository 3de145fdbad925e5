package com.caltaro;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs LWP in libGDX's HeadlessApplication with a mocked GL, a 480x800 screen at 60 frames a
 * second and a pointer that the test moves; the test drives render() frame by frame.
 */
public class GameHarness
{
	public final LWP lwp;
	public int pointerX, pointerY;
	public boolean touched;
	public final java.util.Set<Integer> keys = new java.util.HashSet<>();

	public GameHarness(boolean wallpaper, String preferencesDirectory)
	{
		this(new LWP(wallpaper), preferencesDirectory);
	}

	/** Runs an LWP made by the test, e.g. with a platform launcher's handlers. */
	public GameHarness(LWP lwp, String preferencesDirectory)
	{
		// Headless preferences live under user.home, so each test starts with no saved progress.
		deleteAll(new java.io.File(System.getProperty("user.home"), preferencesDirectory));
		// The game's services look for their hosts at start-up: unless a test points them at a
		// server, they go to a closed port on this machine.
		if (System.getProperty("http.proxyHost") == null)
		{
			// The port of a socket opened and closed at once has nothing listening. A proxy a test
			// has already set is kept.
			try (java.net.ServerSocket s = new java.net.ServerSocket(0))
			{
				System.setProperty("http.proxyHost", "127.0.0.1");
				System.setProperty("http.proxyPort", Integer.toString(s.getLocalPort()));
			}
			catch (java.io.IOException e)
			{
				throw new RuntimeException(e);
			}
		}
		this.lwp = lwp;
		CountDownLatch created = new CountDownLatch(1);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from calling render, so only frames() advances
		// the game.
		config.updatesPerSecond = -1;
		config.preferencesDirectory = preferencesDirectory;
		new HeadlessApplication(new ApplicationAdapter()
		{
			@Override
			public void create()
			{
				// glGetShaderiv and glGetProgramiv report success, and other calls get plain
				// defaults from gl.
				Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(GameHarness::gl));
				Gdx.graphics = mock(Graphics.class, withSettings().stubOnly().defaultAnswer(inv -> {
					switch (inv.getMethod().getName())
					{
					case "getWidth": case "getBackBufferWidth": return 480;
					case "getHeight": case "getBackBufferHeight": return 800;
					// A fixed step of 1/60 s makes 60 frames one second of game time.
					case "getDeltaTime": return 1f / 60f;
					case "getFramesPerSecond": return 60;
					default: return GameHarness.gl(inv);
					}
				}));
				Gdx.input = mock(Input.class, withSettings().stubOnly().defaultAnswer(inv -> {
					switch (inv.getMethod().getName())
					{
					case "getX": return pointerX;
					case "getY": return pointerY;
					case "isTouched": return touched;
					case "isKeyPressed": return keys.contains(inv.getArgument(0));
					// Other boolean queries answer false, so no other key or button seems pressed.
					default: return inv.getMethod().getReturnType() == boolean.class ? false : GameHarness.gl(inv);
					}
				}));
				lwp.create();
				// a fixed seed: gifts and brick rows come the same way in every run
				lwp.bricknoidGame.rastgele = new java.util.Random(1);
				created.countDown();
			}
		}, config);
		try
		{
			created.await(30, TimeUnit.SECONDS);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static Object gl(org.mockito.invocation.InvocationOnMock inv)
	{
		String name = inv.getMethod().getName();
		// Writing 1 as the status lets shader compiling and linking pass.
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
			((IntBuffer) inv.getArgument(2)).put(0, 1);
		Class<?> type = inv.getMethod().getReturnType();
		// Handles come back as 1, never 0.
		if (type == int.class) return 1;
		if (type == long.class) return 1L;
		if (type == float.class) return 0f;
		if (type == boolean.class) return true;
		if (type == String.class) return "";
		return null;
	}

	private static void deleteAll(java.io.File f)
	{
		java.io.File[] children = f.listFiles();
		if (children != null)
			for (java.io.File c : children)
				deleteAll(c);
		// Children go first, since File.delete fails on a directory that is not empty.
		f.delete();
	}

	public Game game()
	{
		return lwp.bricknoidGame;
	}

	public void frames(int n)
	{
		for (int i = 0; i < n; i++)
			lwp.render();
	}

	/** Moves the pointer to a point of the 480x800 world (origin at the screen's centre). */
	public void pointAt(float worldX, float worldY)
	{
		// The y axis is flipped: world (0, 100) is pointer (240, 300).
		pointerX = (int) (worldX + 240);
		pointerY = (int) (400 - worldY);
	}

	/** A touch and release at a world point, as a player's tap. */
	public void tap(float worldX, float worldY)
	{
		pointAt(worldX, worldY);
		// Down and up come in the same frame, with no render between them.
		game().touchDown(pointerX, pointerY, 0, 0);
		game().touchUp(pointerX, pointerY, 0, 0);
	}

	/** Renders until the game reaches the main menu after the splash. */
	public void toMainMenu()
	{
		for (int i = 0; i < 2000 && game().gameState != Enums.GameState.MENU; i++)
			lwp.render();
	}

	/** The first button of the active menu with this type (MenuEkrani.TouchUp's switch). */
	public MenuButonu button(int type)
	{
		for (MenuButonu b : game().aktifMenu.butonlar)
			if (b.butonTipi == type)
				return b;
		throw new AssertionError("no button of type " + type + " on the active menu");
	}

	/** Taps a point that the button's own hit test accepts, then renders a frame. */
	public void tap(MenuButonu b)
	{
		// Steps 3 px from 5 px left of and below the button, up to 480x260, and taps the first
		// point accepted.
		for (int dy = -5; dy < 260; dy += 3)
			for (int dx = -5; dx < 480; dx += 3)
				if (b.TiklamaAlaniIcindeMi(b.x + dx, b.y + dy))
				{
					tap(b.x + dx, b.y + dy);
					frames(1);
					return;
				}
		throw new AssertionError("button of type " + b.butonTipi + " has no hit area");
	}

	/** The level grid's button for this level. */
	public MenuButonu gridButton(int level)
	{
		for (MenuButonu b : game().aktifMenu.butonlar)
			if (b.butonTipi == 19 && b.butonNo == level)
				return b;
		throw new AssertionError("no grid button for level " + level);
	}

	public void tapButton(int type)
	{
		tap(button(type));
	}

	/** Taps a Buton of the game screen (pause, popup buttons) in its middle. */
	public void tap(Buton b)
	{
		// The middle lies inside the strict bounds of TiklamaKontrolu.
		tap(b.x + b.srcWidth / 2, b.y + b.srcHeight / 2);
	}
}
