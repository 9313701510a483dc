/*
 * Decides each navigation by the url's extension: a video MIME type starts VideoActivity with the
 * link and the content screen's AppModel, and anything else loads in the given view. Returning
 * true in both cases means the web view never navigates on its own.
 */
package com.ralleza.clientappname.app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralleza.clientappname.app.ui.VideoActivity;

import java.net.URLConnection;

/**
 * Loads a link tapped in a story in the same web view, so that back steps through them; a link
 * to a video opens VideoActivity.
 */
public class WebviewClient extends WebViewClient {
	private Activity activity;

	/**
	 * @param link the story's own link
	 */
	public WebviewClient(Activity activity, WebView webView, String link) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Guessed from the name only, e.g. a url ending in clip.mp4 gives video/mp4; a url without
		// a known extension gives null and loads in place.
		String type = URLConnection.guessContentTypeFromName(url);
		if (type != null && type.startsWith("video/")) {
			Intent intent = new Intent(activity, VideoActivity.class);
			intent.putExtra(VideoActivity.VIDEO_LINK, url);
			// The content screen was given the AppModel under the same key.
			intent.putExtra(VideoActivity.APP_MODEL, activity.getIntent().getSerializableExtra(VideoActivity.APP_MODEL));
			activity.startActivity(intent);
		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
