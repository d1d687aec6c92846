// Stand-in for the app store's in-app billing helper (billing is not rebuilt). It answers as a
// store does, later, on the main looper: setup succeeds, and the store answers unpaid unless
// setPaid, which only tests call, has made a SKU paid; a paid SKU stays owned until it is consumed.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static final Set<String> paid = new HashSet<String>();
	private final Handler store = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * The key is ignored here, so no purchase signature is checked; the sample helper keeps the
	 * key to verify purchases.
	 */
	public IabHelper(Context context, String publicKey)
	{
	}

	// for tests only: the user has paid for this SKU
	public static void setPaid(String sku)
	{
		paid.add(sku);
	}

	public void enableDebugLogging(boolean enable)
	{
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		store.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
	{
		store.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory(paid));
			}
		});
	}

	/**
	 * No purchase screen is started here; the sample helper launches the store's screen with
	 * requestCode.
	 */
	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener)
	{
		store.post(new Runnable() {
			public void run() {
				if (paid.contains(sku)) {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
				} else {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid"), null);
				}
			}
		});
	}

	// no purchase screen is ever waiting for a result
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Always returns false; the sample helper returns true for its own request code.
		return false;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		store.post(new Runnable() {
			public void run() {
				paid.remove(purchase.getSku());
				listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
			}
		});
	}

	public void dispose()
	{
	}
}
