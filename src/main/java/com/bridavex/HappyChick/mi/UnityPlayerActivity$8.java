package com.bridavex.HappyChick.mi;

import com.xiaomi.ad.common.util.MLog;

class UnityPlayerActivity$8 implements Runnable {

	final UnityPlayerActivity owner;

	UnityPlayerActivity$8(final UnityPlayerActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Only a banner that is showing is destroyed, then reloaded through InitBanner(1).
		if (owner.mBannerAd != null && owner.isShowingBanner) {
		    MLog.d("UnityPlayerActivity", "onDestroy");
			owner.mBannerAd.destroy();
			owner.isShowingBanner = false;
			owner.InitBanner(1);
		}
	}
}
