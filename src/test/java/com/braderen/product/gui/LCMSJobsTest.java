/*
 * Drives the LC-MS analysis manager of an opened TopFrame as a user would, with DialogAnswerer
 * answering each dialog, and checks the peak lists, aligned tables, charts, files and tree nodes
 * that result. The static fields are set in openWindow and by early tests and read by later ones,
 * so no test can run alone or out of order. mzXml builds the synthetic scans, and MSData.getRows
 * reads stored rows; in aligned rows column 1 is m/z, column 3 the per-file intensities and column
 * 4 the per-file filled flags.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.LCMSDataAnalysisParameter;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.LCMSChartPanel;
import com.braderen.simlipid.gui.LCMSDataAnalysisCreatePeakListDialog;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.manager.LCMSDataAnalysisManager;

import java.awt.Window;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The LC-MS data analysis jobs, run as their actions run them once past the licence gate, on two
 * mzXML files made here (scans 0.2 min apart): PC 34:1 [M+H]+ (760.585) elutes in both at about
 * 1 min; m/z 500.3 elutes at 2 min in the first, and only as a trace below the detection limit in
 * the second. The first also holds one MS/MS scan of 760.585. The job tests run in name order,
 * each on the results of the ones before it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LCMSJobsTest
{
  /**
   * Shared across tests; tree is fetched again in a9 because a8's reopen builds a new tree panel.
   */
  static TopFrame frame;
  static LCMSDataAnalysisManager manager;
  static ProjectTreePanel tree;
  static File project;
  /**
   * Profile numbers of a's and b's first peak lists and of the first aligned list, found in a0 and
   * a1.
   */
  static int listA, listB, aligned;
  /**
   * Set inside jobs run on the event thread so a6 can read their return values once
   * DialogAnswerer.run has waited.
   */
  static Object result;

  /**
   * Opens the window and a new project once for the class; the File[] answer makes the chooser
   * pick both files, and exactly two profiles must result.
   */
  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
    project = MSProject.newProject("lcms");
    manager = frame.getLCMSDataAnalysisManager();
    tree = frame.getProjectGUIPanel().getProjectTreePanel();
    final File a = MSProject.write("a.mzXML", mzXml(760.585f, 1000, 1.0f, 500.3f, 800, true));
    // b's compound sits 0.0005 higher in m/z, peaks at 900 at 1.05 min, and its 500.3 peak is only
    // 30 high.
    final File b = MSProject.write("b.mzXML", mzXml(760.5855f, 900, 1.05f, 500.3002f, 30, false));
    MSProject.load(5, (Object) new File[] {a, b});
    assertEquals(2, MSData.PROFILES.size());
  }

  /** Scans every 0.2 min from 0 to 3 min, each peak a Gaussian (sigma 0.15 min) over 5 counts. */
  static String mzXml(float mz1, float height1, float rt1, float mz2, float height2, boolean withMsms)
  {
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<mzXML><msRun>\n");
    // Sixteen scans, i from 0 to 15, so retention times run 0 to 3.0 min.
    for (int i = 0; i <= 15; i++)
    {
      float rt = i * 0.2f;
      List<Float> values = new ArrayList<Float>();
      // The second ion always peaks at 2.0 min; listing 500.3 first keeps each scan's pairs in
      // ascending m/z.
      float[][] ions = {{mz2, height2, 2.0f}, {mz1, height1, rt1}};
      for (float[] ion : ions)
      {
        // Example: a's 760.585 at 0.8 min gives 1000·exp(-0.5·(0.2/0.15)²), about 411.
        float intensity = (float) (ion[1] * Math.exp(-0.5 * Math.pow((rt - ion[2]) / 0.15, 2)));
        // Points under 5 counts are left out, so a scan may carry no pairs at all.
        if (intensity >= 5)
        {
          values.add(ion[0]);
          values.add(intensity);
        }
      }
      xml.append(scan(i, 1, rt, 0, values));
      // One MS/MS scan, numbered 100, follows scan 5 (1.0 min), with precursor mz1 and one pair:
      // m/z 184.07 at intensity 500.
      if (withMsms && i == 5)
      {
        xml.append(scan(100, 2, 1.1f, mz1, Arrays.asList(184.07f, 500f)));
      }
    }
    return xml.append("</msRun></mzXML>\n").toString();
  }

  static String scan(int num, int level, float rt, float precursor, List<Float> values)
  {
    // Four bytes per float; ByteBuffer's default big-endian order matches byteOrder="network", and
    // values alternate m/z and intensity as pairOrder says.
    ByteBuffer buffer = ByteBuffer.allocate(4 * values.size());
    for (Float value : values)
    {
      buffer.putFloat(value.floatValue());
    }
    // Retention time becomes an ISO-8601 duration in whole seconds: 0.2 min gives PT12S.
    return "<scan num=\"" + num + "\" msLevel=\"" + level + "\" retentionTime=\"PT" + Math.round(rt * 60) + "S\">"
        + (level == 2 ? "<precursorMz>" + precursor + "</precursorMz>" : "")
        + "<peaks precision=\"32\" byteOrder=\"network\" pairOrder=\"m/z-int\">"
        + Base64.getEncoder().encodeToString(buffer.array()) + "</peaks></scan>\n";
  }

  /**
   * Selects the index-th child of the LC-MS root on the event thread and waits for it.
   */
  static void select(final int index) throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree.selectNode((DefaultMutableTreeNode) tree.getLCMSDataAnalysisSearchRootNode().getChildAt(index));
      }
    });
  }

  /**
   * Tests read the list a job has just made through the selected node.
   */
  static int selectedNumber()
  {
    return ((LCMSDataAnalysisTreeNode) tree.getSelectedNode()).getProfileNumber();
  }

  @Test
  public void a0DetectionFindsEachCompound() throws Exception
  {
    // Alignment with no peak list yet; the null answer closes the message dialog, whose text run
    // returns.
    assertEquals("Alignment needs at least two detected peak lists.", DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showLcmsDataAnalysisDlg(2, -1);
      }
    }, (Object) null));
    // Detection with three field values; lists are made for both files.
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showLcmsDataAnalysisDlg(1, 1);
      }
    }, (Object) new String[] {"0.01", "0.5", "100"});
    DefaultMutableTreeNode root = tree.getLCMSDataAnalysisSearchRootNode();
    assertEquals(2, root.getChildCount());
    assertEquals("a.mzXML peak list", root.getChildAt(0).toString());
    listA = ((LCMSDataAnalysisTreeNode) root.getChildAt(0)).getProfileNumber();
    // b's list, made last, is the one left selected.
    listB = selectedNumber();
    List<Object[]> peaksA = MSData.getRows("LCMS_PEAKS", listA);
    assertEquals(2, peaksA.size());
    // a's peaks come in ascending m/z: 500.3 at 2.0 min and height 800, then 760.585.
    assertRow(new float[] {500.3f, 2.0f, 800}, peaksA.get(0));
    assertRow(new float[] {760.585f, 1.0f, 1000}, peaksA.get(1));
    List<Object[]> peaksB = MSData.getRows("LCMS_PEAKS", listB);
    // b's 30-count trace of 500.3 is not detected, so only one peak remains.
    assertEquals(1, peaksB.size());
    // No scan falls on b's 1.05 min apex; the 1.0 min scan gives 900·exp(-0.5·(0.05/0.15)²), about
    // 851.4, within 0.1% of 851.6.
    assertRow(new float[] {760.5855f, 1.0f, 851.6f}, peaksB.get(0));
    // Detection leaves a Chromatogram tab at index 2.
    assertEquals(2, TopFrame.ACTIVE_FRAME.getTabbedPane().indexOfTab("Chromatogram"));
    assertEquals("ProfileType", manager.getLCMSModule().getPeakListType(manager.getLCMSModule().getPeakListForProfileID(listA)));
    // With profiles and peak lists loaded, TopFrame's enable logic offers alignment.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        frame.setEnableDisableLCMSPeakDataAnalysisActions();
      }
    });
    assertTrue(frame.getLCMSPeakAlignmentAction().isEnabled());
  }

  static void assertRow(float[] expected, Object[] row)
  {
    for (int i = 0; i < expected.length; i++)
    {
      // Columns 1 to 3 of a peak row are m/z, retention time and height, each compared within 0.1%
      // of the expected value.
      assertEquals(expected[i], ((Float) row[1 + i]).floatValue(), expected[i] * 1e-3);
    }
  }

  @Test
  public void a1AlignmentPutsTheSharedCompoundInOneRow() throws Exception
  {
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showLcmsDataAnalysisDlg(2, -1);
      }
    }, (Object) new String[] {"0.01", "0.2"});
    aligned = selectedNumber();
    List<Object[]> rows = MSData.getRows("LCMS_ALIGNED", aligned);
    assertEquals(2, rows.size());
    assertEquals(500.3f, ((Float) rows.get(0)[1]).floatValue(), 1e-3);
    // The 500.3 row holds 0 for b, which had no such peak; the 760.585 row holds a's 1000 and b's
    // 851.6 side by side.
    assertEquals(0, ((float[]) rows.get(0)[3])[1], 0);
    assertEquals(1000, ((float[]) rows.get(1)[3])[0], 1);
    assertEquals(851.6f, ((float[]) rows.get(1)[3])[1], 1);
  }

  @Test
  public void a2FillMissingReadsTheSecondFilesScans() throws Exception
  {
    // The field values, then null to close the result message, whose text is returned.
    String message = DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showFillMissingPeakFromRawDlg((LCMSDataAnalysisTreeNode) tree.getSelectedNode());
      }
    }, new String[] {"0.01", "0.2"}, null);
    // Only b's missing 500.3 value needs reading.
    assertEquals("1 missing peaks were read from the raw profiles.", message);
    Object[] row = MSData.getRows("LCMS_ALIGNED", aligned).get(0);
    // b's raw apex of 30 at 2.0 min fills the gap, and column 4 flags it as filled.
    assertEquals(30, ((float[]) row[3])[1], 0.01);
    assertTrue(((boolean[]) row[4])[1]);
  }

  @Test
  public void a3ChromatogramAndOverlayDrawTheTraces() throws Exception
  {
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Chromatogram of 760.585 ±0.01 for the aligned list's profiles.
        manager.showLCMSViewChromatogramDlg(0, aligned, false);
      }
    }, (Object) new String[] {"760.585", "0.01"});
    List<List<float[]>> series = closeChart();
    assertEquals(1, series.size());
    // The scans holding any peak: 0.6-1.4 and 1.6-2.4 min.
    assertEquals(10, series.get(0).size());
    // a's trace reaches 1000 at its 1.0 min apex.
    assertEquals(1000, at(series.get(0), 1.0f), 1);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showLCMSViewOverlayDlg(0, aligned, true, true);
      }
    }, (Object) new String[] {"760.585", "0.01"});
    series = closeChart();
    // Per raw profile: the precursor's trace and its product ions' trace.
    assertEquals(4, series.size());
    // The second series is a's product-ion trace; its one MS/MS pair has intensity 500.
    assertEquals(500, series.get(1).get(0)[1], 0);
    assertEquals(851.6f, at(series.get(2), 1.0f), 1);
    // b has no MS/MS scan, so its product-ion trace is empty.
    assertTrue(series.get(3).isEmpty());
  }

  /**
   * Returns -1 when no point lies at exactly that retention time.
   */
  static float at(List<float[]> trace, float rt)
  {
    for (float[] point : trace)
    {
      if (point[0] == rt)
      {
        return point[1];
      }
    }
    return -1;
  }

  /**
   * Disposes the first showing non-modal dialog and returns the series of the chart panel that is
   * its first content component; null when no such dialog shows.
   */
  static List<List<float[]>> closeChart() throws Exception
  {
    for (Window w : Window.getWindows())
    {
      if (w instanceof JDialog && w.isShowing() && !((JDialog) w).isModal())
      {
        w.dispose();
        return ((LCMSChartPanel) ((JDialog) w).getContentPane().getComponent(0)).getSeries();
      }
    }
    return null;
  }

  @Test
  public void a4ExportWritesTheAlignedTable() throws Exception
  {
    final File file = new File(MSProject.dir, "aligned.txt");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getExportManager().exportLCMSandPCAPeaklist();
      }
    }, file);
    // One header line and one line per aligned compound.
    List<String> lines = Files.readAllLines(file.toPath());
    assertEquals("m/z\tRetention time\ta.mzXML\tb.mzXML", lines.get(0));
    assertEquals(3, lines.size());
    // b's value for 500.3 is the one filled from raw data in a2 and is written with a trailing
    // asterisk.
    assertTrue(lines.get(1), lines.get(1).matches("500\\.3\\d*\t2\\.0\\d*\t800\\.0\t30\\.0\\*"));
  }

  @Test
  public void a5FilterAndNormalizeMakeNewPeakLists() throws Exception
  {
    // A minimum of 900 drops the 500.3 row (800 and 30) and keeps 760.585 (1000).
    final LCMSDataAnalysisParameter limits = new LCMSDataAnalysisParameter();
    limits.setMinimumIntensity(900);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        manager.createFilterAlignedLCMSDataAnalysisPeakList(0, aligned, limits,
            LCMSDataAnalysisCreatePeakListDialog.BY_INTENSITY, "PeakListType", false);
      }
    });
    List<Object[]> rows = MSData.getRows("LCMS_ALIGNED", selectedNumber());
    assertEquals(1, rows.size());
    assertEquals(760.585f, ((Float) rows.get(0)[1]).floatValue(), 1e-3);
    // Index 2 is the first aligned list, below a's and b's peak lists.
    select(2);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showNormalizationAlgorithmDlg();
      }
    }, Integer.valueOf(JOptionPane.OK_OPTION));
    rows = MSData.getRows("LCMS_ALIGNED", selectedNumber());
    // Totals 1800 and 881.6 both become their mean, 1340.8.
    assertEquals(1340.8f * 800 / 1800, ((float[]) rows.get(0)[3])[0], 0.1);
    // b's 851.6 scales to 1340.8·851.6/881.6, about 1295.2.
    assertEquals(1340.8f * 851.6f / 881.6f, ((float[]) rows.get(1)[3])[1], 1);
  }

  @Test
  public void a6TemplatesAreAddedEditedAndRemoved() throws Exception
  {
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Answers the template name, then three values; result keeps add's return value.
        result = manager.addLCMSPeakDetectionPickingTemplate(1);
      }
    }, (Object) new String[] {"narrow", "0.005", "0.3", "50"});
    assertEquals(Boolean.TRUE, result);
    File template = new File(LCMSDataAnalysisManager.getTemplateFolder(1), "narrow");
    // The first value is stored as value0 in the template file.
    assertTrue(new String(Files.readAllBytes(template.toPath())).contains("value0=0.005"));
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        result = manager.removeAndEditLCMSPeakDetectionPickingTemplate(1);
      }
    }, "Edit", new String[] {"0.02", "0.4", "60"});
    // Editing returns 1 here and removing returns 0 below.
    assertEquals(1, result);
    assertTrue(new String(Files.readAllBytes(template.toPath())).contains("value0=0.02"));
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        result = manager.removeAndEditLCMSPeakDetectionPickingTemplate(1);
      }
    }, "Remove");
    assertEquals(0, result);
    assertFalse(template.exists());
  }

  @Test
  public void a7SearchResultsAndReportShowTheCompounds() throws Exception
  {
    // Index 0 is a's peak list.
    select(0);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // The search dialog gets "10"; the report then goes to the file picked in the chooser.
        frame.getLipidManager().performSearch(5, 0f);
      }
    }, (Object) new String[] {"10"});
    final File file = new File(MSProject.dir, "report.html");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getGenerateReportAction().actionPerformed(null);
      }
    }, file);
    String report = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    assertTrue(report, report.contains("<tr><td>760.58496</td><td>1.0</td><td>1000.0</td>"));
    assertTrue(report, report.contains("<td>PC 34:1</td>"));
    assertEquals("false", TopFrame.ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsModel().getValueAt(0, 13));
  }

  @Test
  public void a8DeleteRemovesTheNodeAndReopenRestoresTheRest() throws Exception
  {
    // Index 1 is b's peak list.
    final LCMSDataAnalysisTreeNode node = (LCMSDataAnalysisTreeNode) tree.getLCMSDataAnalysisSearchRootNode().getChildAt(1);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree.selectNode(node);
        // delete returns 0, and the stored details are then removed in a separate call.
        assertEquals(0, frame.getProfileManager().delete(node));
        Utility.deleteLCMSProfileDetails(node.getProfileNumber());
      }
    });
    // Five nodes stood before: a's and b's lists, the aligned, filtered and normalized lists.
    assertEquals(4, tree.getLCMSDataAnalysisSearchRootNode().getChildCount());
    assertNull(MSData.getProfile(listB));
    assertTrue(MSData.getRows("LCMS_PEAKS", listB).isEmpty());
    // After the reopen the four remaining nodes come back, with the aligned list now at index 1
    // since b's list is gone.
    MSProject.reopen(project);
    DefaultMutableTreeNode root = tree.getLCMSDataAnalysisSearchRootNode();
    assertEquals(4, root.getChildCount());
    assertEquals("Aligned peak list", root.getChildAt(1).toString());
    assertEquals(2, MSData.getRows("LCMS_ALIGNED", aligned).size());
    // The peak lists are not listed among the loaded profiles.
    assertEquals(1, tree.getMSDataSearchRootNode().getChildCount());
    // Both raw profiles sit under a single MS data node.
    assertEquals(2, tree.getMSDataSearchRootNode().getChildAt(0).getChildCount());
  }

  /** Runs peak detection (kind 1) or alignment (kind 2) of all the listed profiles or peak lists. */
  static void analyse(final int kind, String... values) throws Exception
  {
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showLcmsDataAnalysisDlg(kind, 1);
      }
    }, (Object) values);
  }

  static String fillMissing() throws Exception
  {
    return DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        manager.showFillMissingPeakFromRawDlg((LCMSDataAnalysisTreeNode) tree.getSelectedNode());
      }
    }, new String[] {"0.01", "0.2"}, null);
  }

  @Test
  public void a9FillMissingCountsOnlyWhatItReads() throws Exception
  {
    // a8's reopen made a new tree panel. A third file without m/z 500.3; aligned with new lists of
    // a, b and c after the first list of a.
    tree = frame.getProjectGUIPanel().getProjectTreePanel();
    // c's 500.3 height of 0 leaves no points for it, since every point under 5 counts is dropped.
    MSProject.load(5, MSProject.write("c.mzXML", mzXml(760.585f, 950, 1.0f, 500.3f, 0, false)));
    analyse(1, "0.01", "0.5", "100");
    analyse(2, "0.01", "0.2");
    // Only b's raw 30 is counted; c has no 500.3 scans, so its 0 stays unflagged.
    assertEquals("1 missing peaks were read from the raw profiles.", fillMissing());
    Object[] row = MSData.getRows("LCMS_ALIGNED", selectedNumber()).get(0);
    assertEquals(30, ((float[]) row[3])[2], 0.01);
    assertEquals(0, ((float[]) row[3])[3], 0);
    // The one filled flag sits at index 2, the column of b.
    assertEquals("[false, false, true, false]", Arrays.toString((boolean[]) row[4]));
  }

  @Test
  public void b0AlignedListOutlivesADeletedPeakList() throws Exception
  {
    // A new alignment over all listed peak lists.
    analyse(2, "0.01", "0.2");
    DefaultMutableTreeNode root = tree.getLCMSDataAnalysisSearchRootNode();
    // From the end come b's and c's second lists, then the aligned lists from a9 and this test, so
    // b's list is fourth from the end.
    final LCMSDataAnalysisTreeNode listOfB = (LCMSDataAnalysisTreeNode) root.getChildAt(root.getChildCount() - 4);
    assertEquals("b.mzXML peak list", listOfB.toString());
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        assertEquals(0, frame.getProfileManager().delete(listOfB));
        Utility.deleteLCMSProfileDetails(listOfB.getProfileNumber());
      }
    });
    // The last node is the alignment made in this test.
    select(root.getChildCount() - 1);
    // Filling still reads b's raw 30 after b's peak list is gone.
    assertEquals("1 missing peaks were read from the raw profiles.", fillMissing());
    assertEquals(30, ((float[]) MSData.getRows("LCMS_ALIGNED", selectedNumber()).get(0)[3])[2], 0.01);
    ResultsTablePanel peakList = (ResultsTablePanel) TopFrame.ACTIVE_FRAME.getTabbedPane().getComponentAt(1);
    // The peak list tab still names column 4 after b's file.
    assertEquals("b.mzXML", peakList.getTable().getColumnName(4));
  }
}
