/*
 * Tests of the banner and ad wall slips: the KidsDraw banner rotation, the Facebook and Belvovik
 * banners' ads, a tap on the Facebook banner shown through an activity, and MyAppwall's Facebook
 * and own ads.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static com.appspot.sohguanh.KidsDrawAd.UserSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerSlipsTest
{
	/**
	 * The resource is loaded through the class loader, so its URL works wherever test resources
	 * live. A missing file makes getResource return null, and toString then fails during class
	 * initialisation.
	 */
	private static final String ADS = BannerSlipsTest.class.getResource("/banner-ads.json").toString();
	private KidsDraw m_activity;
	private ViewGroup m_frame;

	@After
	public void tearDown()
	{
		System.clearProperty("ads.url");
	}

	private void start(String ads)
	{
		// With a null list, ads.url stays unset, so the banners get no ads.
		if (ads != null)
		{
			System.setProperty("ads.url", ads);
		}
		m_activity = Robolectric.buildActivity(KidsDraw.class).setup().get();
		m_frame = (ViewGroup) m_activity.findViewById(200);
	}

	// one 15 s rotation tick, after a pause that lets the stand-ins' loads arrive; the banner's title
	private String tick(int banner, int id) throws InterruptedException
	{
		// The real 50 ms sleep comes before the looper is advanced, so loads running off the main
		// thread can post their results ahead of the rotation.
		Thread.sleep(50);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
		return text(m_frame.getChildAt(banner), id);
	}

	private static String text(View view, int id)
	{
		TextView text = view.findViewById(id);
		// A missing view reads as an empty title, which the callers treat as no ad shown on that
		// tick.
		return text == null ? "" : text.getText().toString();
	}

	@Test
	public void rotationReturnsToAppnext() throws Exception
	{
		start(null);
		// Six checks run over t = 0 to 5, and child t % 4 must be the only visible one. At t = 4
		// and t = 5, rotation has wrapped back to children 0 and 1.
		for (int t = 0; t <= 5; t++)
		{
			for (int i = 0; i < 4; i++)
			{
				assertEquals("tick " + t + " banner " + i, i == t % 4, m_frame.getChildAt(i).getVisibility() == View.VISIBLE);
			}
			tick(0, R.id.banner_title);
		}
	}

	@Test
	public void facebookBannerShowsFiveDifferentAds() throws Exception
	{
		start(ADS);
		Set<String> seen = new HashSet<>();
		// Ticking continues until five distinct titles are seen, capped at 100 ticks, so a banner
		// stuck on fewer ads fails on the count instead of looping forever.
		for (int i = 0; i < 100 && seen.size() < 5; i++)
		{
			String title = tick(3, R.id.facebook_banner_title);
			if (!title.isEmpty())
			{
				seen.add(title);
			}
		}
		assertEquals(5, seen.size());
	}

	@Test
	public void ratedFacebookAdAfterUnratedShowsRating() throws Exception
	{
		start(ADS);
		TextView rating = (TextView) m_frame.getChildAt(3).findViewById(R.id.facebook_banner_rating);
		boolean unrated = false;
		String title = "";
		// The loop stops once a1 has appeared and the current title is one of a2 to a5. The rating
		// view fetched before the loop must then be visible again and read 4.5.
		for (int i = 0; i < 100 && !(unrated && title.matches("a[2-5]")); i++)
		{
			title = tick(3, R.id.facebook_banner_title);
			unrated |= title.equals("a1");
		}
		assertTrue(unrated);
		assertEquals(View.VISIBLE, rating.getVisibility());
		assertEquals("4.5", rating.getText().toString());
	}

	@Test
	public void facebookActivityBannerOpensTappedAd() throws Exception
	{
		System.setProperty("ads.url", ADS);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		host.setContentView(R.layout.facebook_banner);
		// The banner is built directly inside a plain activity showing the facebook_banner layout,
		// and the test waits for its list before showing an ad and tapping install.
		FacebookBanner banner = new FacebookBanner("placement", host, 1, host);
		assertTrue(await(() -> !banner.arrayList.isEmpty()));
		banner.showAd();
		host.findViewById(R.id.facebook_banner_install).performClick();
		String title = text(host.getWindow().getDecorView(), R.id.facebook_banner_title);
		// The started intent must carry the url built from the very title that is displayed.
		assertEquals("https://" + title + ".example/", shadowOf(host).getNextStartedActivity().getDataString());
	}

	@Test
	public void belvovikBindsEachAdToItsOwnData() throws Exception
	{
		start(ADS);
		View banner = m_frame.getChildAt(2);
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 100 && seen.size() < 5; i++)
		{
			String title = tick(2, R.id.belvovik_banner_title);
			if (!title.isEmpty())
			{
				// Each shown ad is clicked on the same tick, so a click that opens another ad's
				// url fails straight away.
				banner.performClick();
				assertEquals("https://" + title + ".example/", shadowOf(m_activity).getNextStartedActivity().getDataString());
				seen.add(title);
			}
		}
		assertEquals(5, seen.size());
	}

	@Test
	public void adWallShowsFacebookAndOwnAds() throws Exception
	{
		System.setProperty("ads.url", ADS);
		ViewGroup wall = Robolectric.buildActivity(MyAppwall.class).setup().get().findViewById(R.id.appwall_ll);
		// The test waits only for both title views to exist. The Facebook title must then be one
		// of a1 to a5, and the own ad's title must contain ": ".
		assertTrue(await(() -> wall.findViewById(R.id.facebook_banner_title) != null && wall.findViewById(R.id.sgh_banner_title) != null));
		assertTrue(text(wall, R.id.facebook_banner_title).matches("a[1-5]"));
		assertTrue(text(wall, R.id.sgh_banner_title).contains(": "));
	}
}
