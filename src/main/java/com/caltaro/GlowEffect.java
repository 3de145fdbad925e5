/*
 * Holds a glow's texture region and an alpha that either pulses between bounds or fades out after
 * a hit.
 */
package com.caltaro;

public class GlowEffect
{
	Enums.NesneTipi glowTipi;
	
	int srcX, srcY, srcGen, srcYuk;
	float alpha = 1f;
	float alphaDususHizi = 0.03f;
	boolean alphaDusuyor = true;
	boolean alphaArtiyor = true;
	
	public GlowEffect(Enums.NesneTipi tip)
	{
		glowTipi = tip;
		GlowTipiniDegistir(tip);
	}
	
	public void GlowTipiniDegistir(Enums.NesneTipi tip)
	{
		// Only these five glow types set the region; any other type keeps the previous src values
		// while glowTipi is still updated.
		if(tip == Enums.NesneTipi.GLOW_BLUE)
		{
			srcX = 811;
			srcY = 221;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(tip == Enums.NesneTipi.GLOW_PURPLE)
		{
			srcX = 893;
			srcY = 221;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(tip == Enums.NesneTipi.GLOW_GREEN)
		{
			srcX = 893;
			srcY = 180;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(tip == Enums.NesneTipi.GLOW_RED)
		{
			srcX = 893;
			srcY = 140;
			srcGen = 36;
			srcYuk = 36;
		}
		else if(tip == Enums.NesneTipi.GLOW_PURPLE2)
		{
			srcX = 893;
			srcY = 101;
			srcGen = 36;
			srcYuk = 36;
		}
		glowTipi = tip;
	}
	public void AlphaDegistir()
	{
		// Direction is decided before stepping, so alpha can overshoot: from 0.94 it goes to 0.96
		// and only then starts falling.
		if(alpha >= 0.95f)
			alphaArtiyor = false;
		else if(alpha < 0.6f)
			alphaArtiyor = true;
		
		if(alphaArtiyor)
			alpha += 0.02f;
		else
			alpha -= 0.02f;
	}
	
	public void AlphaDegistir(float min,float max,float hiz)
	{
		if(alpha >= max)
			alphaArtiyor = false;
		else if(alpha < min)
			alphaArtiyor = true;
		
		if(alphaArtiyor)
			alpha += hiz;
		else
			alpha -= hiz;
	}
	public void FrameHitAlpha()
	{
		// Restarts a fade from full alpha; FrameAlphaOverTime then subtracts alphaDususHizi per
		// call until alpha drops under 0.2, e.g. 27 calls at 0.03 from 1 end at 0.19.
		alphaDususHizi = 0.03f;
		alphaDusuyor = true;
		alpha = 1f;
	}
	public void FrameHitAlpha(float dususHizi)
	{
		alphaDususHizi = dususHizi;
		alphaDusuyor = true;
		alpha = 1f;
	}
	
	public void FrameAlphaOverTime()
	{
		if(alphaDusuyor)
		{
			alpha -= alphaDususHizi;
			if(alpha < 0.2f)
				alphaDusuyor = false;
		}
			
	}
}
