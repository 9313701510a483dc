/*
 * A feed's title and url; FeedFragment downloads the url each time its view is created.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

public class Feed implements Serializable {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
