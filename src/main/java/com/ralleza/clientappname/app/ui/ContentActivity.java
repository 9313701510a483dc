/*
 * Shows one RSS item with its title, publish date and HTML body in a WebView, plus share and
 * bookmark controls and an ad. onCreate requires the app model extra, reads the item, wires the
 * WebView's progress bar and link handling, and sets zoom from the user's preference. The bookmark
 * box starts checked when the saved bookmarks contain the item, and then toggles the bookmark
 * through AppFeatures. Back presses walk the WebView history before leaving the screen.
 */
package com.ralleza.clientappname.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.BaseChildActivity;
import com.ralleza.clientappname.app.common.AppFeatures;
import com.ralleza.clientappname.app.handlers.FileHandler;
import com.ralleza.clientappname.app.handlers.WebviewClient;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.model.rss.RSSItem;
import com.ralleza.clientappname.app.thirdparty.Ads;
import com.ralleza.clientappname.app.thirdparty.Analytics;
import com.ralleza.clientappname.app.ui.theme.ThemeHelper;

import java.nio.charset.Charset;

/**
 * Displays the downloaded content of an RSSItem in a user-friendly way
 * 
 */
public class ContentActivity extends BaseChildActivity {
	public static final String APP_MODEL = "app_model";
	public static final String CONTENT_HEADER = "";
	public static final String CONTENT_ITEM = "content_item";

	private RelativeLayout mainContainer;
	private TextView titleTextView;
	private TextView datetimeTextView;
	private WebView webView;
    private CheckBox bookmarkCheckbox;
	private ImageView shareImageView;
	private ProgressBar progressBar;

	private AdView adView = null;

