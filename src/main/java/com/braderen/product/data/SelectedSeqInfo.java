package com.braderen.product.data;

/**
 * A selected sequence: its number in the project and its row in the table.
 */
public class SelectedSeqInfo
{
  private int seqNo;
  private int tableIndex;

  public Object getSeqNoObj()
  {
    return Integer.valueOf(seqNo);
  }

  public int getTableIndex()
  {
    return tableIndex;
  }
}
