/*
 * Produces the point outline for a crocodile stencil: the constructor records the viewport size
 * and orientation and immediately calls drawPoints, which appends 23 Vector2 points to a queue
 * that getPoints returns. Every coordinate is a fraction of the width or height, truncated by an
 * int cast, with fixed 10, 20, 30 and 40 pixel nudges for small details. Landscape and all other
 * orientations use different fractions, and both lists finish by repeating the starting point.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Crocodile implements IShape {
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Holds the outline in insertion order; it is built once in the constructor and never rebuilt.
	 */
	private Queue<Vector2> mPoints;

	public Crocodile(int viewportWidth, int viewportHeight, int orientation) {
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();

		// Called last because it reads the width, height and orientation set just above.
		drawPoints();
	}

	/**
	 * Hands out the internal queue directly; a consumer that removes points empties it for every
	 * later caller.
	 */
	public Queue<Vector2> getPoints() {
		return mPoints;
	}

	private void drawPoints() {
		// Fixed pixel nudge that does not scale, so on a small viewport the details it shapes take
		// up a larger share of the picture.
		int offset = 10;

		// Only the exact ORIENTATION_LANDSCAPE value picks this list; portrait, square or
		// undefined orientations all use the else branch.
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.05)), ((int) (mViewportHeight * 0.20))));// 0
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30)), ((int) (mViewportHeight * 0.40))));// 1
			// Points 1 to 5 form a zigzag with fixed 10-pixel steps across and up or down: for 801
			// by 481, 0.30w is 240.3 and 0.40h is 192.4, giving (240,192), (250,182), (260,192),
			// (270,182), (280,192) after truncation.
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + offset)), ((int) (mViewportHeight * 0.40 - offset))));// 2
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 20)), ((int) (mViewportHeight * 0.40))));// 3
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 30)), ((int) (mViewportHeight * 0.40 - offset))));// 4
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 40)), ((int) (mViewportHeight * 0.40))));// 5
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.70)), ((int) (mViewportHeight * 0.40))));// 6
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.90)), ((int) (mViewportHeight * 0.55))));// 7
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.70)), ((int) (mViewportHeight * 0.90))));// 8
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.75)), ((int) (mViewportHeight * 0.65))));// 9
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.65)), ((int) (mViewportHeight * 0.65))));// 10
			// Points 10 to 17 drop to 0.70 of the height and back twice; the offset widens each
			// lower edge, so every lower edge is 20 pixels wider than its upper edge whatever the
			// screen size.
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.65 + offset)), ((int) (mViewportHeight * 0.70))));// 11
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.55 - offset)), ((int) (mViewportHeight * 0.70))));// 12
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.55)), ((int) (mViewportHeight * 0.65))));// 13
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.45)), ((int) (mViewportHeight * 0.65))));// 14
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.45 + offset)), ((int) (mViewportHeight * 0.70))));// 15
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.35 - offset)), ((int) (mViewportHeight * 0.70))));// 16
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.35)), ((int) (mViewportHeight * 0.65))));// 17
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.65))));// 18
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.65 - 20))));// 19
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.25)), ((int) (mViewportHeight * 0.55))));// 20
			// Point 21 sits 20 pixels below the start at the same x, so the repeated start point
			// closes the outline with a short vertical edge.
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.05)), ((int) (mViewportHeight * 0.20 + 20))));// 21
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.05)), ((int) (mViewportHeight * 0.20))));// 0
		} else {
			// Keeps the landscape point order and mostly the same x fractions, but compresses the
			// vertical spread: the start moves to (0.10w, 0.35h) and point 8 rises from 0.90h to
			// 0.70h.
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.35))));// 0
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30)), ((int) (mViewportHeight * 0.45))));// 1
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + offset)), ((int) (mViewportHeight * 0.45 - offset))));// 2
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 20)), ((int) (mViewportHeight * 0.45))));// 3
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 30)), ((int) (mViewportHeight * 0.45 - offset))));// 4
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.30 + 40)), ((int) (mViewportHeight * 0.45))));// 5
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.70)), ((int) (mViewportHeight * 0.45))));// 6
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.90)), ((int) (mViewportHeight * 0.50))));// 7
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.70)), ((int) (mViewportHeight * 0.70))));// 8
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.75)), ((int) (mViewportHeight * 0.55))));// 9
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.65)), ((int) (mViewportHeight * 0.55))));// 10
			// These lower points sit a fixed 20 pixels below 0.55h rather than at a height
			// fraction, so their depth does not grow with taller screens.
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.65 + offset)), ((int) (mViewportHeight * 0.55 + 20))));// 11
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.55 - offset)), ((int) (mViewportHeight * 0.55 + 20))));// 12
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.55)), ((int) (mViewportHeight * 0.55))));// 13
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.45)), ((int) (mViewportHeight * 0.55))));// 14
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.45 + offset)), ((int) (mViewportHeight * 0.55 + 20))));// 15
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.35 - offset)), ((int) (mViewportHeight * 0.55 + 20))));// 16
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.35)), ((int) (mViewportHeight * 0.55))));// 17
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.55))));// 18
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.55 - 20))));// 19
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.25)), ((int) (mViewportHeight * 0.50))));// 20
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.35 + 20))));// 21
			mPoints.add(new Vector2(((int) (mViewportWidth * 0.10)), ((int) (mViewportHeight * 0.35))));// 0
		}
	}
}
