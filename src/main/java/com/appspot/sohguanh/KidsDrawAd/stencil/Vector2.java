/*
 * A 2D point of a stencil outline, in pixel coordinates.
 */
package com.appspot.sohguanh.KidsDrawAd.stencil;

public class Vector2
{
	public float x, y;

	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
