/*
 * Appends log lines to a file. When no path is given, it picks a default path based on the
 * operating system. It creates any missing parent directories and then opens the file for
 * appending.
 */
package logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileAppender
	implements Appender
{

	private OutputStreamWriter writer;
	private String defaultWindowFile;
	private String defaultLinuxFile;

	public FileAppender(String file)
		throws FileNotFoundException
	{
		defaultWindowFile = "C:\\smsgate\\logger.txt";
		defaultLinuxFile = "/var/log/smsgate/full";
		if(file == null || file.length() == 0)
		{
			String os = System.getProperty("os.name");
			os = os.toLowerCase();
			if(os.indexOf("windows") >= 0)
				file = defaultWindowFile;
			else
				file = defaultLinuxFile;
		}
		// Tries '/' first and '\\' only when no '/' is found; a separator at index 0, or none at
		// all, skips directory creation.
		int lastIndex = file.lastIndexOf('/');
		if(lastIndex < 0)
			lastIndex = file.lastIndexOf('\\');
		if(lastIndex > 0)
		{
			String dir = file.substring(0, lastIndex);
			System.out.println(dir);
			File f = new File(dir);
			if(!f.exists())
				f.mkdirs();
		}
		// Opening in append mode keeps earlier log content; a file that cannot be opened makes the
		// constructor throw FileNotFoundException.
		writer = new OutputStreamWriter(new FileOutputStream(file, true));
	}

	public void append(String str)
	{
		try
		{
			// Each line ends with CRLF and is flushed at once, so entries reach the file without
			// waiting for close.
			writer.write(str + "\r\n");
			writer.flush();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void close()
	{
		try
		{
			writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void finalize()
	{
		try
		{
			writer.flush();
			writer.close();
		}
		catch(IOException e)
		{
		}
	}

	public void clearAll()
	{
	}
}
