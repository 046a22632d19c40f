/*
 * Asks once for privacy consent and runs a bottom banner ad through a load, show and reload cycle.
 * onCreate starts a load through InitBanner; LoadBanner builds the banner container once and
 * requests an ad, and the first successful load shows itself through AddBannerAds. ShowBanner
 * shows the loaded ad and clears loadBannerSuc, so each ad is shown at most once. Dismissing the
 * ad starts a reload and blocks showing for 30 seconds; RemoveBanner destroys a banner that is on
 * screen and also reloads. All of this shares its state through the activity's fields, and the int
 * argument of the public methods is ignored.
 */
package com.bridavex.HappyChick.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class UnityPlayerActivity extends Activity {

	Activity ThisActivity;
	Context context;
	FrameLayout mContainer;
	MMAdBanner mAdBanner;
	MMBannerAd mBannerAd;
	/**
	 * loadBannerSuc means an ad is loaded and not yet shown, isShowingBanner means one is on
	 * screen, isFirst lets only the first successful load show itself, and isCanShowBanner is
	 * false during the 30 second wait after a dismissal.
	 */
	boolean loadBannerSuc, isShowingBanner, isFirst = true, isCanShowBanner = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThisActivity = this;
		context = this;
		// Until the player agrees, MyApplication leaves the ad SDK off; it starts at the next launch.
		final SharedPreferences uPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		// A missing key reads as true, so the dialog comes back at every launch until the player
		// taps agree.
		if (uPref.getBoolean("PRIVACY", true)) {
			new AlertDialog.Builder(this).setMessage(R.string.privacy_message)
					.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							uPref.edit().putBoolean("PRIVACY", false).apply();
						}
					}).show();
		}
		// The banner load starts whether or not the player has agreed.
		InitBanner(1);
	}

	int dp2px(int dp, Context context) {
		// For example, 360 dp at density 2.0 gives 720 px, and 80 dp at density 1.5 gives 120 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public void InitBanner(int i) {
		runOnUiThread(new LoadBanner(this));
	}

	public void AddBannerAds(int i) {
		// When no ad is loaded or the wait is still running, the call does nothing and the caller
		// is not told.
		if (loadBannerSuc && isCanShowBanner) {
			runOnUiThread(new ShowBanner(this));
		}
	}

	public void RemoveBannerAds(int i) {
		runOnUiThread(new RemoveBanner(this));
	}

	static class LoadBanner implements Runnable {

		final UnityPlayerActivity owner;

		LoadBanner(final UnityPlayerActivity owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// Cleared before the request, so an AddBannerAds call made during the load cannot show
			// the old ad again.
			owner.loadBannerSuc = false;
			MMAdConfig config = new MMAdConfig();
			config.supportDeeplink = true;
			config.imageWidth = 640;
			config.imageHeight = 320;
			// The container is added to the window only once; later loads reuse it.
			if (owner.mContainer == null) {

				owner.mContainer = new FrameLayout(owner.ThisActivity);
				DisplayMetrics displayMetrics = new DisplayMetrics();
				owner.getWindowManager().getDefaultDisplay()
						.getMetrics(displayMetrics);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						owner.dp2px(360, owner.context), owner.dp2px(80,
								owner.context));
				// The container is 360 by 80 dp, centred horizontally at the bottom of the window.
				params.gravity = Gravity.CENTER | Gravity.BOTTOM;
				owner.ThisActivity.getWindow().addContentView(owner.mContainer, params);
			}
			// Clears any views left by the previous banner before the new one is placed.
			owner.mContainer.removeAllViews();

			config.viewWidth = 600;
			config.viewHeight = 90;
			config.setBannerContainer(owner.mContainer);
			config.setBannerActivity(owner.ThisActivity);
			// Each load creates a new MMAdBanner, which replaces the reference to the previous
			// one.
			owner.mAdBanner = new MMAdBanner(owner.context, "YOUR_BANNER_AD_TAG_ID");
			owner.mAdBanner.onCreate();
			owner.mAdBanner.load(config,
					new MMAdBanner.BannerAdListener() {
						@Override
						public void onBannerAdLoaded(List<MMBannerAd> ads) {
							// Only the first ad in the list is kept.
							if (ads != null && ads.size() > 0) {

								owner.mBannerAd = ads.get(0);
								owner.loadBannerSuc = true;
								Log.i("UnityPlayerActivity", "onBannerAdLoaded: suc");
								// After the first show, a loaded ad waits for an outside
								// AddBannerAds call.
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

	static class ShowBanner implements Runnable {

		final UnityPlayerActivity owner;

		ShowBanner(final UnityPlayerActivity owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// Cleared so that the same ad cannot be shown twice.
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
					// The reload starts at once, but the ad it loads can only be shown through an
					// AddBannerAds call made after the 30000 ms wait.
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

	static class RemoveBanner implements Runnable {

		final UnityPlayerActivity owner;

		RemoveBanner(final UnityPlayerActivity owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			// Does nothing unless a banner is on screen, so an ad that is loaded but not shown is
			// kept.
			if (owner.mBannerAd != null && owner.isShowingBanner) {
			    MLog.d("UnityPlayerActivity", "onDestroy");
				owner.mBannerAd.destroy();
				owner.isShowingBanner = false;
				// Loads a fresh ad, so that the next AddBannerAds call has one to show.
				owner.InitBanner(1);
			}
		}
	}
}
