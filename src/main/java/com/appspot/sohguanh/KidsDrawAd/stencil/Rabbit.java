/*
 * Computes a closed outline as a queue of integer screen points scaled to the viewport size passed
 * in. The constructor stores width, height and orientation, then calls drawPoints, which appends
 * points in drawing order. Landscape gets one set of width and height fractions; any other
 * orientation gets a second set that pushes several points out to the left and right edges.
 * Fractions are truncated to int, and a 10-pixel inset keeps edge points off the border. getPoints
 * returns the same queue every time.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Rabbit implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Each branch adds 18 points and ends on its first point, so the outline closes.
	 */
	private Queue<Vector2> mPoints;
	
	public Rabbit(int viewportWidth, int viewportHeight, int orientation){
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Needs the three fields already set; the points are computed only here, never refreshed.
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints(){
		// No copy is made, so removing points through the returned queue empties it for later
		// callers too.
		return mPoints;
	}
	
	private void drawPoints(){
		//landscape mode => mOrientation = 2
		int offset = 10;
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE){
			// For a 1280x720 viewport this start point is (256, 108). The two points after the
			// next one sit on the top inset at y = 10.
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.15)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.15)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5),offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6),offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.6)));
			// Bottom points use height - offset, e.g. y = 710 for a 720-pixel height.
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.85)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.55),(int)(mViewportHeight*0.75)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.15)));
		}else{ //assume portrait mode
			// For a 480x800 viewport the start point is (10, 160). The left-edge points use the
			// inset rather than a width fraction.
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5),offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7),offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.35)));
			// The right-edge points use width - offset, so for a 480-pixel width x is 470, and the
			// lower-right corner is (470, 790) at 800 height.
			mPoints.add(new Vector2(mViewportWidth-offset,(int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2(mViewportWidth-offset,mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.85)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),(int)(mViewportHeight*0.75)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.2)));			
		}
	}
}
