/*
 * Plays short colored bubble bursts from three fixed pools of five pre-loaded particle effects,
 * one pool per color. Olustur reuses the first finished effect in the chosen pool, moves it and
 * restarts it. Ciz then advances and draws every running effect once per frame with the shared
 * batch and frame time, so both must be called for a burst to show.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

public class BaloncukEfekti
{	
	Game g = null;
	 
	int YESIL = 1;
	int MOR = 2;
	int KIRMIZI = 3;
	
	/**
	 * Declared before the arrays because field initializers run in order; each color can play at
	 * most this many bursts at once.
	 */
	int havuzBuyuklugu = 5;
	Baloncuk yesilHavuz[] = new Baloncuk[havuzBuyuklugu];
	Baloncuk morHavuz[] = new Baloncuk[havuzBuyuklugu];
	Baloncuk kirmiziHavuz[] = new Baloncuk[havuzBuyuklugu];

	public BaloncukEfekti(Game g)
	{
		this.g = g; 
		// All three pools are filled here, so Olustur and Ciz never meet an empty slot.
		for (int i = 0; i < havuzBuyuklugu; i++) 
		{
			yesilHavuz[i] = new Baloncuk(YESIL); 
			morHavuz[i] = new Baloncuk(MOR);
			kirmiziHavuz[i] = new Baloncuk(KIRMIZI);
		}			
			
	}
	
	// tamamlandi Parametrelere gore efekti katmanda olusturur.
	public void Olustur(int x, int y, int tip)
	{
		// tip 1, 2 and 3 match YESIL, MOR and KIRMIZI; any other value does nothing. If every slot
		// in the pool is still running, the request is dropped rather than cutting a burst short.
		// x is shifted left by 11 before positioning, e.g. x = 100 places the effect at 89.
		switch (tip) 
		{
		    case 1:		    	
		    	for (int i = 0; i < havuzBuyuklugu; i++) { if(yesilHavuz[i].effectBalon.isComplete()==true){ yesilHavuz[i].effectBalon.setPosition(x-11, y); yesilHavuz[i].effectBalon.start(); break;}}
		    	break;
		    	
		    case 2:
		    	for (int i = 0; i < havuzBuyuklugu; i++) { if(morHavuz[i].effectBalon.isComplete()==true){ morHavuz[i].effectBalon.setPosition(x-11, y); morHavuz[i].effectBalon.start(); break;}}		    	
		        break;
		        
		    case 3:		    	
		    	for (int i = 0; i < havuzBuyuklugu; i++) { if(kirmiziHavuz[i].effectBalon.isComplete()==true){ kirmiziHavuz[i].effectBalon.setPosition(x-11, y); kirmiziHavuz[i].effectBalon.start(); break;}}		    	
		        break;
		        
		    default:
		    	break;
		}
	}

	
	
	public void Ciz()
	{		
		// draw with a delta both updates and renders the effect, so finished effects are neither
		// advanced nor drawn.
		for (int i = 0; i < havuzBuyuklugu; i++)
		{ 
			if(yesilHavuz[i].effectBalon.isComplete()==false){ yesilHavuz[i].effectBalon.draw(g.batch, g.deltaTime); }
			if(morHavuz[i].effectBalon.isComplete()==false){ morHavuz[i].effectBalon.draw(g.batch, g.deltaTime); }
			if(kirmiziHavuz[i].effectBalon.isComplete()==false){ kirmiziHavuz[i].effectBalon.draw(g.batch, g.deltaTime); }			
		}
	}

	private class Baloncuk
	{		
		ParticleEffect effectBalon;
		Array<ParticleEmitter> emitterBalon;		
		
		/**
		 * tip picks which .p file is loaded; its images are looked up in the same Baloncuklar
		 * folder.
		 */
		public Baloncuk(int tip) 
		{
			switch (tip) 
			{
		 		case 1:		 			
		 			 
					effectBalon = new ParticleEffect();
					effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonYesil.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));					
		 			
		    		break;
		    		
		    	case 2:
					effectBalon = new ParticleEffect();
					effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonMor.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));					
		    		
		        	break;
		        	
		    	case 3:		    		
					effectBalon = new ParticleEffect();
					effectBalon.load(Gdx.files.internal("Parcaciklar/Baloncuklar/BalonKirmizi.p"), Gdx.files.internal("Parcaciklar/Baloncuklar/"));					
		    		
		        	break;

				default:
					break;
			}
			
			emitterBalon = new Array<ParticleEmitter>(effectBalon.getEmitters());		
		}		
		
	}

	
}
