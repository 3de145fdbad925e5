/*
 * Runs FacebookDenemeActivity under Robolectric with a score passed as the gelenVeri extra and
 * checks the whole share. It checks the sign-in session saved in SharedPreferences, one post to
 * me/photos carrying the message and a PNG of the score, and the toast that reports the post. It
 * also checks that pressing Share afterwards finishes the activity without posting again.
 * Facebook.posts records each post and is cleared first so earlier tests leave nothing in it.
 */
package com.caltaro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookDenemeActivityTest
{
	@Test
	public void startedWithAScoreItSignsInAndPostsTheMessageWithTheScorePicture() throws Exception
	{
		Facebook.posts.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(context, FacebookDenemeActivity.class).putExtra("gelenVeri", "4096");
		// setup() takes the activity through create, start and resume, and by then the sign-in has
		// been done.
		FacebookDenemeActivity activity = Robolectric.buildActivity(FacebookDenemeActivity.class, intent).setup().get();

		// Signed in through the stand-in: the session is kept for the next start.
		SharedPreferences credentials = context.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
		assertFalse(credentials.getString("access_token", "").isEmpty());
		// expires_in is stored as an absolute time in milliseconds, so it must lie after now.
		assertTrue(credentials.getLong("expires_in", 0) > System.currentTimeMillis());

		// The post is sent on a thread of its own; its answer comes back as a toast.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++)
		{
			// Sleeping lets the posting thread run, and idling the main looper delivers what it
			// sent there, such as the toast. 500 rounds of 10 ms allow about five seconds.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Facebook.posts.size());
		Facebook.Post post = Facebook.posts.get(0);
		assertEquals("me/photos", post.path);
		assertEquals("POST", post.method);
		assertTrue(post.params.getString("message").startsWith("I scored 4096 points in Bricknoid's Extreme Challenge Mode."));

		// The picture: the template at 480x250 with the score's digits side by side, centred on x 240 at y 60.
		byte[] png = post.params.getByteArray("picture");
		// The first four bytes must be the PNG signature.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
		Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(480, picture.getWidth());
		assertEquals(250, picture.getHeight());
		Bitmap template = BitmapFactory.decodeResource(activity.getResources(), R.drawable.scoretemplate);
		// A template pixel must show in the picture, here with the template's (10,10) appearing at
		// the picture's (20,20).
		assertEquals(template.getPixel(10, 10), picture.getPixel(20, 20));
		int[] digits = {R.drawable.n4, R.drawable.n0, R.drawable.n9, R.drawable.n6};
		for (int i = 0; i < digits.length; i++)
		{
			Bitmap digit = BitmapFactory.decodeResource(activity.getResources(), digits[i]);
			// Each digit must differ from the background at the sampled pixel, or the checks below
			// could pass on background alone.
			assertNotEquals(template.getPixel(10, 10), digit.getPixel(2, 2));
			// Four digits 40 px wide centred on x 240 start at 240 - 4·40/2 = 160. Each digit's
			// rows 2 and 42 land at y 62 and y 102, so the digits start at y 60.
			assertEquals("digit " + i, digit.getPixel(2, 2), picture.getPixel(160 + i * 40 + 2, 62));
			assertEquals("digit " + i, digit.getPixel(2, 42), picture.getPixel(160 + i * 40 + 2, 102));
		}

		// Share, as the dialog's button calls it: it signs in again but the score is not posted twice.
		findButton(activity.getWindow().getDecorView(), "Share").performClick();
		// Idling runs what the click sent to the main thread before the post count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Facebook.posts.size());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Searches the view tree depth first for a button whose text equals text, and returns null if
	 * there is none.
	 */
	private static Button findButton(View view, String text)
	{
		if (view instanceof Button && text.contentEquals(((Button) view).getText()))
			return (Button) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				Button found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
