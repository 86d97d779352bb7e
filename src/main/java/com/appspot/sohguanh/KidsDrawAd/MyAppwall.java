/*
 * Displays a wall of native ads gathered from five ad sources in parallel. onCreate initializes
 * the StartApp and Belvovik SDKs, inflates the layout, loads slide animations, shows a cancellable
 * progress dialog and starts five AsyncTasks on the thread pool. Each task builds a banner loader
 * and polls its loaded flag every three seconds for about twelve seconds at most. Then, on the UI
 * thread, it inflates one row per ad and appends it to the shared LinearLayout ll. Rows appear in
 * the order the tasks finish.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvovik.mobileads.Belvovik;
import com.appnext.appnextsdk.API.AppnextAd;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Random;

public class MyAppwall extends Activity {
  
  /**
   * Shared container for every ad row. It is only modified in onPostExecute, which runs on the UI
   * thread, so the five tasks never add to it concurrently.
   */
  private LinearLayout ll;
  
  private ProgressDialog m_progressDialog;
  /**
   * Each banner field is assigned by one task and read back by that task's doInBackground and
   * onPostExecute.
   */
  private MyBanner myBanner;
  private FacebookBanner facebookBanner;
  private BelvovikBanner belvovikBanner;
  private AppnextBanner appnextBanner;
  private StartappBanner startappBanner;
  
  private Animation m_animSlideInRight;
  private Animation m_animSlideOutRight;
  private Animation m_animSlideInLeft;
  private Animation m_animSlideOutLeft;
  private Animation m_animSlideInUp;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // init StartApp
    StartAppSDK.init(MyAppwall.this, "YOUR_STARTAPP_APP_ID", true);
    StartAppAd.disableSplash();
    
    // init Belvovik
    Belvovik.initialize(this);
    
    // The layout must be set before the findViewById call below, otherwise ll would be null.
    setContentView(R.layout.my_appwall);
    
    ll = (LinearLayout) findViewById(R.id.appwall_ll);
    m_animSlideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
    m_animSlideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
    m_animSlideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
    m_animSlideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    m_animSlideInUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
    
    // The dialog is shown before any task starts. Each task's onPostExecute cancels it if it is
    // still showing, so the first task to finish dismisses it, even if that task found no ads.
    m_progressDialog = ProgressDialog.show(this, null, "Loading...");
    m_progressDialog.setIndeterminate(true);
    m_progressDialog.setCancelable(true);
    
    // THREAD_POOL_EXECUTOR lets the five tasks poll at the same time. Plain execute() would run
    // them one after another, up to about 5 × 12 = 60 seconds in the worst case. The first Param
    // argument is 5 for Appnext, StartApp and MyBanner and 1 for Belvovik and Facebook.
    new AppnextTask(new Param(5,"YOUR_APPNEXT_PLACEMENT_ID")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new StartappTask(new Param(5,"YOUR_STARTAPP_APP_ID")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new BelvovikTask(new Param(1,"YOUR_BELVOVIK_ZONE_ID")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new FacebookTask(new Param(1,"YOUR_FACEBOOK_PLACEMENT_ID")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new MyBannerTask(new Param(5,"demo")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }
  
  @Override
  public void onStart() {
    super.onStart();
  }
  
  @Override
  public void onStop() {
    super.onStop();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  /**
   * Loads MyBanner ads and shows up to param.numAd of them, picked at random.
   */
  private class MyBannerTask extends AsyncTask<Void, Void, Boolean>{

    private Param param;

    public MyBannerTask(Param param) {
      this.param = param;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      // Created on the worker thread here, whereas the Facebook and Belvovik banners are created in
      // onPreExecute on the UI thread.
      myBanner = new MyBanner(param.placementId, param.numAd, MyAppwall.this);
      // The loaded flag is checked up to five times, with a 3-second sleep after each of the first
      // four misses. The task therefore waits about 12 seconds at most and returns whatever loaded
      // is at that point.
      int retry = 0;
      try {
        while (!myBanner.loaded){
          if (retry>=4){
            break;
          }
          Thread.sleep(3000);
          retry++;
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      } catch (Exception e){
        e.printStackTrace();
      }
      return myBanner.loaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      // A false result adds no rows but still falls through to closing the dialog.
      if (result!=null&&result){
        ArrayList<MyBanner.MyAd> myBannerArrayList = myBanner.arrayList;
        if (myBannerArrayList!=null&&(!myBannerArrayList.isEmpty())){
          Random random = new Random();
          // Entries are removed from the banner's own list as they are picked, and the loop also
          // stops when that list is empty. Example: with 3 ads and numAd 5, all 3 are shown in
          // random order and the list ends empty.
          for (int i=0;i<param.numAd&&!myBannerArrayList.isEmpty();i++){
            int index = random.nextInt(myBannerArrayList.size());
            RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_banner, null);
            myBanner.showAd3(myBannerArrayList.get(index),rl,MyAppwall.this);
            ll.addView(rl);
            // clear so that this entry will not be shown again
            myBannerArrayList.remove(index);
          }
        }
      }
      
      if(m_progressDialog.isShowing()) {
        m_progressDialog.cancel();
      }
    }
  }
  /**
   * Unlike MyBannerTask, this task shows every ad in the Facebook list in order rather than a
   * random subset.
   */
  private class FacebookTask extends AsyncTask<Void, Void, Boolean>{

    private Param param;

    public FacebookTask(Param param) {
      this.param = param;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Created here, before doInBackground begins, so the polling loop always reads a non-null
      // banner.
      facebookBanner = new FacebookBanner(param.placementId, param.numAd, MyAppwall.this);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      int retry = 0;
      try {
        // Uses the same polling as MyBannerTask: five checks with 3-second sleeps, about 12
        // seconds at most.
        while (!facebookBanner.loaded){
          if (retry>=4){
            break;
          }
          Thread.sleep(3000);
          retry++;
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      } catch (Exception e){
        e.printStackTrace();
      }
      return facebookBanner.loaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      if (result!=null&&result){
        ArrayList<NativeAd> facebookArrayList = facebookBanner.arrayList;
        if (facebookArrayList!=null&&(!facebookArrayList.isEmpty())){
          for (int i=0;i<facebookArrayList.size();i++){
            RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.facebook_banner, null);
            facebookBanner.showAd3(facebookArrayList.get(i),rl,MyAppwall.this);
            // Rows alternate slide directions: index 0 slides in from the left, 1 from the right,
            // 2 from the left, and so on.
            if (i%2==0){
              rl.startAnimation(m_animSlideInLeft);
            } else {
              rl.startAnimation(m_animSlideInRight);
            }
            ll.addView(rl);
          }
        }
      }
      
      if(m_progressDialog.isShowing()) {
        m_progressDialog.cancel();
      }
    }
  }
  /**
   * Shows every Belvovik ad in list order without animation, after the same polling as the other
   * tasks.
   */
  private class BelvovikTask extends AsyncTask<Void, Void, Boolean>{

    private Param param;

    public BelvovikTask(Param param) {
      this.param = param;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Created on the UI thread like FacebookBanner, so the polling loop reads a non-null object.
      belvovikBanner = new BelvovikBanner(param.placementId, param.numAd, MyAppwall.this);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      int retry = 0;
      try {
        while (!belvovikBanner.loaded){
          if (retry>=4){
            break;
          }
          Thread.sleep(3000);
          retry++;
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      } catch (Exception e){
        e.printStackTrace();
      }
      return belvovikBanner.loaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      if (result!=null&&result){
        ArrayList<BelvovikBanner.NativeInfo> belvovikArrayList = belvovikBanner.arrayList;
        if (belvovikArrayList!=null&&(!belvovikArrayList.isEmpty())){
          for (int i=0;i<belvovikArrayList.size();i++){
            RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.belvovik_banner, null);
            belvovikBanner.showAd3(belvovikArrayList.get(i),rl,MyAppwall.this);
            ll.addView(rl);
          }
        }
      }
      
      if(m_progressDialog.isShowing()) {
        m_progressDialog.cancel();
      }
    }
  }
  /**
   * Creates its banner inside doInBackground on the worker thread, then shows every StartApp ad in
   * list order without animation.
   */
  private class StartappTask extends AsyncTask<Void, Void, Boolean>{

    private Param param;

    public StartappTask(Param param) {
      this.param = param;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      startappBanner = new StartappBanner(param.placementId, param.numAd, MyAppwall.this);
      int retry = 0;
      try {
        while (!startappBanner.loaded){
          if (retry>=4){
            break;
          }
          Thread.sleep(3000);
          retry++;
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      } catch (Exception e){
        e.printStackTrace();
      }
      return startappBanner.loaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      if (result!=null&&result){
        ArrayList<NativeAdDetails> startappArrayList = startappBanner.arrayList;
        if (startappArrayList!=null&&(!startappArrayList.isEmpty())){
          for (int i=0;i<startappArrayList.size();i++){
            RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.startapp_banner, null);
            startappBanner.showAd3(startappArrayList.get(i),rl,MyAppwall.this);
            ll.addView(rl);
          }
        }
      }
      
      if(m_progressDialog.isShowing()) {
        m_progressDialog.cancel();
      }
    }
  }
  
  /**
   * Same structure as StartappTask: the banner is created on the worker thread, and every ad is
   * shown in list order with no animation.
   */
  private class AppnextTask extends AsyncTask<Void, Void, Boolean>{

    private Param param;

    public AppnextTask(Param param) {
      this.param = param;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      appnextBanner = new AppnextBanner(param.placementId, param.numAd, MyAppwall.this);
      int retry = 0;
      try {
        while (!appnextBanner.loaded){
          if (retry>=4){
            break;
          }
          Thread.sleep(3000);
          retry++;
        }
      } catch (InterruptedException ie){
        ie.printStackTrace();
      } catch (Exception e){
        e.printStackTrace();
      }
      return appnextBanner.loaded;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      if (result!=null&&result){
        ArrayList<AppnextAd> appnextArrayList = appnextBanner.arrayList;
        if (appnextArrayList!=null&&(!appnextArrayList.isEmpty())){
          for (int i=0;i<appnextArrayList.size();i++){
            RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.appnext_banner, null);
            appnextBanner.showAd3(appnextArrayList.get(i),rl,MyAppwall.this);
            ll.addView(rl);
          }
        }
      }
      
      // Each task closes the dialog on its own. Once one task has cancelled it, isShowing is false
      // and the other tasks skip the call.
      if(m_progressDialog.isShowing()) {
        m_progressDialog.cancel();
      }
    }
  }
  
  /**
   * numAd and placementId are passed to each banner constructor. In MyBannerTask, numAd also caps
   * how many rows are shown.
   */
  private class Param {
    
    public int numAd;
    public String placementId;
    
    public Param(int numAd,String placementId) {
      this.numAd = numAd;
      this.placementId = placementId;
    }
  }

}
