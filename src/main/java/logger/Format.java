/*
 * Turns a message and a numeric level into the text that appenders receive.
 */
package logger;

public interface Format
{
	public String format(String str, int level);
}
