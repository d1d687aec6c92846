/*
 * On the first setLogCatPath call, the handler installs itself as the process-wide default and
 * keeps whatever default was there before. Later calls only change the log path. Each crash is
 * appended to the file before that earlier handler, if there was one, receives it.
 */
package org.cs.lib;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

// Writes an uncaught exception to the crash log, then hands it on to the handler that was there before.
public class CrazySpriteCrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrazySpriteCrashHandler instance;
	private String logPath;
	private Thread.UncaughtExceptionHandler previous;

	public static void setLogCatPath(String dir, String name)
	{
		if (instance == null) {
			instance = new CrazySpriteCrashHandler();
			instance.previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(instance);
		}
		// dir and name are joined exactly as given, so dir must end in its own separator, as the
		// test's dir + "/" does.
		instance.logPath = dir + name;
	}

	public void uncaughtException(Thread thread, Throwable ex)
	{
		try {
			PrintWriter output = new PrintWriter(new FileWriter(logPath, true));
			output.println(new Date() + " crash in thread " + thread.getName());
			ex.printStackTrace(output);
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
