/*
 * The app's start under Robolectric (its host here): launches KidsDraw as the launcher would, at a
 * phone screen size, with the ads and the app list pointed at stubs/applist, and writes a PNG of its
 * screen to target/kidsdraw-screen.png. Not named like a test: it runs only when asked for by name
 * (mvn test -Dtest=StartKidsDraw).
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-hdpi")
public class StartKidsDraw
{
	@Test
	public void start() throws Exception
	{
		System.setProperty("ads.url", System.getProperty("ads.url", "file:stubs/applist/applist.json"));
		System.setProperty("applist.url", System.getProperty("applist.url", "file:stubs/applist/applist.json"));
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		KidsDraw activity = Robolectric.buildActivity(KidsDraw.class, launch).setup().get();
		Thread.sleep(2000);
		shadowOf(getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/kidsdraw-screen.png"))
		{
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
