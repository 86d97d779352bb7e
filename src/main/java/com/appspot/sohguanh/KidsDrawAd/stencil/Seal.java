/*
 * Builds a seal stencil outline as a queue of 12 integer points scaled to the viewport. The
 * constructor fills the queue once and getPoints returns that same queue. Most points are shared
 * by both orientations. Only the start/end point, one tail tip and the three points before the end
 * are chosen by comparing orientation with Configuration.ORIENTATION_LANDSCAPE.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Seal implements IShape{

   private int mViewportWidth;
   private int mViewportHeight;
   private int mOrientation;
   private Queue<Vector2> mPoints;

   public Seal(int viewportWidth, int viewportHeight, int orientation) {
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
      // Used as a nudge and also as an absolute coordinate: 10 pixels from the left, top or bottom
      // edge, whatever the viewport size.
      int offset = 10;
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.15), (int)(mViewportHeight*0.1) ) );
      } else {
         // The non-landscape start pins x at 10 pixels from the left edge instead of 15% in.
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.1) ) );
      }
      //body left side
      mPoints.add( new Vector2( (int)(mViewportWidth*0.4), offset ) );
      mPoints.add( new Vector2( (int)(mViewportWidth*0.45), (int)(mViewportHeight*0.4) ) );
      mPoints.add( new Vector2( (int)(mViewportWidth*0.7), (int)(mViewportHeight*0.8) ) );
      //tail left side
      mPoints.add( new Vector2( (int)(mViewportWidth*0.8), (int)(mViewportHeight*0.8) ) );
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.85), (int)(mViewportHeight*0.85) ) );
      } else {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.95), (int)(mViewportHeight*0.85) ) );
      }
      //between tail
      mPoints.add( new Vector2( (int)(mViewportWidth*0.4), mViewportHeight-offset ) );
      //tail right side
      mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.6) ) );
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.15), (int)(mViewportHeight*0.65) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.15) ) );
      } else {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25), (int)(mViewportHeight*0.8) ) );
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.6) ) );
         // For non-negative widths, integer division gives the same value as truncating
         // width*0.25, e.g. 1000/4=250.
         mPoints.add( new Vector2( mViewportWidth/4, (int)(mViewportHeight*0.15) ) );
      }
      // Repeats the start chosen at the top of this method, so these two branches must stay in
      // step with that one to end where the outline began.
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         mPoints.add( new Vector2( (int)(mViewportWidth*0.15), (int)(mViewportHeight*0.1) ) );
      } else {
         mPoints.add( new Vector2( offset, (int)(mViewportHeight*0.1) ) );
      }
   }
}
