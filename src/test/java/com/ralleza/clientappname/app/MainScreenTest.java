/*
 * Checks the main screen against feeds from the inherited served map: what loads at launch, drawer
 * and back navigation, the messages for failed and empty downloads, the options menu and the image
 * cache. Loading runs off the test thread, so results that follow a click are polled with waitFor,
 * and requests counts how often each path was fetched, which the refresh and cache tests compare.
 */
package com.ralleza.clientappname.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.handlers.DownloadImageTask;
import com.ralleza.clientappname.app.ui.BookmarksActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

public class MainScreenTest extends AppTest {

	@Test
	public void launcherShowsTheFirstFeed() throws Exception {
		Web2AppActivity main = launch().get();
		ListView list = feedList(main);
		assertEquals(3, list.getCount());
		assertEquals("City opens new library", firstRow(main));
		assertEquals("Top Stories", main.getActionBar().getTitle());
		assertEquals(5, ((ListView) main.findViewById(R.id.left_drawer)).getCount());
	}

	@Test
	public void drawerShowsAnotherFeedAndBackReturnsThenExits() throws Exception {
		Web2AppActivity main = launch().get();
		feedList(main);
		ListView drawer = main.findViewById(R.id.left_drawer);
		DrawerLayout layout = main.findViewById(R.id.drawer_layout);
		// With the drawer open, the title changes and menu item 0, the refresh entry, is hidden.
		layout.openDrawer(drawer, false);
		assertEquals("News Reader", main.getActionBar().getTitle());
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onPrepareOptionsMenu(menu);
		assertFalse(menu.getItem(0).isVisible());

		drawer.performItemClick(null, 1, 1);
		layout.closeDrawer(drawer, false);
		// Choosing row 1 loads another feed off the test thread, so its rows are polled for before
		// the title is read.
		waitFor(() -> "Local team wins the cup".equals(firstRow(main)));
		assertEquals("Sports", main.getActionBar().getTitle());

		// Back from the second feed restores the first; from there it takes two more presses to
		// finish, and the last one logs Menu back exit.
		main.onBackPressed();
		waitFor(() -> "City opens new library".equals(firstRow(main)));
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertTrue(ShadowLog.getLogsForTag(Web2AppActivity.TAG).stream().anyMatch(log -> log.msg.endsWith("Menu back exit")));
	}

	@Test
	public void failedAndEmptyFeedsSaySo() throws Exception {
		// A null body makes the download fail, which gives the download_failed message.
		served.put("/feed.xml", null);
		Web2AppActivity main = launch().get();
		TextView message = main.findViewById(R.id.feeds_loading_text);
		waitFor(() -> main.getString(R.string.download_failed).equals(message.getText().toString()));

		served.put("/feed.xml", "<rss><channel><title>Empty</title></channel></rss>");
		main.onOptionsItemSelected(new RoboMenuItem(0)); // refresh
		waitFor(() -> {
			TextView text = main.findViewById(R.id.feeds_loading_text);
			return main.getString(R.string.download_no_data).equals(text.getText().toString());
		});
		// There are two fetches, one at launch and one for the refresh, so a refresh does not
		// reuse the failed result.
		assertEquals(2, (int) requests.get("/feed.xml"));
	}

	@Test
	public void optionsMenuOpensBookmarksWhoseMenuDropsItsEntries() throws Exception {
		Web2AppActivity main = launch().get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
		assertEquals("Bookmarks", menu.findItem(2).getTitle());

		main.onOptionsItemSelected(menu.findItem(2));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(BookmarksActivity.class.getName(), intent.getComponent().getClassName());
		BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, intent).setup().get();
		Menu childMenu = new RoboMenu(bookmarks);
		bookmarks.onCreateOptionsMenu(childMenu);
		assertEquals(1, childMenu.size());
		assertEquals("Share", childMenu.getItem(0).getTitle());
	}

	@Test
	public void imageIsDownloadedOnceAndThenShownFromTheCache() throws Exception {
		Web2AppActivity main = launch().get();
		String url = "http://localhost:8000/thumb.png";
		ImageView first = new ImageView(main);
		// The task starts just by being constructed, with null as its second argument.
		new DownloadImageTask(first, null, url, main);
		waitFor(() -> first.getDrawable() != null);
		int downloads = requests.get("/thumb.png");

		ImageView second = new ImageView(main);
		// For a cached URL the drawable is set within the constructor, checked without waiting,
		// and no further request is made.
		new DownloadImageTask(second, null, url, main);
		assertNotNull(second.getDrawable());
		assertEquals(downloads, (int) requests.get("/thumb.png"));
	}
}
