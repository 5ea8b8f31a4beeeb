// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: the search results of
// an LC-MS peak list.
package com.braderen.simlipid.gui;

public class LCMSDataAnalysisSearchResultsPanel extends ResultsTablePanel {

  private final String peakListParentType;

  public LCMSDataAnalysisSearchResultsPanel(Object[] columnNames, String peakListParentType) {
    super(columnNames);
    this.peakListParentType = peakListParentType;
  }

  /** "PeakListType" for an aligned peak list, "ProfileType" for one made from a profile. */
  public String getPeakListParentType() {
    return peakListParentType;
  }
}
