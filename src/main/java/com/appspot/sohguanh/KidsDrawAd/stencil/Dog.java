/*
 * Generates a dog stencil outline as a queue of Vector2 points computed once from the viewport
 * size when the object is constructed; getPoints returns that queue. drawPoints picks a landscape
 * list or, for any other orientation, a portrait list, each with 17 points whose last repeats the
 * first so the outline is closed. Most coordinates are truncated fractions of the width and
 * height, adjusted by fixed pixel amounts.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Dog implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Filled by drawPoints only; the size and orientation fields have no setters, so the outline
	 * never changes after construction.
	 */
	private Queue<Vector2> mPoints;

	public Dog(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Must follow the field assignments, since every coordinate reads them.
		drawPoints();
	}

	/**
	 * Returns the live queue, so removing points from it changes what any later caller sees.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		// Fixed 10-pixel adjustment, also the distance points 7, 8, 11 and 12 keep from the bottom
		// edge in landscape.
		int offset = 10;
		
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10 + 20)), ((int) (mViewportHeight*0.30 + offset))));	// 0
			// Points 1 and 2 use absolute y values of 40 and 10 pixels instead of fractions, so
			// their distance from the top is the same on every landscape screen while their x
			// still scales with width.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.25)), (40)));								// 1
			mPoints.add(new Vector2(((int) (mViewportWidth*0.25 - offset)), (offset)));					// 2
			mPoints.add(new Vector2(((int) (mViewportWidth*0.45)), ((int) (mViewportHeight*0.35))));		// 3
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.35))));		// 4
			// Subtracting offset twice puts point 5 20 pixels above 0.30h: for height 481 that is
			// (int)(144.3 - 20) = 124.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90 - offset)), ((int) (mViewportHeight*0.30 - offset - offset))));	// 5
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90 - offset - offset)), ((int) (mViewportHeight*0.35))));		// 6
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90 - offset)), (mViewportHeight - offset)));			// 7
			mPoints.add(new Vector2(((int) (mViewportWidth*0.75)), (mViewportHeight - offset)));						// 8
			mPoints.add(new Vector2(((int) (mViewportWidth*0.80)), ((int) (mViewportHeight*0.80))));		// 9
			mPoints.add(new Vector2(((int) (mViewportWidth*0.55)), ((int) (mViewportHeight*0.80))));		// 10
			mPoints.add(new Vector2(((int) (mViewportWidth*0.55)), (mViewportHeight - offset)));						// 11
			mPoints.add(new Vector2(((int) (mViewportWidth*0.35)), (mViewportHeight - offset)));						// 12
			mPoints.add(new Vector2(((int) (mViewportWidth*0.45)), ((int) (mViewportHeight*0.80))));		// 13
			mPoints.add(new Vector2(((int) (mViewportWidth*0.25 + offset)), ((int) (mViewportHeight*0.40))));				// 14
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.45 + 20))));	// 15
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10 + 20)), ((int) (mViewportHeight*0.30 + offset))));	// 0
		}
		else {
			// The portrait list starts 10 pixels from the left edge and pins points 4 to 7 to
			// fixed distances from the right edge, such as width - 40 and width - 10, so that side
			// stays near the screen edge at any width.
			mPoints.add(new Vector2(offset, ((int) (mViewportHeight*0.40))));	// 0
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.30))));		// 1
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.30 - 20))));	// 2
			mPoints.add(new Vector2(((int) (mViewportWidth*0.40)), ((int) (mViewportHeight*0.40 + offset))));	// 3
			mPoints.add(new Vector2((mViewportWidth - 40), ((int) (mViewportHeight*0.40 + offset))));		// 4
			mPoints.add(new Vector2((mViewportWidth - offset), ((int) (mViewportHeight*0.40 - offset - offset))));	// 5
			mPoints.add(new Vector2((mViewportWidth - offset), ((int) (mViewportHeight*0.40))));				// 6
			mPoints.add(new Vector2((mViewportWidth - offset), ((int) (mViewportHeight*0.70))));				// 7
			mPoints.add(new Vector2(((int) (mViewportWidth*0.80)), ((int) (mViewportHeight*0.70))));		// 8
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.60))));		// 9
			mPoints.add(new Vector2(((int) (mViewportWidth*0.50)), ((int) (mViewportHeight*0.60))));		// 10
			mPoints.add(new Vector2(((int) (mViewportWidth*0.50)), ((int) (mViewportHeight*0.70))));		// 11
			mPoints.add(new Vector2(((int) (mViewportWidth*0.30)), ((int) (mViewportHeight*0.70))));		// 12
			mPoints.add(new Vector2(((int) (mViewportWidth*0.40)), ((int) (mViewportHeight*0.60))));		// 13
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.45 - offset))));	// 14
			// Here the cast is applied to height*0.5 before subtracting 20, whereas point 2
			// subtracts inside the cast; for height 801 this gives 400 - 20 = 380.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.10)), ((int) (mViewportHeight*0.5)-20)));		// 15
			mPoints.add(new Vector2(offset, ((int) (mViewportHeight*0.40))));								// 0
		}
	}
}
