package com.braderen.product.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Test helper: waits for the next modal dialog (progress dialogs close by themselves), notes what it says and answers it: a File or
 * File[] is chosen in a file chooser, a String is typed into an input dialog, any other value is
 * the option pressed; null just closes the dialog.
 */
public class DialogAnswerer extends Thread
{
  private static final java.util.Map handled = new java.util.WeakHashMap();
  private final Object answer;
  public String title;
  public String message;

  private DialogAnswerer(Object answer)
  {
    this.answer = answer;
    setDaemon(true);
  }

  public static DialogAnswerer answer(Object answer)
  {
    DialogAnswerer answerer = new DialogAnswerer(answer);
    answerer.start();
    return answerer;
  }

  public String awaitMessage() throws InterruptedException
  {
    join(20000);
    return message;
  }

  public void run()
  {
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end)
    {
      for (Window w : Window.getWindows())
      {
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()
            && find((JDialog) w, JProgressBar.class) == null && handled.put(w, w) == null)
        {
          final JDialog dialog = (JDialog) w;
          title = dialog.getTitle();
          final JOptionPane pane = (JOptionPane) find(dialog, JOptionPane.class);
          final JFileChooser chooser = (JFileChooser) find(dialog, JFileChooser.class);
          message = pane == null ? "" : String.valueOf(pane.getMessage());
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              if (chooser != null && answer instanceof File[])
              {
                chooser.setSelectedFiles((File[]) answer);
                chooser.approveSelection();
              }
              else if (chooser != null && answer instanceof File)
              {
                chooser.setSelectedFile((File) answer);
                chooser.approveSelection();
              }
              else if (pane != null && pane.getWantsInput())
              {
                pane.setInputValue(answer);
                pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
              }
              else if (pane != null && answer != null)
              {
                pane.setValue(answer);
              }
              else
              {
                dialog.dispose();
              }
            }
          });
          return;
        }
      }
      try
      {
        Thread.sleep(50);
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
  }

  /**
   * Waits until the event thread has run dry outside any modal dialog.
   */
  public static void awaitIdle() throws Exception
  {
    long end = System.currentTimeMillis() + 20000;
    do
    {
      while (modalShowing() && System.currentTimeMillis() < end)
      {
        Thread.sleep(50);
      }
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
        }
      });
    }
    while (modalShowing() && System.currentTimeMillis() < end);
  }

  private static boolean modalShowing()
  {
    for (Window w : Window.getWindows())
    {
      if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal())
      {
        return true;
      }
    }
    return false;
  }

  private static Component find(Container container, Class type)
  {
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
      {
        return c;
      }
      if (c instanceof Container)
      {
        Component found = find((Container) c, type);
        if (found != null)
        {
          return found;
        }
      }
    }
    return null;
  }
}
