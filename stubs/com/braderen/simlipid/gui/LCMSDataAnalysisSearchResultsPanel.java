// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: the search results of
// an LC-MS peak list, in the LC-MS columns. Its rows are those of the frame's Search Result table
// (the same matches in the same order, so that table's selection is its own), each with the
// retention time and heights of the matched compound and, last, whether it came from an MS/MS
// search; TopFrame reads that flag at column 13 (12 for an aligned peak list).
package com.braderen.simlipid.gui;

import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.LCMSModule;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;

import java.util.List;

import javax.swing.JTable;

public class LCMSDataAnalysisSearchResultsPanel extends ResultsTablePanel {

  private final String peakListParentType;
  private JTable shownTable;

  public LCMSDataAnalysisSearchResultsPanel(Object[] columnNames, String peakListParentType) {
    super(columnNames);
    this.peakListParentType = peakListParentType;
  }

  /** "PeakListType" for an aligned peak list, "ProfileType" for one made from a profile. */
  public String getPeakListParentType() {
    return peakListParentType;
  }

  /** The table the user chooses the results in: the frame's Search Result table. */
  public JTable getTable() {
    return shownTable;
  }

  /** The LC-MS search results of an LC-MS frame; null for another frame or while it shows none. */
  public static LCMSDataAnalysisSearchResultsPanel forFrame(SeqInternalFrame frame) {
    SearchResultsPanel shown = SearchResultsPanel.getSearchResultsPanel(frame);
    LCMSDataAnalysisTreeNode node = frame.getLCMSDataAnalysisTreeNode();
    Object[] peakList = node == null ? null : LCMSModule.getPeakList(node.getProfileNumber());
    if (shown == null || peakList == null) {
      return null;
    }
    int number = node.getProfileNumber();
    boolean isAligned = "PeakListType".equals(peakList[2]);
    LCMSDataAnalysisSearchResultsPanel panel = new LCMSDataAnalysisSearchResultsPanel(new Object[] {"m/z",
        "Retention time", isAligned ? "Highest height" : "Height", isAligned ? "Found in lists" : "Area", "Lipid",
        "Class", "Formula", "Mass error", "Ion", "Fragment", "Precursor m/z", "Lipid no.", isAligned ? "MS/MS" : "Peak list",
        "MS/MS"}, (String) peakList[2]);
    if (isAligned) {
      panel.getTableModel().setColumnCount(13);
    }
    panel.shownTable = shown.getTable();
    List<Object[]> msmsRows = MSData.getRows(LipidModule.MSMS_SEARCH_RESULTS, number);
    List<Object[]> rows = msmsRows.isEmpty() ? MSData.getRows(LipidModule.MS_SEARCH_RESULTS, number) : msmsRows;
    List<Object[]> details = MSData.getRows(isAligned ? "LCMS_ALIGNED" : "LCMS_PEAKS", number);
    for (Object[] row : rows) {
      // The compound: the one of the match's m/z, or for an MS/MS match of its precursor.
      Object ion = msmsRows.isEmpty() ? row[1] : row[8];
      Object[] compound = new Object[4];
      for (Object[] detail : details) {
        if (detail[1].equals(ion)) {
          compound = new Object[] {detail[1], detail[2], detail[3], detail[4]};
        }
      }
      Object[] shownRow = new Object[panel.getTableModel().getColumnCount()];
      shownRow[0] = row[1];
      shownRow[1] = compound[1];
      if (isAligned && compound[2] != null) {
        float highest = 0;
        int found = 0;
        for (float height : (float[]) compound[2]) {
          highest = Math.max(highest, height);
          found += height > 0 ? 1 : 0;
        }
        shownRow[2] = Float.valueOf(highest);
        shownRow[3] = found + " of " + ((float[]) compound[2]).length;
      } else if (!isAligned) {
        shownRow[2] = compound[2];
        shownRow[3] = compound[3];
      }
      System.arraycopy(row, 2, shownRow, 4, 8);
      if (!isAligned) {
        shownRow[12] = peakList[3];
      }
      shownRow[shownRow.length - 1] = String.valueOf(!msmsRows.isEmpty());
      panel.getTableModel().addRow(shownRow);
    }
    return panel;
  }
}
