/*
 * Lets the user pick an animation, a duration of 1 to 20 seconds and a repeat mode, and saves them
 * to a KidsDrawStore built over the preferences named KidsDraw.TAG. onCreate inflates the layout
 * and calls init, which wires the listeners and loads the values, either from the saved Bundle
 * after recreation or from the store. The chosen animation is held in m_selAnim as a code from 1
 * to 16, written by onRadioButtonClicked and shown by setRadioChecked. The duration is held in
 * m_durationInterval as a zero-based spinner index, written by SelectedDropDown. Nothing reaches
 * the store until OK is pressed.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.appspot.sohguanh.KidsDrawAd.utilities.KidsDrawUtil;

public class KidsDrawAnimSetup extends Activity {

	private static String TAG = "KidsDrawAnimSetup";
	
	private Spinner m_spinner;
	private Button m_btnOk;
	private Button m_btnCancel;
	
	private RadioButton m_rdoRepeatRestart;
	private RadioButton m_rdoRepeatReverse;
	
	private int m_selAnim;
	private int m_durationInterval; // spinner index of the animation duration
	
	private KidsDrawStore m_store;
	/**
	 * Builds the store on the first call and returns that same instance afterwards; it needs the
	 * Activity's preferences, so it is only called from onCreate onwards.
	 */
	private KidsDrawStore getStore(){
		if (m_store == null){
			m_store = new KidsDrawStore(getSharedPreferences(KidsDraw.TAG, Context.MODE_PRIVATE));
		}
		return m_store;
	}
	
	
    /**
     * Maps the animation radio button just clicked to its code 1 to 16; an event from a button
     * that ends up unchecked leaves m_selAnim unchanged, and ids not listed are ignored. These
     * codes must stay in step with setRadioChecked, since the stored value is read back through
     * it.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked and map it to its animation code
        switch(view.getId()) {
            case R.id.rdo_blink:
                if (checked)
                	m_selAnim = 1;
                break;
            case R.id.rdo_flip:
            	if (checked)
            		m_selAnim = 2; 
                break;
            case R.id.rdo_fade_in:
            	if (checked)
            		m_selAnim = 3; 
                break;
            case R.id.rdo_fade_out:
            	if (checked)
            		m_selAnim = 4; 
                break;
            case R.id.rdo_rotate_anticw:
            	if (checked)
            		m_selAnim = 5; 
                break;
            case R.id.rdo_rotate_cw:
            	if (checked)
            		m_selAnim = 6; 
                break;
            case R.id.rdo_slide_in_left:
            	if (checked)
            		m_selAnim = 7; 
                break;
            case R.id.rdo_slide_in_right:
            	if (checked)
            		m_selAnim = 8; 
                break;
            case R.id.rdo_slide_in_up:
            	if (checked)
            		m_selAnim = 9; 
                break;
            case R.id.rdo_slide_out_down:
            	if (checked)
            		m_selAnim = 10; 
                break;
            case R.id.rdo_slide_out_left:
            	if (checked)
            		m_selAnim = 11; 
                break;
            case R.id.rdo_slide_out_right:
            	if (checked)
            		m_selAnim = 12; 
                break;
            case R.id.rdo_zoom_in:
            	if (checked)
            		m_selAnim = 13; 
                break;
            case R.id.rdo_zoom_out:
            	if (checked)
            		m_selAnim = 14; 
                break;
            case R.id.rdo_bounce_from_middle:
            	if (checked)
            		m_selAnim = 15; 
                break;
            case R.id.rdo_bounce_into_middle:
            	if (checked)
            		m_selAnim = 16; 
                break;
        }
    }
	
    /**
     * Reverses onRadioButtonClicked by checking the button for a stored code; a code outside 1 to
     * 16, such as 0, checks no button at all.
     */
    private void setRadioChecked(int code){
    	if (code == 1){
            ((RadioButton)findViewById(R.id.rdo_blink)).setChecked(true);
    	} else if (code == 2){
            ((RadioButton)findViewById(R.id.rdo_flip)).setChecked(true);
    	} else if (code == 3){
            ((RadioButton)findViewById(R.id.rdo_fade_in)).setChecked(true);
    	} else if (code == 4){
            ((RadioButton)findViewById(R.id.rdo_fade_out)).setChecked(true);
    	} else if (code == 5){
            ((RadioButton)findViewById(R.id.rdo_rotate_anticw)).setChecked(true);
    	} else if (code == 6){
            ((RadioButton)findViewById(R.id.rdo_rotate_cw)).setChecked(true);
    	} else if (code == 7){
            ((RadioButton)findViewById(R.id.rdo_slide_in_left)).setChecked(true);
    	} else if (code == 8){
            ((RadioButton)findViewById(R.id.rdo_slide_in_right)).setChecked(true);
    	} else if (code == 9){
            ((RadioButton)findViewById(R.id.rdo_slide_in_up)).setChecked(true);
    	} else if (code == 10){
            ((RadioButton)findViewById(R.id.rdo_slide_out_down)).setChecked(true);
    	} else if (code == 11){
            ((RadioButton)findViewById(R.id.rdo_slide_out_left)).setChecked(true);
    	} else if (code == 12){
            ((RadioButton)findViewById(R.id.rdo_slide_out_right)).setChecked(true);
    	} else if (code == 13){
            ((RadioButton)findViewById(R.id.rdo_zoom_in)).setChecked(true);
    	} else if (code == 14){
            ((RadioButton)findViewById(R.id.rdo_zoom_out)).setChecked(true);
    	} else if (code == 15){
            ((RadioButton)findViewById(R.id.rdo_bounce_from_middle)).setChecked(true);
    	} else if (code == 16){
            ((RadioButton)findViewById(R.id.rdo_bounce_into_middle)).setChecked(true);
    	}
    }
    
	private void init(Bundle savedInstanceState) {
		
	    // Gives the scroll view full width and a height of the display height less the pixel value
	    // KidsDrawUtil returns for 80 dp, so it never takes the whole screen height.
	    ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
	    sv.setLayoutParams(new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.MATCH_PARENT
    			, getResources().getDisplayMetrics().heightPixels - KidsDrawUtil.dpToPixel(80, getResources().getDisplayMetrics())
    	));

		m_rdoRepeatRestart = (RadioButton) findViewById(R.id.rdo_repeat_restart);
		m_rdoRepeatReverse = (RadioButton) findViewById(R.id.rdo_repeat_reverse);
		
		// The two repeat buttons are kept exclusive by hand: checking one unchecks the other.
		// Unchecking does nothing, so the other button is never checked in response.
		m_rdoRepeatRestart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					m_rdoRepeatReverse.setChecked(false);
				}
			}
		});

		m_rdoRepeatReverse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					m_rdoRepeatRestart.setChecked(false);
				}
			}
		});

		// A non-null Bundle means the activity is being recreated, so the user's unsaved choices
		// come back from onSaveInstanceState rather than from the store.
		if (savedInstanceState != null){
			m_selAnim = savedInstanceState.getInt("m_selAnim");
			m_durationInterval = savedInstanceState.getInt("m_durationInterval");
			m_rdoRepeatRestart.setChecked(savedInstanceState.getBoolean("m_rdoRepeatRestart"));
			m_rdoRepeatReverse.setChecked(savedInstanceState.getBoolean("m_rdoRepeatReverse"));
		} else {
			m_selAnim = getStore().getUserAnim();
			m_durationInterval = getStore().getUserAnimDuration() - 1; // dropdown index starts from zero so -1
			int selRepeatMode = getStore().getUserAnimRepeatMode();
			// 0: restart, otherwise reverse
			if (selRepeatMode == 0){
				m_rdoRepeatRestart.setChecked(true);
				m_rdoRepeatReverse.setChecked(false);
			} else {
				m_rdoRepeatRestart.setChecked(false);
				m_rdoRepeatReverse.setChecked(true);
			}
		}
		
		// Runs after both branches so the radio buttons show m_selAnim whichever source it came
		// from.
		setRadioChecked(m_selAnim);

		m_spinner = (Spinner) findViewById(R.id.spinnerInterval);
        // Position p shows p+1 seconds, for example index 4 shows "5". The store keeps seconds,
        // which is why the value is reduced by 1 on load and increased by 1 on save.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_view,
        		new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"});
         adapter.setDropDownViewResource(R.layout.spinner_view_dropdown); // The drop down view
         m_spinner.setAdapter(adapter);
         SelectedDropDown durationListener = new SelectedDropDown(this);
         // The listener is attached before setSelection, so a selection event for the initial
         // position only writes back the same index.
         m_spinner.setOnItemSelectedListener(durationListener);
         m_spinner.setSelection(m_durationInterval);
         
         
 		m_btnOk = (Button) findViewById(R.id.btnOk);
		// OK writes all three settings, returns m_selAnim as the result code with no Intent, and
		// closes.
		m_btnOk.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				getStore().putUserAnim(m_selAnim);
				getStore().putUserAnimDuration(m_durationInterval + 1); // dropdown index starts from zero so +1
				// Saves 1 only when reverse is checked and 0 otherwise, which matches the load
				// rule where 0 means restart.
				getStore().putUserAnimRepeatMode(m_rdoRepeatReverse.isChecked() ? 1 : 0);
				setResult(m_selAnim, null);
				finish();
			}
			
		});
		
 		m_btnCancel = (Button) findViewById(R.id.btnCancel);
		// Cancel writes nothing, so the stored settings stay as they were before the screen
		// opened.
		m_btnCancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED, null);
				finish();
			}
			
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}


	/**
	 * The keys must match the ones init reads. Both repeat buttons are saved separately so that
	 * their exact checked states come back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		outState.putInt("m_selAnim", m_selAnim);
		outState.putInt("m_durationInterval", m_durationInterval);
		outState.putBoolean("m_rdoRepeatRestart", m_rdoRepeatRestart.isChecked());
		outState.putBoolean("m_rdoRepeatReverse", m_rdoRepeatReverse.isChecked());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anim_setup);
		
		init(savedInstanceState);
	}

	/**
	 * Writes the chosen spinner position into the activity through the context it was built with;
	 * that context must be a KidsDrawAnimSetup for the cast to succeed.
	 */
	class SelectedDropDown implements AdapterView.OnItemSelectedListener {

    	private Context m_context;
    	
    	public SelectedDropDown(Context ctx){
    		m_context = ctx;
    	}
    	
        
    	/**
    	 * The position is stored as the zero-based index, not as seconds.
    	 */
    	@Override
    	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			((KidsDrawAnimSetup) m_context).m_durationInterval = position;
    	}

		/**
		 * When nothing is selected, the previous index is kept.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

    }
}
