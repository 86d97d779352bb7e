/*
 * Builds another closed outline the same way, with seventeen Vector2 points for landscape and
 * seventeen for any other orientation. All points are computed in the constructor and exposed
 * through getPoints. They mix viewport fractions with fixed shifts of 10 and 20 pixels, and the
 * last entry of each table repeats the first.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Kangeroo implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Appended to only by drawPoints; insertion order is preserved.
	 */
	private Queue<Vector2> mPoints;

	public Kangeroo(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Must follow the queue's creation, since drawPoints adds to it directly.
		drawPoints();
	}
	
	/* (non-Javadoc)
	 * @see com.appspot.sohguanh.KidsDrawAd.stencil.IShape#getPoints()
	 */
	@Override
	public Queue<Vector2> getPoints() {
		// Returns the live queue, so anything removed by a caller is gone for later calls too.
		return mPoints;
	}
	
	private void drawPoints() {
		final int offset = 10;
		// Only ORIENTATION_LANDSCAPE picks this table.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// At 800x480 this start point is (120, 72), and the final landscape point repeats it.
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .15)));
			// y is the bare offset, holding this point 10 pixels below the top for any height.
			mPoints.add(new Vector2((int) (mViewportWidth * .3), offset));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .15)));
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .9)));
			// Adding offset twice puts x 20 pixels past the .8 line; at 800x480 this gives (660,
			// 470), with y 10 pixels above the bottom.
			mPoints.add(new Vector2((int) (mViewportWidth * .8 + offset + offset), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .85)));
			mPoints.add(new Vector2((int) (mViewportWidth * .55), (int) (mViewportHeight * .75)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .55)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .5))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .3)));
			// Adding offset twice places y 20 pixels below the .15 line; at 480 high that is 92.
			mPoints.add(new Vector2((int) (mViewportWidth * .25), (int) (mViewportHeight * .15 + offset + offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .15))); 
		} else {
			// The portrait start uses offset as a fixed x, 10 pixels from the left edge.
			mPoints.add(new Vector2((offset), (int) (mViewportHeight * .1)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), offset));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .1)));
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .95)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .95)));
			// x is (int)(width * .9) + 20, which lies beyond the right edge whenever the width is
			// under 200 pixels; at 480 wide it is 452.
			mPoints.add(new Vector2((int) (mViewportWidth * .9 + offset + offset), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .85)));
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .75)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .55)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .5))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .15))); 
			// Repeats the first portrait point to close the outline.
			mPoints.add(new Vector2((offset), (int) (mViewportHeight * .1))); 
		}
	}
}
