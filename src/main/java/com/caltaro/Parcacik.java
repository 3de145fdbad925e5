/*
 * Loads a libGDX particle effect whose .p definition file is picked by the particle type, with its
 * images read from the Parcaciklar folder. It then keeps the effect's emitters in a separate
 * array. One constructor covers the trail types and can stop the effect from continuing. The other
 * covers level-transition and takeoff types. A type not matched by a constructor leaves the effect
 * unloaded, so the emitter array is empty.
 */
package com.caltaro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

public class Parcacik {
	Enums.ParcacikTipi tip;
	
	public ParticleEffect effect;
	public Array<ParticleEmitter> emitter ;
	
	public Parcacik( Enums.ParcacikTipi tip,  boolean baslatilsin){
		this.tip=tip;
		effect = new ParticleEffect();
		
		if ( tip==Enums.ParcacikTipi.KUYRUK_KIRMIZI){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Kirmizi.p"),Gdx.files.internal("Parcaciklar/"));
			}else if(tip==Enums.ParcacikTipi.KUYRUK_MAVI){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Mavi.p"), Gdx.files.internal("Parcaciklar/"));
			}else if(tip==Enums.ParcacikTipi.KUYRUK_KIRMIZI_LW){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Kirmizi_LW.p"), Gdx.files.internal("Parcaciklar/"));
			}else if(tip==Enums.ParcacikTipi.KUYRUK_MAVI_LW){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Mavi_LW.p"), Gdx.files.internal("Parcaciklar/"));
		}else if(tip==Enums.ParcacikTipi.KUYRUK_YESIL){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Yesil.p"), Gdx.files.internal("Parcaciklar/"));
		}else if(tip==Enums.ParcacikTipi.KUYRUK_YESIL_LW){
			effect.load(Gdx.files.internal("Parcaciklar/Kuyruk_Yesil_LW.p"), Gdx.files.internal("Parcaciklar/"));
        }
		
		// The new Array holds the same emitter objects, so removing entries from it leaves the
		// effect's own emitter list unchanged.
		emitter = new Array<ParticleEmitter>(effect.getEmitters());
		
		// With the flag false, allowCompletion lets the emitters finish their current cycle
		// instead of repeating, so the trail winds down on its own.
		if (baslatilsin==false) {
			effect.allowCompletion();
		}
	}

	public Parcacik( Enums.ParcacikTipi tip){
		this.tip=tip;
		effect = new ParticleEffect();
		
		// Both level-transition types load the same BolumGecis.p file.
		if ( tip==Enums.ParcacikTipi.BOLUM_GECME_EFEKTI){
			effect.load(Gdx.files.internal("Parcaciklar/BolumGecis.p"),Gdx.files.internal("Parcaciklar/"));
		}else if ( tip==Enums.ParcacikTipi.BOLUM_GECME_EFEKTI_ATESLER){
			effect.load(Gdx.files.internal("Parcaciklar/BolumGecis.p"),Gdx.files.internal("Parcaciklar/"));
		}else if ( tip==Enums.ParcacikTipi.TAKEOFF){
			effect.load(Gdx.files.internal("Parcaciklar/Takeoff.p"),Gdx.files.internal("Parcaciklar/"));
			}else if ( tip==Enums.ParcacikTipi.TAKEOFF_LW){
			effect.load(Gdx.files.internal("Parcaciklar/Takeoff_LW.p"),Gdx.files.internal("Parcaciklar/"));
		}
		
		emitter = new Array<ParticleEmitter>(effect.getEmitters());
	}
}
