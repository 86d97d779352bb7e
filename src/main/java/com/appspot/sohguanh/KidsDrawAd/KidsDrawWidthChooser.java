/*
 * Lets the user pick a stroke width and an opacity with two seek bars and sends the pair back to
 * the calling activity. init builds the whole screen in code and seeds both bars from the saved
 * instance state or, on first launch, from the caller's intent extras. The bar listeners keep
 * m_newWidth and m_newOpacity and their text labels in step with the bars, and onSaveInstanceState
 * stores those two fields so a recreated activity resumes the same choice. OK and Cancel both end
 * through setDataAndFinish, which returns the pair as an int array.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

/**
 * This class is the activity which selects the width and opacity
 * it uses SeekBar for width and opacity selection.
 */
public class KidsDrawWidthChooser extends Activity {

  // This is the range of width that we want to offer
  private static int WIDTH_MAX = 50;
  // This is the range of opacity that we want to offer
  private static int OPACITY_MAX = 255;

  // These fields are used to display the width
  private TextView m_progressView;
  // These fields are used to display the opacity
  private TextView m_progressView2;
  // These 2 fields to store earlier users selected width and opacity 
  private int m_newWidth = KidsDrawCanvas.DEFAULT_DRAW_WIDTH;    
  /**
   * Both fields start at the canvas defaults and are overwritten in init from saved state or
   * intent extras. After that they change only through the seek bar listeners, and
   * setDataAndFinish reads them.
   */
  private int m_newOpacity = KidsDrawCanvas.DEFAULT_DRAW_OPACITY;
        
  /**
   * Always uses result code 2 and the extra key widthOpacity. A nonzero ok sends {width, opacity},
   * and ok of 0 (Cancel) sends {0, 0}, so the receiver tells a cancel apart by the zero entries,
   * not by the result code. Example: OK after choosing width 12 and opacity 200 returns {12, 200}.
   */
  private void setDataAndFinish(int ok){
    Intent result=new Intent();
    int[] widthOpacity = {0,0};
    if(ok != 0){
      widthOpacity[0] = m_newWidth;
      widthOpacity[1] = m_newOpacity;
    }
    result.putExtra("widthOpacity", widthOpacity);
    setResult(2,result);
    finish();
  }

  public void init(Bundle savedInstanceState){
    
    Resources res=getResources();
    // Title
    TextView titleview=new TextView(this);
    titleview.setPadding(10, 5, 10, 5);
    titleview.setGravity(Gravity.CENTER);
    titleview.setText(res.getString(R.string.selWidth));
    titleview.setTextColor(res.getColor(R.color.solid_black));
    titleview.setTypeface( Typeface.DEFAULT_BOLD );
    
    // Width Seek bar
    final SeekBar widthSeekBar = new SeekBar(this);
    widthSeekBar.setPadding(10, 5, 10, 5);
    // Progress runs from 0 to WIDTH_MAX, and the listener below turns 0 into 1, so a width picked
    // by dragging is 1 to 50.
    widthSeekBar.setMax(WIDTH_MAX);
    
    // Opacity title
    TextView titleview2=new TextView(this);
    titleview2.setPadding(10, 5, 10, 5);
    titleview2.setGravity(Gravity.CENTER);
    titleview2.setText(res.getString(R.string.selOpacity));
    titleview2.setTextColor(res.getColor(R.color.solid_black));
    titleview2.setTypeface( Typeface.DEFAULT_BOLD );
    
    // Opacity seekbar
    final SeekBar opacitySeekBar = new SeekBar(this);
    opacitySeekBar.setPadding(10, 5, 10, 5);
    opacitySeekBar.setMax(OPACITY_MAX);
    
    // Read the saved selection, or the defaults passed in by the caller
    if (savedInstanceState != null) {
      // width
      int selectedWidth =savedInstanceState.getInt("selectedWidth");
      // Bundle.getInt returns 0 for a missing key, so a stored 0 is treated as absent and the
      // field keeps its canvas default.
      if (selectedWidth!=0) {
        m_newWidth = selectedWidth;
      }      
      // opacity
      int selectedOpacity =savedInstanceState.getInt("selectedOpacity");
      if (selectedOpacity!=0) {
        m_newOpacity = selectedOpacity;
      }
    } else {
      // width
      m_newWidth = getIntent().getIntExtra("default_width", KidsDrawCanvas.DEFAULT_DRAW_WIDTH);
      // opacity
      m_newOpacity = getIntent().getIntExtra("default_opacity", KidsDrawCanvas.DEFAULT_DRAW_OPACITY);
    }
    // Progress is set before the listeners are attached, so these calls do not fire them. That
    // order matters because the listeners write to m_progressView and m_progressView2, which are
    // only created further down.
    widthSeekBar.setProgress(m_newWidth);
    opacitySeekBar.setProgress(m_newOpacity);

    // attach listener to width seekbar
    widthSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is lifted to 1, so dragging fully left stores and shows width 1. This also
        // keeps the saved value nonzero, which matters because init treats a saved 0 as missing.
        if (progress==0){
          m_newWidth = 1;
        } else {
          m_newWidth  = progress;
        }
        m_progressView.setText(""+m_newWidth);
      }

