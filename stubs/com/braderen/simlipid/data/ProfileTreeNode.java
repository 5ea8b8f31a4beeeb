// Stand-in for com.braderen.simlipid.data.ProfileTreeNode, which cannot be had: the maker's MS
// analysis library is not available. A node of the project tree that stands for one loaded profile
// (peak list). Its label is the user object, the profile's name.
package com.braderen.simlipid.data;

import com.braderen.simlipid.database.MSData;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProfileTreeNode extends DefaultMutableTreeNode {

  /** -1 for a node made without a profile. */
  private int profileNumber = -1;
  private int profileType;
  private String sheetName = "";
  private String parentName = "";
  private ProfileParameters defaultParamObj;

  public ProfileTreeNode() {
    super();
  }

  /** The node of a loaded profile: its name, numbers and the parameters read from its peaks. */
  public ProfileTreeNode(MSData.Profile profile) {
    super(profile.name);
    profileNumber = profile.number;
    profileType = profile.profileType;
    sheetName = profile.sheetName;
    parentName = profile.parentName;
    defaultParamObj = new ProfileParameters(profile);
  }

  public String getProfileName() {
    return toString();
  }

  public int getProfileNumber() {
    return profileNumber;
  }

  public int getProfileType() {
    return profileType;
  }

  /** The sheet of the source file the profile came from. */
  public String getSheetName() {
    return sheetName;
  }

  /** The name of the file (group) the profile belongs to. */
  public String getParentName() {
    return parentName;
  }

  /** The parameters the profile was created with; null for a node made without a profile. */
  public ProfileParameters getDefaultParamObj() {
    return defaultParamObj;
  }
}
