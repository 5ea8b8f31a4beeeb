package com.braderen.product.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: waits for the next modal dialog (progress dialogs close by themselves), notes
 * what it says and answers it: a File or File[] is chosen in a file chooser, a String is typed
 * into an input dialog or names the button pressed in another dialog, a String[] fills the text
 * fields of a message and presses OK, any other value is the option pressed; null just closes
 * the dialog.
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
              else if (pane != null && answer instanceof String[])
              {
                for (int i = 0; i < ((String[]) answer).length; i++)
                {
                  ((JTextComponent) find(pane, JTextComponent.class, i)).setText(((String[]) answer)[i]);
                }
                pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
              }
              else if (pane != null && answer != null)
              {
                pane.setValue(answer);
              }
              else if (answer instanceof String)
              {
                for (int i = 0; find(dialog, JButton.class, i) != null; i++)
                {
                  JButton button = (JButton) find(dialog, JButton.class, i);
                  if (button.getText().equals(answer))
                  {
                    button.doClick();
                  }
                }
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
   * Runs the job on the event thread while dialogs are answered in turn; returns the message of
   * the last one.
   */
  public static String run(Runnable job, Object... answers) throws Exception
  {
    DialogAnswerer first = answers.length > 0 ? answer(answers[0]) : null;
    SwingUtilities.invokeLater(job);
    String message = null;
    for (int i = 0; i < answers.length; i++)
    {
      message = (i == 0 ? first : answer(answers[i])).awaitMessage();
    }
    awaitIdle();
    return message;
  }

  /**
   * From now on System.exit only records its status and throws a SecurityException; setting the
   * security manager to null ends this.
   */
  public static java.util.List recordExits()
  {
    final java.util.List exits = new java.util.ArrayList();
    System.setSecurityManager(new SecurityManager()
    {
      public void checkExit(int status)
      {
        exits.add(Integer.valueOf(status));
        throw new SecurityException();
      }

      public void checkPermission(java.security.Permission perm)
      {
      }
    });
    return exits;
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

  static Component find(Container container, Class type)
  {
    return find(container, type, 0);
  }

  /**
   * The index-th component of the type, in depth-first order.
   */
  private static Component find(Container container, Class type, int index)
  {
    java.util.List found = components(container, type);
    return index < found.size() ? (Component) found.get(index) : null;
  }

  /**
   * The components of the type, in depth-first order.
   */
  static java.util.List<Component> components(Container container, Class type)
  {
    java.util.List<Component> found = new java.util.ArrayList<Component>();
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
      {
        found.add(c);
      }
      if (c instanceof Container)
      {
        found.addAll(components((Container) c, type));
      }
    }
    return found;
  }
}
