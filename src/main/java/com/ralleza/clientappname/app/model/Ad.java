/*
 * Holds the configuration's ad key; Gson fills the field from JSON, and there is no setter.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

/**
 * The ad section of the configuration.
 */
public class Ad implements Serializable {
	private String key;

	public String getKey() {
		return key;
	}
}
