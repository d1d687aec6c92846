/*
 * Before building the activity, launch resets the listed MyLoveWarA statics, so one test's flags
 * and unzip threads don't carry into the next. It then runs the activity through setup and drains
 * the main looper, so that posted messages and the callbacks from the test IabHelper have run
 * before a test checks anything. nativeCalls returns the messages logged under the CrazySpriteLib
 * tag, in order.
 */
package com.g1.catjoe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

// Test helper: clears the game's static state, as a new process would have it, and launches
// MyLoveWarA as Android does on a device with an SD card.
class Game {
	static MyLoveWarA launch()
	{
		MyLoveWarA.mEnableAutoLogin = false;
		MyLoveWarA.mWaitNetDialog = null;
		MyLoveWarA.mChannelSDKInit = false;
		MyLoveWarA.mChannelSDKLogin = false;
		MyLoveWarA.iap_is_ok = false;
		MyLoveWarA.iap_is_inpurchase = false;
		MyLoveWarA.assertUnzipSplashThr = null;
		MyLoveWarA.assertUnzipLoadingThr = null;
		// The SD card must be marked as mounted before the build, because the start checks the
		// card during setup.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyLoveWarA activity = Robolectric.buildActivity(MyLoveWarA.class).setup().get();
		idle();
		return activity;
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	// what the game handed the native side, as the stand-in logged it
	static List<String> nativeCalls()
	{
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrazySpriteLib")) {
			calls.add(item.msg);
		}
		return calls;
	}
}
