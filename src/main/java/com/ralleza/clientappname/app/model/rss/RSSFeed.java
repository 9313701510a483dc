/*
 * An ordered, mutable list of items, Serializable so the bookmarks can be written whole.
 * getAllItems hands out the live list, which FeedAdapter shows directly.
 */
package com.ralleza.clientappname.app.model.rss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RSSFeed implements Serializable {
	private List<RSSItem> items = new ArrayList<RSSItem>();

	public int size() {
		return items.size();
	}

	public List<RSSItem> getAllItems() {
		return items;
	}

	public RSSItem getItem(int position) {
		return items.get(position);
	}

	/** Compares by link; false for null. */
	public boolean contains(RSSItem item) {
		return items.contains(item);
	}

	public void addItem(RSSItem item) {
		items.add(item);
	}

	/**
	 * remove(Object) drops the first item with the same link.
	 */
	public void removeItem(RSSItem item) {
		items.remove(item);
	}
}
