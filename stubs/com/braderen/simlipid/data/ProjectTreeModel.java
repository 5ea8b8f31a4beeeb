// Stand-in for com.braderen.simlipid.data.ProjectTreeModel, which cannot be had: the maker's MS
// analysis library is not available. The model of the project tree.
package com.braderen.simlipid.data;

import com.braderen.simlipid.database.MSData;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ProjectTreeModel extends DefaultTreeModel {

  public ProjectTreeModel(TreeNode root) {
    super(root);
  }

  /** A rename in the tree: a profile node's new name is kept in the model and saved. */
  public void valueForPathChanged(TreePath path, Object newValue) {
    super.valueForPathChanged(path, newValue);
    Object node = path.getLastPathComponent();
    if (node instanceof ProfileTreeNode) {
      MSData.Profile profile = MSData.getProfile(((ProfileTreeNode) node).getProfileNumber());
      if (profile != null) {
        profile.name = String.valueOf(newValue);
        MSData.store();
      }
    } else if (node instanceof DataBaseSearchTreeNode) {
      // A database search node's name is kept in its row {number, name}.
      for (Object[] row : MSData.getRows("DATABASE_SEARCH_NODES", ((DataBaseSearchTreeNode) node).getDataBaseSearchNumber())) {
        row[1] = String.valueOf(newValue);
      }
      MSData.store();
    }
  }
}
