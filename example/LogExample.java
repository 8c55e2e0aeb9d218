import javax.swing.JFrame;
import javax.swing.JScrollPane;

import logger.DefaultLogFormat;
import logger.Logger;
import logger.UIAppender;

/** Logs each message after the first argument to that file and to a window, one level higher each time. */
public class LogExample
{

	public static void main(String[] args)
	{
		Logger log = Logger.getLogger("example");
		log.setFormat(new DefaultLogFormat());
		log.addLogFile(args[0]);
		UIAppender view = new UIAppender();
		log.addAppender(view);
		JFrame frame = new JFrame("Log");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new JScrollPane(view));
		frame.setSize(600, 300);
		frame.setVisible(true);
		for(int index = 1; index < args.length; index++)
			log.log(args[index], (index - 1) % (Logger.FATAL + 1));
		log.getPrintStream().println("written through getPrintStream()");
	}
}
