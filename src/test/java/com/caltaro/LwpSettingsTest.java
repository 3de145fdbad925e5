/*
 * Stores wallpaper preferences through the headless libGDX harness and opens the settings activity
 * under Robolectric. It checks that each label and control shows the stored value. It then drags
 * the spawn-period slider and clicks the glow radio button, reading the XML file on disk to see
 * when each change is written.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LwpSettingsTest
{
	/**
	 * Preferences live under this directory in the user's home, which is where the file path below
	 * points.
	 */
	static final String DIR = "prefs-lwpsettings", NAME = "Bricknoid2LiveWallpaperPreferences";

	@Test
	public void showsTheStoredValuesAndSavesWhatIsChanged() throws Exception
	{
		File file = new File(System.getProperty("user.home"), DIR + "/" + NAME);
		// A fresh file means settingsUpdated starts absent, which the null check during the drag
		// relies on.
		file.delete();
		// Built before Gdx.app is read on the next line.
		new GameHarness(true, DIR);
		Preferences stored = Gdx.app.getPreferences(NAME);
		stored.putInteger("ballTrailLength", 1);
		stored.putInteger("particleEffects", 0);
		stored.putBoolean("glowFX", true);
		stored.putInteger("backgroundv2", 0);
		stored.putInteger("lwpshade", 30);
		stored.putFloat("LwpBrickSpawnPeriod", 27 * .02f + .2f); // what the slider saves at step 27
		stored.flush();

		LwpSettings activity = Robolectric.buildActivity(LwpSettings.class).setup().get();
		assertEquals("Ball's Tail: Short", text(activity, R.id.txtTail));
		assertEquals(1, ((SeekBar) activity.findViewById(R.id.sbTail)).getProgress());
		assertEquals("Particles: Off", text(activity, R.id.txtParticles));
		assertEquals(0, ((SeekBar) activity.findViewById(R.id.sbParticles)).getProgress());
		assertEquals("Frame Glow: On", text(activity, R.id.txtGlow));
		assertTrue(((RadioButton) activity.findViewById(R.id.rbGlowOn)).isChecked());
		assertEquals("Background: Off", text(activity, R.id.txtBackground));
		assertTrue(((RadioButton) activity.findViewById(R.id.rbBackgroundOff)).isChecked());
		assertEquals("Brightness: 30", text(activity, R.id.txtBrightness));
		assertEquals(30, ((SeekBar) activity.findViewById(R.id.sbBrightness)).getProgress());
		// 27 × 0.02 + 0.2 = 0.74, shown with two decimals; the bar maps the stored period back to
		// step 27.
		assertEquals("Bricks fall every 0.74 second(s)", text(activity, R.id.txtSpawnRate));
		SeekBar spawn = activity.findViewById(R.id.sbSpawnRate);
		assertEquals(27, spawn.getProgress());

		// Drag the spawn period slider to step 65: the label follows, the value is saved on release.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(spawn).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(spawn);
		spawn.setProgress(65);
		// The label follows the drag at once (65 × 0.02 + 0.2 = 1.50), but nothing reaches the
		// file while the thumb is held.
		assertEquals("Bricks fall every 1.50 second(s)", text(activity, R.id.txtSpawnRate));
		assertNull(saved(file).getProperty("settingsUpdated"));
		listener.onStopTrackingTouch(spawn);
		// Only on release are the period and settingsUpdated written; the tolerance covers the
		// float's trip through text.
		assertEquals(1.5f, Float.parseFloat(saved(file).getProperty("LwpBrickSpawnPeriod")), 1e-5f);
		assertEquals("true", saved(file).getProperty("settingsUpdated"));

		// Pick Frame Glow: Off.
		((RadioButton) activity.findViewById(R.id.rbGlowOff)).performClick();
		// A radio click is saved straight away, with no release step.
		assertEquals("Frame Glow: Off", text(activity, R.id.txtGlow));
		assertEquals("false", saved(file).getProperty("glowFX"));
	}

	private static String text(LwpSettings activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the file as it is on disk, in XML properties form, so each assertion sees only flushed
	 * values.
	 */
	private static Properties saved(File file) throws Exception
	{
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			properties.loadFromXML(in);
		}
		return properties;
	}
}
