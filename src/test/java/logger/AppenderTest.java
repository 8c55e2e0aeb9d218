/*
 * Exercises the log format and the file and window appenders through what they produce: each
 * formatted line is checked against the clock, log files are read back after closing, and a
 * UIAppender's text is inspected after errors and overflow. Each test uses its own module name,
 * because getLogger hands back one shared logger per name.
 */
package logger;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class AppenderTest
{

	@Test
	public void defaultFormatGivesDateLabelAndMessage()
	{
		SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String[] labels = {"DEBUG", "INFOR", "WARNING", "ERROR", "FATAL"};
		for(int level = 0; level < labels.length; level++)
		{
			String before = date.format(new Date());
			String line = new DefaultLogFormat().format("msg", level);
			String after = date.format(new Date());
			String rest = "_ " + labels[level] + ":  msg";
			// The clock may tick between formatting and reading it, so a line stamped with either
			// second passes.
			assertTrue(line, line.equals(before + rest) || line.equals(after + rest));
		}
		// Level 5 is one past the five labels, so it must index out of range.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new DefaultLogFormat().format("msg", 5));
	}

	@Test
	public void fileGetsLinesAfterWhatItHeld()
		throws Exception
	{
		// Directories a and b do not exist yet, and the test still expects the file to be written.
		Path file = Files.createTempDirectory("log").resolve("a/b/app.log");
		Logger first = Logger.getLogger("file1");
		first.addLogFile(file.toString());
		first.log("one");
		first.close();
		first.log("after close");
		Logger second = Logger.getLogger("file2");
		second.addLogFile(file.toString());
		second.log("two");
		second.close();
		// The text logged after close is absent, and the second logger added to the file instead
		// of truncating it; every line ends in CRLF.
		assertEquals("file1 one\r\nfile2 two\r\n", Files.readString(file));
	}

	@Test
	public void emptyPathUsesTheDefaultFile()
		throws Exception
	{
		String mark = "default " + System.nanoTime();
		FileAppender appender = new FileAppender("");
		appender.append(mark);
		appender.close();
		// The nanoTime mark tells this run's line apart from whatever the shared default file
		// already holds.
		assertTrue(Files.readString(Path.of("/var/log/smsgate/full")).endsWith(mark + "\r\n"));
	}

	@Test
	public void fileThatCannotOpenIsReportedThroughTheLogger()
		throws Exception
	{
		Logger log = Logger.getLogger("badfile");
		UIAppender ui = new UIAppender();
		log.addAppender(ui);
		File dir = Files.createTempDirectory("log").toFile();
		// A directory cannot be opened for writing, so the exception text is logged through the
		// logger itself, and the failed appender is never registered.
		log.addLogFile(dir.getPath());
		log.log("still logging");
		assertTrue(ui.getText().startsWith("badfile java.io.FileNotFoundException"));
		assertTrue(ui.getText().endsWith("badfile still logging\n"));
		assertEquals(1, log.listappender().length);
	}

	@Test
	public void uiShowsOneEntryPerLineAndEmptiesPastMaxLine()
	{
		UIAppender ui = new UIAppender();
		ui.append("one");
		ui.append("two");
		// Each entry ends in a newline, so two entries leave a third, empty line.
		assertEquals(3, ui.getLineCount());
		for(int line = 2; line < 2999; line++)
			ui.append("more");
		assertEquals(3000, ui.getLineCount());
		ui.append("last");
		// 2999 entries fill 3000 lines, and the next append clears the text.
		assertEquals("", ui.getText());
	}
}
