/*
 * download opens the url's stream and hands it to parse, and the stream is closed afterwards even
 * on failure. parse walks the pull parser's events once: an item start tag opens an RSSItem, child
 * start tags fill its fields from their text or attributes, and the item's end tag adds it to the
 * feed. Tags outside an item, such as the channel's own title, are skipped because item is null
 * there.
 */
package com.ralleza.clientappname.app.handlers;

import android.util.Xml;

import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.model.rss.RSSItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an RSS 2.0 feed and reads it into an RSSFeed.
 */
public class RSSHandler {

	public static RSSFeed download(String url) throws IOException, XmlPullParserException {
		try (InputStream in = new URL(url).openStream()) {
			return parse(in);
		}
	}

	/**
	 * Reads each item's title, link, description, content:encoded, pubDate and image (an image
	 * enclosure or media:thumbnail). A malformed document throws, so no half feed is returned.
	 */
	public static RSSFeed parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		// Element names keep their prefix, as in content:encoded.
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		// A null encoding lets the parser take the encoding from the document itself.
		parser.setInput(in, null);
		RSSFeed feed = new RSSFeed();
		RSSItem item = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			// getName is null for text events; the END_TAG test comes first, so name is only
			// compared when the event is a tag.
			String name = parser.getName();
			if (event == XmlPullParser.END_TAG && name.equals("item")) {
				// Items are added in document order.
				feed.addItem(item);
				item = null;
			} else if (event != XmlPullParser.START_TAG) {
				continue;
			} else if (name.equals("item")) {
				item = new RSSItem();
			} else if (item == null) {
				continue;
			} else if (name.equals("title")) {
				// nextText reads up to this element's end tag, so the loop continues after it; a
				// title with child elements makes it throw.
				item.setTitle(parser.nextText());
			} else if (name.equals("link")) {
				item.setLink(parser.nextText());
			} else if (name.equals("description")) {
				item.setDescription(parser.nextText());
			} else if (name.equals("content:encoded")) {
				item.setContent(parser.nextText());
			} else if (name.equals("pubDate")) {
				item.setPubdate(parser.nextText());
			} else if (name.equals("media:thumbnail")
					|| (name.equals("enclosure") && String.valueOf(parser.getAttributeValue(null, "type")).startsWith("image/"))) {
				// A later image tag in the same item replaces an earlier one.
				item.setImage(parser.getAttributeValue(null, "url"));
			}
		}
		return feed;
	}
}
