// Stand-in for com.braderen.simlipid.data.LipidQuantitationSampleTreeNode, which cannot be had: the
// maker's MS analysis library is not available. A node of the project tree that stands for one
// sample of a lipid quantitation.
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultMutableTreeNode;

public class LipidQuantitationSampleTreeNode extends DefaultMutableTreeNode {

  private int lipidQuantitationNodeNumber;

  public int getLipidQuantitationNodeNumber() {
    return lipidQuantitationNodeNumber;
  }

  public void setLipidQuantitationNodeNumber(int lipidQuantitationNodeNumber) {
    this.lipidQuantitationNodeNumber = lipidQuantitationNodeNumber;
  }
}
