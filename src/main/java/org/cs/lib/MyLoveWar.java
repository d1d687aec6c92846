/*
 * The base game activity. It shows the game view with a full-screen splash image over it, and
 * gives the game dialogs, links, a network check and asset copying. onCreate sets the static main
 * and handler, and the static methods use them, so those methods must not run before an instance
 * exists. Any thread can ask for a dialog by sending a message to ShowDialogHandler, which builds
 * the dialog on the main looper. The exit dialog's yes button finishes main.
 */
package org.cs.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.g1.catjoe.MyLoveWarView;
import com.g1.catjoe.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MyLoveWar extends Activity {
	// dialog messages of ShowDialogHandler; they must not clash with MyLoveWarA.GameHandler's codes
	static final int SHOW_DIALOG = 1001;
	static final int SHOW_EXIT_DIALOG = 1002;

	public static MyLoveWar main;
	public static ShowDialogHandler handler;
	public static String packageName;

	private ImageView splash;

	public static class ShowDialogHandler extends Handler
	{
		private Activity activity;

		public ShowDialogHandler(Activity activity)
		{
			// The handler is bound to the main looper rather than the creating thread's looper, so
			// messages sent from game or worker threads are handled on the UI thread, where
			// Android allows dialogs to be built.
			super(Looper.getMainLooper());
			this.activity = activity;
		}
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SHOW_DIALOG:
				// obj must be a two-element String array holding the title and then the message,
				// as showDialog builds it.
				String[] text = (String[]) msg.obj;
				AlertDialog.Builder ab = new AlertDialog.Builder(activity);
				ab.setTitle(text[0]);
				ab.setMessage(text[1]);
				ab.setPositiveButton("ok", null);
				ab.show();
				break;
			case SHOW_EXIT_DIALOG:
				AlertDialog.Builder exit = new AlertDialog.Builder(activity);
				exit.setMessage("exit game?");
				exit.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						main.finish();
					}
				});
				exit.setNegativeButton("no", null);
				exit.show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		main = this;
		handler = new ShowDialogHandler(this);
		MyLoveWarView view = new MyLoveWarView(this);
		setContentView(view);
		view.requestFocus();
		splash = new ImageView(this);
		splash.setImageResource(R.drawable.splash);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		// The splash is added after the game view, so it lies on top and covers the view until
		// hideSplash removes it.
		addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void hideSplash()
	{
		// The removal is posted to the main-looper handler because views may only be changed on
		// the UI thread.
		handler.post(new Runnable() {
			public void run() {
				((ViewGroup) splash.getParent()).removeView(splash);
			}
		});
	}

	public void showDialog(String title, String message)
	{
		handler.obtainMessage(SHOW_DIALOG, new String[] { title, message }).sendToTarget();
	}

	public static void ShowExitGameDialog()
	{
		handler.sendEmptyMessage(SHOW_EXIT_DIALOG);
	}

	public static void openURL(String url)
	{
		main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// copies the assets folder assetDir, sub-folders included, into destDir
	public void _CopyAssets(String assetDir, String destDir)
	{
		try {
			new File(destDir).mkdirs();
			for (String name : getAssets().list(assetDir)) {
				String asset = assetDir + "/" + name;
				// An asset whose own listing has entries is treated as a folder and copied
				// recursively into a sub-folder of the same name. Anything else is opened and
				// copied as a file, replacing any existing copy.
				if (getAssets().list(asset).length > 0) {
					_CopyAssets(asset, destDir + "/" + name + "/");
				} else {
					try (InputStream in = getAssets().open(asset)) {
						Files.copy(in, new File(destDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		} catch (IOException e) {
			// After a failure, the remaining entries of this folder are skipped and the caller is
			// not told.
			e.printStackTrace();
		}
	}

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null, which counts as unavailable.
		return info != null && info.isConnected();
	}

	public static void setPackageName(String name)
	{
		packageName = name;
	}

	// this base has no ad network: MyLoveWarCharboost shows one
	public void showChartboostInterstitial()
	{
	}
}
