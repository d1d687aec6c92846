/*
 * Checks that an interstitial is up after creation and after each restart, and also when one is
 * requested. Back must close a showing interstitial before it can finish the activity.
 */
package org.cs.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyLoveWarCharboostTest {

	@Test
	public void anInterstitialOnEveryStartIsClosedByBackFirst()
	{
		ActivityController<MyLoveWarCharboost> controller = Robolectric.buildActivity(MyLoveWarCharboost.class).setup();
		MyLoveWarCharboost activity = controller.get();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		controller.pause().stop().restart().start().resume();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		activity.showChartboostInterstitial();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// The first back closed the interstitial, so this one reaches the activity and finishes
		// it.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
