/*
 * Connects a native game library to Android services: Google Play leaderboards, the store rating
 * page, and banner and interstitial ads. The static field me is set in onCreate, and every static
 * method goes through it, so none of them may run before an activity has been created. Each call
 * that touches views, ads or the games client posts a Runnable to the UI thread. Leaderboard calls
 * need a network connection and the Google Play store choice, and are otherwise dropped without
 * notice. initAdPopup must run before showAdPopup; after that, closing an ad triggers the next
 * preload.
 */
package com.velbevia.tetrominos;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velbevia.mathup.bricks.R;

public class Main extends BaseGameActivity {
	/**
	 * The running activity; it is assigned in onCreate and read by every static method here.
	 */
	static BaseGameActivity			me;

	private static AdView			adView					= null;
	/**
	 * The same request code is passed to every leaderboard screen opened below.
	 */
	private static int				requestCode				= 1;
	private static int				AD_GOOGLEPLAY			= 1;
	private static int				AD_AMAZON				= 2;
	private static int				AD_SAMSUNG				= 3;
	/**
	 * The store choice. Only AD_GOOGLEPLAY enables sign-in, rating, score submission and
	 * leaderboards, and it also picks which banner ad unit showAds uses.
	 */
	private static int				AD_CURRENT_ID			= AD_GOOGLEPLAY;

	private static String			ratingURL				= "market://details?id=com.tetro.blocks";

	static InterstitialAd			interstitial			= null;
	/**
	 * True after the last interstitial load succeeded and false after it failed. showAdPopup reads
	 * it to decide whether to start another load.
	 */
	static boolean					loadPopupAdStatus		= false;

	static {
		// Runs once when the class is loaded, before any instance exists, so the native code is
		// available before onCreate.
		System.loadLibrary("tetrominos");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate, so the static helpers can reach this activity.
		me = this;
		// Sign in to Google Play games
		if (Main.AD_CURRENT_ID == Main.AD_GOOGLEPLAY) {
			beginUserInitiatedSignIn();
		}
	}

