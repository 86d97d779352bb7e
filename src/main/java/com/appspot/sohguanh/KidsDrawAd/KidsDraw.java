/*
 * Runs the main drawing screen of a kids' drawing app. It builds the canvas, a bottom row of five
 * buttons and a stack of rotating ad banners in code, and routes menu and button choices to option
 * dialogs and to other activities. Those activities return their choices through onActivityResult,
 * which applies each one to the canvas and saves it in the KidsDrawStore preferences. Brush
 * settings, strokes and paint effects are written to the saved-instance Bundle in
 * onSaveInstanceState, and init reads them back when the activity is recreated. A Handler re-posts
 * a runnable every 15 seconds to switch which ad banner is visible.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvovik.mobileads.Belvovik;
import com.appbrain.AppBrain;
import com.appspot.sohguanh.KidsDrawAd.anim.Rotate3dAnimation;
import com.appspot.sohguanh.KidsDrawAd.stencil.IShape;
import com.appspot.sohguanh.KidsDrawAd.stencil.StencilUtil;
import com.appspot.sohguanh.KidsDrawAd.stencil.Vector2;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

/**
 * Activity that owns a single KidsDrawCanvas and mirrors its current colour, width, opacity and
 * background in the m_ fields. The fields let onSaveInstanceState and new strokes use the values
 * without asking the canvas. Every option dialog stores the chosen index in KidsDrawStore, so the
 * same entry is preselected the next time that dialog opens.
 */
public class KidsDraw extends ActionBarActivity
{
	/**
	 * Static reference to the running activity. onCreate assigns it before init, because init
	 * creates the bottom layout, its buttons and the canvas with this context.
	 */
	public static Context KIDSDRAW_CONTEXT = null;
	public static String TAG = "KidsDraw";
	
	/**
	 * Start from the canvas defaults and are overwritten in init, either from the saved Bundle or
	 * from the store.
	 */
	private int m_drawColor = KidsDrawCanvas.DEFAULT_DRAW_COLOR;
	private int m_drawWidth = KidsDrawCanvas.DEFAULT_DRAW_WIDTH;
	private int m_bkgrdColor = KidsDrawCanvas.DEFAULT_BKGRD_COLOR;
	private int m_drawOpacity = KidsDrawCanvas.DEFAULT_DRAW_OPACITY;
	
	/**
	 * Request codes passed to startActivityForResult. onActivityResult uses them to tell which
	 * child activity is returning.
	 */
	public static final int DRAW_COLOR_REQUEST = 1;
	public static final int DRAW_WIDTH_REQUEST = 2;
	public static final int BKNDGRD_COLOR_REQUEST = 3;
	public static final int SHADER_COLOR_REQUEST = 4;	
	public static final int ANIM_SETUP_REQUEST = 5;
	public static final int PICK_DRAWING_REQUEST = 6;
	public static final int TAKE_PICTURE = 7;
		
	private KidsDrawCanvas m_canvas = null;
	private KidsDrawStore m_store = null;	
	private Animation m_anim = null;
	private LinearLayout m_bottomLL = null;
	
	private Resources m_resources = null;
	/**
	 * Kept as fields and reused on every click, so each click replaces the extras set by the
	 * previous one. The draw-colour and background intents open the same chooser and differ only
	 * in their "req_type" extra.
	 */
	private Intent m_drawColorIntent = new Intent();
	private Intent m_drawWidthIntent = new Intent();
	private Intent m_bkgrdColorIntent = new Intent();
	/**
	 * Target file for the camera capture. It is set just before the camera intent is sent, and the
	 * TAKE_PICTURE result reads it back.
	 */
	private File m_path = null;
	
	/**
	 * Drives the banner rotation built at the end of init. onDestroy removes the pending runnable.
	 */
	private Handler m_handler = null;
	private Runnable m_runnable = null;
	
	// interval loading of full screen ads
	public static int loadAdCnt = 0; 
	/**
	 * Limits how many interstitials showInterstitialAd approves (5) and the minimum gap between
	 * them in whole minutes (10).
	 */
	private static int INTERSTITIAL_AD_MAX = 5;
	private static int INTERSTITIAL_AD_SPAN = 10;  //in minutes
	public static int loadAdCnt2 = 0;
	/**
	 * Time of the last approved interstitial, in milliseconds since the epoch. It is compared
	 * against System.currentTimeMillis().
	 */
	private long loadAdTime;
	
	/**
	 * Decides whether an interstitial may be shown now. It returns true on the first call, and
	 * afterwards only once at least INTERSTITIAL_AD_SPAN whole minutes have passed since the last
	 * approval. Each approval bumps loadAdCnt. For example: approved at t=0, refused at 9 minutes,
	 * approved again at 10 minutes with the count at 2. Once the count reaches 5, every later call
	 * returns false.
	 */
	private boolean showInterstitialAd()
	{
		boolean showAd = false;
		
		// loadAdCnt is static and is also incremented by the "more" dialog, so those selections
		// use up the same budget of five.
		if (loadAdCnt < INTERSTITIAL_AD_MAX)
		{
			if (loadAdCnt == 0)
			{
				//load First time
				loadAdTime = System.currentTimeMillis();
				loadAdCnt++;
				showAd = true;
			}
			else
			{			
				long currentTime = System.currentTimeMillis();
				
				long timeDiffInMilliseconds = (currentTime - loadAdTime);   
				
				// Integer division truncates, so 599,999 ms counts as 9 minutes and does not yet
				// meet a 10-minute span.
				long timeDiffInMin =  timeDiffInMilliseconds / 60000; 	
				
				if (timeDiffInMin>= INTERSTITIAL_AD_SPAN)
				{
					//more than or equal INTERSTITIAL_AD_SPAN, load again
					loadAdTime = currentTime;
					loadAdCnt++;
					showAd = true;
				}			
			}
		}	
		
		return showAd;
	}

	/**
	 * Creates the store on first use, backed by the private SharedPreferences file named after TAG.
	 * Every later call returns the same instance.
	 */
	private KidsDrawStore getStore()
	{
		if (m_store == null)
		{
			m_store = new KidsDrawStore(this.getSharedPreferences(TAG, Context.MODE_PRIVATE));
		}
		
		return m_store;
	}
	
	/**
	 * Asks the PackageManager which activities can handle the intent. The result is true only if
	 * at least one matches, which lets the camera request be skipped when no app can take it.
	 */
	private boolean isIntentAvailable(Context context, Intent intent) 
	{
	    final PackageManager packageManager = context.getPackageManager();
	    List<ResolveInfo> list = packageManager.queryIntentActivities(intent,0);
	    
		return list.size() > 0;
	}	

