/*
 * Serves as the libGDX application entry point. Either constructor records the wallpaper flag and
 * six handler references. create() then builds a Game from those handlers and makes it the active
 * screen. The one-argument constructor points every handler at this object, whose interface
 * methods do nothing or return fixed values. The seven-argument constructor stores handlers
 * supplied by the platform instead. The public resolver field starts null and is passed to Game as
 * it stands.
 */
package com.caltaro;

public class LWP extends com.badlogic.gdx.Game implements IActivityRequestHandler,MarketUpdateHandler,IFacebookRequest,IMail,ILeadBolt,IAppBrain 
{			
	public com.caltaro.Game bricknoidGame;		
	public Resolver resolver = null;
	public boolean isWallpaper = false;
	IActivityRequestHandler iActivityRequestHandler;
	MarketUpdateHandler marketUpdateHandler;
	IFacebookRequest iFacebookRequest;				
	IMail iMail;	
	ILeadBolt iLeadBolt;
	IAppBrain iAppBrain;
	
	// uses its own empty implementations for all handler interfaces
	public LWP(boolean isWallpaper)
	{		
		super();				
		this.isWallpaper = isWallpaper;
		iActivityRequestHandler = this;
		marketUpdateHandler = this;
		iFacebookRequest = this;				
		iMail = this;
		iLeadBolt = this;
		iAppBrain = this;
	}
	
	/**
	 * Each handler is stored as given, with no null checks, and Game receives exactly these
	 * references in create().
	 */
	public LWP(boolean isWallpaper,IActivityRequestHandler iActivityReqHandlerIface,MarketUpdateHandler iMarketHandlerIface,IFacebookRequest iFacebookRqIface,IMail iMailIface,ILeadBolt iLeadBoltIface,IAppBrain iAppbrainIface)							
	{						
		super();											
		this.isWallpaper = isWallpaper;
		iActivityRequestHandler = iActivityReqHandlerIface;
		marketUpdateHandler = iMarketHandlerIface;
		iFacebookRequest = iFacebookRqIface;				
		iMail = iMailIface;
		iLeadBolt = iLeadBoltIface;
		iAppBrain = iAppbrainIface;
	}
	
	@Override
	public void create() 
	{
		// libGDX calls this once the application starts, so resolver must be assigned before then
		// for Game to receive it.
		bricknoidGame = new Game(this,resolver,iActivityRequestHandler,marketUpdateHandler,iFacebookRequest,iMail,iLeadBolt,iAppBrain,isWallpaper);
		setScreen(bricknoidGame);				
	}

	@Override
	public void dispose()
	{
		super.dispose();
		resolver = null;						
		// Disposes whatever screen is current, which is the Game built in create() unless another
		// screen was set since.
		this.getScreen().dispose();
	  }	

	@Override
	public boolean AppInstalledOrNot(String uri) 
	{
		return false;
	}

	@Override
	public int GetApplicationVersion() 
	{
		return 1;
	}

	@Override
	public int GetBatteryPercentage() 
	{
		return 67;
	}

	@Override
	public void MarketeGit() 
	{		
	}

	@Override
	public void MarketeGitSequel(String packageName)
	{			
	}

	@Override
	public void showAds(boolean show, boolean yeni) 
	{			
	}

	@Override
	public void IstekGonder(String[] yazi) 
	{		
	}

	@Override
	public void UygulamalariGoster() 
	{		
	}

	@Override
	public void MailGonder() 
	{		
	}

	@Override
	public void ShowAppBrain(boolean offerWall)
	{				
	}
}
