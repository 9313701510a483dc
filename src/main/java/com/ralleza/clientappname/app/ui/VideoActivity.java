/*
 * Plays a video from the link extra in full screen with standard media controls and an ad. The app
 * model extra is required. A missing or empty link shows a toast and finishes before any playback
 * or ad is set up, leaving adView null for onDestroy.
 */
package com.ralleza.clientappname.app.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.ads.AdView;
import com.ralleza.clientappname.R;
import com.ralleza.clientappname.app.model.AppModel;
import com.ralleza.clientappname.app.thirdparty.Ads;

/**
 * Displays Videos in a full-screen view
 * 
 */
public class VideoActivity extends Activity {
	public static final String APP_MODEL = "app_model";
	public static final String VIDEO_LINK= "video_link";
	
	private RelativeLayout videoContainer;
	private VideoView videoView;
	
	private AdView adView = null;
	
	private AppModel appModel;
	private String videoLink;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video);
		videoContainer = findViewById(R.id.video_container);

		// Get app model
		Bundle extras = getIntent().getExtras();
		if (!extras.containsKey(APP_MODEL))
			throw new IllegalArgumentException("AppModel be null!");
		appModel = (AppModel) extras.getSerializable(APP_MODEL);
		videoLink = extras.getString(VIDEO_LINK);
		
		if(videoLink == null || videoLink.isEmpty()) {
			Toast.makeText(this, R.string.error_no_video_url, Toast.LENGTH_LONG).show();
			// finish does not return from onCreate; the else branch keeps the rest from running.
			finish();
		} else {
	        MediaController mc = new MediaController(this);
	        videoView = findViewById(R.id.video_view);
	        videoView.setVideoURI(Uri.parse(videoLink));
	        videoView.setMediaController(mc);
	        videoView.requestFocus();
	        // Playback starts right away; the MediaController supplies the on-screen pause and
	        // seek controls.
	        videoView.start();

			// Show Ads
			adView = Ads.getInstance().showAd(this, appModel, getWindow().getDecorView().getRootView(),adView,videoContainer);
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
