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

/**
 * Process-wide singleton. init must receive a non-empty ID first, otherwise the show methods do
 * nothing.
 */
public class Ads {
	public static Ads instance = null;
	private String addId = null;

	public static Ads getInstance() {
		if (instance == null) {
			instance = new Ads();
		}
		return instance;
	}

	public void init(String addId) {
		this.addId = addId;
	}

	/**
	 * Returns the ad view that it shows, for the caller to destroy, or the one passed in when it shows none.
	 */
	public AdView showAd(Activity activity, AppModel appModel, View rootview, AdView adView, View contentView) {
		// Screens without an ads_layout, or apps whose config has no ad section, get no ad.
		RelativeLayout layout = (RelativeLayout) rootview.findViewById(R.id.ads_layout);
		if (layout != null && appModel.getAppConfig() != null && appModel.getAppConfig().getAd() != null) {
			ThemeHelper.setAdLayout(activity, contentView, layout, appModel.getAppConfig().getAd());
			return Ads.getInstance().showBannerAdd(activity, adView, layout);
		}
		return adView;
	}

	/**
	 * Each call creates a new AdView, adds it to the layout and returns it.
	 */
	public AdView showBannerAdd(Activity activity, AdView mAdView, RelativeLayout layout) {
		if (addId != null && !addId.equals("")) {
			AdView mAdView1 = new AdView(activity, AdSize.SMART_BANNER, addId);
			showAdd(activity, mAdView1, layout);
			return mAdView1;
		}
		return mAdView;
	}

	public AdView showBoxAdd1(Activity activity, AdView mAdView, RelativeLayout layout) {
		if (addId != null && !addId.equals("")) {
			AdView mAdView1 = new AdView(activity, AdSize.IAB_MRECT, addId);
			showAdd(activity, mAdView1, layout);
			return mAdView1;
		}
		return mAdView;
	}

	/**
	 * With a null layout, the view is not attached and no request is sent.
	 */
	private void showAdd(Activity activity, AdView mAdView, RelativeLayout layout) {
        if(layout!=null) {
        	layout.addView(mAdView);
        	
        	// The view is attached to the layout before the ad is requested.
        	AdRequest request = new AdRequest();	
        	mAdView.loadAd(request);
    	}
	}

}
