/*
 * Checks two small Swing panels on the event thread: that a colour label panel prints its three
 * texts lower first and gets its colours back after being greyed, and that a sort options panel
 * starts on its first choice and keeps a single choice once the second is clicked.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braderen.product.app.PApplication;
import com.braderen.toolkit300.IToolkitConstants;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The small panels the sequence views are built from.
 */
public class OptionPanelsTest
{
  /**
   * Runs the job on the event dispatch thread and waits for it, so the panels are built and read
   * there; an assertion that fails inside comes back out of invokeAndWait as an
   * InvocationTargetException and so still fails the test.
   */
  static void onEdt(Runnable job) throws Exception
  {
    SwingUtilities.invokeAndWait(job);
  }

  @Test
  public void colorLabelPanelShowsItsTextsInTheTaggedColoursAndRestoresThem() throws Exception
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        ColorLabelPanel panel = new ColorLabelPanel();
        panel.setUpperText("5'-ATGAAA-3'", 0);
        panel.setMiddleTextFlag("||||||", false);
        panel.setLowerText("3'-TACTTT-5'", -1);
        assertEquals("lower:3'-TACTTT-5'\nmiddle:||||||\nUpper:5'-ATGAAA-3'", panel.toString());
        // Taken before the panel is greyed, so the check after restoreColors compares with the
        // colour component 3 had at the start rather than with a fixed colour.
        Color plain = panel.getComponent(3).getForeground();
        panel.setAllColors(Color.gray);
        assertEquals(Color.gray, panel.getComponent(0).getForeground());
        panel.restoreColors();
        assertEquals(Color.blue, panel.getComponent(0).getForeground());
        assertEquals(IToolkitConstants.ANTISENSE_COLOR, panel.getComponent(1).getForeground());
        assertEquals(plain, panel.getComponent(3).getForeground());
      }
    });
  }

  @Test
  public void sortOptionsPanelStartsOnTheFirstOptionAndKeepsOneChoice() throws Exception
  {
    Class.forName(MouseEvent.class.getName());
    // The database is set up with user.dir pointing at a fresh temporary folder, so the
    // SequenceWindow built below does not work in the real user folder.
    System.setProperty("user.dir", Files.createTempDirectory("sortopt").toString());
    PApplication.initDataBase();
    onEdt(new Runnable()
    {
      public void run()
      {
        SortOptionsPanel panel = new SortOptionsPanel(new String[] {"Sense", "Antisense"},
            new SequenceWindow(new PApplication()));
        assertEquals(3, panel.getComponentCount());
        assertTrue(panel.getFirstButton().isSelected());
        panel.getSecondButton().doClick();
        assertTrue(panel.getSecondButton().isSelected());
        assertFalse(panel.getFirstButton().isSelected());
      }
    });
  }
}
