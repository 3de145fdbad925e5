/*
 * Posts the player's score to Facebook as a photo with a caption. onCreate builds the caption from
 * the gelenVeri extra and reloads a saved token from private SharedPreferences. With no valid
 * session it starts authorize, whose LoginDialogListener saves the new token and then posts;
 * otherwise it posts at once. postToWall draws the score onto a template image, encodes it as PNG
 * and uploads it to me/photos on a background thread while the activity finishes. Results and
 * failures reach the user as toasts shown on the UI thread.
 */
package com.caltaro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FacebookDenemeActivity extends Activity
{
	private String messageToPost;
	private Facebook facebook;
	private final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private final String[] PERMISSIONS = new String[] {"publish_stream"};
	private final String TOKEN = "access_token";
	private final String EXPIRES = "expires_in";
	private final String KEY = "facebook-credentials";
	/**
	 * Set only once the upload request has returned without throwing; after that, postToWall does
	 * nothing.
	 */
	boolean postedThisTime = false;
	
	public boolean saveCredentials(Facebook facebook)
	{
	    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE).edit();
	    editor.putString(TOKEN, facebook.getAccessToken());
	    editor.putLong(EXPIRES, facebook.getAccessExpires());
	    // Returns the result of commit, which is true when the values were written to storage.
	    return editor.commit();
	}

	public boolean restoreCredentials(Facebook facebook)
	{
	    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE);
	    // With nothing stored, the token is set to null and the expiry to 0.
	    facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
	    facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
	    return facebook.isSessionValid();
	}
	
	class LoginDialogListener implements Facebook.DialogListener
	{
		public void onComplete(Bundle values)
		{
			// The token is stored before posting, so a later launch can restore it in onCreate and
			// skip the login.
			saveCredentials(facebook);
			if (messageToPost != null)
			{
				postToWall(messageToPost);
			}
		}

		public void onFacebookError(FacebookError error)
		{
			showToast("Authentication with Facebook failed!");
			// Each failure path closes the activity without posting.
			finish();
		}

		public void onError(DialogError error)
		{
			showToast("Authentication with Facebook failed!");
			finish();
		}

		public void onCancel()
		{
			showToast("Authentication with Facebook cancelled!");
			finish();
		}
	}
	
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		facebook = new Facebook(APP_ID);
		// Has to run before the session check below, which chooses between logging in and posting
		// straight away.
		restoreCredentials(facebook);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.facebook_dialog);
	    
	    Intent facebookIntent = getIntent();
	    String message = facebookIntent.getStringExtra("facebookMessage");
		message = "I scored " + getIntent().getExtras().getString("gelenVeri") + " points in Bricknoid's Extreme Challenge Mode. Bricknoid 2, the sequel to Bricknoid, is a free Android game that can be downloaded at https://games.example/details?id=sample.game";
		messageToPost = message;

	    if (!facebook.isSessionValid())
	    {
		    loginAndPostToWall();
	    }
	    else
	    {
		    postToWall(messageToPost);
	    }

	}
	public void doNotShare(View button)
	{
		// User cancelled dialog
		finish();
	}
	
	public void share(View button)
	{
		try
		{
			loginAndPostToWall();
			postToWall(messageToPost);
		} 
		catch (Exception e)
		{
		}
	}
	
	public void loginAndPostToWall()
	{
		facebook.authorize(this, PERMISSIONS, -1, new LoginDialogListener());
	}
	
	public Bitmap BitmapYukle(int no)
	{  
		// Decodes the resource with the given id; decodeStream returns null when the data can't be
		// decoded, and a failing close is ignored.
		InputStream is = getResources().openRawResource(no);
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try
		{
			is.close();
		}
		catch (IOException e)
		{ 
			
		}
		return bitmap;
	}	
	
	
	public byte[] ResmiByteDizisineDonustur(String puan)
	{
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.scoretemplate);
		// The template is scaled to a fixed 480 by 250 before the score is drawn on it.
		bmp = Bitmap.createScaledBitmap(bmp, 480, 250, true);
		Bitmap[] rakamlar = new Bitmap[10];
		
		// Slot i holds the image for digit i.
		rakamlar[0] = BitmapYukle(R.drawable.n0);
		rakamlar[1] = BitmapYukle(R.drawable.n1);
		rakamlar[2] = BitmapYukle(R.drawable.n2);
		rakamlar[3] = BitmapYukle(R.drawable.n3);
		rakamlar[4] = BitmapYukle(R.drawable.n4);
		rakamlar[5] = BitmapYukle(R.drawable.n5);
		rakamlar[6] = BitmapYukle(R.drawable.n6);
		rakamlar[7] = BitmapYukle(R.drawable.n7);
		rakamlar[8] = BitmapYukle(R.drawable.n8);
		rakamlar[9] = BitmapYukle(R.drawable.n9);
		
		BitmapOlusturucu olusturucu = new BitmapOlusturucu(puan, bmp, rakamlar);
		bmp = olusturucu.EklemeYap();
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 doesn't change the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] byteDizisi = baos.toByteArray();

		
		return byteDizisi;
	
	}
	

	
	public Bitmap EklemeYap(Bitmap bitmap, String puan)
	{
		// Uygulama simgesini bitmapin sol ust kosesine kopyala
		Bitmap bmp = bitmap;
		// The icon is written onto the passed bitmap itself, which must be mutable and at least as
		// large as the icon, or setPixel throws.
		Bitmap bmpBir =  BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		
		int w = bmpBir.getWidth() * bmpBir.getHeight();

		int width = bmpBir.getWidth();
		int height = bmpBir.getHeight();
		
		
		for(int y = 0; y < height; y++)
		{
			for(int x = 0; x < width; x++)
			{
				bmp.setPixel(x, y, bmpBir.getPixel(x, y));
			
			}
		}
	
		return bmp;
	}
	


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		System.out.println("DEBUG activity result cagirildi");
		super.onActivityResult(requestCode, resultCode, data);
		// The login screen's result goes to the Facebook object before this activity closes.
		facebook.authorizeCallback(requestCode, resultCode, data);
		finish();
	}
	
	public void postToWall(String message)
	{

		
		// Stops a second upload from the same activity once one has gone through.
		if(!postedThisTime)
		{
			Bundle parameters =  new Bundle();
			parameters.putString("message", message);
			parameters.putString("description", "topic share");
			String puan = this.getIntent().getExtras().getString("gelenVeri");
			// The score text comes from the same gelenVeri extra that the caption uses; the image
			// is built here on the calling thread.
			byte[] resim = ResmiByteDizisineDonustur(puan);
			parameters.putByteArray("picture", resim);
			
			try
			{ 
				// Only the network requests run on the new thread, because Android rejects network
				// calls on the main thread.
				Thread t = new Thread()
				{
					public void run()
					{
						try
						{
							facebook.request("me");
							String response = facebook.request("me/photos", parameters, "POST");
							// Set as soon as the photo request returns, before the response is
							// checked, so a blank response also counts as posted.
							postedThisTime = true;
							if (response == null || response.equals("") || response.equals("false"))
							{
								showToast("Blank response.");
					         }
					        else
					        {
								showToast("Message posted to your facebook wall!");				
							}
					    }
						catch (Exception ex)
						{ 
							finish();
						    ex.printStackTrace();
						}
					}
				};
				t.start();	
				
				// Closes the screen at once; the upload thread keeps running and reports its
				// result through showToast.
				finish();
				 
			}
			catch (Exception e)
			{
				showToast("Failed to post to wall!");
				e.printStackTrace();
				 
				finish();
			}
	    
		}
	   
	}


	private void showToast(String message)
	{
		// Called from the posting thread too: a toast has to be made on the UI thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}	
}
