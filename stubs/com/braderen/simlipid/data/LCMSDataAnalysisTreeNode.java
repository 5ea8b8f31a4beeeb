// Stand-in for com.braderen.simlipid.data.LCMSDataAnalysisTreeNode, which cannot be had: the
// maker's MS analysis library is not available. A node of the project tree that stands for one LC-
// MS data analysis result (a peak list made by peak detection or alignment).
package com.braderen.simlipid.data;

import com.braderen.simlipid.database.MSData;

import javax.swing.tree.DefaultMutableTreeNode;

public class LCMSDataAnalysisTreeNode extends DefaultMutableTreeNode {

  private int profileNumber;
  private ProfileParameters defaultParamObj;

  /** The node of a peak list kept as a profile of its own, under the LC-MS data analysis root. */
  public LCMSDataAnalysisTreeNode(MSData.Profile profile) {
    super(profile.name);
    profileNumber = profile.number;
    defaultParamObj = new ProfileParameters(profile);
  }

  public int getProfileNumber() {
    return profileNumber;
  }

  /** 0: every peak list is a node of its own under the LC-MS root, not the child of a profile. */
  public int getParentProfileNo() {
    return 0;
  }

  /** The peak list's profile number. */
  public int getLCMSDataAnalysisNodeNumber() {
    return profileNumber;
  }

  public ProfileParameters getDefaultParamObj() {
    return defaultParamObj;
  }
}
