package com.caltaro;

/// <summary> Yan yana bağlanan birden fazla teleporter olabilir </summary>
public class TeleportationComplex {

	/**
	 * count is the next free slot; adding more than maxSize teleporters throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int count = 0;
	
	Game g;
	
	public Teleporter[] teleporters;
	
	
	public TeleportationComplex(Game g,int maxSize){
		
		this.g = g;
		teleporters = new Teleporter[maxSize];

	}

	/// <summary> Kompleks Teleportasyon sistemine teleporter ekle </summary>
	public void AddTeleporter(Teleporter teleporter)
	{
		teleporters[count] = teleporter;
		count++;
	}
}
