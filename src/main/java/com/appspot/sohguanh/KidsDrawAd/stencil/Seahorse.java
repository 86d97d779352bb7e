/*
 * Builds a fixed seahorse outline as a queue of integer points scaled to the viewport size given
 * at construction. The constructor stores width, height and orientation, then fills the queue once
 * through drawPoints. getPoints hands back that same queue without copying it, so anything a
 * caller removes from it is gone for later callers. Landscape has its own 28-point list and every
 * other orientation value gets a second 28-point list. In both lists the last point repeats the
 * first.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

import android.content.res.Configuration;

import java.util.LinkedList;
import java.util.Queue;

public class Seahorse implements IShape{

   /**
    * Viewport size in pixels as passed in. Every point below is a fraction of these two values.
    */
   private int mViewportWidth;
   private int mViewportHeight;
   /**
    * Compared only against Configuration.ORIENTATION_LANDSCAPE, so portrait, undefined or any
    * other value takes the second layout.
    */
   private int mOrientation;
   /**
    * Filled once in the constructor and never rebuilt, so a new viewport size or orientation needs
    * a new Seahorse.
    */
   private Queue<Vector2> mPoints;
   
   /**
    * The fields are assigned before drawPoints because the point math reads them. Called earlier,
    * every coordinate would be scaled against the default of zero.
    */
   public Seahorse(int viewportWidth, int viewportHeight, int orientation) {
      mViewportWidth = viewportWidth;
      mViewportHeight = viewportHeight;
      mOrientation = orientation;
      mPoints = new LinkedList<Vector2>();
      drawPoints();
   }
   
   /**
    * Returns the live queue, not a copy, so polling it drains the points for every holder of this
    * object.
    */
   public Queue<Vector2> getPoints() {
      return mPoints;
   }
    
   private void drawPoints() {
      // A fixed 10-pixel nudge added to or subtracted from a scaled coordinate before the int
      // cast. It does not grow with the viewport, so on small screens it shifts a point by a
      // larger share of the shape.
      int offset = 10;
      if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
         // Landscape outline of 28 points in order, each a viewport fraction cast to int, which
         // truncates. For a 1000x600 view this start is (250, 150) and the next point is (350,
         // 150-10=140).
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25), (int)(mViewportHeight*0.25) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.35), (int)(mViewportHeight*0.25-offset) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.45), (int)(mViewportHeight*0.15) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.10) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65), (int)(mViewportHeight*0.05) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65), (int)(mViewportHeight*0.1) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.70), (int)(mViewportHeight*0.1) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65-offset), (int)(mViewportHeight*0.15) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65-offset), (int)(mViewportHeight*0.45) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.7), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.7), (int)(mViewportHeight*0.7) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65-offset), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65-offset), (int)(mViewportHeight*0.85) ) ); 
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.95) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.95) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.35), (int)(mViewportHeight*0.9) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.45), (int)(mViewportHeight*0.9) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.8) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.7) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.5), (int)(mViewportHeight*0.3) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4+offset), (int)(mViewportHeight*0.3) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.35), (int)(mViewportHeight*0.25+offset) ) );
         // The y nudge here is a literal 20 rather than offset, so changing offset leaves this
         // point where it is.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25+offset), (int)(mViewportHeight*0.25+20) ) );
         // Repeats the first landscape point, so the list ends where it began.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25), (int)(mViewportHeight*0.25) ) );
      } else {
         // Every non-landscape orientation uses this wider layout, whose x fractions run from 0.05
         // to 0.9 instead of 0.2 to 0.7. For a 480x800 portrait view the start is (24, 200).
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.25) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.25-offset) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3), (int)(mViewportHeight*0.15) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.10) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75), (int)(mViewportHeight*0.05) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75), (int)(mViewportHeight*0.1) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.85), (int)(mViewportHeight*0.1) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75-offset), (int)(mViewportHeight*0.15) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75-offset), (int)(mViewportHeight*0.45) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.9), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.9), (int)(mViewportHeight*0.7) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75-offset), (int)(mViewportHeight*0.6) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.75-offset), (int)(mViewportHeight*0.85) ) ); 
         mPoints.add( new Vector2( (int)(mViewportWidth*0.65), (int)(mViewportHeight*0.95) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.95) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.10), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.85) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.25), (int)(mViewportHeight*0.9) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.9) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.6), (int)(mViewportHeight*0.8) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.7) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.4), (int)(mViewportHeight*0.4) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.35) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.55), (int)(mViewportHeight*0.3) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.3+offset), (int)(mViewportHeight*0.3) ) );
         mPoints.add( new Vector2( (int)(mViewportWidth*0.2), (int)(mViewportHeight*0.25+offset) ) );
         // Again uses a literal 20 for the y nudge, like the matching landscape point.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05+offset), (int)(mViewportHeight*0.25+20) ) );
         // Closes the portrait list by repeating its first point.
         mPoints.add( new Vector2( (int)(mViewportWidth*0.05), (int)(mViewportHeight*0.25) ) );
      }
   }

}
