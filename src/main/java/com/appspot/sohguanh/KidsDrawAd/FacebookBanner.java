/*
 * Fills a native-ad banner (icon, body text, star rating, call-to-action button and privacy link)
 * from Facebook Audience Network native ads. Each constructor starts numAd loads for one
 * placement. The ad listener appends every ad that loads successfully to the shared arrayList.
 * showAd and showAd2 step through that list using currAdNumber and bind the next ad to views found
 * in the Activity or in the RelativeLayout, so each one needs the instance built by the matching
 * constructor. showAd3 binds an ad and layout supplied by the caller and uses none of the list
 * state.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FacebookBanner {

    /**
     * Ads that loaded successfully, in the order the listener received them; being public, callers
     * can check its size or pass an entry to showAd3.
     */
    public ArrayList<NativeAd> arrayList;
    /**
     * Reused for two jobs: the constructors point it at each ad they create, and the show methods
     * point it at the ad just shown, which the privacy click handler in showAd and showAd2 reads
     * when the click happens.
     */
    private NativeAd nativeAd;

    /**
     * Index into arrayList of the next ad to show; it is wrapped back to 0 before use once it
     * reaches the list size.
     */
    private int currAdNumber;

    private Context context;

    /**
     * Written only by the three-argument constructor and its listener.
     */
    public boolean loaded;

    /**
     * Null unless the Activity constructor was used; showAd looks up every view through it.
     */
    private final Activity activity;

    /**
     * Downloads one image off the main thread and sets it on the given ImageView once the download
     * finishes.
     */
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
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String imageURL = urls[0];
            Bitmap bitmap = null;
            // Download Image from URL
            try (InputStream input = new URL(imageURL).openStream()) {
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                // A network or decode failure leaves bitmap null, so onPostExecute leaves the
                // ImageView as it was.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null && image != null) {
                image.setImageBitmap(result);
            }
        }
    }

    public void showAd() {

        // With no ad loaded yet, no view is touched and the banner keeps what it showed before.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }

        // Wrapping makes the ads repeat in order: with three loaded ads, successive calls show
        // index 0, 1, 2, then 0 again.
        if(currAdNumber>=arrayList.size()) {
            currAdNumber = 0;
        }

        nativeAd = arrayList.get(currAdNumber);

        // Advanced after the read, so the next call shows the following ad.
        currAdNumber++;

        // Download and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        if (adIcon != null) {
            NativeAd.downloadAndDisplayImage(adIcon, (ImageView)activity.findViewById(R.id.facebook_banner_icon));
        }

        // Setting the ad title.
        TextView title = (TextView)activity.findViewById(R.id.facebook_banner_title);
        // The title view gets the ad's body text, not a title.
        title.setText(nativeAd.getAdBody());

        // Setting the ad star rating.
        NativeAd.Rating adRating = nativeAd.getAdStarRating();
        if (adRating != null) {
            TextView rating = (TextView)activity.findViewById(R.id.facebook_banner_rating);
            // One decimal place in the default locale, e.g. a rating of 3.76 shows as "3.8".
            rating.setText(String.format("%.1f", adRating.getValue()));
            rating.setVisibility(View.VISIBLE);
        } else {
            TextView rating = (TextView)activity.findViewById(R.id.facebook_banner_rating);
            // Hiding the view keeps a previous ad's rating from appearing alongside an ad that has
            // none.
            rating.setVisibility(View.GONE);
        }

        // Setting the ad call to action text.
        Button btnCallToAction = (Button)activity.findViewById(R.id.facebook_banner_install);
        btnCallToAction.setText(nativeAd.getAdCallToAction());

        activity.findViewById(R.id.facebook_banner_privacy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the nativeAd field at click time, so after a later showAd call the link
                // belongs to whichever ad is shown then.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                context.startActivity(browserIntent);
            }
        });

        // As in showAd2 and showAd3, clicks on these four views are handled by the ad, here with
        // the banner layout that holds them.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(activity.findViewById(R.id.facebook_banner_icon));
        clickableViews.add(activity.findViewById(R.id.facebook_banner_title));
        clickableViews.add(btnCallToAction);
        clickableViews.add(activity.findViewById(R.id.facebook_banner_click));
        // The button's parent layout is used as the ad's container view.
        nativeAd.registerViewForInteraction((View) btnCallToAction.getParent(), clickableViews);

    }

    /**
     * Starts the loads and then calls showAd at once; if no ad has reached the listener by then,
     * showAd returns without change and must be called again later to fill the banner.
     */
    public FacebookBanner(String placementID, Activity activity, int numAd, Context context) {

        // The final layout field has to be assigned in every constructor; this variant works
        // through the Activity instead.
        this.relativeLayout = null;
        this.activity = activity;
        this.context = context;

        arrayList = new ArrayList<>();
        for (int i=0; i<numAd; i++) {
            // Each pass overwrites the field, so after the loop it refers to the last ad created;
            // loaded ads are kept only through the listener's list.
            nativeAd = new NativeAd(this.context, placementID);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad nativeAdRef) {
                    // The field check only confirms an ad was created; the ad actually added is
                    // the one the SDK passes back.
                    if(nativeAd!=null && nativeAdRef != null) {
                        // Failed loads reach onError, which adds nothing: with numAd 3 and one
                        // failure, the list ends with two entries.
                        arrayList.add((NativeAd) nativeAdRef);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();
        }
        showAd();
    }




    /**
     * Null unless the RelativeLayout constructor was used; showAd2 finds its views through it and
     * registers it as the ad's container.
     */
    private final RelativeLayout relativeLayout;

    /**
     * Same rotation as showAd, but every view is looked up inside relativeLayout instead of the
     * Activity.
     */
    public void showAd2() {

        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }

        if(currAdNumber>=arrayList.size()) {
            currAdNumber = 0;
        }

        nativeAd = arrayList.get(currAdNumber);

        currAdNumber++;

        // Download and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        if (adIcon != null) {
            NativeAd.downloadAndDisplayImage(adIcon, (ImageView) relativeLayout.findViewById(R.id.facebook_banner_icon));
        }

        // Setting the ad title.
        TextView title = (TextView) relativeLayout.findViewById(R.id.facebook_banner_title);
        title.setText(nativeAd.getAdBody());

        // Setting the ad star rating.
        NativeAd.Rating adRating = nativeAd.getAdStarRating();
        if (adRating != null) {
            TextView rating = (TextView) relativeLayout.findViewById(R.id.facebook_banner_rating);
            rating.setText(String.format("%.1f", adRating.getValue()));
            rating.setVisibility(View.VISIBLE);
        } else {
            TextView rating = (TextView) relativeLayout.findViewById(R.id.facebook_banner_rating);
            rating.setVisibility(View.GONE);
        }

        // Setting the ad call to action text.
        Button btnCallToAction = (Button) relativeLayout.findViewById(R.id.facebook_banner_install);
        btnCallToAction.setText(nativeAd.getAdCallToAction());

        relativeLayout.findViewById(R.id.facebook_banner_privacy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                context.startActivity(browserIntent);
            }
        });

        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_icon));
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_title));
        clickableViews.add(btnCallToAction);
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_click));
        // Here the whole layout, not the button's parent, is the container.
        nativeAd.registerViewForInteraction(relativeLayout, clickableViews);

    }

    /**
     * Like the Activity constructor, it calls showAd2 right after starting the loads, so the
     * banner is filled only if an ad is already in the list.
     */
    public FacebookBanner(String placementID, RelativeLayout relativeLayout, int numAd, Context context){
        this.activity = null;
        this.relativeLayout = relativeLayout;
        this.context = context;

        arrayList = new ArrayList<>();
        for (int i=0; i<numAd; i++) {
            nativeAd = new NativeAd(this.context, placementID);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad nativeAdRef) {
                    if (nativeAd != null && nativeAdRef != null) {
                        arrayList.add((NativeAd) nativeAdRef);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();
        }
        showAd2();
    }

    /**
     * Binds one given ad without touching arrayList or currAdNumber; a null argument makes it
     * return and leave the views unchanged.
     */
    public void showAd3(NativeAd nativeAd, RelativeLayout relativeLayout, Context context) {

        if (nativeAd == null || relativeLayout == null || context == null) {
            return;
        }

        // Download and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        if (adIcon != null) {
            NativeAd.downloadAndDisplayImage(adIcon, (ImageView) relativeLayout.findViewById(R.id.facebook_banner_icon));
        }

        // Setting the ad title.
        TextView title = (TextView) relativeLayout.findViewById(R.id.facebook_banner_title);
        title.setText(nativeAd.getAdBody());

        // Setting the ad star rating.
        NativeAd.Rating adRating = nativeAd.getAdStarRating();
        if (adRating != null) {
            TextView rating = (TextView) relativeLayout.findViewById(R.id.facebook_banner_rating);
            rating.setText(String.format("%.1f", adRating.getValue()));
            rating.setVisibility(View.VISIBLE);
        } else {
            TextView rating = (TextView) relativeLayout.findViewById(R.id.facebook_banner_rating);
            rating.setVisibility(View.GONE);
        }

        // Setting the ad call to action text.
        Button btnCallToAction = (Button) relativeLayout.findViewById(R.id.facebook_banner_install);
        btnCallToAction.setText(nativeAd.getAdCallToAction());

        relativeLayout.findViewById(R.id.facebook_banner_privacy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Here nativeAd is the parameter, so the link stays tied to the ad passed in even
                // if another ad is shown later.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                context.startActivity(browserIntent);
            }
        });

        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_icon));
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_title));
        clickableViews.add(btnCallToAction);
        clickableViews.add(relativeLayout.findViewById(R.id.facebook_banner_click));
        nativeAd.registerViewForInteraction(relativeLayout, clickableViews);

    }

    /**
     * Loads ads without binding any views; callers read loaded and arrayList and can pass an entry
     * to showAd3.
     */
    public FacebookBanner(String placementID, int numAd, Context context) {

        this.activity = null;
        this.relativeLayout = null;
        this.context = context;

        loaded = false;

        arrayList = new ArrayList<>();
        for (int i=0; i<numAd; i++) {
            nativeAd = new NativeAd(this.context, placementID);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                }

                @Override
                public void onAdLoaded(Ad nativeAdRef) {
                    if(nativeAd!=null && nativeAdRef != null) {
                        // Set only on a successful load, before the ad is added.
                        loaded = true;
                        arrayList.add((NativeAd) nativeAdRef);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();
        }
        // This reflects only the ads already in the list when the loop ends; an ad that loads
        // after this point sets loaded back to true in the listener.
        loaded = arrayList != null && !arrayList.isEmpty();
    }

}
