// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load ends, on the main looper, in onAdFailedToLoad with ERROR_CODE_NO_FILL.
 */
public class InterstitialAd {

	private final Context mContext;
	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Throws on the main looper without a listener; the real one does not.
		new Handler(Looper.getMainLooper()).post(
				() -> mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
	}

	public void show() {
	}
}
