/*
 * Tracks a sign-in with an int state and a GamesClient: setup stores the listener, builds the
 * client and marks the helper disconnected, then beginUserInitiatedSignIn connects synchronously
 * and tells the listener how it went. setup must run first, or the sign-in throws on the null
 * client.
 */
package com.velbevia.tetrominos;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

/** Signs the player in to Play Games and holds the games client once signed in. */
public class GameHelper {
	/** Told how a sign-in ends. */
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	static final int	STATE_UNCONFIGURED	= 0;
	static final int	STATE_DISCONNECTED	= 1;
	static final int	STATE_CONNECTING	= 2;
	static final int	STATE_CONNECTED		= 3;

	int					mState				= STATE_UNCONFIGURED;
	GamesClient			mGamesClient		= null;
	private Activity	mActivity;
	private GameHelperListener	mListener;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mGamesClient = new GamesClient(mActivity);
		mState = STATE_DISCONNECTED;
	}

	public void beginUserInitiatedSignIn() {
		// CONNECTING lasts only while connect() runs; the listener is called after the final state
		// is set.
		mState = STATE_CONNECTING;
		if (mGamesClient.connect()) {
			mState = STATE_CONNECTED;
			mListener.onSignInSucceeded();
		} else {
			mState = STATE_DISCONNECTED;
			mListener.onSignInFailed();
		}
	}
}
