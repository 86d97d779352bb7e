/*
 * Tests of issue 7's slips, driven through KidsDraw: brush settings after a redraw, loading a
 * picture of the display size, and the folder chooser's OK without a tap.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Display;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric really render, which the draw passes into a Canvas and
 * the JPEG written below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasSlipsTest
{
	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();
	private KidsDraw m_activity;
	private KidsDrawCanvas m_canvas;

	@Before
	public void setUp()
	{
		m_activity = Robolectric.buildActivity(KidsDraw.class).setup().get();
		// The canvas is located by its class rather than by an id.
		m_canvas = find(m_activity, KidsDrawCanvas.class);
	}

	private PathInfo redrawThenRecolour(int color)
	{
		// A draw pass runs first, so the recolour is applied after a redraw. The chooser's colour
		// is handed back as the result code, the same way choosersKeepChoiceOnRecreation reads it.
		m_canvas.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		click(m_activity, m_activity.getString(R.string.color));
		shadowOf(m_activity).receiveResult(shadowOf(m_activity).getNextStartedActivityForResult().intent, color, null);
		// The newest path is the one the recolour must have produced, so the test inspects the
		// last entry.
		ArrayList<PathInfo> paths = m_canvas.getPathArray();
		return paths.get(paths.size() - 1);
	}

	@Test
	public void maskChosenLastSurvivesRedraw()
	{
		stroke(m_canvas);
		// Mask choice 0 gives a blur, and after a redraw and a new colour the last path must still
		// carry a BlurMaskFilter.
		choose(m_activity, R.id.mask, 0);
		assertTrue(redrawThenRecolour(0xFFFF0000).m_maskFilter instanceof BlurMaskFilter);
		stroke(m_canvas);
		// Choice 2 must then leave no mask filter, so a later choice overrides an earlier one.
		choose(m_activity, R.id.mask, 2);
		assertNull(redrawThenRecolour(0xFF0000FF).m_maskFilter);
	}

	@Test
	public void loadsPictureOfDisplaySize() throws Exception
	{
		final File picture = m_tmp.newFile("drawing.jpg");
		Display display = m_activity.getWindowManager().getDefaultDisplay();
		try (FileOutputStream out = new FileOutputStream(picture))
		{
			// Only the picture's size matters here: it equals the display's width and height, and
			// its pixels are left blank.
			Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		Uri uri = Uri.fromFile(picture);
		// The resolver answers a query on this uri with a cursor whose every column holds the
		// file's path, which is how the activity turns the uri into a file.
		shadowOf(m_activity.getContentResolver()).setCursor(uri, new BaseCursor()
		{
			@Override public int getColumnIndex(String column) { return 0; }
			@Override public boolean moveToFirst() { return true; }
			@Override public String getString(int column) { return picture.getPath(); }
			@Override public void close() { }
		});
		// Item 1 of the drawing menu asks for a picture, and the result below hands the uri back
		// with RESULT_OK.
		choose(m_activity, R.id.drawing, 1);
		shadowOf(m_activity).receiveResult(shadowOf(m_activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
		// The loaded bitmap must still be usable, and drawing the canvas afterwards must not
		// throw.
		assertFalse(m_canvas.getLoadedBitmap().isRecycled());
		m_canvas.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void folderChooserOkKeepsStartFolder() throws Exception
	{
		File parent = m_tmp.newFolder("pictures");
		new File(parent, "kids").mkdir();
		// The stored folder is pictures/kids, and pressing OK on the chooser straight away must
		// store pictures, the folder it opens in.
		m_activity.getSharedPreferences(KidsDraw.TAG, 0).edit().putString("saveDrawingFolder", parent + "/kids").commit();
		choose(m_activity, R.id.drawing, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets work posted by the OK click finish before the preference is
		// read back.
		shadowOf(getMainLooper()).idle();
		assertEquals(parent.getPath(), m_activity.getSharedPreferences(KidsDraw.TAG, 0).getString("saveDrawingFolder", ""));
	}
}
