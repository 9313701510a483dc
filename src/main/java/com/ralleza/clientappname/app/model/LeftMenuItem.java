/*
 * One menu entry. FEED items show their feed, and the other types run BaseActivity.runMenuAction.
 * Gson maps the JSON type by constant name, such as "FEED".
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

public class LeftMenuItem implements Serializable {
	public enum Type {
		FEED, BOOKMARKS, SHARE, REFRESH, EXIT
	}

	private String title;
	private Type type;
	/** Set for FEED items only. */
	private Feed feed;

	public String getTitle() {
		return title;
	}

	public Type getType() {
		return type;
	}

	public Feed getFeed() {
		return feed;
	}
}
