// Stand-in for the native game's JNI bridge (the C++ game on cocos2d-x is not in this source):
// each call only logs its name and arguments under the tag "CrazySpriteLib".
package org.cs.lib;

import android.util.Log;

public class CrazySpriteLib {
	static final String TAG = "CrazySpriteLib";

	public static void nativeTest(String path)
	{
		Log.i(TAG, "nativeTest " + path);
	}

	public static void nativeSetDefaultPath(String path)
	{
		Log.i(TAG, "nativeSetDefaultPath " + path);
	}

	public static void nativeSetDefaultAssetPath(String apkPath, String assetDir)
	{
		Log.i(TAG, "nativeSetDefaultAssetPath " + apkPath + " " + assetDir);
	}

	public static void nativeConsumeFinish(String sku, int count)
	{
		Log.i(TAG, "nativeConsumeFinish " + sku + " " + count);
	}

	public static void nativeNotifyRepairComplete()
	{
		Log.i(TAG, "nativeNotifyRepairComplete");
	}

	public static void nativeSetUnzipPackProgress(int loadID, int progress)
	{
		Log.i(TAG, "nativeSetUnzipPackProgress " + loadID + " " + progress);
	}

	public static void nativeKeyVolumeUp()
	{
		Log.i(TAG, "nativeKeyVolumeUp");
	}

	public static void nativeKeyVolumeDown()
	{
		Log.i(TAG, "nativeKeyVolumeDown");
	}
}
