/*
 * Lets the user pick three shader colors, shows each one in a color swatch, and hands all three
 * back to the caller. On first start the colors come from the caller's Intent extras, and after
 * recreation they come from the saved Bundle. Each of the three color buttons launches the color
 * chooser with its own request code, and onActivityResult routes the returned color to the
 * matching field and swatch. OK packs the three fields into a result Intent under the same keys
 * the caller used for input, while Cancel just finishes.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Gets the user to choose the 3 shader colors used
 */
 public class KidsDrawShaderColor extends Activity 
{	
	static private String	TAG = "KidsDrawShaderColor";
	
	private Resources  	m_resources;
	/**
	 * One Intent shared by all three color buttons; each click overwrites its default_color extra
	 * before launching, so the chooser opens on the current color of the slot that was clicked.
	 */
	private Intent	   	m_colorIntent;
		
	private ImageView 	m_imgTextColor1, m_imgTextColor2, m_imgTextColor3; 
	private Button 	  	m_btnTextColor1, m_btnTextColor2, m_btnTextColor3, m_btnOk, m_btnCancel; 
	                
	/**
	 * Current color of each slot as a packed ARGB int; these fields are what gets saved, returned
	 * on OK and updated by onActivityResult.
	 */
	private int       	m_textColor1, m_textColor2, m_textColor3;

	/**
	 * Request codes tell onActivityResult which slot launched the chooser, so the three must stay
	 * distinct.
	 */
	private static final int PICK_COLOR_REQUEST_1 = 1;
	private static final int PICK_COLOR_REQUEST_2 = 2;
	private static final int PICK_COLOR_REQUEST_3 = 3;

		//======================================================================
		// The init() method is initialization of the Activity screen. It is
		// invoked in the onCreate() method
	    private void init(final Bundle savedInstanceState)
	    {	    	
	    	m_resources    = getResources();
	    	
			m_colorIntent  = new Intent();
			m_colorIntent.setClass (	          this
	                							  , MyColorChooser.class
	                				         );

		 	 m_imgTextColor1 = ( ImageView ) findViewById ( R.id.imgColor1 );
		 	 m_imgTextColor2 = ( ImageView ) findViewById ( R.id.imgColor2 );
		 	 m_imgTextColor3 = ( ImageView ) findViewById ( R.id.imgColor3 );
		        
			// ======= Restore saved state, for example after an orientation change ======
		 	if ( savedInstanceState != null ) {
		 		// Keys must match those written in onSaveInstanceState; saved state wins over the
		 		// caller's extras, so picks made before a rotation survive.
		 		m_textColor1 = savedInstanceState.getInt ( "m_textColor1" );
		 		m_textColor2 = savedInstanceState.getInt ( "m_textColor2" );
		 		m_textColor3 = savedInstanceState.getInt ( "m_textColor3" );
		 	}  else {
			  	// First start: take the colors passed in by the caller
				int shaderColor1 = getIntent().getIntExtra("shaderColor1", KidsDrawCanvas.DEFAULT_DRAW_COLOR);
				int shaderColor2 = getIntent().getIntExtra("shaderColor2", KidsDrawCanvas.DEFAULT_DRAW_COLOR);
				int shaderColor3 = getIntent().getIntExtra("shaderColor3", KidsDrawCanvas.DEFAULT_DRAW_COLOR);
				
				// Any extra the caller did not send has already fallen back to
				// KidsDrawCanvas.DEFAULT_DRAW_COLOR.
				m_textColor1 = shaderColor1;
				m_textColor2 = shaderColor2;
				m_textColor3 = shaderColor3;
	 		    
	 		} 
		        
			 	 // Swatches are filled from whichever source set the fields, so they match before
			 	 // any click.
			 	 m_imgTextColor1.setImageDrawable ( new ColorDrawable ( m_textColor1 ) );
			 	 m_imgTextColor2.setImageDrawable ( new ColorDrawable ( m_textColor2 ) );
			 	 m_imgTextColor3.setImageDrawable ( new ColorDrawable ( m_textColor3 ) );
				m_btnTextColor1 = ( Button ) findViewById ( R.id.btnTextColor1 );
				m_btnTextColor1.setOnClickListener ( new View.OnClickListener() {
						@Override
						public void onClick ( View v ) {    
							m_colorIntent.putExtra ( "default_color", m_textColor1 );
							startActivityForResult(  m_colorIntent
													,PICK_COLOR_REQUEST_1
					                               );
							}
						});
				        
				m_btnTextColor2 = ( Button ) findViewById ( R.id.btnTextColor2 );
				m_btnTextColor2.setOnClickListener ( new View.OnClickListener() {
				@Override
				public void onClick ( View v ) {    
							  m_colorIntent.putExtra ( "default_color", m_textColor2 );
							  startActivityForResult(  m_colorIntent
													  ,PICK_COLOR_REQUEST_2
						                              );
				      	}
						});
				        
				m_btnTextColor3 = ( Button ) findViewById ( R.id.btnTextColor3 );
				m_btnTextColor3.setOnClickListener ( new View.OnClickListener() {
					@Override
					public void onClick ( View v ) {   
							m_colorIntent.putExtra ( "default_color", m_textColor3 );
							startActivityForResult(  m_colorIntent
													,PICK_COLOR_REQUEST_3
							                       );	
				}
				});
				        
				m_btnOk = ( Button )findViewById ( R.id.ok );
				m_btnOk.setOnClickListener ( new View.OnClickListener() {
						@Override
						public void onClick ( View v ) {
						
							// A fresh Intent carries the result, so m_colorIntent's default_color
							// extra is not returned; the keys mirror the input extras read in
							// init().
							Intent colorIntent = new Intent();
							colorIntent.putExtra (   "shaderColor1"
													,m_textColor1);
							colorIntent.putExtra (   "shaderColor2"
								                    ,m_textColor2);
							colorIntent.putExtra (   "shaderColor3"
	                                                ,m_textColor3);
							
							setResult( RESULT_CANCELED, colorIntent );
							finish();
							} 
				        });    
				        
			        m_btnCancel = ( Button ) findViewById ( R.id.cancel );
			        // Finishing without setResult gives the caller the Activity default of
			        // RESULT_CANCELED with null data.
			        m_btnCancel.setOnClickListener ( new View.OnClickListener() { 
							@Override
							public void onClick ( View v ) { finish(); } 
						});    
	    }

