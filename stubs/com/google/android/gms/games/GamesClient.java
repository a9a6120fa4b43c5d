/*
 * Stand-in for the Play Games client of Google Play services, which no registry here serves.
 * There is no server: connecting needs only an active network, and each leaderboard's best score
 * is kept in this client.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.HashMap;

public class GamesClient {
	public static final String			ACTION_LEADERBOARD	= "com.google.android.gms.games.VIEW_LEADERBOARD";
	public static final String			ACTION_LEADERBOARDS	= "com.google.android.gms.games.VIEW_LEADERBOARDS";
	public static final String			EXTRA_LEADERBOARD	= "leaderboardId";
	public static final String			EXTRA_SCORE			= "score";
	public static final String			EXTRA_SCORES		= "scores";

	private final Context				context;
	private final HashMap<String, Long>	bestScores			= new HashMap<String, Long>();

	public GamesClient(Context context) {
		this.context = context;
	}

	/** Returns whether the client connected: it does when the device reports an active network. */
	@SuppressWarnings("deprecation")
	public boolean connect() {
		// The SDK's connect returns nothing and reports through callbacks; here the result comes
		// back at once.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;
	}

	public void submitScore(String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		Intent intent = new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD, leaderboardId);
		Long best = bestScores.get(leaderboardId);
		if (best != null) {
			intent.putExtra(EXTRA_SCORE, best.longValue());
		}
		return intent;
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent(ACTION_LEADERBOARDS).putExtra(EXTRA_SCORES, new HashMap<String, Long>(bestScores));
	}
}
