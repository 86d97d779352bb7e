/*
 * Holds one int text width value, set from the constructor argument.
 */
package com.appspot.sohguanh.KidsDrawAd;

class TextWidthNode {
	public int m_textWidth;
	public TextWidthNode(int textWidth) {
		m_textWidth = textWidth;
	}
}
