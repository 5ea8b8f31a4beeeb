/*
 * Drives TopFrame's lipid server jobs through its private actions and methods, reached by
 * reflection, against one window and one project opened in openWindow. Before any job runs, the
 * preferences are saved with two ports found free on this machine. The tests run in name order and
 * share state: b starts both servers, the tests after it use them, and z stops them and checks
 * that jobs then find no connection. Option dialogs are answered through DialogAnswerer. Dialogs
 * with text fields go through awaitDialog, fillDialog and answerPane, and slow jobs get a fixed
 * sleep before their message is answered.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.HTPResultsTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.manager.ConnectionManager;
import com.braderen.sl.data.MSGBundleMT;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.utility.UtilityMT;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The lipid server jobs of the MS program as the desktop client (no enterprise client marker file),
 * which runs its own server: start and stop it on free local ports, synchronize, target masses, HTP
 * searches and their results, ports, server address, logs and the exit veto. The tests run in name
 * order: the server started first serves the ones after it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerJobsTest
{
  /**
   * Window, project file and the server's web application folder, shared by the ordered tests.
   */
  static TopFrame frame;
  static File project;
  static File webFolder;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
    project = MSProject.newProject("server");
    // These saved preferences supply the ports that the start job and isUp later read.
    UtilityMT.savePreferences(new PreferenceInfo(String.valueOf(freePort()), String.valueOf(freePort())));
    webFolder = new File(MSProject.dir, "server/webapps");
  }

  /**
   * Binding to port 0 makes the system pick a free port; try-with-resources closes the socket
   * again, so the port is free for the server to take.
   */
  static int freePort() throws Exception
  {
    try (ServerSocket socket = new ServerSocket(0))
    {
      return socket.getLocalPort();
    }
  }

  /** Runs a TopFrame action (the actions are private fields). */
  static Runnable action(final String name)
  {
    // The field is looked up only when run executes, so a wrong action name fails then, as a
    // RuntimeException wrapping the reflection error.
    return new Runnable()
    {
      public void run()
      {
        try
        {
          Field field = TopFrame.class.getDeclaredField(name);
          field.setAccessible(true);
          ((Action) field.get(frame)).actionPerformed(null);
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }
    };
  }

  /** What the Synchronize action runs once past the licence gate (a private TopFrame method). */
  static final Runnable SYNCHRONIZE = new Runnable()
  {
    public void run()
    {
      try
      {
        // Calling the private method directly skips the licence check the Synchronize action would
        // make; an exception inside it arrives as InvocationTargetException wrapped in
        // RuntimeException.
        Method synchronize = TopFrame.class.getDeclaredMethod("synchronizeDatabase");
        synchronize.setAccessible(true);
        synchronize.invoke(frame);
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }
  };

  /** Runs a job whose worker sleeps before it shows its message, and answers that message. */
  static String runSlowJob(Runnable job, int seconds) throws Exception
  {
    // Queued rather than awaited, so the job's dialog cannot block the test thread; the fixed
    // sleep gives the worker its time before the answerer is armed, for example 21 seconds for
    // start and 16 for stop.
    SwingUtilities.invokeLater(job);
    Thread.sleep(seconds * 1000L);
    String message = DialogAnswerer.answer(JOptionPane.OK_OPTION).awaitMessage();
    DialogAnswerer.awaitIdle();
    return message;
  }

  /**
   * Reads the port from the current preferences, so after a port change it checks the new port.
   */
  static boolean isUp(boolean isWebPort)
  {
    PreferenceInfo preferences = UtilityMT.getPreferences();
    return UtilityMT.isServerRunning(Integer.parseInt(isWebPort ? preferences.getTomcatPort() : preferences.getDatabasePort()));
  }

  @Test
  public void b_startServerStartsBothServers() throws Exception
  {
    // A second start while both servers are up must be refused with SERVER_ALREADY_RUNNING.
    assertEquals(MSGBundle.getValue("SERVER_STARTED"), runSlowJob(action("startServerAction"), 21));
    assertTrue(isUp(true) && isUp(false));
    assertTrue(frame.getServerInfoObj().getSLServerURL().endsWith(":" + UtilityMT.getPreferences().getTomcatPort() + "/"));
    assertTrue(new File(webFolder, FileBundle.getValue("CATEGORY_CLASS_XML_FILE")).isFile());
    assertEquals(MSGBundle.getValue("SERVER_ALREADY_RUNNING"),
        DialogAnswerer.run(action("startServerAction"), JOptionPane.OK_OPTION));
  }

  @Test
  public void c_synchronizeDownloadsTheVersionFile() throws Exception
  {
    // With the version file deleted the version reads 3.4; synchronizing must download the file
    // that raises it to 3.5.
    frame.deleteDBversionFile();
    assertEquals(3.4f, TopFrame.getServerDbVersion(), 0);
    String message = DialogAnswerer.run(SYNCHRONIZE, JOptionPane.OK_OPTION);
    assertEquals(3.5f, TopFrame.getServerDbVersion(), 0);
    // The database lists are fetched only for an activated client, which this one never is.
    assertEquals(MSGBundle.getValue("NO_RESULT_FOUND"), message);
  }

  @Test
  public void d_targetMassUpdatesComeOnce() throws Exception
  {
    String url = frame.getServerInfoObj().getSLServerURL();
    // The first call returns the downloaded text in slot 0 and the dialog title in slot 1; a
    // second call must return null text because the masses are already stored.
    String[] messages = Utility.checkUpdateForFattyAcylAndHeadgroupTargetMasses(url);
    assertEquals(MenuBundle.getValue("MSG_DLG"), messages[1]);
    assertTrue(messages[0].contains("mass=\"255.2330\""));
    assertTrue(new File(MSProject.dir, "data/" + FileBundle.getValue("HG_TARGET_MASSES_FILE")).isFile());
    assertEquals(null, Utility.checkUpdateForFattyAcylAndHeadgroupTargetMasses(url)[0]);
  }

  @Test
  public void e_htpSearchFindsWhatTheLocalSearchFinds() throws Exception
  {
    // A profile built by hand from the same three m/z and intensity pairs that the Waters test
    // below writes to its export file.
    final MSData.Profile profile = new MSData.Profile();
    profile.number = MSData.nextProfileNumber();
    profile.name = profile.parentName = "htp try";
    profile.fileType = MenuBundle.getValue("MZXML");
    profile.peaks.add(new float[] {500.0f, 10, 0, 1, 0});
    profile.peaks.add(new float[] {760.585f, 100, 0, 1, 0});
    profile.peaks.add(new float[] {716.524f, 50, 0, 1, 0});
    MSData.PROFILES.add(profile);
    final ProjectTreePanel tree = frame.getProjectGUIPanel().getProjectTreePanel();
    // Adding and selecting the node on the event thread makes the search actions work on this
    // profile.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree.selectNode(tree.addProfileNode(profile));
      }
    });
    // The local search runs first, and its results are what the HTP results are compared with.
    DialogAnswerer.run(action("msDataSearchAction"), JOptionPane.OK_OPTION);
    // The HTP search shows two dialogs, both answered with OK; the last message names the process,
    // 1 for the first HTP search of the run.
    String message = DialogAnswerer.run(action("htpOthersFileSearchAction"), JOptionPane.OK_OPTION,
        JOptionPane.OK_OPTION);
    assertTrue(message, message.endsWith("process 1."));
    // Polls every 100 ms until no HTP process reports true; there is no time limit here.
    while (UtilityMT.checkAllHTPProcessStatus().contains("true"))
      Thread.sleep(100);
    assertEquals("Process 1: finished\n", DialogAnswerer.run(action("fetchHtpSearchStatusAction"), JOptionPane.OK_OPTION));

    // The fetch menu lists processes by id; clicking the first item must select the new results
    // node.
    final JMenuItem fetchItem = (JMenuItem) frame.getFetchHTPResultsPMenu().getMenuComponent(0);
    assertEquals("1", fetchItem.getText());
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        fetchItem.doClick();
      }
    });
    assertEquals(1, ((HTPResultsTreeNode) tree.getSelectedNode()).getProcessId());
    // The m/z sits in column 2 of the HTP table and in column 1 of the local table; both lists
    // must agree row for row, with two matches here.
    assertEquals(matches(LipidModule.MS_SEARCH_RESULTS, profile.number, 1), matches("HTP_MATCHED_MZ_INTENSITY", profile.number, 2));
    assertEquals(2, matches(LipidModule.MS_SEARCH_RESULTS, profile.number, 1).size());
  }

  /** The m/z and lipid of each match of a profile in a result table, from the m/z column on. */
  static List<String> matches(String table, int profileNo, int mzColumn)
  {
    // Joins the value at mzColumn and the one after it for each row, in the order getRows returns
    // them.
    List<String> matches = new ArrayList<String>();
    for (Object[] row : MSData.getRows(table, profileNo))
      matches.add(row[mzColumn] + " " + row[mzColumn + 1]);
    return matches;
  }

  @Test
  public void ea_fetchedResultsComeBackWithTheProject() throws Exception
  {
    // Reopening reloads the project from disk; the HTP results root is taken as the project node's
    // last child, and the process node and both HTP rows must still be there.
    MSProject.reopen(project);
    javax.swing.tree.TreeNode projectNode = (javax.swing.tree.TreeNode) frame.getProjectGUIPanel().getProjectTreePanel()
        .getProjectTreeModel().getRoot();
    javax.swing.tree.TreeNode htpRoot = projectNode.getChildAt(projectNode.getChildCount() - 1);
    assertEquals(1, ((HTPResultsTreeNode) htpRoot.getChildAt(0)).getProcessId());
    assertEquals(2, MSData.getTable("HTP_MATCHED_MZ_INTENSITY").size());
  }

  @Test
  public void f_htpReportWritesTheFetchedMatches() throws Exception
  {
    File report = new File(MSProject.dir, "htp.html");
    // The report file answers the file chooser, then OK closes the message that follows.
    DialogAnswerer.run(action("highThroughputGenerateReportAction"), report, JOptionPane.OK_OPTION);
    String html = new String(Files.readAllBytes(report.toPath()), "UTF-8");
    assertTrue(html.contains("Process 1") && html.contains("<td>PC 34:1</td>") && html.contains("<td>htp try</td>"));
  }

  @Test
  public void fa_watersOtherHtpSearchFindsWhatTheLocalSearchFinds() throws Exception
  {
    // A run.raw folder holding export.txt lines of m/z and intensity is loaded, and the profile it
    // adds must carry the Waters other files type.
    File run = new File(MSProject.dir, "run.raw");
    run.mkdir();
    Files.write(new File(run, "export.txt").toPath(), "500.0 10\n760.585 100\n716.524 50\n".getBytes("UTF-8"));
    MSProject.load(23, run);
    int profileNo = ((ProfileTreeNode) frame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode()).getProfileNumber();
    assertEquals(MenuBundle.getValue("WATERS_OTHER_FILES"), MSData.getProfile(profileNo).fileType);
    DialogAnswerer.run(action("msDataSearchAction"), JOptionPane.OK_OPTION);
    String message = DialogAnswerer.run(action("htpWatersOtherFileSearchAction"), JOptionPane.OK_OPTION,
        JOptionPane.OK_OPTION);
    // The second HTP search of the run gets process 2.
    assertTrue(message, message.endsWith("process 2."));
    while (UtilityMT.checkAllHTPProcessStatus().contains("true"))
      Thread.sleep(100);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Fetched by id through the HTP manager instead of the menu item.
        frame.getHTPManager().fetchHTPResults(2);
      }
    });
    assertEquals(matches(LipidModule.MS_SEARCH_RESULTS, profileNo, 1), matches("HTP_MATCHED_MZ_INTENSITY", profileNo, 2));
    assertEquals(2, matches(LipidModule.MS_SEARCH_RESULTS, profileNo, 1).size());
  }

  @Test
  public void g_exitAndStopAskWhileAnHTPProcessRuns() throws Exception
  {
    // The status file is saved, rewritten to show process 1 running, and restored at the end, so
    // exit and stop both see a running process until the restore makes isAllowedToTerminate true
    // again.
    File statusFile = new File(MSProject.dir, "server/htpstatus.txt");
    byte[] status = Files.readAllBytes(statusFile.toPath());
    Files.write(statusFile.toPath(), "1=true\n".getBytes("UTF-8"));
    final boolean[] isAllowed = {true};
    String question = DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Run inside DialogAnswerer.run so its question can be answered No; the result leaves the
        // Runnable through the one-element array.
        isAllowed[0] = frame.isAllowedToTerminate(0);
      }
    }, JOptionPane.NO_OPTION);
    assertTrue(question.contains("Do you still want to exit?"));
    assertFalse(isAllowed[0]);
    String message = DialogAnswerer.run(action("stopServerAction"), JOptionPane.NO_OPTION);
    assertTrue(message.contains("stop the server?"));
    // Answering No to the stop question must leave the web server up.
    assertTrue(isUp(true));
    Files.write(statusFile.toPath(), status);
    assertTrue(frame.isAllowedToTerminate(0));
  }

  /** Waits for a modal dialog that shows text fields, or for a new one that shows an option pane. */
  static JDialog awaitDialog(boolean isOptionPane) throws Exception
  {
    // Polls every 50 ms for up to 20 seconds. With isOptionPane false it returns any showing modal
    // dialog without a JOptionPane; with true it returns one with a JOptionPane that SEEN did not
    // hold yet, so a pane already answered is not returned twice. AssertionError if none appears.
    long end = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < end)
    {
      for (java.awt.Window w : java.awt.Window.getWindows())
      {
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()
            && isOptionPane == !DialogAnswerer.components(w, JOptionPane.class).isEmpty() && (!isOptionPane || SEEN.add(w)))
          return (JDialog) w;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  /**
   * Weak keys keep each returned pane remembered only as long as the dialog itself is referenced.
   */
  static final java.util.Set SEEN = java.util.Collections.newSetFromMap(new java.util.WeakHashMap());

  /** Types the texts into the text fields of the next dialog that has some, in order, and clicks OK. */
  static void fillDialog(final String... texts) throws Exception
  {
    // Filling and clicking are queued on the event thread and fillDialog returns at once; texts go
    // to the fields in component order, so texts[0] fills the first field, and only a button
    // labelled exactly OK is clicked.
    final JDialog dialog = awaitDialog(false);
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        List<java.awt.Component> fields = DialogAnswerer.components(dialog, JTextField.class);
        for (int i = 0; i < texts.length; i++)
          ((JTextField) fields.get(i)).setText(texts[i]);
        for (java.awt.Component button : DialogAnswerer.components(dialog, JButton.class))
        {
          if (((JButton) button).getText().equals("OK"))
            ((JButton) button).doClick();
        }
      }
    });
  }

  /** Presses OK on the next option pane and returns its message. */
  static String answerPane() throws Exception
  {
    final JOptionPane pane = (JOptionPane) DialogAnswerer.components(awaitDialog(true), JOptionPane.class).get(0);
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // Setting the value closes the pane as if OK were pressed; the message is read on the test
        // thread straight away.
        pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
      }
    });
    return String.valueOf(pane.getMessage());
  }

  @Test
  public void h_changeTomcatPortRefusesABadPortAndMovesTheWebServer() throws Exception
  {
    String oldPort = UtilityMT.getPreferences().getTomcatPort();
    String newPort = String.valueOf(freePort());
    // Arms Yes for the confirmation the port change asks for; 70000 is above 65535, so the first
    // entry is refused and the dialog is then filled again with a free port.
    DialogAnswerer.answer(JOptionPane.YES_OPTION);
    SwingUtilities.invokeLater(action("changeTomcatPortAction"));
    fillDialog("70000");
    assertEquals(MSGBundleMT.getValue("INVALID_PORT"), answerPane());
    fillDialog(newPort);
    DialogAnswerer.awaitIdle();
    assertEquals(newPort, UtilityMT.getPreferences().getTomcatPort());
    assertTrue(isUp(true));
    // The old port must be closed, so the web server moved instead of a second copy starting.
    assertFalse(UtilityMT.isServerRunning(Integer.parseInt(oldPort)));
    assertTrue(frame.getServerInfoObj().getSLServerURL().endsWith(":" + newPort + "/"));
  }

  @Test
  public void ha_changeDatabasePortMovesTheDatabaseServer() throws Exception
  {
    String oldPort = UtilityMT.getPreferences().getDatabasePort();
    String newPort = String.valueOf(freePort());
    DialogAnswerer.answer(JOptionPane.YES_OPTION);
    SwingUtilities.invokeLater(action("changeDatabasePortAction"));
    fillDialog(newPort);
    DialogAnswerer.awaitIdle();
    assertEquals(newPort, UtilityMT.getPreferences().getDatabasePort());
    assertTrue(isUp(false));
    assertFalse(UtilityMT.isServerRunning(Integer.parseInt(oldPort)));
  }

  @Test
  public void i_serverAddressIsWhatTheUserSets() throws Exception
  {
    String port = UtilityMT.getPreferences().getTomcatPort();
    SwingUtilities.invokeLater(action("serverSpecifiedAction"));
    // Port 0 is refused with the range message; the same address with the current web port is then
    // accepted, written to the server details file and used for the server URL.
    fillDialog("127.0.0.1", "0");
    assertEquals("The port must be a number from 1 to 65535.", answerPane());
    fillDialog("127.0.0.1", port);
    DialogAnswerer.awaitIdle();
    assertTrue(new File(MSProject.dir, "data/" + FileBundle.getValue("SERVER_DETAILS_FILE")).isFile());
    assertEquals("http://127.0.0.1:" + port + "/", frame.getServerInfoObj().getSLServerURL());
    assertTrue(ConnectionManager.verifyConnection(frame.getServerInfoObj().getSLServerURL(), frame));
  }

  @Test
  public void j_clearLogsDeletesTheServerLogs() throws Exception
  {
    File logs = new File(MSProject.dir, "server/logs");
    logs.mkdirs();
    Files.write(new File(logs, "server.log").toPath(), "started".getBytes("UTF-8"));
    // Yes confirms the deletion and OK closes the result, which counts the one log file written
    // here.
    assertEquals("1 server log file(s) deleted.",
        DialogAnswerer.run(action("clearLogsAction"), JOptionPane.YES_OPTION, JOptionPane.OK_OPTION));
    assertEquals(0, logs.list().length);
  }

  @Test
  public void z_stopServerThenJobsFindNoConnection() throws Exception
  {
    // Stopping gets a fixed 16-second wait; afterwards a second stop, the status fetch and
    // synchronizing each show their own message without a server.
    assertEquals(MSGBundle.getValue("SERVER_STOPPED"), runSlowJob(action("stopServerAction"), 16));
    assertFalse(isUp(true) || isUp(false));
    assertEquals(MSGBundle.getValue("SERVER_ALREADY_STOPPED"),
        DialogAnswerer.run(action("stopServerAction"), JOptionPane.OK_OPTION));
    assertEquals(MSGBundle.getValue("NO_CONNECTION"),
        DialogAnswerer.run(action("fetchHtpSearchStatusAction"), JOptionPane.OK_OPTION));
    assertEquals(MSGBundle.getValue("NO_CONNECTION"), DialogAnswerer.run(SYNCHRONIZE, JOptionPane.OK_OPTION));
  }
}
