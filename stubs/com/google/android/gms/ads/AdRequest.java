/* Stand-in for the ad request of Google's Mobile Ads SDK, which no registry here serves. */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final int		ERROR_CODE_INTERNAL_ERROR	= 0;
	public static final int		ERROR_CODE_INVALID_REQUEST	= 1;
	public static final int		ERROR_CODE_NETWORK_ERROR	= 2;
	public static final int		ERROR_CODE_NO_FILL			= 3;
	/** Names the emulator as a test device; there is no ad network, so every request is a test. */
	public static final String	DEVICE_ID_EMULATOR			= "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * The id is ignored here; the SDK's builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
