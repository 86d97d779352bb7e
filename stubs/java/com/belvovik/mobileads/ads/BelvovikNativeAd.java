/*
 * Stand-in for the Belvovik ads SDK's native ad: each load takes the next entry of
 * com.adstandin.AdList.
 */
package com.belvovik.mobileads.ads;

import android.widget.RelativeLayout;

import com.adstandin.AdList;
import com.belvovik.mobileads.models.BelvovikError;
import com.belvovik.mobileads.models.NativeAdData;

/**
 * All instances share one counter that cycles through the list; a missing or empty list calls
 * onAdFailedToLoad instead.
 */
public class BelvovikNativeAd
{
	public interface Listener
	{
		void onAdLoaded(NativeAdData data);
		void onAdFailedToLoad(BelvovikError error);
	}

	private static int s_next;
	private Listener m_listener;
	private NativeAdData m_data;

	public BelvovikNativeAd(String zoneId)
	{
	}

	public void setAdListener(Listener listener)
	{
		m_listener = listener;
	}

	public void loadAd()
	{
		AdList.load(ads ->
		{
			if (ads == null)
			{
				m_listener.onAdFailedToLoad(new BelvovikError());
				return;
			}
			m_data = new NativeAdData(ads.optJSONObject(s_next++ % ads.length()));
			m_listener.onAdLoaded(m_data);
		});
	}

	public void bindView(final RelativeLayout layout)
	{
		layout.setOnClickListener(v -> AdList.open(layout.getContext(), m_data.clickUrl));
	}
}
