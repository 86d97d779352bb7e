/* Stand-in for the StartApp SDK's interstitial: shows the ad loaded by StartAppSDK.init, if any. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.adstandin.AdList;

import org.json.JSONObject;

public class StartAppAd
{
	static JSONObject s_ad;

	public static void disableSplash()
	{
	}

	public static void showAd(Context context)
	{
		if (s_ad != null)
		{
			AdList.show(context, s_ad, null);
		}
	}
}
