/*
 * A full-screen activity that lets the user pick a drawing color from a fixed palette and returns
 * it to the caller. init builds the whole view tree in code: a title at the top, a scrollable grid
 * of swatches four per row in the middle, and at the bottom a preview of the current choice with
 * OK and Cancel. Tapping a swatch stores its color in m_selectedColor and repaints the preview; OK
 * returns that color, while Cancel returns RESULT_CANCELED. The starting color comes from the
 * default_color intent extra, and the choice survives recreation through onSaveInstanceState.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MyColorChooser extends Activity {
    public static final int DRAW_COLOR_REQUEST_1 = 1;
    public static final int DRAW_COLOR_REQUEST_2 = 2;
    public static final int DRAW_COLOR_REQUEST_3 = 3;
    public static final int DRAW_COLOR_REQUEST_4 = 4;
    public static final int DRAW_COLOR_REQUEST_5 = 5;
	public static int DEFAULT_DRAW_COLOR = Color.BLACK;
	/**
	 * 25 colors, 11 platform constants followed by 14 from MyColor; the grid lays them out row by
	 * row in this order.
	 */
	private static int[] COLOR_LIST = {
		Color.BLACK,
		Color.BLUE,
		Color.CYAN,
		Color.DKGRAY,
		Color.GRAY,
		Color.GREEN,
		Color.LTGRAY,
		Color.MAGENTA,
		Color.RED,
		Color.WHITE,
		Color.YELLOW,
		MyColor.LIGHT_PINK,
		MyColor.LIGHT_GREEN,
		MyColor.LIGHT_PURPLE,
		MyColor.BROWN,
		MyColor.ORANGE,
		MyColor.DARK_GREEN,
		MyColor.LIGHT_BLUE,
		MyColor.PURPLE,
		MyColor.OLIVE,
		MyColor.MAROON,
		MyColor.ANTIQUE_WHITE,
		MyColor.GOLDEN,
		MyColor.PALE_GREEN,
		MyColor.BIEGE
		};
	
	protected Resources m_resources;
	protected int m_selectedColor;
	protected ImageView m_selectedColorView;
	

	/**
	 * Must run after requestWindowFeature, because the setContentView at its end fixes the window
	 * features.
	 */
	public void init(Bundle savedInstanceState) {		
		m_resources = getResources();

		TextView titleview = new TextView(this);
		// Fixed ids 1 and 2 let the RelativeLayout rules below place the scroll view between the
		// title and the bottom panel.
		titleview.setId(1);
		titleview.setPadding(10, 5, 10, 5);
		titleview.setGravity(Gravity.CENTER);
		titleview.setText(m_resources.getString(R.string.color));
		titleview.setTypeface(Typeface.DEFAULT_BOLD);
	
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Each swatch gets a quarter of the screen width after reserving 40px for the 5px margins
		// on both sides of four swatches; a 720px-wide screen gives (720-40)/4 = 170px.
		int colorWidth = (metrics.widthPixels-40)/4;
		
		//COLOR CHOOSER. 4 colors per row
		LinearLayout tlayout = new LinearLayout(this);
		tlayout.setOrientation(LinearLayout.VERTICAL);
		// With 25 colors this gives 6 full rows and a last row holding one swatch.
		int rows = COLOR_LIST.length/4;
		int lastRowNoOfColumn = COLOR_LIST.length%4;
		// One LayoutParams object is shared by every swatch: 64px high with 5px margins.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (colorWidth, 64);
		layoutParams.setMargins(5, 5, 5, 5);

		//Display all 4 columns for as many rows as needed based on rows
		for (int i=0; i<rows; i++) {
			LinearLayout lrow = new LinearLayout(this);
			for (int j=0; j<4; j++) {
				ImageView colorView = new ImageView(this);
				// Index i*4+j walks the palette row by row, e.g. row 1, column 2 is index 6.
				colorView.setImageDrawable(new ColorDrawable(COLOR_LIST[i*4+j]));
				colorView.setOnClickListener(new MyClickListener(this, COLOR_LIST[i*4+j]));
				colorView.setLayoutParams(layoutParams);
				lrow.addView(colorView);
			}
			tlayout.addView(lrow);
		}
		
		//Check remaining column to display
		if (lastRowNoOfColumn > 0) {
			LinearLayout lrow = new LinearLayout(this);
			for (int k=0; k<lastRowNoOfColumn; k++) {
				ImageView colorView = new ImageView(this);
				// Continues after the full rows, e.g. index 24 for the single leftover color.
				colorView.setImageDrawable(new ColorDrawable(COLOR_LIST[rows*4+k]));
				colorView.setOnClickListener(new MyClickListener(this, COLOR_LIST[rows*4+k]));
				colorView.setLayoutParams(layoutParams);
				lrow.addView(colorView);
			}
			tlayout.addView(lrow);
		
		}

		ScrollView scrollview = new ScrollView(this);
		scrollview.setSmoothScrollingEnabled(true);
		scrollview.addView(tlayout);
	
	
		LinearLayout llMain = new LinearLayout(this);	
		llMain.setOrientation(LinearLayout.VERTICAL);
		llMain.setId(2);
		
		//This is the text indicating that the selected color will be shown under it
		TextView selectedView = new TextView(this);
		selectedView.setText(m_resources.getString(R.string.selectedColor));
		selectedView.setGravity(Gravity.CENTER_HORIZONTAL);
		llMain.addView(selectedView);

		// getInt gives 0 when the key is absent, and a saved 0 counts as nothing saved, so
		// m_selectedColor keeps its default of 0 (transparent).
		if (savedInstanceState != null) {
	    	int selectedColor = savedInstanceState.getInt("selectedColor");
	    	if (selectedColor != 0)
	    		m_selectedColor = selectedColor;
	    } else {
	    	// Without the default_color extra this falls back to -1, which as an ARGB int is
	    	// opaque white.
	    	m_selectedColor = getIntent().getIntExtra("default_color", -1);
	    }
		m_selectedColorView = new ImageView(this);
		m_selectedColorView.setImageDrawable(new ColorDrawable(m_selectedColor));
		m_selectedColorView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, 64));
		llMain.addView(m_selectedColorView);
		
		//Ok and Cancel button
		LinearLayout ll = new LinearLayout(this);
		Button okBtn = new Button(this);
		okBtn.setText(m_resources.getString(R.string.ok));
		okBtn.setGravity(Gravity.CENTER);
		okBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The chosen color itself is the result code, so the caller reads it from
				// resultCode rather than from an Intent.
				setResult(m_selectedColor);
				finish();			
			}
		});
		
		Button cancelBtn = new Button(this);
		cancelBtn.setText(m_resources.getString(R.string.cancel));
		cancelBtn.setGravity(Gravity.CENTER);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();			
			}
		});

		//Make buttons fill the available area instead of only the space their text needs
		LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams (LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
 		llparams.weight = 0.5f;

		//Show OK button at half the screen, which means cancel button will take up whatever remainder
		ll.setGravity(Gravity.CENTER);
		ll.addView(okBtn, llparams);
		ll.addView(cancelBtn, llparams);
		llMain.addView(ll);
		
		//Main screen consist of main title and the color chooser filling up the space in middle and the
		//ok and cancel button at the bottom
		RelativeLayout mainView = new RelativeLayout(this);
		mainView.setBackgroundColor(Color.WHITE);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainView.addView(titleview, lp);
		lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		//Make Color Chooser fill up all the middle area
		lp.addRule(RelativeLayout.ABOVE, llMain.getId());
		lp.addRule(RelativeLayout.BELOW, titleview.getId());
		mainView.addView(scrollview, lp);

		//OK and cancel button at the bottom
		lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainView.addView(llMain, lp);

		setContentView(mainView);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which init calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		init(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with the check in init that restores this value when the activity is recreated.
		outState.putInt("selectedColor", m_selectedColor);
	}

	@Override
    public void onStart() {
       super.onStart();		
	}
	
	@Override
    public void onStop() {
       super.onStop();
	}
	
	/**
	 * Holds one swatch's color. The context must be the MyColorChooser that built it, since
	 * onClick casts it to reach the selection fields.
	 */
	class MyClickListener implements View.OnClickListener {
		private int m_color;
		private Context m_context;
		
		public MyClickListener(Context context, int color) {
			m_context = context;
			m_color = color;
		}
		public void onClick(View v) {
			((MyColorChooser) m_context).m_selectedColor = m_color;
			((MyColorChooser) m_context).m_selectedColorView.setImageDrawable(new ColorDrawable(m_color));
		}
	}
	
}
