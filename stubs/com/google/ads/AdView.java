// Stand-in for the ad SDK's banner view, which is not served: an empty view that sends no request.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** Touches no network. */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
