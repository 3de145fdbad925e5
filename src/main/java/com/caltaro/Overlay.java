/*
 * Shows one timed pop-up panel at a time over the game, drawn from the shared g.txtOverlays
 * texture through g.batch. Goster picks a type and sets the panel's source rectangle, its position
 * relative to g.cLeft and g.cTop, the text settings and the duration, then sets aktif. Ciz is
 * meant to run once per frame: inside a single batch begin/end pair it draws the shade, the type's
 * graphics and any buttons, then it counts the remaining time down and calls Sakla when it runs
 * out. Sakla resets the animation state and sets the font back to white, which the two input-error
 * types tint.
 */
package com.caltaro;

import java.util.LinkedList;

import com.caltaro.Enums.OverlayTipi;

public class Overlay {
	Game g;
	
	boolean aktif = false;
	/**
	 * x and y are the panel's bottom-left corner; kalanSure starts at toplamSure and is reduced by
	 * g.deltaTime on each Ciz.
	 */
	float x, y, toplamSure, kalanSure, animasyonX, animasyonY;
	int srcX, srcY, srcWidth, srcHeight;
	float animasyonHizi, animasyonHizSayaci = 0.0f, animasyonRotasyon = 0.0f;
	int animasyonAdimNo = 0;
	boolean animasyonIlerliyor = true;
	boolean animasyonVar = false, golge = false, yaziyiOrtala = false;
	/**
	 * One alpha per dot of the connection-error animation; each value climbs and wraps back after
	 * passing 1.
	 */
	float[] connectionErrorPropAlphas;
	String yazi;
	float orijinalScale, yaziScale;
	int yaziX, yaziY;
	OverlayTipi tip;
	LinkedList<Buton> butonlar;
	
	public Overlay(Game g)
	{
		this.g = g;
		this.orijinalScale = g.fontHiero.getScaleX();
		this.butonlar = new LinkedList<Buton>();
	}
	
	public void Goster(OverlayTipi ot, float gosterimSuresi)
	{
		// Buttons from an earlier overlay are dropped on every show, so Ciz draws only this
		// overlay's buttons.
		butonlar.clear();
		
		if(ot == OverlayTipi.CONNECTING)
		{
			srcX = 0;
			srcY = 0;
			srcWidth = 440;
			srcHeight = 159;
			x = g.cLeft + 4;
			y = g.cTop - 350;
			// The ball starts 30 units right of the panel's left edge, which is also the left
			// bound at which it turns back.
			animasyonX = x + 30;
			animasyonY = y + 25;
			yaziX = (int)(x + 40);
			yaziY = (int)(y + 135);
			toplamSure = gosterimSuresi;
			kalanSure = gosterimSuresi;
			animasyonHizi = 0.333f;
			animasyonVar = true;
			yaziScale = 2f;
			golge = true;
			yaziyiOrtala = false;
			tip = OverlayTipi.CONNECTING;
		}
		else if(ot == OverlayTipi.CONNECTION_ERROR)
		{
	    	srcX = 0;
			srcY = 0;
			srcWidth = 440;
			srcHeight = 159;
			x = g.cLeft + 4;
			y = g.cTop - 350;
			yaziX = (int)(x + 39);
			yaziY = (int)(y + 110);
			toplamSure = gosterimSuresi;
			kalanSure = gosterimSuresi;
			yaziScale = 1.5f;
			golge = true;
			animasyonVar = false;
			yaziyiOrtala = false;
			// The array is rebuilt on every show, so each display starts from the same pattern:
			// 0.875 falling to 0.5 and rising again across the eight dots.
			connectionErrorPropAlphas = new float[]{0.875f, 0.75f, 0.625f, 0.5f, 0.5f, 0.625f, 0.75f, 0.875f};
			tip = OverlayTipi.CONNECTION_ERROR;
		}
		else if(ot == OverlayTipi.USERNAME_EXISTS)
		{
			// The tint stays on the shared font until Sakla sets it back to white.
			g.fontHiero.setColor(1, 0.4f, 1, 1);
			
			srcX = 0;
			srcY = 160;
			srcWidth = 440;
			srcHeight = 159;
			x = g.cLeft + 4;
			y = g.cTop - 150;
			yazi = "A user with the same name already exists";
			yaziX = (int)(x + 41);
			yaziY = (int)(y + 125);
			toplamSure = gosterimSuresi;
			kalanSure = gosterimSuresi;
			yaziScale = 1.2f;
			golge = false;
			animasyonVar = false;
			yaziyiOrtala = true;
			tip = OverlayTipi.USERNAME_EXISTS;
		}
		else if(ot == OverlayTipi.ALPHANUMERIC_ERROR)
		{
			g.fontHiero.setColor(1, 0.4f, 1, 1);
			
			srcX = 0;
			srcY = 160;
			srcWidth = 440;
			srcHeight = 159;
			x = g.cLeft + 4;
			y = g.cTop - 150;
			yazi = "Only letters (a-z) and numbers allowed";
			yaziX = (int)(x + 41);
			yaziY = (int)(y + 125);
			toplamSure = gosterimSuresi;
			kalanSure = gosterimSuresi;
			yaziScale = 1.2f;
			golge = false;
			animasyonVar = false;
			yaziyiOrtala = true;
			tip = OverlayTipi.ALPHANUMERIC_ERROR;
		}
		
		aktif = true;
	}
	
