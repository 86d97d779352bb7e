/*
 * A custom Animation that combines optional rotate, scale, skew, translate and alpha effects, each
 * chosen by a small integer code where -1, the default, means off. Callers set the codes, the
 * duration and the repeat behaviour before the animation starts. initialize then applies the
 * duration with linear timing and no fill-after, and applyTransformation post-multiplies each
 * chosen effect onto the frame's matrix in a fixed order. Pivots and slide distances come from the
 * display metrics captured by the Display constructor.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class KidsDrawAnimation extends Animation{

	private DisplayMetrics m_metrics;
	/**
	 * Stays at 3000 ms until setNewDuration is called.
	 */
	private int m_duration = 3000; // milliseconds
	private int m_rotate = -1;	
    private int m_scale = -1;	
    private int m_skew = -1;	
    private int m_translate = -1;	
    private int m_alpha = -1;	
    	           
	public KidsDrawAnimation(){
	    super();
	}
	
    public KidsDrawAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
    public KidsDrawAnimation(Context ctx, Display display) {
        super();
        m_metrics = new DisplayMetrics();
        display.getMetrics(m_metrics);
        
    }
    
    /**
     * Passing false only resets the repeat count to 0; the repeat mode stays as it was last set.
     */
    public void setRepeatForever(boolean repeatForever){
    	if (repeatForever){
	        setRepeatCount(Animation.INFINITE); 	
	        setRepeatMode(Animation.RESTART); 	
    	} else {
	    	setRepeatCount(0);
    	}
    }
    
    // duration is given in seconds
    public void setNewDuration(int duration){
    	// For example, 5 becomes 5000 ms. The new value only takes effect when initialize runs, so
    	// it must be set before the animation starts.
    	m_duration = duration * 1000;
    }
    
    public void setNewRotate(int rotate){
    	m_rotate = rotate;
    }
    public void setNewScale(int scale){
    	m_scale = scale;
    }
    public void setNewSkew(int skew){
    	m_skew = skew;
    }
    public void setNewTranslate(int translate){
    	m_translate = translate;
    }
    public void setNewAlpha(int alpha){
    	m_alpha = alpha;
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The duration is applied here rather than in the setter, so the latest m_duration is the
        // one used.
        setDuration(m_duration);
        setFillAfter(false);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t){
    	
    	Matrix matrix = t.getMatrix();
    	
    	// rotate: 0 clockwise, 1 anticlockwise
    	if (m_rotate == 0){
    		// Pivots on the centre of the display; for code 0 at interpolatedTime 0.5 the view is
    		// turned 180 degrees.
    		matrix.postRotate(360 * interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	} else	if (m_rotate == 1){
    		matrix.postRotate(-360 * interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	}
    	
    	// scale: 0 grow, 1 shrink
    	if (m_scale == 0){
    		// Code 0 starts from zero size and grows to full size; at 0.5 the view is half size
    		// about the display centre.
    		matrix.postScale(interpolatedTime, interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	} else if (m_scale == 1){
    		matrix.postScale(1 - interpolatedTime, 1 - interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	} 

    	// skew: 0 ascending, 1 descending
    	if (m_skew == 0){
    		// For code 0 both skew factors rise from 0 to 1; code 1 runs them from 1 down to 0.
    		matrix.postSkew(interpolatedTime, interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	} else if (m_skew == 1){
    		matrix.postSkew(1 - interpolatedTime, 1 - interpolatedTime, m_metrics.widthPixels/2, m_metrics.heightPixels/2);	
    	} 

    	// translate: slides in from the side(s) given by the code
    	if (m_translate == 0){
    		// The offset shrinks to zero by the end. With a width of 800 at time 0.25, code 0
    		// gives -600 px, so the view enters from the left. Codes 4 to 7 apply offsets on both
    		// axes.
    		matrix.postTranslate(  - (1 - interpolatedTime) * m_metrics.widthPixels, 0);	
    	} else if (m_translate == 1){
    		matrix.postTranslate( (1 - interpolatedTime) * m_metrics.widthPixels, 0);	
    	} else if (m_translate == 2){
    		matrix.postTranslate( 0, - (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} else if (m_translate == 3){
    		matrix.postTranslate( 0, (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} else if (m_translate == 4){
    		matrix.postTranslate( - (1 - interpolatedTime) * m_metrics.widthPixels, - (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} else if (m_translate == 5){
    		matrix.postTranslate( (1 - interpolatedTime) * m_metrics.widthPixels, - (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} else if (m_translate == 6){
    		matrix.postTranslate( - (1 - interpolatedTime) * m_metrics.widthPixels, (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} else if (m_translate == 7){
    		matrix.postTranslate( (1 - interpolatedTime) * m_metrics.widthPixels, (1 - interpolatedTime) * m_metrics.heightPixels);	
    	} 

    	// alpha: 0 fade in, 1 fade out
    	if (m_alpha == 0){
    		// Opacity follows the time directly, from fully transparent at 0 to fully opaque at 1.
    		t.setAlpha(interpolatedTime);
    	} else if (m_alpha == 1){
    		t.setAlpha(1 - interpolatedTime);
    	}

    }


}
