package com.caltaro;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

/**
 * Moves the shared camera through three random offsets and then back, restoring the saved position
 * when the time runs out.
 */
public class KameraSallayici 
{
	private Vector2[] targets;
	private Vector2 speed;
	private Vector2 currentOffset;
	private float orijinalZoom = 1;			
	private float orijinalX = 0;				
	private float orijinalY = 0;				
	private float timeRemaining = 0;			//!< How many seconds left to spend shaking the screen
	private Vector2 destination;			
	private OrthographicCamera camera;	
	private int currentTargetIndex = 0;		
	Game game;
	public boolean aktifSallantiVar = false;
	/**
	 * The camera's zoom and position are captured once here, so the shake always returns to where
	 * the camera was at construction.
	 */
	public KameraSallayici(Game ownerGame)
	{						
		game = ownerGame;
		//orthographic camera ayarlarları
		camera = game.camera;
		orijinalZoom = camera.zoom;		//Save view for later
		orijinalX = camera.position.x;
		orijinalY = camera.position.y;
		//rastgele sallantı hedef vektörleri
		targets = new Vector2[3];
		targets[0] = new Vector2(0.0f,  0.0f);		//Targets for shaking frame
		targets[1] = new Vector2(0.0f,  0.0f);		
		targets[2] = new Vector2(0.0f,  0.0f);
		currentOffset = new Vector2(0.0f,  0.0f);
		speed = new Vector2(0.0f,  0.0f);
		destination = new Vector2(0.0f,  0.0f);
	}
	
	/**
	 * The duration is always reset, but new targets are only rolled when no shake is running, so a
	 * second call just extends the current one.
	 */
	public void SallamaBaslat(int siddet, float sure)
	{
		timeRemaining = sure;	
		if(!aktifSallantiVar)
		{
			aktifSallantiVar = true;
			//rastgele sallantı hedefini oluştur
			RastgeleSallantiHazirla(siddet);
			//hedefe varmak için hız hazırlık
			speed.x = targets[0].x / 3.0f;
			speed.y = targets[0].y / 3.0f;
			destination.x = targets[0].x;
			destination.y = targets[0].y;
		}
	}
	
	/**
	 * Call once per frame; the offset step is per frame, not scaled by deltaTime, so shake speed
	 * follows frame rate.
	 */
	public void Islet()
	{
		//If we are supposed to be shaking our playing field
		if(aktifSallantiVar == true)
		{
			//Handle timer
			timeRemaining -= game.deltaTime;				
			// On expiry the camera snaps back to the saved position instead of easing in.
			if(timeRemaining <= 0)
			{
				//aktif sallantı yok
				aktifSallantiVar = false;	
				//kamerayı orjinal pozisyonuna al
				camera.position.x = orijinalX;
				camera.position.y = orijinalY;
				currentTargetIndex = 0;
				currentOffset.x = 0;
				currentOffset.y = 0;
				timeRemaining = 0;
			}
			else
			{
				//devam eden sallantı var, hedeflere doğru kaydır
				currentOffset.x += speed.x;
				currentOffset.y += speed.y;
				camera.position.x = orijinalX + currentOffset.x;
				camera.position.y = orijinalY + currentOffset.y;
				
				// A target counts as reached once the offset passes it along the y axis only; x is
				// not checked.
				if(ReachedDestination())
				{
					currentTargetIndex++;
					// After the last target the shake heads back to offset zero before wrapping to
					// the first target.
					if(currentTargetIndex == targets.length)
					{
						//emin olmak için orijinale geri gel
						speed.x = (-currentOffset.x) / 3.0f;
						speed.y = (-currentOffset.y) / 3.0f;
						destination.x = 0;
						destination.y = 0;					
					}
					else if(currentTargetIndex < targets.length)
					{
						//herhangi bir sonraki hedefi bul
						speed.y = (targets[currentTargetIndex].y - currentOffset.y) / 3.0f;
						speed.x = (targets[currentTargetIndex].x - currentOffset.x) / 3.0f;
						destination.y = targets[currentTargetIndex].y;
						destination.x = targets[currentTargetIndex].x;		
					}
					else
					{
						//başa gel
						currentTargetIndex = 0;				
						//bir sonraki hedef için hız hesapla
						speed.y = (targets[currentTargetIndex].y - currentOffset.y) / 3.0f;
						speed.x = (targets[currentTargetIndex].x - currentOffset.x) / 3.0f;
						destination.y = targets[currentTargetIndex].y;
						destination.x = targets[currentTargetIndex].x;				
					}
				}			
			}
		}		
	}
	
	/**
	 * Overshoot test on y; with speed.y of zero it only returns true once the offset is below the
	 * destination.
	 */
	public boolean ReachedDestination()
	{
		if((speed.y > 0 && currentOffset.y > destination.y) || (speed.y <= 0 && currentOffset.y < destination.y))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * nextInt needs siddet of at least 1, otherwise it throws. With siddet 4 each component is 1
	 * to 4 pixels, with the sign fixed per target.
	 */
	private void RastgeleSallantiHazirla(int siddet)
    {	
		targets[0].x = game.rastgele.nextInt(siddet) + 1;
		targets[0].y = -(game.rastgele.nextInt(siddet) + 1);
		
		targets[1].x = -(game.rastgele.nextInt(siddet) + 1);
		targets[1].y = (game.rastgele.nextInt(siddet) + 1);
		
		targets[2].x = -(game.rastgele.nextInt(siddet) + 1);
		targets[2].y = -(game.rastgele.nextInt(siddet) + 1);
    }
	
	/**
	 * Stops any shake at once and puts the camera back without waiting for the timer.
	 */
	public void Sifirla()
	{		
		aktifSallantiVar = false;
		speed.x = 0;
		speed.y = 0;
		destination.x = targets[0].x;
		destination.y = targets[0].y;
		camera.position.x = orijinalX;
		camera.position.y = orijinalY;
		currentOffset.x = 0;
		currentOffset.y = 0;
		currentTargetIndex = 0;
		timeRemaining = 0;		
	}
}
