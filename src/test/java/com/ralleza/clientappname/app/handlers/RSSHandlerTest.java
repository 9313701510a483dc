/*
 * Feeds inline XML and the served stubs/feed.xml through RSSHandler.parse and checks the items it
 * builds, then runs a bookmark round trip through the FileHandler singleton.
 */
package com.ralleza.clientappname.app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.model.rss.RSSItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class RSSHandlerTest {

	private static RSSFeed parse(String xml) throws Exception {
		return RSSHandler.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Test
	public void readsEachFieldOfAnItem() throws Exception {
		// Of the two enclosures, only the image one becomes the item's image, and a
		// media:thumbnail gives the second item its image; the CDATA inside content:encoded comes
		// back as raw HTML.
		RSSFeed feed = parse("<rss xmlns:content='c' xmlns:media='m'><channel><title>Site</title><item>"
				+ "<title>T</title><link>http://l/1</link><description>D</description>"
				+ "<content:encoded><![CDATA[<p>C</p>]]></content:encoded><pubDate>P</pubDate>"
				+ "<enclosure url='http://l/a.mp3' type='audio/mpeg'/><enclosure url='http://l/i.jpg' type='image/jpeg'/>"
				+ "</item><item><title>U</title><media:thumbnail url='http://l/t.png'/></item></channel></rss>");
		assertEquals(2, feed.size());
		RSSItem item = feed.getItem(0);
		assertEquals("T", item.getTitle());
		assertEquals("http://l/1", item.getLink());
		assertEquals("D", item.getDescription());
		assertEquals("<p>C</p>", item.getContent());
		assertEquals("P", item.getPubdate());
		assertEquals("http://l/i.jpg", item.getImage());
		assertEquals("http://l/t.png", feed.getItem(1).getImage());
	}

	@Test
	public void itemWithoutContentOrImage() throws Exception {
		RSSItem item = parse("<rss><channel><item><title>T</title></item></channel></rss>").getItem(0);
		// Missing elements stay null rather than becoming empty strings.
		assertNull(item.getContent());
		assertNull(item.getImage());
	}

	@Test(expected = XmlPullParserException.class)
	public void malformedDocumentIsAnError() throws Exception {
		// The second title is never closed, so the parser's exception passes out of parse.
		parse("<rss><channel><item><title>T</title></item><item><title>U</channel></rss>");
	}

	@Test
	public void bookmarksOutlastTheHandler() throws Exception {
		// The path is relative to the working directory, so the test must run from the folder that
		// holds stubs.
		RSSFeed feed = RSSHandler.parse(new FileInputStream("stubs/feed.xml"));
		FileHandler.getInstance(RuntimeEnvironment.getApplication()).addBookmark(feed.getItem(0));
		FileHandler.getInstance(RuntimeEnvironment.getApplication()).addBookmark(feed.getItem(1));
		FileHandler.getInstance(RuntimeEnvironment.getApplication()).removeBookmark(feed.getItem(0));

		// After add, add, remove, one bookmark remains; contains matches items in both directions
		// between the parsed feed and the stored list, and null gives false.
		RSSFeed bookmarks = FileHandler.getInstance(RuntimeEnvironment.getApplication()).getAllBookmarks();
		assertEquals(1, bookmarks.size());
		assertEquals("Harbour festival on video", bookmarks.getItem(0).getTitle());
		assertTrue(bookmarks.contains(feed.getItem(1)));
		assertTrue(feed.contains(bookmarks.getItem(0)));
		assertFalse(bookmarks.contains(feed.getItem(0)));
		assertFalse(bookmarks.contains(null));
	}
}
