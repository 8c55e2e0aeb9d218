package logger;

/**Lớp log ứng dụng*/
public interface Appender
{
	/**
	 * Receives one line that is already formatted; each implementation adds its own line ending.
	 */
	public void append(String str);

	public void clearAll();

	public void close();
}
