// Stand-in for the LC-MS data analysis settings of the maker's MS analysis library, which cannot be
// had. The limits a peak must meet to stay in a filtered peak list.
package com.braderen.simlipid.data;

import java.io.Serializable;

public class LCMSDataAnalysisParameter implements Serializable {

  private float minimumIntensity;
  /** The share of the peak lists, in percent, that must hold the peak. */
  private float minimumFrequency;

  public float getMinimumIntensity() {
    return minimumIntensity;
  }

  public float getMinimumFrequency() {
    return minimumFrequency;
  }

  public void setMinimumIntensity(float minimumIntensity) {
    this.minimumIntensity = minimumIntensity;
  }

  public void setMinimumFrequency(float minimumFrequency) {
    this.minimumFrequency = minimumFrequency;
  }
}
