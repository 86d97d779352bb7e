/*
 * Small helpers shared by the screens.
 */
package com.appspot.sohguanh.KidsDrawAd.utilities;

import android.util.DisplayMetrics;

public class KidsDrawUtil
{
	/**
	 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
	 */
	public static int dpToPixel(int dp, DisplayMetrics metrics)
	{
		return Math.round(dp * metrics.density);
	}
}
