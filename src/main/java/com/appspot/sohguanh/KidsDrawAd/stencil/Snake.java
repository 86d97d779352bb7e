/*
 * Builds the snake stencil as a queue of 14 integer points per orientation, scaled to the viewport
 * size passed to the constructor. The constructor fills the queue once via drawPoints, and
 * getPoints then returns that queue itself rather than a copy. Both layouts start and end at the
 * same point, 10 pixels from the left edge, and reach out to 10 pixels from the right edge. The
 * portrait layout differs by extra fixed nudges on several points.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Snake implements IShape {

   private int mViewportWidth;
   private int mViewportHeight;
   private int mOrientation;
   private Queue<Vector2> mPoints;
   
   public Snake(int viewportWidth, int viewportHeight, int orientation) {
      mViewportWidth = viewportWidth;
      mViewportHeight = viewportHeight;
      mOrientation = orientation;
      mPoints = new LinkedList<Vector2>();
      drawPoints();
   }
   
   public Queue<Vector2> getPoints() {
      return mPoints;
   }

   private void drawPoints() {
      // Used both as a nudge and as an absolute inset from the left and right edges, so those
      // points do not move with the width.
      int offset = 10;
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         // The start x is a fixed 10 pixels and y is 40% of the height plus a literal 20. For a
         // 1280x720 landscape view this is (10, 308).
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.4+20) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.1+offset), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.4) ) );
         // Rightmost point at width minus 10, i.e. x=1270 on a 1280-wide view.
         mPoints.add( new Vector2( mViewportWidth-offset, (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.5) ) );         
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.5) ) );         
         mPoints.add( new Vector2( (int)(mViewportWidth*0.1+offset), (int)(mViewportHeight*0.55) ) );
         // Repeats the start so the landscape list ends where it began.
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.4+20) ) );
      } else {
         // Non-landscape layout. On a 480x800 portrait view its start is (10, 340) and its second
         // point is (58, 280+20=300).
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.4+20) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.1+offset), (int)(mViewportHeight*0.35+20) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2+offset), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( mViewportWidth-offset, (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.85), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6+offset), (int)(mViewportHeight*0.5-offset) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.35), (int)(mViewportHeight*0.45) ) );         
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2+offset), (int)(mViewportHeight*0.45) ) );         
         // y is 50% of the height minus a literal 20, e.g. 400-20=380 on an 800-tall view.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.1+offset), (int)(mViewportHeight*0.5-20) ) );
         // Closes the portrait list at its starting point.
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.4+20) ) );
      }
   }
}
