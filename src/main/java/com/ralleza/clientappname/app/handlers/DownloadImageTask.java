/*
 * Shows a remote image in an ImageView and hides an optional progress bar once the image is set.
 * The constructor checks a static map of url to Bitmap that every instance shares. A usable hit is
 * shown at once. Otherwise the task downloads on a background thread, and onPostExecute caches and
 * shows the result.
 */
package com.ralleza.clientappname.app.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralleza.clientappname.app.Web2AppActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Class to asynchronously download, cache and display images.
 * 
 */
@Deprecated
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
	/**
	 * Keyed by url and never trimmed. A null value, stored after a failed download, counts as a
	 * miss, so the next request for that url downloads again.
	 */
	private static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private String url;
	private ImageView bmImage;
	private ProgressBar bar;

	public DownloadImageTask(ImageView bmImage, ProgressBar bar, String url, Activity activity) {
		this.bmImage = bmImage;
		this.bar = bar;
		this.url = url;

		if (url != null && !url.isEmpty()) {
			Bitmap cached = cache.get(url);
			// Recycled bitmaps can no longer be drawn, so they are fetched again.
			if (cached != null && !cached.isRecycled()) {
				setThumb(cached);
			} else {
				execute(url);
			}
		} else {
			if (bar != null) {
				bar.setVisibility(View.GONE);
			}
		}
	}


	protected Bitmap doInBackground(String... urls) {
		String urldisplay = urls[0];
		Bitmap bitmap = null;
		try {
			InputStream in = new URL(urldisplay).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			if (e.getMessage() != null) {
				Log.e(Web2AppActivity.TAG, e.getMessage());
			}
		}
		return bitmap;
	}

	protected void onPostExecute(Bitmap result) {
		cache.put(url, result);
		setThumb(result);
	}

	protected void setThumb(Bitmap result) {
		if (bar != null) {
			bar.setVisibility(View.GONE);
		}
		bmImage.setImageBitmap(result);
	}
}
