package com.caltaro;

public class PatlamaEfekti {
	float frameSuresi;//Animation'ın bir karesinin süresi
	float gecenSure;//Akımın geçen total süresi
	float toplamSure;
	
	boolean aktif=false;
	int frameNo=0;//En son kullanılan frame #'ı
	int efektNo=0;//Kullanılan animasyon (efektin y koordaki kaçıncı framesi)
	int x=0;//Koordinatları
	int y=0;
	boolean buyuk=false;//Animasyon büyük mü yoksa küçükmü
	
	int maxFrameSayisi=24;// Efekttin toplam frame sayısı(Default:24) (Küçük efekt için 25)
	int bX=0;//Büyük efekt için X-Y koord anlamında
	int bY=0;//Sıradaki frame için

	
	Game g;
	public PatlamaEfekti(Game game){
		g=game;
	}
	
	public void PatlamaBaslat(int efektNo,float toplamSure,int x,int y,boolean buyuk ){
		//float süre ne kadar süreceğini belirler
		gecenSure=0;
		
		this.toplamSure=toplamSure;//süre burada
		frameNo=0;
		
		this.efektNo=efektNo;
		this.x=x;
		this.y=y;
		this.buyuk=buyuk;
		
		if (buyuk){
			maxFrameSayisi=24;	
			}else{maxFrameSayisi=25;}
		
		// With toplamSure 1.2 and a big effect, each frame lasts 0.05 seconds.
		frameSuresi=toplamSure/maxFrameSayisi;
		bX=0;//büyük efekt için x-y olarak indexler
		bY=0;
		aktif=true;
	}
	
	public void Islet(){
		if (aktif){
			Ciz();
			// Time only advances while the game is unpaused, so the animation freezes on its
			// current frame.
			if ( g.paused==false && g.gameState != Enums.GameState.PAUSED ){
				gecenSure+=g.deltaTime;
				frameNo= (int) (gecenSure/frameSuresi);
				bX= (int)(gecenSure/frameSuresi);//Hesaplamalar için int'e cast
				// The big sheet holds 12 frames per row: frame 15 becomes bX 3 on the second row.
				if (frameNo>=12){bX-=12;}//büyük efekt için x-y indexleri
			
				// The frame at maxFrameSayisi is still drawn once before the effect turns off,
				// since Ciz runs first.
				if (frameNo>=maxFrameSayisi){
					aktif=false;
				}
			}
		}
	}
	
	
    public void Ciz(){
    	
    	if (buyuk==false){
    		// Small frames are 40x50 cells in a 40x51 grid offset by one pixel; efektNo picks the
    		// row.
    		g.batch.draw( g.txtPatlamalar,  x,  y, frameNo*40+1, efektNo*51+1 ,40, 50);
    		}else{
        		// bY never resets to 0 here, only in PatlamaBaslat.
        		if (frameNo>11){bY=1;}
        		g.batch.draw( g.txtPatlamalarBuyuk,  x,  y, bX*80+1, (efektNo+bY)*100+1 , 80, 100);
    	} 
    }    
}
