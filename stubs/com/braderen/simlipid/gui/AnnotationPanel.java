// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: the table of the peaks
// of a profile annotated with one lipid (MS or MS/MS annotation).
package com.braderen.simlipid.gui;

public class AnnotationPanel extends ResultsTablePanel {

  private final int lipidNo;

  public AnnotationPanel(Object[] columnNames, int lipidNo) {
    super(columnNames);
    this.lipidNo = lipidNo;
  }

  /** The number of the lipid the peaks are annotated with. */
  public int getLipidNo() {
    return lipidNo;
  }
}
