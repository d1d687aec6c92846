/*
 * Each test launches the game and either buys a consumable from SKU_CONSUMES or finds one already
 * owned. The test IabHelper owns a SKU only after IabHelper.setPaid. The game handing a purchase
 * on shows in the log as nativeConsumeFinish with the SKU and the count.
 */
package com.g1.catjoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	@Test
	public void onlyAPaidConsumableIsHandedOn()
	{
		Game.launch();
		String sku = MyLoveWarA.SKU_CONSUMES[0];
		MyLoveWarA.GooglePlayPurchase(sku, 1);
		Game.idle();
		// For an unpaid SKU the store answers with a cancel, so nothing reaches the native side.
		assertFalse(Game.nativeCalls().contains("nativeConsumeFinish " + sku + " 1"));

		IabHelper.setPaid(sku);
		MyLoveWarA.GooglePlayPurchase(sku, 1);
		Game.idle();
		assertTrue(Game.nativeCalls().contains("nativeConsumeFinish " + sku + " 1"));
		// iap_is_inpurchase is cleared again once the purchase finishes.
		assertFalse(MyLoveWarA.iap_is_inpurchase);
	}

	@Test
	public void aConsumableOwnedAtStartIsHandedOn()
	{
		String sku = MyLoveWarA.SKU_CONSUMES[1];
		// The SKU is paid before launch, so the inventory query at start already finds it.
		IabHelper.setPaid(sku);
		Game.launch();
		assertTrue(Game.nativeCalls().contains("nativeConsumeFinish " + sku + " 1"));
	}

	@Test
	public void billingNotReadyShowsTheTip()
	{
		MyLoveWarA activity = Game.launch();
		MyLoveWarA.iap_is_ok = false;
		MyLoveWarA.GooglePlayPurchase(MyLoveWarA.SKU_CONSUMES[0], 1);
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.title_tip), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.googleplay_unwork), shadowOf(dialog).getMessage());
	}
}
