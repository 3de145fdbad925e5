package com.caltaro;

import java.util.ArrayList;

/// <summary> Teleportasyon komplekslerini oluşturur ve tutar </summary>
public class TeleportationManager {

	Game g;

	/// <summary> Oluşturulan teleportasyon kompleksleri </summary>
	ArrayList<TeleportationComplex> teleportationComplexes;
	
	/// <summary> Teleportasyon yöneticisi </summary>
	public TeleportationManager(Game g){
		
		this.g = g;
		teleportationComplexes = new ArrayList<TeleportationComplex>();

	}
	

	public void BuildTeleportationSystem()
	{

		// Teleportasyon sistemi inşaatına başla
		TeleportationComplex complex = new TeleportationComplex(g,3); // İnşa edilecek teleportasyon sisteminde 3 tane Teleporter bulunacak.
		
		// Teleport sistemini yerleştir
		Teleporter t1 = new Teleporter(g); // 1. teleporter
		// t1 and t2 are placed from the playfield edges, but t3 uses a fixed x of 75.
		t1.MorphIntoRectangle(g.cLeft + 70, 50, 120, 30); // Dikdörtgen biçiminde yapılan teleporter
		
		Teleporter t2 = new Teleporter(g); // 2. teleporter
		t2.MorphIntoRectangle(g.cRight - 100,50,30,30);
		
		Teleporter t3 = new Teleporter(g); // 3. teleporter
		t3.MorphIntoRectangle(75,g.cBottom + 200,30,60); // Dikdörtgen biçiminde yapılan teleporter

		// Sistemi bağla 
		t1.SetTargetTeleporter(t2);
		t2.SetTargetTeleporter(t3);
		t3.SetTargetTeleporter(t1);

		// Teleportasyon kompleksine teleporter sistemlerini ekle
		complex.AddTeleporter(t1);
		complex.AddTeleporter(t2);
		complex.AddTeleporter(t3);
		
		// Listeye teleportasyon sistemini ekle
		teleportationComplexes.add(complex);
	}
	
	

}
