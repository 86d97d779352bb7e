/*
 * Produces a bird outline as a FIFO queue of Vector2 points placed by fractions of the viewport
 * size plus small pixel shifts. The constructor records the width, height and orientation,
 * allocates the queue and fills it once with drawPoints, and getPoints exposes that queue
 * directly. The landscape branch and the portrait branch each finish on the point they started
 * from, which closes the shape.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Bird implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Bird(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();
		
		// Must come after the queue is created, because drawPoints adds straight into mPoints.
		drawPoints();
	}

	/**
	 * No copy is made, so draining this queue empties the shape for later getPoints calls.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	private void drawPoints() {
		int offset = 10;
		// Any orientation other than the landscape constant, undefined included, uses the portrait
		// list below.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)), ((int)(mViewportHeight*0.3))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.45+offset)), ((int)(mViewportHeight*0.3))));
			// Adds a fixed 20 px to the scaled x, so for width 800 this gives (int)(480+20) = 500.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6+20)), ((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.9)), ((int)(mViewportHeight*0.25))));
			// The subtraction happens in double before truncation, so height 480 gives
			// (int)(168.0-10) = 158.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), ((int)((mViewportHeight*0.35)-offset))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), ((int)(mViewportHeight*0.45))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.9)), ((int)(mViewportHeight*0.6))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), ((int)(mViewportHeight*0.6))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), ((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4+20)), ((int)(mViewportHeight*0.5))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.5))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2-offset)), ((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)), ((int)(mViewportHeight*0.4))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.35))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35-offset)), ((int)((mViewportHeight*0.35)-offset))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)), ((int)(mViewportHeight*0.3))));
		}
		else {
			// Starts at the fixed 10 px left inset, so the left edge of the outline does not scale
			// with width.
			mPoints.add(new Vector2(offset, ((int)(mViewportHeight*0.3))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), ((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35+offset)), ((int)(mViewportHeight*0.3))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5+20)), ((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.95)), ((int)(mViewportHeight*0.25))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), ((int)((mViewportHeight*0.35)-offset)))); //wing joins
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), ((int)(mViewportHeight*0.45)))); 
			mPoints.add(new Vector2((mViewportWidth-offset), ((int)(mViewportHeight*0.6)))); //tail
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), ((int)(mViewportHeight*0.6)))); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), ((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)), ((int)(mViewportHeight*0.5)))); //backside of left leg joins to waist
			mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), ((int)(mViewportHeight*0.5))));
			// For widths under 100 the scaled 0.1 share is below 10, so x goes negative: width 80
			// gives (int)(8.0-10) = -2.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.1-offset)), ((int)(mViewportHeight*0.7)))); //side view of left leg
			mPoints.add(new Vector2(((int)(mViewportWidth*0.1)), ((int)(mViewportHeight*0.4))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), ((int)(mViewportHeight*0.35))));
			mPoints.add(new Vector2((offset), ((int)(mViewportHeight*0.3)))); //side view of left wing
		}
	}
}
