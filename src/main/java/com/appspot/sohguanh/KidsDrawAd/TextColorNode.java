/*
 * Holds one int text color, set from the constructor argument.
 */
package com.appspot.sohguanh.KidsDrawAd;

class TextColorNode {
	public int m_textColor;
	public TextColorNode(int textColor) {
		m_textColor = textColor;
	}
}
