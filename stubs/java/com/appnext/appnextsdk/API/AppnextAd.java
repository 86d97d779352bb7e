/* Stand-in for the Appnext SDK's native ad: one entry of com.adstandin.AdList. */
package com.appnext.appnextsdk.API;

import org.json.JSONObject;

public class AppnextAd
{
	final JSONObject m_ad;

	AppnextAd(JSONObject ad)
	{
		m_ad = ad;
	}

	public String getImageURL()
	{
		return m_ad.optString("icon");
	}

	public String getAdDescription()
	{
		return m_ad.optString("desc");
	}

	public String getStoreRating()
	{
		return m_ad.optString("rating");
	}

	public String getButtonText()
	{
		return m_ad.optString("btn_text");
	}
}
