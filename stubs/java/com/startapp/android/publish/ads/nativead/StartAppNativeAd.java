/* Stand-in for the StartApp SDK's native ad loader: serves ads from com.adstandin.AdList. */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.adstandin.AdList;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad
{
	private ArrayList<NativeAdDetails> m_ads = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context)
	{
	}

	/**
	 * Only the ad count from prefs is used here, and the other preferences have no effect in this
	 * stub.
	 */
	public void loadAd(final NativeAdPreferences prefs, final AdEventListener listener)
	{
		AdList.load(ads ->
		{
			if (ads == null)
			{
				listener.onFailedToReceiveAd(this);
				return;
			}
			m_ads = new ArrayList<NativeAdDetails>();
			for (int i = 0; i < ads.length() && i < prefs.m_count; i++)
			{
				m_ads.add(new NativeAdDetails(ads.optJSONObject(i)));
			}
			listener.onReceiveAd(this);
		});
	}

	public ArrayList<NativeAdDetails> getNativeAds()
	{
		return m_ads;
	}
}
