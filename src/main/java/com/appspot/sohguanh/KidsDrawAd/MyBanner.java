/*
 * Downloads a JSON list of app ads in the background and fills a banner's icon, title, rating and
 * install button with one of them, opening the ad's links with ACTION_VIEW when tapped. Each
 * constructor starts a DownloadApplist task that appends parsed ads to arrayList, and the mode it
 * passes decides what happens when the task finishes: show the first ad via the activity, show it
 * via the given layout, or just set loaded. showAd and showAd2 share currAdNumber and banner_ad
 * and step through the list in a cycle, while showAd3 draws an ad the caller supplies into a
 * layout the caller supplies. Icons are fetched by separate DownloadImage tasks that set the
 * bitmap when it arrives.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.JsonReader;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Simple banner that downloads a list of ads and shows one of them.
 */
public class MyBanner {
	private Context context;
	private final Activity activity;
	/**
	 * Set false when the list download starts and set true only when a mode-3 download finishes;
	 * modes 1 and 2 never set it.
	 */
	public boolean loaded;
	/**
	 * Index of the next ad that showAd or showAd2 will draw; it wraps to 0 at the list size, so
	 * with three ads successive calls show 0, 1, 2, 0.
	 */
	private int currAdNumber;
	/**
	 * Read once when the class loads, from the applist.url system property, falling back to a
	 * built-in default.
	 */
	private static String DOWNLOAD_LIST_URL = System.getProperty("applist.url", "http://applist.example/static/json/applist.json");
	/**
	 * The same list object is handed to the DownloadApplist task, which appends to it from its
	 * background thread.
	 */
	public ArrayList<MyAd> arrayList;
	private final RelativeLayout relativeLayout;
	/**
	 * Ad last drawn by showAd or showAd2; their click listeners read this field at tap time rather
	 * than keeping their own copy.
	 */
	private MyAd banner_ad;

	/**
	 * Draws the given ad into the given layout without touching arrayList or currAdNumber, and
	 * does nothing if any argument is null. Its click listeners capture the banner_ad parameter,
	 * not the field.
	 */
	public void showAd3(final MyAd banner_ad, RelativeLayout relativeLayout, final Context context) {
	    if (banner_ad != null && relativeLayout != null && context != null) {
	    	ImageView banner_icon = (ImageView) relativeLayout.findViewById(R.id.sgh_banner_icon);
			// The icon loads asynchronously, so the view keeps its previous image until the
			// download finishes, or keeps it for good if the download fails.
			DownloadImage bannerImage = new DownloadImage(banner_icon);
			bannerImage.execute(banner_ad.icon);
			TextView banner_title = (TextView) relativeLayout.findViewById(R.id.sgh_banner_title);
			banner_title.setText(banner_ad.desc);
			TextView banner_rating = (TextView) relativeLayout.findViewById(R.id.sgh_banner_rating);
			banner_rating.setText(banner_ad.rating);
			Button banner_install = (Button) relativeLayout.findViewById(R.id.sgh_banner_install);
			banner_install.setText(banner_ad.btn_text);
			// The install button and the whole-banner click area both open the ad's url; the
			// privacy icon opens its privacy link instead.
			banner_install.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
				
			});

