package com.bridavex.HappyChick.mi;

import android.os.Handler;
import android.util.Log;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

class UnityPlayerActivity$7 implements Runnable {

	final UnityPlayerActivity owner;

	UnityPlayerActivity$7(final UnityPlayerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Cleared as the loaded ad is shown; a later load must succeed before it is true again.
		owner.loadBannerSuc = false;
		owner.mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
			@Override
			public void onAdShow() {
				owner.isShowingBanner = true;
			}

			@Override
			public void onAdClicked() {
				Log.i("UnityPlayerActivity", "banner_onAdClicked");
			}

			@Override
			public void onAdDismissed() {
				owner.isShowingBanner = false;
				// Dismissal starts a new load and blocks isCanShowBanner for 30000 ms (30 s).
				owner.InitBanner(1);
				owner.isCanShowBanner = false;
				new Handler().postDelayed(new Runnable(){
					public void run() {
						owner.isCanShowBanner = true;
					}
				},30000);
			}

			@Override
			public void onAdRenderFail(int code, String msg) {
				Log.i("UnityPlayerActivity", "onAdRenderFail: " + code + msg);
			}
		});
	}
}
