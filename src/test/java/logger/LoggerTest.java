/*
 * Checks that Logger keeps one instance per name and sends each line to all of its appenders after
 * the module name. It also covers how levels reach the format, the console fallback, the
 * PrintStream bridge, and copying, clearing and closing appenders.
 */
package logger;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoggerTest
{

	@Test
	public void givesOneLoggerPerModule()
	{
		assertSame(Logger.getLogger("a"), Logger.getLogger("a"));
		assertNotSame(Logger.getLogger("a"), Logger.getLogger("b"));
	}

	@Test
	public void sendsEachLineToEveryAppenderAfterTheModuleName()
	{
		Logger log = Logger.getLogger("mod");
		UIAppender first = new UIAppender();
		UIAppender second = new UIAppender();
		log.addAppender(first);
		log.addAppender(second);
		log.log("plain");
		log.setFormat((str, level) -> level + "|" + str);
		// From here on, log(str) uses ERROR (3), while an explicit level such as DEBUG still gives
		// 0.
		log.setLevel(Logger.ERROR);
		log.log("x");
		log.log("y", Logger.DEBUG);
		assertEquals("mod plain\nmod 3|x\nmod 0|y\n", first.getText());
		assertEquals(first.getText(), second.getText());
	}

	@Test
	public void writesToTheConsoleOnlyWhileNoAppenderIsRegistered()
	{
		PrintStream saved = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		try
		{
			Logger log = Logger.getLogger("quiet");
			log.log("hello");
			log.addAppender(new UIAppender());
			log.log("not on console");
		}
		finally
		{
			System.setOut(saved);
		}
		// Only the first line reaches the console, ending in a carriage return plus the platform
		// separator.
		assertEquals("quiet hello\r" + System.lineSeparator(), console.toString());
	}

	@Test
	public void printStreamLogsAtInfor()
	{
		Logger log = Logger.getLogger("stream");
		UIAppender ui = new UIAppender();
		log.addAppender(ui);
		log.setFormat((str, level) -> level + str);
		PrintStream out = log.getPrintStream();
		out.print("a");
		out.println(7);
		// Each char of the array is logged as its own INFOR (1) line, a bare println adds nothing,
		// and null prints as "null".
		out.print(new char[] {'x', 'y'});
		out.println();
		out.println((Object) null);
		assertEquals("stream 1a\nstream 17\nstream 1x\nstream 1y\nstream 1null\n", ui.getText());
	}

	@Test
	public void managesItsAppenders()
	{
		Logger log = Logger.getLogger("manage");
		UIAppender ui = new UIAppender();
		log.addAppender(ui);
		Appender[] copy = log.listappender();
		// listappender returns a copy, so writing into it leaves the logger's list unchanged.
		copy[0] = null;
		assertArrayEquals(new Appender[] {ui}, log.listappender());
		log.log("one");
		log.clear();
		assertEquals("", ui.getText());
		log.log("two");
		log.clearAll();
		assertEquals("", ui.getText());
		log.close();
		log.log("three");
		// The UI appender still receives lines after close.
		assertEquals("manage three\n", ui.getText());
	}
}
