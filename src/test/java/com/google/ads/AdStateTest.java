/*
 * Builds state with m.a, once from a banner AdView and once from an InterstitialAd, and checks the
 * values it holds and what its two boolean methods report for each kind.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStateTest {
	/**
	 * The activity is only built, not created; the tests use it as a context.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	@Test
	public void bannerStateKeepsTheViewAndIsNoInterstitial() {
		AdView adView = new AdView();
		FrameLayout container = new FrameLayout(activity);
		m state = m.a(adView, " unit-1 ", activity, container, new AdSize(320, 50));

		assertSame(adView, state.f.a());
		assertSame(adView, state.g.a());
		assertEquals("unit-1", state.b.a());
		assertSame(container, state.e.a());
		// The stored context is expected to be the application context, not the activity.
		assertSame(activity.getApplicationContext(), state.d.a());
		assertFalse(state.b());
		assertTrue(state.a());
	}

	@Test
	public void interstitialStateHasNoViewAndIsAnInterstitial() {
		// The interstitial case passes no container and no size.
		m state = m.a(new InterstitialAd(), "unit-2", activity, null, null);

		assertNull(state.g.a());
		assertTrue(state.b());
		assertFalse(state.a());
	}
}