	private RSSItem feeditem = null;
	/**
	 * Stays empty when no item came in; it is passed to the WebviewClient and the share action.
	 */
	private String link = "";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);

		// Get app model
		Bundle extras = getIntent().getExtras();
		// Fails fast when the caller left out the model, which the theming and ads below need.
		if (!extras.containsKey(APP_MODEL))
			throw new IllegalArgumentException("AppModel be null!");
		appModel = (AppModel) extras.getSerializable(APP_MODEL);
        ThemeHelper.setActionBarColors(this, appModel);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Get the content RSSItem to display
		feeditem = (RSSItem) extras.getSerializable(CONTENT_ITEM);

		// Setup view variables
		mainContainer = findViewById(R.id.story_content_container);
		progressBar = findViewById(R.id.content_progress_bar);
		titleTextView = findViewById(R.id.rss_story_content_title);
		datetimeTextView = findViewById(R.id.rss_story_content_datetime);
		webView = findViewById(R.id.rss_story_content_webview);

		// feeditem may be null; each use below checks it, and the screen then shows an error
		// instead of content.
		if(feeditem!=null){
			link = feeditem.getLink();
		}
		
		// Show post contents
		webView.setWebChromeClient(new WebChromeClient() {
			// Shows the bar while loading and hides it at completion. Progress 40 sets the bar to
			// 40, and progress 100 hides it until the next page load makes it visible again.
			public void onProgressChanged(WebView view, int progress) {
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(progress);
					if (progress == 100) {
						progressBar.setVisibility(View.GONE);
					}
				}
			}
		});
		// Link handling goes to WebviewClient, which is given this activity, the view and the item
		// link.
		webView.setWebViewClient(new WebviewClient(this,webView,link));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Zoom in the Webview follows the "zoom" preference
		boolean enableZoom = PreferenceManager.getDefaultSharedPreferences(this).getBoolean ( "zoom", true); 
		// When the preference was never set, zoom defaults to on. Any exception from the three
		// setters is swallowed so the screen still opens.
		try {
			webView.getSettings().setBuiltInZoomControls(enableZoom);
			webView.getSettings().setSupportZoom(enableZoom);
			webView.getSettings().setDisplayZoomControls(enableZoom);
			
		}catch(Exception e){
			// Ignore this line, so that
			// app does not crash if
			// there is an error
		}

		
		shareImageView = findViewById(R.id.rss_story_content_share);
		shareImageView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Analytics.getInstance().log(getString(R.string.ANALYTICS_CONTENT_SHARE));
					// Shares the item's description together with its link; both are empty without an item.
					AppFeatures.openShareContent(ContentActivity.this, feeditem != null ? feeditem.getDescription() : "", link);
				}	
		});
		// Mark the story as bookmarked if it is bookmarked
        bookmarkCheckbox = findViewById(R.id.rss_story_content_bookmark);
        // The box may be absent from the layout, in which case bookmarking is not offered.
        if (bookmarkCheckbox != null) {
        	RSSFeed bookmarks = FileHandler.getInstance(ContentActivity.this).getAllBookmarks();
        	if(bookmarks != null && bookmarks.contains(feeditem)){
        		// The box is checked before the listener is attached, so setting the initial state
        		// does not call AppFeatures.bookmark again.
        		bookmarkCheckbox.setChecked(true);
        	}
        	bookmarkCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					AppFeatures.bookmark(ContentActivity.this, feeditem, isChecked);
				}
        	});
        }
				
		
		// Now get content
		String theStory = CONTENT_HEADER + (feeditem != null ? feeditem.getContent() : "");
		
		// Title and date hide one by one when missing, and INVISIBLE keeps their space.
		if (feeditem != null) {
			if (feeditem.getTitle() != null) {
				titleTextView.setText(feeditem.getTitle());
				titleTextView.setVisibility(View.VISIBLE);
			} else {
				titleTextView.setVisibility(View.INVISIBLE);
			}

			if (feeditem.getPubdate() != null) {
				// Drops the literal "+0000" offset text; other offsets are shown as they are.
				datetimeTextView.setText(feeditem.getPubdate().replace("+0000", ""));
				datetimeTextView.setVisibility(View.VISIBLE);
			} else {
				datetimeTextView.setVisibility(View.INVISIBLE);
			}

			// The charset is given in the MIME type so that non-ASCII characters render correctly, and
			// the story goes as base64 so that "%" and "#" in it are not read as URL escapes.
			webView.loadData(Base64.encodeToString(theStory.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
			webView.setVisibility(View.VISIBLE);
		} else {
			// Without an item, the title and date fields carry the error text and the WebView is
			// hidden.
			titleTextView.setText("Error");
			datetimeTextView.setText("Post details missing...");
			webView.setVisibility(View.INVISIBLE);
		}
		
		// Show ads
		adView = Ads.getInstance().showAd(this, appModel, getWindow().getDecorView().getRootView(),adView,mainContainer);
		
	}

	/**
	 * Back press is controlled here
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBackButtonHandled = false;
		// Back first steps through pages opened inside the WebView; only when it has no history
		// does the activity handle the key, normally closing it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
		    webView.goBack();
		    isBackButtonHandled = true;
		} else {
		    isBackButtonHandled = super.onKeyDown(keyCode, event);
		}
		return isBackButtonHandled;
	}

	@Override
	public void onDestroy() {
		// Releases the ad view that showAd returned, if any.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * To remove some menu items
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// Works as on the bookmarks screen, but SHARE entries are removed as well. Each matching
		// index in the model list is passed to removeItem as the id.
		if(menu != null && menu.size()> 0 && appModel != null && appModel.getOptionsMenu() != null && appModel.getOptionsMenu().getMenuItems() != null){
			for(int i=0; i<appModel.getOptionsMenu().getMenuItems().size();i++){
				LeftMenuItem item = appModel.getOptionsMenu().getMenuItems().get(i);
				if(item.getType() == LeftMenuItem.Type.REFRESH || item.getType() == LeftMenuItem.Type.SHARE || item.getType() == LeftMenuItem.Type.BOOKMARKS || item.getType() == LeftMenuItem.Type.EXIT){
					menu.removeItem(i);
				}
			}
		}
		
		return true;
	}	
}
