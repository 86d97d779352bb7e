/* Stand-in for the StartApp SDK's native ad: one entry of com.adstandin.AdList. */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.adstandin.AdList;

import org.json.JSONObject;

public class NativeAdDetails
{
	private final JSONObject m_ad;

	NativeAdDetails(JSONObject ad)
	{
		m_ad = ad;
	}

	public String getImageUrl()
	{
		return m_ad.optString("icon");
	}

	public String getDescription()
	{
		return m_ad.optString("desc");
	}

	public double getRating()
	{
		return m_ad.optDouble("rating");
	}

	public void sendClick(Context context)
	{
		AdList.open(context, m_ad.optString("url"));
	}

	/**
	 * Empty in this stub, whereas the real SDK reports the impression.
	 */
	public void sendImpression(Context context)
	{
	}
}
