package com.caltaro;

/// <summary> Teleporter objesi </summary>
public class Teleporter {

	Game g;
	

	float x;
	float y;
	float width;
	float height;
	
	float radius;
	
	/**
	 * 1 is a rectangle, 0 is a circle; only rectangles are drawn.
	 */
	int bodyType = 0;
	
	
	Teleporter targetTeleporter = null; // Hedefteki teleport sistemi


	public Teleporter(final Game g){
		
		this.g = g;
	
	}
	
	/// <summary> Teleporter'ı dikdörtgen biçimine getir </summary>
	public void MorphIntoRectangle(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		bodyType = 1;
		
	}
	
	/// <summary> Teleporter'ı yuvarlak biçimine getir </summary>
	public void MorphIntoCircle(float x, float y, float radius)
	{
		this.x = x;
		this.y = y;
		this.radius = radius;
		
		bodyType = 0;
		
	}
	
	
	/// <summary> Bu teleportun hedefini belirle </summary>
	public void SetTargetTeleporter(Teleporter teleporter)
	{
		this.targetTeleporter = teleporter;
	}
	
	/**
	 * Moves the object to the position of targetTeleporter.
	 */
	public void TeleportToTargetTeleporter(final Nesne n)
	{
		n.x = targetTeleporter.x;
		n.y = targetTeleporter.y;
		
	}

	
	public void Draw()
	{
		if (bodyType == 1){
			g.batch.draw(g.txtPaket1,this.x,this.y,this.width,this.height,481,2,15,15,false,false);
		}
		
	}
	
}
