/*
 * Robolectric tests of Main's static ad calls: where the banner goes, how the interstitial loads,
 * shows and reloads against the InterstitialAd stub, which posts each load to the main looper, and
 * how error codes turn into text.
 */
package com.velbevia.tetrominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velbevia.mathup.bricks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Main main;

	@Before
	public void start() {
		// Main keeps these in statics, so each test resets them; otherwise an earlier test's
		// interstitial would carry over.
		Main.interstitial = null;
		Main.loadPopupAdStatus = false;
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void bannerSitsFullWidthAtTheBottomOfTheRoot() {
		View focus = main.getWindow().getDecorView().findFocus();
		// The focused decor view is set as the current focus before showAds, and the banner is
		// then sought under its root.
		shadowOf(main).setCurrentFocus(focus);
		Main.showAds();
		FrameLayout root = (FrameLayout) focus.getRootView();
		// The banner must be the root's last child, added after the views already there.
		AdView banner = (AdView) root.getChildAt(root.getChildCount() - 1);
		assertEquals(main.getString(R.string.tetrominos_ads_banner_id), banner.getAdUnitId());
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertTrue(banner.isLoading());
	}

	@Test
	public void interstitialLoadsShowsAndReloads() {
		Main.preloadAdPopup();
		assertNull(Main.interstitial);
		Main.initAdPopup();
		assertEquals(main.getString(R.string.tetrominos_ads_popup_id), Main.interstitial.getAdUnitId());
		// Loads are posted, so the ad becomes loaded only when the main looper runs.
		ShadowLooper.idleMainLooper();
		assertTrue(Main.interstitial.isLoaded());
		assertTrue(Main.loadPopupAdStatus);
		Main.showAdPopup();
		assertFalse(Main.interstitial.isLoaded());
		// The stub's show posts nothing, so the load this runs was queued by Main.
		ShadowLooper.idleMainLooper();
		assertTrue(Main.interstitial.isLoaded());
	}

	@Test
	public void interstitialShownBeforeLoadingAsksForAReload() {
		Main.initAdPopup();
		Main.showAdPopup();
		assertFalse(Main.interstitial.isLoaded());
		ShadowLooper looper = shadowOf(main.getMainLooper());
		// Runs only the first queued task, the initial load; a second task is still pending
		// afterwards.
		looper.runOneTask();
		assertTrue(Main.interstitial.isLoaded());
		assertFalse(looper.isIdle());
	}

	@Test
	public void errorReasons() {
		assertEquals("Internal error", Main.getErrorReason(AdRequest.ERROR_CODE_INTERNAL_ERROR));
		assertEquals("Invalid request", Main.getErrorReason(AdRequest.ERROR_CODE_INVALID_REQUEST));
		assertEquals("Network Error", Main.getErrorReason(AdRequest.ERROR_CODE_NETWORK_ERROR));
		assertEquals("No fill", Main.getErrorReason(AdRequest.ERROR_CODE_NO_FILL));
		// Code 4 is none of the four named codes, which are 0 to 3 in the stub, and yields an
		// empty string.
		assertEquals("", Main.getErrorReason(4));
	}
}
