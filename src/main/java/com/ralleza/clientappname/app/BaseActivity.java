/*
 * Shared base of the app's screens. It builds the options menu from the configuration's options
 * menu, using each item's list index as both its menu id and its order, and maps a selected id
 * back to the same list to run that item's action. The drawer calls runMenuAction too, so both
 * menus share one set of actions. appModel is not set here; while it is null the options menu is
 * empty and every selection goes on to the platform.
 */
package com.ralleza.clientappname.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.common.AppFeatures;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.ui.BookmarksActivity;

import java.util.List;

/**
 * An activity with the app's configuration and its options menu, whose item i has id i.
 */
public class BaseActivity extends Activity {
	protected AppModel appModel;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		List<LeftMenuItem> items = getOptionsMenuItems();
		for (int i = 0; items != null && i < items.size(); i++) {
			menu.add(Menu.NONE, i, i, items.get(i).getTitle());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		List<LeftMenuItem> items = getOptionsMenuItems();
		// The range check passes any id outside 0..size-1, such as the action bar's home id, on to
		// the platform instead of indexing the list with it.
		if (items != null && item.getItemId() >= 0 && item.getItemId() < items.size()) {
			runMenuAction(items.get(item.getItemId()));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private List<LeftMenuItem> getOptionsMenuItems() {
		// Null when there is no model or no options menu; both callers treat null as an empty
		// menu.
		return appModel != null && appModel.getOptionsMenu() != null ? appModel.getOptionsMenu().getMenuItems() : null;
	}

	/**
	 * The action of a menu item other than a feed, for the options menu and the drawer alike.
	 */
	public void runMenuAction(LeftMenuItem menuItem) {
		switch (menuItem.getType()) {
		case BOOKMARKS:
			Intent intent = new Intent(this, BookmarksActivity.class);
			intent.putExtra(BookmarksActivity.APP_MODEL, appModel);
			intent.putExtra(BookmarksActivity.MENU_ITEM, menuItem);
			startActivity(intent);
			// Slides the new screen in from the right; BaseChildActivity slides the other way when
			// home closes it.
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case SHARE:
			// The shared text is the app's label, a line break, then STORE_PAGE followed by this
			// package name.
			AppFeatures.openShareContent(this, AppFeatures.getApplicationName(this), AppFeatures.STORE_PAGE + getPackageName());
			break;
		case REFRESH:
			// Detaching the shown feed, then attaching it again, makes it load again.
			Fragment fragment = getFragmentManager().findFragmentById(R.id.content_frame);
			if (fragment != null) {
				getFragmentManager().beginTransaction().detach(fragment).commit();
				// Runs the detach now, so the view is torn down before the attach is committed and
				// onCreateView builds it again.
				getFragmentManager().executePendingTransactions();
				getFragmentManager().beginTransaction().attach(fragment).commit();
			}
			break;
		case EXIT:
			finish();
			break;
		default:
			break;
		}
	}
}
