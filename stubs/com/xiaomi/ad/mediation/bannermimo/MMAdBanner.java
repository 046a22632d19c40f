// Stand-in for the ad SDK's banner loader: fails until MiMoNewSdk.init ran for this app.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
	private final Context context;

	public MMAdBanner(Context context, String tagId) {
		this.context = context;
	}

	public void onCreate() {
	}

	/**
	 * Answers inside load, unlike the real SDK, which fetches over the network first.
	 */
	public void load(MMAdConfig config, BannerAdListener listener) {
		if (MiMoNewSdk.startedFor != context.getApplicationContext()) {
			listener.onBannerAdLoadError(new MMAdError("ad SDK not initialized"));
		} else {
			listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.bannerContainer)));
		}
	}

	public interface BannerAdListener {
		void onBannerAdLoaded(List<MMBannerAd> ads);

		void onBannerAdLoadError(MMAdError error);
	}
}
