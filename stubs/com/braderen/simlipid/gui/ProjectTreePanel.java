// Stand-in for com.braderen.simlipid.gui.ProjectTreePanel, which cannot be had: the maker's MS
// analysis library is not available. The project tree: under the project's name, one root node each
// for the profiles, the database searches, the lipid quantitations and the LC-MS data analyses.
// Choosing a data node opens it in the project panel and updates the frame's actions.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProcessedDataProfileTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.data.ProjectTreeModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ProjectTreePanel extends JPanel {

  private final TopFrame topFrame;
  private final ProjectGUIPanel projectGui;
  private final JTree projectTree = new JTree();
  private ProjectTreeModel projectTreeModel;
  private DefaultMutableTreeNode msDataSearchRootNode;
  private DefaultMutableTreeNode dataBaseSearchRootNode;
  private DefaultMutableTreeNode lipidQuantitationRootNode;
  private DefaultMutableTreeNode lcmsDataAnalysisSearchRootNode;
  /** The last node of each kind the user chose. */
  private ProfileTreeNode selProfileTreeNode;
  private DataBaseSearchTreeNode selDataBaseSearchTreeNode;
  private LipidQuantitationTreeNode selLipidQuantitationTreeNode;
  private ProcessedDataProfileTreeNode selProcessedDataProfileTreeNode;
  /** While true, choosing a node opens no frame: the caller opens it itself. */
  private boolean isNewNodeLoad;

  public ProjectTreePanel(TopFrame topFrame, ProjectGUIPanel projectGui) {
    super(new BorderLayout());
    this.topFrame = topFrame;
    this.projectGui = projectGui;
    projectTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    projectTree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        nodeChosen(getSelectedNode());
      }
    });
    add(new JScrollPane(projectTree), BorderLayout.CENTER);
    reset("");
  }

  /**
   * Replaces the tree with an empty one for the named project.
   */
  void reset(String projectName) {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(projectName);
    msDataSearchRootNode = new DefaultMutableTreeNode(MenuBundle.getValue("MSDATASEARCH_NODE"));
    dataBaseSearchRootNode = new DefaultMutableTreeNode(MenuBundle.getValue("DATABASESEARCH_NODE"));
    lipidQuantitationRootNode = new DefaultMutableTreeNode(MenuBundle.getValue("LIPID_QUANTITATION"));
    lcmsDataAnalysisSearchRootNode = new DefaultMutableTreeNode(MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE"));
    root.add(msDataSearchRootNode);
    root.add(dataBaseSearchRootNode);
    root.add(lipidQuantitationRootNode);
    root.add(lcmsDataAnalysisSearchRootNode);
    selProfileTreeNode = null;
    selDataBaseSearchTreeNode = null;
    selLipidQuantitationTreeNode = null;
    selProcessedDataProfileTreeNode = null;
    projectTreeModel = new ProjectTreeModel(root);
    projectTree.setModel(projectTreeModel);
  }

  private void nodeChosen(DefaultMutableTreeNode node) {
    if (node instanceof ProfileTreeNode) {
      selProfileTreeNode = (ProfileTreeNode) node;
    } else if (node instanceof DataBaseSearchTreeNode) {
      selDataBaseSearchTreeNode = (DataBaseSearchTreeNode) node;
    } else if (node instanceof LipidQuantitationTreeNode) {
      selLipidQuantitationTreeNode = (LipidQuantitationTreeNode) node;
    } else if (node instanceof ProcessedDataProfileTreeNode) {
      selProcessedDataProfileTreeNode = (ProcessedDataProfileTreeNode) node;
    }
    // Root and group nodes are plain nodes; only data nodes open a frame.
    if (!isNewNodeLoad && node != null && node.getClass() != DefaultMutableTreeNode.class) {
      projectGui.addToSequenceWin(node);
    }
    topFrame.onSelectionChanged();
  }

  public JTree getProjectTree() {
    return projectTree;
  }

  public DefaultMutableTreeNode getSelectedNode() {
    return (DefaultMutableTreeNode) projectTree.getLastSelectedPathComponent();
  }

  public ProjectTreeModel getProjectTreeModel() {
    return projectTreeModel;
  }

  public void setProjectTreeModel(ProjectTreeModel projectTreeModel) {
    this.projectTreeModel = projectTreeModel;
  }

  public DefaultMutableTreeNode getDataBaseSearchRootNode() {
    return dataBaseSearchRootNode;
  }

  public DefaultMutableTreeNode getLipidQuantitationRootNode() {
    return lipidQuantitationRootNode;
  }

  public DefaultMutableTreeNode getLCMSDataAnalysisSearchRootNode() {
    return lcmsDataAnalysisSearchRootNode;
  }

  public ProfileTreeNode getSelProfileTreeNode() {
    return selProfileTreeNode;
  }

  public DataBaseSearchTreeNode getSelDataBaseSearchTreeNode() {
    return selDataBaseSearchTreeNode;
  }

  public LipidQuantitationTreeNode getSelLipidQuantitationTreeNode() {
    return selLipidQuantitationTreeNode;
  }

  public ProcessedDataProfileTreeNode getSelProcessedDataProfileTreeNode() {
    return selProcessedDataProfileTreeNode;
  }

  public void setIsNewNodeLoad(boolean isNewNodeLoad) {
    this.isNewNodeLoad = isNewNodeLoad;
  }

  /**
   * Makes the profile numbered profileNo under parent the chosen profile (getSelProfileTreeNode);
   * for -1, the first loaded profile of the given type there. The profiles are held in the tree,
   * so nothing has to be read; placeholders (-1) are passed over. The caller selects the node.
   * A placeholder keeps its file type as its sheet name, which no loaded profile has, so
   * sheetName does not narrow the choice.
   */
  public void loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(DefaultMutableTreeNode parent, int profileNo,
      String sheetName, int profileType) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (!(parent.getChildAt(i) instanceof ProfileTreeNode)) {
        continue;
      }
      ProfileTreeNode child = (ProfileTreeNode) parent.getChildAt(i);
      boolean found = profileNo == -1
          ? child.getProfileNumber() != -1 && child.getProfileType() == profileType
          : child.getProfileNumber() == profileNo;
      if (found) {
        selProfileTreeNode = child;
        projectTree.expandPath(new TreePath(parent.getPath()));
        return;
      }
    }
  }
}
