// Stand-in for the ad SDK's banner: a yellow "Ad" panel and a "Close" button in the container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MMBannerAd {
	private final ViewGroup container;
	private TextView banner;
	private Button close;

	MMBannerAd(ViewGroup container) {
		this.container = container;
	}

	public void show(AdBannerActionListener listener) {
		banner = new TextView(container.getContext());
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.YELLOW);
		banner.setOnClickListener(v -> listener.onAdClicked());
		close = new Button(container.getContext());
		close.setText("Close");
		close.setOnClickListener(v -> {
			destroy();
			listener.onAdDismissed();
		});
		container.addView(banner);
		container.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
		listener.onAdShow();
	}

	public void destroy() {
		container.removeView(banner);
		container.removeView(close);
	}

	public interface AdBannerActionListener {
		void onAdShow();

		void onAdClicked();

		void onAdDismissed();

		void onAdRenderFail(int code, String msg);
	}
}
