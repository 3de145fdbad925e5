// A stand-in for the Facebook sign-in service's Facebook class, written for this project; the
// service itself is not rebuilt. Only what FacebookDenemeActivity calls: authorize signs in at
// once (a made-up token, valid for 60 days) and calls the listener's onComplete; request keeps
// what is posted in memory (posts, for tests) and answers a new post id. Nothing leaves the
// machine.
package com.caltaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class Facebook
{
	/** One request made with request(path, params, method). */
	public static final class Post
	{
		public final String path;
		public final String method;
		public final Bundle params;

		Post(String path, String method, Bundle params)
		{
			this.path = path;
			this.method = method;
			this.params = params;
		}
	}

	/** Everything posted through any Facebook object of this process, oldest first. */
	public static final List<Post> posts = Collections.synchronizedList(new ArrayList<Post>());

	private static final AtomicLong nextId = new AtomicLong(1000);
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	private final String appId;
	private String accessToken = null;
	private long accessExpires = 0;

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId)
	{
		this.appId = appId;
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public long getAccessExpires()
	{
		return accessExpires;
	}

	public void setAccessToken(String token)
	{
		accessToken = token;
	}

	public void setAccessExpires(long time)
	{
		accessExpires = time;
	}

	/** A token that has not expired; an expiry of 0 never expires. */
	public boolean isSessionValid()
	{
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * This signs in at once with no login dialog and ignores the permissions. The Facebook SDK
	 * instead opens a dialog and calls the listener only when it closes.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener)
	{
		accessToken = "standin-" + appId + "-" + nextId.incrementAndGet();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", Long.toString(SESSION_MILLIS / 1000));
		listener.onComplete(values);
	}

	/** authorize finishes at once, so no sign-in is ever waiting for an activity result. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data)
	{
	}

	public String request(String graphPath)
	{
		return "{\"id\":\"" + appId + "\",\"name\":\"Stand-in User\"}";
	}

	public String request(String graphPath, Bundle params, String httpMethod)
	{
		if (!"POST".equals(httpMethod))
			return request(graphPath);
		if (!isSessionValid())
			return "{\"error\":{\"type\":\"OAuthException\",\"message\":\"no session\"}}";
		posts.add(new Post(graphPath, httpMethod, new Bundle(params)));
		return "{\"id\":\"" + nextId.incrementAndGet() + "\"}";
	}
}
