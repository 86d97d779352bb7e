package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stencil of a swordfish as a closed polyline, built once from the viewport size and orientation
 * given to the constructor.
 */
public class Swordfish implements IShape
{
	private int mViewportWidth;

	private int mViewportHeight;

	private int mOrientation;

	private Queue<Vector2> mPoints;

	public Swordfish(int viewportWidth, int viewportHeight, int orientation)
	{
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// The points are computed only here; a new size or orientation needs a new instance.
		drawPoints();
	}

	@Override
	public Queue<Vector2> getPoints()
	{
		// Returns the live queue; polling it changes what every later caller sees.
		return mPoints;
	}

	private void drawPoints()
	{
		// Fixed pixel inset that does not scale with the viewport, so on very small views it can
		// push points past neighbouring fractions.
		int offset = 10;
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			// Fixed 20-pixel step for small detours such as the front grip; like the inset, it
			// does not scale with the screen.
			int pt = 20;
			// zero point
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .55 + offset)));
			// go right straight to form top of gill
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .55 - offset)));
			// to nose point
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .45)));
			// back to bottom of nose to body
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .5)));
			// Stays on the same y as the point before, so this segment runs level along the body
			// line.
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .5)));
			// next up going to main side dorsal fin
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * .3)));
			// from top of dorsal fin back on the body at the side
			mPoints.add(new Vector2((int) (mViewportWidth * .55 - offset), (int) (mViewportHeight * .5)));
			// cotinue the body side to the front grip for releasing screen
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .5 + pt)));
			// front grip goes up
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .35)));
			// front grip goes back in
			mPoints.add(new Vector2((int) (mViewportWidth * .85 + offset), (int) (mViewportHeight * .6)));

			// bottom of front grip
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .85)));
			// back edge of front grip
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .65)));
			// to middle of body not touching bottom level
			mPoints.add(new Vector2((int) (mViewportWidth * .75), (int) (mViewportHeight * .7)));

			// go back without touching the bottom (line)
			mPoints.add(new Vector2((int) (mViewportWidth * .75 - pt), (int) (mViewportHeight * .7)));
			// touch the bottom but go back quickly without lifting the mouse off
			mPoints.add(new Vector2((int) (mViewportWidth * .75 - pt), (int) (mViewportHeight * .75)));
			// With a width of 800 this gives x = 540, while the two points before sit at x = 580;
			// the step back stays on the bottom level.
			mPoints.add(new Vector2((int) (mViewportWidth * .65 + pt), (int) (mViewportHeight * .7)));

			// walking on the bottom of swordfish
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (int) (mViewportHeight * .7)));

			// to main bottom fin
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (int) (mViewportHeight * 0.75 + offset)));
			// back up going back to to line(bottom)
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .7)));
			// continuing on the legs
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .7)));
			// back to join up the bottom with the front
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .65)));
			// back to the neck area from the bottom legs
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .55 + offset)));

		}
		else
		{
			// Same 20-pixel step as in landscape; the portrait y fractions are squeezed nearer the
			// middle, so the same pixel step bends the outline more.
			int pt = 20;
			// zero point
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .55)));
			// go right straight to form top of gill
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .55 - offset)));
			// to nose point
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .45 + pt)));
			// back to bottom of nose to body
			mPoints.add(new Vector2((int) (mViewportWidth * .4), (int) (mViewportHeight * .5)));
			// Level with the point before, like the matching landscape step.
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .5)));
			// next up going to main side dorsal fin
			mPoints.add(new Vector2((int) (mViewportWidth * .6), (int) (mViewportHeight * .4)));
			// from top of dorsal fin back on the body at the side
			mPoints.add(new Vector2((int) (mViewportWidth * .55 - offset), (int) (mViewportHeight * .5)));
			// cotinue the body side to the front grip for releasing screen
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .5 + pt)));
			// front grip goes up
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .45)));
			// front grip goes back in
			mPoints.add(new Vector2((int) (mViewportWidth * .85 + offset), (int) (mViewportHeight * .55)));

			// bottom of front grip
			mPoints.add(new Vector2((int) (mViewportWidth * .95), (int) (mViewportHeight * .65)));
			// back edge of front grip
			mPoints.add(new Vector2((int) (mViewportWidth * .85), (int) (mViewportHeight * .6 - offset)));
			// to middle of body not touching bottom level
			mPoints.add(new Vector2((int) (mViewportWidth * .75), (int) (mViewportHeight * .6)));

			// go back without touching the bottom (line)
			mPoints.add(new Vector2((int) (mViewportWidth * .75 - pt), (int) (mViewportHeight * .6)));
			// touch the bottom but go back quickly without lifting the mouse off
			mPoints.add(new Vector2((int) (mViewportWidth * .75 - pt), (int) (mViewportHeight * .65)));
			// Returns to the bottom level after the dip at 0.65 of the height, so the line keeps
			// running left.
			mPoints.add(new Vector2((int) (mViewportWidth * .65 + pt), (int) (mViewportHeight * .6)));

			// walking on the bottom of swordfish
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (int) (mViewportHeight * .6)));

			// to main bottom fin
			mPoints.add(new Vector2((int) (mViewportWidth * .5), (int) (mViewportHeight * 0.65 + offset)));
			// back up going back to to line(bottom)
			mPoints.add(new Vector2((int) (mViewportWidth * .45), (int) (mViewportHeight * .6)));
			// continuing on the legs
			mPoints.add(new Vector2((int) (mViewportWidth * .35), (int) (mViewportHeight * .6)));
			// back to join up the bottom with the front
			mPoints.add(new Vector2((int) (mViewportWidth * .3), (int) (mViewportHeight * .55 + pt)));
			// back to the neck area from the bottom legs
			mPoints.add(new Vector2((int) (mViewportWidth * .05), (int) (mViewportHeight * .55)));

		}
	}
}
