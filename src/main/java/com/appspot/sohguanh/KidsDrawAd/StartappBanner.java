package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Native ad banner for one of three hosts: an Activity (showAd), a RelativeLayout (showAd2), or
 * neither, where ads are only loaded and shown later through showAd3.
 */
public class StartappBanner {
	private final Activity activity;
	private final RelativeLayout relativeLayout;
	private Context context;
	
	private StartAppNativeAd startAppNativeAd;
	public ArrayList<NativeAdDetails> arrayList;
	/**
	 * Index of the next ad to show; showAd and showAd2 wrap it to 0 once it reaches the list size.
	 */
	private int currAdNumber;
	private NativeAdDetails nativeAd;
	/**
	 * Set only by the third constructor, once its ads arrive.
	 */
	public boolean loaded; 
	
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		private ImageView image;

		public DownloadImage(ImageView image) {
			this.image = image;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... URL) {

			String imageURL = URL[0];

			Bitmap bitmap = null;
			// Download Image from URL
			try (InputStream input = new java.net.URL(imageURL).openStream()) {
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A null bitmap leaves the icon as it was.
			if (result != null && image != null) {
				// Set the bitmap into ImageView
				image.setImageBitmap(result);
			}
		}
	}
	
	/**
	 * Shows the next loaded ad in the Activity's views, cycling through the list; with 3 ads,
	 * calls show 0, 1, 2, 0. Returns quietly while no ads have loaded.
	 */
	public void showAd() {
		if (arrayList == null || arrayList.isEmpty()) {
			return;
		}
		if (currAdNumber >= arrayList.size()){
			currAdNumber = 0;
		}
		// Stored in a field, so the click listeners below always report the ad shown last.
		nativeAd = arrayList.get(currAdNumber++);
		new DownloadImage((ImageView) activity.findViewById(R.id.startapp_banner_icon))
				.execute(nativeAd.getImageUrl());

		((TextView) activity.findViewById(R.id.startapp_banner_title)).setText(nativeAd.getDescription());

		((TextView) activity.findViewById(R.id.startapp_banner_rating))
				.setText(String.format("%.1f", nativeAd.getRating()));

		Button installButton = (Button) activity.findViewById(R.id.startapp_banner_install);
		installButton.setText("Install");
		installButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});
		activity.findViewById(R.id.startapp_banner_click).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});
		activity.findViewById(R.id.startapp_banner_privacy).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});

		// Counts one impression each time an ad is shown, so repeat calls count again.
		nativeAd.sendImpression(context);
	}
	
	/**
	 * Starts loading adsToLoad ads and shows the first as soon as they arrive. Bitmaps are not
	 * fetched by the library; DownloadImage loads the icon itself.
	 */
	public StartappBanner(String devId, Activity parent, int adsToLoad, Context context) {
		this.context = context;
		this.relativeLayout = null;
		this.activity = parent;
		startAppNativeAd = new StartAppNativeAd(context);
		final NativeAdPreferences prefs = new NativeAdPreferences().setAdsNumber(adsToLoad).setAutoBitmapDownload(false).setPrimaryImageSize(1);
		
		AdEventListener adListener = new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				arrayList = startAppNativeAd.getNativeAds();		
				// A fresh list starts again from its first ad.
				currAdNumber = 0;
				showAd();
			}	
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		};
		startAppNativeAd.loadAd(prefs, adListener);
	}
	
	/**
	 * Same as showAd but looks the views up in the RelativeLayout; needs the RelativeLayout
	 * constructor, since relativeLayout is null otherwise.
	 */
	public void showAd2() {
		if (arrayList == null || arrayList.isEmpty()) {
			return;
		}
		if (currAdNumber >= arrayList.size()){
			currAdNumber = 0;
		}
		nativeAd = arrayList.get(currAdNumber++);
		new DownloadImage((ImageView) this.relativeLayout.findViewById(R.id.startapp_banner_icon))
				.execute(nativeAd.getImageUrl());

		((TextView) this.relativeLayout.findViewById(R.id.startapp_banner_title)).setText(nativeAd.getDescription());

		((TextView) this.relativeLayout.findViewById(R.id.startapp_banner_rating))
				.setText(String.format("%.1f", nativeAd.getRating()));

		Button installButton = (Button) this.relativeLayout.findViewById(R.id.startapp_banner_install);
		installButton.setText("Install");
		installButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});
		this.relativeLayout.findViewById(R.id.startapp_banner_click).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});
		this.relativeLayout.findViewById(R.id.startapp_banner_privacy).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(context);
			}
		});

		nativeAd.sendImpression(context);
	}
	
	/**
	 * Like the Activity constructor, but ads appear inside the given layout through showAd2.
	 */
	public StartappBanner(String devId, RelativeLayout parent, int adsToLoad, Context context) {
		this.context = context;
		this.activity = null;
		this.relativeLayout = parent;
		startAppNativeAd = new StartAppNativeAd(context);
		final NativeAdPreferences prefs = new NativeAdPreferences().setAdsNumber(adsToLoad).setAutoBitmapDownload(false).setPrimaryImageSize(1);
		
		AdEventListener adListener = new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				arrayList = startAppNativeAd.getNativeAds();		
				currAdNumber = 0;
				showAd2();
			}	
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		};
		startAppNativeAd.loadAd(prefs, adListener);
	}
	
	/**
	 * Shows a given ad in a given layout without touching the cycling index; does nothing if any
	 * argument is null.
	 */
	public void showAd3(final NativeAdDetails nativeAd, RelativeLayout parent, final Context ctx) {
		if (nativeAd == null || parent == null || ctx == null) {
			return;
		}

		new DownloadImage((ImageView) parent.findViewById(R.id.startapp_banner_icon))
				.execute(nativeAd.getImageUrl());

		((TextView) parent.findViewById(R.id.startapp_banner_title)).setText(nativeAd.getDescription());

		((TextView) parent.findViewById(R.id.startapp_banner_rating))
				.setText(String.format("%.1f", nativeAd.getRating()));

		Button installButton = (Button) parent.findViewById(R.id.startapp_banner_install);
		installButton.setText("Install");
		// Listeners keep the ad passed in, not the shared field, so each layout reports its own
		// ad.
		installButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(ctx);
			}
		});
		parent.findViewById(R.id.startapp_banner_click).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(ctx);
			}
		});
		parent.findViewById(R.id.startapp_banner_privacy).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) { //This function sends the click event to the server and should be called for every click
				nativeAd.sendClick(ctx);
			}
		});

		nativeAd.sendImpression(ctx);
	}
	
	/**
	 * Only loads ads; nothing is shown until the caller checks loaded and passes ads from
	 * arrayList to showAd3.
	 */
	public StartappBanner(String devId, int adsToLoad, Context context) {
		this.context = context;
		this.activity = null;
		this.relativeLayout = null;
		startAppNativeAd = new StartAppNativeAd(context);
		final NativeAdPreferences prefs = new NativeAdPreferences().setAdsNumber(adsToLoad).setAutoBitmapDownload(false).setPrimaryImageSize(1);
		loaded = false;
		AdEventListener adListener = new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				arrayList = startAppNativeAd.getNativeAds();		
				loaded = true;
			}	
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		};
		startAppNativeAd.loadAd(prefs, adListener);
	}
}