	/**
	 * Clearing the step, counter and direction makes the next CONNECTING display start its ball
	 * moving right again.
	 */
	public void Sakla()
	{
		aktif = false;
		animasyonAdimNo = 0;
		animasyonHizSayaci = 0.0f;
		animasyonIlerliyor = true;
		g.fontHiero.setColor(1, 1, 1, 1);
	}
	
	public void Input(float x, float y)
	{
		
	}
	
	public void BackKey()
	{
		
	}
	
	/**
	 * Ciz calls batch begin and end itself, so it must be called while the batch is not already
	 * drawing.
	 */
	public void Ciz()
	{
		g.batch.begin();
		
		if(golge)
			GolgeCiz();
		
		BuNedirHatirlayamadimSilemedimAmk();
		
		if(tip == OverlayTipi.CONNECTING)
			ConnectingCizimVeAnimasyonu();
		else if(tip == OverlayTipi.CONNECTION_ERROR)
			ConnectionErrorCizimVeAnimasyonu();
		else if(tip == OverlayTipi.USERNAME_EXISTS)
			UsernameExistsCizimVeAnimasyonu();
		else if(tip == OverlayTipi.ALPHANUMERIC_ERROR)
			AlphanumericErrorCizimVeAnimasyonu();
		
		for(Buton b : butonlar)
			b.Ciz();
		
		g.batch.end();
		
		// The countdown runs after drawing, so the frame in which time runs out is still drawn.
		SureDenetimi();
	}

	private void AlphanumericErrorCizimVeAnimasyonu() {
		GolgeCiz();
		g.batch.draw(g.txtOverlays, x-20, y+50, 1, 407, 480, 88);
	}
	
	private void UsernameExistsCizimVeAnimasyonu() {
		GolgeCiz();
		g.batch.draw(g.txtOverlays, x-18, y+50, 1, 307, 473, 96);
	}
	
