/*
 * Builds a closed outline as a queue of Vector2 points from viewport fractions plus small pixel
 * steps, handed out through IShape.getPoints. The constructor must set width, height and
 * orientation before drawPoints runs, because every point is computed from them. The queue is
 * filled once in the constructor. Landscape gets one point list; every other orientation value
 * gets the portrait list, which reaches out to the left and right edges.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Giraffe implements IShape {

	private int	mViewportWidth;
	private int	mViewportHeight;
	private int	mOrientation;
	/**
	 * Path vertices in drawing order; filled only by drawPoints and returned as is by getPoints.
	 */
	private Queue<Vector2>	mPoints;
	
	public Giraffe(int viewportWidth, int viewportHeight, int orientation)	{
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
		// Pixel step, often used doubled (20 px) for the small spike near the top and the step in
		// the lower part.
		int offset = 10;

		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape starts at 0.2w + 30 px; for 1000x600 that is (230, 60).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2 + 30) ,(int) (mViewportHeight * 0.1)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) ,(int) (mViewportHeight * 0.1)));
			// Moves 20 px along x and 20 px to a smaller y, then returns to the previous point on
			// the next entry, giving a short spike; for 1000x600 this point is (370, 40).
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35 + offset + offset) , (int) (mViewportHeight * 0.1 - offset - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.1) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.7) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.7) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.7) , (int) (mViewportHeight * 0.8) ));
			// The y is 0.7h + 20 px; with a height of 600 it is 440.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.7 + offset + offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.55) , mViewportHeight - offset ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.55) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.35) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , mViewportHeight - offset ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , (int) (mViewportHeight * 0.1 + offset + offset) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2 + 30) ,(int) (mViewportHeight * 0.1 + offset + offset)));
			// The last landscape point is the first one, so the outline closes.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2 + 30) ,(int) (mViewportHeight * 0.1)));
		}
			
		else	{
			// Portrait starts 10 px from x = 0 rather than at a width fraction; for 480x800 the
			// first point is (10, 80).
			mPoints.add(new Vector2(offset ,(int) (mViewportHeight * 0.1)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.15) ,(int) (mViewportHeight * 0.1)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.15 + offset + offset) , (int) (mViewportHeight * 0.1 - offset - offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2) , (int) (mViewportHeight * 0.1) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.2) , (int) (mViewportHeight * 0.7) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.7) ));
			// The x is width minus 10 px, putting this point just inside the right edge.
			mPoints.add(new Vector2(mViewportWidth - offset , (int) (mViewportHeight * 0.8) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.7 + offset + offset)));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.8) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , mViewportHeight - offset ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.6) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.3) , (int) (mViewportHeight * 0.9) ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) , mViewportHeight - offset ));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) , (int) (mViewportHeight * 0.15) ));
			mPoints.add(new Vector2(offset, (int) (mViewportHeight * 0.15)));
			// Like landscape, the path ends back at the first point, (offset, 10% height).
			mPoints.add(new Vector2(offset,(int) (mViewportHeight * 0.1)));
		}
		
	}


}
