// Stand-in for Google Mobile Ads, which is not to be had here. There is no ad network: loadAd
// fetches nothing and holds an empty ad, which counts as loaded only on a later turn of the main
// looper (then the listener hears of it), as a real load finishes later. show() displays nothing;
// it logs that the loaded ad was shown, and uses it up, or that no ad was ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	/**
	 * The context is ignored here.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored and the load never fails here, unlike a real load, which can fail and
	 * report it to the listener.
	 */
	public void loadAd(AdRequest request) {
		loaded = false;
		mainThread.removeCallbacksAndMessages(null);
		mainThread.post(new Runnable() {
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
			Log.i("InterstitialAd", "interstitial shown, ad unit " + adUnitId);
		} else {
			Log.w("InterstitialAd", "interstitial not ready, ad unit " + adUnitId);
		}
	}
}
