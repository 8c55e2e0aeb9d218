/*
 * Prints each log line to standard output with a trailing carriage return and flushes at once;
 * clearing and closing do nothing.
 */
package logger;

public class ConsoleAppender
	implements Appender
{

	public ConsoleAppender()
	{
	}

	public void append(String str)
	{
		System.out.println(str + "\r");
		System.out.flush();
	}

	public void clearAll()
	{
	}

	public void close()
	{
	}
}
