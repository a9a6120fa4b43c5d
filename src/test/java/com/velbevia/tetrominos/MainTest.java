/*
 * Robolectric tests of Main's static sign-in, leaderboard, rating and link calls. Network state is
 * switched on the shadow ConnectivityManager, which the GamesClient stub checks only when
 * connecting, and each leaderboard screen is read back as the next activity started for result,
 * carrying the stub's stored best score.
 */
package com.velbevia.tetrominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.games.GamesClient;
import com.velbevia.mathup.bricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final ConnectivityManager	connectivity	= (ConnectivityManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.CONNECTIVITY_SERVICE);
	/**
	 * The default active network, kept so a test can clear it and put it back.
	 */
	private final NetworkInfo			network			= connectivity.getActiveNetworkInfo();

	private Main start() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private void setNetwork(NetworkInfo info) {
		shadowOf(connectivity).setActiveNetworkInfo(info);
	}

	private IntentForResult leaderboard(Main main, String type) {
		Main.showLeaderBoardByType(type);
		// Null when showLeaderBoardByType started nothing.
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@Test
	public void startSignsIn() {
		Main main = start();
		assertSame(main, Main.me);
		assertTrue(main.getWindow().getDecorView().findFocus() != null);
		// Setup has already signed in, as the stub connects synchronously when a network is
		// active.
		assertEquals(GameHelper.STATE_CONNECTED, main.mHelper.mState);
	}

	@Test
	public void startWithoutNetworkStaysSignedOut() {
		setNetwork(null);
		Main main = start();
		assertEquals(GameHelper.STATE_DISCONNECTED, main.mHelper.mState);
		// Restoring the network does not reconnect the helper, so the submit and the screen are
		// both skipped, and the client itself holds no score.
		setNetwork(network);
		Main.submitScoreByType("50", "classic");
		assertNull(leaderboard(main, "classic"));
		Intent screen = main.mHelper.mGamesClient.getLeaderboardIntent(main.getString(R.string.leaderboard_classic));
		assertTrue(!screen.hasExtra(GamesClient.EXTRA_SCORE));
	}

	@Test
	public void submittedScoresShowOnTheirLeaderboards() {
		Main main = start();
		Main.submitScoreByType("120", "classic");
		// 90 is below the stored 120, so the stub keeps 120.
		Main.submitScoreByType("90", "classic");
		Main.submitScoreByType("30", "time");
		IntentForResult classic = leaderboard(main, "classic");
		assertEquals(1, classic.requestCode);
		assertEquals(main.getString(R.string.leaderboard_classic), classic.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD));
		assertEquals(120, classic.intent.getLongExtra(GamesClient.EXTRA_SCORE, -1));
		assertEquals(30, leaderboard(main, "time").intent.getLongExtra(GamesClient.EXTRA_SCORE, -1));
		// No score was sent for endless, so the -1 default comes back.
		assertEquals(-1, leaderboard(main, "endless").intent.getLongExtra(GamesClient.EXTRA_SCORE, -1));
		// all opens the every-board screen instead of a single board.
		assertEquals(GamesClient.ACTION_LEADERBOARDS, leaderboard(main, "all").intent.getAction());
	}

	@Test
	public void nothingWithoutNetworkOrForAnUnknownType() {
		Main main = start();
		Main.submitScoreByType("70", "arcade");
		// An unknown type neither submits nor opens a screen.
		assertNull(leaderboard(main, "arcade"));
		setNetwork(null);
		Main.submitScoreByType("80", "challenge");
		assertNull(leaderboard(main, "challenge"));
		setNetwork(network);
		// With the network back the screen opens, but the 80 sent while offline was never stored.
		assertEquals(-1, leaderboard(main, "challenge").intent.getLongExtra(GamesClient.EXTRA_SCORE, -1));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericScoreThrowsOnTheCaller() {
		start();
		// The NumberFormatException from parsing the score reaches the caller.
		Main.submitScoreByType("lots", "classic");
	}

	@Test
	public void ratingAndLinksOpenViewIntents() {
		ShadowActivity shadow = shadowOf(start());
		Main.rating();
		Intent rating = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rating.getAction());
		// A Play Store details link for a fixed package id.
		assertEquals("market://details?id=com.tetro.blocks", rating.getDataString());
		Main.openURL("https://example.com/help");
		assertEquals("https://example.com/help", shadow.getNextStartedActivity().getDataString());
	}
}
