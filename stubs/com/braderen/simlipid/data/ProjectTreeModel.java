// Stand-in for com.braderen.simlipid.data.ProjectTreeModel, which cannot be had: the maker's MS
// analysis library is not available. The model of the project tree.
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class ProjectTreeModel extends DefaultTreeModel {

  public ProjectTreeModel(TreeNode root) {
    super(root);
  }
}
