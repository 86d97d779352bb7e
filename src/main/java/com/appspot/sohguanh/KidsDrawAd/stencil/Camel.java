/*
 * Generates a camel outline as an ordered queue of Vector2 points, each placed at a fraction of
 * the viewport width or height or at a fixed 10 px inset. The constructor saves the viewport size
 * and orientation, creates the queue, then fills it once through drawPoints, and getPoints returns
 * that queue without copying. Landscape and all other orientations each get their own list. Each
 * list ends on its first point, so the outline closes.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Camel implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Camel(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();

		// Order matters here, because mPoints must already exist before drawPoints appends to it.
		drawPoints();
	}

	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		int offset = 10;
		// The value is compared only against the landscape constant, so portrait and undefined
		// values both take the else branch.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// This first point is repeated at the end; for an 800x480 viewport it is (180, 48).
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2+20)), ((int)(mViewportHeight*0.1))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)), offset));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)), ((int)(mViewportHeight*0.4)))); //lower left up post
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5)), ((int)(mViewportHeight*0.25)))); //Hump 1
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), ((int)(mViewportHeight*0.5)))); //lower left up post
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), ((int)(mViewportHeight*0.4)))); //Hump 2
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), ((int)(mViewportHeight*0.7)))); 
			// Bottom points use the height minus the inset, which keeps them 10 px above the lower
			// edge at any size.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), mViewportHeight-offset));//Tail
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), ((int)(mViewportHeight*0.8)))); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5)), ((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), mViewportHeight-offset));//Leg legth
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.7))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)), ((int)(mViewportHeight*0.6))));//side view of leg
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)), ((int)(mViewportHeight*0.15))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2+20)), ((int)(mViewportHeight*0.1))));//Return from departure point
		}
		else {
			// Both offsets are subtracted in double before truncating, so height 480 gives
			// (int)(48.0-20) = 28, while height 150 gives a negative y of -5.
			mPoints.add(new Vector2(offset, ((int)(mViewportHeight*0.1-offset-offset))));//Neck
			mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), offset)); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.25)), ((int)(mViewportHeight*0.4))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5)), ((int)(mViewportHeight*0.25))));//hump 1
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), ((int)(mViewportHeight*0.5))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), ((int)(mViewportHeight*0.4))));//Hump 2
			mPoints.add(new Vector2(mViewportWidth-offset, ((int)(mViewportHeight*0.7)))); 
			mPoints.add(new Vector2(mViewportWidth-offset, mViewportHeight-offset));//Tail 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), ((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5)), ((int)(mViewportHeight*0.8)))); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)), mViewportHeight-offset));//Leg length
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)), ((int)(mViewportHeight*0.7))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.1)), ((int)(mViewportHeight*0.6))));//highest point joins with neck
			mPoints.add(new Vector2(((int)(mViewportWidth*0.1)), ((int)(mViewportHeight*0.1))));//Neck
			// Must equal the first portrait point exactly for the path to close, so change both
			// together.
			mPoints.add(new Vector2(offset, ((int)(mViewportHeight*0.1-offset-offset))));//Neck
		}
	}
}
