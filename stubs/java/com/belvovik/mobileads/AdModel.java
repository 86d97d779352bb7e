/*
 * Stand-in for the Belvovik ads SDK's video ad model: the ad may be skipped after durationMillis,
 * and closing it hides the ad view (closeAction).
 */
package com.belvovik.mobileads;

import android.view.View;

final class AdModel
{
	final AdSettings config = new AdSettings();

	static final class AdSettings
	{
		static final int closeAction = View.GONE;
		final int durationMillis = 3000;
	}
}
