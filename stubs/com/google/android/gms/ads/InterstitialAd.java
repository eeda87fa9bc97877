// Stand-in for Google Mobile Ads, which is not to be had here. There is no ad network: loadAd
// fetches nothing, no ad is ever loaded and the listener is never called; show() displays nothing
// and logs that an interstitial was asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial asked for, ad unit " + adUnitId);
	}
}
