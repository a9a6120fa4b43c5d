/*
 * Stand-in for the interstitial ad of Google's Mobile Ads SDK, which no registry here serves. No
 * ad network is contacted: a load reports onAdLoaded on the main thread, and show() uses the ad up
 * and, as nothing stays on screen, reports onAdClosed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler	mainThread	= new Handler(Looper.getMainLooper());
	private String			adUnitId;
	private AdListener		listener;
	private boolean			loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored and every load succeeds; the SDK's loads can fail and call
	 * onAdFailedToLoad.
	 */
	public void loadAd(AdRequest request) {
		mainThread.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}
}
