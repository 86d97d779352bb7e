/*
 * Builds a closed outline of integer screen points for a given viewport, storing them in a queue
 * that getPoints returns unchanged. The constructor saves width, height and orientation and
 * immediately calls drawPoints. That method picks a landscape layout or, for any other orientation
 * value, a portrait layout, and appends 14 points, the last repeating the first. Coordinates come
 * from double fractions truncated to int, from integer division followed by multiplication, or
 * from fixed pixel values, and these styles can round differently.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Rooster implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	private Queue<Vector2> mPoints;
	
	public Rooster(int viewportWidth, int viewportHeight, int orientation){
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints(){
		return mPoints;
	}
	
	private void drawPoints(){
		// Inset in pixels for points placed against the top, left or right border.
		int offset = 10;
		if ( mOrientation == Configuration.ORIENTATION_LANDSCAPE ){ //landscape mode
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), mViewportHeight/4));
			// The y value is a fixed 30 pixels whatever the height, as is the 50 used in the
			// portrait branch.
			mPoints.add(new Vector2((int)(mViewportWidth*0.225), 30));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), mViewportHeight/4));	
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), mViewportHeight/2));
			// Integer division happens before the multiply: width 803 gives 803 / 5 = 160, then *
			// 3 = 480. By contrast, (int)(803 * 0.6) would be 481.
			mPoints.add(new Vector2(mViewportWidth/5*3, mViewportHeight/2));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9), mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/5*3, mViewportHeight/5*4));
			// height / 8 * 7 with height 480 gives 60 * 7 = 420.
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), mViewportHeight/8*7));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), mViewportHeight/8*7));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), mViewportHeight/5*4));
			mPoints.add(new Vector2((int)(mViewportWidth*0.225), mViewportHeight/3*2));
			mPoints.add(new Vector2((int)(mViewportWidth*0.225), mViewportHeight/4));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), mViewportHeight/4));
		}else{ //assume is portait mode
			// Any non-landscape value reaches this branch; for a 480x800 viewport this start point
			// is (10, 200).
			mPoints.add(new Vector2(offset, mViewportHeight/4));
			mPoints.add(new Vector2(mViewportWidth/8, 50));
			mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/4));	
			mPoints.add(new Vector2(mViewportWidth/4, mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/5*3, mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/5*4, offset));
			// Right-edge point at width - offset, e.g. (470, 400) for a 480x800 viewport.
			mPoints.add(new Vector2(mViewportWidth-offset, mViewportHeight/2));
			mPoints.add(new Vector2(mViewportWidth/5*3, mViewportHeight/5*4));
			mPoints.add(new Vector2(mViewportWidth/5*4, mViewportHeight/8*7));
			mPoints.add(new Vector2(mViewportWidth/5*1, mViewportHeight/8*7));
			mPoints.add(new Vector2(mViewportWidth/5*2, mViewportHeight/5*4));
			mPoints.add(new Vector2(mViewportWidth/8, mViewportHeight/3*2));
			mPoints.add(new Vector2(mViewportWidth/8, mViewportHeight/4));
			mPoints.add(new Vector2(offset, mViewportHeight/4));
		}
	}
}
