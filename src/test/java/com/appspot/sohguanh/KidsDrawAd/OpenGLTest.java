/*
 * Tests of the 3D animation (issue 4): KidsDraw's animate -> 3D choice starts KidsDrawOpenGL, whose
 * renderer (driven by hand, no GL here) builds each primitive and steps its phases; and its finish
 * shows one interstitial (issue 5).
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.materials.textures.ASingleTexture;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.util.Capabilities;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadows let the Rajawali renderer run without any GL: GLES20 strings are empty, every
 * integer query returns 8, the GLES major version is 2, and no GL context is reported. Robolectric
 * only applies shadows to instrumented classes, so the two Rajawali packages are listed in
 * instrumentedPackages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {OpenGLTest.ShadowGLES.class, OpenGLTest.ShadowCapabilities.class, OpenGLTest.ShadowRenderer.class}, instrumentedPackages = {"org.rajawali3d.util", "org.rajawali3d.renderer"})
public class OpenGLTest
{
	@Implements(GLES20.class)
	public static class ShadowGLES
	{
		@Implementation
		protected static String glGetString(int name)
		{
			return "";
		}

		@Implementation
		protected static void glGetIntegerv(int name, int[] params, int offset)
		{
			// Writes 8 into whichever slot the caller passes, whatever the queried name.
			params[offset] = 8;
		}
	}

	@Implements(Capabilities.class)
	public static class ShadowCapabilities
	{
		@Implementation
		protected static int getGLESMajorVersion()
		{
			return 2;
		}
	}

	@Implements(Renderer.class)
	public static class ShadowRenderer
	{
		@Implementation
		protected static boolean hasGLContext()
		{
			return false;
		}
	}

	// Holds 21 names; index i is the expected class for shape code i, so Sphere is expected both
	// at 3 and at 20.
	private static final String PRIMITIVES = "Cube Cylinder RectangularPrism Sphere Torus TriangularPrism Rhombus TwoInvertedTriangle Kite Parallelogram Trapezoid Pentagon Hexagon Heptagon Octagon Hemisphere Ellipsoid Cone HalfCone Hourglass Sphere";
	private ActivityController<KidsDrawOpenGL> m_gl;
	private Renderer m_renderer;
	private Object3D m_obj;

	@After
	public void tearDown()
	{
		// Clears ads.url, which finishAndShowsOneInterstitial sets, so later tests do not inherit
		// it.
		System.clearProperty("ads.url");
	}

	private static <T extends Context> T gles2(T context)
	{
		ConfigurationInfo info = new ConfigurationInfo();
		// 0x20000 is GLES 2.0 in this field's encoding, with the major version in the high 16
		// bits.
		info.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		return context;
	}

	// The 16×8 JPEG lets buildsEachCodeTextured recognise the drawing by its width. The device's
	// GLES version is set on the built activity before setup(), so it is already in place when
	// onCreate runs.
	private void open(int shape) throws Exception
	{
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
		Intent intent = new Intent().putExtra("shape", shape).putExtra("bkgrdColor", 0xFF102030).putExtra("drawBM", jpeg.toByteArray());
		m_gl = Robolectric.buildActivity(KidsDrawOpenGL.class, intent);
		gles2(m_gl.get());
		m_gl.setup();
		// The renderer is private, so it is read by reflection. Surface creation, a 100×100 size
		// and one frame are then driven by hand, since no GL thread exists; after that frame the
		// scene's first child is the shape.
		Field field = KidsDrawOpenGL.class.getDeclaredField("renderer");
		field.setAccessible(true);
		m_renderer = (Renderer) field.get(m_gl.get());
		m_renderer.onRenderSurfaceCreated(null, null, -1, -1);
		m_renderer.onRenderSurfaceSizeChanged(null, 100, 100);
		m_renderer.onRenderFrame(null);
		m_obj = m_renderer.getCurrentScene().getChildrenCopy().get(0);
	}

	// renders one frame; the axes the object turned about in it
	private String turn()
	{
		// The rotation made during one frame is the inverse of the old orientation times the new
		// one. Axes whose vector component is nonzero are named; a pure turn about Y leaves x and
		// z at zero and gives "Y".
		Quaternion q = m_obj.getOrientation(new Quaternion()).inverse();
		m_renderer.onRenderFrame(null);
		q.multiply(m_obj.getOrientation(new Quaternion()));
		return (Math.abs(q.x) > 1e-9 ? "X" : "") + (Math.abs(q.y) > 1e-9 ? "Y" : "") + (Math.abs(q.z) > 1e-9 ? "Z" : "");
	}

	@Test
	public void threeDChoiceStartsOpenGL()
	{
		// The background colour is stored in preferences before the activity starts, and it must
		// reach the 3D intent's bkgrdColor extra.
		RuntimeEnvironment.getApplication().getSharedPreferences(KidsDraw.TAG, 0).edit().putInt("bkgrdColor", 0xFF00FF00).commit();
		KidsDraw activity = gles2(Robolectric.buildActivity(KidsDraw.class).setup().get());
		stroke(find(activity, KidsDrawCanvas.class));
		choose(activity, R.id.animate, 1);
		// After animate option 1, shape 17 is chosen from the second list; the intent must carry
		// it and a JPEG of the drawing.
		choose(17);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(KidsDrawOpenGL.class.getName(), intent.getComponent().getClassName());
		assertEquals(17, intent.getIntExtra("shape", -1));
		assertEquals(0xFF00FF00, intent.getIntExtra("bkgrdColor", 0));
		byte[] jpeg = intent.getByteArrayExtra("drawBM");
		assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
	}

	@Test
	public void buildsEachCodeTextured() throws Exception
	{
		String[] names = PRIMITIVES.split(" ");
		// codes 0 to 19, then 20 for any code outside them
		for (int shape = 0; shape < names.length; shape++)
		{
			open(shape);
			assertEquals(names[shape], m_obj.getClass().getSimpleName());
			// Width 16 shows that the texture is the drawing sent in drawBM.
			assertEquals(16, ((ASingleTexture) m_obj.getMaterial().getTextureList().get(0)).getBitmap().getWidth());
			FloatBuffer uv = m_obj.getGeometry().getTextureCoords();
			float min = 1, max = 0;
			// Each vertex has a u and a v, hence twice the vertex count. A minimum near 0 and a
			// maximum near 1 mean the texture spans the whole drawing.
			for (int i = 0; i < 2 * m_obj.getGeometry().getNumVertices(); i++)
			{
				min = Math.min(min, uv.get(i));
				max = Math.max(max, uv.get(i));
			}
			assertTrue(names[shape], min < 0.01f && max > 0.99f);
			assertEquals(0xFF102030, m_renderer.getCurrentScene().getBackgroundColor());
			assertTrue(m_renderer.getCurrentScene().getLights().get(0) instanceof DirectionalLight);
		}
	}

	@Test
	public void hexagonSidesFaceOutward() throws Exception
	{
		// Normals hold three floats per vertex, so indices 9 to 11 are the fourth vertex's normal,
		// which must point along -X.
		open(12);
		FloatBuffer normals = m_obj.getGeometry().getNormals();
		float[] third = {normals.get(9), normals.get(10), normals.get(11)};
		assertArrayEquals(new float[] {-1, 0, 0}, third, 0);
	}

	@Test
	public void framesStepFivePhases() throws Exception
	{
		open(0);
		for (int f = 1; f <= 901; f++)
		{
			// phase = f % 901 / 180. For example, frame 181 gives phase 1, so it turns about X at
			// scale 0.8. Frame 900 is a still frame at scale 0.2, and frame 901 gives 0, back to Y
			// at scale 1.
			int phase = f % 901 / 180;
			assertEquals("frame " + f, f == 900 ? "" : "YXZYX".substring(phase, phase + 1), turn());
			assertEquals("frame " + f, f == 900 ? 0.2 : 1 - 0.2 * phase, m_obj.getScaleX(), 1e-6);
		}
	}

	@Test
	public void buttonsSetAxisAndScaling() throws Exception
	{
		open(0);
		// rotateX with noScale must keep every frame about X at scale 1, and rotateAll must then
		// turn the next frame about Z.
		m_gl.get().findViewById(R.id.rotateX).performClick();
		m_gl.get().findViewById(R.id.noScale).performClick();
		for (int f = 1; f <= 400; f++)
			assertEquals("X", turn());
		assertEquals(1, m_obj.getScaleX(), 1e-6);
		m_gl.get().findViewById(R.id.rotateAll).performClick();
		assertEquals("Z", turn());
	}

	@Test
	public void finishShowsOneInterstitial() throws Exception
	{
		System.setProperty("ads.url", "file:stubs/applist/applist.json");
		open(3);
		// Sleeping 50 times 20 ms, idling after each, gives the ad fetch from the stub file time
		// to finish before the dialogs are counted.
		for (int i = 0; i < 50; i++)
		{
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		int shown = ShadowDialog.getShownDialogs().size();
		// Finishing and destroying the activity must add exactly one shown dialog.
		m_gl.get().finish();
		m_gl.pause().stop().destroy();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}
}
