/* Stand-in for the StartApp SDK's native ad request: how many ads to load. */
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences
{
	int m_count;

	public NativeAdPreferences setAdsNumber(int count)
	{
		m_count = count;
		return this;
	}

	public NativeAdPreferences setAutoBitmapDownload(boolean download)
	{
		return this;
	}

	public NativeAdPreferences setPrimaryImageSize(int size)
	{
		return this;
	}
}
