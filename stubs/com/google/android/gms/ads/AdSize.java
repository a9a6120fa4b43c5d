/* Stand-in for the ad sizes of Google's Mobile Ads SDK, which no registry here serves. */
package com.google.android.gms.ads;

public final class AdSize {
	/** The screen's full width, with the height that suits the screen. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
