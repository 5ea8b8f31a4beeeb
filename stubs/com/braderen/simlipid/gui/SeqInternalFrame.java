// Stand-in for com.braderen.simlipid.gui.SeqInternalFrame, which cannot be had: the maker's MS
// analysis library is not available. The internal frame that shows one node of the project tree.
// Its first tab lists the node's properties; the result panels are added by the jobs that make
// results, and each getter below returns null while its panel does not exist.
package com.braderen.simlipid.gui;

import com.braderen.simlipid.data.ChromatogramChartParameters;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;

import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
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
  private LCMSDataAnalysisSearchResultsPanel lcmsDataAnalysisSearchResultsPanel;
  /** The lipid of the result row the user chose; 0 while none is chosen. */
  private int selectedLipidNo;

  public SeqInternalFrame(DefaultMutableTreeNode node) {
    super(String.valueOf(node), true, true, true, true);
    this.node = node;
    ResultsTablePanel propertiesPanel = new ResultsTablePanel(new Object[] {"Property", "Value"});
    Object[][] properties = ViewPropertiesDialog.getProperties(node);
    for (int i = 0; i < properties.length; i++) {
      propertiesPanel.getTableModel().addRow(properties[i]);
    }
    tabbedPane.addTab("Properties", propertiesPanel);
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

  public LCMSDataAnalysisSearchResultsPanel getLCMSDataAnalysisSearchResultsPanel() {
    return lcmsDataAnalysisSearchResultsPanel;
  }

  public ResultsTablePanel.RowTableModel getLCMSDataAnalysisSearchResultsModel() {
    return lcmsDataAnalysisSearchResultsPanel == null ? null : lcmsDataAnalysisSearchResultsPanel.getTableModel();
  }

  public int getSelectedLipidNo() {
    return selectedLipidNo;
  }
}
