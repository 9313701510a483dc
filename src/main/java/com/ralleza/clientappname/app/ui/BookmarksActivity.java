/*
 * Lists the bookmarked RSS items saved through FileHandler and opens the tapped one in
 * ContentActivity. onCreate reads the app model and the menu item from the intent extras, themes
 * the action bar, finds the views and adds an ad. onResume rereads the bookmarks each time the
 * screen comes back, so items bookmarked or removed in ContentActivity show on return. When there
 * are none, the loading area is reused to show an empty-list message.
 */
package com.ralleza.clientappname.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.BaseChildActivity;
import com.ralleza.clientappname.app.handlers.FileHandler;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.model.Feed;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.model.rss.RSSFeed;
import com.ralleza.clientappname.app.model.rss.RSSItem;
import com.ralleza.clientappname.app.thirdparty.Ads;
import com.ralleza.clientappname.app.ui.feed.FeedAdapter;
import com.ralleza.clientappname.app.ui.theme.ThemeHelper;

/**
 * This class is responsible for setting up List of Bookmarks
 * 
 * 
 */
public class BookmarksActivity extends BaseChildActivity {
	public static final String APP_MODEL = "app_model";
	public static final String MENU_ITEM = "menu_item";


	private LeftMenuItem menuItem = null;
	/**
	 * Taken from the menu item; here it serves only as the title fallback when the menu item's
	 * title is empty.
	 */
	private Feed feedObject = null;

	private RelativeLayout feedDataContainer;
	private RelativeLayout feedLoadingContainer;
	private TextView feedLoadingText;
	private ProgressBar feedLoadingBar;
	private ListView feedListView;
	
	private AdView adView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_feed);
		
		// Get app model and set title
		Bundle extras = getIntent().getExtras();
		// Both extras are expected, since menuItem is dereferenced right away.
		appModel = (AppModel) extras.getSerializable(APP_MODEL);
		ThemeHelper.setActionBarColors(this,appModel);
		
		menuItem =  (LeftMenuItem) extras.getSerializable(MENU_ITEM);
		setTitle(menuItem.getTitle());
		feedObject = menuItem.getFeed();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Setup view variables				
		feedLoadingContainer = findViewById(R.id.feeds_loading_container);
		feedLoadingBar = findViewById(R.id.feeds_loading_bar);
		feedLoadingText = findViewById(R.id.feeds_loading_text);
		feedDataContainer = findViewById(R.id.feeds_data_container);
		feedListView = findViewById(R.id.feeds_data_listview);
		
		// Show Ads
		adView = Ads.getInstance().showAd(this, appModel, getWindow().getDecorView().getRootView(),adView,feedListView);
	}
	
	/**
	 * onResume loads the bookmarks
	 */
	@Override
	public void onResume() {
		super.onResume();
		RSSFeed feed = FileHandler.getInstance(this).getAllBookmarks();
		if (feed != null && feed.size() > 0) {
			feedDataContainer.setVisibility(View.VISIBLE);
			feedLoadingContainer.setVisibility(View.GONE);
			populateListView(feed);
		} else {
			feedDataContainer.setVisibility(View.GONE);
			feedLoadingContainer.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE hides the spinner while keeping its space in the layout.
			feedLoadingBar.setVisibility(View.INVISIBLE);
			feedLoadingText.setText(R.string.bookmarks_list_empty);
		}
		
	}

	/**
	 * Loads the List into the ListView
	 */
	private void populateListView(final RSSFeed feed) {
		if (feed != null && feed.size() > 0) {
			// The adapter and click listener are replaced on every resume, so the list always
			// matches the latest read.
			FeedAdapter adapter = new FeedAdapter(this, R.id.feeds_data_listview, feed.getAllItems(), menuItem);
			setTitle(menuItem != null && !menuItem.getTitle().equals("") ? menuItem.getTitle() : feedObject.getTitle());
			feedListView.setAdapter(adapter);
			feedListView.setSelection(0);

			feedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					if (feed != null) {
						// The position is used as an index into the same feed the adapter was
						// built from.
						final RSSItem item = feed.getItem(position);
						if (item != null) {
							// Start the content activity, by passing the
							// selected item
							final Intent intent = new Intent(BookmarksActivity.this, ContentActivity.class);
							// ContentActivity throws if APP_MODEL is missing, so the model must go
							// along with the item.
							intent.putExtra(ContentActivity.APP_MODEL, appModel);
							intent.putExtra(ContentActivity.CONTENT_ITEM, item);
							startActivity(intent);
							// Slides the new screen in from the right over the list.
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
					}
				}
			});

		}
	}

	/**
	 * To remove some menu items
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// Hides entries whose model type is REFRESH, BOOKMARKS or EXIT. Each match's index in the
		// model list is passed to removeItem as the menu item id.
		if(menu != null && menu.size()> 0 && appModel != null && appModel.getOptionsMenu() != null && appModel.getOptionsMenu().getMenuItems() != null){
			for(int i=0; i<appModel.getOptionsMenu().getMenuItems().size();i++){
				LeftMenuItem item = appModel.getOptionsMenu().getMenuItems().get(i);
				if(item.getType() == LeftMenuItem.Type.REFRESH || item.getType() == LeftMenuItem.Type.BOOKMARKS || item.getType() == LeftMenuItem.Type.EXIT){
					menu.removeItem(i);
				}
			}
		}
		
		return true;
	}

	@Override
	public void onDestroy() {
		// adView may still be null when no ad was shown; destroy releases the one showAd returned.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
