/*
 * Drives the activity through Robolectric setup, the page-finished callback, pause and resume, in
 * that order. At each step it checks the URL the web view last loaded, the JavaScript setting and
 * whether the loading text and progress bar are shown. The pause check expects an empty URL, and
 * the resume check expects the wall URL loaded again.
 */
package com.caltaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LeadBoltActivityTest
{
	/**
	 * Compared verbatim with the web view's last loaded URL, both after setup and after resume.
	 */
	static final String WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";

	@Test
	public void loadsTheWallHidesTheLoadingSignWhenDoneAndBlanksItWhilePaused()
	{
		ActivityController<LeadBoltActivity> controller = Robolectric.buildActivity(LeadBoltActivity.class).setup();
		LeadBoltActivity activity = controller.get();
		WebView web = activity.findViewById(R.id.web_engine);
		ShadowWebView shadowWeb = shadowOf(web);
		View text = activity.findViewById(R.id.textView1);
		View progress = activity.findViewById(R.id.progressBar1);

		assertEquals(WALL, shadowWeb.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.VISIBLE, progress.getVisibility());

		// The shadow web view runs no page load, so the test fires the activity's own client
		// callback itself.
		shadowWeb.getWebViewClient().onPageFinished(web, WALL);
		assertEquals(View.GONE, text.getVisibility());
		assertEquals(View.GONE, progress.getVisibility());

		controller.pause();
		assertEquals("", shadowWeb.getLastLoadedUrl());
		controller.resume();
		assertEquals(WALL, shadowWeb.getLastLoadedUrl());
	}
}
