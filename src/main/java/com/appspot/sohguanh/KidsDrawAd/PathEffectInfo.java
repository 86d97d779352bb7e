/*
 * Wraps one PathEffect in a Parcelable holder and defines int codes for shape kinds, numbered 0 to
 * 19 in order from SNAKE to CUSTOM_SHAPE_3.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.graphics.PathEffect;
import android.os.Parcel;
import android.os.Parcelable;

class PathEffectInfo implements Parcelable {
	/**
	 * Each shape code is a distinct consecutive int, so a shape is told apart by comparing against
	 * these values.
	 */
	static public int SNAKE 		= 0;
	static public int CIRCLE 		= 1;
	static public int OVAL 			= 2;
	static public int RECT			= 3;
	static public int ROUND_RECT	= 4;
	static public int TRIANGLE		= 5;
	static public int DIAMOND		= 6;
	static public int CYLINDER		= 7;
	static public int CONE			= 8;
	static public int KITE			= 9;
	static public int PARALLELOGRAM	= 10;
	static public int TRAPEZIUM		= 11;
	static public int PENTAGON		= 12;
	static public int HEXAGON		= 13;
	static public int OCTAGON		= 14;
	static public int HEART			= 15;
	static public int STAR			= 16;
	static public int CUSTOM_SHAPE_1= 17;
	static public int CUSTOM_SHAPE_2= 18;
	static public int CUSTOM_SHAPE_3= 19;
	
	public PathEffect m_pathEffect;
	
	/**
	 * Returning 0 flags no special objects, such as file descriptors, in the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes nothing, so the wrapped effect does not travel through a Parcel.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
	public PathEffectInfo(PathEffect pathEffect) {
		m_pathEffect = pathEffect;
	}
}
