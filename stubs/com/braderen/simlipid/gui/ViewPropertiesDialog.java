// Stand-in for com.braderen.simlipid.gui.ViewPropertiesDialog, which cannot be had: the maker's MS
// analysis library is not available. It lists the properties of the node chosen in the project
// tree.
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProfileParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSData;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class ViewPropertiesDialog extends OkCancelDialog {

  private final TopFrame topFrame;

  public ViewPropertiesDialog(TopFrame topFrame, String title) {
    super(topFrame, title, false, null);
    this.topFrame = topFrame;
  }

  /**
   * Reads the chosen node's properties into the dialog.
   */
  public void prepareDialog() {
    ResultsTablePanel propertiesPanel = getPropertiesPanel(
        topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode());
    propertiesPanel.setPreferredSize(new Dimension(360, 200));
    layoutDlg(propertiesPanel);
  }

  /**
   * A table of the node's properties; empty for no node.
   */
  static ResultsTablePanel getPropertiesPanel(DefaultMutableTreeNode node) {
    ResultsTablePanel propertiesPanel = new ResultsTablePanel(new Object[] {"Property", "Value"});
    if (node != null) {
      Object[][] properties = getProperties(node);
      for (int i = 0; i < properties.length; i++) {
        propertiesPanel.getTableModel().addRow(properties[i]);
      }
    }
    return propertiesPanel;
  }

  /**
   * The node's name and the numbers and settings it holds, one {name, value} pair a row.
   */
  private static Object[][] getProperties(DefaultMutableTreeNode node) {
    List rows = new ArrayList();
    rows.add(new Object[] {"Name", String.valueOf(node)});
    ProfileParameters parameters = null;
    if (node instanceof ProfileTreeNode) {
      ProfileTreeNode profileNode = (ProfileTreeNode) node;
      rows.add(new Object[] {"Profile number", Integer.valueOf(profileNode.getProfileNumber())});
      rows.add(new Object[] {"Profile type", Integer.valueOf(profileNode.getProfileType())});
      rows.add(new Object[] {"File", profileNode.getParentName()});
      rows.add(new Object[] {"Sheet", profileNode.getSheetName()});
      MSData.Profile profile = MSData.getProfile(profileNode.getProfileNumber());
      if (profile != null) {
        rows.add(new Object[] {"File type", profile.fileType});
        rows.add(new Object[] {"Peaks", Integer.valueOf(profile.peaks.size())});
      }
      parameters = profileNode.getDefaultParamObj();
    } else if (node instanceof LCMSDataAnalysisTreeNode) {
      LCMSDataAnalysisTreeNode lcmsNode = (LCMSDataAnalysisTreeNode) node;
      rows.add(new Object[] {"Peak list number", Integer.valueOf(lcmsNode.getProfileNumber())});
      rows.add(new Object[] {"Parent profile number", Integer.valueOf(lcmsNode.getParentProfileNo())});
      rows.add(new Object[] {"Analysis number", Integer.valueOf(lcmsNode.getLCMSDataAnalysisNodeNumber())});
      parameters = lcmsNode.getDefaultParamObj();
    } else if (node instanceof DataBaseSearchTreeNode) {
      rows.add(new Object[] {"Search number",
          Integer.valueOf(((DataBaseSearchTreeNode) node).getDataBaseSearchNumber())});
    } else if (node instanceof LipidQuantitationTreeNode) {
      rows.add(new Object[] {"Quantitation number",
          Integer.valueOf(((LipidQuantitationTreeNode) node).getLipidQuantitationNodeNumber())});
    } else if (node instanceof LipidQuantitationExperimentTreeNode) {
      rows.add(new Object[] {"Experiment number",
          Integer.valueOf(((LipidQuantitationExperimentTreeNode) node).getLipidQuantitationNodeNumber())});
    }
    if (parameters != null) {
      rows.add(new Object[] {"MS level", Integer.valueOf(parameters.getMsLevel())});
      if (parameters.getMonoisotopeCorrectionInfo() != null) {
        rows.add(new Object[] {"Isotope groups",
            Integer.valueOf(parameters.getMonoisotopeCorrectionInfo().getIsotopeGroups().size())});
      }
    }
    if (node.getChildCount() > 0) {
      rows.add(new Object[] {"Items", Integer.valueOf(node.getChildCount())});
    }
    return (Object[][]) rows.toArray(new Object[rows.size()][]);
  }
}
