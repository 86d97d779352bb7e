/*
 * Builds a bear outline as an ordered queue of Vector2 points whose positions are fractions of the
 * viewport width and height. The constructor stores the size and orientation, creates an empty
 * LinkedList and fills it once through drawPoints, and getPoints returns that same queue.
 * Landscape gets one point list and every other orientation value gets another. Each list ends on
 * its starting point, so the traced path closes.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Bear implements IShape{
	
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
		
	private Queue<Vector2> mPoints;
	
	public Bear(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		
		mPoints = new LinkedList<Vector2>();
		
		// Runs only after mPoints exists, because calling it earlier would hit a null queue.
		drawPoints();
	}
		
	/**
	 * Hands back the queue itself, so any points a caller removes are gone for every other caller.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		int offset = 10;
		
		// Only the exact landscape constant takes this branch, and portrait or any other value,
		// including an undefined orientation, falls through to the portrait layout.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			//left ears
			mPoints.add(new Vector2(((int)(mViewportWidth*0.15)),(mViewportHeight/2)));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)),((int)(mViewportHeight*0.2))));
			
			//right ears
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)),((int)(mViewportHeight*0.2))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.9)),(mViewportHeight/2)));
			
			//right hand
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)),((int)(mViewportHeight*0.7))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)), ((int)(mViewportHeight*0.8))));
			
			//feet
			mPoints.add(new Vector2(((int)(mViewportWidth*0.6)),((int)(mViewportHeight*0.8)))); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)),((int)(mViewportHeight*0.7))));
			
			//nose
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5)), (mViewportHeight/2)));
			// The nose is a horizontal stroke ending 30 px left of centre: for width 800 it runs
			// from x 400 to x 370.
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5-offset-offset-offset)), (mViewportHeight/2)));
			
			//left feet
			mPoints.add(new Vector2(((int)(mViewportWidth*0.45)),((int)(mViewportHeight*0.8)))); 
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)),((int)(mViewportHeight*0.8))));
			
			//left hand
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), ((int)(mViewportHeight*0.7))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)), (mViewportHeight/2)));
			
			//join from departure
			mPoints.add(new Vector2(((int)(mViewportWidth*0.15)),(mViewportHeight/2)));
		} 
		else {
			//for Portrait mode
			//ears
			mPoints.add(new Vector2(offset,(mViewportHeight/2)));
			mPoints.add(new Vector2(mViewportWidth/5,((int)(mViewportHeight*0.3))));
			
			//ears
			mPoints.add(new Vector2(mViewportWidth/5*4, ((int)(mViewportHeight*0.3))));
			mPoints.add(new Vector2(mViewportWidth-offset, (mViewportHeight/2)));
			
			//Hand
			mPoints.add(new Vector2(((int)(mViewportWidth*0.9)),((int)(mViewportHeight*0.75))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.7)),((int)(mViewportHeight*0.75))));
			
			//Feet
			mPoints.add(new Vector2(((int)(mViewportWidth*0.8)),((int)(mViewportHeight*0.7))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.65)),((int)(mViewportHeight*0.6))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.5-offset)), ((int)(mViewportHeight*0.6))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.45)),((int)(mViewportHeight*0.75))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.2)),((int)(mViewportHeight*0.75))));
			mPoints.add(new Vector2(((int)(mViewportWidth*0.3)),((int)(mViewportHeight*0.7))));
			
			//body connect to ear
			mPoints.add(new Vector2(((int)(mViewportWidth*0.35)),(mViewportHeight/2)));
			//join from departure
			mPoints.add(new Vector2(offset,(mViewportHeight/2)));
		}
	}

}