	// check network internet connection
	@SuppressWarnings("deprecation")
	private static boolean isNetworkConnectionAvailable() {
		boolean bReturn = false;
		ConnectivityManager cm = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			NetworkInfo.State network = info.getState();
			// CONNECTING also counts as available, so a request may go out while the link is still
			// coming up; a null active network returns false.
			if (network == NetworkInfo.State.CONNECTED || network == NetworkInfo.State.CONNECTING) {
				bReturn = true;
			}
		}
		return bReturn;
	}

	// Open URL with a view intent
	public static void openURL(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		me.startActivity(i);
	}

	// Open the store page for rating
	public static void rating() {
		if (Main.AD_CURRENT_ID == Main.AD_GOOGLEPLAY) {
			openURL(ratingURL);
		}
	}

	// Method for submitting score to a specific type of leaderboard
	public static void submitScoreByType(String strScore, final String type) {
		if (isNetworkConnectionAvailable()) {
			if (Main.AD_CURRENT_ID == Main.AD_GOOGLEPLAY) {
				Log.d("cocos2dx", "cocos ===" + strScore);
				// The score is parsed on the calling thread, so text that is not a number throws
				// NumberFormatException before anything is posted; for example, "1200" becomes
				// 1200.
				final long score = Long.parseLong(strScore);
				me.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Log.d("cocos2dx", "cocos SCORE " + score);
						// The score is submitted only while signing in or signed in. Otherwise it
						// is dropped without retry.
						if (me.mHelper.mState != GameHelper.STATE_DISCONNECTED && me.mHelper.mState != GameHelper.STATE_UNCONFIGURED) {
							// The type comparisons are case-sensitive, and a type that matches no
							// branch submits nothing.
							if (type.equals("classic")) {
								me.mHelper.mGamesClient.submitScore(me.getString(R.string.leaderboard_classic), score);
							} else if (type.equals("challenge")) {
								me.mHelper.mGamesClient.submitScore(me.getString(R.string.leaderboard_challenge), score);
							} else if (type.equals("endless")) {
								me.mHelper.mGamesClient.submitScore(me.getString(R.string.leaderboard_endless), score);
							} else if (type.equals("time")) {
								me.mHelper.mGamesClient.submitScore(me.getString(R.string.leaderboard_time), score);
							}
						}
					}
				});
			}
		}
	}

	// Show a specific type of leaderboard, or all of them
	public static void showLeaderBoardByType(final String type) {
		if (isNetworkConnectionAvailable()) {
			if (Main.AD_CURRENT_ID == Main.AD_GOOGLEPLAY) {
				me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Uses the same state check as score submission; in any other state the
						// request is dropped.
						if (me.mHelper.mState != GameHelper.STATE_DISCONNECTED && me.mHelper.mState != GameHelper.STATE_UNCONFIGURED) {
							if (type.equals("classic")) {
								me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.leaderboard_classic)),
														requestCode);
							} else if (type.equals("challenge")) {
								me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.leaderboard_challenge)),
														requestCode);
							} else if (type.equals("endless")) {
								me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.leaderboard_endless)),
														requestCode);
							} else if (type.equals("time")) {
								me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.leaderboard_time)),
														requestCode);
							} else if (type.equals("all")) {
								me.startActivityForResult(me.mHelper.mGamesClient.getAllLeaderboardsIntent(), requestCode);
							}
						}
					}
				});
			}
		}
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	public static void showAds() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View view = me.getCurrentFocus();
				// Needs a view that currently has focus, and assumes its root is a FrameLayout;
				// the banner is placed at the bottom and spans the full width.
				FrameLayout framelayout = (FrameLayout) view.getRootView();
				adView = new AdView(me);
				if (Main.AD_CURRENT_ID == Main.AD_GOOGLEPLAY) {
					adView.setAdUnitId(me.getString(R.string.tetrominos_ads_banner_id));
				} else if (Main.AD_CURRENT_ID == Main.AD_AMAZON) {
					adView.setAdUnitId(me.getString(R.string.tetrominos_ads_amazon_banner_id));
				} else if (Main.AD_CURRENT_ID == Main.AD_SAMSUNG) {
					adView.setAdUnitId(me.getString(R.string.tetrominos_ads_samsung_banner_id));
				}
				adView.setAdSize(AdSize.SMART_BANNER);
				FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
				adView.setLayoutParams(layout_params);
				framelayout.addView(adView);
				// Create an ad request.
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("AF35020EA4CAC70A97BF2A17875AFD59").build();

				// Start loading the ad in the background.
				adView.loadAd(adRequest);
			}
		});
	}

	public static void initAdPopup() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The listener is attached before the first load so that no load result is missed.
				interstitial = new InterstitialAd(me);
				interstitial.setAdUnitId(me.getString(R.string.tetrominos_ads_popup_id));
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						loadPopupAdStatus = true;
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						loadPopupAdStatus = false;
					}

					@Override
					public void onAdClosed() {
						// Loads the next ad as soon as one is dismissed, so a later showAdPopup
						// can usually show it at once.
						preloadAdPopup();
					}
				});
				// Begin loading your interstitial.
				preloadAdPopup();
			}
		});
	}

	public static void preloadAdPopup() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check makes a call before initAdPopup do nothing.
				if (interstitial != null) {
					interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice("AF35020EA4CAC70A97BF2A17875AFD59").build());
				}
			}
		});
	}

	public static void showAdPopup() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// interstitial must already exist, which means initAdPopup has run.
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					// check to see if there was a problem loading the ad or
					// if it
					// was just a mistiming (e.g. ad still loading)
					if (!loadPopupAdStatus) {
						// Reloads only after a failed load; if the ad is still loading, no second
						// request is started.
						preloadAdPopup();
					}
					Log.d("aaa", "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/** if we have a problem loading the ad its useful to know why **/
	public static String getErrorReason(int errorCode) {
		// Codes not listed in the switch return an empty string; for example, ERROR_CODE_NO_FILL
		// returns "No fill".
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
}
