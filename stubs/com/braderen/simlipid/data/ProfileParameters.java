// Stand-in for com.braderen.simlipid.data.ProfileParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings a profile was made with.
package com.braderen.simlipid.data;

import java.io.Serializable;

public class ProfileParameters implements Serializable {

  /** 1 for an MS profile, 2 for an MS/MS profile. */
  private int msLevel = 1;
  /** Null when no monoisotope correction was done. */
  private MonoisotopeCorrectionInfo monoisotopeCorrectionInfo;

  public int getMsLevel() {
    return msLevel;
  }

  public MonoisotopeCorrectionInfo getMonoisotopeCorrectionInfo() {
    return monoisotopeCorrectionInfo;
  }
}
