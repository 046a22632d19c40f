/*
 * Runs the banner activity under Robolectric against the ad SDK stubs. consent() stores the
 * PRIVACY flag and reruns the application's onCreate, as a next launch would. The stubs answer
 * inside each call, and runOnUiThread runs at once on the main thread, so every load and show is
 * done when start() or a banner call returns; only Handler delays need idleMainLooper.
 */
package com.bridavex.HappyChick.mi;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(BuildConfig.APPLICATION_ID, 0);
	}

	// Consent stored, then the app starts again, as at the next launch.
	private void consent() {
		prefs().edit().putBoolean("PRIVACY", false).commit();
		RuntimeEnvironment.getApplication().onCreate();
	}

	private UnityPlayerActivity start() {
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	@Test
	public void sdkStartsOnlyOnceConsentIsStored() {
		// isSdkInit is static, so it is reset here rather than carried over from an earlier test.
		MyApplication.isSdkInit = false;
		RuntimeEnvironment.getApplication().onCreate();
		assertFalse(MyApplication.isSdkInit);
		consent();
		assertTrue(MyApplication.isSdkInit);
	}

	@Test
	public void firstStartAsksConsentAndLoadsNoBanner() {
		UnityPlayerActivity activity = start();
		// No consent means the SDK was not started for this application, so the stub's load
		// reports an error and no banner is added.
		assertFalse(activity.loadBannerSuc);
		assertEquals(0, activity.mContainer.getChildCount());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMainLooper();
		assertFalse(prefs().getBoolean("PRIVACY", true));
	}

	@Test
	public void startShowsFirstBannerAtTheBottomWithoutAsking() {
		consent();
		UnityPlayerActivity activity = start();
		assertNull(ShadowDialog.getLatestDialog());
		assertSame(activity.findViewById(android.R.id.content), activity.mContainer.getParent());
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) activity.mContainer.getLayoutParams()).gravity);
		assertTrue(activity.isShowingBanner);
		// The stub banner adds two views: the ad panel and the Close button.
		assertEquals(2, activity.mContainer.getChildCount());
	}

	@Test
	public void closingBannerLoadsNewOneAndBlocksShowingFor30s() {
		consent();
		UnityPlayerActivity activity = start();
		MMBannerAd closed = activity.mBannerAd;
		// Child 1 is the Close button; its click dismisses the ad, and the handler reloads at once
		// but does not show, since isFirst is already false.
		activity.mContainer.getChildAt(1).performClick();
		assertNotSame(closed, activity.mBannerAd);
		// At 29 s the 30 s block still holds, so AddBannerAds does nothing; one more second
		// releases it.
		idleMainLooper(29000);
		activity.AddBannerAds(1);
		assertFalse(activity.isShowingBanner);
		idleMainLooper(1000);
		activity.AddBannerAds(1);
		assertTrue(activity.isShowingBanner);
	}

	@Test
	public void removeDestroysShownBannerAndReloadsElseNothing() {
		consent();
		UnityPlayerActivity activity = start();
		MMBannerAd shown = activity.mBannerAd;
		activity.RemoveBannerAds(1);
		assertEquals(0, activity.mContainer.getChildCount());
		assertNotSame(shown, activity.mBannerAd);
		// The reload succeeds but is not shown, so the second remove finds nothing showing and
		// keeps this ad.
		assertTrue(activity.loadBannerSuc);
		MMBannerAd loaded = activity.mBannerAd;
		activity.RemoveBannerAds(1);
		assertSame(loaded, activity.mBannerAd);
	}
}
