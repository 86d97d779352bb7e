/*
 * Bundles one drawn path with the paint settings used for it: color, stroke width, mask filter,
 * shader, path effect and opacity, all set by the constructor.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.graphics.MaskFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

class PathInfo implements Parcelable {
	public Path m_path;
	public int m_drawColor;
	public int m_drawWidth;
	public MaskFilter m_maskFilter;
	public Shader m_shader;
	public PathEffect m_pathEffect;
	public int m_drawOpacity;
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(m_drawColor);
		out.writeInt(m_drawWidth);
	}
	public PathInfo(Path p,int drawColor, int drawWidth, MaskFilter maskFilter, Shader shader, PathEffect pathEffect,int drawOpacity) {
		m_path = p;
		m_drawColor = drawColor;
		m_drawWidth = drawWidth;
		m_maskFilter = maskFilter;
		m_shader = shader;
		m_pathEffect = pathEffect;
		m_drawOpacity = drawOpacity;
	}
}
