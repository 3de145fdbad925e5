/*
 * Provides the settings screen for the live wallpaper, backed by a named libGDX Preferences store.
 * On creation, four sliders and two radio groups are set from the stored values, with matching
 * labels, before their listeners are attached. Slider moves only refresh the label until the touch
 * is released, and then the value is written. Radio changes are written at once. Every write ends
 * in ApplyChanges, which adds a settingsUpdated flag and flushes.
 */
package com.caltaro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class LwpSettings extends Activity implements SeekBar.OnSeekBarChangeListener,RadioGroup.OnCheckedChangeListener
{
	Preferences ayarlar = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lwpsettings);		
		// Gdx.app is a static field set by a running libGDX application; if none exists in this
		// process it is null and this call fails.
		ayarlar = Gdx.app.getPreferences("Bricknoid2LiveWallpaperPreferences");				
		InitializeControls();
	}
	/**
	 * Each block reads one preference with its default, fills the label, sets the control and only
	 * then attaches the listener, so restoring state does not fire any callbacks.
	 */
	private void InitializeControls()
	{
		//trail slider
		{
			SeekBar sbTail = (SeekBar) findViewById(R.id.sbTail);
			TextView txtTail = (TextView) findViewById(R.id.txtTail);
			// The default is 2 when unset; labels exist only for 0 to 2, so any other stored value
			// leaves the layout's own label text.
			int trail = ayarlar.getInteger("ballTrailLength",2);		
			
			if(trail == 0)
				txtTail.setText("Ball's Tail: Off");
			else if(trail == 1)
				txtTail.setText("Ball's Tail: Short");
			else if(trail == 2)
				txtTail.setText("Ball's Tail: Long");
			
			// Set before the listener is attached, so this initial progress does not reach
			// HandleSeekBarChange.
			sbTail.setProgress(trail);
			sbTail.setOnSeekBarChangeListener(this);
		}
		//particle slidder
		{
			SeekBar sbParticles = (SeekBar) findViewById(R.id.sbParticles);
			TextView txtParticles = (TextView) findViewById(R.id.txtParticles);
			int particles = ayarlar.getInteger("particleEffects",2);
			
			if(particles == 0)
				txtParticles.setText("Particles: Off");
			else if(particles == 1)
				txtParticles.setText("Particles: Low");
			else if(particles == 2)
				txtParticles.setText("Particles: High");
			
			sbParticles.setProgress(particles);
			sbParticles.setOnSeekBarChangeListener(this);
		}
		//glow ayarları
		{
			RadioGroup rgGlow = (RadioGroup) findViewById(R.id.rgGlow);
			TextView txtGlow = (TextView) findViewById(R.id.txtGlow);
			// The default is true, so Frame Glow shows On until the user first turns it off.
			boolean glow = ayarlar.getBoolean("glowFX",true);
			if(glow)
			{
				txtGlow.setText("Frame Glow: On");
				((RadioButton)findViewById(R.id.rbGlowOn)).setChecked(true);
			}
			else
			{
				txtGlow.setText("Frame Glow: Off");
				((RadioButton)findViewById(R.id.rbGlowOff)).setChecked(true);
			}
			// Attached after setChecked; otherwise restoring the saved state would call
			// onCheckedChanged and rewrite the preferences.
			rgGlow.setOnCheckedChangeListener(this);
		}
		//Background radio group
		{
			RadioGroup rgBack = (RadioGroup) findViewById(R.id.rgBackground);
			TextView txtBack = (TextView) findViewById(R.id.txtBackground);
			int back = ayarlar.getInteger("backgroundv2",1);
			// Only 0 counts as Off; any other stored value checks the On button, and the default
			// is 1.
			if(back == 0)
			{
				txtBack.setText("Background: Off");
				((RadioButton)findViewById(R.id.rbBackgroundOff)).setChecked(true);
			}
			else
			{
				txtBack.setText("Background: On");
				((RadioButton)findViewById(R.id.rbBackgroundOn)).setChecked(true);
			}
			rgBack.setOnCheckedChangeListener(this);
		}
		//Brightness Bar
		{
			SeekBar sbBrightness = (SeekBar) findViewById(R.id.sbBrightness);
			TextView txtBrightness = (TextView) findViewById(R.id.txtBrightness);		
			// The default is 100, and the label shows the raw slider value with no unit
			// conversion.
			int brightness = ayarlar.getInteger("lwpshade", 100);
			txtBrightness.setText("Brightness: " + Integer.toString(brightness));			
			sbBrightness.setProgress(brightness);
			sbBrightness.setOnSeekBarChangeListener(this);
		}
		//Block drop inteval
		{
			SeekBar sbSpawnRate = (SeekBar) findViewById(R.id.sbSpawnRate);
			TextView txtSpawnRate = (TextView) findViewById(R.id.txtSpawnRate);
			// The default period is 1 second when unset, which maps to slider position 40 below.
			float spawn = ayarlar.getFloat("LwpBrickSpawnPeriod", 1f);
			txtSpawnRate.setText("Bricks fall every " + String.format("%.2f", spawn) + " second(s)");
			// The slider works in 0.02 second steps starting at 0.2 s; for example 1.0 s gives
			// progress 40.
			// Rounded, not truncated: in float arithmetic some steps (0.22 s, 0.74 s, ...) come out just under.
			sbSpawnRate.setProgress(Math.round((spawn - .2f)/.02f));
			sbSpawnRate.setOnSeekBarChangeListener(this);
		}
	}
	private void ChangeTailSettings()
	{
		// Cycles 0 to 1, 1 to 2 and 2 back to 0; the value is put but not flushed, so it is
		// written to storage only by a later flush.
		int level = ayarlar.getInteger("ballTrailLength",2);
		level++;
		if(level > 2)
			level = 0;
		ayarlar.putInteger("ballTrailLength",level);		
	}
	private void ChangeParticleSettings()
	{
		int level = ayarlar.getInteger("particleEffects",2);
		level++;
		if(level > 2)
			level = 0;
		ayarlar.putInteger("particleEffects",level);		
	}
	private void ChangeGlowSettings()
	{
		// Inverts the stored flag, treating a missing key as true and writing false.
		boolean glow = ayarlar.getBoolean("glowFX",true);
		if(glow)
			glow = false;
		else
			glow = true;
		ayarlar.putBoolean("glowFX",glow);
	}
	private void ChangeBackgroundSettings()
	{
		//konumu 0 veya 1 yapmak için
		int background = ayarlar.getInteger("backgroundv2",1);
		// Maps 1 to 0 and 0 to 1; any other stored value, such as 3, would become -2.
		background = 1 - background;
		ayarlar.putInteger("backgroundv2",background);
	}
	private void ApplyChanges()
	{			
		// The flag is put before the flush, so the same flush writes it together with every
		// pending put.
		ayarlar.putBoolean("settingsUpdated", true);
		ayarlar.flush();
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Any progress change, including ones made in code after the listener is attached, only
		// refreshes the label here.
		HandleSeekBarChange(seekBar,false);		
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
		HandleSeekBarChange(seekBar,false);		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
		// Saving happens only on release, so a drag writes the preferences once instead of at
		// every step.
		HandleSeekBarChange(seekBar,true);		
	}
	private void HandleSeekBarChange(SeekBar seekBar,boolean saveSettings)
	{
		// Dispatches on the view id; any seek bar not listed falls to the empty default branch.
		switch (seekBar.getId()) 
		{
			case R.id.sbTail:
			{
				int trail = seekBar.getProgress();
				
				TextView txtTail = (TextView) findViewById(R.id.txtTail);
				if(trail == 0)
					txtTail.setText("Ball's Tail: Off");
				else if(trail == 1)
					txtTail.setText("Ball's Tail: Short");
				else if(trail == 2)
					txtTail.setText("Ball's Tail: Long");
				if(saveSettings)
				{
					//save sb setting
					ayarlar.putInteger("ballTrailLength", seekBar.getProgress());	
					ApplyChanges();
				}
			}
			break;
			case R.id.sbParticles:
			{
				int particles = seekBar.getProgress();
				
				TextView txtParticles = (TextView) findViewById(R.id.txtParticles);
				if(particles == 0)
					txtParticles.setText("Particles: Off");
				else if(particles == 1)
					txtParticles.setText("Particles: Low");
				else if(particles == 2)
					txtParticles.setText("Particles: High");
				if(saveSettings)
				{
					//save sb setting					
					ayarlar.putInteger("particleEffects", seekBar.getProgress());
					ApplyChanges();
				}
			}
			break;
			case R.id.sbSpawnRate:
			{				
				// Inverse of the mapping in InitializeControls: progress 40 gives 40*0.02+0.2 =
				// 1.0 s, and progress 0 gives the 0.2 s minimum.
				float spawn = (seekBar.getProgress() * .02f) + .2f;
				TextView txtSpawnRate = (TextView) findViewById(R.id.txtSpawnRate);
				// String.format without a locale uses the default locale, so the decimal separator
				// may be a comma.
				txtSpawnRate.setText("Bricks fall every " + String.format("%.2f", spawn) + " second(s)");
				if(saveSettings)
				{
					//save sb setting
					ayarlar.putFloat("LwpBrickSpawnPeriod", spawn);
					ApplyChanges();
				}
			}
			break;
			case R.id.sbBrightness:
			{
				TextView txtBrightness = (TextView) findViewById(R.id.txtBrightness);
				// Brightness is shown and stored as the raw slider progress.
				txtBrightness.setText("Brightness: " + Integer.toString(seekBar.getProgress()));
				if(saveSettings)
				{
					//save sb setting
					ayarlar.putInteger("lwpshade", seekBar.getProgress());
					ApplyChanges();
				}
			}
			break;
			default:
			{
			}
			break;			
		}				
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{		
		// Reads the group's current checked id rather than the checkedId argument; when the group
		// is cleared both are -1, which falls to default.
		int rbId = group.getCheckedRadioButtonId();
		switch (rbId) 
		{
			case R.id.rbGlowOn:
			{
				ayarlar.putBoolean("glowFX",true);
				((TextView) findViewById(R.id.txtGlow)).setText("Frame Glow: On");
			}
			break;
			case R.id.rbGlowOff:
			{
				ayarlar.putBoolean("glowFX",false);
				((TextView) findViewById(R.id.txtGlow)).setText("Frame Glow: Off");
			}
			break;
			case R.id.rbBackgroundOn:
			{
				ayarlar.putInteger("backgroundv2",1);
				((TextView) findViewById(R.id.txtBackground)).setText("Background: On");
			}
			break;
			case R.id.rbBackgroundOff:
			{
				ayarlar.putInteger("backgroundv2",0);
				((TextView) findViewById(R.id.txtBackground)).setText("Background: Off");
			}
			break;
			default:
			break;
		}
		// Runs for every branch, including default, so even an unmatched id sets settingsUpdated
		// and flushes.
		ApplyChanges();
	}
}
