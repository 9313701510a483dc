/*
 * Static helpers that apply the configuration's look to a screen: the action bar's colour from the
 * top bar, and the ads layout's visibility.
 */
package com.ralleza.clientappname.app.ui.theme;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralleza.clientappname.app.model.Ad;
import com.ralleza.clientappname.app.model.AppModel;

public class ThemeHelper {

	/**
	 * Paints the action bar in the top bar's colour.
	 */
	public static void setActionBarColors(Activity activity, AppModel appModel) {
		ActionBar actionBar = activity.getActionBar();
		// Each level may be absent; with no action bar, no top bar or no colour the theme's
		// default stays. A malformed colour string makes parseColor throw
		// IllegalArgumentException.
		if (actionBar != null && appModel.getTopBar() != null && appModel.getTopBar().getColor() != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(appModel.getTopBar().getColor())));
		}
	}

	/**
	 * Shows the ads layout. The layouts put it below the content view, so the two never overlap.
	 */
	public static void setAdLayout(Activity activity, View contentView, RelativeLayout adsLayout, Ad ad) {
		adsLayout.setVisibility(View.VISIBLE);
	}
}
