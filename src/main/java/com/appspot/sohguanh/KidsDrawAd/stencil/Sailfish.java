package com.appspot.sohguanh.KidsDrawAd.stencil;

import java.util.LinkedList;
import java.util.Queue;

import android.content.res.Configuration;

/**
 * Stencil of a sailfish built once, in the constructor, as an ordered queue of screen points
 * scaled to the viewport given at construction. It does not rescale when the viewport changes, so
 * a new size or orientation needs a new instance.
 */
public class Sailfish implements IShape {

	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation; 
	private Queue<Vector2> mPoints;
	
	/**
	 * Orientation is compared with Configuration.ORIENTATION_LANDSCAPE. Any other value, including
	 * undefined or square, takes the portrait layout.
	 */
	public Sailfish(int viewportWidth, int viewportHeight, int orientation) {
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

	private void drawPoints() {
		// This is a fixed pixel nudge, not a fraction, so it does not scale. On a 480 px tall
		// view, 0.55*480 + 10 gives 274, while on a 1080 px view it is only about 1% of the
		// height.
		int offset = 10;
		
		// Both branches use the same point order and the same fractions for x. Only the y
		// fractions differ, squeezing the fish vertically in portrait.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {

			
			//25 points, in landscape 
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.55 + offset)));	//A flat stablizer in front, right upper one 1
			// Each fraction is truncated toward zero by the int cast. For example, 0.3 * 799 =
			// 239.7 becomes 239, so neighbouring points can be off by one pixel.
			mPoints.add(new Vector2((int)(mViewportWidth*0.3), (int)(mViewportHeight*0.55 - offset)));	//A flat stablizer in front, right upper one 2
			//body
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.45))); 			//body, back of first fin 1
			// Point order is the stroke order. Inserting or swapping a line changes the outline
			// drawn, not just one vertex.
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.5))); 			//body, back of first fin 2
			//fin#1
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.15)));			//first fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.8), (int)(mViewportHeight*0.35)));			//first fin 2
			mPoints.add(new Vector2((int)(mViewportWidth*0.75), (int)(mViewportHeight*0.5)));			//first fin 3
			//body
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.5 + offset)));	//body, back of first fin 3			
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.3)));			//tail fin 1
			// The offset is added to the x value before the cast, so this point sits 10 px right
			// of 0.85 of the width, and closer to the tail on narrow screens.
			mPoints.add(new Vector2((int)(mViewportWidth*0.85 + offset), (int)(mViewportHeight*0.55 + offset)));			//tail slope to join second flat stabliser		
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.8)));			//tail fin 2
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.65 - offset)));	//tail fin 3, go into second flat stablizer
			//fin #2
			mPoints.add(new Vector2((int)(mViewportWidth*0.75), (int)(mViewportHeight*0.7)));			//second fin 1
			//fin forward #1
			mPoints.add(new Vector2((int)(mViewportWidth*0.75 - 20), (int)(mViewportHeight*0.7)));		//second fin front draw forward 
			// This adds a constant 20 px to the x value. On a very narrow viewport the point can
			// fall left of the 0.65 + 20 point that follows, folding the fin back on itself.
			mPoints.add(new Vector2((int)(mViewportWidth*0.75 - 20), (int)(mViewportHeight*0.75)));		//second fin front draw downforward, catching sails
			//fin#2 - come back to previous
			mPoints.add(new Vector2((int)(mViewportWidth*0.65 + 20), (int)(mViewportHeight*0.7)));		//second fin front returned back
			mPoints.add(new Vector2((int)(mViewportWidth*0.55), (int)(mViewportHeight*0.7)));			//second fin returned back
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.9)));			//third fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.55 - offset), (int)(mViewportHeight*0.7)));	//third fin returned back	
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.7)));			//Fourth fin, third flat stablizer
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.85)));		//Fourth fin rear end 1			
			mPoints.add(new Vector2((int)(mViewportWidth*0.4 - offset), (int)(mViewportHeight*0.7)));	//Fourth fin returned back		
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.7)));			//Middle, on top of body 1		
			mPoints.add(new Vector2((int)(mViewportWidth*0.3), (int)(mViewportHeight*0.65)));			//Front of body 1
			// This repeats the first point exactly, which closes the outline. Changing one of the
			// pair without the other leaves a gap.
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.55 + offset))); //A flat stablizer in front, left upper
			
		} else {
		
			//25 points, in portrait
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.5 + offset)));		//A flat stablizer in front, right upper one 1
			// In portrait the front stabiliser sits at 0.5 of the height instead of 0.55.
			mPoints.add(new Vector2((int)(mViewportWidth*0.3), (int)(mViewportHeight*0.5 - offset)));		//A flat stablizer in front, right upper one 2
			//body
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.4))); 		//body, back of first fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.45))); 		//body, back of first fin 2
			//fin#1
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.3)));			//first fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.8), (int)(mViewportHeight*0.4)));			//first fin 2
			mPoints.add(new Vector2((int)(mViewportWidth*0.75), (int)(mViewportHeight*0.5)));			//first fin 3
			//body
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.5 + offset)));		//body, back of first fin 3			
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.45)));		//tail fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.9), (int)(mViewportHeight*0.55)));		//tail fin 2
			// In portrait the tail has one more vertex than in landscape, but the total stays at
			// 25 because the slope point is dropped.
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.65)));		//tail fin 4			
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.6 - offset)));		//tail fin 3, go into second flat stablizer
			//fin #2
			mPoints.add(new Vector2((int)(mViewportWidth*0.75), (int)(mViewportHeight*0.6)));		//second fin 1
			//fin forward #1
			mPoints.add(new Vector2((int)(mViewportWidth*0.75 - 20), (int)(mViewportHeight*0.6)));	//second fin front draw forward 
			mPoints.add(new Vector2((int)(mViewportWidth*0.75 - 20), (int)(mViewportHeight*0.65)));	//second fin front draw downforward, catching sails
			//fin#2 - come back to previous
			mPoints.add(new Vector2((int)(mViewportWidth*0.65 + 20), (int)(mViewportHeight*0.6)));		//second fin front returned back
			mPoints.add(new Vector2((int)(mViewportWidth*0.55), (int)(mViewportHeight*0.6)));		//second fin returned back
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.8)));			//third fin 1
			mPoints.add(new Vector2((int)(mViewportWidth*0.55 - offset), (int)(mViewportHeight*0.6)));		//third fin returned back	
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.6)));		//Fourth fin, third flat stablizer
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.75)));			//Fourth fin rear end 1			
			mPoints.add(new Vector2((int)(mViewportWidth*0.4 - offset), (int)(mViewportHeight*0.6)));		//Fourth fin returned back		
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.6)));		//Middle, on top of body 1		
			mPoints.add(new Vector2((int)(mViewportWidth*0.3), (int)(mViewportHeight*0.55)));		//Front of body 1
			// This repeats the portrait start point to close the outline. It must match the first
			// add in this branch.
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.5 + offset)));		//A flat stablizer in front, left upper		
		}		
	}	
}
