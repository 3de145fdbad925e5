/*
 * Starts the desktop build: a 480x800 LWJGL3 window that runs LWP, in live-wallpaper mode when the
 * first argument is exactly "wallpaper". Its input object overrides getTextInput so that text
 * prompts open a Swing dialog.
 */
package com.caltaro;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.OnscreenKeyboardType;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Desktop start: a 480x800 window running the game, or with the argument "wallpaper" the
 * live-wallpaper mode. Text prompts open a Swing input dialog.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		boolean wallpaper = args.length > 0 && "wallpaper".equals(args[0]);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bricknoid 2");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new LWP(wallpaper), config)
		{
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window)
			{
				return new DefaultLwjgl3Input(window)
				{
					@Override
					public void getTextInput(final TextInputListener listener, final String title, final String text, String hint, OnscreenKeyboardType type)
					{
						// showInputDialog blocks until the user answers, so it runs on a new
						// thread and the render thread keeps drawing in the meantime.
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								final String answer = JOptionPane.showInputDialog(title, text);
								// The answer is handed back through postRunnable, so the listener
								// runs on the application's thread with the rest of the game and
								// not on the dialog's thread.
								Gdx.app.postRunnable(new Runnable()
								{
									@Override
									public void run()
									{
										// A null answer means the dialog was cancelled or closed.
										if (answer == null)
											listener.canceled();
										else
											listener.input(answer);
									}
								});
							}
						}).start();
					}
				};
			}
		};
	}
}
