/*
 * Runs TopFrame's project jobs through Runnables that do what the New, Open, Close and Save As
 * actions do once past the licence gate, and checks the window after each job. Before each test a
 * new temporary folder is made and any connected project is closed, so every test starts with no
 * project open. New and Save As go ahead only when the open project's file passes its version
 * check, and otherwise show the incompatible message. File choices and message answers go through
 * DialogAnswerer, and assertShown gathers the checks for a shown project.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.DaoFactory;
import com.braderen.product.manager.ProjectManager;
import com.braderen.simlipid.gui.ProjectGUIPanel;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MS program's project jobs, run as the New, Open, Close and Save As actions and the history
 * items run them once past the licence gate (which always refuses).
 */
public class TopFrameProjectTest
{
  /**
   * Shared by all tests and opened only once through MSProject.
   */
  static TopFrame frame;
  static ProjectManager manager;
  static PApplication app;
  /**
   * A new folder for each test, so the same project names never collide.
   */
  File dir;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
    app = MSProject.app;
    manager = frame.getProjectManager();
  }

  @Before
  public void closeOpenProject() throws Exception
  {
    dir = Files.createTempDirectory("projects").toFile();
    // Closes only when a database is connected, so a project left open by one test does not carry
    // into the next.
    SwingUtilities.invokeAndWait(CLOSE);
  }

  static final Runnable CLOSE = new Runnable()
  {
    public void run()
    {
      if (AbstractDatabase.connected)
      {
        manager.closeProject();
      }
    }
  };

  static final Runnable NEW = new Runnable()
  {
    public void run()
    {
      // The version check decides between creating the project and showing the incompatible
      // message; aProjectOfAnotherVersionIsRefused relies on the second branch.
      if (app.isProjectFileVerified())
        manager.newProject();
      else
        frame.displayProjectFileIncompatibleMessage();
    }
  };

  static final Runnable OPEN = new Runnable()
  {
    public void run()
    {
      manager.openProject();
    }
  };

  static final Runnable SAVE_AS = new Runnable()
  {
    public void run()
    {
      if (app.isProjectFileVerified())
        manager.saveProjectAs();
      else
        frame.displayProjectFileIncompatibleMessage();
    }
  };

  /** What the Close action runs once the user has confirmed. */
  static void close() throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // disableActions follows closeProject, as in the Close action, so the actions return to
        // their state without a project.
        manager.closeProject();
        frame.disableActions();
      }
    });
  }

  File newProject(String name) throws Exception
  {
    // The chooser gets dir/name, and the project file lies beside a folder of that name: alpha
    // gives alpha.lpp and alpha/alpha.jds.
    DialogAnswerer.run(NEW, new File(dir, name));
    return new File(dir, name + ".lpp");
  }

  /** The window shows the project's panel: its name above a tree of the four root nodes. */
  static void assertShown(File file, String name)
  {
    ProjectGUIPanel panel = frame.getProjectGUIPanel();
    assertTrue(AbstractDatabase.connected && panel.isShowing());
    assertEquals(PApplication.APP_TITLE + " - " + file.getPath(), frame.getTitle());
    assertEquals(name, ((JLabel) panel.getComponent(0)).getText());
    Object root = panel.getProjectTreePanel().getProjectTree().getModel().getRoot();
    assertEquals(name, root.toString());
    assertEquals(4, panel.getProjectTreePanel().getProjectTree().getModel().getChildCount(root));
    // The most recent project must be history entry 0.
    assertEquals(file.getPath(), app.getHistory().getFilePath("0"));
    // so the actions are set as for an empty project
    assertEquals(0, frame.getProfileManager().getAllProfilesVctrSize());
  }

  @Test
  public void newProjectShowsItsPanelAndIsListedInTheHistory() throws Exception
  {
    File file = newProject("alpha");
    assertTrue(new File(dir, "alpha/alpha.jds").exists());
    assertShown(file, "alpha");
    // no history items without a licence: the eleven fixed items, a separator and Exit
    assertEquals(13, frame.fileMenu.getMenuComponentCount());
  }

  @Test
  public void closeClearsThePanel() throws Exception
  {
    newProject("beta");
    close();
    assertFalse(AbstractDatabase.connected || frame.getProjectGUIPanel().isShowing());
    assertEquals(PApplication.APP_TITLE, frame.getTitle());
  }

  @Test
  public void openAndOpenFromHistoryRestoreTheProject() throws Exception
  {
    File file = newProject("gamma");
    close();
    DialogAnswerer.run(OPEN, file);
    assertShown(file, "gamma");
    close();
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.openRecentProject(new ActionEvent(frame, 0, "0"));
      }
    });
    assertShown(file, "gamma");
  }

  @Test
  public void saveAsCopiesTheProjectUnderTheNewName() throws Exception
  {
    newProject("delta");
    DialogAnswerer.run(SAVE_AS, new File(dir, "epsilon"));
    assertTrue(new File(dir, "epsilon/epsilon.jds").exists());
    assertShown(new File(dir, "epsilon.lpp"), "epsilon");
  }

  @Test
  public void existingNameAndMissingFileAreReported() throws Exception
  {
    newProject("zeta");
    // The null answers the message dialog; a second New named zeta must be refused and leave zeta
    // open.
    assertEquals(MSGBundle.getValue("DUPLICATE_PROJECT"), DialogAnswerer.run(NEW, new File(dir, "zeta"), null));
    assertShown(new File(dir, "zeta.lpp"), "zeta");
    close();
    File missing = new File(dir, "none.lpp");
    // The message shows the chosen path with .lpp appended again, as in none.lpp.lpp, followed by
    // the not-found text.
    assertEquals(missing + ".lpp" + MSGBundle.getValue("FILE_NOT_FOUND"), DialogAnswerer.run(OPEN, missing, null));
    assertFalse(AbstractDatabase.connected);
  }

  @Test
  public void quantitationItemsFollowTheLoadedProfilesAndTheChosenNode() throws Exception
  {
    newProject("theta");
    Action select = frame.getLipidQuantitationSelectMSProfilesAction();
    Action search = frame.getLipidQuantitationSearchLipidsAction();
    Action sample = frame.getLipidQuantitationSampleAlignmentAction();
    assertFalse(select.isEnabled());
    // Open > Text/Excel Files, two peak lists
    MSProject.load(12, (Object) new File[] {MSProject.write("a.txt", "678.5068\t1000\n"), MSProject.write("b.txt", "760.5851\t3000\n")});
    assertTrue(select.isEnabled());
    assertFalse(search.isEnabled() || sample.isEnabled());
    QuantitationJobsTest.manager = frame.getLipidQuantitationManager();
    // QuantitationJobsTest's shared manager is set first so its processData helper works on this
    // window.
    QuantitationJobsTest.processData("Exp", "A", 0, 1);
    // its new quantitation node is chosen
    assertTrue(search.isEnabled() && sample.isEnabled() && frame.getLipidQuantitationScanAlignmentAction().isEnabled());
    close();
    assertFalse(select.isEnabled() || search.isEnabled() || sample.isEnabled());
  }

  @Test
  public void aProjectOfAnotherVersionIsRefused() throws Exception
  {
    File file = newProject("eta");
    // Writing version 3.0 into the open project makes New and Save As refuse, and reopening it is
    // refused with the not-update message.
    DaoFactory.getProjectInfoDao().updateVersion(3.0f);
    String incompatible = MSGBundle.getValue("PROJECT_FILE_VERSION_INCOMPATIBLE");
    // (Object) null passes a single null argument rather than a null varargs array.
    assertEquals(incompatible, DialogAnswerer.run(NEW, (Object) null));
    assertEquals(incompatible, DialogAnswerer.run(SAVE_AS, (Object) null));
    assertShown(file, "eta");
    close();
    assertTrue(DialogAnswerer.run(OPEN, file, null).startsWith(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG1")));
    assertFalse(AbstractDatabase.connected || frame.getProjectGUIPanel().isShowing());
  }
}
