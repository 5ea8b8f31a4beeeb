// Part of the stand-in for the maker's MS analysis library, which cannot be had: the tree node of
// the fetched results of one high throughput (HTP) search process. Its rows are the
// HTP_MATCHED_MZ_INTENSITY rows of the process in MSData.
package com.braderen.simlipid.data;

import com.braderen.sl.data.MenuBundleMT;

import java.text.MessageFormat;

import javax.swing.tree.DefaultMutableTreeNode;

public class HTPResultsTreeNode extends DefaultMutableTreeNode {

  private final int processId;

  public HTPResultsTreeNode(int processId) {
    super(MessageFormat.format(MenuBundleMT.getValue("HTP_PROCESS_NODE"), processId));
    this.processId = processId;
  }

  public int getProcessId() {
    return processId;
  }
}
