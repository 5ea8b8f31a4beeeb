/*
 * Chooses one of two programs from the first argument, stores its title, name, file extension and
 * index in static fields that the rest of the program reads, wires the project store, and then
 * builds the main window on the Swing event thread. main must set APP_INDEX before the instance is
 * built, because the history file name is taken from it. initDataBase must run before the sequence
 * module is made, because that module reads the XML reader set just before it. The instance holds
 * the history, the reaction conditions and the window, and it closes the open project before the
 * process exits.
 */
package com.braderen.product.app;

import com.braderen.primer.standardprimer.database.StandardPrimerDatabase;
import com.braderen.product.data.History;
import com.braderen.product.data.MessageDoc;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.DaoFactory;
import com.braderen.product.database.DataStoreConnection;
import com.braderen.product.database.ProjectStore;
import com.braderen.product.database.SequenceModule;
import com.braderen.product.database.XmlDocumentReader;
import com.braderen.product.gui.MainWindow;
import com.braderen.product.gui.SequenceWindow;
import com.braderen.product.gui.TopFrame;
import com.braderen.toolkit300.activation.Application;

import java.io.File;
import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * Start of both programs: the sequence program (first argument "sequence") and the MS program.
 */
public class PApplication
{
  /**
   * These three are not final because main overwrites them when the second program starts.
   */
  public static String APP_TITLE = "Sequence Designer";
  public static String APP_NAME = "Sequence Designer";
  public static String APP_EXTN = "sqp";
  public static final String VERSION = "2.0";
  public static final float PREV_VERSION_FROM = 1.0f;
  public static final float PREV_VERSION_TO = 1.9f;
  /**
   * 0 means the sequence program and 1 the other one; it also picks the history file, for example
   * history1.dat.
   */
  public static int APP_INDEX = 0;
  public static final String DEFAULT_PATH = "Projects";
  public static final int MAX_THREAD = 2;
  /**
   * 1 Windows, 2 Mac, 3 any other system.
   */
  public static int itsOS = System.getProperty("os.name").startsWith("Windows") ? 1
      : System.getProperty("os.name").startsWith("Mac") ? 2 : 3;
  /**
   * One log document for the whole process, shared by every job.
   */
  public static MessageDoc itsMessageDoc = new MessageDoc();
  /**
   * Null until initDataBase has run.
   */
  public static SequenceModule itsSeqModule;

  private History history;
  private HashMap reactionConditions = new HashMap();
  private MainWindow window;

  public PApplication()
  {
    // The history file sits in the working directory, so each program keeps its own list there.
    history = new History(new File(System.getProperty("user.dir"), "history" + APP_INDEX + ".dat"));
  }

  /**
   * Wires the project database before any window opens.
   */
  public static void initDataBase() throws Exception
  {
    ProjectStore.setConnection(new DataStoreConnection());
    ProjectStore.setXmlReader(new XmlDocumentReader(
        PApplication.class.getResourceAsStream("/queries.xml")));
    itsSeqModule = new SequenceModule();
  }

  public static void main(String[] args) throws Exception
  {
    // A missing or different first argument starts the second program.
    if (args.length > 0 && args[0].equals("sequence"))
    {
      APP_INDEX = 0;
    }
    else
    {
      APP_INDEX = 1;
      APP_TITLE = "Lipid Analyzer";
      APP_NAME = "Lipid Analyzer";
      APP_EXTN = "lpp";
    }
    initDataBase();
    final PApplication app = new PApplication();
    // invokeAndWait makes main wait until the window is built and shown on the event thread.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        if (APP_INDEX == 0)
        {
          app.window = new SequenceWindow(app);
        }
        else
        {
          app.window = new TopFrame(app, "LipidAnalyzer.gif", "lipidanalyzerhelp.hs");
          app.window.setTitle(APP_TITLE);
        }
        app.window.setVisible(true);
      }
    });
  }

  public boolean isActivated()
  {
    return Application.isActivated();
  }

  /**
   * False when the open project was stored by another version of the program.
   */
  public boolean isProjectFileVerified()
  {
    try
    {
      // With no project connected this counts as verified. Otherwise the stored float must equal
      // VERSION parsed, which is 2.0f, and any exception counts as not verified.
      return !AbstractDatabase.connected
          || getDataBase().getStoredVersion() == Float.parseFloat(VERSION);
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Closes an open project, then ends the program.
   */
  public void closeApp()
  {
    if (AbstractDatabase.connected)
    {
      // The project is closed before exit, so its database is released before the process ends.
      window.getProjectManager().closeProject();
    }
    System.exit(0);
  }

  public History getHistory()
  {
    return history;
  }

  /**
   * Condition name to value; the dialog edits it and the project keeps it.
   */
  public HashMap getReactionConditions()
  {
    return reactionConditions;
  }

  public int getAppMode()
  {
    return APP_INDEX;
  }

  public StandardPrimerDatabase getDataBase()
  {
    return DaoFactory.getBaseDao();
  }
}
