/*
 * Runs the MS program's search, export, report and chart actions against test profiles and checks
 * what they store, show and write. One window is opened for the whole class. Before each test a
 * new project is made and given two profiles: an MS profile numbered `ms` and an MS/MS profile
 * numbered `msms`. Profiles are added through `addProfile`, which puts each one in
 * `MSData.PROFILES` and the project tree on the event thread. A test picks a profile with
 * `select`, runs an action through `act`, which feeds canned dialog answers, and then reads result
 * rows with `lipids` or `MSData.getRows`.
 */
package com.braderen.product.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.gui.SearchResultsPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.manager.ChartManager;
import com.braderen.sl.data.MSGBundleMT;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jfree.data.AnnotationData;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MS program's search jobs and their results, run as their actions run them once past the
 * licence gate, on profiles made for the test: PC 34:1 [M+H]+ at 760.5851 (0.03 ppm off), TG 52:2
 * [M+NH4]+ 4 ppm off at 876.8050, and an unknown mass 500.1234.
 */
public class SearchJobsTest
{
  /**
   * The one window shared by every test; it is opened once in `openWindow` and kept for the whole
   * class.
   */
  static TopFrame frame;
  /**
   * Maps a profile number to its tree node. `addProfile` fills it and `select(int)` reads it. It
   * is static, so nodes from earlier tests stay in it, under their own numbers.
   */
  static final java.util.Map<Integer, ProfileTreeNode> NODES = new java.util.HashMap<Integer, ProfileTreeNode>();
  /**
   * Number of the MS-level profile made before each test.
   */
  int ms;
  /**
   * Number of the MS/MS profile made before each test. Its product ions point at precursors
   * through the last value of each peak.
   */
  int msms;

  @BeforeClass
  public static void openWindow() throws Exception
  {
    frame = MSProject.open();
  }

  @Before
  public void newProject() throws Exception
  {
    // Each test starts from a new project, so the result rows and tree nodes of earlier tests do
    // not carry over.
    MSProject.newProject("search");
    // Removes the template file so that the template test can check that `addMSSearchTemplate`
    // creates it.
    new File(MSProject.dir, "templates/mssearch/tight.properties").delete();
    // Each peak row reads as m/z, intensity, retention time, MS level and precursor m/z. The CEF
    // test reads back rt 1.5 and a 100.0 for the first row, and the RT export reads back 5.0 for
    // the product ions.
    ms = addProfile("lipids.txt", 1, new float[][] {{760.5851f, 100, 1.5f, 1, 0}, {876.8050f, 40, 2.5f, 1, 0},
        {500.1234f, 70, 3, 1, 0}});
    // Three product ions come from precursor 760.5851 and one comes from 999.9. Only the first
    // three belong to the MS peak, which is why the annotation table expects 3 rows.
    msms = addProfile("lipids.mzXML", 2, new float[][] {{184.0733f, 90, 5, 2, 760.5851f},
        {504.3449f, 30, 5, 2, 760.5851f}, {300.1f, 10, 5, 2, 760.5851f}, {184.0733f, 50, 6, 2, 999.9f}});
  }

