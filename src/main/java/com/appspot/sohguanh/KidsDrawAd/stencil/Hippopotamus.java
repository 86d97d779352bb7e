/*
 * Produces another outline in the same way: twenty Vector2 points per orientation, built once in
 * the constructor from the scaled viewport size and returned by getPoints. Landscape gets one
 * table and every other orientation gets the second. Each table ends on a copy of its first point,
 * so the polyline closes.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Hippopotamus implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Only drawPoints writes to this queue, and LinkedList keeps the points in the order they were
	 * added.
	 */
	private Queue<Vector2> mPoints;

	public Hippopotamus(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Runs after the fields and the empty queue are set, because drawPoints reads the fields
		// and appends to the queue.
		drawPoints();
	}
	
	/* (non-Javadoc)
	 * @see com.appspot.sohguanh.KidsDrawAd.stencil.IShape#getPoints()
	 */
	@Override
	public Queue<Vector2> getPoints() {
		// Hands out the live queue, so removals made by a caller are visible to any later call.
		return mPoints;
	}
	
	private void drawPoints() {
		final int offset = 10;
		// Any value other than ORIENTATION_LANDSCAPE uses the second table.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// This is both the start and the end point; at 800x480 it is (40, 240).
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .5)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .15)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .15)));
			// Together with its neighbours this makes a notch of fixed size that rises 20 pixels
			// between points 40 pixels apart and does not grow with the viewport. At 800x480 the
			// three x values are 280, 300 and 320, and this y is 72 - 20 = 52.
			mPoints.add(new Vector2((int) (mViewportWidth * .35+20), (int) (mViewportHeight * .15-20)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35+40), (int) (mViewportHeight * .15)));
			mPoints.add(new Vector2((int) (mViewportWidth * .70), (int) (mViewportHeight * .15)));
			mPoints.add(new Vector2((int) (mViewportWidth * .90), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .8)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .55)));
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .9)));
			// Four landscape points use mViewportHeight - offset, which keeps them 10 pixels above
			// the bottom edge for any height.
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .65), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .70), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .50), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .55), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .30), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .8)));
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .5)));
		} else {
			// Portrait starts at a fixed x of 20 pixels rather than a width fraction; at 480x800
			// the point is (20, 360).
			mPoints.add(new Vector2((20), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .35)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .35)));
			// In portrait the notch rises by offset, 10 pixels, instead of the 20 used in
			// landscape.
			mPoints.add(new Vector2((int) (mViewportWidth * .35+20), (int) (mViewportHeight * .35-offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35+40), (int) (mViewportHeight * .35)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .35)));
			mPoints.add(new Vector2((int) (mViewportWidth * .90), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .55)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .5)));
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .65), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .70), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .50), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .55), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .30), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .5)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .55)));
			// Repeats the first portrait point to close the outline.
			mPoints.add(new Vector2((20), (int) (mViewportHeight * .45)));
		}
	}
}
