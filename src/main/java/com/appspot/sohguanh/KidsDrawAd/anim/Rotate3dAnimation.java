/*
 * Turns a view about its vertical (Y) axis through a centre point, from one angle to another,
 * while pushing it back in depth by up to depthZ.
 */
package com.appspot.sohguanh.KidsDrawAd.anim;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation
{
	// The eye's distance in front of the view, in pixels: 8 inches of 72 points, as in
	// android.graphics.Camera.
	private static final float EYE_Z = 576.0f;

	private final float m_fromDegrees, m_toDegrees, m_centerX, m_centerY, m_depthZ;
	private final boolean m_reverse;

	/**
	 * With reverse true the depth grows from 0 to depthZ over the run; otherwise it shrinks from
	 * depthZ to 0.
	 */
	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse)
	{
		m_fromDegrees = fromDegrees;
		m_toDegrees = toDegrees;
		m_centerX = centerX;
		m_centerY = centerY;
		m_depthZ = depthZ;
		m_reverse = reverse;
	}

	/**
	 * A point (x, y) about the centre turns to (x cos, y, depth + x sin) and is seen in perspective
	 * from EYE_Z, so it maps to (x cos, y) * EYE_Z / (EYE_Z + depth + x sin).
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		double radians = Math.toRadians(m_fromDegrees + (m_toDegrees - m_fromDegrees) * interpolatedTime);
		float depth = m_depthZ * (m_reverse ? interpolatedTime : 1.0f - interpolatedTime);
		float w = EYE_Z + depth;
		Matrix matrix = t.getMatrix();
		matrix.setValues(new float[] {EYE_Z * (float) Math.cos(radians) / w, 0, 0, 0, EYE_Z / w, 0, (float) Math.sin(radians) / w, 0, 1});

		// Rotate about the centre rather than the view's top-left corner.
		matrix.preTranslate(-m_centerX, -m_centerY);
		matrix.postTranslate(m_centerX, m_centerY);
	}
}
