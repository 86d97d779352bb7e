/*
 * Supplies the outline of a dolphin stencil: construction stores the viewport size and
 * orientation, then drawPoints appends 17 Vector2 points to a queue that getPoints returns
 * directly. Coordinates are width and height fractions truncated by int casts, nudged by fixed 10
 * or 20 pixel amounts. Landscape uses one list and every other orientation a flatter one, and each
 * list repeats its opening point at the end.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Dolphin implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Insertion order is the drawing order; the list is built once and nothing here regenerates
	 * it.
	 */
	private Queue<Vector2> mPoints;

	public Dolphin(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		
		// Runs after the fields are set because drawPoints reads all three.
		drawPoints();
	}

	/**
	 * Gives out the held queue itself; polling it leaves this instance with fewer points.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}
	
	private void drawPoints() {
		// Fixed 10-pixel nudge that stays the same size on every screen.
		int offset = 10;
		
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The trailing labels follow their own numbering rather than queue position: the point
			// labelled 17 is the head of the queue, and the one labelled 0 is the fourth entry.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05)), ((int) (mViewportHeight*0.65))));		// 17
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05 + 20)), ((int) (mViewportHeight*0.60))));	// 18
			mPoints.add(new Vector2(((int) (mViewportWidth*0.15)), ((int) (mViewportHeight*0.55 + offset))));// 19
			mPoints.add(new Vector2(((int) (mViewportWidth*0.25)), ((int) (mViewportHeight*0.40))));		// 0
			mPoints.add(new Vector2(((int) (mViewportWidth*0.70)), ((int) (mViewportHeight*0.25))));		// 1
			mPoints.add(new Vector2(((int) (mViewportWidth*0.65)), ((int) (mViewportHeight*0.40))));		// 2
			// With width 801 and height 481, 0.85w is 680.85 and 0.50h + 10 is 250.5, giving (680,
			// 250) after truncation.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.50 + offset))));// 3
			mPoints.add(new Vector2(((int) (mViewportWidth*0.95)), ((int) (mViewportHeight*0.35))));		// 4
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90)), ((int) (mViewportHeight*0.55))));		// 5
			mPoints.add(new Vector2(((int) (mViewportWidth*0.95)), ((int) (mViewportHeight*0.70))));			// 6
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.65 - offset))));	// 7
			mPoints.add(new Vector2(((int) (mViewportWidth*0.60)), ((int) (mViewportHeight*0.75))));		// 8
			mPoints.add(new Vector2(((int) (mViewportWidth*0.60)), ((int) (mViewportHeight*0.85))));		// 9
			mPoints.add(new Vector2(((int) (mViewportWidth*0.50)), ((int) (mViewportHeight*0.75))));		// 10
			mPoints.add(new Vector2(((int) (mViewportWidth*0.15)), ((int) (mViewportHeight*0.70))));		// 11
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.65))));	// 12
			// Repeats the head point so the outline ends where it began.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05)), ((int) (mViewportHeight*0.65))));		// 17
		}
		else {
			// Portrait keeps every x fraction from the landscape list but squeezes the y values
			// between 0.40h and 0.65h, so the shape is shallower relative to the taller screen.
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05)), ((int) (mViewportHeight*0.55))));		// 17
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05 + 20)), ((int) (mViewportHeight*0.50 + offset))));	// 18
			mPoints.add(new Vector2(((int) (mViewportWidth*0.15)), ((int) (mViewportHeight*0.50 + offset))));// 19
			mPoints.add(new Vector2(((int) (mViewportWidth*0.25)), ((int) (mViewportHeight*0.45))));		// 0
			mPoints.add(new Vector2(((int) (mViewportWidth*0.70)), ((int) (mViewportHeight*0.40))));		// 1
			mPoints.add(new Vector2(((int) (mViewportWidth*0.65)), ((int) (mViewportHeight*0.45))));		// 2
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.50 + offset))));// 3
			mPoints.add(new Vector2(((int) (mViewportWidth*0.95)), ((int) (mViewportHeight*0.45))));		// 4
			mPoints.add(new Vector2(((int) (mViewportWidth*0.90)), ((int) (mViewportHeight*0.55 - offset))));// 5
			mPoints.add(new Vector2(((int) (mViewportWidth*0.95)), ((int) (mViewportHeight*0.65 - offset))));	// 6
			mPoints.add(new Vector2(((int) (mViewportWidth*0.85)), ((int) (mViewportHeight*0.55))));		// 7
			mPoints.add(new Vector2(((int) (mViewportWidth*0.60)), ((int) (mViewportHeight*0.60 - offset))));	// 8
			mPoints.add(new Vector2(((int) (mViewportWidth*0.60)), ((int) (mViewportHeight*0.65 - offset))));	// 9
			mPoints.add(new Vector2(((int) (mViewportWidth*0.50)), ((int) (mViewportHeight*0.60  - offset))));// 10
			mPoints.add(new Vector2(((int) (mViewportWidth*0.15)), ((int) (mViewportHeight*0.60 - offset))));// 11
			mPoints.add(new Vector2(((int) (mViewportWidth*0.20)), ((int) (mViewportHeight*0.55))));		// 12
			mPoints.add(new Vector2(((int) (mViewportWidth*0.05)), ((int) (mViewportHeight*0.55))));		// 17
		}
	}
	
}
