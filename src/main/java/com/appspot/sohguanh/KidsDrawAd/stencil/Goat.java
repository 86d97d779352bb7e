/*
 * Builds a fixed outline as a queue of Vector2 points, computed once in the constructor from the
 * viewport size and orientation and then returned by getPoints. Most coordinates are fractions of
 * the width or height cast to int, with a few fixed pixel shifts. Landscape selects one table of
 * 19 points and any other orientation selects a second table of 19. Each table ends on a copy of
 * its first point, so the sequence finishes where it started.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Goat implements IShape {
	/**
	 * The three viewport fields are read only by drawPoints during construction, so changing them
	 * afterwards would not move any point.
	 */
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * LinkedList keeps insertion order, and that is the order getPoints hands back.
	 */
	private Queue<Vector2> mPoints;

	public Goat(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// This call has to come after mPoints is created because drawPoints appends straight into
		// it. The constructor is its only caller, so each instance holds one fixed set of points.
		drawPoints();
	}
	
	/* (non-Javadoc)
	 * @see com.appspot.sohguanh.KidsDrawAd.stencil.IShape#getPoints()
	 */
	@Override
	public Queue<Vector2> getPoints() {
		// Returns the stored queue itself, so a caller that polls it empties it for every later
		// call on this object.
		return mPoints;
	}
	
	private void drawPoints() {
		// This is a fixed pixel shift that does not scale, so on a small viewport it moves points
		// proportionally further.
		final int offset = 10;
		// Only ORIENTATION_LANDSCAPE selects this table; portrait, undefined or any other value
		// falls through to the else branch.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// At 800x480 this start point is (int)(800 * .15) = 120 and (int)(480 * .4 + 30) =
			// 222. The cast truncates, so a width of 801 still gives x = 120.
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .4 + 30)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .2)));
			// y is the bare offset, which keeps this point 10 pixels below the top edge for any
			// height.
			mPoints.add(new Vector2((int) (mViewportWidth * .4), offset));
			mPoints.add(new Vector2((int) (mViewportWidth * .45 + offset), 20));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .2- offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .2- offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .50), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .75), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .75), (int) (mViewportHeight * .35)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .7)));
			// mViewportHeight - offset is already an int, so no cast is needed, and the point
			// stays 10 pixels above the bottom edge.
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .8))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .8)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (mViewportHeight - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .25), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4 - offset), (int) (mViewportHeight * .5)));
			mPoints.add(new Vector2((int) (mViewportWidth * .25 + 40), (int) (mViewportHeight * .35-20)));
			// Repeats the first landscape point exactly to close the outline.
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .4+30))); 
		} else {
			// At 480x800 this portrait start point is (24, 340).
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .4 + 20)));
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .3)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .2+20)));
			mPoints.add(new Vector2((int) (mViewportWidth * .4 + offset), (int) (mViewportHeight * .2+30)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .3 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .3 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .80), (int) (mViewportHeight * .35)));
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .5)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .9), (int) (mViewportHeight * .7)));
			mPoints.add(new Vector2((int) (mViewportWidth * .75), (int) (mViewportHeight * .6))); 
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .6)));
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .7)));
			mPoints.add(new Vector2((int) (mViewportWidth * .15), (int) (mViewportHeight * .55)));
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .45)));
			mPoints.add(new Vector2((int) (mViewportWidth * .2), (int) (mViewportHeight * .35)));
			// Matches the first portrait point; editing one without the other leaves the outline
			// open.
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .4 + 20)));
		}
	}
}
