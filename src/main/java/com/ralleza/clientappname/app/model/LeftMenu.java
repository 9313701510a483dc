/*
 * menuItems is null when the JSON gives none; BaseActivity treats that as an empty menu.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A menu of the configuration: the left (drawer) menu and the options menu alike.
 */
public class LeftMenu implements Serializable {
	private List<LeftMenuItem> menuItems;

	public List<LeftMenuItem> getMenuItems() {
		return menuItems;
	}
}
