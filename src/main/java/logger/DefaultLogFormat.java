/*
 * Prefixes a message with the current date-time and a level label; for example, level 3 and "msg"
 * give "<time>_ ERROR:  msg".
 */
package logger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**Đối tượng format ghi log chuẩn*/
public class DefaultLogFormat
	implements Format
{

	private SimpleDateFormat format;
	private String levels[];

	public DefaultLogFormat()
	{
		format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		levels = new String[] {
			"DEBUG", "INFOR", "WARNING", "ERROR", "FATAL"
		};
	}

	/**
	 * Synchronized because the one shared SimpleDateFormat is not thread-safe; a level outside 0
	 * to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public synchronized String format(String logString, int level)
	{
		return format.format(new Date()) + "_ " + levels[level] + ":  " + logString;
	}
}
