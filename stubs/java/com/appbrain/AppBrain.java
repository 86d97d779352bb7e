/* Stand-in for the AppBrain SDK: init loads the first listed ad as its interstitial. */
package com.appbrain;

import android.content.Context;

import com.adstandin.AdList;

import org.json.JSONObject;

public class AppBrain
{
	private static JSONObject s_ad;

	public static void init(Context context)
	{
		AdList.load(ads -> s_ad = ads == null ? null : ads.optJSONObject(0));
	}

	public static AppBrain getAds()
	{
		return new AppBrain();
	}

	public void showInterstitial(Context context)
	{
		if (s_ad != null)
		{
			AdList.show(context, s_ad, null);
		}
	}
}
