/*
 * Shows a focused view as the activity's content and builds a GameHelper that reports sign-in
 * results back to this activity; subclasses supply the listener's two callbacks.
 */
package com.velbevia.tetrominos;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** An activity that shows the game's view and signs in to Play Games through a GameHelper. */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	protected GameHelper	mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The native engine draws the game into a GL surface. Its renderer is not rebuilt, so a
		// plain focusable view stands in for that surface.
		View gameView = new View(this);
		gameView.setFocusable(true);
		gameView.setFocusableInTouchMode(true);
		setContentView(gameView);
		gameView.requestFocus();
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	/**
	 * Only valid after onCreate, which creates mHelper and runs its setup.
	 */
	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}
}
