/*
 * Turns a view about its vertical (Y) axis through a centre point, from one angle to another,
 * while pushing it back in depth by up to depthZ.
 */
package com.appspot.sohguanh.KidsDrawAd.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation
{
	private final float m_fromDegrees, m_toDegrees, m_centerX, m_centerY, m_depthZ;
	private final boolean m_reverse;
	private Camera m_camera;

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

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		m_camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		float degrees = m_fromDegrees + (m_toDegrees - m_fromDegrees) * interpolatedTime;
		float depth = m_depthZ * (m_reverse ? interpolatedTime : 1.0f - interpolatedTime);
		Matrix matrix = t.getMatrix();

		m_camera.save();
		m_camera.translate(0.0f, 0.0f, depth);
		m_camera.rotateY(degrees);
		m_camera.getMatrix(matrix);
		m_camera.restore();

		// Rotate about the centre rather than the view's top-left corner.
		matrix.preTranslate(-m_centerX, -m_centerY);
		matrix.postTranslate(m_centerX, m_centerY);
	}
}
