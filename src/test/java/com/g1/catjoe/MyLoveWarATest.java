/*
 * Robolectric tests of how MyLoveWarA starts and how it handles keys, update offers and login.
 * Each test checks the view tree, the dialogs that Robolectric records, and the native calls
 * logged under CrazySpriteLib. Game.idle runs the main looper's queue after each step that may
 * post, before the test asserts.
 */
package com.g1.catjoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyLoveWarATest {

	@Test
	public void startShowsTheGameViewHandsOnThePathsAndSetsUpBilling()
	{
		MyLoveWarA activity = Game.launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof MyLoveWarView);
		assertTrue(content.getChildAt(0).isFocused());
		assertTrue(Game.nativeCalls().contains("nativeSetDefaultPath " + activity.szRootPath));
		assertTrue(activity.szRootPath.endsWith("/Android/data/com.g1.catjoe"));
		assertTrue(MyLoveWarA.iap_is_ok);
		// With a network and a mounted SD card, the start shows no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void startWithoutNetworkOrSDCardShowsTheirDialogs()
	{
		// The activity is built directly rather than through Game.launch, so the SD card isn't
		// marked as mounted. With the network also removed, both warnings appear, network first,
		// and the SD card warning stays up.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MyLoveWarA.class).setup();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(2, shown.size());
		assertEquals("invalid network!", shadowOf((AlertDialog) shown.get(0)).getMessage());
		assertEquals("no SDcard。no SDcard。", shadowOf((AlertDialog) shown.get(1)).getMessage());
		assertTrue(shown.get(1).isShowing());
	}

	@Test
	public void backOpensTheExitDialogWhoseYesFinishes()
	{
		MyLoveWarA activity = Game.launch();
		// Only ACTION_DOWN is sent. The looper is drained before the exit dialog is looked up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void volumeKeysReachTheNativeGameAndOpenNoDialog()
	{
		MyLoveWarA activity = Game.launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		Game.idle();
		assertTrue(Game.nativeCalls().contains("nativeKeyVolumeUp"));
		assertTrue(Game.nativeCalls().contains("nativeKeyVolumeDown"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void updateCheckWaitsThenOffersTheUpdate()
	{
		MyLoveWarA activity = Game.launch();
		// The check shows a progress dialog, which stays up until the answer arrives through
		// ChannelUpdateAPK2.
		MyLoveWarA.ChannelCheckAPKUpdate(0);
		Game.idle();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());

		// When the fourth argument is true, the offer is the forced one shown in the message. When
		// it is false, as in the later call, the offer can be declined.
		MyLoveWarA.ChannelUpdateAPK2("http://localhost/game.apk", "note", true, true, false, 0);
		Game.idle();
		assertFalse(wait.isShowing());
		AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(forced).getMessage().toString().contains("强制更新"));
		// the download button exits the game after opening the page: the exit is stopped here
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertThrows(SecurityException.class, Game::idle);
		} finally {
			System.setSecurityManager(null);
		}
		// The download page was opened before the exit: Robolectric recorded an ACTION_VIEW intent
		// for the APK URL.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/game.apk", view.getDataString());

		MyLoveWarA.ChannelUpdateAPK2("http://localhost/game.apk", "note", true, false, false, 0);
		Game.idle();
		// Auto-login stays off while the offer that can be declined is open, and comes back on
		// only after it is declined.
		assertFalse(MyLoveWarA.mEnableAutoLogin);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertTrue(MyLoveWarA.mEnableAutoLogin);
	}

	@Test
	public void loginOnceAllowedShowsTheWaitDialogAndQuitClearsTheFlags()
	{
		Game.launch();
		MyLoveWarA.ChannelLogin();
		Game.idle();
		// While mEnableAutoLogin is false, ChannelLogin shows nothing.
		assertNull(ShadowDialog.getLatestDialog());

		MyLoveWarA.mEnableAutoLogin = true;
		MyLoveWarA.ChannelLogin();
		Game.idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Once login is allowed, it shows the wait dialog and sets mInitWithLogin.
		assertTrue(MyLoveWarA.mInitWithLogin);

		MyLoveWarA.mChannelSDKInit = true;
		MyLoveWarA.mChannelSDKLogin = true;
		// ChannelQuit clears both SDK flags that were set by hand just before.
		MyLoveWarA.ChannelQuit();
		Game.idle();
		assertFalse(MyLoveWarA.mChannelSDKInit);
		assertFalse(MyLoveWarA.mChannelSDKLogin);
	}
}
