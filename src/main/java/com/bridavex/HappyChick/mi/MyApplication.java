/*
 * Initializes the ad mediation SDK when the app process starts, but only once the "PRIVACY"
 * preference has been stored as false. A successful config init sets isSdkInit, and a failure only
 * logs the error code.
 */
package com.bridavex.HappyChick.mi;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MyApplication extends Application {

    private static final String TAG = "Application";
    static boolean isSdkInit;
    public static boolean miSplashEnd = false;

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferences uPref = getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install with no stored key skips SDK init on this launch.
        boolean isFirstPrivacy = uPref.getBoolean("PRIVACY", true);

        if(!isFirstPrivacy) {
            MiMoNewSdk.init(this, "YOUR_MI_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                    .setDebug(false)
                    .setStaging(false)
                    .build(), new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    MLog.d(TAG, "mediation config init success");
                    // Stays false if onFailed runs or init was skipped.
                    isSdkInit = true;
                }

                @Override
                public void onFailed(int errCode) {
                    MLog.d(TAG, "mediation config init failed" + errCode);
                }
            });
        }
    }
}
