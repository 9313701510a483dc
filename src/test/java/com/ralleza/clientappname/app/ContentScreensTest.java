/*
 * Drives the story, bookmark, video and rating screens end to end under Robolectric, each test
 * starting from the main activity that launch() builds. A screen opened by a click is built from
 * the intent the previous activity fired, read with getNextStartedActivity, which also takes it
 * off the queue, so each step expects the click before it to have started exactly one activity.
 * Bookmarks and the Ads and Analytics keys live outside any one activity, so a change to them
 * carries over to every screen opened afterwards.
 */
package com.ralleza.clientappname.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.thirdparty.Ads;
import com.ralleza.clientappname.app.ui.BookmarksActivity;
import com.ralleza.clientappname.app.ui.ContentActivity;
import com.ralleza.clientappname.app.ui.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class ContentScreensTest extends AppTest {

	/** Taps row i of the main screen's first feed and opens the content screen that it starts. */
	private static ContentActivity openRow(Web2AppActivity main, int i) throws Exception {
		// The clicked view is passed as null and position and id are both i, so the row's listener
		// runs without a row view.
		feedList(main).performItemClick(null, i, i);
		// setup() takes the new screen through create, start and resume, so its views are filled
		// before the caller reads them.
		return Robolectric.buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static BookmarksActivity openBookmarks(Web2AppActivity main) {
		// Item id 2 is the Bookmarks entry of the main options menu, as
		// optionsMenuOpensBookmarksWhoseMenuDropsItsEntries shows; each call builds a new
		// BookmarksActivity, so it lists the bookmarks saved at that moment.
		main.onOptionsItemSelected(new RoboMenuItem(2));
		return Robolectric.buildActivity(BookmarksActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void contentShowsTheItemOrAnError() throws Exception {
		Web2AppActivity main = launch().get();
		ContentActivity content = openRow(main, 0);
		assertEquals("City opens new library", text(content, R.id.rss_story_content_title));
		// The expected date ends with a space, so any change in how the screen formats the date
		// fails here.
		assertEquals("Mon, 14 Dec 2026 10:00:00 ", text(content, R.id.rss_story_content_datetime));
		WebView web = content.findViewById(R.id.rss_story_content_webview);
		// The story HTML is loaded as Base64 data, so it is decoded as UTF-8 before searching; the
		// check shows that the bold tag and the percent sign arrive as written.
		String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), "UTF-8");
		assertTrue(html.contains("opened its doors on <b>Monday</b> with 100% of its books"));

		// This intent carries the app model but no item, so the screen falls back to an Error
		// title and hides the web view, yet sharing still opens a chooser.
		Intent noItem = new Intent(main, ContentActivity.class).putExtra(ContentActivity.APP_MODEL,
				main.getIntent().getSerializableExtra(com.ralleza.clientappname.app.model.AppModel.class.getName()));
		ContentActivity error = Robolectric.buildActivity(ContentActivity.class, noItem).setup().get();
		assertEquals("Error", text(error, R.id.rss_story_content_title));
		assertEquals(View.INVISIBLE, error.findViewById(R.id.rss_story_content_webview).getVisibility());
		error.findViewById(R.id.rss_story_content_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(error).getNextStartedActivity().getAction());
	}

	@Test
	public void bookmarkBoxAddsAndRemovesTheItem() throws Exception {
		Web2AppActivity main = launch().get();
		assertEquals(main.getString(R.string.bookmarks_list_empty), text(openBookmarks(main), R.id.feeds_loading_text));

		ContentActivity content = openRow(main, 1);
		CheckBox box = content.findViewById(R.id.rss_story_content_bookmark);
		// Checking the box in code fires its listener, which saves the item and shows the success
		// toast; the list was just shown empty, so row 1 was not yet saved.
		box.setChecked(true);
		assertEquals(main.getString(R.string.bookmarks_saved_success), ShadowToast.getTextOfLatestToast());
		BookmarksActivity bookmarks = openBookmarks(main);
		ListView list = bookmarks.findViewById(R.id.feeds_data_listview);
		assertEquals("Harbour festival on video", firstRow(bookmarks));

		// Opening the story from the bookmarks list shows the box already checked, and unchecking
		// it deletes the bookmark, leaving the list empty again.
		list.performItemClick(null, 0, 0);
		ContentActivity again = Robolectric.buildActivity(ContentActivity.class, shadowOf(bookmarks).getNextStartedActivity()).setup().get();
		CheckBox checked = again.findViewById(R.id.rss_story_content_bookmark);
		assertTrue(checked.isChecked());
		checked.setChecked(false);
		assertEquals(main.getString(R.string.bookmarks_delete_success), ShadowToast.getTextOfLatestToast());
		assertEquals(main.getString(R.string.bookmarks_list_empty), text(openBookmarks(main), R.id.feeds_loading_text));
	}

	@Test
	public void videoLinkOpensThePlayerAndOtherLinksStayInTheStory() throws Exception {
		Web2AppActivity main = launch().get();
		ContentActivity content = openRow(main, 1);
		WebView web = content.findViewById(R.id.rss_story_content_webview);
		// The WebViewClient is called directly: an .html link is loaded in the same web view
		// rather than starting a screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8000/library.html");
		assertEquals("http://localhost:8000/library.html", shadowOf(web).getLastLoadedUrl());

		// A .mp4 link starts VideoActivity instead, which starts playing the link at once and puts
		// an AdView first in its ads layout.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8000/festival.mp4");
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(content).getNextStartedActivity()).setup().get();
		ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video_view));
		assertEquals("http://localhost:8000/festival.mp4", player.getVideoURIString());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		RelativeLayout ads = video.findViewById(R.id.ads_layout);
		assertTrue(ads.getChildAt(0) instanceof AdView);

		// An empty VIDEO_LINK makes the player finish during setup and show the no-video toast.
		Intent empty = new Intent(main, VideoActivity.class).putExtra(VideoActivity.APP_MODEL, content.getIntent().getSerializableExtra(ContentActivity.APP_MODEL))
				.putExtra(VideoActivity.VIDEO_LINK, "");
		VideoActivity closed = Robolectric.buildActivity(VideoActivity.class, empty).setup().get();
		assertTrue(closed.isFinishing());
		assertEquals(main.getString(R.string.error_no_video_url), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adsAndAnalyticsNeedTheirKeys() throws Exception {
		ActivityController<Web2AppActivity> started = launch();
		Web2AppActivity main = started.get();
		feedList(main);
		View mainAd = ((RelativeLayout) main.findViewById(R.id.ads_layout)).getChildAt(0);
		assertTrue(mainAd instanceof AdView);
		ContentActivity content = openRow(main, 0);
		// This is a second screen built from the same intent; its ad view is the one checked for
		// release, since this controller is destroyed at the end and content is not.
		ActivityController<ContentActivity> shown = Robolectric.buildActivity(ContentActivity.class, content.getIntent()).setup();
		View contentAd = ((RelativeLayout) shown.get().findViewById(R.id.ads_layout)).getChildAt(0);
		content.findViewById(R.id.rss_story_content_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(content).getNextStartedActivity().getAction());
		assertEquals(1, ShadowLog.getLogsForTag(Web2AppActivity.TAG).stream().filter(log -> log.msg.endsWith("Content share")).count());

		// Empty keys turn both services off for screens opened afterwards: keyless gets no ad
		// view, and its share adds no log entry, so the count stays at 1.
		Ads.getInstance().init("");
		com.ralleza.clientappname.app.thirdparty.Analytics.getInstance().init(content, "");
		ContentActivity keyless = openRow(main, 0);
		assertEquals(0, ((RelativeLayout) keyless.findViewById(R.id.ads_layout)).getChildCount());
		keyless.findViewById(R.id.rss_story_content_share).performClick();
		assertEquals(1, ShadowLog.getLogsForTag(Web2AppActivity.TAG).stream().filter(log -> log.msg.endsWith("Content share")).count());
		// Destroying the controllers releases their AdViews, and AdView.destroy here takes each
		// one out of its layout, so both parents become null.
		shown.destroy();
		started.destroy();
		assertNull(contentAd.getParent());
		assertNull(mainAd.getParent());
	}

	@Test
	public void ratingPromptAsksUntilDontAsk() throws Exception {
		Web2AppActivity main = launch().get();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks that the click posted to the main looper, so the store intent is queued
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://play.google.com/store/apps/details?id=us.calletor.pkcolumns", shadowOf(main).getNextStartedActivity().getDataString());

		// A relaunch shows a new prompt; after its negative button a third launch shows none, so
		// the latest dialog is still the dismissed second one.
		launch();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		launch();
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(second.isShowing());
	}
}
