/*
 * Steps a user takes on the app's screens, shared by the tests: finding views, clicking a button by
 * its text, choosing in an option dialog, drawing a stroke, and waiting for work on other threads.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

final class UserSteps
{
	/** Every view of the activity's window that p accepts, in tree order. */
	static List<View> find(Activity activity, Predicate<View> p)
	{
		List<View> found = new ArrayList<>();
		find(activity.getWindow().getDecorView(), p, found);
		return found;
	}

	private static void find(View v, Predicate<View> p, List<View> found)
	{
		if (p.test(v))
			found.add(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			find(((ViewGroup) v).getChildAt(i), p, found);
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(Activity activity, Class<T> c)
	{
		return (T) find(activity, c::isInstance).get(0);
	}

	static void click(Activity activity, String text)
	{
		find(activity, v -> v instanceof Button && text.equals(((Button) v).getText().toString())).get(0).performClick();
	}

	/** Picks the option in the latest option dialog and presses OK. */
	static void choose(int option)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(option);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Chooses the options menu item, then the option in the dialog it opens. */
	static void choose(Activity activity, int menuId, int option)
	{
		shadowOf(activity).clickMenuItem(menuId);
		choose(option);
	}

	/** A touch stroke along y 60, from x 40 to 200 and back to 120. */
	static void stroke(View canvas)
	{
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40 + action * 80, 60, 0));
	}

	/** Idles the main looper until done, for at most about 15 s. */
	static boolean await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}
}
