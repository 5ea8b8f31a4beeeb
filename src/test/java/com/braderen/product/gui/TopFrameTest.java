/*
 * Drives the main window that PApplication.main opens, through its menu bar, toolbar and status
 * bar. start points user.dir at a fresh temp directory, launches the application, then finds the
 * TopFrame among the open frames and keeps it in a static field. Every test shares that one
 * window, so a test that toggles something has to leave it as it found it. Menu items are found by
 * their bundle text and clicked through DialogAnswerer with the answers a test passes in. The
 * string DialogAnswerer returns is compared with message bundle text, and status reads the status
 * bar label.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MS program's main window as PApplication.main opens it.
 */
public class TopFrameTest
{
  /**
   * Stays null if no TopFrame is open once main returns.
   */
  static TopFrame frame;
  /**
   * The temp directory that becomes user.dir; the exit test writes server/htpstatus.txt under it.
   */
  static File dir;

  @BeforeClass
  public static void start() throws Exception
  {
    // initialised here, before the toolkit thread and the event thread race for it
    Class.forName(MouseEvent.class.getName());
    dir = Files.createTempDirectory("topframe").toFile();
    // Set before main, so anything the application resolves against user.dir starts in an empty
    // directory.
    System.setProperty("user.dir", dir.getPath());
    PApplication.main(new String[0]);
    // If several TopFrames were open, the last one listed would be kept.
    for (Frame f : Frame.getFrames())
    {
      if (f instanceof TopFrame)
      {
        frame = (TopFrame) f;
      }
    }
  }

