/*
 * An ArrayAdapter over the feed's list that inflates list_item_feed for each row and fills the
 * row's texts from its RSSItem. The description is HTML and is shown as styled text. Each row also
 * starts a DownloadImageTask with its own thumbnail and progress views and the item's image url.
 */
package com.ralleza.clientappname.app.ui.feed;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.handlers.DownloadImageTask;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.model.rss.RSSItem;

import java.util.List;

/**
 * The rows of a feed list: title, date, description and thumbnail.
 */
public class FeedAdapter extends ArrayAdapter<RSSItem> {
	private Activity activity;

	public FeedAdapter(Activity context, int resource, List<RSSItem> items, LeftMenuItem menuItem) {
		super(context, resource, items);
		this.activity = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row each time, so that a thumbnail still downloading can't land in a reused one.
		View row = activity.getLayoutInflater().inflate(R.layout.list_item_feed, parent, false);
		RSSItem item = getItem(position);
		((TextView) row.findViewById(R.id.rss_list_item_text)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.rss_list_item_date)).setText(item.getPubdate());
		// Without a description, the text view keeps its layout's default.
		if (item.getDescription() != null) {
			((TextView) row.findViewById(R.id.rss_list_item_desc)).setText(Html.fromHtml(item.getDescription()));
		}
		// The thumbnail and progress views belong to this row only, so the task's result can only
		// reach this item.
		new DownloadImageTask(row.findViewById(R.id.rss_list_item_thumbnail),
				row.findViewById(R.id.rss_list_item_thumbnail_progress), item.getImage(), activity);
		return row;
	}
}
