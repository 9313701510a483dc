/*
 * Read-only holder for the configuration's ad, analytics key and feedback email, filled by Gson;
 * any field absent from app.json is null.
 */
package com.ralleza.clientappname.app.model;

import java.io.Serializable;

public class AppConfig implements Serializable {
	private Ad ad;
	private String analyticsKey;
	private String feedbackEmail;

	public Ad getAd() {
		return ad;
	}

	public String getAnalyticsKey() {
		return analyticsKey;
	}

	public String getFeedbackEmail() {
		return feedbackEmail;
	}
}
