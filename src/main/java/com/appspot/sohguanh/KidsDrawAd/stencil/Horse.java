/*
 * Computes a closed outline of twenty-one Vector2 points per orientation, once, in the
 * constructor, and getPoints then returns that same queue. Coordinates are mostly width and height
 * fractions truncated to int, mixed with fixed pixel shifts of 10, 20, 30 or 50. The landscape
 * table and the table for other orientations differ mainly in their vertical fractions. In each
 * table the final point equals the first.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Horse implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Filled only by drawPoints, in the order the points are appended.
	 */
	private Queue<Vector2> mPoints;

	public Horse(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Needs mPoints and the viewport fields already assigned, since drawPoints reads both.
		drawPoints();
	}
	
	/* (non-Javadoc)
	 * @see com.appspot.sohguanh.KidsDrawAd.stencil.IShape#getPoints()
	 */
	@Override
	public Queue<Vector2> getPoints() {
		// Returns the stored queue rather than a new one, so polling it consumes the outline for
		// every later caller.
		return mPoints;
	}
	
	private void drawPoints() {
		final int offset = 10;
		// Portrait, undefined and any other orientation value take the else branch.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// At 800x480 this is (int)(800 * .1) = 80 and (int)(480 * .3) = 144, and the last
			// landscape point repeats it.
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15 - offset), (int) (mViewportHeight * .1)));
			mPoints.add(new Vector2((int) (mViewportWidth * .25), (int) (mViewportHeight * .1 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .3 + offset)));
			// x is mViewportWidth - offset, already an int, which keeps the point 10 pixels inside
			// the right edge; at 800 wide, x = 790.
			mPoints.add(new Vector2((mViewportWidth - offset), (int) (mViewportHeight * .6))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .90), (int) (mViewportHeight * .6)));
			// This is the same position as the fifth landscape point, so the outline passes
			// through it twice.
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .75)));
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .8))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .65), (int) (mViewportHeight * .9))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .70), (int) (mViewportHeight * .6))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .6))); 
			// Shifted 50 pixels left and 30 down from the previous point; at 800x480 that gives
			// (270, 318) against (320, 288).
			mPoints.add(new Vector2((int) (mViewportWidth * .4-50), (int) (mViewportHeight * .6+30))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .7))); 
			// At a height fraction of .9 this is the lowest landscape point, and the remaining
			// steps climb back to the start.
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .65))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .5))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .25-offset), (int) (mViewportHeight * .25))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .3))); 
		} else {
			// Portrait starts at a fixed x of 20 instead of a width fraction; at 480x800 this
			// gives (20, 230).
			mPoints.add(new Vector2((20), (int) (mViewportHeight * .3 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15 - offset), (int) (mViewportHeight * .15)));
			mPoints.add(new Vector2((int) (mViewportWidth * .25), (int) (mViewportHeight * .15 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .90), (int) (mViewportHeight * .4 + offset)));
			mPoints.add(new Vector2((mViewportWidth - offset), (int) (mViewportHeight * .6))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .90), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .7))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .65), (int) (mViewportHeight * .8))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .70), (int) (mViewportHeight * .55))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .40), (int) (mViewportHeight * .55))); 
			// Shifted 30 pixels left and offset down, a smaller step than the 50 and 30 used in
			// landscape.
			mPoints.add(new Vector2((int) (mViewportWidth * .40-30), (int) (mViewportHeight * .55+offset))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .40), (int) (mViewportHeight * .60+offset))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .40), (int) (mViewportHeight * .80)));
			mPoints.add(new Vector2((int) (mViewportWidth * .20), (int) (mViewportHeight * .55))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .45))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .25-offset), (int) (mViewportHeight * .25))); 
			// Repeats the first portrait point so the outline closes.
			mPoints.add(new Vector2((20), (int) (mViewportHeight * .3 - offset)));
		}
	}
}