			relativeLayout.findViewById(R.id.sgh_banner_click).setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
			});
			
			ImageView banner_privacy = (ImageView) relativeLayout.findViewById(R.id.sgh_banner_privacy);
		    banner_privacy.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.privacy));
					context.startActivity(intent);
				}
			});
	    }
	}

	/**
	 * Takes the next ad from arrayList and looks up views in the relativeLayout field, which is
	 * non-null only with the layout constructor. Does nothing while the list is null or empty.
	 */
	public void showAd2() {
		if (arrayList != null && !arrayList.isEmpty()) {
			// Resets an index that has run past the end, e.g. right after the last ad was shown.
			if (currAdNumber >= arrayList.size()) {
				currAdNumber = 0;
			}
			
			banner_ad = arrayList.get(currAdNumber++);
			ImageView banner_icon = (ImageView) relativeLayout.findViewById(R.id.sgh_banner_icon);
			DownloadImage bannerImage = new DownloadImage(banner_icon);
			bannerImage.execute(banner_ad.icon);
			TextView banner_title = (TextView) relativeLayout.findViewById(R.id.sgh_banner_title);
			banner_title.setText(banner_ad.desc);
			TextView banner_rating = (TextView) relativeLayout.findViewById(R.id.sgh_banner_rating);
			banner_rating.setText(banner_ad.rating);
			Button banner_install = (Button) relativeLayout.findViewById(R.id.sgh_banner_install);
			banner_install.setText(banner_ad.btn_text);
			banner_install.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
			});

			relativeLayout.findViewById(R.id.sgh_banner_click).setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
			});
			
			ImageView banner_privacy = (ImageView) relativeLayout.findViewById(R.id.sgh_banner_privacy);
			banner_privacy.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.privacy));
					context.startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Works like showAd2 but finds the views in the activity, so it needs the activity constructor
	 * and a content view that holds the sgh_banner ids.
	 */
	public void showAd() {
		if (arrayList != null && !arrayList.isEmpty()) {
			if (currAdNumber >= arrayList.size()) {
				currAdNumber = 0;
			}
			
			banner_ad = arrayList.get(currAdNumber++);
			ImageView sgh_banner_icon = (ImageView) activity.findViewById(R.id.sgh_banner_icon);
			DownloadImage bannerImage = new DownloadImage(sgh_banner_icon);
			bannerImage.execute(banner_ad.icon);
			TextView sgh_banner_title = (TextView) activity.findViewById(R.id.sgh_banner_title);
			sgh_banner_title.setText(banner_ad.desc);
			TextView sgh_banner_rating = (TextView) activity.findViewById(R.id.sgh_banner_rating);
			sgh_banner_rating.setText(banner_ad.rating);
			Button sgh_banner_install = (Button) activity.findViewById(R.id.sgh_banner_install);
			sgh_banner_install.setText(banner_ad.btn_text);
			sgh_banner_install.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
			});

			activity.findViewById(R.id.sgh_banner_click).setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.url));
					context.startActivity(intent);
				}
			});
			
			ImageView sgh_banner_privacy = (ImageView) activity.findViewById(R.id.sgh_banner_privacy);
		    sgh_banner_privacy.setOnClickListener(new View.OnClickListener() {
				Intent intent;
				public void onClick(View v) {
					intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.setData(Uri.parse(banner_ad.privacy));
					context.startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Shows the first ad in the activity once the list is loaded. notUsed1 and numAd are not used.
	 * @param notUsed1
	 * @param activity
	 * @param numAd
	 */
	public MyBanner(String notUsed1, Activity activity, int numAd) {
		super();
		this.activity = activity;
		this.relativeLayout = null;
		this.context = activity;
		arrayList = new ArrayList<MyAd>();
		// The task gets arrayList itself, so the ads it parses show up through this object's
		// field.
		DownloadApplist downloadApplist = new DownloadApplist(arrayList);
		downloadApplist.execute(new DownloadApplistParam(1, DOWNLOAD_LIST_URL));
	}
	
	/**
	 * Shows the first ad in the layout once the list is loaded. notUsed1 and numAd are not used.
	 * @param notUsed1
	 * @param relativeLayout
	 * @param numAd
	 * @param context
	 */
	public MyBanner(String notUsed1, RelativeLayout relativeLayout, int numAd, Context context) {
		super();
		this.activity = null;
		this.relativeLayout = relativeLayout;
		this.context = context;
		arrayList = new ArrayList<MyAd>();
		DownloadApplist downloadApplist = new DownloadApplist(arrayList);
		downloadApplist.execute(new DownloadApplistParam(2, DOWNLOAD_LIST_URL));
	}
	
	/**
	 * Only loads the list and sets loaded when done. notUsed1 and numAd are not used.
	 * @param notUsed1
	 * @param numAd
	 * @param context
	 */
	public MyBanner(String notUsed1, int numAd, Context context) {
		super();
		this.activity = null;
		this.relativeLayout = null;
		this.context = context;
		arrayList = new ArrayList<MyAd>();
		DownloadApplist downloadApplist = new DownloadApplist(arrayList);
		downloadApplist.execute(new DownloadApplistParam(3, DOWNLOAD_LIST_URL));
	}

	/**
	 * Fetches and parses the ad list on a background thread, then dispatches on the returned mode
	 * back on the UI thread.
	 */
	private class DownloadApplist extends AsyncTask<DownloadApplistParam, Void, Integer>{
		public ArrayList<MyAd> ads;
		public DownloadApplist(ArrayList<MyAd> list) {
				ads = list;
		}
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // Runs on the UI thread before the background work, so loaded is false before any
	        // download begins.
	        loaded = false;
	    }

		@Override
		protected Integer doInBackground(DownloadApplistParam... applistParams) {

			DownloadApplistParam param = applistParams[0];
			String applistURL = param.url;
			// try-with-resources closes the stream even when parsing throws.
			try (InputStream is = new URL(applistURL).openStream()) {
				JsonReader jsonReader = new JsonReader(new InputStreamReader(is,
						"UTF-8"));
				// Expects a top-level array of objects. Each object becomes one MyAd whose string
				// fields are read by key, and unrecognised keys are skipped, so extra fields don't
				// break parsing.
				jsonReader.beginArray();
				while (jsonReader.hasNext()) {
					// Keys missing from the JSON leave the matching MyAd fields null.
					MyAd m = new MyAd();
					jsonReader.beginObject();
					while (jsonReader.hasNext()) {
						String name = jsonReader.nextName();
						if ("app".equals(name)) {							
							m.app = jsonReader.nextString();							
						} else if ("url".equals(name)) {
							m.url = jsonReader.nextString();
						} else if ("icon".equals(name)) {
							m.icon = jsonReader.nextString();
						} else if ("desc".equals(name)) {
							m.desc = jsonReader.nextString();
						} else if ("rating".equals(name)) {
							m.rating = jsonReader.nextString();
						} else if ("btn_text".equals(name)) {
							m.btn_text = jsonReader.nextString();
						} else if ("privacy".equals(name)) {
							m.privacy = jsonReader.nextString();
						} else {
							jsonReader.skipValue();
						}
					}
					jsonReader.endObject();
					// An ad is added only after its object closes, so a failure partway through an
					// object drops that ad and keeps the earlier ones.
					ads.add(m);
				}
				jsonReader.endArray();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The mode is returned even after a failure, so onPostExecute still runs its branch.
			return param.mode;
		}

		@Override
		protected void onPostExecute(Integer param_mode) {
	    	int mode = param_mode.intValue();
	    	if (mode == 3) {
	    		loaded = true;
	    	} else if (mode == 2) {
	    		if (ads != null && !ads.isEmpty ()) {
	    			currAdNumber = 0;
	    			showAd2();
	    		}
	    	} else if (mode == 1) {
	    		if (ads != null && !ads.isEmpty ()) {
	    			currAdNumber = 0;
	    			showAd();
	    		}
	    	}
		}

	}

	/**
	 * Downloads one bitmap from a URL and sets it on the ImageView given at construction.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		private ImageView image;
	    
		public DownloadImage(ImageView img) {
			image = img;
		}

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }	
	    
		@Override
		protected Bitmap doInBackground(String... urls) {
			Bitmap bm = null;
			String imageURL = urls[0];
			// decodeStream gives null for data it can't decode, and exceptions also leave bm null.
			try (InputStream is = new URL(imageURL).openStream()) {
	            bm = BitmapFactory.decodeStream(is);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
			
			return bm;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A null bitmap leaves the view's current image in place.
			if (result != null && image != null) {
	            image.setImageBitmap(result);
			}
		}

	}

	// mode 1: show in activity, 2: show in layout, 3: only mark as loaded
	private class DownloadApplistParam {
		public int mode;
		public String url;
		public DownloadApplistParam(int num, String link) {
			mode = num;
			url = link;
		}
	}

	/**
	 * Holder for one ad entry; each field is the string from the JSON key of the same name, or
	 * null if that key is absent.
	 */
	class MyAd {
		public String app;
		public String url;
		public String icon;
		public String desc;
		public String rating;
		public String btn_text;
		public String privacy;
	}

}
