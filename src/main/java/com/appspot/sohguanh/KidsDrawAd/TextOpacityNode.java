/*
 * Holds one int text opacity value, set from the constructor argument.
 */
package com.appspot.sohguanh.KidsDrawAd;

class TextOpacityNode {
	public int m_textOpacity;
	public TextOpacityNode(int textOpacity) {
		m_textOpacity = textOpacity;
	}
}
