package com.braderen.product.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.database.AbstractDatabase;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

/**
 * Test helper for the MS program's jobs: opens its window in a fresh user folder and makes a new
 * project there, as the New action does once past the licence gate.
 */
public class MSProject
{
  public static TopFrame frame;
  public static PApplication app;
  public static File dir;

  /** Opens the window once per test class; user.dir becomes a new temporary folder. */
  public static TopFrame open() throws Exception
  {
    Class.forName(MouseEvent.class.getName());
    dir = Files.createTempDirectory("ms").toFile();
    System.setProperty("user.dir", dir.getPath());
    PApplication.APP_INDEX = 1;
    PApplication.APP_TITLE = PApplication.APP_NAME = "Lipid Analyzer";
    PApplication.APP_EXTN = "lpp";
    PApplication.initDataBase();
    app = new PApplication();
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        frame = new TopFrame(app, "LipidAnalyzer.gif", "lipidanalyzerhelp.hs");
        frame.setVisible(true);
      }
    });
    return frame;
  }

  /** Closes any open project and makes a new one of that name; returns its project file. */
  public static File newProject(String name) throws Exception
  {
    if (AbstractDatabase.connected)
    {
      close();
    }
    File projects = Files.createTempDirectory(dir.toPath(), "projects").toFile();
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getProjectManager().newProject();
      }
    }, new File(projects, name));
    return new File(projects, name + "." + PApplication.APP_EXTN);
  }

  /** Closes the open project, as the Close action does once the user has confirmed. */
  public static void close() throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        frame.getProjectManager().closeProject();
      }
    });
  }

  /** Closes the open project and opens the project file again through the Open chooser. */
  public static void reopen(File project) throws Exception
  {
    close();
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getProjectManager().openProject();
      }
    }, project);
  }

  /** Sets the kind as the open action does and runs the load, answering its dialogs. */
  public static String load(int action, Object... answers) throws Exception
  {
    Field field = TopFrame.class.getDeclaredField("selectedOpenFileAction");
    field.setAccessible(true);
    field.setInt(frame, action);
    return DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getProfileManager().load();
      }
    }, answers);
  }

  /** Writes a small data file for a try into the user folder. */
  public static File write(String name, String text) throws Exception
  {
    File file = new File(dir, name);
    Files.write(file.toPath(), text.getBytes("UTF-8"));
    return file;
  }
}
