// Stand-in for the old ad SDK's InterstitialAd: loadAd makes it ready at once and reports
// onReceiveAd, so the app's own show path runs; show displays nothing.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ready = true;
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
	}
}
