/*
 * Holds one ad unit id and adds Google banner or box ad views into a layout. Callers use the
 * lazily created shared instance, call init with the id, then call showAd. showAd finds the ads
 * layout in a root view, styles it from the app config and adds a banner. With a null or empty id
 * nothing is created, and the caller's own AdView comes back unchanged.
 */
package com.ralleza.clientappname.app.thirdparty;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.ui.theme.ThemeHelper;

public class Ads {
	public static Ads instance = null;
	/**
	 * Stays null until init is called; a null or empty value turns off every show method.
	 */
	private String adId = null;

	public static Ads getInstance() {
		if (instance == null) {
			instance = new Ads();
		}
		return instance;
	}

	public void init(String adId) {
		this.adId = adId;
	}

	/**
	 * Returns the ad view that it shows, for the caller to destroy, or the one passed in when it shows none.
	 */
	public AdView showAd(Activity activity, AppModel appModel, View rootview, AdView adView, View contentView) {
		RelativeLayout layout = rootview.findViewById(R.id.ads_layout);
		if (layout != null && appModel.getAppConfig() != null && appModel.getAppConfig().getAd() != null) {
			ThemeHelper.setAdLayout(activity, contentView, layout, appModel.getAppConfig().getAd());
			return Ads.getInstance().showBannerAd(activity, adView, layout);
		}
		return adView;
	}

	/**
	 * Each call creates a new AdView, adds it to the layout and returns it.
	 */
	public AdView showBannerAd(Activity activity, AdView adView, RelativeLayout layout) {
		if (adId != null && !adId.equals("")) {
			AdView newAdView = new AdView(activity, AdSize.SMART_BANNER, adId);
			showAdView(activity, newAdView, layout);
			return newAdView;
		}
		return adView;
	}

	public AdView showBoxAd(Activity activity, AdView adView, RelativeLayout layout) {
		if (adId != null && !adId.equals("")) {
			AdView newAdView = new AdView(activity, AdSize.IAB_MRECT, adId);
			showAdView(activity, newAdView, layout);
			return newAdView;
		}
		return adView;
	}

	private void showAdView(Activity activity, AdView adView, RelativeLayout layout) {
        // Without a layout the new view is neither added nor loaded, yet showBannerAd and
        // showBoxAd still return it.
        if(layout!=null) {
        	layout.addView(adView);
        	
        	AdRequest request = new AdRequest();	
        	adView.loadAd(request);
    	}
	}

}
