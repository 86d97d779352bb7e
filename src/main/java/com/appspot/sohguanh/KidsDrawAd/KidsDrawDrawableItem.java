/*
 * Plain holder pairing a Drawable with a sticker description and an int position, all fields
 * public.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.graphics.drawable.Drawable;

public class KidsDrawDrawableItem {
	public KidsDrawDrawableItem(Drawable d, String stickerDesc, int pos){
		m_drawable = d;
		m_stickerDesc = stickerDesc;
		m_pos = pos;
	}

	public Drawable m_drawable;
	public String m_stickerDesc;
	public int m_pos;
}
