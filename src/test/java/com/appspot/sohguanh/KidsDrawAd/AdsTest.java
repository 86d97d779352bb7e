/*
 * Tests of the ads served by the stand-ins in stubs/ (issue 5): KidsDraw's rotating banners filled
 * from the ad list, and MyAppwall's ads of every source.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests run KidsDraw and MyAppwall under Robolectric, and the ad list is chosen through the
 * ads.url system property. The same file is also read by path, so the working directory must hold
 * stubs/applist.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	/**
	 * This is a file: URL relative to the working directory, and ad() parses the same file to
	 * check what the banners show.
	 */
	private static final String LIST = "file:stubs/applist/applist.json";
	private KidsDraw m_activity;
	private ViewGroup m_frame;

	@After
	public void tearDown()
	{
		// The property is global to the JVM, so clearing it stops a test that sets it from leaking
		// the list into withoutAdListBannersStayEmpty.
		System.clearProperty("ads.url");
	}

	private void start()
	{
		m_activity = Robolectric.buildActivity(KidsDraw.class).setup().get();
		// The banners are the children of the view with raw id 200, and tick() reports whichever
		// of them is visible.
		m_frame = (ViewGroup) m_activity.findViewById(200);
	}

	// one 15 s rotation tick; the banner then visible
	private View tick()
	{
		// Advancing the main looper's clock by 15 s fires one rotation, and the first visible
		// child is returned, or null if none is visible.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
		for (int i = 0; i < m_frame.getChildCount(); i++)
		{
			if (m_frame.getChildAt(i).getVisibility() == View.VISIBLE)
			{
				return m_frame.getChildAt(i);
			}
		}
		return null;
	}

	private static View find(View banner, String name)
	{
		// Ids are resolved by name at run time, so one helper serves every banner's prefix.
		// getIdentifier gives 0 for an unknown name.
		return banner.findViewById(banner.getResources().getIdentifier(name, "id", banner.getContext().getPackageName()));
	}

	private static String text(View banner, String name)
	{
		return ((TextView) find(banner, name)).getText().toString();
	}

	private static JSONObject ad(String desc) throws Exception
	{
		// The list is read fresh on each call, and the first entry whose desc equals the shown
		// title is returned, or null, so a title missing from the list fails assertFilled.
		JSONArray ads = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/applist/applist.json")), "UTF-8"));
		for (int i = 0; i < ads.length(); i++)
		{
			if (ads.getJSONObject(i).getString("desc").equals(desc))
			{
				return ads.getJSONObject(i);
			}
		}
		return null;
	}

	private void assertFilled(View banner, String name) throws Exception
	{
		assertNotNull(name + " visible", find(banner, name + "_title"));
		JSONObject ad = ad(text(banner, name + "_title"));
		assertNotNull(name + " title from the list", ad);
		assertEquals(ad.getString("rating"), text(banner, name + "_rating"));
		// Banners whose prefix starts with startapp must show the fixed label Install, and the
		// others show the entry's btn_text.
		assertEquals(name.startsWith("startapp") ? "Install" : ad.getString("btn_text"), text(banner, name + "_install"));
		// The icon arrives later than the text, so it is waited for with await rather than read at
		// once.
		assertTrue(await(() -> ((ImageView) find(banner, name + "_icon")).getDrawable() != null));
		find(banner, name + "_click").performClick();
		// The click must start an ACTION_VIEW intent whose data is the entry's url.
		Intent open = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(ad.getString("url"), open.getDataString());
	}

	@Test
	public void eachTickShowsNextNetworksBannerFilledFromList() throws Exception
	{
		System.setProperty("ads.url", LIST);
		start();
		// Before any tick, this waits until child 1 has a title and the belvovikBanner and
		// facebookBanner fields each hold 5 ads, so each banner is already filled when rotation
		// reaches it.
		assertTrue(await(() -> !text(m_frame.getChildAt(1), "startapp_banner_title").isEmpty()
				&& ReflectionHelpers.<BelvovikBanner>getField(m_activity, "belvovikBanner").arrayList.size() == 5
				&& ReflectionHelpers.<FacebookBanner>getField(m_activity, "facebookBanner").arrayList.size() == 5));
		// Rotation starts on child 0, so the first tick shows child 1 and the second shows child
		// 2.
		assertFilled(tick(), "startapp_banner");
		assertFilled(tick(), "belvovik_banner");
	}

	@Test
	public void withoutAdListBannersStayEmpty() throws Exception
	{
		start();
		// Without ads.url no list is set, and the short sleep lets any load finish, so the empty
		// titles below are not merely early.
		Thread.sleep(200);
		// Four ticks visit children 1, 2, 3 and then 0, matching the order of these prefixes.
		for (String name : new String[] {"startapp_banner", "belvovik_banner", "facebook_banner", "banner"})
		{
			View banner = tick();
			assertNotNull(name + " visible", find(banner, name + "_title"));
			assertEquals("", text(banner, name + "_title"));
			assertNull(((ImageView) find(banner, name + "_icon")).getDrawable());
		}
	}

	@Test
	public void appwallListsAdsOfEverySource() throws Exception
	{
		System.setProperty("ads.url", LIST);
		ViewGroup wall = Robolectric.buildActivity(MyAppwall.class).setup().get().findViewById(R.id.appwall_ll);
		// The 17 rows are the sum of the counts below (5 + 5 + 1 + 1 + 5). The await result is not
		// asserted, so a shortfall shows up as a count mismatch.
		await(() -> wall.getChildCount() == 17);
		String[] names = {"banner", "startapp_banner", "belvovik_banner", "facebook_banner", "sgh_banner"};
		int[] counts = {5, 5, 1, 1, 5};
		for (int s = 0; s < names.length; s++)
		{
			int n = 0;
			for (int i = 0; i < wall.getChildCount(); i++)
			{
				View row = wall.getChildAt(i);
				// A row counts for a source only when it has that source's title view and the
				// title is an entry of the list.
				if (find(row, names[s] + "_title") != null && ad(text(row, names[s] + "_title")) != null)
				{
					n++;
				}
			}
			assertEquals(names[s], counts[s], n);
		}
	}
}
