/*
 * Tests of KidsDraw's menu jobs (drawing, path, mask, shade, animate 2D, set camera), driven as a
 * user drives them: menu item, option dialog, the started screen used, its result handed back; also
 * saves in landscape and while drawing goes on, and the camera's result after a recreation.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives each menu job through a real KidsDraw under Robolectric, using the shadows' records of
 * started activities, results and dialogs to stand in for the screens and apps on the other side.
 * Native graphics mode gives Bitmaps real pixels, so the JPEG and colour checks below read actual
 * decoded data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest
{
	/**
	 * Each test gets fresh folders that JUnit deletes afterwards, so save folders, the fake sdcard
	 * and photos never carry over between tests.
	 */
	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();
	/**
	 * Kept beside the activity so a test can recreate it, as
	 * cameraPhotoReachesCanvasAfterRecreation does.
	 */
	private ActivityController<KidsDraw> m_controller;
	private KidsDraw m_activity;
	/**
	 * Looked up once per activity instance; after a recreation it must be found again, because the
	 * new activity has its own views.
	 */
	private KidsDrawCanvas m_canvas;

	@Before
	public void setUp()
	{
		// Set before the activity is built, so the mounted state is already in place from its
		// first callback onwards.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		m_controller = Robolectric.buildActivity(KidsDraw.class).setup();
		m_activity = m_controller.get();
		m_canvas = find(m_activity, KidsDrawCanvas.class);
	}

	/** The system's media provider, as far as the capture intent's scan of its file:// output needs. */
	public static class Media extends ContentProvider
	{
		@Override public Bundle call(String method, String arg, Bundle extras)
		{
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Draws one stroke through the shared helper and returns the newest PathInfo, so callers can
	 * check which effect, mask or shader that stroke picked up. The emptiness check makes a stroke
	 * that recorded nothing fail here, not in a later assertion.
	 */
	private PathInfo strokePath()
	{
		stroke(m_canvas);
		ArrayList<PathInfo> paths = m_canvas.getPathArray();
		assertFalse(paths.get(paths.size() - 1).m_path.isEmpty());
		return paths.get(paths.size() - 1);
	}

	/**
	 * Pops the intent rather than peeking at it, so each call returns the next started-for-result
	 * screen. If nothing was started, the shadow returns null and reading .intent throws.
	 */
	private Intent next()
	{
		return shadowOf(m_activity).getNextStartedActivityForResult().intent;
	}

	/**
	 * Hands the screen's own result code and result intent back to KidsDraw, as if that screen had
	 * finished. sent must be the intent that next() returned, so the shadow can match it to its
	 * request code.
	 */
	private void back(Intent sent, Activity screen)
	{
		shadowOf(m_activity).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/**
	 * commit() writes the preference synchronously, so the activity reads the new folder on its
	 * very next use.
	 */
	private File folder(String name) throws Exception
	{
		File folder = m_tmp.newFolder(name);
		m_activity.getSharedPreferences(KidsDraw.TAG, 0).edit().putString("saveDrawingFolder", folder.getPath()).commit();
		return folder;
	}

	/**
	 * Writes a solid 40×30 JPEG at quality 95. Because JPEG is lossy, colour checks on the decoded
	 * picture need the tolerance used in assertShows.
	 */
	private static File jpeg(File file, int color) throws Exception
	{
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file))
		{
			picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	private static boolean isJpeg(File file) throws Exception
	{
		// Requires both a successful decode and the JPEG start-of-image bytes FF D8, so a PNG that
		// also decodes still fails.
		byte[] bytes = Files.readAllBytes(file.toPath());
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length) != null && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
	}

	/**
	 * Checks that the loaded bitmap was scaled to the display width, and compares its centre pixel
	 * by the summed RGB distance. For example, expected red (255,0,0) against a decoded (250,3,2)
	 * gives 5+3+2 = 10, which is under 30 and passes.
	 */
	private void assertShows(int color)
	{
		Bitmap shown = m_canvas.getLoadedBitmap();
		assertEquals(m_activity.getWindowManager().getDefaultDisplay().getWidth(), shown.getWidth());
		int p = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		assertTrue(Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 30);
	}

	private void chooseSave() throws Exception
	{
		// A new empty sdcard for every save means Pictures holds only this save's file. Calling
		// this twice in one test throws, because newFolder refuses a name that already exists.
		ShadowEnvironment.setExternalStorageDirectory(m_tmp.newFolder("sdcard").toPath());
		choose(m_activity, R.id.drawing, 0);
	}

	/** The files in Pictures, once the save has put up its result. */
	private File[] saved() throws Exception
	{
		// The save finishes off the main thread, and its dialog message is the signal that the
		// file is done. listFiles returns null if Pictures was never created.
		assertTrue(await(() -> !TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
	}

	/**
	 * Option 0 of the drawing menu must write exactly one real JPEG and report saveSuccess filled
	 * in with "Pictures".
	 */
	@Test
	public void saveWritesJpegIntoPicturesAndSaysSo() throws Exception
	{
		strokePath();
		chooseSave();
		File[] saved = saved();
		assertEquals(1, saved.length);
		assertTrue(isJpeg(saved[0]));
		assertEquals(m_activity.getString(R.string.saveSuccess, "Pictures"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/**
	 * Under the land qualifier, the saved picture must come out wider than it is tall.
	 */
	@Test
	@Config(qualifiers = "land")
	public void saveInLandscapeKeepsLandscapeShape() throws Exception
	{
		strokePath();
		chooseSave();
		Bitmap saved = BitmapFactory.decodeFile(saved()[0].getPath());
		assertTrue(saved.getWidth() > saved.getHeight());
	}

	/**
	 * Holding the AsyncTask runnables keeps the save from running while a red stroke is drawn.
	 * Resetting the executor and then running the held tasks lets the save go ahead. The canvas
	 * point (120, 60) is scaled into the file's size; for example, a 480-wide canvas saved 960
	 * wide reads x = 240. A red channel under 100 there shows that the later stroke is not in the
	 * file.
	 */
	@Test
	public void strokesDrawnDuringSaveStayOutOfTheFile() throws Exception
	{
		strokePath();
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		chooseSave();
		m_canvas.setDrawColor(Color.RED);
		strokePath();
		// Reset comes first, so any work the held tasks post runs on the normal executor.
		ShadowPausedAsyncTask.reset();
		held.forEach(Runnable::run);
		Bitmap saved = BitmapFactory.decodeFile(saved()[0].getPath());
		int p = saved.getPixel(120 * saved.getWidth() / m_canvas.getWidth(), 60 * saved.getHeight() / m_canvas.getHeight());
		assertTrue(Integer.toHexString(p), Color.red(p) < 100);
	}

	/**
	 * Option 2 must save into the stored folder and start a chooser. The JPEG's Uri is found in
	 * the chooser's EXTRA_INTENT, under that intent's EXTRA_STREAM.
	 */
	@Test
	public void shareSavesIntoChosenFolderAndOffersTheFile() throws Exception
	{
		File kids = folder("kids");
		strokePath();
		choose(m_activity, R.id.drawing, 2);
		assertTrue(await(() -> shadowOf(m_activity).peekNextStartedActivity() != null));
		Intent chooser = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri file = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(kids, new File(file.getPath()).getParentFile());
		assertTrue(isJpeg(new File(file.getPath())));
	}

	@Test
	public void loadPutsPickedPictureOnCanvas() throws Exception
	{
		final File picture = jpeg(m_tmp.newFile("picked.jpg"), Color.RED);
		Uri uri = Uri.fromFile(picture);
		// The cursor answers index 0 for every column and the file path for every string, so
		// whichever column the activity asks for leads to the picked file.
		shadowOf(m_activity.getContentResolver()).setCursor(uri, new BaseCursor()
		{
			@Override public int getColumnIndex(String column) { return 0; }
			@Override public boolean moveToFirst() { return true; }
			@Override public String getString(int column) { return picture.getPath(); }
			@Override public void close() { }
		});
		// Option 1 must start ACTION_PICK; returning the file's Uri must put the red picture on
		// the canvas.
		choose(m_activity, R.id.drawing, 1);
		Intent pick = next();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(m_activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertShows(Color.RED);
	}

	@Test
	public void saveFolderChooserGoesUpFromAnEmptyFolder() throws Exception
	{
		File empty = m_tmp.newFolder("empty");
		// The stored folder "kids" does not exist inside "empty", so the chooser starts from a
		// path with nothing in it.
		m_activity.getSharedPreferences(KidsDraw.TAG, 0).edit().putString("saveDrawingFolder", new File(empty, "kids").getPath()).commit();
		choose(m_activity, R.id.drawing, 3);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		chooser.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the main-looper work the button posted, so the next dialog is shown before it is
		// read.
		shadowOf(getMainLooper()).idle();
		// "empty" is a child of the temporary root, so it can only appear once the listing has
		// gone up from the stored path.
		assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("empty"));
	}

	@Test
	public void setSaveFolderStoresTappedFolder() throws Exception
	{
		// "tapped" is created next to the stored folder, under the temporary root, and index 2 is
		// the row the test expects to be it.
		File parent = folder("pictures").getParentFile();
		new File(parent, "tapped").mkdir();
		choose(m_activity, R.id.drawing, 3);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(2);
		chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(new File(parent, "tapped").getPath(), m_activity.getSharedPreferences(KidsDraw.TAG, 0).getString("saveDrawingFolder", ""));
	}

	@Test
	public void pathEffectShapesNextStrokeUntilCleared()
	{
		// Path option 16 must give the next stroke a path effect, and option 20 must take it away
		// again.
		choose(m_activity, R.id.path, 16);
		assertNotNull(strokePath().m_pathEffect);
		choose(m_activity, R.id.path, 20);
		assertNull(strokePath().m_pathEffect);
	}

	@Test
	public void maskShapesNextStrokeUntilCleared()
	{
		// Mask option 1 must emboss the next stroke, and option 2 must clear the mask.
		choose(m_activity, R.id.mask, 1);
		assertTrue(strokePath().m_maskFilter instanceof EmbossMaskFilter);
		choose(m_activity, R.id.mask, 2);
		assertNull(strokePath().m_maskFilter);
	}

	@Test
	public void shadeScreenReturnsThreeColoursForNextStrokeUntilCleared()
	{
		choose(m_activity, R.id.shade, 0);
		Intent sent = next();
		KidsDrawShaderColor screen = Robolectric.buildActivity(KidsDrawShaderColor.class, sent).setup().get();
		int[] buttons = {R.id.btnTextColor1, R.id.btnTextColor2, R.id.btnTextColor3};
		int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
		for (int i = 0; i < 3; i++)
		{
			screen.findViewById(buttons[i]).performClick();
			Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
			assertEquals(MyColorChooser.class.getName(), pick.getComponent().getClassName());
			// The colour chooser's colour arrives as the result code itself, with no data intent.
			shadowOf(screen).receiveResult(pick, colours[i], null);
		}
		screen.findViewById(R.id.ok).performClick();
		// The screen answers with code 0, the value of RESULT_CANCELED, and passes the three
		// colours as extras shaderColor1 to shaderColor3. KidsDraw must still apply them, and
		// shade option 1 must clear them.
		assertEquals(0, shadowOf(screen).getResultCode());
		for (int i = 0; i < 3; i++)
			assertEquals(colours[i], shadowOf(screen).getResultIntent().getIntExtra("shaderColor" + (i + 1), 0));
		back(sent, screen);
		assertTrue(strokePath().m_shader instanceof LinearGradient);
		choose(m_activity, R.id.shade, 1);
		assertNull(strokePath().m_shader);
	}

	@Test
	public void animSetupChoiceStartsAnimationAndCancelStopsIt()
	{
		strokePath();
		choose(m_activity, R.id.animate, 0);
		Intent sent = next();
		KidsDrawAnimSetup setup = Robolectric.buildActivity(KidsDrawAnimSetup.class, sent).setup().get();
		setup.findViewById(R.id.rdo_fade_in).performClick();
		((Spinner) setup.findViewById(R.id.spinnerInterval)).setSelection(4);
		setup.findViewById(R.id.rdo_repeat_reverse).performClick();
		// The spinner's selection listener runs as posted work, so it must run before OK is
		// pressed.
		shadowOf(getMainLooper()).idle();
		setup.findViewById(R.id.btnOk).performClick();
		back(sent, setup);
		Animation anim = m_canvas.getAnimation();
		assertTrue(anim instanceof AlphaAnimation);
		assertEquals(5000, anim.getDuration());
		assertEquals(Animation.REVERSE, anim.getRepeatMode());
		choose(m_activity, R.id.animate, 0);
		sent = next();
		setup = Robolectric.buildActivity(KidsDrawAnimSetup.class, sent).setup().get();
		setup.findViewById(R.id.btnCancel).performClick();
		back(sent, setup);
		// Cancel on a second visit to the setup screen must leave the canvas with no animation.
		assertNull(m_canvas.getAnimation());
	}

	@Test
	public void animateWithNothingDrawnSaysSo()
	{
		// Tapping animate on an empty canvas must only show drawing_not_found and start no screen.
		shadowOf(m_activity).clickMenuItem(R.id.animate);
		assertEquals(m_activity.getString(R.string.drawing_not_found), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(m_activity).getNextStartedActivityForResult());
	}

	/** Chooses the camera; the capture it starts, after the camera wrote a photo in colour. */
	private ShadowActivity.IntentForResult capture(File folder, int colour) throws Exception
	{
		// The capture path asks the media provider for a Uri, so a fake one is registered under
		// the real authority.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "camera";
		camera.activityInfo.name = "camera.Capture";
		// Registers one activity for ACTION_IMAGE_CAPTURE, so the package manager reports that a
		// camera exists.
		shadowOf(m_activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		shadowOf(m_activity).clickMenuItem(R.id.set_camera);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult capture = shadowOf(m_activity).getNextStartedActivityForResult();
		// The photo path comes from the intent's EXTRA_OUTPUT. It must sit in the stored save
		// folder, and the test writes the JPEG there itself, as a camera would.
		File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(folder, photo.getParentFile());
		jpeg(photo, colour);
		return capture;
	}

	@Test
	public void cameraPhotoGoesIntoSaveFolderAndOntoCanvas() throws Exception
	{
		Intent capture = capture(folder("kids"), Color.BLUE).intent;
		// The data intent is null, so the activity can only find the photo through the output path
		// it chose itself.
		shadowOf(m_activity).receiveResult(capture, Activity.RESULT_OK, null);
		assertShows(Color.BLUE);
	}

	@Test
	public void cameraPhotoReachesCanvasAfterRecreation() throws Exception
	{
		int request = capture(folder("kids"), Color.BLUE).requestCode;
		// Recreating between the capture and its result means the new instance must find the photo
		// without the old instance's fields. The request code is passed in directly, because the
		// new activity never started the capture.
		m_activity = m_controller.recreate().get();
		m_canvas = find(m_activity, KidsDrawCanvas.class);
		shadowOf(m_activity).callOnActivityResult(request, Activity.RESULT_OK, null);
		assertShows(Color.BLUE);
	}
}
