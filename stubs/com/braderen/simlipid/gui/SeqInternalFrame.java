// Stand-in for com.braderen.simlipid.gui.SeqInternalFrame, which cannot be had: the maker's MS
// analysis library is not available. The internal frame that shows one node of the project tree.
// Its first tab lists the node's properties; the result panels are added by the jobs that make
// results, and each getter below returns null while its panel does not exist.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.ChromatogramChartParameters;
import com.braderen.simlipid.data.HTPResultsTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.HTPModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.sl.data.MenuBundleMT;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class SeqInternalFrame extends JInternalFrame {

  private final DefaultMutableTreeNode node;
  private final JTabbedPane tabbedPane = new JTabbedPane();
  private ChromatogramChartParameters chromatogramChartParameters = new ChromatogramChartParameters();

  private JTabbedPane peakListSearchResultsTabbedPane;
  private LipidQuantitationPanel lipidQuantitationPanel;
  private LipidQuantitationPanel lipidQuantitationSearchResultsPanel;
  private LipidQuantitationPanel lipidQuantitationPeakListPanel;
  private LipidQuantitationPanel lipidQuantitationSampleSearchResultsPanel;
  private LipidQuantitationPanel lipidQuantitationExperimentSearchResultsPanel;
  private AnnotationPanel msAnnotationPanel;
  private AnnotationPanel msmsAnnotationPanel;
  /** The lipid of the result row the user chose; 0 while none is chosen. */
  private int selectedLipidNo;

  public SeqInternalFrame(DefaultMutableTreeNode node) {
    super(String.valueOf(node), true, true, true, true);
    this.node = node;
    tabbedPane.addTab("Properties", ViewPropertiesDialog.getPropertiesPanel(node));
    if (node instanceof ProfileTreeNode) {
      addProfilePeaksTab((ProfileTreeNode) node);
    }
    // The node's search results and annotations (search jobs), if it has any.
    SearchResultsPanel.addTabs(this);
    if (node instanceof HTPResultsTreeNode) {
      addHTPResultsTab(((HTPResultsTreeNode) node).getProcessId());
    }
    getContentPane().add(tabbedPane);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /** The tree node this frame shows. */
  public DefaultMutableTreeNode getNode() {
    return node;
  }

  public JTabbedPane getTabbedPane() {
    return tabbedPane;
  }

  public ProfileTreeNode getProfileTreeNode() {
    return node instanceof ProfileTreeNode ? (ProfileTreeNode) node : null;
  }

  public LCMSDataAnalysisTreeNode getLCMSDataAnalysisTreeNode() {
    return node instanceof LCMSDataAnalysisTreeNode ? (LCMSDataAnalysisTreeNode) node : null;
  }

  public LipidQuantitationTreeNode getLipidQuantitationTreeNode() {
    return node instanceof LipidQuantitationTreeNode ? (LipidQuantitationTreeNode) node : null;
  }

  public ChromatogramChartParameters getChromatogramChartParameters() {
    return chromatogramChartParameters;
  }

  /** Keeps the settings the chromatogram of the peak list is drawn with. */
  public void updatePeakListChromatogramChart(ChromatogramChartParameters chartParameters) {
    chromatogramChartParameters = chartParameters;
    repaint();
  }

  public JTabbedPane getPeakListSearchResultsTabbedPane() {
    return peakListSearchResultsTabbedPane;
  }

  public LipidQuantitationPanel getLipidQuantitationPanel() {
    return lipidQuantitationPanel;
  }

  public LipidQuantitationPanel getLipidQuantitationSearchResultsPanel() {
    return lipidQuantitationSearchResultsPanel;
  }

  public LipidQuantitationPanel getLipidQuantitationPeakListPanel() {
    return lipidQuantitationPeakListPanel;
  }

  public LipidQuantitationPanel getLipidQuantitationSampleSearchResultsPanel() {
    return lipidQuantitationSampleSearchResultsPanel;
  }

  /** The same panel; the callers use both spellings. */
  public LipidQuantitationPanel getlipidQuantitationSampleSearchResultsPanel() {
    return lipidQuantitationSampleSearchResultsPanel;
  }

  public LipidQuantitationPanel getLipidQuantitationExperimentSearchResultsPanel() {
    return lipidQuantitationExperimentSearchResultsPanel;
  }

  public AnnotationPanel getMSAnnotationPanel() {
    return msAnnotationPanel;
  }

  public AnnotationPanel getMSMSAnnotationPanel() {
    return msmsAnnotationPanel;
  }

  /** For an LC-MS node, its search results in the LC-MS columns; null while it has none. */
  public LCMSDataAnalysisSearchResultsPanel getLCMSDataAnalysisSearchResultsPanel() {
    return LCMSDataAnalysisSearchResultsPanel.forFrame(this);
  }

  public ResultsTablePanel.RowTableModel getLCMSDataAnalysisSearchResultsModel() {
    LCMSDataAnalysisSearchResultsPanel panel = getLCMSDataAnalysisSearchResultsPanel();
    return panel == null ? null : panel.getTableModel();
  }

  public void setPeakListSearchResultsTabbedPane(JTabbedPane tabbedPane) {
    peakListSearchResultsTabbedPane = tabbedPane;
  }

  /**
   * Shows a lipid quantitation panel in the tab of that title (replacing the one there) and selects
   * it. kind: 0 search results, 1 peak list, 2 sample results, 3 experiment results, -1 other.
   */
  public void setLipidQuantitationPanel(int kind, String title, LipidQuantitationPanel panel) {
    if (kind == 0) {
      lipidQuantitationSearchResultsPanel = panel;
    } else if (kind == 1) {
      lipidQuantitationPeakListPanel = panel;
    } else if (kind == 2) {
      lipidQuantitationSampleSearchResultsPanel = panel;
    } else if (kind == 3) {
      lipidQuantitationExperimentSearchResultsPanel = panel;
    }
    int index = tabbedPane.indexOfTab(title);
    if (index >= 0) {
      tabbedPane.setComponentAt(index, panel);
    } else {
      tabbedPane.addTab(title, panel);
    }
    tabbedPane.setSelectedComponent(panel);
  }

  public int getSelectedLipidNo() {
    return selectedLipidNo;
  }

  // Set by the search result tabs (SearchResultsPanel).
  void setSelectedLipidNo(int selectedLipidNo) {
    this.selectedLipidNo = selectedLipidNo;
  }

  void setMSAnnotationPanel(AnnotationPanel msAnnotationPanel) {
    this.msAnnotationPanel = msAnnotationPanel;
  }

  void setMSMSAnnotationPanel(AnnotationPanel msmsAnnotationPanel) {
    this.msmsAnnotationPanel = msmsAnnotationPanel;
  }

  // ---- Profile peaks: the peak list of a loaded profile, with its export and details buttons.

  public static final Object[] PEAK_COLUMNS = {"m/z", "Intensity", "Retention time", "MS level", "Precursor m/z"};

  private void addProfilePeaksTab(ProfileTreeNode profileNode) {
    MSData.Profile profile = MSData.getProfile(profileNode.getProfileNumber());
    if (profile == null) {
      return;
    }
    ResultsTablePanel profilePeaksPanel = new ResultsTablePanel(PEAK_COLUMNS);
    for (float[] peak : profile.peaks) {
      profilePeaksPanel.getTableModel().addRow(new Object[] {Float.valueOf(peak[0]), Float.valueOf(peak[1]),
          Float.valueOf(peak[2]), Integer.valueOf((int) peak[3]), Float.valueOf(peak[4])});
    }
    // A double-click on a peak runs the MS/MS search of this profile at its m/z (for a product ion, its precursor's).
    final ResultsTablePanel.RowTableModel peaks = profilePeaksPanel.getTableModel();
    profilePeaksPanel.getTable().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
        if (e.getClickCount() == 2 && row >= 0) {
          float precursor = ((Float) peaks.getValueAt(row, 4)).floatValue();
          TopFrame topFrame = (TopFrame) SwingUtilities.getWindowAncestor(SeqInternalFrame.this);
          // The search runs on the profile chosen in the tree, so this frame's profile is chosen first.
          topFrame.getProjectGUIPanel().getProjectTreePanel().selectNode(profileNode);
          topFrame.triggerMSMSSearch(precursor > 0 ? precursor : ((Float) peaks.getValueAt(row, 0)).floatValue());
        }
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(new JButton(new AbstractAction(MenuBundle.getValue("EXPORT_LBL")) {
      public void actionPerformed(ActionEvent e) {
        ((TopFrame) SwingUtilities.getWindowAncestor(SeqInternalFrame.this)).getExportProfileDataAction().actionPerformed(e);
      }
    }));
    boolean averaged = profile.profileType == 14;
    if (averaged) {
      buttons.add(new JButton(new AbstractAction("Details") {
        public void actionPerformed(ActionEvent e) {
          ((TopFrame) SwingUtilities.getWindowAncestor(SeqInternalFrame.this)).getAverageProfileDetailsAction().actionPerformed(e);
        }
      }));
    }
    profilePeaksPanel.add(buttons, BorderLayout.SOUTH);
    String title = profile.msLevel > 1 ? (averaged ? "AVERAGED_MSMS_PROFILE" : "MS/MS_PROFILE")
        : (averaged ? "AVERAGED_MS_PROFILE" : "MS_PROFILE");
    tabbedPane.addTab(MenuBundle.getValue(title), profilePeaksPanel);
    tabbedPane.setSelectedComponent(profilePeaksPanel);
  }

  // ---- HTP results: the fetched matches of one high throughput search process.

  private void addHTPResultsTab(int processId) {
    ResultsTablePanel resultsPanel = new ResultsTablePanel(HTPModule.RESULT_COLUMNS);
    for (Object[] row : HTPModule.getHTPResultRows(processId)) {
      resultsPanel.getTableModel().addRow(row);
    }
    tabbedPane.addTab(MenuBundleMT.getValue("HTP_RESULTS_NODE"), resultsPanel);
    tabbedPane.setSelectedComponent(resultsPanel);
  }
}
