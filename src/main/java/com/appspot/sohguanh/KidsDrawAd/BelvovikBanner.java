/*
 * Creates one native ad object per requested slot and keeps each successful load as a NativeInfo
 * pairing that object with its data. The show methods fill the icon, title, rating and install
 * button from one entry and hide the privacy view. Taps on the button or the click area open the
 * entry's clickUrl with an ACTION_VIEW intent started from a context. showAd and showAd2 share
 * currAdNumber and nativeInfo and read the arrayList that the load listeners fill, while showAd3
 * works only from its arguments. Failed loads add nothing, so arrayList can hold fewer than numAd
 * entries.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvovik.mobileads.ads.BelvovikNativeAd;
import com.belvovik.mobileads.models.BelvovikError;
import com.belvovik.mobileads.models.NativeAdData;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows native Belvovik ads in a banner layout, rotating through the ads that have loaded so far.
 * Which constructor is used decides whether views are found through the activity, through the
 * layout, or not bound at all.
 */
public class BelvovikBanner {
    private final Activity activity;
    private final RelativeLayout relativeLayout;
    public boolean loaded;
    /**
     * Entries are added in the order loads succeed, not the order the ad objects were created.
     */
    public ArrayList<NativeInfo> arrayList;
    /**
     * Each constructor loop overwrites this, so it ends up holding the last ad created; the
     * listeners only test it for null.
     */
    private BelvovikNativeAd nativeAd;
    /**
     * The entry on screen. Click listeners read it at tap time, so a tap follows later rotations.
     */
    private NativeInfo nativeInfo;
    private Context context;
    /**
     * Next index to show; it is set back to 0 once it reaches the list size.
     */
    private int currAdNumber;

