/*
 * Static helpers that the screens share: the app's name, a rate prompt, a share chooser and
 * bookmark toggling. The rate prompt keeps one flag in the default shared preferences, so the
 * choice lasts across starts. bookmark writes through FileHandler, which reads and rewrites the
 * bookmarks file on every call, and then confirms with a toast and records an analytics event.
 */
package com.ralleza.clientappname.app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.handlers.FileHandler;
import com.ralleza.clientappname.app.model.rss.RSSItem;
import com.ralleza.clientappname.app.thirdparty.Analytics;

public class AppFeatures {
	/** The app's store page, followed by its package name. */
	public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
	private static final String PREF_RATE_DONT_ASK = "rate_dont_ask";

	public static String getApplicationName(Context context) {
		// The label the package manager shows for the app, not a string resource.
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * Asks for a rating, unless "don't ask" was chosen before.
	 */
	public static void rateApp(final Activity activity) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Defaults to false, so the prompt shows until the negative button stores true.
		if (prefs.getBoolean(PREF_RATE_DONT_ASK, false)) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(R.string.rate_us_text)
				.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the store page with a view intent; the dialog closes on any
						// button.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
					}
				})
				// Later only closes the dialog, so it shows again on the next start.
				.setNeutralButton(R.string.rate_later, null)
				.setNegativeButton(R.string.rate_dont_ask, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// apply writes in the background, but the new value is seen at once by the
						// next getBoolean.
						prefs.edit().putBoolean(PREF_RATE_DONT_ASK, true).apply();
					}
				})
				.show();
	}

	public static void openShareContent(Activity activity, String text, String link) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The chooser gets one text of two lines: the text, then the link.
		share.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
	}

	/**
	 * Adds the item to the bookmarks, or removes it.
	 */
	public static void bookmark(Activity activity, RSSItem item, boolean add) {
		// The caller chooses add or remove; nothing here checks the current state, but FileHandler
		// skips an item that is already stored.
		if (add) {
			FileHandler.getInstance(activity).addBookmark(item);
			Toast.makeText(activity, R.string.bookmarks_saved_success, Toast.LENGTH_SHORT).show();
			Analytics.getInstance().log(activity.getString(R.string.ANALYTICS_CONTENT_ADD_BOOKMARK));
		} else {
			FileHandler.getInstance(activity).removeBookmark(item);
			Toast.makeText(activity, R.string.bookmarks_delete_success, Toast.LENGTH_SHORT).show();
			Analytics.getInstance().log(activity.getString(R.string.ANALYTICS_CONTENT_REMOVE_BOOKMARK));
		}
	}
}
