/*
 * Builds a fixed list of integer screen points once, at construction, that trace a closed outline
 * sized to the given viewport. There is one layout for landscape and another for every other
 * orientation value. The constructor stores the size and orientation, then drawPoints fills the
 * queue in drawing order, and getPoints hands that queue out. Each coordinate is a fraction of
 * width or height truncated to int, or a fixed pixel inset. The last point repeats the first, so
 * joining consecutive points closes the shape.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Pig implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Filled only by drawPoints; each branch adds 14 points, and the last equals the first.
	 */
	private Queue<Vector2> mPoints;
	
	public Pig(int viewportWidth, int viewportHeight, int orientation){
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Must run after the fields are assigned, since drawPoints reads them. Nothing recomputes
		// the points later, so a new size or orientation needs a new instance.
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints(){
		return mPoints;
	}
	
	private void drawPoints(){
		// Pixel inset that keeps edge-hugging points inside the viewport, e.g. the top point at y
		// = 10 and the lower points at height - 10.
		int offset = 10;
		//this is landscape mode i.e. orientation = 2
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE){
			// For an 800x480 viewport this start point is (120, 240). The next one sits a fixed 30
			// pixels to the right at (150, 240), whatever the width.
			mPoints.add(new Vector2((int)(mViewportWidth*0.15),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15+30),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.75),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.85),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.85),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15),(int)(mViewportHeight*0.5)));	
		}else{
			// Any orientation other than landscape lands here, including undefined or square
			// values. Here the left edge uses the inset and a fixed x of 30 rather than width
			// fractions.
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2(30,(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2(mViewportWidth-offset,(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2(mViewportWidth-offset,(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));		
		}
	}
}