  /** Adds a profile to the model and the tree, as a load does. */
  static int addProfile(final String name, final int msLevel, float[][] peaks) throws Exception
  {
    // The profile is filled off the event thread and only published to the shared list and the
    // tree inside `invokeAndWait`. Once this method returns, the node is in `NODES`.
    final MSData.Profile profile = new MSData.Profile();
    profile.number = MSData.nextProfileNumber();
    profile.name = profile.parentName = profile.sheetName = name;
    // The file type follows the MS level: level 1 gets the exported-sheet type and any other level
    // gets mzXML. The other `addProfile` overwrites it with a vendor type.
    profile.fileType = MenuBundle.getValue(msLevel == 1 ? "XLS_FILES_EXPORT" : "MZXML");
    profile.profileType = msLevel;
    profile.msLevel = msLevel;
    profile.peaks.addAll(Arrays.asList(peaks));
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        MSData.PROFILES.add(profile);
        NODES.put(profile.number, tree().addProfileNode(profile));
      }
    });
    return profile.number;
  }

  static ProjectTreePanel tree()
  {
    return frame.getProjectGUIPanel().getProjectTreePanel();
  }

  static void select(int profileNo) throws Exception
  {
    select(NODES.get(profileNo));
  }

  static void select(final DefaultMutableTreeNode node) throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree().selectNode(node);
      }
    });
  }

  /**
   * Runs the action with a null event under `DialogAnswerer.run`, passing the answers in order. It
   * returns whatever String that call returns, which the tests compare with message text.
   */
  static String act(final Action action, Object... answers) throws Exception
  {
    return DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        action.actionPerformed(null);
      }
    }, answers);
  }

  static List<String> lipids(String table, int owner)
  {
    List<String> names = new ArrayList<String>();
    // Column 2 of each stored result row holds the lipid name, so this collects the names in row
    // order.
    for (Object[] row : MSData.getRows(table, owner))
    {
      names.add((String) row[2]);
    }
    return names;
  }

  /** The MS search of the first profile with the tolerance in ppm. */
  void msSearch(String tolerance) throws Exception
  {
    select(ms);
    // The cast to `Object` passes the array as one answer instead of spreading it into varargs.
    // That single answer fills the tolerance field in ppm.
    act(frame.getMSDataSearchAction(), (Object) new String[] {tolerance});
  }

  static JFrame window(String title)
  {
    // Looks for a showing frame with exactly this title and returns null when there is none. The
    // chart tests dispose the window after use.
    for (Frame f : Frame.getFrames())
    {
      if (f.isShowing() && f.getTitle().equals(title))
        return (JFrame) f;
    }
    return null;
  }

  static String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  @Test
  public void msSearchListsMatchesAndTighterToleranceDropsOne() throws Exception
  {
    // At 5 ppm both matches pass: PC at 0.03 ppm off and TG at 4 ppm off. At 3 ppm the TG match at
    // 4 ppm fails, so only PC remains.
    msSearch("5");
    assertEquals(Arrays.asList("PC 34:1", "TG 52:2"), lipids(LipidModule.MS_SEARCH_RESULTS, ms));
    // Column 5 of the second row is the ppm error of the TG match, which should come out near 4.
    assertEquals(4.0, ((Float) MSData.getRows(LipidModule.MS_SEARCH_RESULTS, ms).get(1)[5]).floatValue(), 0.1);
    SearchResultsPanel panel = SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME);
    assertEquals(2, panel.getTable().getRowCount());
    assertEquals(MenuBundle.getValue("SEARCH_RESULT"), TopFrame.ACTIVE_FRAME.getTabbedPane().getTitleAt(
        TopFrame.ACTIVE_FRAME.getTabbedPane().getSelectedIndex()));
    assertTrue(frame.getExportAction().isEnabled());
    msSearch("3");
    assertEquals(Arrays.asList("PC 34:1"), lipids(LipidModule.MS_SEARCH_RESULTS, ms));
  }

  @Test
  public void noMatchSearchLeavesNoOldResults() throws Exception
  {
    msSearch("5");
    select(ms);
    // The second answer, null, closes the message dialog whose text is returned. A search with no
    // hit must also clear the rows and the results panel left by the 5 ppm search before it.
    assertEquals("No match was found.", act(frame.getMSDataSearchAction(), new String[] {"0.001"}, null));
    assertTrue(MSData.getRows(LipidModule.MS_SEARCH_RESULTS, ms).isEmpty());
    assertNull(SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME));
  }

  @Test
  public void msmsSearchOfAProfileWithoutProductIonsIsRefused() throws Exception
  {
    select(ms);
    // The MS profile has no product ions, so the MS/MS search stops at the message instead of
    // asking for a tolerance.
    assertEquals(MSGBundle.getValue("NO_PRODUCT_ION_AVAILABLE_FOR_MSMS_SRCH"), act(frame.getMSMSSearchAction(), (Object) null));
  }

  /** Adds a profile of the first one's peaks, of a vendor's file type. */
  static int addProfile(String fileType) throws Exception
  {
    // The profile name is the bundle key itself. Only `fileType` is changed to the bundle value,
    // so the profile carries a vendor type but has one MS peak.
    int number = addProfile(fileType, 1, new float[][] {{760.5851f, 100, 1.5f, 1, 0}});
    MSData.getProfile(number).fileType = MenuBundle.getValue(fileType);
    return number;
  }

  @Test
  public void htpSearchWithBadToleranceAsksForANumber() throws Exception
  {
    select(ms);
    // A non-numeric tolerance gets a message back instead of a search being run.
    assertEquals("Enter a number for the tolerance.", act(frame.getHTPOthersFileSearchAction(), new String[] {"abc"}, null));
    // A Waters QqQ profile goes to the Waters raw search that TopFrame turns on for it.
    select(addProfile("WATERS_QQQ_FILES"));
    assertTrue(frame.getHtpWatersOtherFileSearchAction().isEnabled());
    // The Waters raw search accepts this profile, while the other Waters search, run on the same
    // selection, answers that there are no profiles for it.
    assertNotEquals(MSGBundleMT.getValue("HTP_NO_PROFILES"), act(frame.getHtpWatersOtherFileSearchAction(), (Object) null));
    assertEquals(MSGBundleMT.getValue("HTP_NO_PROFILES"), act(frame.getHTPWatersFileSearchAction(), (Object) null));
  }

  @Test
  public void dataIndependentProfilesHaveNoMsSearch() throws Exception
  {
    select(addProfile("LCD_FILES"));
    // An LCD profile keeps MS search enabled, but a Waters SONAR profile turns off both MS and
    // MS/MS search.
    assertTrue(frame.getMSDataSearchAction().isEnabled());
    select(addProfile("WATERS_SONAR_FILES"));
    assertFalse(frame.getMSDataSearchAction().isEnabled());
    assertFalse(frame.getMSMSSearchAction().isEnabled());
  }

  @Test
  public void msmsSearchMatchesFragmentsOfMatchedPrecursors() throws Exception
  {
    select(msms);
    act(frame.getMSMSSearchAction(), (Object) new String[] {"10"});
    List<Object[]> rows = MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, msms);
    // Two rows come out because two product ions, 184.0733 and 504.3449, match fragments of the PC
    // precursor. The ion at 300.1 and the one whose precursor is 999.9 give no row.
    assertEquals(Arrays.asList("PC 34:1", "PC 34:1"), lipids(LipidModule.MSMS_SEARCH_RESULTS, msms));
    // Column 7 of a result row holds the fragment ion text.
    assertEquals("[M+H-FA 16:0]+ C26H51NO6P+", rows.get(1)[7]);
    // The annotation: the three product ions of 760.5851, the fragment number in column 7.
    assertEquals(3, TopFrame.ACTIVE_FRAME.getMSMSAnnotationPanel().getTableModel().getRowCount());
    assertEquals(Integer.valueOf(2), TopFrame.ACTIVE_FRAME.getMSMSAnnotationPanel().getTableModel().getValueAt(1, 7));
  }

  @Test
  public void pickedPeakRunsTheMsmsSearchOfItsPrecursorOnly() throws Exception
  {
    // The MS peak comes first, so it is the top row of the peaks table. Of the two precursors with
    // product ions, only 786.6007 has an MS peak in this profile.
    final int both = addProfile("two.mzXML", 2, new float[][] {{786.6007f, 99, 6, 1, 0},
        {184.0733f, 90, 5, 2, 760.5851f}, {184.0733f, 80, 6, 2, 786.6007f}});
    select(both);
    final SeqInternalFrame bothFrame = TopFrame.ACTIVE_FRAME;
    // Tab 1 of the profile's frame holds the peaks table. It is looked up before the tree
    // selection moves to another profile.
    final JTable peaks = ((ResultsTablePanel) bothFrame.getTabbedPane().getComponentAt(1)).getTable();
    // Another profile is chosen in the tree, then this profile's frame is brought to the front.
    select(msms);
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        try
        {
          // `setSelected` declares a checked veto exception, which `run` cannot throw, so it is
          // rethrown unchecked.
          bothFrame.setSelected(true);
        }
        catch (java.beans.PropertyVetoException e)
        {
          throw new IllegalStateException(e);
        }
        // A double-click on the MS peak at 786.6007.
        peaks.dispatchEvent(new MouseEvent(peaks, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
      }
    }, (Object) new String[] {"10"});
    // Only the precursor of the clicked peak is searched. The MS/MS profile that was chosen in the
    // tree gets no rows, and the tree selection follows the frame back to this profile.
    assertEquals(Arrays.asList("PC 36:2"), lipids(LipidModule.MSMS_SEARCH_RESULTS, both));
    assertTrue(MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, msms).isEmpty());
    assertEquals(NODES.get(both), tree().getSelectedNode());
  }

  @Test
  public void findLipidsIsOnForTheDatabaseSearchRootAndFindsAnIon() throws Exception
  {
    select(ms);
    // The database search is disabled while a profile is selected and enabled only on the search
    // root node.
    assertFalse(frame.getDataBaseSearchAction().isEnabled());
    select(tree().getDataBaseSearchRootNode());
    assertTrue(frame.getDataBaseSearchAction().isEnabled());
    // The two answers are mass and tolerance. The search adds a node under the root and selects
    // it, and that node's number keys the result rows.
    act(frame.getDataBaseSearchAction(), (Object) new String[] {"760.5851", "5"});
    DataBaseSearchTreeNode node = (DataBaseSearchTreeNode) tree().getSelectedNode();
    assertEquals(Arrays.asList("PC 34:1"), lipids(LipidModule.DATABASE_SEARCH_RESULTS, node.getDataBaseSearchNumber()));
    // Edit shows the one delete item of a search result, not the profiles' Delete submenu.
    JMenuItem delete = frame.getJMenuBar().getMenu(1).getItem(0);
    assertFalse(delete instanceof JMenu);
    assertEquals(MenuBundle.getValue("DELETE_SRCH_RESULT"), delete.getText());
    assertTrue(delete.isEnabled());
    assertEquals("No match was found.", act(frame.getDataBaseSearchAction(), new String[] {"500.1234", "5"}, null));
  }

  @Test
  public void dataBaseSearchMakesNodeAndDeleteRemovesIt() throws Exception
  {
    select(ms);
    // The action is called directly, so its enabled state plays no part. The same value is written
    // as the location mass of the 760.5851 peak in the CEF test.
    act(frame.getDataBaseSearchAction(), (Object) new String[] {"759.5778", "2"});
    DataBaseSearchTreeNode node = (DataBaseSearchTreeNode) tree().getSelectedNode();
    int number = node.getDataBaseSearchNumber();
    assertEquals(Arrays.asList("PC 34:1"), lipids(LipidModule.DATABASE_SEARCH_RESULTS, number));
    // Column 6 of a database result row holds the ion form, here "M".
    assertEquals("M", MSData.getRows(LipidModule.DATABASE_SEARCH_RESULTS, number).get(0)[6]);
    assertEquals(1, SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME).getTable().getRowCount());
    // What Edit > Delete does for this node once past the licence gate.
    assertEquals(0, frame.getProfileManager().delete(node));
    frame.getProfileManager().getProfileModule().deleteDataBaseSearchNode(number);
    frame.getLipidManager().getLipidModule().deleteDataBaseSearchResults(number);
    ((MSProfileModule) frame.getProfileManager().getProfileModule()).deleteSearchParameters(number);
    assertEquals(0, tree().getDataBaseSearchRootNode().getChildCount());
    assertTrue(MSData.getRows(LipidModule.DATABASE_SEARCH_RESULTS, number).isEmpty());
    assertTrue(MSData.getRows(LipidModule.DATABASE_SEARCH_NODES, number).isEmpty());
  }

  @Test
  public void resultsComeBackWhenTheProjectIsReopened() throws Exception
  {
    msSearch("5");
    select(ms);
    act(frame.getDataBaseSearchAction(), (Object) new String[] {"760.5851", "5"});
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Restoring the data and resetting the panel on the event thread rebuilds the tree and
        // rows from what the project stored. The checks then prove that both kinds of results were
        // saved.
        MSData.restore();
        frame.getProjectGUIPanel().reset();
      }
    });
    assertEquals(1, tree().getDataBaseSearchRootNode().getChildCount());
    assertEquals(Arrays.asList("PC 34:1", "TG 52:2"), lipids(LipidModule.MS_SEARCH_RESULTS, ms));
  }

  @Test
  public void templatesAreAddedUsedAndRemoved() throws Exception
  {
    // One-element arrays carry results out of the anonymous `Runnable`, because a local captured
    // there must be final.
    final boolean[] added = new boolean[1];
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        added[0] = frame.getLipidManager().addMSSearchTemplate();
      }
    }, "tight", new String[] {"3"});
    assertTrue(added[0]);
    assertTrue(new File(MSProject.dir, "templates/mssearch/tight.properties").isFile());
    select(ms);
    // Choosing "tight" and confirming with OK runs the search with the template's tolerance. The
    // saved search parameters keep the template name.
    act(frame.getMSDataSearchAction(), "tight", Integer.valueOf(JOptionPane.OK_OPTION));
    assertEquals(Arrays.asList("PC 34:1"), lipids(LipidModule.MS_SEARCH_RESULTS, ms));
    assertEquals("tight", ((MsSearchParameters) frame.getLipidManager().getLipidModule().getSearchParam(ms))
        .getTemplateName());
    final int[] left = new int[1];
    DialogAnswerer.run(new Runnable()
    {
      public void run()
      {
        left[0] = frame.getLipidManager().removeAndEditMSSearchTemplate();
      }
    }, "tight", "Remove");
    // `removeAndEditMSSearchTemplate` returns 0 after "tight" is chosen and removed.
    assertEquals(0, left[0]);
  }

  @Test
  public void plotSpectrumMarksTheMatchedPeaks() throws Exception
  {
    msSearch("5");
    act(frame.getAnnotationPlotSpectrumAction());
    JFrame window = window("Mass spectrum - lipids.txt");
    List<AnnotationData> sticks = ((ChartManager.ChartPanel) DialogAnswerer.find(window.getContentPane(), ChartManager.ChartPanel.class))
        .getData();
    // There is one stick per MS peak. The first is labelled with the PC match, and the third, at
    // 500.1234 with no match, has no label.
    assertEquals(3, sticks.size());
    assertEquals("PC 34:1 [M+H]+", sticks.get(0).getLabel());
    assertNull(sticks.get(2).getLabel());
    window.dispose();
  }

  @Test
  public void structureAndFragmentViewsShowTheChosenLipid() throws Exception
  {
    select(msms);
    act(frame.getMSMSSearchAction(), (Object) new String[] {"10"});
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // The view actions work on the selection, so the first result row and the second
        // annotation row are selected on the event thread first.
        SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME).getTable().setRowSelectionInterval(0, 0);
        TopFrame.ACTIVE_FRAME.getMSMSAnnotationPanel().getTable().setRowSelectionInterval(1, 1);
      }
    });
    act(frame.getViewLipidStructAction());
    act(frame.getViewLipidFragmentsAction());
    act(frame.getMSMSAnnotViewFragmentStructAction());
    assertNotNull(window("Lipid structure - PC 34:1"));
    assertNotNull(window("Lipid fragments - PC 34:1"));
    assertNotNull(window("Fragment structure - PC 34:1"));
  }

  @Test
  public void exportsWriteTheShownResults() throws Exception
  {
    msSearch("5");
    File results = new File(MSProject.dir, "results.csv");
    // The answers are the file to save to and null for the closing dialog, the same pair every
    // export in these tests uses.
    act(frame.getExportAction(), results, null);
    assertTrue(read(results).contains("760.5851,PC 34:1,PC,C42H82NO8P,"));
    File annotation = new File(MSProject.dir, "annotation.csv");
    act(frame.getExportMSAnnotationAction(), annotation, null);
    // Splitting on "\n" counts the lines the annotation export writes.
    assertEquals(4, read(annotation).split("\n").length);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // Selecting result row 1, the TG match, is what makes the highlighted export write only
        // that row beyond the first line.
        SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME).getTable().setRowSelectionInterval(1, 1);
      }
    });
    File highlighted = new File(MSProject.dir, "highlighted.csv");
    act(frame.getExportMSDataHighlightedResultsAction(), highlighted, null);
    assertEquals(2, read(highlighted).split("\n").length);
    assertTrue(read(highlighted).contains("TG 52:2"));
  }

  @Test
  public void reportsAreWrittenAsHtml() throws Exception
  {
    msSearch("5");
    File report = new File(MSProject.dir, "report.html");
    act(frame.getGenerateReportAction(), report, null);
    assertTrue(read(report).contains("<td>PC 34:1</td>"));
    // The report writes the tolerance the search used, 5 ppm, formatted as 5.0.
    assertTrue(read(report).contains("mass tolerance 5.0 ppm"));
    select(msms);
    act(frame.getMSMSSearchAction(), (Object) new String[] {"10"});
    File htp = new File(MSProject.dir, "htp.html");
    act(frame.getHTPGenerateReportAction(), htp, null);
    assertTrue(read(htp).contains("<td>TG 52:2</td>"));
    assertTrue(read(htp).contains("<td>phosphocholine C5H15NO4P+</td>"));
  }

  @Test
  public void compareExportsTabulateLipidsByProfile() throws Exception
  {
    msSearch("5");
    select(msms);
    act(frame.getMSMSSearchAction(), (Object) new String[] {"10"});
    File data = new File(MSProject.dir, "data.csv");
    act(frame.getExportMSAndMSMSDataResultsAction(), data, null);
    // Each lipid row lists the profiles it was found in. MS hits are written with mass and ion
    // form, and MS/MS hits are written per matched fragment, separated by "; ".
    assertTrue(read(data).contains("PC 34:1,PC,C42H82NO8P,lipids.txt (760.5851 [M+H]+),"
        + "lipids.mzXML (phosphocholine C5H15NO4P+); lipids.mzXML ([M+H-FA 16:0]+ C26H51NO6P+)"));
    File sets = new File(MSProject.dir, "sets.csv");
    act(frame.getExportMSAndMSMSSetsResultAction(), sets, null);
    assertTrue(read(sets).startsWith("Lipid,lipids.txt,lipids.mzXML\nPC 34:1,"));
    File spectra = new File(MSProject.dir, "spectra.csv");
    act(frame.getExportProfiledMSSpectraAction(), spectra, null);
    // This export tabulates the MS intensities of the matched peaks: 100 for PC and 40 for TG.
    assertEquals("Lipid,lipids.txt\nPC 34:1,100.0\nTG 52:2,40.0\n", read(spectra));
    File aligned = new File(MSProject.dir, "aligned.csv");
    act(frame.getExportRTAlignmentMSMSSpectraAction(), aligned, null);
    // This export tabulates the retention time of the product ions matched to PC, which is 5.
    assertEquals("Lipid,RT lipids.mzXML\nPC 34:1,5.0\n", read(aligned));
  }

  @Test
  public void cefFileHoldsTheMatchedCompounds() throws Exception
  {
    msSearch("5");
    File cef = new File(MSProject.dir, "lipids.cef");
    act(frame.getWriteCEFFilesAction(), cef, null);
    String xml = read(cef);
    // The location is written with the mass seen in the database test and with the peak's
    // retention time and intensity.
    assertTrue(xml.contains("<Location m=\"759.5778\" rt=\"1.5\" a=\"100.0\""));
    assertTrue(xml.contains("<Molecule name=\"TG 52:2\" formula=\"C55H102O6\">"));
    assertTrue(xml.contains("<p x=\"876.805\" y=\"40.0\" z=\"1\" s=\"M+NH4\" />"));
  }

  @Test
  public void chartCountsTheLipidClassesFound() throws Exception
  {
    msSearch("5");
    act(frame.getChartAndFrequencyAction());
    JFrame window = window("Lipid classes found");
    List<AnnotationData> bars = ((ChartManager.ChartPanel) DialogAnswerer.find(window.getContentPane(), ChartManager.ChartPanel.class))
        .getData();
    // Each bar label counts the lipids found in its class: one PC and one TG.
    assertEquals(Arrays.asList("PC (1)", "TG (1)"), Arrays.asList(bars.get(0).getLabel(), bars.get(1).getLabel()));
    window.dispose();
  }
}