	/**
	 * Dots sit in two rows of four, 80 units apart starting at x+68: indexes 0 to 3 at y+111 and 4
	 * to 7 at y+26. Each alpha gains deltaTime/3, so a dot takes 3 seconds per cycle; for example,
	 * 0.875 passes 1 after 0.375 s and drops back to about 0. Because neighbours start 0.125
	 * apart, the brightest point moves along the dots.
	 */
	private void ConnectionErrorCizimVeAnimasyonu() {
		// Cerceve, Title & Logo
		g.batch.draw(g.txtOverlays, x, y, srcX, srcY, srcWidth, srcHeight);
		g.batch.draw(g.txtOverlays, x + 27, y + 61, 1, 257, 386, 47);
		
		int i;
		for(i = 0; i < connectionErrorPropAlphas.length; i++)
		{
			if(i < 4)
			{
				g.batch.setColor(1f, 1f, 1f, connectionErrorPropAlphas[i]);
				g.batch.draw(g.txtOverlays, x + 68 + i*80, y + 111, 449, 127, 62, 27);
			}
			else
			{
				g.batch.setColor(1f, 1f, 1f, connectionErrorPropAlphas[i]);
				g.batch.draw(g.txtOverlays, x + 68 + (i-4)*80, y + 26, 449, 127, 62, 27);
			}
		}
		
		for(i = 0; i < connectionErrorPropAlphas.length; i++)
		{
			connectionErrorPropAlphas[i] += g.deltaTime / 3f;
			if(connectionErrorPropAlphas[i] > 1)
				connectionErrorPropAlphas[i] -= 1f;		
		}
		
		// Resetting the batch color keeps the last dot's alpha from tinting later draws.
		g.batch.setColor(1f, 1f, 1f, 1f);
	}

	/**
	 * The ball moves between x+30 and x+357 at 200 units/s and turns 160 degrees/s. The bound is
	 * checked before moving, so it can overshoot by one frame's step before it turns. Rotation
	 * reverses with direction, so the ball spins back as it returns.
	 */
	private void ConnectingCizimVeAnimasyonu() {
		// Cerceve, Title & Logo
		g.batch.draw(g.txtOverlays, x, y, srcX, srcY, srcWidth, srcHeight);
		g.batch.draw(g.txtOverlays, x + 75, y + 73, 1, 197, 298, 57);
		g.batch.draw(g.txtOverlays, x + 27, y + 32, 1, 157, 383, 37);
		
		// Connecting Animation
		if(animasyonIlerliyor)
		{
			if(animasyonX > x + 357)
				animasyonIlerliyor = !animasyonIlerliyor;
			
			animasyonX += 200f * g.deltaTime;
			animasyonRotasyon += 160f * g.deltaTime;
		}
		else
		{
			if(animasyonX < x + 30)
				animasyonIlerliyor = !animasyonIlerliyor;
			
			animasyonX -= 200f * g.deltaTime;
			animasyonRotasyon -= 160f * g.deltaTime;
		}
		
		// Primary Ball
		g.batch.draw(g.txtOverlays, animasyonX, animasyonY, 23, 26, 46, 48, 0.5f, 0.5f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
		
		// Secondary Balls
		g.batch.draw(g.txtOverlays, animasyonX + 10, animasyonY, 23, 26, 46, 48, 0.25f, 0.25f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
		g.batch.draw(g.txtOverlays, animasyonX - 10, animasyonY, 23, 26, 46, 48, 0.25f, 0.25f, -animasyonRotasyon, 464, 3, 46, 48, false, false);
	}
	
	/**
	 * Adds deltaTime until the counter reaches animasyonHizi (0.333 for CONNECTING), then resets
	 * it to zero on the next call.
	 */
	private void BuNedirHatirlayamadimSilemedimAmk() {
		if(animasyonHizSayaci < animasyonHizi)
			animasyonHizSayaci += g.deltaTime;
		else
		{
			animasyonHizSayaci = 0.0f;
		}
	}
	
	/**
	 * Sakla runs on the first call where kalanSure is no longer positive; with a gosterimSuresi of
	 * 0 that is the first Ciz.
	 */
	private void SureDenetimi() {
		if(kalanSure > 0)
			kalanSure -= g.deltaTime;
		else
			Sakla();
	}
	
	private void GolgeCiz()
	{
		// Stretches a small texture region over an 880 by 1200 area that starts 200 units beyond
		// cLeft and cBottom.
		g.batch.draw(g.txtOverlays, g.cLeft-200, g.cBottom-200, 880, 1200, 460, 55, 50, 35, false, false);					
	}
}