	/**
	 * Set an Animation in the global m_anim given the saved user preference for duration and
	 * repeat mode.
	 * 
	 * @param code 
	 *   Integer code for finding which Animation to set
	 */
	private void setAnimation(int code)
	{
		// Codes 1 and 3–16 load XML animation resources; code 2 builds a 3D rotation in code. For
		// any other code, m_anim keeps whatever it held before, and the duration and repeat
		// settings below are applied to that animation again.
		if (code == 1)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.blink);
		}			
		else if (code == 2)
		{
	        // The rotation pivots on the canvas midpoint. This uses the canvas's current laid-out
	        // size, so an unmeasured canvas (width and height 0) gives a centre of 0,0.
	        float centerX = (float)m_canvas.getWidth() / 2.0f;
	        float centerY = (float)m_canvas.getHeight() / 2.0f;

			Rotate3dAnimation rotation = new Rotate3dAnimation(0, 180, centerX, centerY, 360, true);
			// Repeats forever. Stored repeat mode 0 maps to RESTART and any other value maps to
			// REVERSE.
			rotation.setRepeatCount(Animation.INFINITE);
			rotation.setRepeatMode((getStore().getUserAnimRepeatMode() == 0)?Animation.RESTART:Animation.REVERSE);
			rotation.setInterpolator(new AccelerateInterpolator());			
			m_anim = rotation;
		}					
		else if (code == 3)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		}
		else if (code == 4)
		{ 		        
			m_anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		}
		else if (code == 5)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise);
		}
		else if (code == 6)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);		
		}					
		else if (code == 7)
		{		
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);				
		}
		else if (code == 8)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);				
		}
		else if (code == 9)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);						
		}		
		else if (code == 10)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);			
		}
		else if (code== 11)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
		}
		else if (code== 12)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
		}
		else if (code == 13)
		{ 		        
			m_anim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
		}
		else if (code == 14)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.zoom_out);		
		}				
		else if (code == 15)
		{ 		        
			m_anim = AnimationUtils.loadAnimation(this, R.anim.bounce_from_middle);
		}
		else if (code == 16)
		{
			m_anim = AnimationUtils.loadAnimation(this, R.anim.bounce_into_middle);		
		}		
		
		if (m_anim != null)
		{
			// The stored duration is in seconds, so a stored 3 gives a 3000 ms animation.
			m_anim.setDuration(getStore().getUserAnimDuration()*1000);
			m_anim.setRepeatMode((getStore().getUserAnimRepeatMode()==0)?Animation.RESTART:Animation.REVERSE);
		}
	}
	
	/**
	 * Each banner helper is paired with the RelativeLayout it fills. The runnable in init switches
	 * which of these layouts is visible.
	 */
	private RelativeLayout appNextBannerRL;
	private AppnextBanner appNextBanner;
	private RelativeLayout startappBannerRL;
	private StartappBanner startappBanner;
	private Banner adView;
	private RelativeLayout belvovikBannerRL;
	private BelvovikBanner belvovikBanner;
	private RelativeLayout facebookBannerRL;
	private FacebookBanner facebookBanner;
	private com.mobfox.sdk.bannerads.Banner adView2;
	
	/**
	 * Builds the whole screen; onCreate calls it after KIDSDRAW_CONTEXT is set. The order matters:
	 * resources and the store are read before the buttons and canvas are made, the bottom layout
	 * gets its id before the canvas is positioned relative to it, and the content view is set
	 * before the banner rotation is scheduled.
	 */
	private void init(Bundle savedInstanceState)
	{
		// Initialises the StartApp SDK with an app id string and then turns off its splash screen.
		// This runs before any banner helper is created.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		//no splash will shown
		StartAppAd.disableSplash();
	
		Belvovik.initialize(this);
		
		//restore the counter when the activity is recreated
		if (savedInstanceState != null)
		{
			// getInt returns 0 when the key is missing, so a Bundle without the counter also
			// resets it.
			loadAdCnt2 = savedInstanceState.getInt("loadAdCnt2");
			// The file the camera app was told to write, if it was opened before the recreation.
			m_path = (File) savedInstanceState.getSerializable("picturePath");
		}
		else
		{
			loadAdCnt2 = 0;
		}

		//get Resources ref
		m_resources = this.getResources();
				
		//setup intent for Draw Color Activity
		m_drawColorIntent.setClass(this, MyColorChooser.class);
		
		//setup intent for drawWidth activity
		m_drawWidthIntent.setClass(this, KidsDrawWidthChooser.class);
		
		//setup intent for the Background color choice
		m_bkgrdColorIntent.setClass(this, MyColorChooser.class);
		
		//create bottom layout to put in the 5 buttons
		m_bottomLL = new LinearLayout(KIDSDRAW_CONTEXT);
		m_bottomLL.setId(100);//arbitrary, must not be used by any other layout and is used for relativeLayout to place this at bottom
		
		//setup color button
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// One LayoutParams object with weight 1 is shared by all five buttons, so they split the
		// bottom row equally.
		lllp.gravity = Gravity.CENTER;
		lllp.weight = 1;
		Button colorBtn = new Button(KIDSDRAW_CONTEXT);
		colorBtn.setText(m_resources.getString(R.string.color));
		// Passes the colour last saved in the store, so the chooser opens on the current brush
		// colour. The result comes back under DRAW_COLOR_REQUEST.
		colorBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				//get old color from store
	        	TextColorNode myColor = getStore().getTextColorFromStore();	        	
	        		        	
	        	//pass old color to color choice activity	        	
				m_drawColorIntent.putExtra("default_color", myColor.m_textColor);
				m_drawColorIntent.putExtra("req_type", DRAW_COLOR_REQUEST);
				startActivityForResult(m_drawColorIntent, DRAW_COLOR_REQUEST);
			}
		});		
		colorBtn.setLayoutParams(lllp);
		
		//setup thickness button
		Button thicknessBtn = new Button(KIDSDRAW_CONTEXT);
		thicknessBtn.setText(m_resources.getString(R.string.width));
		// Passes both the stored width and the stored opacity to the width chooser. Both come back
		// together in one "widthOpacity" int array, which onActivityResult reads.
		thicknessBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{											
				//get old width from store
				TextWidthNode myWidth = getStore().getTextWidthFromStore();	        				
	        	        	
				//pass old width to drawWidthChooser activity
				m_drawWidthIntent.putExtra("default_width", myWidth.m_textWidth);
	        			    	
				//get old opacity from store
				TextOpacityNode myOpacity = getStore().getTextOpacityFromStore();	        			        	
		        	
				//pass old opacity from store to drawWidth activity
				m_drawWidthIntent.putExtra("default_opacity", myOpacity.m_textOpacity);				
				
				startActivityForResult(m_drawWidthIntent, DRAW_WIDTH_REQUEST);
			}
		});
		thicknessBtn.setLayoutParams(lllp);
		
		//setup clear button 
		Button clearBtn = new Button(KIDSDRAW_CONTEXT);
		clearBtn.setText(m_resources.getString(R.string.clear));
		clearBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{					
				// Only the canvas is cleared. Stored colour, width and background settings stay as
				// they are.
				m_canvas.clearCanvas();	
			}
		});
		clearBtn.setLayoutParams(lllp);
		
		//setup background button
		Button bkgrndBtn = new Button(KIDSDRAW_CONTEXT);
		bkgrndBtn.setText(m_resources.getString(R.string.background));
		// Same colour chooser as the colour button, but it starts from the stored background
		// colour and sends BKNDGRD_COLOR_REQUEST as both the request code and the "req_type"
		// extra.
		bkgrndBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				//get old color from store
	        	BkgrdColorNode myColor = getStore().getBkgrdColorFromStore();	        	
	        		        	
	        	//pass old color to color choice activity	        	
				m_bkgrdColorIntent.putExtra("default_color", myColor.m_bkgrdColor);
				m_bkgrdColorIntent.putExtra("req_type", BKNDGRD_COLOR_REQUEST);			
				startActivityForResult(m_bkgrdColorIntent, BKNDGRD_COLOR_REQUEST);
			}
		});
		bkgrndBtn.setLayoutParams(lllp);
		
		//setup more button
				Button moreButton = new Button(KIDSDRAW_CONTEXT);
				moreButton.setText(m_resources.getString(R.string.more));
				moreButton.setTextColor(m_resources.getColor(R.color.solid_red));
				// Opens a three-entry option dialog. Index 0 or 1 starts KidsDrawMore with
				// "series" set to 1 or 2, and index 2 starts MyAppwall. The index is saved first,
				// so it is preselected next time.
				moreButton.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v)
					{		
						OptionChooserDialog occd = new OptionChooserDialog(KidsDraw.this);
						occd.setTitle(m_resources.getString(R.string.sel_option));
						String[] options = new String[]{m_resources.getString(R.string.more_series1),
														m_resources.getString(R.string.more_series2),
																m_resources.getString(R.string.more_apps)};
						occd.setSelectedPos(getStore().getMoreSeriesOption());						
						occd.setData(options);
						occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
						{
							@Override
							public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
							{
								int theOption = event.getSelectedOptionPos();
								getStore().putMoreSeriesOption(theOption);
								
								//increment since we have new invocation so can consider for full screen Ad 
								loadAdCnt++;
								
								if (theOption == 0)
								{									
									Intent intent = new Intent();
									intent.setClass(KidsDraw.this, KidsDrawMore.class);
									intent.putExtra("series", 1);
									startActivity(intent);									
								}
								else if (theOption == 1)
								{							
									Intent intent = new Intent();
									intent.setClass(KidsDraw.this, KidsDrawMore.class);
									intent.putExtra("series", 2);
									startActivity(intent);									
								}
								else if (theOption == 2)
								{
									Intent intent = new Intent();
									intent.setClass(KidsDraw.this, MyAppwall.class);
									startActivity(intent);
								}
							}
						});
						occd.show();						
					}
				});
				moreButton.setLayoutParams(lllp);		
		
		//set all buttons to bottom layout
		m_bottomLL.setGravity(Gravity.CENTER_HORIZONTAL);
		// The order of the addView calls sets the left-to-right order of the buttons.
		m_bottomLL.addView(colorBtn);
		m_bottomLL.addView(thicknessBtn);
		m_bottomLL.addView(clearBtn);
		m_bottomLL.addView(bkgrndBtn);
		m_bottomLL.addView(moreButton);				
		
        //get the current orientation
        int orientation = m_resources.getConfiguration().orientation;
        
		//restore settings if configuration has changed
        if (savedInstanceState != null)
        {
            // A saved value of 0 is treated as "not saved", and the field keeps its KidsDrawCanvas
            // default. A real value of 0, such as colour 0x00000000, is therefore not restored.
            int savedValue = savedInstanceState.getInt("drawColor");
            if (savedValue != 0)
            {
            	m_drawColor = savedValue;
            }
            
            savedValue = savedInstanceState.getInt("drawThickness");
            if (savedValue != 0)
            {
            	m_drawWidth = savedValue;
            }
            
            savedValue = savedInstanceState.getInt("backgrdColor");
            if (savedValue != 0)
            {
            	m_bkgrdColor = savedValue;
            }
            
            savedValue = savedInstanceState.getInt("drawOpacity");
            if (savedValue != 0)
            {
            	m_drawOpacity = savedValue;
            }            
        }
        else
        {			
        	//get old color from store
        	m_drawColor = getStore().getTextColorFromStore().m_textColor;
        	
        	//get old opacity from store
        	m_drawOpacity = getStore().getTextOpacityFromStore().m_textOpacity;
        	
        	//get old width from store
        	m_drawWidth = getStore().getTextWidthFromStore().m_textWidth;
        	
        	//get old background color from store	
        	m_bkgrdColor = getStore().getBkgrdColorFromStore().m_bkgrdColor;
        }
        
        // The third canvas argument is 60 in landscape and 75 in portrait; both branches otherwise
        // set up the canvas the same way.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
			//setup canvas         	
        	m_canvas = new KidsDrawCanvas(KIDSDRAW_CONTEXT, this.getWindowManager(), 60);
        	//store the actionBar Height
        	m_canvas.m_actionBarHeight = getActionBarHeight();
        }
        else
        {        	
	        //setup canvas         	
	        m_canvas = new KidsDrawCanvas(KIDSDRAW_CONTEXT, this.getWindowManager(), 75);
        	//store the actionBar Height
	        m_canvas.m_actionBarHeight = getActionBarHeight();   	
        }
        
        //set drawColor
        m_canvas.setDrawColor(m_drawColor);
        // Applied to the canvas in one place after either branch, so the canvas and the m_ fields
        // start out matching.
        m_canvas.setDrawOpacity(m_drawOpacity);
        
        //set drawWidth
        m_canvas.setDrawThickness(m_drawWidth);
        
        //set Background Color
        m_canvas.setBackgrdColor(m_bkgrdColor);
        
        //set button layout Background Color
        m_bottomLL.setBackgroundColor(m_bkgrdColor);
        
        //restore settings if configuration has changed
        if (savedInstanceState != null)
        {	        
            // The mask filter, shader and path effect are always written by onSaveInstanceState,
            // but the canvas getters may have returned null. Each one is applied only when
            // present.
            MaskFilterInfo maskInfo = savedInstanceState.getParcelable("maskFilter");
            
            if (maskInfo != null)
            {
            	m_canvas.setMaskFilter(maskInfo);
            }
            
            ShaderInfo shaderInfo = savedInstanceState.getParcelable("shader");
            
            if (shaderInfo != null)
            {
            	m_canvas.setShader(shaderInfo);
            }

            PathEffectInfo pathEffectInfo = savedInstanceState.getParcelable("pathEffect");            

            if (pathEffectInfo != null)
            {
            	m_canvas.setPathEffect(pathEffectInfo);
            }
            
            // The stroke list is saved only when it is non-empty, so null here means there were no
            // strokes.
            ArrayList<PathInfo> pathArrayList = savedInstanceState.getParcelableArrayList("pathArray");
                        
            if (pathArrayList != null && ! pathArrayList.isEmpty())
            {
               //restore the canvas drawing
              ArrayList<PathInfo> canvasPathInfoList = m_canvas.getPathArray();
              
              // Inserts the saved strokes before the last element of the list returned by
              // getPathArray, the current path, then invalidates the canvas so it redraws them.
              for(Iterator<PathInfo> itr = pathArrayList.iterator(); itr.hasNext();)
              {
                canvasPathInfoList.add(canvasPathInfoList.size() - 1, itr.next());
              }
              
              //cleanup bundle			
              pathArrayList.clear();
              m_canvas.invalidate();
            }
        }		
        
        // Each ad network gets a RelativeLayout, inflated without a parent, plus a helper that
        // fills it. Every container except appNextBannerRL is set to GONE, so only that one starts
        // out showing.
        appNextBannerRL = (RelativeLayout)getLayoutInflater().inflate(R.layout.appnext_banner, null);        
        appNextBanner = new AppnextBanner("YOUR_APPNEXT_PLACEMENT_ID", appNextBannerRL, 10, this);        
        
        startappBannerRL = (RelativeLayout)getLayoutInflater().inflate(R.layout.startapp_banner, null);
        startappBanner = new StartappBanner("YOUR_STARTAPP_APP_ID", startappBannerRL, 10, this);
        startappBannerRL.setVisibility(View.GONE);  
        
        //Belvovik Ad
        belvovikBannerRL = (RelativeLayout)getLayoutInflater().inflate(R.layout.belvovik_banner, null);        
        belvovikBanner = new BelvovikBanner("YOUR_BELVOVIK_ZONE_ID", belvovikBannerRL, 5, this);
        belvovikBannerRL.setVisibility(View.GONE);
        
        //Facebook ads
        facebookBannerRL = (RelativeLayout)getLayoutInflater().inflate(R.layout.facebook_banner, null);
        facebookBanner = new FacebookBanner("YOUR_FACEBOOK_PLACEMENT_ID", facebookBannerRL, 5, this);
        facebookBannerRL.setVisibility(View.GONE);
        
        RelativeLayout rlayout = new RelativeLayout(this);
        rlayout.setBackgroundResource(R.drawable.solid_white);        
        
        // The banners share one FrameLayout across the top. Stacked children overlap, so the
        // runnable makes sure only one of them is visible at a time.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);        
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);        
        FrameLayout fl = new FrameLayout(this);
        // Id 200 lets the canvas params below refer to the banner frame with the BELOW rule.
        fl.setId(200);//arbitrary just need to be unique
        fl.addView(appNextBannerRL); 
        fl.addView(startappBannerRL);
        fl.addView(belvovikBannerRL);
        fl.addView(facebookBannerRL);        
        rlayout.addView(fl, params);        
        
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);        
        // The canvas fills the space between the banner frame above and the button row below. The
        // ABOVE rule depends on m_bottomLL already having id 100.
        params2.addRule(RelativeLayout.BELOW, fl.getId());//See arbitrary setId above on the Frame Layout
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        //needs to do this so that it cannot overlap with the bottomLL button
        params2.addRule(RelativeLayout.ABOVE, m_bottomLL.getId());        
        rlayout.addView(m_canvas, params2);       
        
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);        
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The button row is pinned to the bottom of the parent at its natural height.
        rlayout.addView(m_bottomLL, params3);
        
        this.setContentView(rlayout);      
        
        //rotate the visible banner every 15 seconds
        m_handler = new Handler();
        // Every 15 seconds this asks each banner helper to show an ad, then moves visibility to
        // the next container. appNextBannerRL is shown first, then startapp, belvovik and facebook,
        // and after facebook the cycle returns to appnext. The runnable re-posts
        // itself at the end.
        m_runnable = new Runnable()
        {
			@Override
			public void run() 
			{			
				try 
				{					
					if (appNextBanner != null)
					{
						appNextBanner.showAd2();
					}
					
					if (startappBanner != null)
					{
						startappBanner.showAd2();
					}

					if (belvovikBanner != null)
					{
						belvovikBanner.showAd2();
					}

					if (facebookBanner != null)
					{
						facebookBanner.showAd2();
					}

					// Exactly one container is expected to be visible. If none is, no branch runs,
					// but the runnable still re-posts itself.
					if (appNextBannerRL.getVisibility() == View.VISIBLE)
					{
						appNextBannerRL.setVisibility(View.GONE);
						
						startappBannerRL.setVisibility(View.VISIBLE);
						belvovikBannerRL.setVisibility(View.GONE);
						facebookBannerRL.setVisibility(View.GONE);
					}
					else if (startappBannerRL.getVisibility() == View.VISIBLE)
					{
						startappBannerRL.setVisibility(View.GONE);
						
						appNextBannerRL.setVisibility(View.GONE);
						belvovikBannerRL.setVisibility(View.VISIBLE);
						facebookBannerRL.setVisibility(View.GONE);
					}
					else if (belvovikBannerRL.getVisibility() == View.VISIBLE)
					{
						startappBannerRL.setVisibility(View.GONE);
						appNextBannerRL.setVisibility(View.GONE);
						belvovikBannerRL.setVisibility(View.GONE);
						facebookBannerRL.setVisibility(View.VISIBLE);
					}
					else if (facebookBannerRL.getVisibility() == View.VISIBLE)
					{
						startappBannerRL.setVisibility(View.GONE);
						
						appNextBannerRL.setVisibility(View.VISIBLE);
						belvovikBannerRL.setVisibility(View.GONE);
						facebookBannerRL.setVisibility(View.GONE);
					}
										
					// If a NullPointerException skips this line, nothing re-posts the runnable and
					// the rotation stops.
					m_handler.postDelayed(m_runnable, 15000L);
				} 
				catch (NullPointerException e) 
				{
					// ignored, the rotation stops
				}				
			}        	
        };

        // The first run happens 15 seconds after init; later runs are chained from inside the
        // runnable.
        m_handler.postDelayed(m_runnable, 15000L);
        
        AppBrain.init(this);        
	}
	
	/**
	 * Resolves the theme's actionBarSize attribute and converts it to pixels with the current
	 * display metrics. It returns 0 if the theme does not define the attribute.
	 */
	private int getActionBarHeight()
	{
      int actionBarHeight = 0;
      
      TypedValue tv = new TypedValue();
      
      if (this.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
      {
          actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.getResources().getDisplayMetrics());
      }
      
      return actionBarHeight;
	}		

	/**
	 * reqGlEsVersion holds the major GL ES version in its upper 16 bits, so any value of at least
	 * 0x20000 means OpenGL ES 2.0 or newer.
	 */
	private boolean hasGLES20() 
  {
	  ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
	  ConfigurationInfo info = am.getDeviceConfigurationInfo();
	  return info.reqGlEsVersion >= 0x20000;
  }	
	
	/**
	 * Each branch applies one child activity's answer to the canvas and, where relevant, to the
	 * store. The colour choosers return the chosen colour as the result code itself, so 0
	 * (RESULT_CANCELED) means nothing was chosen. Fully opaque white, 0xFFFFFFFF, arrives as -1,
	 * the same value as RESULT_OK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//when activity called with drawColor request
		if (requestCode == DRAW_COLOR_REQUEST)
		{
			// Any non-zero code is taken as the new ARGB brush colour; it is saved to the store
			// and applied to the canvas.
			if (resultCode != 0)
			{
				//get the drawColor
				m_drawColor = resultCode;
				
				//add to config file
				getStore().putTextColorToStore(new TextColorNode(m_drawColor));
				
				//set drawColor
				m_canvas.setDrawColor(m_drawColor);				
			}
		}
		//when activity called with drawWidth request
		else if (requestCode == DRAW_WIDTH_REQUEST)
		{
			if (data != null)
			{
				// Index 0 holds the width and index 1 the opacity. A 0 in either slot leaves that
				// setting unchanged, so the two are saved and applied independently.
				int[] myWidthOpacity = data.getIntArrayExtra("widthOpacity");
				
				if (myWidthOpacity != null)
				{
					if (myWidthOpacity[0] != 0)
					{
						//m_drawWidth
						m_drawWidth = myWidthOpacity[0];
						
						//add to config file
						getStore().putTextWidthToStore(new TextWidthNode(m_drawWidth));						
						
						//set drawWidth
						m_canvas.setDrawThickness(m_drawWidth);
					}
					
					if (myWidthOpacity[1] != 0)
					{	
						//m_drawOpacity
						m_drawOpacity = myWidthOpacity[1];
						
						//add to config file
						getStore().putTextOpacityToStore(new TextOpacityNode(m_drawOpacity));
						
						//set drawOpacity
						m_canvas.setDrawOpacity(m_drawOpacity);
					}
				}
			}			
		}
		//when activity called with bkgrdColor request
		else if (requestCode == BKNDGRD_COLOR_REQUEST)
		{
			// Same result-code-as-colour convention as the draw colour. The button row background
			// is updated too, so it matches the canvas.
			if (resultCode != 0)
			{
				//get the background color
				m_bkgrdColor = resultCode;					
				
				//add to config file
				getStore().putBkgrdColorToStore(new BkgrdColorNode(m_bkgrdColor));
				
				//set bkgrdColor				
				m_canvas.setBackgrdColor(m_bkgrdColor);
				
				//set button m_bottomLL layout color				
				m_bottomLL.setBackgroundColor(m_bkgrdColor);			
			}
		}
		//when activity called with shaderColor request
		else if (requestCode == SHADER_COLOR_REQUEST)
		{
			// The shader chooser answers with result code 0 plus three colour extras. Any missing
			// extra reads as 0 before the colours are stored and applied.
			if (resultCode == 0 && data != null)
			{
				int myShaderColor1 = data.getIntExtra("shaderColor1", 0);
				int myShaderColor2 = data.getIntExtra("shaderColor2", 0);
				int myShaderColor3 = data.getIntExtra("shaderColor3", 0);
					
				//add to config file
				getStore().putShaderColorToStore(new ShaderColorNode(myShaderColor1, myShaderColor2, myShaderColor3));
			
				//set shaderColor				
				m_canvas.setShaderColor(myShaderColor1, myShaderColor2, myShaderColor3);				
			}			
		}		
		//when activity called with Anim Setup Request
		else if (requestCode == ANIM_SETUP_REQUEST)
		{
			// Result code 0 means the setup was cancelled, and a running animation is stopped. Any
			// other code is an animation code handed to setAnimation.
			if (resultCode == RESULT_CANCELED)
			{
				//need to clear as user cancelled
				if (m_anim != null && ! m_anim.hasEnded())
				{								
				    m_canvas.clearAnimation();
					m_anim.reset();
				}							
			}
			else
			{
				//we start an animation
				setAnimation(resultCode);
				
				if (m_anim != null)
				{				
					// Clearing first makes sure the new animation replaces any one still attached
					// to the canvas.
					m_canvas.clearAnimation();
					m_canvas.startAnimation(m_anim);
				}
			}
		}
		// from pickDrawing intent by user
		else if (requestCode == PICK_DRAWING_REQUEST && resultCode == RESULT_OK)
		{
			// Loads the picked image's content URI as a new bitmap on the canvas. The last
			// argument is null because there is no local file to pass.
			Uri selectedImage = data.getData();
						
			if (selectedImage != null)
			{											
				m_canvas.setNewBitmap(selectedImage.toString(), this.getWindowManager().getDefaultDisplay(), this.getContentResolver(), null);
			}
		}
		// from takePicture intent
		else if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && m_path.exists())
		{
			//make the new picture known to the media store
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			{
				// Before API 19 the media store is refreshed with a broadcast; from API 19 on,
				// MediaScannerConnection scans just the new file. The completion callback is
				// empty.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(m_path)));
			}
			else
			{
				MediaScannerConnection.scanFile(this, new String[] {m_path.getAbsolutePath()}, null,new MediaScannerConnection.OnScanCompletedListener() 
				{
				     public void onScanCompleted(String path, Uri uri) 
				     {	
				    	 //do nthg
				     }
				});				
			}										
					
			// The new photo is loaded onto the canvas both by its path string and by the File
			// itself.
			m_canvas.setNewBitmap(m_path.toString(), this.getWindowManager().getDefaultDisplay(), this.getContentResolver(), m_path);						
		}
	}	
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);	
	
		// Must be assigned before init, which builds views with this static context.
		KIDSDRAW_CONTEXT = this;
		
		init(savedInstanceState);
	}
    
    @Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		 
		// Saves the four brush settings under the same keys init reads back. init treats a value
		// of 0 as missing.
		outState.putInt("loadAdCnt2", loadAdCnt2);
		
		outState.putSerializable("picturePath", m_path);
		
		outState.putInt("drawColor", m_drawColor);
		
		outState.putInt("drawThickness", m_drawWidth);
		
		outState.putInt("backgrdColor", m_bkgrdColor);
		
		outState.putInt("drawOpacity", m_drawOpacity);
		
		//move the canvas drawing
		ArrayList<PathInfo> canvasPathInfo = m_canvas.getPathArray();
		
		if (canvasPathInfo != null && ! canvasPathInfo.isEmpty())
		{						
			// The stroke list is saved only when non-empty, which is why init checks it for null.
			outState.putParcelableArrayList("pathArray", canvasPathInfo);
		}			
		
		// These getters may return null. init checks each parcelable for null before applying it
		// to the canvas.
		outState.putParcelable("maskFilter", m_canvas.getMaskFilter());
		
		outState.putParcelable("shader", m_canvas.getShader());
		
		outState.putParcelable("pathEffect", m_canvas.getPathEffect());		
	}	

	@Override
	public void onStart() 
	{
		super.onStart();
	}
	
	@Override
	public void onStop() 
	{
		super.onStop();
	}	

	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onDestroy()
	{
		// Removes the pending banner runnable so it no longer re-posts itself on the Handler after
		// the activity is gone.
		if (m_handler != null)
		{
			m_handler.removeCallbacks(m_runnable);			
		}
        
		super.onDestroy();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return    super.onCreateOptionsMenu(menu);
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle item selection
		switch (item.getItemId()) 	
		{		
			// Offers save, load, share and save-folder options. Save and share both call saveDraw
			// and differ only in its flag. Load picks an image from external media, and the result
			// arrives under PICK_DRAWING_REQUEST.
			case R.id.drawing: 			
			{
				OptionChooserDialog occd = new OptionChooserDialog(this);
				occd.setTitle(m_resources.getString(R.string.sel_option));
				String[] options = new String[]{m_resources.getString(R.string.save_drawing), 
						                             m_resources.getString(R.string.load_drawing),
						                             m_resources.getString(R.string.share_drawing),
						                             m_resources.getString(R.string.set_save_drawing_folder)};
				occd.setSelectedPos(getStore().getDrawingOption());						
				occd.setData(options);
				occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
				{
					@Override
					public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
					{
						int theOption = event.getSelectedOptionPos();
						getStore().putDrawingOption(theOption);
						
						if (theOption == 0)
						{
							m_canvas.saveDraw(false);
						}
						else if (theOption == 1)
						{						
							startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_DRAWING_REQUEST);
						}
						else if (theOption == 2)
						{
							m_canvas.saveDraw(true);		
						}
						else if (theOption == 3)
						{
							// Opens a folder-only chooser whose selection is written straight to
							// the store as the save folder.
							FileChooserDialog fcd = new FileChooserDialog(KidsDraw.this);
							fcd.setFolderOnly(true);
							fcd.setOnFileSelectedListener(new FileChooserDialog.FileSelectedListener() 
							{
								@Override
								public void fileSelected(FileChooserDialog.FileSelectedEvent event) 
								{
									getStore().putSaveDrawingFolder(event.getSelectedFile());
								}
							});	
							
							String folderName = getStore().getSaveDrawingFolder();
							
							// Starts the chooser at the parent of the stored folder, found by
							// cutting at the last separator. For example, "/sdcard/Pictures/Kids"
							// opens at "/sdcard/Pictures".
							if (folderName != null && folderName.length()> 0)
							{
								fcd.setStartPath(new File(folderName.substring(0, folderName.lastIndexOf(File.separator))));
							}
							
							fcd.show();
						}												
					}
				});
				occd.show();			
				return true;
			}
			// Option indices 0–19 map in order to PathEffectInfo shape constants, and index 20
			// clears all path effects. Reordering the strings array requires reordering these
			// branches as well.
			case R.id.path: 
			{
				OptionChooserDialog occd = new OptionChooserDialog(this);
				occd.setTitle(m_resources.getString(R.string.sel_option));
				String[] options = new String[]{m_resources.getString(R.string.path_snake), 
						m_resources.getString(R.string.path_circle),
						m_resources.getString(R.string.path_oval),
						m_resources.getString(R.string.path_rect),
						m_resources.getString(R.string.path_round_rect),
						m_resources.getString(R.string.path_triangle),
						m_resources.getString(R.string.path_diamond),
						m_resources.getString(R.string.path_cylinder),
						m_resources.getString(R.string.path_cone),
							m_resources.getString(R.string.path_kite),
							m_resources.getString(R.string.path_parallelogram),
							m_resources.getString(R.string.path_trapezium),
							m_resources.getString(R.string.path_pentagon),
							m_resources.getString(R.string.path_hexagon),
							m_resources.getString(R.string.path_octagon),
							m_resources.getString(R.string.path_heart),
							m_resources.getString(R.string.path_star),
							m_resources.getString(R.string.path_custom_shape_1),
							m_resources.getString(R.string.path_custom_shape_2),
							m_resources.getString(R.string.path_custom_shape_3),
						                             m_resources.getString(R.string.path_clear_all)};
				occd.setSelectedPos(getStore().getPathOption());						
				occd.setData(options);
				occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
				{
					@Override
					public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
					{
						int theOption = event.getSelectedOptionPos();
						getStore().putPathOption(theOption);
						
						if (theOption == 0)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.SNAKE);
						}
						else if (theOption == 1)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CIRCLE);
						}
						else if (theOption == 2)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.OVAL);
						}
						else if (theOption == 3)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.RECT);
						}
						else if (theOption == 4)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.ROUND_RECT);
						}
						else if (theOption == 5)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.TRIANGLE);
						}
						else if (theOption == 6)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.DIAMOND);
						}
						else if (theOption == 7)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CYLINDER);
						}
						else if (theOption == 8)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CONE);
						}
						else if (theOption == 9)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.KITE);
						}
						else if (theOption == 10)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.PARALLELOGRAM);
						}
						else if (theOption == 11)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.TRAPEZIUM);
						}
						else if (theOption == 12)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.PENTAGON);
						}
						else if (theOption == 13)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.HEXAGON);
						}
						else if (theOption == 14)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.OCTAGON);
						}
						else if (theOption == 15)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.HEART);
						}
						else if (theOption == 16)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.STAR);
						}
						else if (theOption == 17)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CUSTOM_SHAPE_1);
						}
						else if (theOption == 18)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CUSTOM_SHAPE_2);
						}
						else if (theOption == 19)
						{
							m_canvas.setPathEffectShape(PathEffectInfo.CUSTOM_SHAPE_3);
						}
						else if (theOption == 20)
						{
							m_canvas.clearAllPathEffect();
						}
					}
				});
				occd.show();				
				return true;
			}			
			case R.id.animate: 
			{
        		// Animation is offered only when the canvas has strokes or a loaded bitmap;
        		// otherwise an alert explains that there is no drawing.
        		boolean haveDrawing = m_canvas.haveDrawing();
        		boolean haveLoadedBM = (m_canvas.getLoadedBitmap() != null);

        		if (! haveLoadedBM && ! haveDrawing)
        		{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(m_resources.getString(R.string.app_name));
					builder.setMessage(m_resources.getString(R.string.drawing_not_found));
					builder.setCancelable(false);
					builder.setPositiveButton(m_resources.getString(R.string.ok),
							new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
							dialog.dismiss();
						}
					});
					builder.show();				
        		}
        		else
        		{				
					OptionChooserDialog occd = new OptionChooserDialog(this);
					occd.setTitle(m_resources.getString(R.string.sel_option));
					String[] options = new String[]{m_resources.getString(R.string.anim_2d), m_resources.getString(R.string.anim_3d)};
					occd.setSelectedPos(getStore().getSelAnimOption());						
					occd.setData(options);
					occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
					{
						@Override
						public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
						{
							int theOption = event.getSelectedOptionPos();
							getStore().putSelAnimOption(theOption);
							
							// Index 0 opens the 2D animation setup, whose code comes back under
							// ANIM_SETUP_REQUEST. Index 1 goes to OpenGL, but only on devices with
							// GL ES 2.0.
							if (theOption == 0)
							{
								// Start the Anim Setup Activity
								Intent animationIntent = new Intent();								
								animationIntent.setClass(KidsDraw.this, KidsDrawAnimSetup.class);
								KidsDraw.this.startActivityForResult(animationIntent, ANIM_SETUP_REQUEST);	             
							}
							else if (theOption == 1)
							{
								if (!hasGLES20())
								{
									AlertDialog.Builder builder = new AlertDialog.Builder(KidsDraw.this);
									builder.setTitle(m_resources.getString(R.string.app_name));
									builder.setMessage(m_resources.getString(R.string.opengl_not_supported));
									builder.setCancelable(false);
									builder.setPositiveButton(m_resources.getString(R.string.ok),
											new DialogInterface.OnClickListener() 
									{
										public void onClick(DialogInterface dialog, int id) 
										{
											dialog.dismiss();
										}
									});
									builder.show();																	
								}
								else
								{									
									 OptionChooserDialog occd = new OptionChooserDialog(KidsDraw.this);
									 occd.setTitle(m_resources.getString(R.string.sel_option));
									 // The primitive names come from a resource array, and the
									 // selected index is passed on as "shape".
									 String[] options = m_resources.getStringArray(R.array.openGLPrimitives);
									 occd.setSelectedPos(getStore().getOpenGLPrimitiveOption());						
									 occd.setData(options);
									 occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
									 {
										@Override
										public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
										{
											int theOption = event.getSelectedOptionPos();
											getStore().putOpenGLPrimitiveOption(theOption);
		
											Intent intent = new Intent(KidsDraw.this, KidsDrawOpenGL.class );
											Bundle bundle = new Bundle();
											
											//put the background color
											bundle.putInt("bkgrdColor", m_bkgrdColor);
											// The OpenGL activity receives the background colour
											// and the drawing as a byte array from
											// saveDrawForOpenGL.
											bundle.putByteArray("drawBM", m_canvas.saveDrawForOpenGL());
											
											// Indices 0–19 are copied into "shape" unchanged. A
											// larger index adds no "shape" key at all.
											if(theOption==0)
											{						
												bundle.putInt("shape", 0);
											}
											else if(theOption==1)
											{
												bundle.putInt("shape", 1);
											}
											else if(theOption==2)
											{
												bundle.putInt("shape", 2);
											}
											else if(theOption==3)
											{
												bundle.putInt("shape", 3);
											}				
											else if(theOption==4)
											{
												bundle.putInt("shape", 4);
											}
											else if(theOption==5)
											{
												bundle.putInt("shape", 5);
											}				
											else if(theOption==6)
											{
												bundle.putInt("shape", 6);
											}
											else if(theOption==7)
											{
												bundle.putInt("shape", 7);
											}
											else if(theOption==8)
											{
												bundle.putInt("shape", 8);
											}
											else if(theOption==9)
											{
												bundle.putInt("shape", 9);
											}
											else if(theOption==10)
											{
												bundle.putInt("shape", 10);
											}								
											else if(theOption==11)
											{
												bundle.putInt("shape", 11);
											}
											else if(theOption==12)
											{
												bundle.putInt("shape", 12);
											}
											else if(theOption==13)
											{
												bundle.putInt("shape", 13);
											}
											else if(theOption==14)
											{
												bundle.putInt("shape", 14);
											}
											else if(theOption==15)
											{
												bundle.putInt("shape", 15);
											}
											else if(theOption==16)
											{
												bundle.putInt("shape", 16);
											}
											else if(theOption==17)
											{
												bundle.putInt("shape", 17);
											}
											else if(theOption==18)
											{
												bundle.putInt("shape", 18);
											}
											else if(theOption==19)
											{
												bundle.putInt("shape", 19);
											}
											intent.putExtras(bundle);
											startActivity(intent);												           								
										}
									});
									occd.show();
								}
							}
						}
					});
					occd.show();   					
				}	      
				
				return true;				
			}			
			// Turns the chosen stencil into one closed stroke. StencilUtil builds the shape from
			// the option, the canvas size and the orientation. The points then become a Path, are
			// added to the canvas's stroke list with the current brush settings, and the canvas is
			// redrawn.
			case R.id.stencil: 
			{
	        	OptionChooserDialog occd = new OptionChooserDialog(this);
	        	occd.setTitle(m_resources.getString(R.string.sel_option));
	        	String[] stencilShapesArr = m_resources.getStringArray(R.array.stencilShapes);					
	        	occd.setSelectedPos(getStore().getStencilOption());						
	        	occd.setData(stencilShapesArr);
	        	occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
	        	{	        		
					@Override
					public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
					{
						int theOption = event.getSelectedOptionPos();
						getStore().putStencilOption(theOption);
						
						int orientation = m_resources.getConfiguration().orientation;
						
						IShape iShape = StencilUtil.getShape(theOption, m_canvas.getWidth(), m_canvas.getHeight(), orientation);
						Queue<Vector2> listOfVector2 = null;
						
						if (iShape != null)
						{
							listOfVector2 = iShape.getPoints();
						}
						
						// A missing shape, or one with no points, ends the handler without
						// changing the drawing.
						if (listOfVector2 == null || listOfVector2.isEmpty())
						{
							return;
						}
										
						Paint tempPaint = m_canvas.getTempPaint();
						
						// Save the drawing and add to arraylist
						ArrayList<PathInfo> pathArrayList = m_canvas.getPathArray();
						
						Path stencilPath = new Path();
						
						// Fill Path with points from geometric shape and capture as PathInfo
						Vector2 vMove = listOfVector2.poll();							
						stencilPath.moveTo(vMove.x, vMove.y);
							
						Vector2 vLine;
							
						while ((vLine=listOfVector2.poll()) != null)
						{
							stencilPath.lineTo(vLine.x, vLine.y);
						}		
								
						stencilPath.close();		
								
						// The stroke takes its colour, width and opacity from the activity fields,
						// and its mask filter, shader and path effect from the canvas's temp
						// paint. It then matches strokes drawn by hand.
						pathArrayList.add(new PathInfo(stencilPath, m_drawColor, m_drawWidth, tempPaint.getMaskFilter(), tempPaint.getShader(), tempPaint.getPathEffect(), m_drawOpacity));
							
						// redraw
						m_canvas.invalidate();						
					}
				});
	        	occd.show(); 				
				
				return true;
			}			
			case R.id.mask: 
			{
				OptionChooserDialog occd = new OptionChooserDialog(this);
				occd.setTitle(m_resources.getString(R.string.sel_option));
				String[] options = new String[]{m_resources.getString(R.string.mask_blur), m_resources.getString(R.string.mask_emboss), m_resources.getString(R.string.mask_clear_all)};
				occd.setSelectedPos(getStore().getMaskOption());						
				occd.setData(options);
				occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
				{				
					@Override
					public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
					{
						int theOption = event.getSelectedOptionPos();
						getStore().putMaskOption(theOption);
						
						// Index 0 applies a blur mask, 1 an emboss mask, and 2 removes any mask
						// filter.
						if (theOption == 0)
						{
							m_canvas.setBlurMaskFilter();
						}
						else if (theOption == 1)
						{
							m_canvas.setEmbossMaskFilter();
						}
						else if (theOption == 2)
						{
							m_canvas.clearAllMaskFilter();
						}
					}
				});
				occd.show();				
				return true;
			}			
			case R.id.shade: 
			{				
				OptionChooserDialog occd = new OptionChooserDialog(this);
				occd.setTitle(m_resources.getString(R.string.sel_option));
				String[] options = new String[]{m_resources.getString(R.string.shade_settings), m_resources.getString(R.string.shade_clear_all)};
				occd.setSelectedPos(getStore().getShadeOption());						
				occd.setData(options);
				occd.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener() 
				{				
					@Override
					public void optionSelected(OptionChooserDialog.OptionSelectedEvent event) 
					{
						int theOption = event.getSelectedOptionPos();
						getStore().putShadeOption(theOption);
						
						// Index 0 opens the shader colour activity, seeded with the three stored
						// colours; its answer is handled under SHADER_COLOR_REQUEST. Index 1
						// removes all shaders.
						if (theOption == 0)
						{
							Intent shaderIntent = new Intent();
							shaderIntent.setClass(KidsDraw.this, KidsDrawShaderColor.class);
							
							//get old color from store
				        	ShaderColorNode myColor = getStore().getShaderColorFromStore();	        	
				        	
				        	//pass old color to color choice activity	        	
							shaderIntent.putExtra("shaderColor1", myColor.m_shaderColor1);
							shaderIntent.putExtra("shaderColor2", myColor.m_shaderColor2);
							shaderIntent.putExtra("shaderColor3", myColor.m_shaderColor3);
							startActivityForResult(shaderIntent, SHADER_COLOR_REQUEST);
						}
						else if (theOption == 1)
						{
							m_canvas.clearAllShader();
						}
					}
				});
				occd.show();								
				return true;
			}			
			case R.id.set_camera: 
			{						
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setTitle(m_resources.getString(R.string.choose_camera));
				
				// The list has a single entry, so only which == 0 leads anywhere.
				String[] list = new String[]{m_resources.getString(R.string.camera_default)};
				ab.setItems(list,
						new DialogInterface.OnClickListener() 
				        {
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								if (which == 0)
								{
									Intent takePictureIntent = new Intent (android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
									
									// The file name is the current local time in the
									// yyyyMMdd-HHmmss pattern plus ".jpg", so captures taken in
									// different seconds get different names.
									SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
									String filename = formatter.format(Calendar.getInstance().getTime())+".jpg"; 
									
									String saveFolder = getStore().getSaveDrawingFolder();
									
							        m_path = null;
									
									// With no stored save folder, or an empty one, the photo goes
									// to the Pictures folder under external storage; otherwise it
									// goes to the stored folder.
									if (saveFolder == null || "".equalsIgnoreCase(saveFolder))
									{						
										m_path = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures", filename);
									}
									else
									{			
										m_path = new File(saveFolder, filename);
									}

									// The camera app is told to write the full image to m_path.
									// onActivityResult later checks that this file exists.
									takePictureIntent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( m_path ) );									
								    
								    // If no app can handle the capture intent, nothing is
								    // launched. m_path has still been set.
								    if (KidsDraw.this.isIntentAvailable(KidsDraw.this, takePictureIntent)) 
								    {
								    	startActivityForResult(takePictureIntent, TAKE_PICTURE);
								    }							    
								}
							}
				        });
				ab.show();						
				return true;
			}			
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