	    // When user picks a color, onActivityResult is invoked; the chosen color comes back as the result code.
	    @Override
	    protected void onActivityResult ( int inRequestCode, int inResultCode, Intent inData ) { 
	    	// The request code selects the slot to update; any other code is ignored.
	    	if ( inRequestCode == PICK_COLOR_REQUEST_1 ) { 
	    		// A result code of 0, which equals RESULT_CANCELED when the chooser is backed out
	    		// of, leaves the slot unchanged, so a color whose int value is 0 (fully
	    		// transparent black) cannot be applied this way; any other value, e.g. 0xFFFF0000
	    		// for opaque red, becomes the new color and swatch.
	    		if ( inResultCode != 0 ) {
	    			 m_textColor1 = inResultCode; 
	    			 m_imgTextColor1.setImageDrawable( new ColorDrawable( m_textColor1 ));
	    		}
	    	} else if ( inRequestCode == PICK_COLOR_REQUEST_2 ) {
    			if ( inResultCode != 0 ) {
    				m_textColor2 = inResultCode;
	                m_imgTextColor2.setImageDrawable( new ColorDrawable( m_textColor2 ));
    			}
	    	} else if ( inRequestCode == PICK_COLOR_REQUEST_3 ) {
    			if ( inResultCode != 0 ) {
    				m_textColor3 = inResultCode;
	                m_imgTextColor3.setImageDrawable( new ColorDrawable( m_textColor3 ));
    		}
	    	}
    	}
		
		//=================================================================
		// Save the chosen colors so that init() can restore them
		// when the Activity is recreated
		@ Override
		protected void onSaveInstanceState ( Bundle outState ) {
			super.onSaveInstanceState ( outState );
			
			// Written under the keys init() reads back on recreation.
			outState.putInt ( "m_textColor1", m_textColor1 );
			outState.putInt ( "m_textColor2", m_textColor2 );
			outState.putInt ( "m_textColor3", m_textColor3 );
		}
		//=================================================================
		
		//=================================================================
		// This is the entry point of this Activity
		@Override
	    public void onCreate ( Bundle savedInstanceState ) {
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView, or Android rejects the window feature request.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	 		setContentView(R.layout.shader_color);
	 		// init() runs after setContentView because its findViewById calls need the inflated
	 		// shader_color layout.
	 		init(savedInstanceState);
	 	}
}
