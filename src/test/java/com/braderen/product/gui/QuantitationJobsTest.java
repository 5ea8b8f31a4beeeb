/*
 * Drives the lipid quantitation jobs end to end in one project made once for the class: two
 * hand-built profiles are registered, then the tests, run in name order, save templates, process
 * the profiles into one experiment with two samples, search, mark standards, quantify, align,
 * export, fetch target masses from a local web server, reopen the project and delete the
 * experiment. State lives in static fields and the project's tables, so later tests rely on what
 * earlier ones left. Manager jobs are called by name through reflection, and the dialogs they open
 * are answered through DialogAnswerer.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.database.LipidQuantitationModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.LipidQuantitationPanel;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.manager.LipidQuantitationManager;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.utility.UtilityMT;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The lipid quantitation jobs, run as their actions run them once past the licence gate, on two MS
 * profiles made here: each holds the internal standard PC 28:0 and the lipids PC 34:1 and PC 36:2,
 * the first also SM d18:1/16:0 and the second LPC 16:0 (classes without a standard). The tests run
 * in name order, each on the results of the ones before it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuantitationJobsTest
{
  static TopFrame frame;
  static LipidQuantitationManager manager;
  /**
   * Read again from the frame in the reopen test, so later tests look nodes up in the panel the
   * frame holds after the project is reopened.
   */
  static ProjectTreePanel tree;
  /**
   * Kept so the reopen test can open the same project file again and check the quantitation tree
   * is rebuilt from what was saved.
   */
  static File project;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
    project = MSProject.newProject("quant");
    manager = frame.getLipidQuantitationManager();
    tree = frame.getProjectGUIPanel().getProjectTreePanel();
    // [M+H]+ of PC 28:0, SM d18:1/16:0, PC 34:1, PC 36:2
    addProfile("a.txt", new float[] {678.5068f, 1000, 703.5749f, 400, 760.5851f, 500, 786.6007f, 250});
    // b.txt has LPC 16:0 (496.3398) in place of the SM peak, and its standard at 2000 against 3000
    // for PC 34:1, so with 20 marked in the sample step PC 34:1 comes out as 3000 / 2000 x 20 =
    // 30.
    addProfile("b.txt", new float[] {496.3398f, 300, 678.5068f, 2000, 760.5851f, 3000, 786.6007f, 1000});
  }

  /**
   * Registers a profile straight in MSData instead of loading a file: it takes the next profile
   * number, uses the name as both name and parent name, and stores each m/z and intensity pair as
   * a five-value peak with retention time 0, MS level 1 and precursor m/z 0. The array must hold
   * pairs; an odd length throws ArrayIndexOutOfBoundsException on the last pair. The tree node is
   * added on the event thread and waited for.
   */
  static void addProfile(final String name, float[] mzIntensities) throws Exception
  {
    final MSData.Profile profile = new MSData.Profile();
    profile.number = MSData.nextProfileNumber();
    profile.name = profile.parentName = name;
    profile.sheetName = "";
    profile.fileType = "Text";
    profile.profileType = 1;
    for (int i = 0; i < mzIntensities.length; i += 2)
      profile.peaks.add(new float[] {mzIntensities[i], mzIntensities[i + 1], 0, 1, 0});
    MSData.PROFILES.add(profile);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree.addProfileNode(profile);
      }
    });
  }

  /**
   * Builds a Runnable that invokes every public LipidQuantitationManager method of this name on
   * the shared manager with the same arguments; boxed arguments such as 2 or true are unboxed by
   * Method.invoke for primitive parameters. A name that matches nothing does nothing, and if
   * overloads share the name each is invoked in turn.
   */
  static Runnable job(final String method, final Object... args)
  {
    return new Runnable()
    {
      public void run()
      {
        try
        {
          for (java.lang.reflect.Method m : LipidQuantitationManager.class.getMethods())
            if (m.getName().equals(method))
              m.invoke(manager, args);
        }
        catch (Exception e)
        {
          // Rethrown unchecked so the failure leaves run() and reaches whoever runs the job.
          throw new RuntimeException(e);
        }
      }
    };
  }

  /** The node of the quantitation tree at this path of child indices below its root. */
  static DefaultMutableTreeNode node(int... path)
  {
    // Walks child indices down from the quantitation root: node(0, 1, 0) is the first experiment,
    // its second sample (B), then that sample's first child. An index past the end throws
    // ArrayIndexOutOfBoundsException from getChildAt.
    DefaultMutableTreeNode node = tree.getLipidQuantitationRootNode();
    for (int index : path)
      node = (DefaultMutableTreeNode) node.getChildAt(index);
    return node;
  }

  static void select(final DefaultMutableTreeNode node) throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Selection is made on the event thread and waited for, so TopFrame.ACTIVE_FRAME read
        // afterwards belongs to the step that follows this selection.
        tree.selectNode(node);
      }
    });
  }

  /** Selects the row of the lipid in the table and runs the job, answering the amount dialog. */
  static void markStandard(final LipidQuantitationPanel panel, String job, String amount) throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Selects each row whose third view column holds PC 28:0; with no such row the earlier
        // selection is left as it was, and the job then acts on that.
        for (int i = 0; i < panel.getTable().getRowCount(); i++)
          if ("PC 28:0".equals(panel.getTable().getValueAt(i, 2)))
            panel.getTable().setRowSelectionInterval(i, i);
      }
    });
    // job(job) passes the String parameter to the job builder of the same name, as Java keeps
    // method and variable names apart; amount answers the amount dialog the job opens.
    DialogAnswerer.run(job(job), amount);
  }

  static List<String> column(JTable table, String name)
  {
    // Reads the named column as strings; getColumn throws IllegalArgumentException for an unknown
    // header, and a null cell becomes "null" by concatenation, which the Amount checks compare
    // against.
    List<String> values = new ArrayList<String>();
    for (int i = 0; i < table.getRowCount(); i++)
      values.add(table.getValueAt(i, table.getColumn(name).getModelIndex()) + "");
    return values;
  }

  /** Runs Select MS Profiles and answers its dialog: the names and the profiles at these list indices. */
  static void processData(final String experiment, final String sample, final int... indices) throws Exception
  {
    // invokeLater, not invokeAndWait: the job opens a modal dialog whose call does not return
    // until it is answered, so the test thread must stay free to find and fill it.
    SwingUtilities.invokeLater(job("performDataProcessing"));
    JDialog dialog = null;
    // Polls every 50 ms for up to 20 seconds for a showing JDialog that holds a JList, which tells
    // the Select MS Profiles dialog apart from others; if none shows, dialog stays null.
    for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50))
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && DialogAnswerer.components((JDialog) w, JList.class).size() > 0)
          dialog = (JDialog) w;
    // Copied into a final local so the anonymous Runnable can use it.
    final JDialog shown = dialog;
    // Fills the dialog on the event thread: selects the profiles by list index, types the
    // experiment and sample names into the first two text fields in component order, and sets the
    // option pane's value to OK.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        ((JList) DialogAnswerer.components(shown, JList.class).get(0)).setSelectedIndices(indices);
        ((JTextField) DialogAnswerer.components(shown, JTextField.class).get(0)).setText(experiment);
        ((JTextField) DialogAnswerer.components(shown, JTextField.class).get(1)).setText(sample);
        ((JOptionPane) DialogAnswerer.components(shown, JOptionPane.class).get(0)).setValue(Integer.valueOf(JOptionPane.OK_OPTION));
      }
    });
    // Waits for the processing started by the OK to settle, so the next call or assert sees the
    // new experiment, sample and nodes.
    DialogAnswerer.awaitIdle();
  }

  @Test
  public void c_templatesAreSaved() throws Exception
  {
    // The string array answers the template dialog's fields in order; the test expects true to
    // write an hrms_ file and false a pisnls_ file, each named after the first answer, with the
    // third answer saved as the classes.
    DialogAnswerer.run(job("addLipidQuantitationLipidSearchParametersTemplate", true), (Object) new String[] {"hr", "10", ""});
    DialogAnswerer.run(job("addLipidQuantitationLipidSearchParametersTemplate", false), (Object) new String[] {"qqq", "0.5", "PE"});
    File folder = new File(MSProject.dir, "templates/lipidquantitation");
    assertEquals(Arrays.asList("hrms_hr.properties", "pisnls_qqq.properties"), Utility.getFileNamesList(folder));
    assertTrue(new String(Files.readAllBytes(new File(folder, "pisnls_qqq.properties").toPath())).contains("classes=PE"));
  }

  @Test
  public void d_selectMsProfilesMakesExperimentSampleAndNode() throws Exception
  {
    // Both calls give the experiment name Exp, so the second adds sample B under the same
    // experiment, as the single root child checked below shows; list index 1 picks b.txt.
    processData("Exp", "A", 0);
    processData("Exp", "B", 1);
    assertEquals(1, tree.getLipidQuantitationRootNode().getChildCount());
    assertEquals("[A, B]", Arrays.asList(node(0, 0), node(0, 1)).toString());
    assertEquals("b.txt", node(0, 1, 0).toString());
    assertEquals("b.txt", node(0, 1, 0, 0).toString());
    // The profile behind B's first node still holds all four of b.txt's peaks.
    assertEquals(4, MSData.getProfile(LipidQuantitationManager.getNumber(node(0, 1, 0))).peaks.size());
  }

  @Test
  public void e_searchLipidsListsTheMatches() throws Exception
  {
    select(node(0, 0, 0));
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        // Answered with the template saved in the templates test, listed as HRMS: hr.
        frame.getLipidQuantitationSearchLipidsAction().actionPerformed(null);
      }
    }, "HRMS: hr");
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable();
    // All four of a.txt's peaks are matched, in m/z order, the SM at 703.5749 included.
    assertEquals(Arrays.asList("PC 28:0", "SM d18:1/16:0", "PC 34:1", "PC 36:2"), column(table, "Lipid"));
    select(node(0, 1, 0));
    // Sample B is searched as well, through the manager's run method, so the alignment tests have
    // results for both samples.
    DialogAnswerer.run(job("run"), "HRMS: hr");
  }

  @Test
  public void f_uniqueOddSmEvenPcAndSelectionUpdate() throws Exception
  {
    select(node(0, 0, 0));
    final LipidQuantitationPanel panel = TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel();
    final JCheckBox box = (JCheckBox) DialogAnswerer.components(panel, JCheckBox.class).get(0);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // the SM row is odd (703.57), so it stays ticked; the PC rows are even
        panel.getTableModel().setValueAt(Boolean.FALSE, 1, 0);
        // The first JCheckBox in the panel in component order; the update and the switch to unique
        // results run in the same event-thread task, and the Select column read afterwards shows
        // the outcome of all three.
        box.doClick();
        frame.getUpdateSelectedSNosOfProcessedDataNodeSearchResultAction().actionPerformed(null);
        manager.showUniqueOrAllSearchResults(LipidQuantitationManager.UNIQUE);
      }
    });
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable();
    assertEquals(Arrays.asList("true", "true", "true", "true"), column(table, "Select"));
  }

  @Test
  public void g_peakListAmountsFromTheStandard() throws Exception
  {
    // PC 28:0 in a.txt is marked as standard at 10, so each amount is intensity / 1000 x 10: PC
    // 36:2 gives 250 / 1000 x 10 = 2.5.
    markStandard(TopFrame.ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel(), "markUnmarkEditInternalStandard", "10");
    DialogAnswerer.run(job("generatePeakListAndPerformIsotopicCorrection", 2));
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationPeakListPanel().getTable();
    // PC 34:1 = 500 / 1000 x 10; no standard for SM, so no amount
    assertEquals(Arrays.asList("PC 28:0", "SM d18:1/16:0", "PC 34:1", "PC 36:2"), column(table, "Lipid"));
    assertEquals(Arrays.asList("10.0", "null", "5.0", "2.5"), column(table, "Amount"));
  }

  @Test
  public void h_scanAlignmentAndSampleQuantitation() throws Exception
  {
    // Sample A's window is open before the alignment of the experiment, and shows it after.
    select(node(0, 0));
    select(node(0));
    DialogAnswerer.run(job("performScanAlignment"));
    final LipidQuantitationPanel panel = TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel();
    // After the alignment the active frame is sample B's, not the experiment's that was selected
    // before it.
    assertEquals("B", TopFrame.ACTIVE_FRAME.getNode().toString());
    // B's results start with LPC 16:0, which a.txt lacks, and have no SM row; A's frame, reached
    // through getFrame, still lists A's four lipids.
    assertEquals(Arrays.asList("LPC 16:0", "PC 28:0", "PC 34:1", "PC 36:2"), column(panel.getTable(), "Lipid"));
    assertEquals(Arrays.asList("PC 28:0", "SM d18:1/16:0", "PC 34:1", "PC 36:2"), column(frame.getProjectGUIPanel()
        .getFrame(node(0, 0)).getlipidQuantitationSampleSearchResultsPanel().getTable(), "Lipid"));
    markStandard(panel, "markUnmarkEditSampleSearchResultInternalStandard", "20");
    DialogAnswerer.run(job("performSampleQuantitation"));
    JTable table = TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable();
    // With PC 28:0 at 20 in B: PC 34:1 is 3000 / 2000 x 20 = 30 and PC 36:2 is 1000 / 2000 x 20 =
    // 10; LPC 16:0 has no standard in its class, so no amount.
    assertEquals(Arrays.asList("null", "20.0", "30.0", "10.0"), column(table, "Amount"));
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // LPC 16:0 unticked and saved, then only the ticked rows shown
        TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTableModel().setValueAt(Boolean.FALSE, 0, 0);
        frame.getUpdateSelectedSNoListOfSampleSearchResultAction().actionPerformed(null);
        manager.showUniqueOrAllSampleSearchResults(LipidQuantitationManager.SELECTED);
      }
    });
    table = TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable();
    assertEquals(Arrays.asList("PC 28:0", "PC 34:1", "PC 36:2"), column(table, "Lipid"));
    SwingUtilities.invokeAndWait(job("showUniqueOrAllSampleSearchResults", LipidQuantitationManager.DISTINCT_FORMULA));
    // The distinct formula view shows four rows again, though LPC 16:0 was hidden in the selected
    // view.
    assertEquals(4, TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable().getRowCount());
  }

  @Test
  public void i_sampleAlignmentAndExperimentQuantitation() throws Exception
  {
    select(node(0));
    DialogAnswerer.run(job("performSampleAlignment"));
    LipidQuantitationPanel panel = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel();
    // the same lipid joined across both samples; LPC 16:0 was unticked in B
    assertEquals(Arrays.asList("PC 28:0", "SM d18:1/16:0", "PC 34:1", "PC 36:2"), column(panel.getTable(), "Lipid"));
    // SM is found only in a.txt, so B shows 0.0 for it; B's own intensities are 2000, 3000 and
    // 1000.
    assertEquals(Arrays.asList("2000.0", "0.0", "3000.0", "1000.0"), column(panel.getTable(), "B intensity"));
    markStandard(panel, "markUnmarkEditExperimentSearchResultInternalStandard", "10");
    DialogAnswerer.run(job("performExperimentQuantitation"));
    panel = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel();
    assertEquals(Arrays.asList("10.0", "null", "5.0", "2.5"), column(panel.getTable(), "A amount"));
    // Both samples use 10: in A, PC 34:1 is 500 / 1000 x 10 = 5; in B it is 3000 / 2000 x 10 = 15
    // and PC 36:2 is 1000 / 2000 x 10 = 5.
    assertEquals(Arrays.asList("10.0", "null", "15.0", "5.0"), column(panel.getTable(), "B amount"));
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        manager.showAlignedOrAllExperimentSearchResults(LipidQuantitationManager.ALIGNED);
        LipidQuantitationPanel aligned = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel();
        aligned.getTableModel().setValueAt(Boolean.FALSE, 2, 0);
        // The aligned view drops SM, leaving three rows; the third, PC 36:2, is unticked, and the
        // asserts below expect the update action to keep that untick.
        aligned.setToUpdateSNoSelection(true);
        frame.getUpdateSelectedSNosOfExperimentNodeSearchResultAction().actionPerformed(null);
      }
    });
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable();
    assertEquals(Arrays.asList("PC 28:0", "PC 34:1", "PC 36:2"), column(table, "Lipid"));
    assertEquals(Arrays.asList("true", "true", "false"), column(table, "Select"));
  }

  @Test
  public void j_exportAndMatrixReportWriteTheTable() throws Exception
  {
    File export = new File(MSProject.dir, "experiment.txt");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getExportLipidQuantitationResultsAction().actionPerformed(null);
      }
    }, export);
    List<String> lines = Files.readAllLines(export.toPath());
    assertEquals("Select\tS.No\tLipid\tClass\tFormula\tm/z\tIS amount\tA intensity\tA amount\tB intensity\tB amount",
        lines.get(0));
    // The PC 34:1 row carries S.No 3, an empty IS amount column and each sample's intensity and
    // amount as quantified in the experiment test.
    assertEquals("true\t3\tPC 34:1\tPC\tC42H82NO8P\t760.5851\t\t500.0\t5.0\t3000.0\t15.0", lines.get(2));
    File report = new File(MSProject.dir, "matrix.html");
    DialogAnswerer.run(job("generateConcXCompositionMatrixReport"), report);
    assertTrue(new String(Files.readAllBytes(report.toPath())).contains("<tr><td>PC 34:1</td><td>PC</td><td>5.0</td><td>15.0</td></tr>"));
  }

  @Test
  public void ja_peakListAndSampleExports() throws Exception
  {
    select(node(0, 0, 0));
    File export = new File(MSProject.dir, "peaklist.txt");
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getExportLipidQuantitationPeakListResultsAction().actionPerformed(null);
      }
    }, export);
    // get(4) is the fourth row after the header: PC 36:2 of a.txt with its 250 intensity and the
    // 2.5 amount from the peak list test.
    assertEquals("4\tPC 36:2\tPC\tC44H84NO8P\t786.6007\t250.0\t0.0\t250.0\t2.5", Files.readAllLines(export.toPath()).get(4));
    select(node(0, 1));
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        frame.getExportAction().actionPerformed(null);
      }
    }, export);
    // The sample export for B is written to the same file; the test expects five lines.
    assertEquals(5, Files.readAllLines(export.toPath()).size());
  }

  @Test
  public void k_targetMassesNeedTheServer() throws Exception
  {
    int port;
    // A server socket on port 0 gets a free port and is closed at once, so nothing listens there
    // and the first fetch reports NO_CONNECTION.
    try (ServerSocket socket = new ServerSocket(0))
    {
      port = socket.getLocalPort();
    }
    PreferenceInfo preferences = new PreferenceInfo(String.valueOf(port), "0");
    UtilityMT.savePreferences(preferences);
    frame.getServerInfoObj().setServerConfigNull();
    assertEquals(MSGBundle.getValue("NO_CONNECTION"), DialogAnswerer.run(job("fetchParseAndSaveFAInfoFile"), (Object) null));
    // The web server is started only after the failed fetch; the finally block stops it even when
    // the asserts fail.
    UtilityMT.startWebServer(MSProject.dir.getPath(), preferences);
    try
    {
      assertEquals("6 headgroup target masses are saved.", DialogAnswerer.run(job("fetchParseAndSaveHGInfoFile"), (Object) null));
      assertTrue(new File(MSProject.dir, "data/headgrouptargetmasses.xml").isFile());
    }
    finally
    {
      UtilityMT.stopWebServer(MSProject.dir.getPath(), preferences);
    }
  }

  @Test
  public void l_reopenRebuildsTheQuantitationTree() throws Exception
  {
    MSProject.reopen(project);
    // Read again from the frame, since the static field still holds the panel from before the
    // reopen.
    tree = frame.getProjectGUIPanel().getProjectTreePanel();
    assertEquals("[a.txt, b.txt]", Arrays.asList(node(0, 0, 0, 0), node(0, 1, 0, 0)).toString());
    // The MS data group still lists only a.txt and b.txt.
    assertEquals(2, tree.getMSDataSearchRootNode().getChildAt(0).getChildCount());
    select(node(0));
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable();
    // After the reopen the experiment shows the three aligned rows with the amounts saved in the
    // experiment test.
    assertEquals(Arrays.asList("10.0", "15.0", "5.0"), column(table, "B amount"));
  }

  @Test
  public void la_editingTheStandardRequantifiesTheShownLevel() throws Exception
  {
    // PC 34:1 of B over PC 28:0: 3000 / 2000 x 25, was x 20 in the sample and x 10 in the experiment
    select(node(0, 1));
    markStandard(TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel(), "markUnmarkEditSampleSearchResultInternalStandard", "25");
    assertTrue(column(TopFrame.ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable(), "Amount").contains("37.5"));
    select(node(0));
    markStandard(TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel(), "markUnmarkEditExperimentSearchResultInternalStandard", "25");
    // In the experiment the standard itself now shows 25, and PC 36:2 gives 1000 / 2000 x 25 =
    // 12.5.
    JTable table = TopFrame.ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable();
    assertEquals(Arrays.asList("25.0", "37.5", "12.5"), column(table, "B amount"));
  }

  /** What Edit > Delete runs for an experiment node once past the licence gate. */
  @Test
  public void m_deleteExperimentRemovesItAndItsResults() throws Exception
  {
    select(node(0));
    final LipidQuantitationExperimentTreeNode experiment = (LipidQuantitationExperimentTreeNode) node(0);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        assertEquals(0, frame.getProfileManager().delete(experiment));
        LipidQuantitationModule module = manager.getLipidQuantitationModule();
        // Gathers the processed-data node numbers of every sample of the experiment from the map
        // the module returns, keyed by the experiment's name.
        List<Integer> nodes = new ArrayList<Integer>();
        for (List<Integer> sampleNodes : module.getProcessedDataNodesCorredpondingToSample(experiment.getLipidQuantitationNodeName()).values())
          nodes.addAll(sampleNodes);
        MSProfileModule profileModule = frame.getProfileManager().getProfileModule();
        List samples = profileModule.getAllChildProfileNoList(experiment.getLipidQuantitationNodeNumber(), 20);
        // Sample-keyed results go first, then per-node parameters, standards, peak lists, results
        // and correction data, then the experiment's own alignment and standards, and last the
        // nodes and the folder named after the experiment.
        module.deleteLipidQuantitationLipidSearchResults(nodes);
        module.deleteScanAlignmentSearchResults(samples);
        module.deleteScanAlignmentQuantitationResults(samples);
        module.deleteAllInternalStandards(samples);
        module.deleteLipidQuantitationSearchParameters(nodes);
        module.deleteAllInternalStandards(nodes);
        module.deleteLipidQuantitationPeakListResults(nodes);
        module.deleteLipidQuantitationResults(nodes);
        module.deleteLipidQuantitationCorrectionData(nodes);
        module.deleteLipidQuantitationSampleAlignmentResults(experiment.getLipidQuantitationNodeNumber());
        module.deleteAllInternalStandards(experiment.getLipidQuantitationNodeNumber());
        profileModule.deleteExperimentSampleReplicateAndScanNode(nodes, experiment.getLipidQuantitationNodeNumber());
        Utility.deleteLipidQuantitationProfileDetailsFolder(experiment.getLipidQuantitationNodeName());
      }
    });
    assertEquals(0, tree.getLipidQuantitationRootNode().getChildCount());
    // MSData keeps only the two profiles registered in openWindow.
    assertEquals(2, MSData.PROFILES.size());
    // Each of these tables must be empty; the table name serves as the failure message.
    for (String table : new String[] {"LQ_LIPID_SEARCH_RESULTS", "LQ_INTERNAL_STANDARDS", "LQ_PEAK_LIST_RESULTS",
        "LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", "LQ_SAMPLE_ALIGNMENT_RESULTS"})
      assertEquals(table, 0, MSData.getTable(table).size());
  }
}
