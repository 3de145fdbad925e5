/*
 * Draws a battery level bar and an HH:mm clock at fixed offsets from the screen's top-left corner.
 * Update reads the battery percentage and time. The constructor calls it once, and UpdateAndDraw
 * calls it again only when the 15-second timer fires, so between ticks each frame redraws the
 * cached values.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BatteryAndClock 
{	
	int percentage = 20;
	int batteryFillWidth = 32;
	int batteryFillX = -1000;
	
	String hour = "00:00";
	SimpleDateFormat sdfDate = null;
	
	Game g = null;
	
	Vector2 batteryPosition = null;
	Vector2 clockPosition = null;
	Color clockColor ;
	
	Zamanlayici tim;
	
	public BatteryAndClock(Game g) 
	{
		this.g = g;
		batteryPosition = new Vector2(g.cLeft+327,g.cTop+51);
		clockPosition = new Vector2(g.cLeft+297,g.cTop+105);
		sdfDate = new SimpleDateFormat("HH:mm");
		clockColor = new Color(0.4f,0.8f,0.4f,0.8f);
		tim = new Zamanlayici();
		tim.Start(15, false);// 15 Seconds Timer
		Update();
	}
		
	public void Update()
	{
		percentage = g.myRequestHandler.GetBatteryPercentage();
		// Maps 0..100 percent onto 0..32 pixels, e.g. 50 gives 16; the fill's right edge stays at
		// x+39, so 50 starts it at x+23.
		batteryFillWidth = (int) (0.32f * percentage);
		batteryFillX = (int) (batteryPosition.x + 39 - batteryFillWidth);
		hour = sdfDate.format(new Date());
	}
	
	public void UpdateAndDraw()
	{
		if( tim.Tick(g.deltaTime) ){ Update(); }	
		
		// A 2-pixel-wide strip of the texture is stretched to the fill width first, then the 42x20
		// battery outline is drawn over it.
		g.batch.draw(g.txtButonPaketi,batteryFillX,batteryPosition.y,batteryFillWidth,20,160,772,2,20,false,false);
		g.batch.draw(g.txtButonPaketi,batteryPosition.x,batteryPosition.y,114,772,42,20);
		
		g.fontHieroSevenSegment.setColor(clockColor);
		g.fontHieroSevenSegment.draw(g.batch ,hour , clockPosition.x, clockPosition.y, 100, Align.center, false); 
		// Reset to white because the font is shared with other text.
		g.fontHieroSevenSegment.setColor(Color.WHITE);
		
		
	}

}
