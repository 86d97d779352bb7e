/*
 * Builds a fixed outline of a bat as an ordered queue of Vector2 points scaled to a viewport size.
 * The constructor stores the width and height, creates an empty LinkedList and fills it once
 * through drawPoints, and getPoints then hands out that same queue. Points are appended in tracing
 * order, and the last point repeats the first, the viewport centre, so consecutive points form a
 * closed outline.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import java.util.LinkedList;
import java.util.Queue;

public class Bat implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Bat(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();
		
		// Must come after the queue is created above, because drawPoints appends directly to
		// mPoints.
		drawPoints();
	}
	
	/**
	 * Returns the live queue rather than a copy, so points polled from it are gone for every later
	 * caller.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		// This is a fixed pixel inset that does not scale: for a 480x800 viewport, the left wing
		// tip at 0.8 of the width lands at (384, 10).
		int offset = 10;
		
		//Portrait is the default layout
		//Body (including head,legs and wings)
		mPoints.add(new Vector2(mViewportWidth/2,mViewportHeight/2));
		mPoints.add(new Vector2(mViewportWidth/2+20,mViewportHeight/2));
		mPoints.add(new Vector2(mViewportWidth/2+30,mViewportHeight/2-offset-offset));
		mPoints.add(new Vector2(mViewportWidth/2+40,mViewportHeight/2));
		 
		//left wing (from the screen)
		mPoints.add(new Vector2(((int)(mViewportWidth*0.8)),offset));
		mPoints.add(new Vector2((mViewportWidth-offset), ((int)(mViewportHeight*0.6))));
		mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), ((int)((mViewportHeight*0.6)-offset-offset))));
		mPoints.add(new Vector2(((int)(mViewportWidth*0.65)), ((int)(mViewportHeight*0.9))));
		mPoints.add(new Vector2(((int)((mViewportWidth*0.6)-offset-offset)),((int)(mViewportHeight*0.9) )));
		
		//legs
		mPoints.add(new Vector2(mViewportWidth/2, (mViewportHeight-offset)));
		mPoints.add(new Vector2(((int)(mViewportWidth*0.4+offset+offset)), ((int)(mViewportHeight*0.9))));
		mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.9))));
		
		//right wing (from the screen)
		mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),((int)((mViewportHeight*0.6)-offset-offset))));
		mPoints.add(new Vector2(offset, ((int)(mViewportHeight*0.6))));
		mPoints.add(new Vector2(((int)(mViewportWidth*0.2)), offset));
		
		//Joins from depature point.
		mPoints.add(new Vector2(mViewportWidth/2-40,mViewportHeight/2));
		mPoints.add(new Vector2(mViewportWidth/2-30,mViewportHeight/2-offset-offset));
		mPoints.add(new Vector2(mViewportWidth/2-20,mViewportHeight/2));
		mPoints.add(new Vector2(mViewportWidth/2,mViewportHeight/2));
	}

}
