/*
 * Builds a fixed closed outline as a queue of Vector2 points, scaled to the viewport size passed
 * to the constructor and handed out through IShape.getPoints. The constructor stores width, height
 * and orientation before it calls drawPoints, which reads those fields, so that order must be
 * kept. The points are computed once and nothing recomputes them, so a new viewport size needs a
 * new instance. Landscape uses one set of fractions, and every other orientation value, portrait
 * included, uses the other.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Eagle implements IShape {
	private int	mViewportWidth;
	private int	mViewportHeight;
	private int	mOrientation;
	/**
	 * Ordered vertices of the path, filled only by drawPoints; the last entry repeats the first,
	 * so the path ends where it started.
	 */
	private Queue<Vector2>	mPoints;
	
	public Eagle(int viewportWidth, int viewportHeight, int orientation)	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;

		mPoints = new LinkedList<Vector2>();
		
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints()	{
		return mPoints;
	}
	
	private void drawPoints()	{
		// A fixed pixel nudge that does not scale with the viewport; it moves some points 10 px
		// off the fractional coordinate they would otherwise share with their neighbours.
		int offset = 10;

		// Only ORIENTATION_LANDSCAPE takes this branch; portrait, square or undefined values fall
		// through to else.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Each coordinate is a fraction of the viewport, cast with (int), which truncates;
			// with a 1000x600 landscape viewport this first point is (50, 90).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.15)));
			// Same example gives (200, 80): its y is 10 less than that of the points on either
			// side, so these four points alternate between two y values.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2) , (int) (mViewportHeight * 0.15 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , (int) (mViewportHeight * 0.15)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.15 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.7) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.85) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.7) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.85)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.85)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.90)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4 - 20) , (int) (mViewportHeight * 0.90)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5 - 20) , (int) (mViewportHeight * 0.85)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.85)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.45) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.15) , (int) (mViewportHeight * 0.25)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2) , (int) (mViewportHeight * 0.2)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.15)));
		}
			
		else	{
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.05)));
			// Portrait pins this y to the constant offset rather than a fraction, so the point
			// stays 10 px from y = 0 whatever the height.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) ,offset));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.1)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.1 - offset)));
			// The x is width minus 10 px, which keeps this point just inside the right edge at any
			// width.
			mPoints.add(new Vector2(mViewportWidth - offset , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.95) , (int) (mViewportHeight * 0.95)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.95)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.7) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.7) , (int) (mViewportHeight * 0.95)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5 - 20) , (int) (mViewportHeight * 0.95)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6 - 20) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.55) , (int) (mViewportHeight * 0.85)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25) , (int) (mViewportHeight * 0.2)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , (int) (mViewportHeight * 0.15)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.05)));
		}
	}


}
