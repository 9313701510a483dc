// Stand-in for the ad SDK's banner view, which is not served: an empty view that sends no request.
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	/**
	 * Ignores the size and unit id, which the SDK's AdView uses to size and fetch its banner.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** Touches no network. */
	public void loadAd(AdRequest request) {
	}

	/** Releases the banner: takes it out of its layout. */
	public void destroy() {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
