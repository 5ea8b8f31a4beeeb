// Stand-in for com.braderen.simlipid.data.LCMSDataAnalysisTreeNode, which cannot be had: the
// maker's MS analysis library is not available. A node of the project tree that stands for one LC-
// MS data analysis result (a peak list made by peak detection or alignment).
package com.braderen.simlipid.data;

import com.braderen.simlipid.database.MSData;

import javax.swing.tree.DefaultMutableTreeNode;

public class LCMSDataAnalysisTreeNode extends DefaultMutableTreeNode {

  private int profileNumber;
  /** 0 when the node is a group of its own rather than the child of a profile. */
  private int parentProfileNo;
  private int lcmsDataAnalysisNodeNumber;
  private ProfileParameters defaultParamObj;

  /** The node of a peak list kept as a profile of its own, under the LC-MS data analysis root. */
  public LCMSDataAnalysisTreeNode(MSData.Profile profile) {
    super(profile.name);
    profileNumber = profile.number;
    lcmsDataAnalysisNodeNumber = profile.number;
    defaultParamObj = new ProfileParameters(profile);
  }

  public int getProfileNumber() {
    return profileNumber;
  }

  public void setProfileNumber(int profileNumber) {
    this.profileNumber = profileNumber;
  }

  public int getParentProfileNo() {
    return parentProfileNo;
  }

  public int getLCMSDataAnalysisNodeNumber() {
    return lcmsDataAnalysisNodeNumber;
  }

  public ProfileParameters getDefaultParamObj() {
    return defaultParamObj;
  }

  public void setDefaultParamObj(ProfileParameters defaultParamObj) {
    this.defaultParamObj = defaultParamObj;
  }
}
