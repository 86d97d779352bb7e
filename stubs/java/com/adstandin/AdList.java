/*
 * Shared by the ad SDK stand-ins in stubs/ (not an SDK itself): reads the ad list, a JSON array of
 * {app, url, icon, desc, rating, btn_text, privacy}, from the URL in the system property ads.url on
 * a thread of its own and hands it to the main thread (null when unset, unreadable or empty); opens
 * an ad's links and puts up an interstitial's text.
 */
package com.adstandin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class AdList
{
	public interface Listener
	{
		void onAds(JSONArray ads);
	}

	public static void load(final Listener listener)
	{
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() ->
		{
			JSONArray ads = null;
			try (InputStream in = new URL(System.getProperty("ads.url")).openStream())
			{
				ads = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
			catch (Exception e)
			{
				// no list: no ad to fill
			}
			final JSONArray found = ads != null && ads.length() > 0 ? ads : null;
			main.post(() -> listener.onAds(found));
		}).start();
	}

	public static void open(Context context, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static AlertDialog show(Context context, JSONObject ad, View view)
	{
		return new AlertDialog.Builder(context).setMessage(ad.optString("desc")).setView(view).show();
	}
}
