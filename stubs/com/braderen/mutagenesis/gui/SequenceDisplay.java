// Stand-in for the sequence module's sequence display, which cannot be had.
package com.braderen.mutagenesis.gui;

import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Shows the bases of one sequence, sixty to a line.
 */
public class SequenceDisplay extends JTextArea implements SequenceView
{
  public SequenceDisplay()
  {
    setEditable(false);
    setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
  }

  public void showSequence(String title, String bases)
  {
    StringBuffer text = new StringBuffer(title + "\n");
    for (int i = 0; i < bases.length(); i += 60)
    {
      text.append(bases.substring(i, Math.min(i + 60, bases.length()))).append('\n');
    }
    setText(text.toString());
    setCaretPosition(0);
  }

  public void reset()
  {
    setText("");
  }
}
