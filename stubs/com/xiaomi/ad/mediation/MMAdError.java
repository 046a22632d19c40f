// Stand-in for the ad SDK's load error.
package com.xiaomi.ad.mediation;

public class MMAdError {
	public final String errorMessage;

	public MMAdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
