/*
 * A plain JUnit test. It installs a recording default handler, crashes a named thread, checks both
 * the log file and the single hand-on, and restores the old default in finally.
 */
package org.cs.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CrazySpriteCrashHandlerTest {

	@Test
	public void aCrashIsLoggedAndHandedOn() throws Exception
	{
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> received = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> received.add(ex));
		File dir = Files.createTempDirectory("crash").toFile();
		try {
			// Only the first setLogCatPath call in this JVM captures the handler set just before
			// it; any later call only moves the path.
			CrazySpriteCrashHandler.setLogCatPath(dir + "/", "_cpplogcat.txt");
			Thread game = new Thread(() -> { throw new IllegalStateException("boom"); }, "GLThread");
			game.start();
			game.join();
			String log = new String(Files.readAllBytes(new File(dir, "_cpplogcat.txt").toPath()));
			assertTrue(log.contains("GLThread"));
			assertTrue(log.contains("java.lang.IllegalStateException: boom"));
			assertEquals(1, received.size());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
