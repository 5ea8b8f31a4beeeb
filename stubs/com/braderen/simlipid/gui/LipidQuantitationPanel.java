// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: a table of lipid
// quantitation results (search results, peak list, sample or experiment results).
package com.braderen.simlipid.gui;

public class LipidQuantitationPanel extends ResultsTablePanel {

  private boolean isToUpdateSNoSelection;
  private boolean isPeakCorrectionPerformed;
  private boolean isNeutralLossFragmentFormula;

  public LipidQuantitationPanel(Object[] columnNames) {
    super(columnNames);
  }

  /** True while the user's choice of result numbers (S.No) is not saved yet. */
  public boolean isToUpdateSNoSelection() {
    return isToUpdateSNoSelection;
  }

  public boolean getIsPeakCorrectionPerformed() {
    return isPeakCorrectionPerformed;
  }

  public boolean getIsNeutralLossFragmentFormula() {
    return isNeutralLossFragmentFormula;
  }
}
