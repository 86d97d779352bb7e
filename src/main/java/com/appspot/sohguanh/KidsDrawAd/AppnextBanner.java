/*
 * Requests a batch of native ads from AppnextAPI and fills a banner's icon, title, rating and
 * install button from one of them. Impressions, clicks and privacy taps are reported back through
 * the same AppnextAPI. The constructor chosen decides which show method fits. The activity
 * constructor pairs with showAd and the layout constructor with showAd2, and both show the first
 * ad as soon as the batch arrives. The context-only constructor shows nothing; the caller polls
 * loaded and hands an entry and a layout to showAd3.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;

import java.io.InputStream;
import java.util.ArrayList;

public class AppnextBanner{
    private final Activity activity;
    private final RelativeLayout relativeLayout;
    private AppnextAPI bannerAppnextAPI;
    /**
     * The ad on screen. Click listeners read this field at tap time, so a tap reports whichever ad
     * showAd or showAd2 set last.
     */
    private AppnextAd banner_ad;
    /**
     * Index of the next ad to show. It is reset to 0 on every new batch and wraps when it reaches
     * the list size.
     */
    private int currAdNumber;
    public ArrayList<AppnextAd> arrayList;
    /**
     * Only the context-only constructor's listener sets this; the other constructors leave it
     * false.
     */
    public boolean loaded;
    /**
     * Finds views through activity, so it needs the activity constructor. On a null or empty list
     * it returns with the views unchanged. Example with three ads: calls show indices 0, 1 and 2,
     * then the counter hits 3, is reset to 0, and the first ad shows again.
     */
    public void showAd()
    {
        if (arrayList == null || arrayList.isEmpty()) return;
        if (currAdNumber >= arrayList.size()) currAdNumber = 0;
        banner_ad = arrayList.get(currAdNumber++);
        // The icon arrives later from a background task, so the text may appear before the image.
        new DownloadImage((ImageView) activity.findViewById(R.id.banner_icon)).execute(banner_ad.getImageURL());
        ((TextView) activity.findViewById(R.id.banner_title)).setText(banner_ad.getAdDescription());
        ((TextView) activity.findViewById(R.id.banner_rating)).setText(banner_ad.getStoreRating());
        Button button = (Button) activity.findViewById(R.id.banner_install);
        button.setText(banner_ad.getButtonText());
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        activity.findViewById(R.id.banner_click).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        activity.findViewById(R.id.banner_privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.privacyClicked(banner_ad);
            }
        });
        bannerAppnextAPI.adImpression(banner_ad);
    }

    /**
     * Starts a request for numAd ads. The listener stores the batch and shows its first ad.
     */
    public AppnextBanner(String placementId, Activity hostActivity, int numAd)
    {
        relativeLayout = null;

        this.activity = hostActivity;
        this.bannerAppnextAPI = new AppnextAPI(this.activity, placementId);
        this.bannerAppnextAPI.setAdListener(new AppnextAPI.AppnextAdListener()
        {
            public void onAdsLoaded(ArrayList<AppnextAd> ads)
            {
                arrayList = ads;
                currAdNumber = 0;
                showAd();
            }
            // Errors store nothing, so arrayList stays as it was (null on a first load) and show
            // calls return early.
            public void onError(String message){}
        });
        AppnextAdRequest appnextAdRequest = new AppnextAdRequest().setCount(numAd);
        bannerAppnextAPI.loadAds(appnextAdRequest);
    }

    /**
     * Same rotation as showAd, but views are looked up under relativeLayout, which only the layout
     * constructor sets.
     */
    public void showAd2()
    {
        if (arrayList == null || arrayList.isEmpty()) return;
        if (currAdNumber >= arrayList.size()) currAdNumber = 0;
        banner_ad = arrayList.get(currAdNumber++);
        new DownloadImage((ImageView)relativeLayout.findViewById(R.id.banner_icon)).execute(banner_ad.getImageURL());
        ((TextView)relativeLayout.findViewById(R.id.banner_title)).setText(banner_ad.getAdDescription());
        ((TextView)relativeLayout.findViewById(R.id.banner_rating)).setText(banner_ad.getStoreRating());
        Button button = (Button)relativeLayout.findViewById(R.id.banner_install);
        button.setText(banner_ad.getButtonText());
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        relativeLayout.findViewById(R.id.banner_click).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        relativeLayout.findViewById(R.id.banner_privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.privacyClicked(banner_ad);
            }
            });
        bannerAppnextAPI.adImpression(banner_ad);
    }
    public AppnextBanner(String placementId, RelativeLayout layout, int numAd, Context context)
    {
        activity = null;
        relativeLayout=layout;
        bannerAppnextAPI = new AppnextAPI(context, placementId);
        bannerAppnextAPI.setAdListener(new AppnextAPI.AppnextAdListener()
        {
            public void onAdsLoaded(ArrayList<AppnextAd> ads)
            {
                arrayList = ads;
                currAdNumber = 0;
                showAd2();
            }
            public void onError(String message){}
        });
        AppnextAdRequest appnextAdRequest = new AppnextAdRequest().setCount(numAd);
        bannerAppnextAPI.loadAds(appnextAdRequest);
    }
    /**
     * Shows a caller-chosen ad and leaves the rotation state alone, returning on any null
     * argument. The final parameter banner_ad shadows the field, so these listeners report this
     * exact ad.
     */
    public void showAd3(final AppnextAd banner_ad, RelativeLayout relativeLayout, Context context)
    {
        if (banner_ad == null || relativeLayout == null || context == null) return;
        new DownloadImage((ImageView) relativeLayout.findViewById(R.id.banner_icon)).execute(banner_ad.getImageURL());
        ((TextView) relativeLayout.findViewById(R.id.banner_title)).setText(banner_ad.getAdDescription());
        ((TextView) relativeLayout.findViewById(R.id.banner_rating)).setText(banner_ad.getStoreRating());
        Button button = (Button) relativeLayout.findViewById(R.id.banner_install);
        button.setText(banner_ad.getButtonText());
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        relativeLayout.findViewById(R.id.banner_click).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.adClicked(banner_ad);
            }
        });
        relativeLayout.findViewById(R.id.banner_privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAppnextAPI.privacyClicked(banner_ad);
            }
        });
        bannerAppnextAPI.adImpression(banner_ad);
    }
    /**
     * Binds no views. The caller waits for loaded, then picks entries from arrayList for showAd3.
     */
    public AppnextBanner(String placementId, int numAd, Context ctxt)
    {
        activity = null;
        relativeLayout = null;
        this.bannerAppnextAPI = new AppnextAPI(ctxt, placementId);
        this.bannerAppnextAPI.setAdListener(new AppnextAPI.AppnextAdListener()
        {
            public void onAdsLoaded(ArrayList<AppnextAd> ads)
            {
                arrayList = ads;
                loaded=true;
            }
            public void onError(String message){}
        });
        loaded=false;
        AppnextAdRequest appnextAdRequest = new AppnextAdRequest().setCount(numAd);
        bannerAppnextAPI.loadAds(appnextAdRequest);
    }
    /**
     * doInBackground runs on an AsyncTask worker thread, and onPostExecute runs on the UI thread,
     * which is the only place the ImageView is touched.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private ImageView image = null;
        public DownloadImage(ImageView image)
        {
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
                // A bad URL, network error or undecodable stream leaves bitmap null. The ImageView
                // then keeps its current image.
                e.printStackTrace();
            }
            return bitmap;
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            // Set the bitmap into ImageView
            if ((result != null) && (image != null))
            {
                image.setImageBitmap(result);
            }
        }
    }
}
