/* Stand-in for the StartApp SDK's setup: loads the ad that StartAppAd.showAd puts up. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.adstandin.AdList;

public class StartAppSDK
{
	public static void init(Context context, String appId, boolean returnAds)
	{
		AdList.load(ads -> StartAppAd.s_ad = ads == null ? null : ads.optJSONObject(0));
	}
}
