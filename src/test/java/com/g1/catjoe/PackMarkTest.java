/*
 * Checks the pack marks against the real files that Game.launch leaves under szRootPath. It covers
 * the first pack copied at start, a fresh copy after the mark is lowered, both zipped packs
 * unpacked by their threads, and the verdicts of CheckPackMarkType.
 */
package com.g1.catjoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PackMarkTest {

	@Test
	public void firstStartCopiesTheFirstPackAndMarksIt() throws Exception
	{
		MyLoveWarA activity = Game.launch();
		File root = new File(activity.szRootPath);
		assertTrue(new File(root, "pack0/pack0.txt").isFile());
		assertTrue(new File(root, "config_w/config.txt").isFile());
		// The mark holds the APK's versionCode followed by a newline; in this build the
		// versionCode is 1.
		assertEquals("1\n", new String(Files.readAllBytes(new File(root, "_sgxx_log_init_pack0.txt").toPath())));

		// after an update the mark holds an older version: the pack is copied again
		Files.write(new File(root, "_sgxx_log_init_pack0.txt").toPath(), "0\n".getBytes());
		new File(root, "pack0/pack0.txt").delete();
		// The copy runs again only because 0 is below the APK's 1. The deleted file coming back
		// shows that it ran.
		MyLoveWarA.unzipFirstAsserts();
		assertTrue(new File(root, "pack0/pack0.txt").isFile());
		assertEquals("1\n", new String(Files.readAllBytes(new File(root, "_sgxx_log_init_pack0.txt").toPath())));
	}

	@Test
	public void bothPacksUnzipOnceAndTheNextCheckFindsTheDataUpToDate() throws Exception
	{
		MyLoveWarA activity = Game.launch();
		File root = new File(activity.szRootPath);
		MyLoveWarA.unzipSplashAsserts();
		// join waits for the thread to finish, so the files and the mark exist afterwards. idle
		// then handles the messages sent at the end, after which both thread fields are null.
		MyLoveWarA.assertUnzipSplashThr.join();
		MyLoveWarA.unzipSecondAsserts();
		MyLoveWarA.assertUnzipLoadingThr.join();
		Game.idle();
		assertTrue(new File(root, "splash/splash2.txt").isFile());
		assertTrue(new File(root, "CrazySprite/res2.txt").isFile());
		// Progress is logged as load ID then percent: the splash pack is 0 and the loading pack is
		// 1.
		assertTrue(Game.nativeCalls().contains("nativeSetUnzipPackProgress 0 100"));
		assertTrue(Game.nativeCalls().contains("nativeSetUnzipPackProgress 1 100"));
		assertNull(MyLoveWarA.assertUnzipLoadingThr);
		assertNull(MyLoveWarA.assertUnzipSplashThr);

		MyLoveWarA.packmark.CheckPackMarkType();
		assertEquals(PackMark.MarkType.UpToDate, MyLoveWarA.packmark.GetMarkType());
		ShadowLog.clear();
		MyLoveWarA.unzipSplashAsserts();
		// With the data up to date, the splash pack is not unpacked again: 100 is reported at once
		// and no thread is kept.
		assertEquals("nativeSetUnzipPackProgress 0 100", Game.nativeCalls().get(0));
		assertNull(MyLoveWarA.assertUnzipSplashThr);
	}

	@Test
	public void anInstallMarkOfALowerVersionAsksForACopy() throws Exception
	{
		MyLoveWarA activity = Game.launch();
		FileWriter mark = new FileWriter(new File(activity.szRootPath, PackMark.INSTALL_MARK));
		mark.write("0\n");
		mark.close();
		MyLoveWarA.packmark.CheckPackMarkType();
		assertEquals(PackMark.MarkType.APKHighVersionCopy, MyLoveWarA.packmark.GetMarkType());
	}
}
