// Stand-in for com.braderen.simlipid.data.MsmsSearchParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings of an MS/MS search of a profile: those of an MS
// search, used for precursor and product ions, and the precursor m/z searched (0 for all).
package com.braderen.simlipid.data;

public class MsmsSearchParameters extends MsSearchParameters {

  private float precursorMz;

  public float getPrecursorMz() {
    return precursorMz;
  }

  public void setPrecursorMz(float precursorMz) {
    this.precursorMz = precursorMz;
  }
}
