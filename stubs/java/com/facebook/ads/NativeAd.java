/*
 * Stand-in for the Facebook Audience Network SDK's native ad: each load takes the next entry of
 * com.adstandin.AdList.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.adstandin.AdList;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class NativeAd implements Ad
{
	public static class Image
	{
		private final String m_url;

		Image(String url)
		{
			m_url = url;
		}
	}

	public static class Rating
	{
		private final double m_value;

		Rating(double value)
		{
			m_value = value;
		}

		public double getValue()
		{
			return m_value;
		}
	}

	private static int s_next;
	private final Context m_context;
	private AdListener m_listener;
	private JSONObject m_ad;

	/**
	 * The placement ID is ignored in this stub, while the real SDK requests its ad by that ID.
	 */
	public NativeAd(Context context, String placementId)
	{
		m_context = context;
	}

	public void setAdListener(AdListener listener)
	{
		m_listener = listener;
	}

	public void loadAd()
	{
		AdList.load(ads ->
		{
			if (ads == null)
			{
				m_listener.onError(this, new AdError());
				return;
			}
			// Unlike the real SDK's network request, this stub cycles through the list with a
			// counter shared by all instances, so with three entries successive loads give entries
			// 0, 1, 2, 0.
			m_ad = ads.optJSONObject(s_next++ % ads.length());
			m_listener.onAdLoaded(this);
		});
	}

	public Image getAdIcon()
	{
		return new Image(m_ad.optString("icon"));
	}

	public static void downloadAndDisplayImage(final Image image, final ImageView view)
	{
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() ->
		{
			try (InputStream in = new URL(image.m_url).openStream())
			{
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				main.post(() -> view.setImageBitmap(bitmap));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}

	public String getAdBody()
	{
		return m_ad.optString("desc");
	}

	public String getAdCallToAction()
	{
		return m_ad.optString("btn_text");
	}

	public Rating getAdStarRating()
	{
		return m_ad.has("rating") ? new Rating(m_ad.optDouble("rating")) : null;
	}

	public String getAdChoicesLinkUrl()
	{
		return m_ad.optString("privacy");
	}

	/**
	 * Only click listeners are set here, and the view argument is ignored.
	 */
	public void registerViewForInteraction(View view, List<View> clickableViews)
	{
		for (View clickable : clickableViews)
		{
			clickable.setOnClickListener(v -> AdList.open(m_context, m_ad.optString("url")));
		}
	}
}
