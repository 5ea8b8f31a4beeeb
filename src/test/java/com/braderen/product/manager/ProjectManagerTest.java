/*
 * Runs ProjectManager's new, open, recent, close and save-as jobs against one SequenceWindow. The
 * window is built once on the event thread over a temp user.dir, after PApplication.initDataBase.
 * Before each test, a fresh projects directory is made and any connected project is closed, so
 * every test starts with AbstractDatabase.connected false. Jobs that raise dialogs run through
 * DialogAnswerer with the files or answers they need, and its returned text is matched against
 * MSGBundle. A project called name is a folder holding name.jds, beside a file named name plus
 * APP_EXTN.
 */
package com.braderen.product.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.database.AbstractDatabase;
import com.braderen.product.database.DaoFactory;
import com.braderen.product.database.ProjectStore;
import com.braderen.product.gui.DialogAnswerer;
import com.braderen.product.gui.SequenceWindow;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The project jobs of the sequence program, called as the New/Open/history actions call them
 * (the licence check refuses, so the actions themselves stop at the demo message).
 */
public class ProjectManagerTest
{
  static SequenceWindow window;
  static ProjectManager manager;
  static PApplication app;
  /**
   * A new temp folder for each test, so project names never collide across tests.
   */
  File dir;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    System.setProperty("user.dir", Files.createTempDirectory("pm").toString());
    PApplication.initDataBase();
    app = new PApplication();
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        window = new SequenceWindow(app);
        window.setVisible(true);
      }
    });
    manager = window.getProjectManager();
  }

  @Before
  public void closeOpenProject() throws Exception
  {
    dir = Files.createTempDirectory("projects").toFile();
    // Closes only when a database is connected, so a project left open by the last test is not
    // carried into this one.
    if (AbstractDatabase.connected)
    {
      onEdt(new Runnable()
      {
        public void run()
        {
          manager.closeProject();
        }
      });
    }
  }

  /**
   * Runs the job on the event thread and waits, so the asserts after it see the finished state.
   */
  static void onEdt(Runnable job) throws Exception
  {
    SwingUtilities.invokeAndWait(job);
  }

  static final Runnable NEW = new Runnable()
  {
    public void run()
    {
      manager.newProject();
    }
  };

  static final Runnable OPEN = new Runnable()
  {
    public void run()
    {
      manager.openProject();
    }
  };

  /**
   * Answers the new-project chooser with dir/name and returns the project file that should result,
   * for example dir/alpha plus "." plus APP_EXTN.
   */
  File newProject(String name) throws Exception
  {
    DialogAnswerer.run(NEW, new File(dir, name));
    return new File(dir, name + "." + PApplication.APP_EXTN);
  }

  @Test
  public void newProjectCreatesFolderDatabaseAndProjectFile() throws Exception
  {
    File file = newProject("alpha");
    assertTrue(file.exists());
    assertTrue(new File(dir, "alpha/alpha.jds").exists());
    assertTrue(AbstractDatabase.connected);
    // The title is APP_TITLE, " - " and the project path, and the file becomes entry "0" of the
    // history.
    assertEquals(PApplication.APP_TITLE + " - " + file.getPath(), window.getTitle());
    assertEquals(file.getPath(), app.getHistory().getFilePath("0"));
    // A new project is stamped 2.0, the version the update test treats as current.
    assertEquals(2.0f, DaoFactory.getProjectInfoDao().getVersion(), 0.0f);
    assertTrue(window.getSplitPane().getHeight() > 0);
  }

  @Test
  public void newProjectOverAnExistingOneIsRefused() throws Exception
  {
    newProject("beta");
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    // Choosing the closed beta folder again is refused with DUPLICATE_PROJECT; the null closes
    // that message, and nothing gets connected.
    assertEquals(MSGBundle.getValue("DUPLICATE_PROJECT"), DialogAnswerer.run(NEW, new File(dir, "beta"), null));
    assertFalse(AbstractDatabase.connected);
  }

  @Test
  public void closeThenOpenAndOpenFromHistoryReconnect() throws Exception
  {
    final File file = newProject("gamma");
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    assertFalse(AbstractDatabase.connected);
    assertEquals(PApplication.APP_TITLE, window.getTitle());

    DialogAnswerer.run(OPEN, file);
    assertTrue(AbstractDatabase.connected);
    assertEquals(PApplication.APP_TITLE + " - " + file.getPath(), window.getTitle());

    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Action command "0" picks history entry 0, which holds gamma's file.
        manager.openRecentProject(new ActionEvent(window, 0, "0"));
      }
    });
    assertTrue(AbstractDatabase.connected);
    assertEquals(PApplication.APP_TITLE + " - " + file.getPath(), window.getTitle());
  }

  @Test
  public void openingAMissingFileOrAProjectWithoutDatabaseIsReported() throws Exception
  {
    File missing = new File(dir, "none." + PApplication.APP_EXTN);
    // For a file that does not exist, the message must end with FILE_NOT_FOUND.
    assertTrue(DialogAnswerer.run(OPEN, missing, null).endsWith(MSGBundle.getValue("FILE_NOT_FOUND")));

    File file = newProject("delta");
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    // With the .jds deleted but the project file kept, open reports PROJECT_NOT_FOUND1 and stays
    // disconnected.
    assertTrue(new File(dir, "delta/delta.jds").delete());
    assertTrue(DialogAnswerer.run(OPEN, file, null).indexOf(MSGBundle.getValue("PROJECT_NOT_FOUND1")) != -1);
    assertFalse(AbstractDatabase.connected);
  }

  @Test
  public void saveAsCopiesTheProjectAndOpensTheCopy() throws Exception
  {
    newProject("epsilon");
    final File copy = new File(dir, "zeta");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.saveProjectAs();
      }
    }, copy);
    assertTrue(new File(dir, "zeta/zeta.jds").exists());
    assertTrue(AbstractDatabase.connected);
    assertEquals(PApplication.APP_TITLE + " - " + new File(dir, "zeta." + PApplication.APP_EXTN).getPath(),
                 window.getTitle());
    assertEquals(2.0f, DaoFactory.getProjectInfoDao().getVersion(), 0.0f);
    // The copy's info DAO takes a new id and switches to it, showing the copy is open for writing.
    DaoFactory.getProjectInfoDao().addProjectId("zeta_1");
    DaoFactory.getProjectInfoDao().setProjectId("zeta_2");
    assertEquals("zeta_2", DaoFactory.getProjectInfoDao().getProjectId());
  }

  @Test
  public void anOlderProjectIsUpdatedAndANewerOneRefused() throws Exception
  {
    final File file = newProject("eta");
    // Marking the project 1.5 makes it older than 2.0, so open asks UPDATE_PRJ_MSG1; YES upgrades
    // it to 2.0 and keeps a backup whose name carries 150.
    DaoFactory.getProjectInfoDao().updateVersion(1.5f);
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    String question = DialogAnswerer.run(OPEN, file, Integer.valueOf(JOptionPane.YES_OPTION));
    assertTrue(question.indexOf(MSGBundle.getValue("UPDATE_PRJ_MSG1")) != -1);
    assertTrue(AbstractDatabase.connected);
    assertEquals(2.0f, DaoFactory.getProjectInfoDao().getVersion(), 0.0f);
    assertTrue(new File(dir, "eta/eta_backup150.jds").exists());

    // A version of 3.0, above the current 2.0, is refused with NOT_UPDATE_HIGHER_PRJ_MSG1 and the
    // project is not opened.
    DaoFactory.getProjectInfoDao().updateVersion(3.0f);
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    String refusal = DialogAnswerer.run(OPEN, file, null);
    assertTrue(refusal.startsWith(MSGBundle.getValue("NOT_UPDATE_HIGHER_PRJ_MSG1")));
    assertFalse(AbstractDatabase.connected);
  }

  @Test
  public void aProjectFromAnotherSystemIsRefused() throws Exception
  {
    final File file = newProject("theta");
    // Overwriting OSNAME in PROPS with '9' makes open refuse the project with
    // NOT_UPDATE_MAC_PRJ_MSG1.
    ProjectStore.getConnection().executeUpdateSql("UPDATE PROPS SET APPVALUE = '9' WHERE APPKEY = 'OSNAME'");
    onEdt(new Runnable()
    {
      public void run()
      {
        manager.closeProject();
      }
    });
    assertTrue(DialogAnswerer.run(OPEN, file, null).startsWith(MSGBundle.getValue("NOT_UPDATE_MAC_PRJ_MSG1")));
    assertFalse(AbstractDatabase.connected);
  }
}
