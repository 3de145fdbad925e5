package com.caltaro;

import com.badlogic.gdx.Screen;

/**
 * The libGDX screen that Game extends: keeps the owning libGDX Game and the resolver, and caps the
 * frame rate for the wallpaper.
 */
public abstract class Base implements Screen
{
	protected com.badlogic.gdx.Game gm;
	protected Resolver resolver;
	
	private long kareSuresiNs = 0;
	private long sonKareNs = 0;
	
	public Base(com.badlogic.gdx.Game gm, Resolver resolver)
	{
		this.gm = gm;
		this.resolver = resolver;
	}
	
	/**
	 * Sets the highest frame rate limitFPS lets through: n frames per second.
	 */
	public void SetFPSLimit(int fps)
	{
		// A fps of 0 throws ArithmeticException. Until this is called the frame time is 0 and
		// limitFPS never sleeps.
		kareSuresiNs = 1000000000L / fps;
	}
	
	/**
	 * Sleeps what is left of the frame time since the previous call.
	 */
	public void limitFPS()
	{
		long kalan = kareSuresiNs - (System.nanoTime() - sonKareNs);
		if(kalan > 0)
		{
			try
			{
				// The remainder lies in 0..999999 ns, the range the two-argument sleep accepts.
				Thread.sleep(kalan / 1000000L, (int)(kalan % 1000000L));
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
		// Taken after the sleep, so the next frame's time is counted from here.
		sonKareNs = System.nanoTime();
	}
	
	@Override
	public void hide()
	{
	}
}
