/*
 * Shows a full-screen web page in a WebView with JavaScript enabled. Once a page finishes loading,
 * the layout's loading text and progress bar are hidden. onPause swaps the page for an empty URL.
 * onResume reloads the page only when the view's current URL is that empty string.
 */
package com.caltaro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LeadBoltActivity extends Activity 
{		
	WebView engine;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, because Android rejects window feature requests after the
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//tam ekran yapmak için tüm bariyerleri saklamakgerekiyor
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		
		setContentView(R.layout.leadmain);
		engine = (WebView)findViewById(R.id.web_engine);
		engine.getSettings().setJavaScriptEnabled(true);
		engine.setBackgroundColor(Color.TRANSPARENT);
		engine.loadUrl("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");	
		// The client is attached right after loadUrl; every finished page load hides both loading
		// widgets by looking up their ids in the layout.
		engine.setWebViewClient( new WebViewClient()
		{
		    @Override
		    public void onPageFinished(WebView view, String url) 
		    {
		        TextView tv = (TextView)findViewById(R.id.textView1);
		        tv.setVisibility(View.GONE);
		        ProgressBar pb = (ProgressBar)findViewById(R.id.progressBar1);
		        pb.setVisibility(View.GONE);
		    }
		});
	}	
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		try
		{
			// Loading an empty URL drops the page while the activity is paused; any exception is
			// swallowed.
			engine.loadUrl("");
		}
		catch(Exception ex)
		{
			//burada hiçbir şey yapmamıza gerek yok hata varsa
		}	
	}
	
	@Override
	protected void onResume() 
	{
		// The null check avoids calling equals on a view that has no URL; only the empty URL set
		// in onPause triggers a reload here.
		if(engine.getUrl() != null && engine.getUrl().equals(""))
			engine.loadUrl("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");		
		super.onResume();
	}
}
