/* Stand-in for the Appnext SDK's interstitial: shows the first listed ad. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.adstandin.AdList;

import org.json.JSONObject;

public class Interstitial
{
	private final Context m_context;
	private JSONObject m_ad;

	/**
	 * The placement ID is ignored in this stub, while the real SDK uses it to choose the ads
	 * served.
	 */
	public Interstitial(Context context, String placementId)
	{
		m_context = context;
	}

	public void loadAd()
	{
		AdList.load(ads -> m_ad = ads == null ? null : ads.optJSONObject(0));
	}

	public boolean isAdLoaded()
	{
		return m_ad != null;
	}

	public void showAd()
	{
		AdList.show(m_context, m_ad, null);
	}
}
