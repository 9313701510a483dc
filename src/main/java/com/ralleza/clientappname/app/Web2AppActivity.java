/*
 * Main screen activity: it reads an AppModel passed as an intent extra, themes the action bar from
 * it, starts analytics and ads with keys from the model's AppConfig, and builds a DrawerMenu from
 * the model's left menu and top bar. Later lifecycle callbacks forward menu preparation, item
 * clicks, title changes, post-create and configuration changes to the drawer and its toggle. Back
 * presses first pop the fragment back stack, then need a second press within four seconds to exit.
 */
package com.ralleza.clientappname.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.common.AppFeatures;
import com.ralleza.clientappname.app.model.AppConfig;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.thirdparty.Ads;
import com.ralleza.clientappname.app.thirdparty.Analytics;
import com.ralleza.clientappname.app.ui.menus.DrawerMenu;
import com.ralleza.clientappname.app.ui.theme.ThemeHelper;

public class Web2AppActivity extends BaseActivity {

	/**
	 * Static and reassigned in onCreate to the application name, so this initial value holds only
	 * until the first instance is created.
	 */
	public static String TAG = "Web2App";

	protected DrawerMenu drawerMenu = null; 
	protected String mFeedbackEmail = "";
	protected String mAdsKey = "";
	/**
	 * These keys stay empty strings when the model has no AppConfig (or no ad) and are passed to
	 * init unchanged in that case.
	 */
	protected String mAnalyticsKey = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		Bundle b = getIntent().getExtras();
		// Expects the launching intent to carry extras holding the model under AppModel's class
		// name; without extras b is null and the call throws.
		appModel = (AppModel) b.getSerializable(AppModel.class.getName());

		//This sets the colors of the action bar
		ThemeHelper.setActionBarColors(this, appModel);
		TAG = AppFeatures.getApplicationName(this);

		AppConfig appConfig = appModel.getAppConfig();
		if(appConfig != null){
			if(appModel.getAppConfig().getAd() != null){
				mAdsKey = appModel.getAppConfig().getAd().getKey();
			}
			mAnalyticsKey = appModel.getAppConfig().getAnalyticsKey();
			mFeedbackEmail = appModel.getAppConfig().getFeedbackEmail();

		}

		Analytics.getInstance().init(this, mAnalyticsKey);
		Ads.getInstance().init(mAdsKey);

		// Must exist before onPostCreate and onPrepareOptionsMenu run, since both call into it
		// without a null check.
		drawerMenu = new DrawerMenu(this, appModel.getLeftMenu(), appModel.getTopBar());


		// Only on a fresh start, not on recreation such as rotation, does the drawer get its
		// initial setup and the rating prompt get offered.
		if (savedInstanceState == null) {
			drawerMenu.onNullSavedInstance();
			AppFeatures.rateApp(this);
		}

	}

	/* Called whenever we call invalidateOptionsMenu() */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		drawerMenu.onPrepareOptionsMenu(menu);

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Handle action bar item clicks here. The drawer toggle gets
	 * the first chance to handle the click.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (drawerMenu.getDrawerToggle().onOptionsItemSelected(item)) { return true; }
		return super.onOptionsItemSelected(item);	
	}

	@Override
	public void setTitle(CharSequence title) {
		drawerMenu.setTitle(title);
		getActionBar().setTitle(title);
	}

	/**
	 * When using the ActionBarDrawerToggle, you must call it during
	 * onPostCreate() and onConfigurationChanged()...
	 */

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerMenu.getDrawerToggle().syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerMenu.getDrawerToggle().onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {

		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if(fm.getBackStackEntryCount() > 0){
			fm.popBackStack();
			ft.commit();

		} else if(lastBackPressTime < System.currentTimeMillis() - 4000){
			Toast.makeText(this, "Press back again to exit!", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			Analytics.getInstance().log(getString(R.string.ANALYTICS_MENU_BACK_EXIT));
			finish();
			this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Analytics.getInstance().exit(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Millisecond timestamp of the last back press that showed the exit toast.
	 */
	private long lastBackPressTime = 0;

}
