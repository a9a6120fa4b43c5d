/*
 * Stand-in for the banner view of Google's Mobile Ads SDK, which no registry here serves. It is a
 * plain view: no ad network is contacted and nothing is drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String		adUnitId;
	private AdSize		adSize;
	private AdRequest	request;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/**
	 * Stays true once loadAd is called; the SDK's turns false when loading ends.
	 */
	public boolean isLoading() {
		return request != null;
	}
}
