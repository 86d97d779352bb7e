/*
 * Builds the ordered points of a whale outline as fractions of a given viewport width and height,
 * with separate landscape and non-landscape layouts. The constructor stores the dimensions and
 * orientation and fills the queue once through drawPoints, which getPoints then returns as is.
 * Each layout ends on its starting point to close the shape.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Whale implements IShape
{
	private int mViewportWidth;

	private int mViewportHeight;

	private int mOrientation;

	private Queue<Vector2> mPoints;

	public Whale(int viewportWidth, int viewportHeight, int orientation)
	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Must run after the fields are set, since drawPoints reads them to place every point.
		drawPoints();
	}

	/**
	 * Hands out the same internal queue on every call, so removing points from it changes what
	 * later callers get.
	 */
	@Override
	public Queue<Vector2> getPoints()
	{
		return mPoints;
	}

	private void drawPoints()
	{
		// Added in raw pixels, not scaled, so the fin tip sits the same pixel distance from its
		// neighbours on any screen size.
		int offset = 10;
		// Every orientation value other than landscape uses the second layout.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{

			// zero point
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .2)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .2)));
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .35)));

			// side fin
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .35)));
			// The fin tip is one offset right and two offsets up from the previous point; for
			// width 800 and height 480 that is (570, 148).
			mPoints.add(new Vector2((int) (mViewportWidth * .7 + offset), (int) (mViewportHeight * .35 - offset * 2)));
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * .1)));

			// tail back of fin
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .1)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .7)));
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * .9)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .9)));

			// tail fin
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .75)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .75)));
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .6)));
			// Returns to the starting point to close the landscape outline.
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .2)));

		}
		else
		{
			// zero point
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .45)));

			// side fin
			mPoints.add(new Vector2((int) (mViewportWidth * .7), (int) (mViewportHeight * .45)));
			// Same fin-tip nudge as in landscape, measured from 0.45 of the height instead of
			// 0.35.
			mPoints.add(new Vector2((int) (mViewportWidth * .7 + offset), (int) (mViewportHeight * .45 - offset * 2)));
			mPoints.add(new Vector2((int) (mViewportWidth * .65), (int) (mViewportHeight * .3)));

			// tail back fin
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .4)));
			mPoints.add(new Vector2((int) (mViewportWidth * .8), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * .7)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .7)));

			// tail fin
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .65)));
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .6)));
			// Returns to the portrait starting point to close the outline.
			mPoints.add(new Vector2((int) (mViewportWidth * .1), (int) (mViewportHeight * .4)));

		}
	}
}
