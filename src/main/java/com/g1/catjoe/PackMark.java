/*
 * Decides, from mark files in the game's root folder, whether the unpacked data is absent, older
 * than the installed APK, or current. CheckPackMarkType compares the number in the install mark
 * with the APK's versionCode, and GetMarkType returns the result. CreateFirstInstallAPKSuccessFile
 * writes the current versionCode into that mark. A PackMark must be constructed before any static
 * method runs, because the constructor sets the shared context that GetAPKVersion reads. markPath
 * needs MyLoveWarA.sgxx.szRootPath to be set already.
 */
package com.g1.catjoe;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

// Mark files in the game's root folder tell which APK version the data on the SD card belongs to.
public class PackMark {
	public enum MarkType
	{
		FristInstall,
		APKHighVersionCopy,
		UpToDate,
	}
	static final String INSTALL_MARK = "_sgxx_log_install_apk.txt";
	static final String[] PACK_MARKS = { "_sgxx_log_init_pack0.txt", "_sgxx_log_init_pack1.txt", "_sgxx_log_init_pack2.txt" };

	/**
	 * This field is static and every constructor call overwrites it, so the static methods always
	 * use the context of the most recently built PackMark.
	 */
	private static Context context;
	/**
	 * Holds FristInstall until CheckPackMarkType stores a result.
	 */
	private MarkType markType = MarkType.FristInstall;

	public PackMark(Context context)
	{
		PackMark.context = context;
	}

	static String markPath(String name)
	{
		return MyLoveWarA.sgxx.szRootPath + File.separator + name;
	}

	public void CheckPackMarkType()
	{
		String mark = markPath(INSTALL_MARK);
		if (!new File(mark).exists()) {
			markType = MarkType.FristInstall;
		} else if (GetPackMarkFileVersion(mark) < GetAPKVersion()) {
			markType = MarkType.APKHighVersionCopy;
		} else {
			markType = MarkType.UpToDate;
		}
		System.out.println("--pack mark type: " + markType);
	}

	public MarkType GetMarkType()
	{
		return markType;
	}

	public static void CreateFirstInstallAPKSuccessFile()
	{
		try (FileWriter output = new FileWriter(markPath(INSTALL_MARK))) {
			output.write(Integer.toString(GetAPKVersion()) + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static int GetAPKVersion()
	{
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	// the number on the mark file's first line; -1 where there is none
	public int GetPackMarkFileVersion(String file)
	{
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			String line = input.readLine();
			input.close();
			// An empty file yields a null line, which throws NullPointerException, and text that
			// isn't a number throws NumberFormatException. Both are RuntimeExceptions, so both
			// return -1.
			return Integer.parseInt(line.trim());
		} catch (IOException | RuntimeException e) {
			return -1;
		}
	}

	public void createFile(String file)
	{
		try {
			new File(file).createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void deleteFile(String file)
	{
		new File(file).delete();
	}

	public void deleteAllInstallMarkFile()
	{
		deleteFile(markPath(INSTALL_MARK));
	}

	public void deleteAllHighAPKMarkFile()
	{
		for (String mark : PACK_MARKS) {
			deleteFile(markPath(mark));
		}
	}
}
