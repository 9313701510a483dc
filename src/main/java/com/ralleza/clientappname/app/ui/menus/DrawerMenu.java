/*
 * Built by a BaseActivity whose layout holds drawer_layout and left_drawer. It lists the left
 * menu's titles in order, so a row's position is also the item's index. Selecting a row closes the
 * drawer and either swaps a FeedFragment into content_frame or hands the item to
 * activity.runMenuAction. The toggle switches the action bar title between the saved title and the
 * top bar's title and refreshes the options menu, which onPrepareOptionsMenu hides while the
 * drawer is open. getDrawerToggle exposes the toggle for the host's own calls.
 */
package com.ralleza.clientappname.app.ui.menus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.BaseActivity;
import com.ralleza.clientappname.app.model.LeftMenu;
import com.ralleza.clientappname.app.model.LeftMenuItem;
import com.ralleza.clientappname.app.model.TopBar;
import com.ralleza.clientappname.app.ui.feed.FeedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The side drawer of activity_main, listing the left menu's items.
 */
public class DrawerMenu {
	private BaseActivity activity;
	private LeftMenu leftMenu;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	/** The title that shows while the drawer is closed. */
	private CharSequence title;

	public DrawerMenu(final BaseActivity activity, LeftMenu leftMenu, final TopBar topBar) {
		this.activity = activity;
		this.leftMenu = leftMenu;
		// Starts as the activity's title until setTitle replaces it.
		title = activity.getTitle();

		drawerLayout = activity.findViewById(R.id.drawer_layout);
		drawerList = activity.findViewById(R.id.left_drawer);

		List<String> titles = new ArrayList<String>();
		// Titles keep menu order, so a clicked position indexes leftMenu's list directly.
		for (LeftMenuItem item : leftMenu.getMenuItems()) {
			titles.add(item.getTitle());
		}
		drawerList.setAdapter(new ArrayAdapter<String>(activity, R.layout.list_item_drawer, R.id.drawer_menu_text, titles));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});

		// Together these let the home icon act as the drawer button that the toggle draws.
		activity.getActionBar().setDisplayHomeAsUpEnabled(true);
		activity.getActionBar().setHomeButtonEnabled(true);
		drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				activity.getActionBar().setTitle(title);
				// invalidateOptionsMenu makes the host's onPrepareOptionsMenu run again, so the
				// options show or hide along with the drawer.
				activity.invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// With no top bar, the open drawer keeps the closed title.
				activity.getActionBar().setTitle(topBar != null ? topBar.getTitle() : title);
				activity.invalidateOptionsMenu();
			}
		};
		drawerLayout.addDrawerListener(drawerToggle);
	}

	/**
	 * A feed item shows its feed in content_frame and becomes the title; other items run their
	 * action.
	 */
	private void selectItem(int position) {
		LeftMenuItem item = leftMenu.getMenuItems().get(position);
		// Closed for every type, so an action such as share opens over a closed drawer.
		drawerLayout.closeDrawer(drawerList);
		if (item.getType() != LeftMenuItem.Type.FEED) {
			activity.runMenuAction(item);
			return;
		}
		Fragment fragment = new FeedFragment();
		Bundle args = new Bundle();
		args.putSerializable(FeedFragment.MENU_ITEM, item);
		fragment.setArguments(args);

		FragmentManager fm = activity.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction().replace(R.id.content_frame, fragment);
		// The first feed is the bottom of the stack; back returns from each later one.
		if (fm.findFragmentById(R.id.content_frame) != null) {
			ft.addToBackStack(null);
		}
		ft.commit();
		// A non-feed item returns above, so the last feed's row stays checked.
		drawerList.setItemChecked(position, true);
		activity.setTitle(item.getTitle());
	}

	public void onNullSavedInstance() {
		// Shows item 0, which must exist; if it is not a feed, its action runs instead.
		selectItem(0);
	}

	/**
	 * Hides the options while the drawer is open.
	 */
	public void onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		// All items follow the drawer: while it is open every item is hidden.
		for (int i = 0; i < menu.size(); i++) {
			menu.getItem(i).setVisible(!drawerOpen);
		}
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public ActionBarDrawerToggle getDrawerToggle() {
		return drawerToggle;
	}
}
