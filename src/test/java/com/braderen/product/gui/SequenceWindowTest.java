/*
 * Opens one SequenceWindow on the event thread before any test and checks its menus, toolbar,
 * status bar, view toggles, help and settings actions, licence-gated actions and exit paths
 * against that shared window. Tests that click or fire actions wrap them in onEdt, so the Swing
 * work has finished before the assertions read the state. Dialogs raised by actions are caught by
 * a DialogAnswerer armed before the action runs. The exit test records exit attempts and clears
 * the security manager again before its assertion.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sequence program's main window as PApplication opens it.
 */
public class SequenceWindowTest
{
  /**
   * Shared by every test and built only once in openWindow, so any state a test changes stays for
   * the tests after it.
   */
  static SequenceWindow window;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    // initialised here, before the toolkit thread and the event thread race for it
    Class.forName(MouseEvent.class.getName());
    // Set before initDataBase and before the window is built, so anything they resolve against
    // user.dir lands in a fresh temporary folder for each run.
    System.setProperty("user.dir", Files.createTempDirectory("seqwin").toString());
    PApplication.initDataBase();
    // invokeAndWait blocks until the window is built and shown, so every test starts with a
    // visible window; an exception thrown in run reaches openWindow wrapped in
    // InvocationTargetException.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        window = new SequenceWindow(new PApplication());
        window.setVisible(true);
      }
    });
  }

  /**
   * Runs the job on the event thread and waits for it, so the assertions that follow see the
   * finished Swing state.
   */
  static void onEdt(final Runnable job) throws Exception
  {
    SwingUtilities.invokeAndWait(job);
  }

  @Test
  public void opensWithTitleMenusToolbarAndReadyStatus()
  {
    assertEquals(PApplication.APP_TITLE, window.getTitle());
    String[] menus = {MenuBundle.getValue("FILE_MENU"), MenuBundle.getValue("EDIT_LBL"),
        MenuBundle.getValue("VIEW_MENU"), MenuBundle.getValue("OPTION_MENU"),
        MenuBundle.getValue("TOOL_MENU"), MenuBundle.getValue("HELP")};
    // Six menus in exactly this order, with no extra menu.
    assertEquals(menus.length, window.getJMenuBar().getMenuCount());
    for (int i = 0; i < menus.length; i++)
    {
      assertEquals(menus[i], window.getJMenuBar().getMenu(i).getText());
    }
    // New, Open, Close, separator, Exit: no history without a licence
    assertEquals(5, window.fileMenu.getMenuComponentCount());
    // Counts every child of the toolbar, buttons and separators alike.
    assertEquals(13, window.getToolBar().getComponentCount());
    assertEquals(MSGBundle.getValue("READY"), window.getStatusBar().getStatusLabel().getText());
  }

  @Test
  public void hoveringAToolbarButtonShowsItsStatusText() throws Exception
  {
    // Index 2 is taken as the Open button, so a change in the toolbar order breaks this test.
    final JButton openButton = (JButton) window.getToolBar().getComponent(2);
    onEdt(new Runnable()
    {
      public void run()
      {
        // The event is dispatched straight to the button, so no real pointer is needed; entering
        // must show the open-project text and exiting must bring READY back.
        openButton.dispatchEvent(new MouseEvent(openButton, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
      }
    });
    assertEquals(MSGBundle.getValue("STATUSBAR_OPENPROJECT"), window.getStatusBar().getStatusLabel().getText());
    onEdt(new Runnable()
    {
      public void run()
      {
        openButton.dispatchEvent(new MouseEvent(openButton, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
      }
    });
    assertEquals(MSGBundle.getValue("READY"), window.getStatusBar().getStatusLabel().getText());
  }

  @Test
  public void viewMenuHidesAndShowsStatusBarAndToolbar() throws Exception
  {
    // The icon before any click stands for the checked state; one click on each item hides both
    // bars and changes the icon, and a second click shows them again, so the test leaves the
    // window as it found it.
    final Icon checked = window.statusBarMenuItem.getIcon();
    onEdt(new Runnable()
    {
      public void run()
      {
        window.statusBarMenuItem.doClick();
        window.toolbarMenuItem.doClick();
      }
    });
    assertFalse(window.getStatusBar().isVisible());
    assertFalse(window.getToolBar().isVisible());
    assertNotSame(checked, window.statusBarMenuItem.getIcon());
    onEdt(new Runnable()
    {
      public void run()
      {
        window.statusBarMenuItem.doClick();
        window.toolbarMenuItem.doClick();
      }
    });
    assertTrue(window.getStatusBar().isVisible());
    assertTrue(window.getToolBar().isVisible());
  }

  @Test
  public void helpOpensTheHelpWindowAtItsTopic() throws Exception
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        // The action is called directly with a null event rather than through its menu item.
        window.helpAction.actionPerformed(null);
      }
    });
    assertTrue(window.helpFrame.isShowing());
  }

  @Test
  public void internetSettingsOpensItsDialog() throws Exception
  {
    // Armed before the action, so the dialog it opens is caught; the test only checks that the
    // dialog had a non-empty title.
    DialogAnswerer answerer = DialogAnswerer.answer(null);
    onEdt(new Runnable()
    {
      public void run()
      {
        window.internetSettingsAction.actionPerformed(null);
      }
    });
    answerer.awaitMessage();
    assertTrue(answerer.title.length() > 0);
  }

  @Test
  public void projectAndLoadActionsShowTheDemoMessageWithoutLicence() throws Exception
  {
    javax.swing.Action[] gated = {window.newProjectAction, window.openProjectAction,
        window.loadLocalAction, window.loadGenbankAction};
    // Each of the four gated actions gets its own answerer, so one action's dialog cannot answer
    // for the next.
    for (int i = 0; i < gated.length; i++)
    {
      final javax.swing.Action action = gated[i];
      DialogAnswerer answerer = DialogAnswerer.answer(null);
      onEdt(new Runnable()
      {
        public void run()
        {
          action.actionPerformed(null);
        }
      });
      assertEquals(MSGBundle.getValue("DEACTIVATED_IN_DEMO"), answerer.awaitMessage());
    }
  }

  @Test
  public void exitAndTheCloseBoxEndTheProgram() throws Exception
  {
    // exitAction runs on the test thread and the close box on the event thread; each attempt is
    // recorded and ends in a SecurityException, caught bare in the first case and wrapped in
    // InvocationTargetException in the second.
    List exits = DialogAnswerer.recordExits();
    try
    {
      window.exitAction.actionPerformed(null);
    }
    catch (SecurityException e)
    {
    }
    try
    {
      onEdt(new Runnable()
      {
        public void run()
        {
          window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
      });
    }
    catch (InvocationTargetException e)
    {
    }
    // Cleared before the assertion, so a failing assertion still leaves System.exit working for
    // the test runner.
    System.setSecurityManager(null);
    // Two recorded exits, both with status 0: one from the action and one from WINDOW_CLOSING.
    assertEquals(Arrays.asList(Integer.valueOf(0), Integer.valueOf(0)), exits);
  }
}
