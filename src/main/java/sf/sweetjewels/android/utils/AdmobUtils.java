/*
 * Builds a smart-banner AdView for a context, taking the ad unit id from string resources; the
 * caller must still load and place it.
 */
package sf.sweetjewels.android.utils;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import sf.sweetjewels.crush.R;

public abstract class AdmobUtils {

	public static AdView getAdView(Context ctx) {

		AdView adView = new AdView(ctx);
		adView.setAdUnitId(ctx.getString(R.string.admob_banner_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		return adView;
	}
}
