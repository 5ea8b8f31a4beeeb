// Stand-in for the chromatogram chart settings of the maker's MS analysis library, which cannot be
// had. The retention time range a peak list's chromatogram is drawn over.
package com.braderen.simlipid.data;

import java.io.Serializable;

public class ChromatogramChartParameters implements Serializable {

  private float retentionTimeFrom;
  /** A value not above retentionTimeFrom draws to the end of the run. */
  private float retentionTimeTo;

  public float getRetentionTimeFrom() {
    return retentionTimeFrom;
  }

  public void setRetentionTimeFrom(float retentionTimeFrom) {
    this.retentionTimeFrom = retentionTimeFrom;
  }

  public float getRetentionTimeTo() {
    return retentionTimeTo;
  }

  public void setRetentionTimeTo(float retentionTimeTo) {
    this.retentionTimeTo = retentionTimeTo;
  }
}
