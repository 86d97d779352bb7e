/*
 * Builds a fixed outline for a crab stencil as a queue of Vector2 points scaled to the viewport.
 * The constructor stores the width, height and orientation, then calls drawPoints once to fill the
 * queue, and getPoints hands out that same queue. Positions are mostly fractions of the width and
 * height, with fixed pixel insets, so the outline stretches with the screen while small features
 * keep their pixel size. Landscape and every other orientation value get separate point lists, and
 * each list ends by repeating its first point so the outline closes.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Crab implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
    private int mOrientation;
	/**
	 * Filled only once, by drawPoints during construction; nothing here refills it, so points a
	 * caller removes are gone for the life of this object.
	 */
	private Queue<Vector2> mPoints;
	
	public Crab(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Must run after the three fields are set, because every point is computed from them.
		drawPoints();
	}
	
	/**
	 * Returns the held queue itself, so polling it consumes this stencil's outline for every later
	 * caller.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		// Fixed pixel inset from the edges and step size of the centre features; it does not scale
		// with the viewport.
		int offset = 10;
	 
	    // Any orientation other than ORIENTATION_LANDSCAPE, including portrait or undefined, falls
	    // to the else branch. The two lists differ only in points 1, 3, 14 and 16, which sit at y
	    // = offset here and at y = height/8 there.
	    if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
	      mPoints.add(new Vector2(offset, mViewportHeight/4));	// 0
	      mPoints.add(new Vector2(offset, offset));				// 1
	      // Fractions are cast after multiplying, so they truncate: with width 800 and height 480
	      // this point is (100, 120), and because 0.125 and 0.25 are exact in binary no rounding
	      // creeps in before the cast.
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.125)), mViewportHeight/4));	// 2
	      mPoints.add(new Vector2(mViewportWidth/4, offset));							// 3
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), mViewportHeight/4));	// 4
	      
	      // Points 5 to 12 trace a small notched shape centred on (width/2, height/2) using only
	      // the 10-pixel offset: for 800 by 480 the x values step 380, 390, 410, 420 while y
	      // alternates between 240 and 220.
	      mPoints.add(new Vector2(mViewportWidth/2-offset-offset, mViewportHeight/2));				// 5
	      mPoints.add(new Vector2(mViewportWidth/2-offset-offset, mViewportHeight/2-offset-offset));// 6
	      mPoints.add(new Vector2(mViewportWidth/2-offset, mViewportHeight/2-offset-offset));		// 7
	      mPoints.add(new Vector2(mViewportWidth/2-offset, mViewportHeight/2));						// 8
	      mPoints.add(new Vector2(mViewportWidth/2+offset, mViewportHeight/2));						// 9
	      mPoints.add(new Vector2(mViewportWidth/2+offset, mViewportHeight/2-offset-offset));		// 10
	      mPoints.add(new Vector2(mViewportWidth/2+offset+offset, mViewportHeight/2-offset-offset));// 11
	      mPoints.add(new Vector2(mViewportWidth/2+offset+offset, mViewportHeight/2));				// 12
	      
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.75)), mViewportHeight/4));	// 13
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.75)), offset));				// 14
		  mPoints.add(new Vector2(((int)(mViewportWidth*0.875)), mViewportHeight/4));	// 15
	      mPoints.add(new Vector2((mViewportWidth-offset), offset));					// 16
	      mPoints.add(new Vector2(mViewportWidth-offset, mViewportHeight/4));			// 17
	      
	      // Points 18 to 25 add or subtract a fixed 30 pixels inside the cast, so with width 801
	      // point 19 lands at x = (int)(480.6 + 30) = 510 and point 24 at (int)(320.4 - 30) = 290.
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6)), ((int) (mViewportHeight*0.8))));		// 18
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6 + 30)), ((int) (mViewportHeight*0.8))));	// 19
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6 + 30)), mViewportHeight - offset));	// 20
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.55)), ((int) (mViewportHeight*0.9))));		// 21
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.45)), ((int) (mViewportHeight*0.9))));		// 22
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4 - 30)), mViewportHeight - offset));	// 23
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4  - 30)), ((int) (mViewportHeight*0.8))));// 24
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4)), ((int) (mViewportHeight*0.8))));	// 25
	      
	      // Repeats point 0 so the last point meets the first and the list includes the closing
	      // segment from point 25 back to the start.
	      mPoints.add(new Vector2(offset, mViewportHeight/4));	// 0
	    }
	    else {
	      mPoints.add(new Vector2(offset, mViewportHeight/4));	// 0
	      // Uses height/8 instead of the fixed offset for the top points, so on a tall screen they
	      // sit lower: with height 1280 this y is 160 rather than 10.
	      mPoints.add(new Vector2(offset, mViewportHeight/8));	// 1
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.125)), mViewportHeight/4));	// 2
	      mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/8));				// 3
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), mViewportHeight/4));	// 4
	      
	      mPoints.add(new Vector2(mViewportWidth/2-offset-offset, mViewportHeight/2));				// 5
	      mPoints.add(new Vector2(mViewportWidth/2-offset-offset, mViewportHeight/2-offset-offset));// 6
	      mPoints.add(new Vector2(mViewportWidth/2-offset, mViewportHeight/2-offset-offset));		// 7
	      mPoints.add(new Vector2(mViewportWidth/2-offset, mViewportHeight/2));						// 8
	      mPoints.add(new Vector2(mViewportWidth/2+offset, mViewportHeight/2));						// 9
	      mPoints.add(new Vector2(mViewportWidth/2+offset, mViewportHeight/2-offset-offset));		// 10
	      mPoints.add(new Vector2(mViewportWidth/2+offset+offset, mViewportHeight/2-offset-offset));// 11
	      mPoints.add(new Vector2(mViewportWidth/2+offset+offset, mViewportHeight/2));				// 12
	      
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.75)), mViewportHeight/4));	// 13
	      mPoints.add(new Vector2(((int)(mViewportWidth*0.75)), mViewportHeight/8));	// 14
		  mPoints.add(new Vector2(((int)(mViewportWidth*0.875)), mViewportHeight/4));	// 15
	      mPoints.add(new Vector2((mViewportWidth-offset), mViewportHeight/8));			// 16
	      mPoints.add(new Vector2(mViewportWidth-offset, mViewportHeight/4));			// 17
	      
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6)), ((int) (mViewportHeight*0.8))));		// 18
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6 + 30)), ((int) (mViewportHeight*0.8))));	// 19
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.6 + 30)), mViewportHeight - offset));	// 20
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.55)), ((int) (mViewportHeight*0.9))));		// 21
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.45)), ((int) (mViewportHeight*0.9))));		// 22
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4 - 30)), mViewportHeight - offset));	// 23
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4  - 30)), ((int) (mViewportHeight*0.8))));// 24
	      mPoints.add(new Vector2(((int) (mViewportWidth*0.4)), ((int) (mViewportHeight*0.8))));	// 25
	      
	      // Closing repeat of point 0, as in the landscape list.
	      mPoints.add(new Vector2(offset, mViewportHeight/4));	// 0
	    }
	}
}
