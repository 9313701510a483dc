/*
 * Handles the action bar's home/up by finishing the screen with the reverse of the slide that
 * opened it; every other item goes to BaseActivity's handling.
 */
package com.ralleza.clientappname.app;

import android.view.MenuItem;

import com.ralleza.clientappname.R;

/**
 * A screen opened from the main screen; home/up closes it.
 */
public class BaseChildActivity extends BaseActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
