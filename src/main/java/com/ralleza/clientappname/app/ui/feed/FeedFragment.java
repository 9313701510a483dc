/*
 * onCreateView reads the menu item from the arguments and the AppModel from the hosting activity's
 * intent, shows the loading text and starts DownloadFeedTask on the item's feed url. When the task
 * ends on the main thread it shows one of three things: a failure message, a no-data message or
 * the list. Tapping a row opens ContentActivity with the model and that item. The ad view made in
 * onCreateView is destroyed with the view, so each new view, as after a refresh, brings a new
 * download and a new ad.
 */
package com.ralleza.clientappname.app.ui.feed;

import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.Web2AppActivity;
import com.ralleza.clientappname.app.handlers.RSSHandler;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.thirdparty.Ads;
import com.ralleza.clientappname.app.ui.ContentActivity;

/**
 * Shows the feed of a menu item (argument MENU_ITEM), downloaded in the background.
 */
public class FeedFragment extends Fragment {
	/**
	 * Argument key for the LeftMenuItem, which must carry a Feed because onCreateView reads its
	 * url.
	 */
	public static final String MENU_ITEM = "menu_item";

	private AppModel appModel;
	private LeftMenuItem menuItem;
	private RelativeLayout feedDataContainer;
	private RelativeLayout feedLoadingContainer;
	private TextView feedLoadingText;
	private ProgressBar feedLoadingBar;
	private ListView feedListView;
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_feed, container, false);
		menuItem = (LeftMenuItem) getArguments().getSerializable(MENU_ITEM);
		// The main screen was started with the AppModel under its class name.
		appModel = (AppModel) getActivity().getIntent().getSerializableExtra(AppModel.class.getName());

		feedLoadingContainer = view.findViewById(R.id.feeds_loading_container);
		feedLoadingBar = view.findViewById(R.id.feeds_loading_bar);
		feedLoadingText = view.findViewById(R.id.feeds_loading_text);
		feedDataContainer = view.findViewById(R.id.feeds_data_container);
		feedListView = view.findViewById(R.id.feeds_data_listview);

		feedLoadingText.setText(R.string.download_loading);
		// AsyncTask runs doInBackground off the main thread and onPostExecute back on it, where
		// the views are changed.
		new DownloadFeedTask().execute(menuItem.getFeed().getUrl());

		// The returned view is kept only so it can be destroyed with this view.
		adView = Ads.getInstance().showAd(getActivity(), appModel, view, null, feedDataContainer);
		return view;
	}

	@Override
	public void onDestroyView() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroyView();
	}

	/**
	 * Reuses the loading area for messages; INVISIBLE hides the bar but keeps its space, so the
	 * text does not shift.
	 */
	private void showMessage(int text) {
		feedDataContainer.setVisibility(View.GONE);
		feedLoadingContainer.setVisibility(View.VISIBLE);
		feedLoadingBar.setVisibility(View.INVISIBLE);
		feedLoadingText.setText(text);
	}

	private void showFeed(final RSSFeed feed) {
		feedLoadingContainer.setVisibility(View.GONE);
		feedDataContainer.setVisibility(View.VISIBLE);
		feedListView.setAdapter(new FeedAdapter(getActivity(), R.layout.list_item_feed, feed.getAllItems(), menuItem));
		feedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getActivity(), ContentActivity.class);
				intent.putExtra(ContentActivity.APP_MODEL, appModel);
				// The adapter was built on this feed's own list, so the tapped position is also
				// the item's index here.
				intent.putExtra(ContentActivity.CONTENT_ITEM, feed.getItem(position));
				startActivity(intent);
				// The same slide that BaseActivity uses to open the bookmarks screen.
				getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
	}

	/**
	 * Downloads and reads the feed; null when either fails.
	 */
	private class DownloadFeedTask extends AsyncTask<String, Void, RSSFeed> {
		@Override
		protected RSSFeed doInBackground(String... urls) {
			try {
				return RSSHandler.download(urls[0]);
			} catch (Exception e) {
				// Any error, network or XML, becomes null, which onPostExecute shows as the failed
				// message.
				Log.e(Web2AppActivity.TAG, "Feed " + urls[0] + " could not be read", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(RSSFeed feed) {
			// The fragment may have been detached or removed during the download; its views and
			// activity can't be used then, so the result is dropped.
			if (!isAdded()) {
				return;
			}
			if (feed == null) {
				showMessage(R.string.download_failed);
			} else if (feed.size() == 0) {
				showMessage(R.string.download_no_data);
			} else {
				showFeed(feed);
			}
		}
	}
}
