package com.braderen.product.data;

import java.io.Serializable;

/**
 * One entry of a GenBank feature table, such as "CDS" at "100..250".
 */
public class Feature implements Serializable
{
  private String featureKey;
  private String locationDescription;

  public Feature(String featureKey, String locationDescription)
  {
    this.featureKey = featureKey;
    this.locationDescription = locationDescription;
  }

  public String getFeatureKey()
  {
    return featureKey;
  }

  public String getLocationDescription()
  {
    return locationDescription;
  }
}
