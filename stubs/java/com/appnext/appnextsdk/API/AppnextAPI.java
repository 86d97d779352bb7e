/* Stand-in for the Appnext SDK's native ads API: serves ads from com.adstandin.AdList. */
package com.appnext.appnextsdk.API;

import android.content.Context;

import com.adstandin.AdList;

import java.util.ArrayList;

public class AppnextAPI
{
	public interface AppnextAdListener
	{
		void onAdsLoaded(ArrayList<AppnextAd> ads);
		void onError(String error);
	}

	private final Context m_context;
	private AppnextAdListener m_listener;

	/**
	 * The placement ID is ignored here, unlike the real SDK, which requests ads for that
	 * placement.
	 */
	public AppnextAPI(Context context, String placementId)
	{
		m_context = context;
	}

	public void setAdListener(AppnextAdListener listener)
	{
		m_listener = listener;
	}

	public void loadAds(final AppnextAdRequest request)
	{
		AdList.load(ads ->
		{
			if (ads == null)
			{
				m_listener.onError("No Ads");
				return;
			}
			ArrayList<AppnextAd> list = new ArrayList<AppnextAd>();
			for (int i = 0; i < ads.length() && i < request.m_count; i++)
			{
				list.add(new AppnextAd(ads.optJSONObject(i)));
			}
			m_listener.onAdsLoaded(list);
		});
	}

	public void adClicked(AppnextAd ad)
	{
		AdList.open(m_context, ad.m_ad.optString("url"));
	}

	public void privacyClicked(AppnextAd ad)
	{
		AdList.open(m_context, ad.m_ad.optString("privacy"));
	}

	/**
	 * Empty in this stub, whereas the real SDK reports the impression.
	 */
	public void adImpression(AppnextAd ad)
	{
	}
}
