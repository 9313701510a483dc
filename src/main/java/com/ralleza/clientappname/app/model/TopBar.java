/*
 * The action bar's title, shown while the drawer is open, and its background colour.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

public class TopBar implements Serializable {
	private String title;
	/** A colour as Color.parseColor reads it, such as "#1565C0". */
	private String color;

	public String getTitle() {
		return title;
	}

	public String getColor() {
		return color;
	}
}
