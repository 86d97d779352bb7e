/*
 * Wraps one Shader in a Parcelable holder.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

class ShaderInfo implements Parcelable {
	public Shader m_shader;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing, so the shader does not travel through a Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	public ShaderInfo(Shader shader) {
		m_shader = shader;
	}
}
