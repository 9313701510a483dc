/*
 * Base for Robolectric tests. Before each test a JDK HttpServer starts answering, and after the
 * test it stops. For each request path an entry in served wins, with null meaning 404; otherwise
 * the file under stubs/ is sent if it exists, else 404. Helpers start the app the way a user does
 * and poll the main looper until a condition holds, since feeds download on background threads.
 */
package com.ralleza.clientappname.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ralleza.clientappname.app.model.rss.RSSItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Serves stubs/ on localhost:8000, where the shipped app.json points, as the README's run does.
 * A test may answer a path with other content, or with 404 (null), and count the requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Map<String, String> served = new HashMap<String, String>();
	/**
	 * Concurrent because the server's handler updates it on the server's thread, not the test's.
	 */
	protected final Map<String, Integer> requests = new ConcurrentHashMap<String, Integer>();
	private HttpServer server;

	@Before
	public void serveStubs() throws Exception {
		// The port is fixed, so a second server on it at the same time fails to bind.
		server = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// merge starts a path at 1 and adds 1 per request; e.g. three fetches of one feed
			// count 3.
			requests.merge(path, 1, Integer::sum);
			Path file = Paths.get("stubs", path);
			byte[] body = served.containsKey(path) ? (served.get(path) == null ? null : served.get(path).getBytes("UTF-8"))
					: Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			// A length of -1 tells HttpServer there is no body; otherwise the exact length is
			// sent.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServing() {
		// A delay of 0 stops at once and frees the port for the next test.
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, while background tasks work. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// After ten seconds the AssertionError fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs queued main-thread work, such as AsyncTask results, before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** Starts the launcher and follows it into the main screen. */
	public static ActivityController<Web2AppActivity> launch() {
		Robolectric.setupActivity(SplashActivity.class);
		// The launcher started the main screen with an intent; reusing it gives Web2AppActivity
		// the same AppModel extra.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// setup drives the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(Web2AppActivity.class, next).setup();
	}

	/** The title of the feed list's first row, or null while no rows show. */
	public static String firstRow(Activity activity) {
		ListView list = activity.findViewById(com.ralleza.clientappname.R.id.feeds_data_listview);
		// The adapter is only set once a feed with rows shows, so null means the feed is still
		// loading or a message is shown.
		return list == null || list.getAdapter() == null ? null : ((RSSItem) list.getItemAtPosition(0)).getTitle();
	}

	/** The feed list, once it shows rows. */
	public static ListView feedList(Activity activity) throws InterruptedException {
		waitFor(() -> firstRow(activity) != null);
		return activity.findViewById(com.ralleza.clientappname.R.id.feeds_data_listview);
	}
}
