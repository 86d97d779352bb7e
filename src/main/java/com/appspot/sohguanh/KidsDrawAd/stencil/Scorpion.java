/*
 * Builds a fixed closed outline as a queue of integer points scaled to the given viewport size,
 * and exposes it through the IShape interface. The constructor stores the width, height and
 * orientation, then fills the queue once through drawPoints, and getPoints hands back that same
 * queue. Landscape gets 37 points and every other orientation gets 39. Each list ends on its
 * starting point, so consecutive points trace a closed outline.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import java.util.LinkedList;
import java.util.Queue;

import android.content.res.Configuration;

public class Scorpion implements IShape {

	/**
	 * Viewport size in pixels, read only while the constructor fills the queue, so a later size
	 * change needs a new instance.
	 */
	private int mViewportWidth;
	private int mViewportHeight;
	/**
	 * Compared only against ORIENTATION_LANDSCAPE. Any other value, including undefined, takes the
	 * portrait layout.
	 */
	private int mOrientation; 
	/**
	 * Points in the order they were added, which is the order the outline is traced.
	 */
	private Queue<Vector2> mPoints;
	
	public Scorpion(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Must run after the three size fields are set, because every coordinate is computed from
		// them.
		drawPoints();
	}
	
	/**
	 * Returns the internal queue itself, not a copy, so a caller that polls it empties it for
	 * every later caller.
	 */
	@Override
	public Queue<Vector2> getPoints() {
		return mPoints;
	}

	private void drawPoints() {
		// Fixed pixel nudge, unlike the fractional coordinates, so it does not scale with the
		// viewport.
		int offset = 10;
		
		// Each coordinate is a fraction of the viewport, truncated to int after any pixel offset
		// is applied. For example, at 800x480 the first landscape point is (40, 144).
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			//37 points, in landscape
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.3)));
			// Most fractions fall between 0.05 and 0.95, which keeps most of the outline inside
			// the viewport margins.
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.45)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9), (int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9), (int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8), (int)(mViewportHeight*0.15)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9), (int)(mViewportHeight*0.1)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.2)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.4)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.65)));		
			
			// Jumps straight from (0.5, 0.65) to (0.25, 0.85), with no point in between, so the
			// outline draws one long straight edge here.
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.85)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.85)));
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.75)));
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.6)));
			
			// The two points that follow sit offset pixels below 0.75 of the height, for example
			// 370 at a height of 480.
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.75 + offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.75 + offset)));
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 + 20)));
			
			// Steps 20 pixels left and then back to (0.35, 0.5 + 20), the point already reached on
			// the line before. This draws a short spur that retraces itself.
			mPoints.add(new Vector2((int)(mViewportWidth*0.35 - 20), (int)(mViewportHeight*0.5 + 20)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 + 20)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 - offset)));
			
			// Same out-and-back spur of 20 pixels, this time on the row offset pixels above the
			// middle of the height.
			mPoints.add(new Vector2((int)(mViewportWidth*0.35 - 20), (int)(mViewportHeight*0.5 - offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 - offset)));			
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.45)));			
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.3 - offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.3 - offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), (int)(mViewportHeight*0.45)));
			
			// Repeats the first landscape point so that the last edge closes the outline.
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.3)));
			
		} else {
			//39 points, in portrait
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.45)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.3)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.85), (int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.2)));			
			// These three points sit a fixed 40 pixels above 0.2 of the height, for example 120 at
			// a height of 800. Their distance from the top therefore shrinks as the viewport gets
			// shorter.
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.2 - 40)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.2 - 40)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.2 - 40)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.2)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95), (int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.7), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6), (int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.5), (int)(mViewportHeight*0.65)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.75)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.75)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), (int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.6)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.55)));	
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.65 + offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.65 + offset)));
			
			// From here to the end the portrait list uses the same x fractions as the landscape
			// list. The y fractions mostly differ.
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.6)));			
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 + 20)));
			
			// The same 20-pixel out-and-back spurs as in landscape, at the same middle-height
			// rows.
			mPoints.add(new Vector2((int)(mViewportWidth*0.35 - 20), (int)(mViewportHeight*0.5 + 20)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 + 20)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 - offset)));
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.35 - 20), (int)(mViewportHeight*0.5 - offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35), (int)(mViewportHeight*0.5 - offset)));						
			
			mPoints.add(new Vector2((int)(mViewportWidth*0.4), (int)(mViewportHeight*0.45)));
			// Ends 10 pixels above 0.4 of the height, for example 310 at a height of 800.
			mPoints.add(new Vector2((int)(mViewportWidth*0.25), (int)(mViewportHeight*0.4 - offset)));

			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.4 - offset)));			
			mPoints.add(new Vector2((int)(mViewportWidth*0.2), (int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15), (int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1), (int)(mViewportHeight*0.5)));
			// Repeats the first portrait point so that the last edge closes the outline.
			mPoints.add(new Vector2((int)(mViewportWidth*0.05), (int)(mViewportHeight*0.4)));
		}
	}
}
