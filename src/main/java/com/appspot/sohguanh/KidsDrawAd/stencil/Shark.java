/*
 * Produces the shark stencil as a queue of 16 integer points per orientation, each a fraction of
 * the viewport width and height cast to int. The constructor stores the size and orientation, then
 * calls drawPoints once to fill the queue. getPoints returns that queue directly without copying
 * it. Landscape uses y values from 5% to 90% of the height, while any other orientation squeezes
 * them into 20% to 70%. In both layouts the last point equals the first.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Shark implements IShape{

   private int mViewportWidth;
   private int mViewportHeight;
   private int mOrientation;
   /**
    * Built once in the constructor, so a resized or rotated view needs a new Shark.
    */
   private Queue<Vector2> mPoints;
   
   public Shark(int viewportWidth, int viewportHeight, int orientation) {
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
      // Used only on the third point of each branch, as a fixed 10-pixel amount added to its y.
      int offset = 10;
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         // For a 1000x600 landscape view the start is (50, 390) and the third point is (450,
         // 150+10=160).
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.65) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.25) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.45), (int)(mViewportHeight*0.25+offset) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.05) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.95), (int)(mViewportHeight*0.25) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.9), (int)(mViewportHeight*0.55) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.95), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.65) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.75) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.9) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.8) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.75) ) );
         // Same as the first landscape point, so the list ends where it began.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.65) ) );
      } else {
         // Layout for portrait and any other non-landscape value. For a 480x800 view the start is
         // (24, 400) and the third point is (216, 240+10=250).
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.3) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.45), (int)(mViewportHeight*0.3+offset) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.2) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.45) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.95), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.9), (int)(mViewportHeight*0.5) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.95), (int)(mViewportHeight*0.65) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.55) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.7) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.55) ) );
         // Repeats the portrait start to close the list.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.5) ) );
      }
   }

}
