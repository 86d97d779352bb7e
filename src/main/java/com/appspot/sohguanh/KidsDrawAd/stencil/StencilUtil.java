/*
 * Maps a numeric stencil choice to a newly built shape, passing the viewport width, height and
 * orientation straight to that shape's constructor.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

public class StencilUtil {
   
   /**
    * Options 0 through 32 each select one shape class, e.g. 3 gives Seal, 22 Snake, 25 Shark and
    * 29 Seahorse. Each call builds a fresh object, so its points reflect only the size and
    * orientation passed in this call. Renumbering a branch changes which shape an existing option
    * value produces.
    */
   public static IShape getShape(int option, int width, int height, int orientation) {
      // Stays null when option falls outside 0..32, such as -1 or 33, and that null is returned,
      // so callers must check for it before reading points.
      IShape ishape = null;
      // The branches are tested in order with ==. Each value is distinct, so at most one
      // constructor runs per call.
      if ( option==0 ) {
         ishape = new Kangeroo(width,height,orientation);
      } else if ( option==1 ) {
         ishape = new Swan(width,height,orientation);
      } else if ( option==2 ) {
         ishape = new Butterfly(width,height,orientation);
      } else if ( option==3 ) { 
         ishape = new Seal(width,height,orientation);
      } else if ( option==4 ) {
         ishape = new Fish(width,height,orientation);
      } else if ( option==5 ) {
         ishape = new Crab(width,height,orientation);
      } else if ( option==6 ) {
         ishape = new Rooster(width,height,orientation);
      } else if ( option==7 ) {
         ishape = new Bear(width,height,orientation);
      } else if ( option==8 ) {
         ishape = new Duck(width,height,orientation);
      } else if ( option==9 ) {
         ishape = new Turtle(width,height,orientation);
      } else if ( option==10 ) {
         ishape = new Rabbit(width,height,orientation);
      } else if ( option==11 ) {
         ishape = new Cat(width,height,orientation);
      } else if ( option==12 ) {
         ishape = new Giraffe(width,height,orientation);
      } else if ( option==13 ) {
         ishape = new Bat(width,height,orientation);
      } else if ( option==14 ) {
         ishape = new Camel(width,height,orientation);
      } else if ( option==15 ) {
         ishape = new Pig(width,height,orientation);
      } else if ( option==16 ) {
         ishape = new Dog(width,height,orientation);
      } else if ( option==17 ) {
         ishape = new Bird(width,height,orientation);
      } else if ( option==18 ) {
         ishape = new Eagle(width,height,orientation);
      } else if ( option==19 ) {
         ishape = new Horse(width,height,orientation);
      } else if ( option==20 ) {
         ishape = new Elephant(width,height,orientation);
      } else if ( option==21 ) {
         ishape = new Goat(width,height,orientation);
      } else if ( option==22 ) {
         ishape = new Snake(width,height,orientation);
      } else if ( option==23 ) {
         ishape = new Rhinocerous(width,height,orientation);
      } else if ( option==24 ) {
         ishape = new Hippopotamus(width,height,orientation);
      } else if ( option==25 ) {
         ishape = new Shark(width,height,orientation);
      } else if ( option==26 ) {
         ishape = new Whale(width,height,orientation);
      } else if ( option==27 ) {
         ishape = new Crocodile(width,height,orientation);
      } else if ( option==28 ) {
         ishape = new Scorpion(width,height,orientation);
      } else if ( option==29 ) {
         ishape = new Seahorse(width,height,orientation);
      } else if ( option==30 ) {
         ishape = new Dolphin(width,height,orientation);
      } else if ( option==31 ) {
         ishape = new Sailfish(width,height,orientation);
      } else if ( option==32 ) {
         ishape = new Swordfish(width,height,orientation);
      }
      return ishape;
   }
   
}
