/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent it receives.
 */
package sf.sweetjewels.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
