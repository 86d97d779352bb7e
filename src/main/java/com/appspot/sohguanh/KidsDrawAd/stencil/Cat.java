/*
 * Creates a cat outline as an ordered queue of Vector2 points built from fractions of the viewport
 * size and a fixed 10 px inset. The constructor keeps the width, height and orientation, allocates
 * a LinkedList and fills it once with drawPoints, and getPoints returns the same queue. Each
 * orientation branch adds nineteen points in tracing order, and the last point of each branch
 * repeats its first, which closes the shape.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Cat implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Cat(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();
		
		// Called last so that the queue it appends to is already allocated.
		drawPoints();
	}
	
	/**
	 * Returns the stored queue by reference, so removing points from it changes what later calls
	 * see.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		int offset = 10;
		// Only the landscape constant is matched, and any other orientation value gets the
		// portrait points.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),offset));//Ears
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)),((int)(mViewportHeight*0.15))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),offset));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.2))));
			// The inset is applied before truncation, so width 800 gives (int)(320.0-20) = 300.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4-offset-offset)), ((int)(mViewportHeight*0.25))));
			
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)),((int)(mViewportHeight*0.6))));//hip
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), (mViewportHeight-offset)));//Leg
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)),((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.75)),((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), mViewportHeight-offset));
			// Returns to the x of the leg's bottom point, and the next point runs along the same
			// bottom row to 0.3 of the width.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)), (mViewportHeight-offset)));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)), (mViewportHeight-offset)));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.85))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.75))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),((int)(mViewportHeight*0.5))));//Tail
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2+offset+offset)),((int)(mViewportHeight*0.4))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2+offset+offset)),((int)(mViewportHeight*0.25))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),((int)(mViewportHeight*0.2))));
			// Repeats the first landscape point so that the outline closes.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),offset));
		}
		else {
			mPoints.add(new Vector2(offset,offset));//Ears
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),((int)(mViewportHeight*0.15))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),offset));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.25))));
			
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)),((int)(mViewportHeight*0.6))));//hip
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), (mViewportHeight-offset)));//Leg
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)),((int)(mViewportHeight*0.8))));
			// Unlike landscape, this foot reaches the right inset, so width 480 gives x 470.
			mPoints.add(new Vector2((mViewportWidth-offset),((int)(mViewportHeight*0.8))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), mViewportHeight-offset));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)), (mViewportHeight-offset)));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)), (mViewportHeight-offset)));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.85))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.4)),((int)(mViewportHeight*0.75))));
			// The tail starts at the left inset rather than at a width fraction, so it stays 10 px
			// from the edge at any size.
			mPoints.add(new Vector2((offset),((int)(mViewportHeight*0.5))));//Tail
			mPoints.add(new Vector2(((int)(mViewportWidth*0.15)),((int)(mViewportHeight*0.4))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.15)),((int)(mViewportHeight*0.25))));
			mPoints.add(new Vector2((offset),((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2((offset),offset));
		}	
	}
}
