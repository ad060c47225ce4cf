// Stand-in for the Google Mobile Ads SDK, which is not served here: it never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * An empty banner: it keeps its ad unit id, size and last request.
 */
public class AdView extends ViewGroup {

	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mAdRequest;

	public AdView(Context context) {
		super(context);
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public AdSize getAdSize() {
		return mAdSize;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	/**
	 * Unlike the real AdView, nothing is fetched and no listener is called.
	 */
	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
