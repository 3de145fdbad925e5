/*
 * Base for a web request that runs on its own thread. Unless the game is a wallpaper, the
 * constructor appends the method name to SOAP_ACTION, turns off g.enableInput and starts the
 * thread. The thread calls SunucuIslemleri, then calls YerelIslemler unless interrupted was set in
 * the meantime; both hooks are empty here.
 */
package com.caltaro;

//methodu SOAP_ACTION da belirttiğimize dikkat ediniz.
public class Servis implements Runnable, ServisInterface {


	String methodAdi;	
    private String NAMESPACE = "http://webservice.example/";

    private String URL = "http://service.example/TuglalarAndroid.asmx";
    /**
     * Field initialisers run before the constructor body, so this starts as NAMESPACE and the
     * constructor then appends the method name.
     */
    public String SOAP_ACTION = NAMESPACE;

    public String METHOD_NAME1;
    
    boolean interrupted;
    
    Game g;
    
    String [] input;
    
    Thread thread;

    public Servis(String methodAdi, Game g, String[] input){

    
    	// In wallpaper mode nothing is assigned and no thread starts, leaving g, input and thread
    	// null.
    	if (!g.isWallpaper){
    	
	    	SOAP_ACTION += methodAdi;
	    	METHOD_NAME1 = methodAdi;
	
	    	interrupted = false;
	    	
	    	this.g = g;
	    	
	    	g.enableInput = false;
	    	
	    	this.input = input;
	    	
	        thread = new Thread(this);
	
	        thread.start();
    	}
    	
    }
    
	@Override
	public void SunucuIslemleri() {}
	@Override
	public void YerelIslemler() {}
	
	@Override
	public void run(){
		
		SunucuIslemleri();
		if (!interrupted)
			YerelIslemler();
	
	}
	
}
