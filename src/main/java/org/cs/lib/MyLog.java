/*
 * Keeps one shared static writer and start time. setLogFile closes any earlier log, restarts the
 * clock and opens the new file for appending. Until a file has opened, append and appendSecond
 * write nothing. second measures from the last setLogFile call.
 */
package org.cs.lib;

import java.io.FileWriter;
import java.io.IOException;

// A plain text log for timing the copy and unzip of the game data.
public class MyLog {
	private static FileWriter output;
	private static long startTime;

	public static void setLogFile(String path)
	{
		close();
		startTime = System.currentTimeMillis();
		try {
			output = new FileWriter(path, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void append(String line)
	{
		if (output == null) {
			return;
		}
		try {
			output.write(line + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void appendSecond()
	{
		append("second = " + second());
	}

	// seconds since the log file was set
	public static float second()
	{
		// Dividing by the float 1000f keeps the fraction, so 2500 ms gives 2.5.
		return (System.currentTimeMillis() - startTime) / 1000f;
	}

	public static void close()
	{
		if (output == null) {
			return;
		}
		try {
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		output = null;
	}
}
