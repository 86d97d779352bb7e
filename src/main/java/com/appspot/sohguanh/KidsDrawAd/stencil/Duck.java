/*
 * Builds an 11-point duck outline as a queue of Vector2 points, computed once when the constructor
 * calls drawPoints and returned directly by getPoints. Landscape takes x from width fractions cast
 * to int, while every other orientation uses integer divisions of the width and fixed 10-pixel
 * insets, and both lists end where they start.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Duck implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	private Queue<Vector2> mPoints;

	public Duck(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Must come after the fields are set, since every coordinate reads them.
		drawPoints();
	}

	/**
	 * Returns the internal queue, so a caller that drains it leaves nothing for later calls.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		int offset = 10;
		
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10)), mViewportHeight/4));	// 0
			mPoints.add(new Vector2(((int) (mViewportWidth*0.35)), offset));			// 1
			mPoints.add(new Vector2(((int) (mViewportWidth*0.60)), mViewportHeight/4));	// 2
			mPoints.add(new Vector2(((int) (mViewportWidth*0.35)), mViewportHeight/2));				// 3
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90)), mViewportHeight/2));				// 4
			mPoints.add(new Vector2(((int) (mViewportWidth*0.70)), (mViewportHeight - offset)));	// 5
			mPoints.add(new Vector2(((int) (mViewportWidth*0.35)), (mViewportHeight - offset)));	// 6
			// Division happens before multiplying, so the remainder is dropped first: height 482
			// gives 482/4*3 = 120*3 = 360, not 361.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10)), mViewportHeight/4*3));	// 7
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10)), mViewportHeight/2));				// 8
			mPoints.add(new Vector2(((int) (mViewportWidth*0.35)), mViewportHeight/4));	// 9
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10)), mViewportHeight/4));	// 10
		}
		else {
			mPoints.add(new Vector2(offset, mViewportHeight/4));		// 0
			mPoints.add(new Vector2(mViewportWidth/4, offset));		// 1
			mPoints.add(new Vector2(mViewportWidth/2, mViewportHeight/4));	// 2
			mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/2));	// 3
			mPoints.add(new Vector2((mViewportWidth - offset), mViewportHeight/2));	// 4
			// Same order of operations: for height 805, 805/10*9 = 80*9 = 720, and for width 803,
			// 803/4*3 = 200*3 = 600.
			mPoints.add(new Vector2(mViewportWidth/4*3, mViewportHeight/10*9));// 5
			mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/10*9));// 6
			mPoints.add(new Vector2(offset, mViewportHeight/4*3));	// 7
			mPoints.add(new Vector2(offset, mViewportHeight/2));		// 8
			mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/4));	// 9
			mPoints.add(new Vector2(offset, mViewportHeight/4));								// 10
		}
	}	
}
