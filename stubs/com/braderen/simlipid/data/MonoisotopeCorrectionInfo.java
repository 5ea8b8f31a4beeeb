// Stand-in for com.braderen.simlipid.data.MonoisotopeCorrectionInfo, which cannot be had: the
// maker's MS analysis library is not available. The isotope groups found when a profile's peaks
// were corrected to their monoisotopic peaks.
package com.braderen.simlipid.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonoisotopeCorrectionInfo implements Serializable {

  /**
   * One float[] per group: the monoisotopic m/z, its intensity before and after the isotope
   * peaks were added to it.
   */
  private List isotopeGroups = new ArrayList();

  public List getIsotopeGroups() {
    return isotopeGroups;
  }
}
