package com.bridavex.HappyChick.mi;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

class UnityPlayerActivity$6 implements Runnable {

	final UnityPlayerActivity owner;

	UnityPlayerActivity$6(final UnityPlayerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Cleared before each load, so it turns true only when this load delivers an ad.
		owner.loadBannerSuc = false;
		MMAdConfig builder = new MMAdConfig();
		builder.supportDeeplink = true;
		builder.imageWidth = 640;
		builder.imageHeight = 320;
		// The container is built and attached to the window once, centered at the bottom at 360x80
		// dp. Later runs reuse it.
		if (owner.mContainer == null) {

			owner.mContainer = new FrameLayout(owner.ThisActivity);
			DisplayMetrics displayMetrics = new DisplayMetrics();
			owner.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					owner.dp2px(360, owner.context), owner.dp2px(80,
							owner.context));
			params.gravity = Gravity.CENTER | Gravity.BOTTOM;
			owner.ThisActivity.getWindow().addContentView(owner.mContainer, params);
		}
		// Views from the previous banner are removed before a new one loads into the same
		// container.
		owner.mContainer.removeAllViews();

		builder.viewWidth = 600;
		builder.viewHeight = 90;
		builder.setBannerContainer(owner.mContainer);
		builder.setBannerActivity(owner.ThisActivity);
		owner.mAdBanner = new MMAdBanner(owner.context, "YOUR_BANNER_AD_TAG_ID");
		owner.mAdBanner.onCreate();
		owner.mAdBanner.load(builder,
				new MMAdBanner.BannerAdListener() {
					@Override
					public void onBannerAdLoaded(List<MMBannerAd> ads) {
						// Only the first ad of a non-empty list is kept. A null or empty list
						// leaves loadBannerSuc false.
						if (ads != null && ads.size() > 0) {

							owner.mBannerAd = ads.get(0);
							owner.loadBannerSuc = true;
							Log.i("UnityPlayerActivity", "onBannerAdLoaded: suc");
							// isFirst makes only the first successful load call AddBannerAds(1).
							if(owner.isFirst)
							{
								owner.AddBannerAds(1);
								owner.isFirst = false;
							}
						}
					}

					@Override
					public void onBannerAdLoadError(MMAdError error) {
						Log.i("UnityPlayerActivity", "onBannerAdLoadError: " + error.errorMessage);
					}
				});
	}
}
