/*
 * Carries one sequence and its record header between the file reader and the database module. The
 * readers fill it through the setters, and saving copies these fields into one insert.
 */
package com.braderen.product.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One nucleotide sequence with the header data of the record it was read from. The original
 * format is 1 for FASTA and 2 for a GenBank flat file.
 */
public class NSequence implements Serializable
{
  /**
   * Given by the database module when the sequence is saved.
   */
  private int seqNo;
  private String accNo;
  /**
   * Stays 0 when the record has no GI number.
   */
  private int gINo;
  /**
   * These start empty rather than null, so the GenBank reader can append to them.
   */
  private String definition = "";
  private String organism = "";
  private String moleculeType = "";
  private int originalFormat;
  /**
   * These two are stored as they are, with no range checked.
   */
  private int source;
  private int seqType;
  /**
   * Starts empty, and the readers replace it once they have gathered all the bases.
   */
  private BigString bases = new BigString();
  /**
   * Null unless set; it is stored with the sequence as an object.
   */
  private CDSInfo cdsInfo;
  private List featureList = new ArrayList();

  public int getSeqNo()
  {
    return seqNo;
  }

  public void setSeqNo(int seqNo)
  {
    this.seqNo = seqNo;
  }

  public String getAccNo()
  {
    return accNo;
  }

  public void setAccNo(String accNo)
  {
    this.accNo = accNo;
  }

  public int getGINo()
  {
    return gINo;
  }

  public void setGINo(int gINo)
  {
    this.gINo = gINo;
  }

  public String getDefinition()
  {
    return definition;
  }

  public void setDefinition(String definition)
  {
    this.definition = definition;
  }

  public String getOrganism()
  {
    return organism;
  }

  public void setOrganism(String organism)
  {
    this.organism = organism;
  }

  public String getMoleculeType()
  {
    return moleculeType;
  }

  public void setMoleculeType(String moleculeType)
  {
    this.moleculeType = moleculeType;
  }

  public int getOriginalFormat()
  {
    return originalFormat;
  }

  public void setOriginalFormat(int originalFormat)
  {
    this.originalFormat = originalFormat;
  }

  public int getSource()
  {
    return source;
  }

  public void setSource(int source)
  {
    this.source = source;
  }

  public int getSeqType()
  {
    return seqType;
  }

  public void setSeqType(int seqType)
  {
    this.seqType = seqType;
  }

  public BigString getBases()
  {
    return bases;
  }

  public void setBases(BigString bases)
  {
    this.bases = bases;
  }

  public CDSInfo getCDSInfo()
  {
    return cdsInfo;
  }

  public void setCDSInfo(CDSInfo cdsInfo)
  {
    this.cdsInfo = cdsInfo;
  }

  /**
   * Returns the list itself; the GenBank reader adds features through it.
   */
  public List getFeatureList()
  {
    return featureList;
  }
}
