// Stand-in for the sequence module's GUI constants, which cannot be had.
package com.braderen.mutagenesis.data;

/**
 * Columns of the sequence table: number, accession, definition, length, SNP.
 */
public class GUIConstants
{
  public static final int SNPSTATUS_COLUMN_INDEX = 4;
}
