/*
 * A singleton made on first use holds the key given to init; log writes a line only while that key
 * is non-empty, and exit logs a session end the same way.
 */
package com.ralleza.clientappname.app.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralleza.clientappname.app.Web2AppActivity;

/**
 * Stand-in for the analytics service, which is not rebuilt here: a process-wide singleton that
 * records each event in the log under Web2AppActivity.TAG, once init has been given a key.
 */
public class Analytics {
	public static Analytics instance = null;
	private String key = null;

	public static Analytics getInstance() {
		// The key stays null until init is called, so events logged before then are dropped.
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public void init(Context context, String key) {
		this.key = key;
	}

	public void log(String event) {
		if (key != null && !key.equals("")) {
			// E.g. key "k" and event "Open" give the line "Analytics [k] Open".
			Log.i(Web2AppActivity.TAG, "Analytics [" + key + "] " + event);
		}
	}

	/**
	 * Ends the session.
	 */
	public void exit(Activity activity) {
		log("Session end");
	}
}
