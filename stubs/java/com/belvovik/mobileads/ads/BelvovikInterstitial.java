/* Stand-in for the Belvovik ads SDK's interstitial: plays the first listed ad in a VideoAdView. */
package com.belvovik.mobileads.ads;

import android.app.Activity;

import com.adstandin.AdList;
import com.belvovik.mobileads.VideoAdView;

import org.json.JSONObject;

public class BelvovikInterstitial
{
	private JSONObject m_ad;

	public BelvovikInterstitial(String zoneId)
	{
	}

	public void loadAd()
	{
		AdList.load(ads -> m_ad = ads == null ? null : ads.optJSONObject(0));
	}

	public boolean isAdReady()
	{
		return m_ad != null;
	}

	public void show(Activity activity)
	{
		VideoAdView.show(activity, m_ad);
	}
}
