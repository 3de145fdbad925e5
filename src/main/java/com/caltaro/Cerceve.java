package com.caltaro;

import com.badlogic.gdx.math.Vector2;

/**
 * The frame's four glow bars and where they are drawn: left and right beside the side walls, top
 * and bottom over the top and bottom walls.
 */
public class Cerceve
{
	Game g;
	
	GlowEffect sol, sag, ust, alt;
	Vector2 solP, sagP, ustP, altP;
	float sagPXOrijinal;
	
	public Cerceve(Game g)
	{
		this.g = g;
		sol = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		sag = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		ust = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		alt = new GlowEffect(Enums.NesneTipi.GLOW_FRAME);
		solP = new Vector2();
		sagP = new Vector2();
		ustP = new Vector2();
		altP = new Vector2();
		PozisyonuResetle();
	}
	
	/**
	 * Puts the bars back around the walls: a side glow is 100 px wide, centred on its 12 px wall;
	 * the rotated top and bottom glows are centred on the frame's middle.
	 */
	public void PozisyonuResetle()
	{
		// A 100 px glow at cLeft-56 has its centre at cLeft-6, the middle of a 12 px wall from
		// cLeft-12 to cLeft. On the right, cRight-44+50 gives cRight+6.
		solP.set(g.cLeft - 56, g.cBottom - 65);
		sagP.set(g.cRight - 44, g.cBottom - 65);
		// Keeps the right bar's x as set by the last reset.
		sagPXOrijinal = sagP.x;
		ustP.set(g.cLeft - 60, g.cTop - 50);
		altP.set(g.cLeft - 60, g.cBottom - 56);
	}
	
	public void BlinkAllBars()
	{
		sol.FrameHitAlpha();
		sag.FrameHitAlpha();
		ust.FrameHitAlpha();
		alt.FrameHitAlpha();
	}
}
