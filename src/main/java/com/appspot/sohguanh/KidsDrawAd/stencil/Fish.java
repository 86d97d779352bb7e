/*
 * Builds a closed outline of ten Vector2 points, mirrored top to bottom about the middle of the
 * viewport, and exposes it through IShape.getPoints. The constructor saves the viewport size and
 * orientation and then calls drawPoints, which appends the points once into the returned queue.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Fish implements IShape {
	private int	mViewportWidth;
	private int	mViewportHeight;
	private int	mOrientation;
	private Queue<Vector2>	mPoints;
	
	public Fish(int viewportWidth, int viewportHeight, int orientation)	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;

		mPoints = new LinkedList<Vector2>();
		
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints()	{
		// Returns the queue itself, so polling it drains this shape's points.
		return mPoints;
	}
	
	private void drawPoints()	{
		int offset = 10;

		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape keeps the left and right ends off the edges by fractions (0.1w and 0.9w),
			// while portrait uses the 10 px offset; the other points are the same in both
			// branches.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) , mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/2 , offset));
			mPoints.add(new Vector2(mViewportWidth/2 , (int) (mViewportHeight * 0.15f)));
			// (w/4)*3 uses integer division, so the quarter is truncated before tripling: w = 1001
			// gives 250*3 = 750.
			mPoints.add(new Vector2((mViewportWidth/4)*3 , (int) (mViewportHeight * 0.45f) ));
			// The y values mirror around the middle, such as h/4 here and h − h/4 two points
			// later; for h = 400 these are 100 and 300, and 0.15f*h and h − 0.15f*h give 60 and
			// 340.
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , mViewportHeight/4));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.9) , mViewportHeight - (mViewportHeight/4)));
			mPoints.add(new Vector2((mViewportWidth/4)*3, (int) (mViewportHeight - (mViewportHeight * 0.45f)) ));
			mPoints.add(new Vector2(mViewportWidth/2 , (int) (mViewportHeight - (mViewportHeight * 0.15f)) ));
			mPoints.add(new Vector2(mViewportWidth/2 , mViewportHeight-offset));
			mPoints.add(new Vector2((int) (mViewportWidth * 0.1) , mViewportHeight/2));
		}
			
		else	{
			mPoints.add(new Vector2(offset , mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/2 , offset));
			mPoints.add(new Vector2(mViewportWidth/2 , (int) (mViewportHeight * 0.15f)));
			mPoints.add(new Vector2((mViewportWidth/4)*3 , (int) (mViewportHeight * 0.45f) ));
			mPoints.add(new Vector2(mViewportWidth-offset , mViewportHeight/4));
			mPoints.add(new Vector2(mViewportWidth-offset , mViewportHeight - (mViewportHeight/4)));
			mPoints.add(new Vector2((mViewportWidth/4)*3 , (int) (mViewportHeight - (mViewportHeight * 0.45f)) ));
			mPoints.add(new Vector2(mViewportWidth/2 , (int) (mViewportHeight - (mViewportHeight * 0.15f)) ));
			mPoints.add(new Vector2(mViewportWidth/2 , mViewportHeight-offset));
			mPoints.add(new Vector2(offset , mViewportHeight/2));
		}
	}


}
