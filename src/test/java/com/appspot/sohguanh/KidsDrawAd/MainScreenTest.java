/*
 * Tests of the main screen's jobs, driven as a user drives them: KidsDraw's stored brush settings,
 * touch strokes, the Color, Width, Clear and Background buttons with the screens they start, and
 * recreation; then the rules of the choosers these jobs rest on.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test launches KidsDraw through m_controller. Robolectric only records the screens it
 * starts, so started() builds them from their intents and handBack() returns their results by
 * hand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest
{
	/**
	 * The stored values differ from the defaults (black, width 10, opacity 255, white), so a test
	 * can tell stored settings from defaults.
	 */
	private static final int GREEN = Color.GREEN, WIDTH = 20, OPACITY = 200, YELLOW = Color.YELLOW;
	private ActivityController<KidsDraw> m_controller;
	private KidsDrawCanvas m_canvas;
	private Intent m_started;

	private static SharedPreferences prefs()
	{
		// This is the preferences file named by KidsDraw.TAG, which KidsDraw reads at start and
		// writes on changes.
		return RuntimeEnvironment.getApplication().getSharedPreferences(KidsDraw.TAG, 0);
	}

	private void launch(boolean stored)
	{
		// The settings are committed before setup so that onCreate already sees them.
		if (stored)
			prefs().edit().putInt("textColor", GREEN).putInt("textWidth", WIDTH).putInt("textOpacity", OPACITY).putInt("bkgrdColor", YELLOW).commit();
		m_controller = Robolectric.buildActivity(KidsDraw.class).setup();
		findCanvas();
	}

	private void findCanvas()
	{
		// The lookup must be repeated after recreate, because the rebuilt activity owns a new
		// canvas view.
		m_canvas = find(m_controller.get(), KidsDrawCanvas.class);
	}

	private static void clickSwatch(Activity chooser, int color)
	{
		// This clicks the first clickable ImageView whose ColorDrawable has the given colour. A
		// clickable ImageView holding any other drawable makes the cast throw.
		find(chooser, v -> v instanceof ImageView && v.hasOnClickListeners() && ((ColorDrawable) ((ImageView) v).getDrawable()).getColor() == color).get(0).performClick();
	}

	/** Builds the screen that KidsDraw started last. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> ActivityController<T> started() throws Exception
	{
		// The intent is kept in m_started because handBack routes the result with it. The screen
		// is built from the component's class name with the same intent, so its extras arrive.
		m_started = shadowOf(m_controller.get()).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity((Class<T>) Class.forName(m_started.getComponent().getClassName()), m_started).setup();
	}

	private <T extends Activity> ActivityController<T> open(String button) throws Exception
	{
		click(m_controller.get(), button);
		return started();
	}

	private void handBack(Activity child)
	{
		// The child's result code and intent are delivered to KidsDraw as if the child had
		// finished, so this must follow started() for that same child.
		shadowOf(m_controller.get()).receiveResult(m_started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private int pixel(int x, int y)
	{
		// The whole canvas is rendered into a fresh bitmap of its own size, and one pixel is read
		// from it.
		Bitmap bitmap = Bitmap.createBitmap(m_canvas.getWidth(), m_canvas.getHeight(), Bitmap.Config.ARGB_8888);
		m_canvas.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	private void assertSettings(int color, int width, int opacity, int bkgrd)
	{
		assertEquals(color, m_canvas.getDrawColor());
		assertEquals(width, m_canvas.getDrawThickness());
		assertEquals(opacity, m_canvas.getDrawOpacity());
		assertEquals(bkgrd, m_canvas.getBackgrdColor());
		// The view with id 100 in the canvas's parent must also show the background colour.
		assertEquals(bkgrd, ((ColorDrawable) ((View) m_canvas.getParent()).findViewById(100).getBackground()).getColor());
	}

	@Test
	public void startsWithStoredSettings()
	{
		launch(true);
		assertSettings(GREEN, WIDTH, OPACITY, YELLOW);
	}

	@Test
	public void startsWithDefaultsWhenNothingStored()
	{
		launch(false);
		assertSettings(Color.BLACK, 10, 255, Color.WHITE);
	}

	@Test
	public void strokeIsDrawnInCurrentColourAndWidth()
	{
		launch(true);
		stroke(m_canvas);
		// green at alpha 200 over yellow
		assertNear(Color.rgb(55, 255, 0), pixel(120, 60 + WIDTH / 2 - 2));
		// With WIDTH 20 the half width is 10, so y = 68 must be blended green while y = 72, 2 px
		// past the edge, stays plain yellow.
		assertEquals(YELLOW, pixel(120, 60 + WIDTH / 2 + 2));
	}

	private static void assertNear(int expected, int actual)
	{
		// All four 8-bit channels are compared, alpha included, allowing a difference of 2 for
		// rounding in blending.
		for (int shift = 0; shift < 32; shift += 8)
			assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 2);
	}

	@Test
	public void colorChooserSetsCanvasAndStore() throws Exception
	{
		launch(true);
		MyColorChooser chooser = this.<MyColorChooser>open("Color").get();
		// The chooser must open showing the current colour, green.
		assertEquals(GREEN, ((ColorDrawable) chooser.m_selectedColorView.getDrawable()).getColor());
		clickSwatch(chooser, Color.BLUE);
		click(chooser, "OK");
		handBack(chooser);
		assertEquals(Color.BLUE, m_canvas.getDrawColor());
		// Besides the canvas, KidsDraw must store the new colour under textColor.
		assertEquals(Color.BLUE, prefs().getInt("textColor", 0));
	}

	@Test
	public void widthChooserReturnsWidthAndOpacityCancelChangesNeither() throws Exception
	{
		launch(true);
		KidsDrawWidthChooser chooser = this.<KidsDrawWidthChooser>open("Width").get();
		// The seek bars come in layout order, width then opacity. OK is added so that its height
		// is checked too, meaning all three controls were laid out with a size.
		List<View> bars = find(chooser, v -> v instanceof SeekBar);
		bars.add(find(chooser, v -> v instanceof Button && "OK".equals(((Button) v).getText().toString())).get(0));
		for (View shown : bars)
			assertTrue(shown + " " + shown.getHeight(), shown.getHeight() > 0);
		assertEquals(WIDTH, ((SeekBar) bars.get(0)).getProgress());
		assertEquals(OPACITY, ((SeekBar) bars.get(1)).getProgress());
		((SeekBar) bars.get(0)).setProgress(30);
		((SeekBar) bars.get(1)).setProgress(100);
		click(chooser, "OK");
		handBack(chooser);
		assertSettings(GREEN, 30, 100, YELLOW);
		assertEquals(30, prefs().getInt("textWidth", 0));
		assertEquals(100, prefs().getInt("textOpacity", 0));
		// The chooser is reopened, and moving width to 40 then pressing Cancel must leave 30 on
		// both the canvas and the store.
		chooser = this.<KidsDrawWidthChooser>open("Width").get();
		((SeekBar) find(chooser, v -> v instanceof SeekBar).get(0)).setProgress(40);
		click(chooser, "Cancel");
		handBack(chooser);
		assertSettings(GREEN, 30, 100, YELLOW);
		assertEquals(30, prefs().getInt("textWidth", 0));
	}

	@Test
	public void clearEmptiesCanvas()
	{
		launch(true);
		stroke(m_canvas);
		assertNotEquals(YELLOW, pixel(120, 60));
		// Clear must drop every path, leaving only the background colour at the stroked pixel.
		click(m_controller.get(), "Clear");
		assertFalse(m_canvas.haveDrawing());
		assertEquals(YELLOW, pixel(120, 60));
	}

	@Test
	public void backgroundSetsCanvasAndButtonRow() throws Exception
	{
		launch(true);
		MyColorChooser chooser = this.<MyColorChooser>open("Background").get();
		// The background chooser learns the current background through the default_color extra.
		assertEquals(YELLOW, m_started.getIntExtra("default_color", 0));
		clickSwatch(chooser, Color.CYAN);
		click(chooser, "OK");
		handBack(chooser);
		assertSettings(GREEN, WIDTH, OPACITY, Color.CYAN);
		assertEquals(Color.CYAN, prefs().getInt("bkgrdColor", 0));
	}

	@Test
	public void recreationKeepsSettingsStrokesAndEffects() throws Exception
	{
		launch(true);
		stroke(m_canvas);
		int drawn = pixel(120, 60);
		// Mask 0, path 1 and shade 0 set a blur, a path effect and, once the shader screen's OK is
		// handed back, a linear gradient. Recreation must keep all three along with the settings
		// and the stroke.
		choose(m_controller.get(), R.id.mask, 0);
		choose(m_controller.get(), R.id.path, 1);
		choose(m_controller.get(), R.id.shade, 0);
		Activity shader = started().get();
		click(shader, "OK");
		handBack(shader);
		// recreate destroys the activity and rebuilds it from its saved state.
		m_controller.recreate();
		findCanvas();
		assertSettings(GREEN, WIDTH, OPACITY, YELLOW);
		assertEquals(drawn, pixel(120, 60));
		assertTrue(m_canvas.getMaskFilter().m_maskFilter instanceof BlurMaskFilter);
		assertTrue(m_canvas.getShader().m_shader instanceof LinearGradient);
		assertNotNull(m_canvas.getPathEffect());
	}

	@Test
	public void strokeAfterRecreationGoesAboveRestoredDrawing() throws Exception
	{
		launch(true);
		stroke(m_canvas);
		MyColorChooser chooser = this.<MyColorChooser>open("Color").get();
		clickSwatch(chooser, Color.RED);
		click(chooser, "OK");
		handBack(chooser);
		m_controller.recreate();
		findCanvas();
		// The y values are 20 + action × 40: DOWN (0) at 20, MOVE (2) at 100, UP (1) at 60, so the
		// red stroke crosses (120, 60). Red at 200 over (55, 255, 0) gives 200 + 55 × 55 / 255 ≈
		// 212 red and 255 × 55 / 255 = 55 green.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			m_canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 120, 20 + action * 40, 0));
		// red at alpha 200 over green at alpha 200 over yellow
		assertNear(Color.rgb(212, 55, 0), pixel(120, 60));
	}

	@Test
	public void colourCancelKeepsColour() throws Exception
	{
		launch(true);
		MyColorChooser chooser = this.<MyColorChooser>open("Color").get();
		clickSwatch(chooser, Color.RED);
		// Cancel must discard the red swatch even though it was clicked.
		click(chooser, "Cancel");
		handBack(chooser);
		assertEquals(GREEN, m_canvas.getDrawColor());
		assertEquals(GREEN, prefs().getInt("textColor", 0));
	}

	@Test
	public void widthChooserFloorsZeroAndResetsToDefault() throws Exception
	{
		launch(true);
		KidsDrawWidthChooser chooser = this.<KidsDrawWidthChooser>open("Width").get();
		// Both bars are set to 0, yet the canvas must receive width 1 and opacity 1, not 0.
		for (View bar : find(chooser, v -> v instanceof SeekBar))
			((SeekBar) bar).setProgress(0);
		click(chooser, "OK");
		handBack(chooser);
		assertSettings(GREEN, 1, 1, YELLOW);
		chooser = this.<KidsDrawWidthChooser>open("Width").get();
		// Default must restore width 10 and opacity 255 before OK returns them.
		click(chooser, "Default");
		click(chooser, "OK");
		handBack(chooser);
		assertSettings(GREEN, 10, 255, YELLOW);
	}

	@Test
	public void choosersKeepChoiceOnRecreation() throws Exception
	{
		launch(true);
		ActivityController<MyColorChooser> colors = open("Color");
		clickSwatch(colors.get(), Color.MAGENTA);
		// A swatch clicked before recreate must survive it and come back as the result code.
		colors.recreate();
		click(colors.get(), "OK");
		assertEquals(Color.MAGENTA, shadowOf(colors.get()).getResultCode());
		ActivityController<KidsDrawWidthChooser> widths = open("Width");
		((SeekBar) find(widths.get(), v -> v instanceof SeekBar).get(0)).setProgress(33);
		widths.recreate();
		click(widths.get(), "OK");
		// Both values come back in the widthOpacity int array, width first. Opacity is the
		// untouched stored 200.
		assertArrayEquals(new int[] {33, OPACITY}, shadowOf(widths.get()).getResultIntent().getIntArrayExtra("widthOpacity"));
	}
}
