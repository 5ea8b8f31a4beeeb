// Stand-in for com.braderen.simlipid.data.ProfileParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings a profile was made with.
package com.braderen.simlipid.data;

import com.braderen.simlipid.database.MSData;

import java.io.Serializable;

public class ProfileParameters implements Serializable {

  /** 1 for an MS profile, 2 for an MS/MS profile. */
  private int msLevel = 1;
  /** Null when no monoisotope correction was done. */
  private MonoisotopeCorrectionInfo monoisotopeCorrectionInfo;

  /** The parameters of a loaded profile: its MS level and its isotope groups, if it has any. */
  public ProfileParameters(MSData.Profile profile) {
    msLevel = profile.msLevel;
    MonoisotopeCorrectionInfo info = new MonoisotopeCorrectionInfo(profile.peaks);
    if (!info.getIsotopeGroups().isEmpty()) {
      monoisotopeCorrectionInfo = info;
    }
  }

  public int getMsLevel() {
    return msLevel;
  }

  public MonoisotopeCorrectionInfo getMonoisotopeCorrectionInfo() {
    return monoisotopeCorrectionInfo;
  }
}
