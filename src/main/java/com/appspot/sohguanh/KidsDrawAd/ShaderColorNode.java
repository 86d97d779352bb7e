/*
 * Holds three int shader colors as one record, kept in constructor argument order.
 */
package com.appspot.sohguanh.KidsDrawAd;

class ShaderColorNode {
	public int m_shaderColor1;
	public int m_shaderColor2;
	public int m_shaderColor3;
	public ShaderColorNode(int shaderColor1, int shaderColor2, int shaderColor3) {
		m_shaderColor1 = shaderColor1;
		m_shaderColor2 = shaderColor2;
		m_shaderColor3 = shaderColor3;
	}
}
