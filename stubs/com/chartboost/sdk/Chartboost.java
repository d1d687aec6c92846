// Stand-in for the Chartboost ad SDK (no ad network here): it only keeps whether an
// interstitial is on screen, and logs under the tag "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	static final String TAG = "Chartboost";
	private static Chartboost shared;
	private boolean interstitialShowing = false;

	public static Chartboost sharedChartboost()
	{
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate)
	{
		// Only the app id is used here; the real SDK also registers the delegate for ad callbacks.
		Log.i(TAG, "onCreate " + appId);
	}

	public void onStart(Activity activity)
	{
	}

	public void onStop(Activity activity)
	{
	}

	public void onDestroy(Activity activity)
	{
		interstitialShowing = false;
	}

	public void showInterstitial()
	{
		Log.i(TAG, "interstitial shown");
		interstitialShowing = true;
	}

	// closes an interstitial that is on screen
	public boolean onBackPressed()
	{
		if (!interstitialShowing) {
			return false;
		}
		Log.i(TAG, "interstitial closed");
		interstitialShowing = false;
		return true;
	}
}
