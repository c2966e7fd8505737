/*
 * Robolectric test that sets up MainActivity, checks its loading view and that it starts nothing
 * at once. It then waits in real time for the ScreenActivity intent and builds the menu from that
 * intent.
 */
package com.cs.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as the launcher does and follows it to the menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensMenuAfterItsWait() throws Exception {
		MainActivity splash = Robolectric.setupActivity(MainActivity.class);
		assertNotNull(splash.findViewById(R.id.loading_progress_hd));
		ShadowActivity shadow = shadowOf(splash);
		assertNull(shadow.peekNextStartedActivity());

		Intent next = null;
		// Polls in 50 ms sleeps for up to 5000 ms. If the splash's delayed start does not arrive
		// in that window, next stays null and the class-name assertion below throws a
		// NullPointerException.
		for (int waited = 0; next == null && waited < 5000; waited += 50) {
			Thread.sleep(50);
			next = shadow.getNextStartedActivity();
		}
		assertEquals(ScreenActivity.class.getName(), next.getComponent().getClassName());

		ScreenActivity menu = Robolectric.buildActivity(ScreenActivity.class, next).setup().get();
		int[] ids = { R.id.menu1, R.id.menu2, R.id.menu3 };
		int[] images = { R.drawable.menu1, R.drawable.menu2, R.drawable.menu3 };
		for (int i = 0; i < ids.length; i++) {
			View item = menu.findViewById(ids[i]);
			assertTrue(item.isShown());
			// Each menu item's background must be created from its matching drawable, at the same
			// index in both arrays.
			assertEquals(images[i], shadowOf(item.getBackground()).getCreatedFromResId());
		}
	}
}
