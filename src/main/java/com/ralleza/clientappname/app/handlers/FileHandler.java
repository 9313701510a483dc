/*
 * Every call goes to the file: getAllBookmarks deserializes the whole RSSFeed, and add and remove
 * change that copy and serialize it back over the file. No state is cached between calls, so each
 * getInstance returns a fresh, cheap object and two handlers never disagree. Items match by
 * RSSItem.equals, that is by link.
 */
package com.ralleza.clientappname.app.handlers;

import android.content.Context;
import android.util.Log;

import com.ralleza.clientappname.app.Web2AppActivity;
import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.model.rss.RSSItem;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the bookmarks, an RSSFeed, in a file of the app's, so that they outlast the screen and
 * the process.
 */
public class FileHandler {
	private static final String BOOKMARKS_FILE = "bookmarks";
	private Context context;

	private FileHandler(Context context) {
		this.context = context;
	}

	public static FileHandler getInstance(Context context) {
		// Keeps the application context, so a handler held past an activity does not keep that
		// activity.
		return new FileHandler(context.getApplicationContext());
	}

	/**
	 * Never null: without a bookmarks file, or with one that can't be read, the feed is empty.
	 */
	public RSSFeed getAllBookmarks() {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(BOOKMARKS_FILE))) {
			return (RSSFeed) in.readObject();
		} catch (FileNotFoundException e) {
			return new RSSFeed();
		} catch (Exception e) {
			Log.e(Web2AppActivity.TAG, "Bookmarks could not be read", e);
			return new RSSFeed();
		}
	}

	public void addBookmark(RSSItem item) {
		RSSFeed bookmarks = getAllBookmarks();
		// Compared by link, so the same story from a fresh download is not added twice.
		if (!bookmarks.contains(item)) {
			bookmarks.addItem(item);
			save(bookmarks);
		}
	}

	public void removeBookmark(RSSItem item) {
		RSSFeed bookmarks = getAllBookmarks();
		// Drops the first item with an equal link; the file is rewritten even when none matched.
		bookmarks.removeItem(item);
		save(bookmarks);
	}

	private void save(RSSFeed bookmarks) {
		// MODE_PRIVATE replaces the file's contents, so the whole feed is written each time; a
		// failure is only logged, and the caller is not told.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(BOOKMARKS_FILE, Context.MODE_PRIVATE))) {
			out.writeObject(bookmarks);
		} catch (Exception e) {
			Log.e(Web2AppActivity.TAG, "Bookmarks could not be saved", e);
		}
	}
}
