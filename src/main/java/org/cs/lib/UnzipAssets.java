/*
 * Extracts a zip from the app's assets into a folder one entry at a time, keeping each entry's
 * relative path. UnzipAssetsThread does this in the background and must have init called first to
 * count the entries. Its run reports a percentage to the native side after each entry. Only a run
 * that completes writes the version into the mark file and sends message 2001 to
 * MyLoveWar.handler. SetInterrupt and shutdown stop the thread between entries.
 */
package org.cs.lib;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Unzips a zip of the app's assets into a folder on the SD card.
public class UnzipAssets {

	/**
	 * Reads through the whole zip once, counting directory entries too, so the total matches the
	 * number of entries that run extracts.
	 */
	public static int CountZipFiles(Context context, String assetZip, String outPath) throws IOException
	{
		ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetZip));
		int count = 0;
		while (zip.getNextEntry() != null) {
			count++;
		}
		zip.close();
		return count;
	}

	public static void unZip(Context context, String assetZip, String outPath) throws IOException
	{
		try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetZip))) {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				extract(zip, entry, outPath);
			}
		}
	}

	static void extract(ZipInputStream zip, ZipEntry entry, String outPath) throws IOException
	{
		File file = new File(outPath, entry.getName());
		if (entry.isDirectory()) {
			file.mkdirs();
		} else {
			// An entry can arrive before any directory entry for its folder, so the parent folder
			// is created first. Files.copy reads only the current entry's bytes, because the zip
			// stream ends at the end of each entry.
			file.getParentFile().mkdirs();
			Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static class UnzipAssetsThread extends Thread
	{
		private Context context;
		private String assetZip;
		private String outPath;
		private int loadID;
		private int version;
		private String markFile;
		private int fileCount;
		/**
		 * Declared volatile so that the loop in run sees a flag set from another thread.
		 */
		private volatile boolean bInterrupt = false;

		public UnzipAssetsThread(Context context, String assetZip, String outPath, int loadID)
		{
			this.context = context;
			this.assetZip = assetZip;
			this.outPath = outPath;
			this.loadID = loadID;
		}

		public void setPackMarkFileData(int version, String markFile)
		{
			this.version = version;
			this.markFile = markFile;
		}

		public boolean init()
		{
			try {
				fileCount = CountZipFiles(context, assetZip, outPath);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		public void run()
		{
			try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetZip))) {
				ZipEntry entry;
				int done = 0;
				while (!bInterrupt && (entry = zip.getNextEntry()) != null) {
					extract(zip, entry, outPath);
					done++;
					// init must have set fileCount first. Integer division makes entry 3 of 12
					// report 3 * 100 / 12 = 25, and the last entry always reports 100.
					CrazySpriteLib.nativeSetUnzipPackProgress(loadID, done * 100 / fileCount);
				}
				if (bInterrupt) {
					// An interrupted run leaves the mark file untouched and sends no message.
					return;
				}
				try (FileWriter output = new FileWriter(markFile)) {
					output.write(Integer.toString(version) + "\n");
				}
				MyLoveWar.handler.sendEmptyMessage(2001);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void SetInterrupt(boolean bInterrupt)
		{
			this.bInterrupt = bInterrupt;
		}

		public void shutdown()
		{
			bInterrupt = true;
		}
	}
}
