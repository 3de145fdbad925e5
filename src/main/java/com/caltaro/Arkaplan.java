package com.caltaro;

import com.badlogic.gdx.graphics.Texture;

/**
 * The rotating background: a picture centred on the play area (drawn 1024x1024 about its centre),
 * turned by aci degrees.
 */
public class Arkaplan
{
	Texture texture;
	float x, y;
	float aci = 0f;
	
	public Arkaplan(Texture texture, float x0, float y0, short gen, short yuk)
	{
		this.texture = texture;
		// Integer halves: an odd width or height drops half a pixel, so the centring can be off by
		// one.
		this.x = x0 + gen / 2 - texture.getWidth() / 2;
		this.y = y0 + yuk / 2 - texture.getHeight() / 2;
	}
	
	public void Rotate(float derece)
	{
		aci += derece;
	}
}
