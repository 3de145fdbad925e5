/*
 * Lays out the graphics settings panel as a grid of BenchmarkButton tiles and sends taps to them.
 * It also holds a growing, reused pool of brick-break animations that the particles tile starts
 * and draws. The constructor sizes a 2x4 grid but fills only indices 0–3, so later slots stay null
 * and both loops skip them. Draw paints a black backdrop, a title and then each tile.
 */
package com.caltaro;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public class BenchmarkManager 
{
	Game g;
	BenchmarkButton[] buttons;
	int rowCount, columnCount;
	float height, width, x, y;
	ArrayList<TuglaKirilmaAnimasyonu> tuglaKirilmaAnimasyonlari;
	
	Yazi benchmarkManagerYazilar;

	public BenchmarkManager(Game g)
	{
		this.g = g;
		
		width = 480f;
		height = 108f;
		
		// The panel is anchored to g.cBottom and g.cLeft, and the title at (x+44, y+125) sits
		// above the tiles.
		y = g.cBottom + 20 - height; 
		x = g.cLeft - 16;
		
		tuglaKirilmaAnimasyonlari = new ArrayList<TuglaKirilmaAnimasyonu>();
		
		SetButtonMatriceSize(2, 4);
		
		CreateButton(0, g.s.BUTON_GRAPHICS_BALLTAIL, "Tail");
		CreateButton(1, g.s.BUTON_GRAPHICS_PARTICLES, "Particles");
		CreateButton(2, g.s.BUTON_GRAPHICS_GLOWFX, "Glow");
		CreateButton(3, g.s.BUTON_GRAPHICS_BACKGROUND, "Backgrnd");
		
		int[] chars = new int[] {7, 53, 32, 51, 41, 43, 34, 54, 81, 22, 37, 56, 56, 43, 48, 39, 54};
		
		benchmarkManagerYazilar = new Yazi(chars, (int)x + 44, (int)y + 125);
	}
	
	public void Touch(int touchType)
	{
		float touchX = g.X();
		// g.duseyKaydirmaMiktari is subtracted from the touch y before hit-testing.
		float touchY = g.Y() - g.duseyKaydirmaMiktari;
		
		for (BenchmarkButton b : buttons) 
		{
			if (b != null)
			{
				if(b.IsTouched(touchX, touchY))
				{
					b.Click();
					// Stops after the first hit, so one tap clicks at most one tile.
					break;
				}
			}
		}
	}
	
	public void Draw()
	{	
		//siyah zemin
		g.batch.setColor(Color.BLACK);
		// Stretches a 10x10 region of txtPaket1, tinted black, into a backdrop 600 px wider and
		// 500 px taller than the panel.
		g.batch.draw(g.txtPaket1, x - 300, y - 420f, width + 600, height + 500, 484,4,10,10,false,false);
		g.batch.setColor(Color.WHITE);
		
		//baslik yazisi
		g.yazici.Yaz(benchmarkManagerYazilar, 0.7f, true);
		
		//butonlar	
		for (BenchmarkButton b : buttons) 
		{
			if (b != null)
			{
				b.Draw();
			}
		}
	}
	
	public void SetButtonMatriceSize(int rc, int cc)
	{
		rowCount = rc;
		columnCount = cc;
		
		// Allocates empty slots only; CreateButton fills them.
		buttons = new BenchmarkButton[cc * rc];
	}
	
	public BenchmarkButton GetButton(int i)
	{
		if (g.testModu && i > buttons.length - 1)
		{
		System.out.println("HATA! BenchmarkManager.GetButton(int i) => Benchmark Button sayisi = " + buttons.length + ", cekimleye calisilan index = " + i);
		}
		
		return buttons[i];
	}
	
	public BenchmarkButton GetButton(int row, int column)
	{
		int wantedColumnIndex = columnCount * row + column;
		
		if (g.testModu && wantedColumnIndex > buttons.length - 1)
		{
		System.out.println("HATA! BenchmarkManager.GetButton(int row, int column) => Benchmark Button sayisi = " + buttons.length + ", cekimleye calisilan index = " + wantedColumnIndex);
		}
		
		return buttons[wantedColumnIndex];
	}
	
	/**
	 * The grid position comes from the index in row-major order: with 4 columns, index 3 gives
	 * column 3 and row 0, so x = panel x + 3*119 + 3. The constructor's coordinates are replaced
	 * right after construction.
	 */
	public void CreateButton(int index, int tip)
	{		
		int column = index % columnCount;
		int row = index / columnCount;
		
		BenchmarkButton button = new BenchmarkButton(g, row, column);
		button.InitializeButton(tip);
		
		button.x = x + column * 119 + 3;
		button.y = y + row * 105 - 5;
		
		if (g.testModu && index > buttons.length - 1)
		{
			System.out.println("HATA! BenchmarkManager.CreateButton(BenchmarkButton button, int row, int column) => Benchmark Button sayisi = " + buttons.length + ", cekimleye calisilan index = " + index);
		}
		
		buttons[index] = button;
	}
	
	public void CreateButton(int index, int tip, String text)
	{		
		int column = index % columnCount;
		int row = index / columnCount;
		
		BenchmarkButton button = new BenchmarkButton(g, row, column, text);
		button.InitializeButton(tip);
		
		button.x = x + column * 119 + 3;
		// Unlike the overload without text, there is no -5 vertical offset here.
		button.y = y + row * 105;
		
		if (g.testModu && index > buttons.length - 1)
		{
			System.out.println("HATA! BenchmarkManager.CreateButton(BenchmarkButton button, int row, int column) => Benchmark Button sayisi = " + buttons.length + ", cekimleye calisilan index = " + index);
		}
		
		buttons[index] = button;
	}
	
	/**
	 * Reuses the first inactive animation; only when all are active does it add a new one. Nothing
	 * here removes entries, so the pool only grows.
	 */
	public void TuglaKirilmaAnimasyonuBaslat(float x, float y, int benchParLevel,  float forceX, float forceY, float siddet)
	{
		for (TuglaKirilmaAnimasyonu p : tuglaKirilmaAnimasyonlari)
		{
			if (p.aktif == false)
			{
				p.KirilmaAnimasyonuBaslat(x, y, benchParLevel, forceX, forceY, siddet);
				return;
			}
		}
		
		TuglaKirilmaAnimasyonu animasyon = new TuglaKirilmaAnimasyonu(g);
		tuglaKirilmaAnimasyonlari.add(animasyon);
		
		animasyon.KirilmaAnimasyonuBaslat(x, y, benchParLevel, forceX, forceY, siddet);
	}
	
	public void TuglaKirilmaAnimasyonlariniCiz()
	{
		g.batch.setColor(Color.WHITE);
		
		// The size is read once before the loop.
		for (int i = 0, tuglaKirilmaAnimasyonlariSize = tuglaKirilmaAnimasyonlari.size(); i < tuglaKirilmaAnimasyonlariSize; i++) 
		{
			tuglaKirilmaAnimasyonlari.get(i).IsletVeCiz();
		}
		
		// Resets the tint so that later batch draws are not coloured by the animations.
		g.batch.setColor(Color.WHITE);
	}
}
