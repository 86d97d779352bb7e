package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stencil of a swan as a closed polyline; the points are fixed once, in the constructor, from the
 * viewport size and orientation given there.
 */
public class Swan implements IShape
{
	private int mViewportWidth;

	private int mViewportHeight;

	private int mOrientation;

	private Queue<Vector2> mPoints;

	public Swan(int viewportWidth, int viewportHeight, int orientation)
	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// The points depend on the size passed here, so after a resize or rotation a new instance
		// is needed; the queue is not rebuilt.
		drawPoints();
	}

	@Override
	public Queue<Vector2> getPoints()
	{
		// Returns the live queue, not a copy; a caller that polls it empties it for every later
		// caller.
		return mPoints;
	}

	private void drawPoints()
	{
		// Pixel inset that keeps edge points off the screen border, e.g. 10 from the top edge.
		int offset = 10;

		// Any orientation other than landscape, including undefined, falls through to the portrait
		// layout.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{

			// In landscape the x values are fractions of the width, e.g. 0.25 of 800 gives x =
			// 200; the last point repeats this one to close the outline.
			mPoints.add(new Vector2((int) (mViewportWidth * .25), mViewportHeight / 6));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.43), offset));
			mPoints.add(new Vector2((int) (mViewportWidth * .6), mViewportHeight / 6));
			mPoints.add(new Vector2((int) (mViewportWidth * .6), mViewportHeight / 4));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * 0.55)));
			// colar to right for releasing screen
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * 0.55)));
			// bottom of swan
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * 0.8)));
			
			// to the extreme right
			mPoints.add(new Vector2((int) (mViewportWidth*0.8), mViewportHeight - offset));		
			
			// to the middle of screen, this point is use just to simulate that the fact that we pull the mouse back(the line) to the left of the screen
			mPoints.add(new Vector2((int) (mViewportWidth*0.35), mViewportHeight - offset));

			// the tail back on the left border
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1), mViewportHeight / 4 * 3));
			// the tail top
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1), mViewportHeight / 2));
			// the neck
			mPoints.add(new Vector2((int) (mViewportWidth * .43), mViewportHeight / 6));

			// the last the point is a must
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25), mViewportHeight / 6));

		}
		else
		{
			// Integer division truncates before multiplying: with a width of 1001, 1001 / 4 * 3
			// gives 750, not 750.75.
			mPoints.add(new Vector2(mViewportWidth / 4, mViewportHeight / 6));
			mPoints.add(new Vector2(mViewportWidth / 2, offset));
			mPoints.add(new Vector2(mViewportWidth / 4 * 3, mViewportHeight / 6));
			mPoints.add(new Vector2(mViewportWidth / 4 * 3, mViewportHeight / 4));
			mPoints.add(new Vector2(mViewportWidth / 4, (int) (mViewportHeight * 0.55)));
			// colar to right for releasing screen
			mPoints.add(new Vector2(mViewportWidth - offset, (int) (mViewportHeight * 0.55)));
			// bottom of swan
			mPoints.add(new Vector2(mViewportWidth / 2, (int) (mViewportHeight * 0.8)));
			// to the extreme right
			mPoints.add(new Vector2(mViewportWidth / 4 * 3, mViewportHeight - offset));
			// to the middle of screen, this point is use just to simulate that the fact that we pull the mouse back(the line) to the left of the screen
			mPoints.add(new Vector2(mViewportWidth / 4, mViewportHeight - offset));
			// the tail back on the left border
			mPoints.add(new Vector2(offset, mViewportHeight / 4 * 3));
			// the tail top
			mPoints.add(new Vector2(offset, mViewportHeight / 2));
			// the neck
			mPoints.add(new Vector2(mViewportWidth / 2, mViewportHeight / 6));

			// the last the point is a must
			mPoints.add(new Vector2(mViewportWidth / 4, mViewportHeight / 6));

		}
	}
}
