/*
 * Waits until the progress bar is hidden, then prints the title, every drawer entry and either
 * each feed row or the loading message.
 */
package com.ralleza.clientappname.app;

import android.widget.ListView;
import android.widget.TextView;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.model.rss.RSSItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, under Robolectric, and prints the main screen: the README's
 * start command (mvn -q test -Dtest=StartApp), with stubs/ served on localhost:8000.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Web2AppActivity main = AppTest.launch().get();
		// Loading ends when the rows show or a message replaces the progress bar.
		AppTest.waitFor(() -> !main.findViewById(R.id.feeds_loading_bar).isShown());
		System.out.println("Screen: " + main.getActionBar().getTitle());
		ListView drawer = main.findViewById(R.id.left_drawer);
		for (int i = 0; i < drawer.getCount(); i++) {
			System.out.println("Drawer: " + drawer.getItemAtPosition(i));
		}
		ListView feed = main.findViewById(R.id.feeds_data_listview);
		// No adapter means no rows were loaded, so the message shown in their place is printed;
		// the loop condition below checks the same, so it never reads a missing list.
		if (feed.getAdapter() == null) {
			System.out.println("Feed: " + ((TextView) main.findViewById(R.id.feeds_loading_text)).getText());
		}
		for (int i = 0; feed.getAdapter() != null && i < feed.getCount(); i++) {
			// Rows are read as the adapter's RSSItem objects, not from their views.
			RSSItem item = (RSSItem) feed.getItemAtPosition(i);
			System.out.println("Row: " + item.getTitle() + " | " + item.getPubdate() + " | " + item.getDescription());
		}
	}
}
