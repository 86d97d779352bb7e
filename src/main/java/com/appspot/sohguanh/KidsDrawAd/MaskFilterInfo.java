/*
 * Holds one MaskFilter in a public field behind the Parcelable interface; the constructor only
 * stores the given filter.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.graphics.MaskFilter;
import android.os.Parcel;
import android.os.Parcelable;

class MaskFilterInfo implements Parcelable {

  public MaskFilter m_maskFilter;
  
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		
	}
	
	public MaskFilterInfo(MaskFilter maskFilter) {
	  m_maskFilter = maskFilter;
  }
}
