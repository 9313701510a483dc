/*
 * A plain bean of strings, filled field by field by RSSHandler. It is Serializable so it can
 * travel in intents and in the bookmarks file.
 */
package com.ralleza.clientappname.app.model.rss;

import java.io.Serializable;

/**
 * One item of an RSS feed. Items are equal when their links are, so that a bookmark read back
 * from storage matches the item in a feed.
 */
public class RSSItem implements Serializable {
	private String title;
	private String link;
	private String description;
	private String content;
	private String pubdate;
	private String image;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	/** The url of the item's image, or null. */
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	@Override
	public boolean equals(Object o) {
		// With a null link the item equals nothing, not even itself, so contains and remove never
		// match it.
		return o instanceof RSSItem && link != null && link.equals(((RSSItem) o).link);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal links give equal hashes, and every item without a link
		// hashes to 0.
		return link != null ? link.hashCode() : 0;
	}
}
