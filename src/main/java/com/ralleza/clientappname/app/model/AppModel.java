/*
 * Root of the configuration tree. It is Serializable so it can pass between screens as an intent
 * extra, and any section may be null when the JSON lacks it.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

/**
 * The app's configuration, read from assets/app.json.
 */
public class AppModel implements Serializable {
	private AppConfig appConfig;
	private TopBar topBar;
	private LeftMenu leftMenu;
	/**
	 * Same type as the drawer menu; BaseActivity builds the options menu from it.
	 */
	private LeftMenu optionsMenu;

	public AppConfig getAppConfig() {
		return appConfig;
	}

	public TopBar getTopBar() {
		return topBar;
	}

	public LeftMenu getLeftMenu() {
		return leftMenu;
	}

	public LeftMenu getOptionsMenu() {
		return optionsMenu;
	}
}
