/*
 * Models a laser shot that starts just above the paddle (sopa) and rises at 600 units per second.
 * Each frame it is moved and tested against the active bricks in its grid row. On the first
 * overlap it damages that brick by 1 and deactivates.
 */
package com.caltaro;

import com.badlogic.gdx.math.Vector2;

public class Lazer 
{
	Vector2 konum;
	Vector2 hiz;
	boolean aktif;
	Game game;
	int iter,iter2,minTuglaIndex,maxTuglaIndex,hucreY;
	public Lazer(Game ownerGame)
	{
		hucreY = 0;
		game = ownerGame;
		konum = new Vector2(0,0);
		hiz = new Vector2(0,600);	
		aktif = false;
	}
	
	public void PooldanAktiveEt(boolean left)
	{		
		if(left)
			konum.x = game.sopa.x + 8;		
		else
			konum.x = game.sopa.x + 58;
		
		konum.y = game.sopa.y + 10;
		aktif = true;
	}
	
	public void HareketEtVeCakismaKontroluYap()
	{
		// Splits each frame's movement into four sub-steps so the shot is tested several times per
		// frame against the 20-unit brick rows.
		for(iter = 0; iter < 4; iter++)
		{
			konum.y += game.deltaTime * hiz.y / 4;		
		
			// Maps the shot's tip (y+15) to a row counted down from cTop in 20-unit rows; for
			// example, cTop 800 and y 745 give (800-760)/20 = row 2.
			hucreY = (int)(game.cTop - (konum.y + 15)) / 20;
			minTuglaIndex = hucreY * game.s.yatayTuglaAdeti;
			maxTuglaIndex = minTuglaIndex + game.s.yatayTuglaAdeti;		
			
			for(iter2 = 0; iter2 < game.s.yatayTuglaAdeti; iter2++)
			{
				// This break leaves only the inner loop, so the remaining sub-steps still move the
				// shot after it is deactivated.
				if(konum.y > game.cBottom + 645)
				{
					aktif = false;	
					break;
				}												
				else
				{	
					//eğer çakısıyorsa hücrenin tuğlası
					if(hucreY < game.s.duseyTuglaAdeti && hucreY >= 0 && game.tuglaHavuzu[minTuglaIndex + iter2].aktif && game.ck.CakisIkiDortgen((int)konum.x + 3,11,(int)konum.y - 1,29,(int)game.tuglaHavuzu[minTuglaIndex + iter2].x,(int)game.tuglaHavuzu[minTuglaIndex + iter2].genislik,(int)game.tuglaHavuzu[minTuglaIndex + iter2].y,(int)game.tuglaHavuzu[minTuglaIndex + iter2].yukseklik))
					{															
						game.ck.TuglayaHasarVer(game.tuglaHavuzu[minTuglaIndex + iter2],1);
						aktif = false;
						return;
					}
				}
			}
		}
	}
	
	public void Ciz()
	{
		game.batch.draw(game.txtPaket1, konum.x, konum.y, 946, 1, 18, 31);
	}
}
