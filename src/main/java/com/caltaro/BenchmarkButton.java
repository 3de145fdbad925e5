/*
 * A settings tile that cycles through the options of one graphics setting, saves each choice and
 * draws a small live preview of it. InitializeButton must run first: it fixes the option list for
 * the tile's type and selects the option matching the current stored setting. On each tap, Click
 * advances the selection, saves it and shows a toast. Draw picks the preview and the label colour
 * from the stored setting values in g.ayarlar, not from secenekIndex.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class BenchmarkButton 
{
	Game g;
	
	/**
	 * Bottom-left corner of the 119x119 tile; the preview, the label and the hit area are all
	 * placed relative to it.
	 */
	float x, y; 
		
	/**
	 * tip selects which setting this tile controls; secenekIndex points into secenekler.
	 */
	int tip, secenekIndex;
	
	String text = "";
	Color textColor;
	
	/**
	 * Options in cycling order, for example OFF, LOW, HIGH, so taps go OFF→LOW→HIGH→OFF.
	 */
	int[] secenekler;
	Color koyuTuruncu = new Color(1.000f, 0.600f, 0.000f, 1.000f);
	/**
	 * Per-tile animation state: time until the next brick-break preview, the current glow alpha,
	 * and the background preview's rotation in degrees.
	 */
	float tuglaAnimasyonTimeLeft = 0.5f, glowFxAnimationAlpha = 0.6f, backgroundButtonRotation = 0;
	
	public BenchmarkButton(Game g, float x, float y)
	{
		this.g = g;
		this.x = x;
		this.y = y;
	}
	
	public BenchmarkButton(Game g, float x, float y, String text)
	{
		this.g = g;
		this.x = x;
		this.y = y;
		this.text = text;
	}
	
	/**
	 * Advances before reading, so the branches act on the newly selected option. The OFF/LOW/HIGH
	 * to 0/1/2 mapping matches the values that InitializeButton reads back.
	 */
	public void Click()
	{
		// Removes any toast still showing, so rapid taps display only the latest message.
		g.toastManager.Clear();
		NextState();
		
		if (tip == g.s.BUTON_GRAPHICS_BALLTAIL)
		{
			if(secenekler[secenekIndex] == g.s.BUTON_STATE_OFF) { g.ayarlar.KuyrukSeviyesiniKaydet(0); g.toastManager.ShowDefaultToast("No tail", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_HIGH) { g.ayarlar.KuyrukSeviyesiniKaydet(2); g.toastManager.ShowDefaultToast("Long tail", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_LOW) { g.ayarlar.KuyrukSeviyesiniKaydet(1); g.toastManager.ShowDefaultToast("Short tail", 2f); }
		}
		else if (tip == g.s.BUTON_GRAPHICS_PARTICLES)
		{
			if(secenekler[secenekIndex] == g.s.BUTON_STATE_OFF) { g.ayarlar.ParcacikSeviyesiniKaydet(0); g.toastManager.ShowDefaultToast("No particle effects", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_HIGH) { g.ayarlar.ParcacikSeviyesiniKaydet(2); g.toastManager.ShowDefaultToast("High particle effects", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_LOW) { g.ayarlar.ParcacikSeviyesiniKaydet(1); g.toastManager.ShowDefaultToast("Low particle effects", 2f); }			
		}
		else if (tip == g.s.BUTON_GRAPHICS_GLOWFX)
		{
			if(secenekler[secenekIndex] == g.s.BUTON_STATE_OFF) { g.ayarlar.DisableGlowEffects(); g.toastManager.ShowDefaultToast("Glow effect off", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_ON) { g.ayarlar.EnableGlowEffects(); g.cerceve.BlinkAllBars(); g.toastManager.ShowDefaultToast("Glow effect on", 2f); }
			// Only the glow setting is also written here under the "glowFX" key and flushed to
			// storage.
			g.kayitDosyasi.putBoolean("glowFX", g.ayarlar.drawGlowEffects);
			g.kayitDosyasi.flush();
		}
		else if (tip == g.s.BUTON_GRAPHICS_BACKGROUND)
		{
			if(secenekler[secenekIndex] == g.s.BUTON_STATE_OFF) { g.ayarlar.ChangeBackground(0); g.toastManager.ShowDefaultToast("Background off", 2f); }
			else if(secenekler[secenekIndex] == g.s.BUTON_STATE_ON) { g.ayarlar.ChangeBackground(1); g.toastManager.ShowDefaultToast("Background on", 2f); }
		}
	}
	
	/**
	 * Builds the option list for the type and selects the option for the stored value. An
	 * unrecognised stored value leaves secenekIndex at 0, which is OFF in every list.
	 */
	public void InitializeButton(int tip)
	{		
		this.tip = tip;
					
		if (tip == g.s.BUTON_GRAPHICS_BALLTAIL)
		{			
			secenekler = new int[] {g.s.BUTON_STATE_OFF, g.s.BUTON_STATE_LOW, g.s.BUTON_STATE_HIGH};
					
			int oncekiDeger = g.ayarlar.ballTrailLength;
			
			if(oncekiDeger == 0) { SwitchToState(g.s.BUTON_STATE_OFF); }
			else if(oncekiDeger == 1) { SwitchToState(g.s.BUTON_STATE_LOW); }
			else if(oncekiDeger == 2) { SwitchToState(g.s.BUTON_STATE_HIGH); }
		}
		else if (tip == g.s.BUTON_GRAPHICS_PARTICLES)
		{			
			secenekler = new int[] {g.s.BUTON_STATE_OFF, g.s.BUTON_STATE_LOW, g.s.BUTON_STATE_HIGH};

			int oncekiDeger = g.ayarlar.particleEffects;
			
			if(oncekiDeger == 0) { SwitchToState(g.s.BUTON_STATE_OFF); }
			else if(oncekiDeger == 1) { SwitchToState(g.s.BUTON_STATE_LOW); }
			else if(oncekiDeger == 2) { SwitchToState(g.s.BUTON_STATE_HIGH); }
		}
		else if (tip == g.s.BUTON_GRAPHICS_GLOWFX)
		{			
			secenekler = new int[] {g.s.BUTON_STATE_OFF, g.s.BUTON_STATE_ON};
					
			boolean bayrak = g.ayarlar.drawGlowEffects;
			
			if(bayrak) { SwitchToState(g.s.BUTON_STATE_ON); }
			else { SwitchToState(g.s.BUTON_STATE_OFF); }
		}
		else if (tip == g.s.BUTON_GRAPHICS_BACKGROUND)
		{			
			secenekler = new int[] {g.s.BUTON_STATE_OFF, g.s.BUTON_STATE_ON};
					
			int oncekiDeger = g.ayarlar.backgroundNo;
			
			if(oncekiDeger == 0) { SwitchToState(g.s.BUTON_STATE_OFF); }
			else if(oncekiDeger == 1) { SwitchToState(g.s.BUTON_STATE_ON); }
		}
	}
	
	/**
	 * Wraps around: with three options, index 2 becomes 0.
	 */
	public void NextState()
	{
		secenekIndex = (((secenekIndex < secenekler.length -1)) ? secenekIndex + 1 : 0);	
	}
	
	/**
	 * The label colour follows the stored level: red for off, orange for low, and green for high
	 * or on.
	 */
	public void Draw()
	{		
		if (tip == g.s.BUTON_GRAPHICS_BALLTAIL)
		{
			DrawBallTailButton();
			
			int currentTrailLength = g.ayarlar.ballTrailLength;
			
			if(currentTrailLength == 0) { textColor = Color.RED; }
			else if(currentTrailLength == 1) { textColor = koyuTuruncu; }
			else { textColor = Color.GREEN; }	
		}
		else if (tip == g.s.BUTON_GRAPHICS_PARTICLES)
		{
			DrawParticlesButton();
			
			int currentParLevel = g.ayarlar.particleEffects;
			
			if(currentParLevel == 0) { textColor = Color.RED; }
			else if(currentParLevel == 1) { textColor = koyuTuruncu; }
			else { textColor = Color.GREEN; }	
		}
		else if (tip == g.s.BUTON_GRAPHICS_GLOWFX)
		{
			DrawGlowFxButton();
			
			boolean currentBool = g.ayarlar.drawGlowEffects;
			
			if(currentBool) { textColor = Color.GREEN; }
			else { textColor = Color.RED; }	
		}
		else if (tip == g.s.BUTON_GRAPHICS_BACKGROUND)
		{
			DrawBackgroundButton();
			
			int currentBackgroundState = g.ayarlar.backgroundNo;
			
			if(currentBackgroundState == 0) { textColor = Color.RED; }
			else { textColor = Color.GREEN; }	
		}
		
		// The label is drawn only when text was set, through the two-argument constructor with
		// text.
		if (text != "")
		{
			// The font is shared, so its scale is saved here and restored after drawing, and its
			// colour is reset to white.
			float tempScale = g.fontHieroVerdana.getScaleX(); 
			g.fontHieroVerdana.getData().setScale(0.6f);
			
			if (textColor == null) { textColor = new Color(1.000f, 1.000f, 1.000f, 1.000f); }
			g.fontHieroVerdana.setColor(textColor);
			
			// Centred in a 119-wide box starting at x, the same width as the tile.
			g.fontHieroVerdana.draw(g.batch, text, x, y + 5, 119, Align.center, false);
			
			g.fontHieroVerdana.getData().setScale(tempScale); 
			g.fontHieroVerdana.setColor(Color.WHITE);
		}
	}
	
	/**
	 * The hit area is the tile inset by 10 px on each side, an 89x89 square with exclusive edges.
	 */
	public boolean IsTouched(float touchX, float touchY)
	{
		return touchX > x + 10 && touchX < x + 99 && touchY > y + 10 && touchY < y + 99;
	}
	
	/**
	 * Looks up the index of a state value. A value not in secenekler leaves the current index
	 * unchanged.
	 */
	public void SwitchToState(int state)
	{
		for (int i = 0; i < secenekler.length; i++) 
		{
			if (state == secenekler[i])
			{
				secenekIndex = i;
				break;
			}
		}
	}
	
	private void DrawBallTailButton()
	{
		//cerceve
		g.batch.draw(g.txtButonPaketi, x, y, 883, 652, 119, 119);
		
		//cizilen gorsel
		int benchBallLen = g.ayarlar.ballTrailLength; 
		
		if (benchBallLen == 0)
		{
			// Drawn rotated 30 degrees around (45,6), near the centre of the 89x13 region. Level 0
			// reuses the level-2 image and covers it with the 64x64 region that marks every off
			// state.
			g.batch.draw(g.txtButonPaketi, x + 15, y + 59, 45F, 6F, 89, 13, 1.000f, 1.000f, 30f, 229, 648, 89, 13, false, false);
			g.batch.draw(g.txtButonPaketi, x + 28, y + 32, 140, 703, 64, 64);
		}
		else if (benchBallLen == 1)
		{
			g.batch.draw(g.txtButonPaketi, x + 34, y + 60, 26F, 6F, 52, 12, 1.000f, 1.000f, 30f, 83, 757, 52, 12, false, false);
		}
		else if (benchBallLen == 2)
		{
			g.batch.draw(g.txtButonPaketi, x + 15, y + 59, 45F, 6F, 89, 13, 1.000f, 1.000f, 30f, 229, 648, 89, 13, false, false);
		}
	}
	
	private void DrawParticlesButton()
	{
		int benchParLevel = g.ayarlar.particleEffects; 
		
		g.batch.draw(g.txtButonPaketi, x, y, 883, 652, 119, 119);
		
		// Counts down by the frame time. With a nonzero level, the next burst is 1/level seconds
		// away: 1 s at level 1, 0.5 s at level 2.
		tuglaAnimasyonTimeLeft -= g.deltaTime;
		if (tuglaAnimasyonTimeLeft < 0)
		{
			if (benchParLevel != 0)
			{
				tuglaAnimasyonTimeLeft = 1.0f / (float)benchParLevel;
			}
			
			g.benchmarkManager.TuglaKirilmaAnimasyonuBaslat
			(
				x + 40, y + 55, 0,
				x - 20, y - 20, 25
			);
		}
		// Draws every pooled animation each frame, including ones started earlier.
		g.benchmarkManager.TuglaKirilmaAnimasyonlariniCiz();
		
		if (benchParLevel == 0)
		{
			g.batch.draw(g.txtButonPaketi, x + 28, y + 32, 140, 703, 64, 64);
		}
	}
	
	private void DrawGlowFxButton()
	{
		boolean bayrak = g.ayarlar.drawGlowEffects;

		// Updates the alpha before drawing, so this frame already uses the new value.
		FrameAlphaOverTime(bayrak);
		
		//cerceve
		g.batch.draw(g.txtButonPaketi, x, y, 883, 652, 119, 119);
		
		//parlayan tuglalar
		g.batch.setColor(1,1,1, glowFxAnimationAlpha);
		// The bricks are drawn with the pulsing alpha; the white reset keeps the later draws
		// opaque.
		g.batch.draw(g.txtButonPaketi, x + 13, y + 27, 229, 664, 91, 79);
		g.batch.setColor(Color.WHITE);
		
		g.batch.draw(g.txtButonPaketi, x + 53, y + 27, 1005, 664, 12, 79);
		
		//off image
		if (!bayrak)
		{
			g.batch.draw(g.txtButonPaketi, x + 28, y + 32, 140, 703, 64, 64);
		}
	}
	
	private void DrawBackgroundButton()
	{
		int aktifArkaPlan = g.ayarlar.backgroundNo;
		
		// Drawn before the frame so the frame overlaps it. The origin (47.5,47.5) is half of 95,
		// so it spins about its centre.
		g.batch.draw(g.txtButonPaketi, x + 12, y + 12, 47.5f, 47.5f, 95, 95, 1.000f, 1.000f, backgroundButtonRotation, 323, 648, 95, 95, false, false);
		
		//cerceve
		g.batch.draw(g.txtButonPaketi, x, y, 883, 652, 119, 119);
		
		//off image
		if (aktifArkaPlan == 0)
		{
			g.batch.draw(g.txtButonPaketi, x + 28, y + 32, 140, 703, 64, 64);
		}
		else
		{
			// Rotates only while the background is on, at 30 degrees per second.
			backgroundButtonRotation += g.deltaTime * 30f;
		}
	}

	/**
	 * When on, alpha falls at 0.5 per second from 0.6 and jumps back once it drops below 0.2, a
	 * cycle of about 0.8 s. When off, alpha is held at 0.4.
	 */
	public void FrameAlphaOverTime(boolean bayrak)
	{
		if (bayrak)
		{
			glowFxAnimationAlpha -= g.deltaTime / 2f;	
			if (glowFxAnimationAlpha < 0.2f)
			{
				glowFxAnimationAlpha = 0.6f;
			}
		}
		else
		{
			glowFxAnimationAlpha = 0.4f;
		}
	}
}
