// Stand-in for Google Mobile Ads, which is not to be had here: the listener of InterstitialAd.
package com.google.android.gms.ads;

/**
 * The real AdListener has more callbacks than onAdLoaded.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
