// Stand-in for the ad SDK's request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
	public boolean supportDeeplink;
	public int imageWidth, imageHeight, viewWidth, viewHeight;
	public ViewGroup bannerContainer;
	public Activity bannerActivity;

	public void setBannerContainer(ViewGroup container) {
		bannerContainer = container;
	}

	public void setBannerActivity(Activity activity) {
		bannerActivity = activity;
	}
}
