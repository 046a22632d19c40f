package com.bridavex.HappyChick.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class UnityPlayerActivity extends Activity {

	Activity ThisActivity;
	Context context;
	FrameLayout mContainer;
	MMAdBanner mAdBanner;
	MMBannerAd mBannerAd;
	boolean loadBannerSuc, isShowingBanner, isFirst = true, isCanShowBanner = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThisActivity = this;
		context = this;
		// Until the player agrees, MyApplication leaves the ad SDK off; it starts at the next launch.
		final SharedPreferences uPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		if (uPref.getBoolean("PRIVACY", true)) {
			new AlertDialog.Builder(this).setMessage(R.string.privacy_message)
					.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							uPref.edit().putBoolean("PRIVACY", false).apply();
						}
					}).show();
		}
		InitBanner(1);
	}

	int dp2px(int dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public void InitBanner(int i) {
		runOnUiThread(new UnityPlayerActivity$6(this));
	}

	public void AddBannerAds(int i) {
		if (loadBannerSuc && isCanShowBanner) {
			runOnUiThread(new UnityPlayerActivity$7(this));
		}
	}

	public void RemoveBannerAds(int i) {
		runOnUiThread(new UnityPlayerActivity$8(this));
	}
}
