/*
 * Builds the job log as a styled document: headers in bold, errors in red, and plain messages.
 * Every addition goes to the end, and clear empties the whole document.
 */
package com.braderen.product.data;

import java.awt.Color;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The message log of the last job: a header, then normal messages and errors. The log viewer
 * shows it as it is.
 */
public class MessageDoc extends DefaultStyledDocument
{
  public void clear()
  {
    try
    {
      // Removing the whole length at once empties the document, even when it is already empty.
      remove(0, getLength());
    }
    catch (BadLocationException e)
    {
      e.printStackTrace();
    }
  }

  public void addHeader(String aText)
  {
    SimpleAttributeSet style = new SimpleAttributeSet();
    StyleConstants.setBold(style, true);
    // Only headers get a line separator, so messages and errors must bring their own line ends.
    append(aText + System.getProperty("line.separator"), style);
  }

  public void addMessage(String aText)
  {
    append(aText, new SimpleAttributeSet());
  }

  public void addError(String aText)
  {
    SimpleAttributeSet style = new SimpleAttributeSet();
    StyleConstants.setForeground(style, Color.red);
    append(aText, style);
  }

  private void append(String aText, SimpleAttributeSet style)
  {
    try
    {
      // Inserting at getLength always appends at the end of the document.
      insertString(getLength(), aText, style);
    }
    catch (BadLocationException e)
    {
      e.printStackTrace();
    }
  }
}
