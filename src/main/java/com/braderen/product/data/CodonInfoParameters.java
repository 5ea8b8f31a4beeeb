/*
 * Holds the start and stop codon lists, filled with ATG and the three standard stop codons when
 * the object is made. The getters return the lists themselves, so a caller's edits change this
 * object.
 */
package com.braderen.product.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The start and stop codons the codon filter looks for.
 */
public class CodonInfoParameters implements Serializable
{
  private List startCodonList = new ArrayList();
  private List stopCodonList = new ArrayList();

  public CodonInfoParameters()
  {
    startCodonList.add("ATG");
    stopCodonList.add("TAA");
    stopCodonList.add("TAG");
    stopCodonList.add("TGA");
  }

  public List getStartCodonList()
  {
    return startCodonList;
  }

  public List getStopCodonList()
  {
    return stopCodonList;
  }
}