    /**
     * Needs the activity constructor and returns on an empty list. Example with two entries: calls
     * show index 0, then 1, then the counter reaches 2 and wraps to 0.
     */
    public void showAd()
    {
        if (arrayList == null || arrayList.isEmpty()) return;
        if (currAdNumber >= arrayList.size()) currAdNumber=0;
        nativeInfo = arrayList.get(currAdNumber++);
        // The icon loads in the background. The rating is formatted with one decimal in the
        // default locale, so 4.0 shows as "4.0", or "4,0" where the decimal mark is a comma.
        new DownloadImage((ImageView) activity.findViewById(R.id.belvovik_banner_icon)).execute(nativeInfo.nativeAdData.icon);
        ((TextView) activity.findViewById(R.id.belvovik_banner_title)).setText(nativeInfo.nativeAdData.description);
        ((TextView) activity.findViewById(R.id.belvovik_banner_rating)).setText(String.format("%.1f", nativeInfo.nativeAdData.rating));
        Button button = (Button) activity.findViewById(R.id.belvovik_banner_install);
        button.setText(nativeInfo.nativeAdData.buttonLabel);
        button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Opens the entry's clickUrl in whatever handles ACTION_VIEW for it, started from
                // the context given at construction.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        activity.findViewById(R.id.belvovik_banner_click).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        // The privacy view takes no space in this banner.
        activity.findViewById(R.id.belvovik_banner_privacy).setVisibility(View.GONE);
    }
    /**
     * Starts numAd separate loads, then calls showAd once. The listeners only append to arrayList,
     * so ads that arrive after that call need a later showAd to appear.
     */
    public BelvovikBanner(String zoneId, Activity hostActivity, int numAd, Context ctxt)
    {
        relativeLayout = null;
        activity = hostActivity;
        context=ctxt;
        arrayList = new ArrayList<NativeInfo>();
        for(int i=0; i < numAd; i++)
        {
            // ad is a fresh final local each pass, so each listener pairs its data with the object
            // that loaded it.
            final BelvovikNativeAd ad = this.nativeAd = new BelvovikNativeAd(zoneId);
            this.nativeAd.setAdListener(new BelvovikNativeAd.Listener()
            {
                public void onAdLoaded(NativeAdData nativeAdData)
                {
                    if ((nativeAd == null) || (nativeAdData == null)) return;
                    arrayList.add(new NativeInfo(ad, nativeAdData));
                    return;
                }
                // A failed slot is dropped silently.
                public void onAdFailedToLoad(BelvovikError error) {}
            });
            this.nativeAd.loadAd();
        }
        this.showAd();
    }
    /**
     * Layout form of showAd that needs the layout constructor. Unlike showAd, it also passes
     * relativeLayout to bindView of the ad object that supplied the shown data.
     */
    public void showAd2()
    {
        if (arrayList == null || arrayList.isEmpty()) return;
        if (currAdNumber >= arrayList.size()) currAdNumber=0;
        nativeInfo = arrayList.get(currAdNumber++);
        new DownloadImage((ImageView) relativeLayout.findViewById(R.id.belvovik_banner_icon)).execute(nativeInfo.nativeAdData.icon);
        ((TextView) relativeLayout.findViewById(R.id.belvovik_banner_title)).setText(nativeInfo.nativeAdData.description);
        ((TextView) relativeLayout.findViewById(R.id.belvovik_banner_rating)).setText(String.format("%.1f", nativeInfo.nativeAdData.rating));
        Button button = (Button) relativeLayout.findViewById(R.id.belvovik_banner_install);
        button.setText(nativeInfo.nativeAdData.buttonLabel);
        button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        relativeLayout.findViewById(R.id.belvovik_banner_click).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        relativeLayout.findViewById(R.id.belvovik_banner_privacy).setVisibility(View.GONE);
        nativeInfo.belvovikNativeAd.bindView(relativeLayout);

    }
    /**
     * Loads exactly as the activity constructor does, then calls showAd2 instead of showAd.
     */
    public BelvovikBanner(String zoneId, RelativeLayout layout, int numAd, Context ctxt)
    {
        activity = null;
        relativeLayout = layout;
        context = ctxt;
        arrayList = new ArrayList<NativeInfo>();
        for(int i=0; i < numAd; i++)
        {
            final BelvovikNativeAd ad = this.nativeAd = new BelvovikNativeAd(zoneId);
            this.nativeAd.setAdListener(new BelvovikNativeAd.Listener()
            {
                public void onAdLoaded(NativeAdData nativeAdData)
                {
                    if ((nativeAd == null) || (nativeAdData == null)) return;
                    arrayList.add(new NativeInfo(ad, nativeAdData));
                    return;
                }
                public void onAdFailedToLoad(BelvovikError error) {}
            });
            this.nativeAd.loadAd();
        }
        this.showAd2();
    }
    /**
     * Shows a given entry in a given layout and returns on any null argument. The final parameters
     * shadow the fields, so clicks open this entry's URL through the passed context and the
     * rotation state stays untouched.
     */
    public void showAd3(final NativeInfo nativeInfo, RelativeLayout relativeLayout, final Context context)
    {
        if (nativeInfo == null || relativeLayout == null || context == null) return;
        new DownloadImage((ImageView) relativeLayout.findViewById(R.id.belvovik_banner_icon)).execute(nativeInfo.nativeAdData.icon);
        ((TextView) relativeLayout.findViewById(R.id.belvovik_banner_title)).setText(nativeInfo.nativeAdData.description);
        ((TextView) relativeLayout.findViewById(R.id.belvovik_banner_rating)).setText(String.format("%.1f", nativeInfo.nativeAdData.rating));
        Button button = (Button) relativeLayout.findViewById(R.id.belvovik_banner_install);
        button.setText(nativeInfo.nativeAdData.buttonLabel);
        button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        relativeLayout.findViewById(R.id.belvovik_banner_click).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(nativeInfo.nativeAdData.clickUrl));
                context.startActivity(intent);
            }
        });
        relativeLayout.findViewById(R.id.belvovik_banner_privacy).setVisibility(View.GONE);
        nativeInfo.belvovikNativeAd.bindView(relativeLayout);
    }
    /**
     * Binds no views. loaded turns true on the first successful load, after which entries can go
     * to showAd3.
     */
    public BelvovikBanner(String zoneId, int numAd, Context ctxt)
    {
        activity = null;
        relativeLayout = null;
        loaded = false;
        arrayList = new ArrayList<NativeInfo>();
        for(int i=0; i < numAd; i++)
        {
            final BelvovikNativeAd ad = this.nativeAd = new BelvovikNativeAd(zoneId);
            this.nativeAd.setAdListener(new BelvovikNativeAd.Listener()
            {
                public void onAdLoaded(NativeAdData nativeAdData)
                {
                    if ((nativeAd == null) || (nativeAdData == null)) return;
                    loaded = true;
                    arrayList.add(new NativeInfo(ad, nativeAdData));
                    return;
                }
                public void onAdFailedToLoad(BelvovikError error) {}
            });
            this.nativeAd.loadAd();
        }
        // Taken from the list as it stands when the constructor ends. If no entry has been added
        // yet this is false, and a later onAdLoaded sets it true.
        loaded = (arrayList != null && !arrayList.isEmpty());
    }
    /**
     * Keeps each ad object with its data so bindView is called on the object that produced the
     * shown data.
     */
    class NativeInfo
    {
        public BelvovikNativeAd belvovikNativeAd;
        public NativeAdData nativeAdData;

        public NativeInfo(BelvovikNativeAd ad, NativeAdData data)
        {
            belvovikNativeAd = ad;
            nativeAdData = data;
        }
    }
    /**
     * Opens and decodes the URL on an AsyncTask worker thread. On the UI thread it sets the
     * ImageView only when both the bitmap and the ImageView are non-null.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private ImageView image = null;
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
                // Any I/O or decode error is printed and leaves bitmap null, so the icon keeps its
                // previous image.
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
