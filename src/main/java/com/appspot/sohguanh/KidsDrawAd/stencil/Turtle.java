/*
 * Builds the ordered points of a turtle outline, scaled to a given viewport width and height, with
 * one layout for landscape and another for every other orientation value. The constructor stores
 * the dimensions and orientation, then calls drawPoints once to fill the queue, so getPoints only
 * hands back the precomputed points. In both layouts the last point repeats the first, which
 * closes the outline.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Turtle implements IShape
{
	/**
	 * Read only by drawPoints during construction; the queue is not rebuilt later, so a resized
	 * viewport needs a new instance.
	 */
	private int mViewportWidth;
	
	private int mViewportHeight;
	
	private int mOrientation;
	
	private Queue<Vector2> mPoints;
	
	public Turtle(int viewportWidth, int viewportHeight, int orientation)
	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Must come after the fields are assigned, because drawPoints reads the width, height and
		// orientation.
		drawPoints();
	}
	
	/**
	 * Returns the queue itself rather than a copy, so a caller that polls points out of it empties
	 * it for any later caller.
	 */
	@Override
	public Queue<Vector2> getPoints()
	{
		return mPoints;
	}

	private void drawPoints()
	{
		// A fixed pixel nudge that is not scaled with the viewport, so on a small screen these
		// points shift more relative to the shape than on a large one.
		int offset = 10;
		// Anything other than landscape, including an undefined orientation value, falls to the
		// portrait layout.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			// first square
			// zero point
			mPoints.add(new Vector2((int) (mViewportWidth* .2), (int) (mViewportHeight* .4)));
			// along line
			mPoints.add(new Vector2((int) (mViewportWidth* .25), (int) (mViewportHeight* .4)));
			// second square
			mPoints.add(new Vector2((int) (mViewportWidth* .35), (int) (mViewportHeight* .5)));
			// third square
			mPoints.add(new Vector2((int) (mViewportWidth* .4), (int) (mViewportHeight* .3)));
			
			// rounded shell
			// top of shell
			mPoints.add(new Vector2((int) (mViewportWidth* .7), (int) (mViewportHeight* .3)));
			// right of shell
			mPoints.add(new Vector2((int) (mViewportWidth* .8), (int) (mViewportHeight*.6)));
			// below shell
			mPoints.add(new Vector2((int) (mViewportWidth* .8 + offset + offset), (int) (mViewportHeight*.55)));
			// bottom right of shell curve
			mPoints.add(new Vector2((int) (mViewportWidth* .8), (int) (mViewportHeight*.7)));
			// bottom left of shell line
			mPoints.add(new Vector2((int) (mViewportWidth* .8 - offset - offset - offset), (int) (mViewportHeight*.7)));
			// left of shell curve
			mPoints.add(new Vector2((int) (mViewportWidth* .7), (int) (mViewportHeight* 0.75)));
			// Each coordinate is computed in double and truncated by the int cast, e.g. width 800
			// gives 0.65 × 800 = 520.
			mPoints.add(new Vector2((int) (mViewportWidth* .65), (int) (mViewportHeight* 0.7)));
			// bottom bow shape
			mPoints.add(new Vector2((int) (mViewportWidth* .5), (int) (mViewportHeight* 0.7)));
			// This lowest point, at 0.75 of the height between its two 0.7 neighbours, makes the
			// dip of the bow shape.
			mPoints.add(new Vector2((int) (mViewportWidth* .45), (int) (mViewportHeight* 0.75)));
			mPoints.add(new Vector2((int) (mViewportWidth* .4), (int) (mViewportHeight* 0.7)));
			// end bottom bow shape
			
			mPoints.add(new Vector2((int) (mViewportWidth* .35), (int) (mViewportHeight* 0.7)));
			// bottom left of tail shape
			mPoints.add(new Vector2((int) (mViewportWidth* .25), (int) (mViewportHeight* .5)));
			// left of tail shape
			mPoints.add(new Vector2((int) (mViewportWidth* .2), (int) (mViewportHeight* .5)));
			// last square back to first square
			mPoints.add(new Vector2((int) (mViewportWidth* .2), (int) (mViewportHeight* .4)));

		}
		else
		{
			// first square
			mPoints.add(new Vector2(offset, (int) (mViewportHeight* .45)));
			// The portrait start point sits a fixed offset from the left edge rather than at a
			// fraction of the width.
			mPoints.add(new Vector2((int) (mViewportWidth* .15), (int) (mViewportHeight* .45)));
			mPoints.add(new Vector2((int) (mViewportWidth* .25), (int) (mViewportHeight* .55)));
			mPoints.add(new Vector2((int) (mViewportWidth* .35), (int) (mViewportHeight* .4)));
			
			// rounded shell
			mPoints.add(new Vector2((int) (mViewportWidth* .7), (int) (mViewportHeight* .4)));
			mPoints.add(new Vector2((int) (mViewportWidth* .85), (int) (mViewportHeight*.6)));
			mPoints.add(new Vector2((int) (mViewportWidth* .95), (int) (mViewportHeight*.55)));
			mPoints.add(new Vector2((int) (mViewportWidth* .8), (int) (mViewportHeight*.7)));
			// Portrait pulls this point back by two offsets where landscape uses three; for width
			// 480 that is 384 − 20 = 364.
			mPoints.add(new Vector2((int) (mViewportWidth* .8 - offset - offset), (int) (mViewportHeight*.7)));
			mPoints.add(new Vector2((int) (mViewportWidth* .7), (int) (mViewportHeight* 0.75)));
			
			mPoints.add(new Vector2((int) (mViewportWidth* .65), (int) (mViewportHeight* 0.7)));
			mPoints.add(new Vector2((int) (mViewportWidth* .4), (int) (mViewportHeight* 0.7)));
			mPoints.add(new Vector2((int) (mViewportWidth* .35), (int) (mViewportHeight* 0.75)));
			mPoints.add(new Vector2((int) (mViewportWidth* .3), (int) (mViewportHeight* 0.7)));
			
			mPoints.add(new Vector2((int) (mViewportWidth* .2), (int) (mViewportHeight* 0.7)));
			mPoints.add(new Vector2((int) (mViewportWidth* .1), (int) (mViewportHeight* .5)));
			mPoints.add(new Vector2(offset, (int) (mViewportHeight* .5)));
			// Repeats the first portrait point so the outline ends where it began.
			mPoints.add(new Vector2(offset, (int) (mViewportHeight* .45)));

		}
	}
}
