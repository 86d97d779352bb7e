/*
 * Builds a closed outline as a queue of Vector2 points from fractions of the viewport width and
 * height, with a few raw pixel adjustments. The constructor stores the size and orientation first
 * and then fills the queue through drawPoints, which depends on those fields. getPoints hands the
 * same queue to callers through IShape. Landscape and all other orientations use separate point
 * lists, each starting and ending on the same coordinate.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Elephant implements IShape {

	private int	mViewportWidth;
	private int	mViewportHeight;
	private int	mOrientation;
	/**
	 * Path vertices in drawing order, built once in the constructor.
	 */
	private Queue<Vector2>	mPoints;
	
	public Elephant(int viewportWidth, int viewportHeight, int orientation)	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;

		mPoints = new LinkedList<Vector2>();
		
		drawPoints();
	}

	@Override
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints()	{
		// Pixel margin used to keep points 10 px from the top or bottom edges and for small steps
		// between points.
		int offset = 10;

		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape starts 10 px from y = 0 at a tenth of the width; with a 1000x600 viewport
			// this is (100, 10).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) ,offset));
			// The +40 and the literal y of 20 are raw pixels, so unlike the fractional terms they
			// do not grow with the viewport and take a larger share of a narrow screen; for width
			// 1000 the x here is 140.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1 + 40) ,20));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1 + 40) , (int) (mViewportHeight * 0.2)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2 + 40) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.25)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , (int) (mViewportHeight * 0.6)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.5)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.95) , (int) (mViewportHeight * 0.85)));
			// The y is height minus 10 px, so this point and the other height-minus-offset points
			// sit just inside the bottom edge; for height 600 that is 590.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , mViewportHeight - offset));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.9)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.75) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , mViewportHeight - offset));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , mViewportHeight - offset));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.8)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.6)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.27) , (int) (mViewportHeight * 0.6)));
			// These two points share x = 0.25w − 10 and step from y = 0.6h + 20 to y = 0.6h − 10;
			// for 1000x600 that is (240, 380) then (240, 350).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25 - offset) , (int) (mViewportHeight * 0.6 + 20)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25 - offset) , (int) (mViewportHeight * 0.6 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) , (int) (mViewportHeight * 0.2)));
			// Repeats the first point so the path returns to its start.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) ,offset));
		}
			
		else	{
			// Portrait uses its own fractions; the outline starts and ends at (0.05w, 0.25h),
			// which for a 480x800 viewport is (24, 200).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.25)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05 + 40) , (int) (mViewportHeight * 0.25 + offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05 + 40) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.15 + 40) , (int) (mViewportHeight * 0.45)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.45)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.45)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.95) , (int) (mViewportHeight * 0.55)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.5)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , (int) (mViewportHeight * 0.6)));
			// The x is width minus 10 px, the only portrait point pinned to the right edge.
			mPoints.add(new Vector2(mViewportWidth -offset , (int) (mViewportHeight * 0.65)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.75)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.7)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.75) , (int) (mViewportHeight * 0.65)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.5) , (int) (mViewportHeight * 0.65)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.4) , (int) (mViewportHeight * 0.75)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , (int) (mViewportHeight * 0.75)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.6)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.6)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.27) , (int) (mViewportHeight * 0.6)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25 - offset) , (int) (mViewportHeight * 0.6 + 20)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.25 - offset) , (int) (mViewportHeight * 0.6 - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) , (int) (mViewportHeight * 0.4)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.05) ,(int) (mViewportHeight * 0.25)));
		}
	}


}
