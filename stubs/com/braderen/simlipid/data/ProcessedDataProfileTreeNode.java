// Stand-in for com.braderen.simlipid.data.ProcessedDataProfileTreeNode, which cannot be had: the
// maker's MS analysis library is not available. A node of the project tree that stands for a
// profile made by processing others (under lipid quantitation).
package com.braderen.simlipid.data;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProcessedDataProfileTreeNode extends DefaultMutableTreeNode {
}
