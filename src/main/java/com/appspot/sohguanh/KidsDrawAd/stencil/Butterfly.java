package com.appspot.sohguanh.KidsDrawAd.stencil;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Butterfly outline that starts and ends at the viewport centre; the orientation is stored but not
 * used.
 */
public class Butterfly implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Butterfly(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();
		
		// Points are built once here, so a new size needs a new instance.
		drawPoints();		
	}

	/**
	 * Returns the live queue; polling it empties the shape.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		int offset = 10;
		//Portrait is the default layout
		mPoints.add(new Vector2(mViewportWidth/2, mViewportHeight/2)); //origin
		mPoints.add(new Vector2(mViewportWidth-offset, offset)); //right top of right-up wing
		mPoints.add(new Vector2(mViewportWidth-offset, mViewportHeight/2)); //right medium of right-up wing
		// Divides before it multiplies; a width of 1001 gives 250*3 = 750, not 750.75.
		mPoints.add(new Vector2((mViewportWidth/4)*3, (mViewportHeight/5)*4)); //middle of right-up wing
		mPoints.add(new Vector2((mViewportWidth/4)*3, mViewportHeight-offset)); //right bottom of right-up wing
		mPoints.add(new Vector2(mViewportWidth/2, (mViewportHeight/5)*4)); //connecting smallest wing to butterfly body
		mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight-offset)); //bottom of left-down wing
		mPoints.add(new Vector2(mViewportWidth/4, (mViewportHeight/5)*4)); //middle of left-down wing
		mPoints.add(new Vector2(offset, mViewportHeight/2)); //left medium of left-up wing
		mPoints.add(new Vector2(offset, offset)); //left top of left-up wing
		mPoints.add(new Vector2(mViewportWidth/2, mViewportHeight/2)); //origin
	}

}
