/*
 * Shows log lines in a read-only Swing text area, with bold text, a black background and white
 * text by default.
 */
package logger;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

public class UIAppender extends JTextArea implements Appender
{
	private static int MAX_LINE = 3000;

	public UIAppender()
	{
		this(Color.BLACK, Color.WHITE);
	}

	public UIAppender(Color backColor, Color foreColor)
	{
		setFont(new Font("Tahoma", Font.BOLD, 11));
		setBackground(backColor);
		setForeground(foreColor);
		setEditable(false);
	}

	public void clearAll()
	{
		setText("");
	}

	public void append(String str)
	{
		// Once the area passes 3000 lines, all text is wiped, including the line just added, so
		// the view starts again empty.
		super.append(str + "\n");
		if(getLineCount() > MAX_LINE)
            clearAll();
	}

	public void close()
	{
	}

	public void setBackColor(Color backColor)
	{
		setBackground(backColor);
	}

	public void setForeColor(Color foreColor)
	{
		setForeground(foreColor);
	}
}
