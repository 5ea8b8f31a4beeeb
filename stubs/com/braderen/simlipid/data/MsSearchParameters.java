// Stand-in for com.braderen.simlipid.data.MsSearchParameters, which cannot be had: the maker's MS
// analysis library is not available. The settings of an MS search of a profile (or of a database
// search): the mass tolerance, its unit, and the template they came from.
package com.braderen.simlipid.data;

import java.io.Serializable;

public class MsSearchParameters implements Serializable {

  private float tolerance = 10f;
  private boolean isPpm = true;
  /** Null when no template was used. */
  private String templateName;

  public float getTolerance() {
    return tolerance;
  }

  public void setTolerance(float tolerance) {
    this.tolerance = tolerance;
  }

  public boolean isPpm() {
    return isPpm;
  }

  public void setIsPpm(boolean isPpm) {
    this.isPpm = isPpm;
  }

  /** "ppm" or "Da". */
  public String getUnit() {
    return isPpm ? "ppm" : "Da";
  }

  public String getTemplateName() {
    return templateName;
  }

  public void setTemplateName(String templateName) {
    this.templateName = templateName;
  }
}
