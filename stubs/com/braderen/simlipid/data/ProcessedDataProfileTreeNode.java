// Stand-in for com.braderen.simlipid.data.ProcessedDataProfileTreeNode, which cannot be had: the
// maker's MS analysis library is not available. A node of the project tree that stands for one of
// the MS profiles a lipid quantitation node was made from (its copy, under that node).
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProcessedDataProfileTreeNode extends DefaultMutableTreeNode {

  private int profileNumber;

  public int getProfileNumber() {
    return profileNumber;
  }

  public void setProfileNumber(int profileNumber) {
    this.profileNumber = profileNumber;
  }
}
