/*
 * Keeps one logger per module name. Each entry is passed through an optional Format and prefixed
 * with the module. It then goes to every registered appender, or to a console appender while none
 * is registered. Instances come from getLogger, and appenders and the format are attached
 * afterwards. A PrintStream view sends print and println calls into log, so existing printing code
 * can be captured.
 */
package logger;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

public class Logger
{

	public static final int DEBUG = 0;

	public static final int INFOR = 1;

	public static final int WARNING = 2;

	public static final int ERROR = 3;

	public static final int FATAL = 4;
	/**
	 * Registry shared by all modules; Hashtable rejects a null key, so getLogger(null) throws
	 * NullPointerException.
	 */
	private static Hashtable<String, Logger> loggers = new Hashtable<String, Logger>();
	protected Format format;
	protected Vector<Appender> lsappenders;
	protected Object lockStream;
	protected PrintStream out;
	protected int level;
	private String module;
	private Appender console;

	/**
	 * Synchronized so that two callers asking for the same new module get one instance instead of
	 * each creating their own.
	 */
	public static synchronized Logger getLogger(String module)
	{
		if(loggers.containsKey(module))
			return loggers.get(module);
		Logger newLogger = new Logger(module);
		loggers.put(module, newLogger);
		return newLogger;
	}

	private Logger(String module)
	{
		this.module = module;
		// out sends print and println calls into log at INFOR.
		out = new SystemPrintStream();
		lockStream = new Object();
		// level only picks the label for log(String) and filters nothing.
		level = DEBUG;
		console = new ConsoleAppender();
		lsappenders = new Vector<Appender>();
	}

	public PrintStream getPrintStream()
	{
		return out;
	}

	public void addLogFile(String path)
	{
		try
		{
			addAppender(new FileAppender(path));
		}
		catch(FileNotFoundException ex)
		{
			// The stack trace is printed through out, so it lands in this logger's own appenders
			// as INFOR entries instead of failing the call.
			ex.printStackTrace(out);
		}
	}

	public void log(String str)
	{
		log(str, level);
	}

	/**
	 * Example: with no format, module "sms" and message "hi", each appender gets "sms hi"; with
	 * DefaultLogFormat at level 1 it becomes "sms <time>_ INFOR:  hi".
	 */
	public void log(String str, int level)
	{
		if(format != null)
			str = format.format(str, level);
		str = module + " " + str;
		for (Appender appender : lsappenders) {
			appender.append(str);			
		}
		// The console is only a fallback while the list is empty; adding any appender stops
		// console output for later entries.
		if(lsappenders.size() == 0)
			console.append(str);
	}

	public void close()
	{
		for (Appender appender : lsappenders) {
			appender.close();			
		}
	}

	/**
	 * Behaves the same as clearAll: both call clearAll on each registered appender.
	 */
	public void clear()
	{
		for (Appender appender : lsappenders) {
			appender.clearAll();			
		}
	}

	public void clearAll()
	{
		for (Appender appender : lsappenders) {
			appender.clearAll();			
		}
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setFormat(Format format)
	{
		this.format = format;
	}

	/**
	 * The returned array is separate from the registered list, so changing the array does not add
	 * or remove appenders.
	 */
	public Appender[] listappender()
	{
		Appender appender[] = new Appender[lsappenders.size()];
		lsappenders.toArray(appender);
		return appender;
	}

	public void addAppender(Appender appender)
	{
		lsappenders.add(appender);
	}

	class SystemPrintStream extends PrintStream
	{

		public void print(Object ob)
		{
			Logger.this.log(String.valueOf(ob), INFOR);
		}

		public void print(String s)
		{
			Logger.this.log(s, INFOR);
		}

		/**
		 * Each character becomes its own log entry, so a five-character array yields five lines;
		 * null or empty arrays log nothing.
		 */
		public void print(char s[])
		{
			if(s == null || s.length == 0)
			{
				return;
			}
			for(char c : s)
			{
				Logger.this.log("" + c, INFOR);
			}

		}

		public void print(double d)
		{
			Logger.this.log("" + d, INFOR);
		}

		public void print(char c)
		{
			Logger.this.log("" + c, INFOR);
		}

		public void print(float f)
		{
			Logger.this.log("" + f, INFOR);
		}

		public void print(int i)
		{
			Logger.this.log("" + i, INFOR);
		}

		public void print(boolean b)
		{
			Logger.this.log("" + b, INFOR);
		}

		public void print(long l)
		{
			Logger.this.log("" + l, INFOR);
		}

		/**
		 * Left empty because each log call already forms a whole entry; println(x) therefore
		 * yields exactly one entry, and a bare println() yields none.
		 */
		public void println()
		{
		}

		public void println(Object ob)
		{
			Logger.this.log(String.valueOf(ob), INFOR);
			println();
		}

		public void println(String s)
		{
			Logger.this.log(s, INFOR);
			println();
		}

		public void println(char s[])
		{
			if(s == null || s.length == 0)
			{
				return;
			}
			for(char c : s)
			{
				Logger.this.log("" + c, INFOR);
			}

			println();
		}

		public void println(double d)
		{
			Logger.this.log("" + d, INFOR);
			println();
		}

		public void println(char c)
		{
			Logger.this.log("" + c, INFOR);
			println();
		}

		public void println(float f)
		{
			Logger.this.log("" + f, INFOR);
			println();
		}

		public void println(int i)
		{
			Logger.this.log("" + i, INFOR);
			println();
		}

		public void println(boolean b)
		{
			Logger.this.log("" + b, INFOR);
			println();
		}

		public void println(long l)
		{
			Logger.this.log("" + l, INFOR);
			println();
		}

		/**
		 * Methods not overridden here, such as write, still reach System.out through the wrapped
		 * stream.
		 */
		public SystemPrintStream()
		{
			super(System.out);
		}
	}

}
