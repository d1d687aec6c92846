/*
 * Streams every Android log line to standard output while the game launches. It then prints either
 * the showing dialog's title and message, or the class of each view under the content root.
 */
package com.g1.catjoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The start, not a test: Robolectric is the Android host; it launches MyLoveWarA on a device with
// an SD card, prints the log, then what the screen shows. Run: mvn -q test -Dtest=StartGame
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		MyLoveWarA activity = Game.launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing counts; a dismissed one falls through to the view
		// list. The cast assumes that such a dialog is an AlertDialog.
		if (dialog != null && dialog.isShowing()) {
			AlertDialog alert = (AlertDialog) dialog;
			System.out.println("screen: dialog \"" + shadowOf(alert).getTitle() + "\": " + shadowOf(alert).getMessage());
		} else {
			ViewGroup content = activity.findViewById(android.R.id.content);
			System.out.println("screen: " + content.getClass().getName());
			for (int i = 0; i < content.getChildCount(); i++) {
				System.out.println("  " + content.getChildAt(i).getClass().getName());
			}
		}
	}
}
