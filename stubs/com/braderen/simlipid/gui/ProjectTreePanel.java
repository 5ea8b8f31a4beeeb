// Stand-in for com.braderen.simlipid.gui.ProjectTreePanel, which cannot be had: the maker's MS
// analysis library is not available. The project tree: under the project's name, one root node each
// for the profiles, the database searches, the lipid quantitations and the LC-MS data analyses.
// Choosing a data node opens it in the project panel and updates the frame's actions.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.HTPResultsTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationSampleTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.ProcessedDataProfileTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.data.ProjectTreeModel;
import com.braderen.simlipid.database.LipidQuantitationModule;
import com.braderen.simlipid.database.LCMSModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.manager.LipidQuantitationManager;
import com.braderen.sl.data.MenuBundleMT;

import java.awt.BorderLayout;
import java.util.Enumeration;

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
    rebuildFromModel();
    quantitationNodeChosen(null);
  }

  /**
   * Puts back the data nodes of the shared model (MSData) into the emptied tree, as when a project
   * is opened. One call per node kind; each kind adds its own nodes under its root.
   */
  private void rebuildFromModel() {
    addProfileNodes();
    addHTPResultsNodes();
    addLipidQuantitationNodes();
    addLCMSDataAnalysisNodes();
    addDataBaseSearchNodes();
  }

  // ---- Database search nodes: one a DATABASE_SEARCH_NODES row {number, name}, under their root.

  private void addDataBaseSearchNodes() {
    for (Object[] row : MSData.getTable("DATABASE_SEARCH_NODES")) {
      projectTreeModel.insertNodeInto(new DataBaseSearchTreeNode(((Integer) row[0]).intValue(), (String) row[1]),
          dataBaseSearchRootNode, dataBaseSearchRootNode.getChildCount());
    }
  }

  // ---- LC-MS data analysis nodes: one a peak list (PEAK_LISTS row), under the LC-MS root.

  private void addLCMSDataAnalysisNodes() {
    for (Object[] peakList : MSData.getTable("PEAK_LISTS")) {
      MSData.Profile profile = MSData.getProfile(((Integer) peakList[0]).intValue());
      projectTreeModel.insertNodeInto(new LCMSDataAnalysisTreeNode(profile), lcmsDataAnalysisSearchRootNode,
          lcmsDataAnalysisSearchRootNode.getChildCount());
    }
  }

  // ---- Lipid quantitation nodes: lipid quantitation root > experiment > sample > quantitation
  // node > processed data; each is a quantitation profile of the model, made after its parent.

  private void addLipidQuantitationNodes() {
    for (MSData.Profile profile : MSData.PROFILES) {
      if (LipidQuantitationModule.isLipidQuantitationProfile(profile)) {
        addLipidQuantitationNode(profile);
      }
    }
  }

  /** Adds the node of a quantitation profile at the end of its parent's node. */
  public DefaultMutableTreeNode addLipidQuantitationNode(MSData.Profile profile) {
    DefaultMutableTreeNode node;
    DefaultMutableTreeNode parent = lipidQuantitationRootNode;
    if (profile.profileType == LipidQuantitationModule.EXPERIMENT) {
      node = new LipidQuantitationExperimentTreeNode();
      ((LipidQuantitationExperimentTreeNode) node).setLipidQuantitationNodeNumber(profile.number);
    } else if (profile.profileType == LipidQuantitationModule.SAMPLE) {
      node = new LipidQuantitationSampleTreeNode();
      ((LipidQuantitationSampleTreeNode) node).setLipidQuantitationNodeNumber(profile.number);
    } else if (profile.profileType == LipidQuantitationModule.QUANTITATION) {
      node = new LipidQuantitationTreeNode();
      ((LipidQuantitationTreeNode) node).setLipidQuantitationNodeNumber(profile.number);
    } else {
      node = new ProcessedDataProfileTreeNode();
      ((ProcessedDataProfileTreeNode) node).setProfileNumber(profile.number);
    }
    node.setUserObject(profile.name);
    Enumeration nodes = lipidQuantitationRootNode.depthFirstEnumeration();
    while (nodes.hasMoreElements() && profile.parentProfileNo != 0) {
      Object candidate = nodes.nextElement();
      if (LipidQuantitationManager.getNumber(candidate) == profile.parentProfileNo) {
        parent = (DefaultMutableTreeNode) candidate;
      }
    }
    projectTreeModel.insertNodeInto(node, parent, parent.getChildCount());
    projectTree.expandPath(new TreePath(parent.getPath()));
    return node;
  }

  /**
   * The quantitation actions TopFrame sets for the chosen node (null: none): Select MS Profiles
   * while MS profiles are loaded, Search Lipids on a quantitation node, the alignments on any node
   * of the quantitation tree.
   */
  private void quantitationNodeChosen(DefaultMutableTreeNode node) {
    topFrame.getLipidQuantitationSelectMSProfilesAction().setEnabled(topFrame.getProfileManager().getTotalProfilesLoaded() > 0);
    topFrame.getLipidQuantitationSearchLipidsAction().setEnabled(node instanceof LipidQuantitationTreeNode);
    topFrame.getLipidQuantitationSampleAlignmentAction().setEnabled(LipidQuantitationManager.getNumber(node) != 0);
    topFrame.getLipidQuantitationScanAlignmentAction().setEnabled(LipidQuantitationManager.getNumber(node) != 0);
  }

  // ---- Profile nodes: MS data search root > one group node per file type > one node a profile.

  private void addProfileNodes() {
    for (MSData.Profile profile : MSData.PROFILES) {
      // An LC-MS peak list and a lipid quantitation node are kept as profiles too; their nodes
      // are under their own roots.
      if (!LCMSModule.isLCMSResult(profile) && !LipidQuantitationModule.isLipidQuantitationProfile(profile)) {
        addProfileNode(profile);
      }
    }
  }

  /** Adds the node of a profile at the end of its file type's group, making the group if needed. */
  public ProfileTreeNode addProfileNode(MSData.Profile profile) {
    DefaultMutableTreeNode group = getProfileGroupNode(profile.fileType);
    if (group == null) {
      group = new DefaultMutableTreeNode(profile.fileType);
      projectTreeModel.insertNodeInto(group, msDataSearchRootNode, msDataSearchRootNode.getChildCount());
    }
    ProfileTreeNode node = new ProfileTreeNode(profile);
    projectTreeModel.insertNodeInto(node, group, group.getChildCount());
    return node;
  }

  /** The group node of a file type under the MS data search root; null while it has none. */
  public DefaultMutableTreeNode getProfileGroupNode(String fileType) {
    for (int i = 0; i < msDataSearchRootNode.getChildCount(); i++) {
      DefaultMutableTreeNode group = (DefaultMutableTreeNode) msDataSearchRootNode.getChildAt(i);
      if (String.valueOf(group.getUserObject()).equals(fileType)) {
        return group;
      }
    }
    return null;
  }

  /** The actions TopFrame sets for a chosen profile or profile group node. */
  private void profileNodeChosen(DefaultMutableTreeNode node) {
    topFrame.setHTPAndSortFileActions();
    topFrame.setEnableDisableHTPSearchAction();
    topFrame.setEnableDisableAveragePeakListsAction();
    topFrame.getViewNodePropertiesAction().setEnabled(true);
    topFrame.getViewIsotopesAction().setEnabled(node instanceof ProfileTreeNode
        && ((ProfileTreeNode) node).getDefaultParamObj() != null
        && ((ProfileTreeNode) node).getDefaultParamObj().getMonoisotopeCorrectionInfo() != null);
  }

  /** The actions TopFrame sets for a chosen database search node (as its Edit > Delete does), or their root. */
  private void dataBaseSearchNodeChosen() {
    topFrame.setHTPAndSortFileActions();
    topFrame.getMSDataSearchAction().setEnabled(false);
    topFrame.getMSMSSearchAction().setEnabled(false);
    topFrame.getHTPWatersFileSearchAction().setEnabled(false);
    topFrame.getHtpWatersOtherFileSearchAction().setEnabled(false);
    topFrame.getHTPOthersFileSearchAction().setEnabled(false);
    topFrame.getHTPAgilentCEFFileSearchAction().setEnabled(false);
    topFrame.getLCMSHTPSearchAction().setEnabled(false);
    topFrame.getDataBaseSearchAction().setEnabled(true);
    topFrame.getDeleteSelectedNodeAction().setEnabled(true);
    topFrame.getDeleteMultipleProfilesAction().setEnabled(false);
    topFrame.getRenameAction().setEnabled(true);
  }

  /** Makes the node the selected one, which opens its frame. */
  public void selectNode(DefaultMutableTreeNode node) {
    TreePath path = new TreePath(node.getPath());
    projectTree.setSelectionPath(path);
    projectTree.scrollPathToVisible(path);
  }

  public DefaultMutableTreeNode getMSDataSearchRootNode() {
    return msDataSearchRootNode;
  }

  // ---- HTP result nodes: an HTP results node under the project node (made when first needed) >
  // one node a high throughput search process whose results were fetched.

  private void addHTPResultsNodes() {
    for (Object[] row : MSData.getTable("HTP_PROFILE_DETAILS")) {
      if (((Boolean) row[2]).booleanValue()) {
        addHTPResultsNode(((Integer) row[1]).intValue());
      }
    }
  }

  /** The node of a process's fetched results; it is made first when the tree has none. */
  public HTPResultsTreeNode addHTPResultsNode(int processId) {
    DefaultMutableTreeNode projectNode = (DefaultMutableTreeNode) projectTreeModel.getRoot();
    DefaultMutableTreeNode htpRoot = null;
    for (int i = 0; i < projectNode.getChildCount(); i++) {
      if (String.valueOf(projectNode.getChildAt(i)).equals(MenuBundleMT.getValue("HTP_RESULTS_NODE"))) {
        htpRoot = (DefaultMutableTreeNode) projectNode.getChildAt(i);
      }
    }
    if (htpRoot == null) {
      htpRoot = new DefaultMutableTreeNode(MenuBundleMT.getValue("HTP_RESULTS_NODE"));
      projectTreeModel.insertNodeInto(htpRoot, projectNode, projectNode.getChildCount());
    }
    for (int i = 0; i < htpRoot.getChildCount(); i++) {
      if (((HTPResultsTreeNode) htpRoot.getChildAt(i)).getProcessId() == processId) {
        return (HTPResultsTreeNode) htpRoot.getChildAt(i);
      }
    }
    HTPResultsTreeNode node = new HTPResultsTreeNode(processId);
    projectTreeModel.insertNodeInto(node, htpRoot, htpRoot.getChildCount());
    return node;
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
    if (node instanceof ProfileTreeNode || (node != null && node.getParent() == msDataSearchRootNode)) {
      profileNodeChosen(node);
    }
    if (node instanceof DataBaseSearchTreeNode || node == dataBaseSearchRootNode) {
      dataBaseSearchNodeChosen();
    }
    quantitationNodeChosen(node);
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

  /**
   * The tree keeps its one model, rooted at the project: a model of one branch (as the rename
   * action hands in) would leave later changes to the tree unshown.
   */
  public void setProjectTreeModel(ProjectTreeModel projectTreeModel) {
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
   * Loads the profiles below a placeholder (-1) node's parent. Every profile's node is made when
   * the profile is added, so the tree holds no placeholders, and TopFrame, which calls this only
   * for one, never calls it.
   */
  public void loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(DefaultMutableTreeNode parent, int profileNo,
      String sheetName, int profileType) {
  }
}
