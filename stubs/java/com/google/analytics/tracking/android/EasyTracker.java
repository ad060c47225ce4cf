// Stand-in for Google Analytics' EasyTracker, which is not served here: it only keeps the activity it was told about.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker sInstance;
	private Activity mActivity;

	/**
	 * Ignores the context, which the real one configures from.
	 */
	public static EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public void activityStart(Activity activity) {
		mActivity = activity;
	}

	public void activityStop(Activity activity) {
		mActivity = null;
	}
}
