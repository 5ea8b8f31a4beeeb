package com.braderen.product.data;

import java.io.Serializable;

/**
 * The coding region of a sequence, 1-based and inclusive, with the sequence length.
 */
public class CDSInfo implements Serializable
{
  private int start;
  private int stop;
  private int totalLength;

  public CDSInfo()
  {
  }

  public CDSInfo(int start, int stop, int totalLength)
  {
    this.start = start;
    this.stop = stop;
    this.totalLength = totalLength;
  }
}
