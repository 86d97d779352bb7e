/*
 * Tests of issue 3's own classes (Vector2, KidsDrawUtil, Rotate3dAnimation, KidsDrawMore), driven
 * through KidsDraw: a stencil stroke, the flip animation, the setup screen's height and series 2.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appspot.sohguanh.KidsDrawAd.anim.Rotate3dAnimation;
import com.appspot.sohguanh.KidsDrawAd.stencil.StencilUtil;
import com.appspot.sohguanh.KidsDrawAd.stencil.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Queue;

import static org.junit.Assert.*;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed 360×640 dp hdpi screen makes the canvas size and the dp-to-pixel scale the same on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-hdpi")
public class OwnClassesTest
{
	private KidsDraw m_activity;
	private KidsDrawCanvas m_canvas;

	@Before
	public void setUp()
	{
		m_activity = Robolectric.buildActivity(KidsDraw.class).setup().get();
		m_canvas = find(m_activity, KidsDrawCanvas.class);
	}

	private KidsDrawAnimSetup openAnimSetup()
	{
		// A stroke is drawn first because animate with an empty canvas opens no setup screen. peek
		// rather than pop leaves the intent for flipTurnsCanvasAboutItsVerticalAxis to take later.
		stroke(m_canvas);
		choose(m_activity, R.id.animate, 0);
		Intent started = shadowOf(m_activity).peekNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(KidsDrawAnimSetup.class, started).setup().get();
	}

	@Test
	public void stencilAddsClosedOutlineOfShape()
	{
		int w = m_canvas.getWidth(), h = m_canvas.getHeight();
		ArrayList<PathInfo> paths = m_canvas.getPathArray();
		int before = paths.size();
		// Stencil option 1 must add exactly one path: a single closed contour inset 10 px from
		// each canvas edge.
		choose(m_activity, R.id.stencil, 1);
		assertEquals(before + 1, paths.size());
		Path path = paths.get(before).m_path;
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		assertEquals(new RectF(10, 10, w - 10, h - 10), bounds);
		PathMeasure measure = new PathMeasure(path, false);
		assertTrue(measure.isClosed());
		Queue<Vector2> points = StencilUtil.getShape(1, w, h, m_activity.getResources().getConfiguration().orientation).getPoints();
		Vector2 first = points.peek(), last = first;
		float perimeter = 0;
		// Adds up the sides between consecutive StencilUtil points, plus the closing side back to
		// the first point. The measured length must match within 0.5 px.
		for (Vector2 p : points)
		{
			perimeter += Math.hypot(p.x - last.x, p.y - last.y);
			last = p;
		}
		perimeter += Math.hypot(first.x - last.x, first.y - last.y);
		assertEquals(perimeter, measure.getLength(), 0.5f);
		assertFalse(measure.nextContour());
	}

	@Test
	public void flipTurnsCanvasAboutItsVerticalAxis()
	{
		KidsDrawAnimSetup setup = openAnimSetup();
		setup.findViewById(R.id.rdo_flip).performClick();
		setup.findViewById(R.id.btnOk).performClick();
		shadowOf(m_activity).receiveResult(shadowOf(m_activity).getNextStartedActivityForResult().intent, shadowOf(setup).getResultCode(), null);
		Animation anim = m_canvas.getAnimation();
		assertTrue(anim instanceof Rotate3dAnimation);
		// Passing the canvas size as both object and parent size resolves the pivot against the
		// canvas.
		anim.initialize(m_canvas.getWidth(), m_canvas.getHeight(), m_canvas.getWidth(), m_canvas.getHeight());
		Transformation start = new Transformation(), mid = new Transformation();
		// The first getTransformation call sets the start time to 1000, so 1000 plus half the
		// duration is the midpoint.
		anim.getTransformation(1000, start);
		anim.getTransformation(1000 + anim.getDuration() / 2, mid);
		assertTrue(start.getMatrix().isIdentity());
		float cx = m_canvas.getWidth() / 2f, cy = m_canvas.getHeight() / 2f;
		float[] pts = {cx, cy, cx + 100, cy};
		// At the midpoint, the centre must stay fixed. A point 100 px to its right must keep its y
		// and move closer, while staying right of the centre: the foreshortening of a turn about
		// the vertical axis.
		mid.getMatrix().mapPoints(pts);
		assertArrayEquals(new float[] {cx, cy}, new float[] {pts[0], pts[1]}, 0.01f);
		assertEquals(cy, pts[3], 0.01f);
		assertTrue(pts[2] > cx && pts[2] < cx + 99);
	}

	@Test
	public void setupScrollViewIsScreenLess80dp()
	{
		KidsDrawAnimSetup setup = openAnimSetup();
		int screen = setup.getResources().getDisplayMetrics().heightPixels;
		// 80 dp at hdpi (1.5) is 120 px.
		assertEquals(screen - 120, setup.findViewById(R.id.scrollView).getLayoutParams().height);
	}

	private Intent chooseMore(int option)
	{
		// Taps the view whose text is the "more" string, picks an option from the list shown, and
		// pops the activity that started.
		click(m_activity, m_activity.getString(R.string.more));
		choose(option);
		return shadowOf(m_activity).getNextStartedActivity();
	}

	@Test
	public void moreSeries2ShowsItsStickersWithLabelsAndMoreAppsOpensAppwall()
	{
		// Option 2 must open MyAppwall. Option 1 must open KidsDrawMore with series 2, showing 132
		// rows whose last row has the given label and a left drawable.
		assertEquals(MyAppwall.class.getName(), chooseMore(2).getComponent().getClassName());
		Intent started = chooseMore(1);
		assertEquals(KidsDrawMore.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("series", 0));
		KidsDrawMore moreActivity = Robolectric.buildActivity(KidsDrawMore.class, started).setup().get();
		ListView list = find(moreActivity, ListView.class);
		ListAdapter adapter = list.getAdapter();
		assertEquals(132, adapter.getCount());
		TextView last = (TextView) adapter.getView(131, null, list);
		assertEquals("\u6b66\u4e11", last.getText().toString());
		assertNotNull(last.getCompoundDrawables()[0]);
	}
}
