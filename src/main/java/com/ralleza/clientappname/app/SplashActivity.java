/*
 * Hands the parsed AppModel to Web2AppActivity under the key AppModel's class name, which is where
 * FeedFragment reads it back. On any failure it logs and shows a toast, and starts nothing. In
 * both cases the splash finishes, so it never stays in the back stack.
 */
package com.ralleza.clientappname.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.model.AppModel;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The launcher: reads the app's configuration, assets/app.json, and opens the main screen with it.
 */
public class SplashActivity extends Activity {
	public static final String CONFIG_FILE = "app.json";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try (Reader reader = new InputStreamReader(getAssets().open(CONFIG_FILE), "UTF-8")) {
			// Fields absent from the JSON stay null in the model.
			AppModel appModel = new Gson().fromJson(reader, AppModel.class);
			Intent intent = new Intent(this, Web2AppActivity.class);
			intent.putExtra(AppModel.class.getName(), appModel);
			startActivity(intent);
		} catch (Exception e) {
			Log.e(Web2AppActivity.TAG, "Configuration could not be read", e);
			Toast.makeText(this, R.string.error_incorrect_configuration, Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
