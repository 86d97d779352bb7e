/*
 * Produces a closed outline as a queue of integer screen points, computed once from the viewport
 * width, height and orientation given to the constructor. drawPoints takes one branch for
 * landscape and the other for any other orientation value, appending points in drawing order.
 * getPoints returns that queue. Unlike plain fractional placement, many points here add or
 * subtract fixed pixel amounts before truncation, producing small details whose size does not
 * scale with the viewport. In both branches the final point repeats the first.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Rhinocerous implements IShape{
	private int mViewportWidth;
	private int mViewportHeight;
	private int mOrientation;
	/**
	 * Landscape adds 25 points and portrait adds 26; each list starts and ends at (offset, half
	 * the height).
	 */
	private Queue<Vector2> mPoints;
	
	public Rhinocerous(int viewportWidth, int viewportHeight, int orientation){
		mViewportWidth = viewportWidth;
		mViewportHeight = viewportHeight;
		mOrientation = orientation;
		mPoints = new LinkedList<Vector2>();
		// Fields must be set first because drawPoints reads them; later changes in size need a new
		// object.
		drawPoints();
	}
	
	@Override
	public Queue<Vector2> getPoints(){
		// The queue returned is the one this object keeps, so draining it leaves nothing for a
		// second call.
		return mPoints;
	}
	
	private void drawPoints(){
		// Used both as an edge inset and as a fixed shift added to fractional positions before the
		// int cast.
		int offset = 10;
		//landscape mode => mOrientation = 2
		if (mOrientation == Configuration.ORIENTATION_LANDSCAPE){
			// For an 800x480 viewport this start point is (10, 240).
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1),(int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.05),(int)(mViewportHeight*0.15)));
			// The shift is added before truncation: with height 480, 0.3 * 480 + 10 = 154.
			mPoints.add(new Vector2((int)(mViewportWidth*0.15),(int)(mViewportHeight*0.3+offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.3-offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2-offset),(int)(mViewportHeight*0.1)));
			// Fractions mixed with fixed shifts: for 800x480 this is (200 - 10, 144 - 30) = (190,
			// 114). Because the shifts keep their pixel size, they form a larger share of the
			// outline on smaller viewports.
			mPoints.add(new Vector2((int)(mViewportWidth*0.25-offset),(int)(mViewportHeight*0.3-30)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),(int)(mViewportHeight*0.15)));
			// With the neighbouring points this forms a small spike at 800x480: (280, 72), then 20
			// pixels right and up at (300, 52), then back down at (320, 72).
			mPoints.add(new Vector2((int)(mViewportWidth*0.35+20),(int)(mViewportHeight*0.15-20)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35+40),(int)(mViewportHeight*0.15)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.15)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9),(int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9),(int)(mViewportHeight*0.55)));
			// Bottom points use height - offset, e.g. y = 470 for a 480-pixel height.
			mPoints.add(new Vector2((int)(mViewportWidth*0.85),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.65),(int)(mViewportHeight*0.9)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),(int)(mViewportHeight*0.8)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),mViewportHeight-offset));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),(int)(mViewportHeight*0.7)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.3),(int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1),(int)(mViewportHeight*0.75)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));
		}else{ //assume portrait mode
			// Reached for any orientation except landscape; for a 480x800 viewport this start
			// point is (10, 400).
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1),(int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.05),(int)(mViewportHeight*0.4+offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.15-offset),(int)(mViewportHeight*0.4+20)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.4)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1+offset),(int)(mViewportHeight*0.35+offset)));
			// 2.5 * offset adds 25 pixels: with height 800, 0.35 * 800 + 25 = 305.
			mPoints.add(new Vector2((int)(mViewportWidth*0.2+offset),(int)(mViewportHeight*0.35+2.5*offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35-offset),(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35+offset),(int)(mViewportHeight*0.35-offset)));
			// Closes the small spike started two points earlier, 20 pixels right of the fractional
			// x at the same y.
			mPoints.add(new Vector2((int)(mViewportWidth*0.35+20),(int)(mViewportHeight*0.35) ));
			mPoints.add(new Vector2((int)(mViewportWidth*0.8),(int)(mViewportHeight*0.35)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9),(int)(mViewportHeight*0.45)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.95),(int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.9),(int)(mViewportHeight*0.5)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.85),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.65),(int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.6),(int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.45),(int)(mViewportHeight*0.6)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.4),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.2),(int)(mViewportHeight*0.65)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.35),(int)(mViewportHeight*0.55)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.25+offset),(int)(mViewportHeight*0.5+offset)));
			mPoints.add(new Vector2((int)(mViewportWidth*0.1),(int)(mViewportHeight*0.6-offset)));
			mPoints.add(new Vector2(offset,(int)(mViewportHeight*0.5)));
		}
	}
}
