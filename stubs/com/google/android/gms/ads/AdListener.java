// Stand-in for Google Mobile Ads, which is not to be had here: no ad network, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
