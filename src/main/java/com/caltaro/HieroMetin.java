/*
 * Draws one string with a shared BitmapFont at a fixed spot, either plain or wrapped and aligned
 * within wrapWidth. Ciz advances two optional effects by g.deltaTime before drawing: a typewriter
 * reveal started by StartTypeWriterEffect and an alpha pulse started by AddFadeEffect.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class HieroMetin
{
	private String metin;
	private float x;
	private float y;
	private Color color;
	private int wrapWidth = 0;
	private float scale = 1;

	private boolean hasFadeEffect = false;
	private float alphaMax = 1f;
	private float alphaMin = 1f;
	private float fadeSpeed = 60f;
	private boolean alphaRising = true;
	private float alphaWait = 0f;
	private float alphaWaitRemaining = 0;
	
	private int typeWriterIndex = 1;
	private boolean hasTypeWriterEffect = false;
	private int textLength = 0;
	private float typeWriterSpeed = 1;
	private float typeWriterTimeUntilNextCharacter = 1;
	private boolean playTypingEffect = false;
	
	private BitmapFont hiero;
	private int alignment;
	
	Game g;
	
	//-----------------------------------------------------------
	
	public HieroMetin(String metin, float x, float y, BitmapFont hiero, Game g)
	{
		this.metin = metin;
		this.x = x;
		this.y = y;
		this.hiero = hiero;
		color = new Color(1,1,1,1);
		this.g = g;
	}
	public HieroMetin(String metin,float x, float y, BitmapFont hiero, Game g,
					  int wrapWidth, int alignment)
	{
		this.metin = metin;
		this.x = x;
		this.y = y;
		this.hiero = hiero;
		color = new Color(1,1,1,1);
		this.g = g;
		this.wrapWidth = wrapWidth;
		this.alignment = alignment;
	}
	
	public void Ciz()
	{
		// The font is shared, so its scale is saved here and restored after drawing.
		float onceki = hiero.getScaleX();
		hiero.getData().setScale(scale);
		FadeEffectStep(g.deltaTime);
		TypeWriterEffectStep(g.deltaTime);
		hiero.setColor(color);
		// A wrapWidth of 0, as the short constructor leaves it, selects the unwrapped draw.
		if(wrapWidth == 0)
		{
			if(!hasTypeWriterEffect)
				hiero.draw(g.batch, metin, x, y);
			else
				hiero.draw(g.batch, metin.subSequence(0, typeWriterIndex), x, y);
		}
		else
		{
			if(!hasTypeWriterEffect)
				hiero.draw(g.batch,metin,x,y,wrapWidth,alignment, true);
			else
				hiero.draw(g.batch,metin.subSequence(0, typeWriterIndex),x,y,wrapWidth,alignment, true);
		}
		hiero.getData().setScale(onceki);
	}
	
	public void SetColor(Color renk)
	{
		// Stores the given Color object itself, so the fade step later writes its alpha.
		color = renk;
	}
	
	public void StartTypeWriterEffect(float typeWriterSpeed, boolean soundOn)
	{
		// Reveal starts at zero characters; textLength is fixed here from the current text.
		typeWriterIndex = 0;
		hasTypeWriterEffect = true;
		textLength = metin.length();
		this.typeWriterSpeed = typeWriterSpeed;
		typeWriterTimeUntilNextCharacter = typeWriterSpeed;
		playTypingEffect = soundOn;
	}
	
	private void TypeWriterEffectStep(float deltaTime)
	{
		if(hasTypeWriterEffect)
		{
			typeWriterTimeUntilNextCharacter -= deltaTime;
			if(typeWriterTimeUntilNextCharacter <= 0)
			{
				if(playTypingEffect)
					g.sndTypeWriter.play();
				
				typeWriterTimeUntilNextCharacter = typeWriterSpeed;
				// After the last character one more interval passes before the effect turns off
				// and the full text is drawn; e.g. 21 characters at 0.1 s are all shown after
				// about 2.1 s.
				if(typeWriterIndex < textLength)
					typeWriterIndex++;
				else
					hasTypeWriterEffect = false;
			}
		}
	}
	
	public void AddFadeEffect(float min, float max, float fadeSpeed, float alphaWait)
	{
		alphaMin = min;
	    alphaMax = max; 
	    this.fadeSpeed = fadeSpeed;
	    this.alphaWait = alphaWait;
	    hasFadeEffect = true; //efekti başlat
	}
	
	private void FadeEffectStep(float deltaTime)
	{
		if(hasFadeEffect)
		{
			// alphaWait counts in 60 fps frames, so a wait of 30 lasts about half a second, while
			// fadeSpeed is alpha per second.
			if(alphaWaitRemaining > 0)
				alphaWaitRemaining -= 60f*deltaTime;
			else if(alphaRising) // Artıyor
			{
				// Alpha clamps exactly to alphaMax or alphaMin at each end, then the direction
				// flips and the wait restarts.
				if(color.a+ fadeSpeed*deltaTime < alphaMax)
					color.a += fadeSpeed*deltaTime;
				else // Üst sınıra ulaştı
				{
					color.a = alphaMax;
					alphaRising = false;
					alphaWaitRemaining = alphaWait;
				}
			}
			else	//Azalıyor
			{
				if(color.a - fadeSpeed*deltaTime > alphaMin)
					color.a -= fadeSpeed*deltaTime;
				else // alt sınıra ulaştı
				{
					color.a = alphaMin;
					alphaRising = true;
					alphaWaitRemaining = alphaWait;
				}
			}
		}
	}
	
}
