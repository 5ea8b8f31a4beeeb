// Stand-in for com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode, which cannot be had:
// the maker's MS analysis library is not available. A node of the project tree that groups the
// quantitations of one experiment.
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultMutableTreeNode;

public class LipidQuantitationExperimentTreeNode extends DefaultMutableTreeNode {

  private int lipidQuantitationNodeNumber;

  public String getLipidQuantitationNodeName() {
    return toString();
  }

  public int getLipidQuantitationNodeNumber() {
    return lipidQuantitationNodeNumber;
  }

  public void setLipidQuantitationNodeNumber(int lipidQuantitationNodeNumber) {
    this.lipidQuantitationNodeNumber = lipidQuantitationNodeNumber;
  }
}