      public void onStartTrackingTouch(SeekBar seekBar) { }

      public void onStopTrackingTouch(SeekBar seekBar) { }
    });
    
    // Width textview
    m_progressView = new TextView(this);
    m_progressView.setPadding(10, 5, 10, 5);
    m_progressView.setGravity(Gravity.CENTER);
    m_progressView.setTextColor(res.getColor(R.color.solid_black));
    // Shows the starting width, because the listener only updates this label on later changes.
    m_progressView.setText(""+m_newWidth);
    m_progressView.setTypeface( Typeface.DEFAULT_BOLD );
    
    // attach listener listen to opacity seekbar
    opacitySeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
       public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // Uses the same 0-to-1 lift as the width bar, so opacity picked here is 1 to 255.
         if (progress==0){
           m_newOpacity = 1;
         } else {
           m_newOpacity   = progress;
         }
         m_progressView2.setText(""+m_newOpacity);
       }

       public void onStartTrackingTouch(SeekBar seekBar) { }

       public void onStopTrackingTouch(SeekBar seekBar) { }
     });
    
    // opacity textview
    m_progressView2 = new TextView(this);
    m_progressView2.setPadding(10, 5, 10, 5);
    m_progressView2.setGravity(Gravity.CENTER);
    m_progressView2.setTextColor(res.getColor(R.color.solid_black));
    m_progressView2.setText(""+m_newOpacity);
    m_progressView2.setTypeface( Typeface.DEFAULT_BOLD );
    
    // Linear layout holds the 3 buttons
    LinearLayout ll=new LinearLayout(this);

    Button defaultBtn = new Button(this);
    defaultBtn.setText(res.getString(R.string.default1));
    defaultBtn.setGravity(Gravity.CENTER);
    defaultBtn.setOnClickListener(new View.OnClickListener(){
      public void onClick(View v) {
        // Moving the bars fires their listeners, which update the fields and labels. Nothing is
        // returned to the caller until OK is pressed.
        widthSeekBar.setProgress(KidsDrawCanvas.DEFAULT_DRAW_WIDTH);
        opacitySeekBar.setProgress(KidsDrawCanvas.DEFAULT_DRAW_OPACITY);
      }
    });
    
    Button okBtn = new Button(this);
    okBtn.setText(res.getString(R.string.ok));
    okBtn.setGravity(Gravity.CENTER);
    okBtn.setOnClickListener(new View.OnClickListener(){
      public void onClick(View v) {
        // A nonzero argument returns the current width and opacity.
        setDataAndFinish(1);
      }
    });
    
    Button cancelBtn = new Button(this);
    cancelBtn.setText(res.getString(R.string.cancel));
    cancelBtn.setGravity(Gravity.CENTER);
    cancelBtn.setOnClickListener(new View.OnClickListener(){
      public void onClick(View v) {
        // A zero argument makes setDataAndFinish return {0, 0}.
        setDataAndFinish(0);
      }
    });

    LinearLayout.LayoutParams llparams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    // Giving all three buttons weight 1 splits the row width evenly between them.
    llparams.weight=1;

    ll.setGravity(Gravity.CENTER);
    ll.addView(defaultBtn, llparams);
    ll.addView(okBtn, llparams);
    ll.addView(cancelBtn, llparams);

    // This layout holds the entire activity content
    MyTableLayout table = new MyTableLayout(this, getWindowManager());
    // [Width title]
    table.addView(titleview,0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [Width seekbar]
    table.addView(widthSeekBar,1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [Width text]
    table.addView(m_progressView,2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [ Line ]
    View v = new View(this);
    v.setBackgroundColor(Color.BLACK);
    // A black view 2 pixels high acts as a divider between the width and opacity sections.
    table.addView(v,3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 2));
    // [opacity title]
    table.addView(titleview2,4, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [opacity seekbar]
    table.addView(opacitySeekBar,5, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [opacity text]
    table.addView(m_progressView2,6, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    // [buttons]
    table.addView(ll,7, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    setContentView(table);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // no Title bar
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // requestWindowFeature must run before setContentView, which happens inside init, or the
    // platform throws; hence this order.
    init(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // These two keys are the ones init reads back when the activity is recreated, for example
    // after a rotation.
    super.onSaveInstanceState(outState);
    // remember width
    outState.putInt("selectedWidth", m_newWidth);
    // remember transparency 
    outState.putInt("selectedOpacity", m_newOpacity);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
