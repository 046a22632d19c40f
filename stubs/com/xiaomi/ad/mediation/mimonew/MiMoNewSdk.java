// Stand-in for the ad SDK: init records the app it was started for and always succeeds.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
	public static Context startedFor;

	public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
			IMediationConfigInitListener listener) {
		startedFor = context.getApplicationContext();
		listener.onSuccess();
	}
}