  /**
   * Searches the bar's menus in order and returns the first item whose text equals text, or null
   * when none does.
   */
  static JMenuItem item(String text)
  {
    for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
    {
      JMenuItem found = item(frame.getJMenuBar().getMenu(i), text);
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  /**
   * Depth-first: a submenu's contents are searched before the submenu's own text is compared, so a
   * nested match wins; because a JMenu is a JMenuItem, a matching submenu with no nested match is
   * itself returned.
   */
  static JMenuItem item(JMenu menu, String text)
  {
    for (Component c : menu.getMenuComponents())
    {
      JMenuItem found = c instanceof JMenu ? item((JMenu) c, text) : null;
      if (found != null)
      {
        return found;
      }
      if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
      {
        return (JMenuItem) c;
      }
    }
    return null;
  }

  /**
   * Clicks the item inside DialogAnswerer.run with the given answers and returns the string run
   * hands back.
   */
  static String click(final JMenuItem item, Object... answers) throws Exception
  {
    return DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        item.doClick();
      }
    }, answers);
  }

  static String status()
  {
    return frame.getStatusBar().getStatusLabel().getText();
  }

  @Test
  public void opensWithItsMenusToolbarAndStatusBar()
  {
    assertEquals(PApplication.APP_TITLE, frame.getTitle());
    // Bundle keys in the order the bar must hold them; the count check below also makes an extra
    // or missing menu fail.
    String[] menus = {"FILE_MENU", "EDIT_LBL", "VIEW_MENU", "ANALYZE_MENU", "ONLINE_MENU", "TOOL_MENU", "HELP"};
    assertEquals(menus.length, frame.getJMenuBar().getMenuCount());
    for (int i = 0; i < menus.length; i++)
    {
      assertEquals(MenuBundle.getValue(menus[i]), frame.getJMenuBar().getMenu(i).getText());
    }
    assertEquals(MSGBundle.getValue("READY"), status());
    // no marker or count file here
    assertFalse(Utility.isSLEEClient);
    assertEquals(2000000, TopFrame.MAX_PROFILES_LOAD_COUNT);
  }

  @Test
  public void openingTheFileMenuWithoutProjectDisablesExportAndReport() throws Exception
  {
    final JMenu file = frame.getJMenuBar().getMenu(0);
    // Selecting and then deselecting the File menu on the event thread stands in for opening it,
    // which with no project must disable Export and Generate Report.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        file.setSelected(true);
        file.setSelected(false);
      }
    });
    assertFalse(item(MenuBundle.getValue("EXPORT_MENU")).isEnabled());
    assertFalse(item(MenuBundle.getValue("GENERATE_REPORT")).isEnabled());
  }

  @Test
  public void withoutAProjectItsItemsAreOff()
  {
    // No project is open in this window, so each of these items must be disabled while PROJECT
    // stays enabled.
    String[] off = {"FILE_CLOSEPROJECT", "FILE_SAVEPROJECTAS", "SELET_MS_PROFILE_SUBMENU", "SEARCH_LIPIDS_SUBMENU",
        "LIPID_QUANTITATION_SAMPLE_ALIGNMENT", "LIPID_QUANTITATION_SCAN_ALIGNMENT"};
    for (int i = 0; i < off.length; i++)
    {
      assertFalse(off[i], item(MenuBundle.getValue(off[i])).isEnabled());
    }
    assertTrue(item(MenuBundle.getValue("PROJECT")).isEnabled());
  }

  @Test
  public void everyToolbarButtonShowsItsStatusTextOnHover() throws Exception
  {
    final List buttons = new ArrayList();
    for (Component c : frame.getToolBar().getComponents())
    {
      if (c instanceof JButton)
      {
        buttons.add(c);
      }
    }
    // Requiring more than ten buttons keeps the loop from passing trivially on an empty toolbar.
    assertTrue(buttons.size() > 10);
    for (int i = 0; i < buttons.size(); i++)
    {
      final JButton button = (JButton) buttons.get(i);
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          // Entering the button must replace READY in the status bar; the tooltip text is the
          // failure message, to name the button.
          button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        }
      });
      assertFalse(button.getToolTipText(), MSGBundle.getValue("READY").equals(status()));
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        }
      });
      // Leaving must restore READY, so each button is checked from the same starting text.
      assertEquals(MSGBundle.getValue("READY"), status());
    }
  }

  @Test
  public void viewMenuTogglesStatusBarAndToolbar() throws Exception
  {
    JMenuItem statusItem = item(MenuBundle.getValue("VIEW_STATUSBAR"));
    JMenuItem toolbarItem = item(MenuBundle.getValue("VIEW_TOOLBAR"));
    // The item's icon before toggling, compared by identity after the first click to show the mark
    // follows the state.
    Icon checked = statusItem.getIcon();
    click(statusItem);
    click(toolbarItem);
    assertFalse(frame.getStatusBar().isVisible());
    assertFalse(frame.getToolBar().isVisible());
    assertNotSame(checked, statusItem.getIcon());
    // The second pair of clicks shows both bars again for the tests that follow.
    click(statusItem);
    click(toolbarItem);
    assertTrue(frame.getStatusBar().isVisible());
    assertTrue(frame.getToolBar().isVisible());
  }

  @Test
  public void helpInternetSettingsAndAboutOpenTheirWindows() throws Exception
  {
    click(item(MenuBundle.getValue("HELP_CONTENTS_ITEM")));
    assertTrue(frame.helpFrame.isShowing());
    // The cast makes null one answer rather than a null varargs array.
    click(item(MenuBundle.getValue("ONLINE_INTERNETSETTING")), (Object) null);
    JMenu help = frame.getJMenuBar().getMenu(6);
    // About is taken as the last item of the Help menu, index 6 in the order the first test
    // checks.
    final JMenuItem about = help.getItem(help.getItemCount() - 1);
    // The answerer is set up before the click is queued with invokeLater; awaitMessage then blocks
    // until the About message arrives, so its title can be checked.
    DialogAnswerer answerer = DialogAnswerer.answer(null);
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        about.doClick();
      }
    });
    answerer.awaitMessage();
    assertTrue(answerer.title != null);
    DialogAnswerer.awaitIdle();
  }

  @Test
  public void projectActionsShowTheDemoMessageWithoutLicence() throws Exception
  {
    // Without a licence the project action stops at the demo message, which the null answer
    // closes.
    assertEquals(MSGBundle.getValue("DEACTIVATED_IN_DEMO"), click(item(MenuBundle.getValue("PROJECT")), (Object) null));
  }

  @Test
  public void exitAndTheCloseBoxAskWhileAnHtpAnalysisRuns() throws Exception
  {
    // Exit attempts are collected in this list; the finally resets the security manager whether
    // the steps pass or fail.
    List exits = DialogAnswerer.recordExits();
    Runnable close = new Runnable()
    {
      public void run()
      {
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      }
    };
    JMenuItem exit = item(MenuBundle.getValue("FILE_EXIT"));
    try
    {
      // With no HTP status file yet, Exit asks EXIT_PROJECT and the answer is NO.
      assertEquals(MSGBundle.getValue("EXIT_PROJECT"), click(exit, Integer.valueOf(JOptionPane.NO_OPTION)));
      DialogAnswerer.run(close);
      new File(dir, "server").mkdirs();
      // A status line of 7=true makes closing ask a question starting "HTP analysis", and NO must
      // leave the frame showing.
      Files.write(new File(dir, "server/htpstatus.txt").toPath(), "7=true\n".getBytes());
      assertTrue(DialogAnswerer.run(close, Integer.valueOf(JOptionPane.NO_OPTION)).startsWith("HTP analysis"));
      assertTrue(frame.isShowing());
      click(exit, Integer.valueOf(JOptionPane.YES_OPTION), Integer.valueOf(JOptionPane.YES_OPTION));
    }
    finally
    {
      System.setSecurityManager(null);
    }
    // Two exits are expected over these steps.
    assertEquals(2, exits.size());
  }
}
