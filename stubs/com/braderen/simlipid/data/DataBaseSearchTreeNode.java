// Stand-in for com.braderen.simlipid.data.DataBaseSearchTreeNode, which cannot be had: the maker's
// MS analysis library is not available. A node of the project tree that stands for one lipid
// database search.
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultMutableTreeNode;

public class DataBaseSearchTreeNode extends DefaultMutableTreeNode {

  private int dataBaseSearchNumber;

  public DataBaseSearchTreeNode(int dataBaseSearchNumber, String name) {
    super(name);
    this.dataBaseSearchNumber = dataBaseSearchNumber;
  }

  public int getDataBaseSearchNumber() {
    return dataBaseSearchNumber;
  }
}
