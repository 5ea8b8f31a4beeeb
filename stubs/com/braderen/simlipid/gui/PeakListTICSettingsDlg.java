// Stand-in for com.braderen.simlipid.gui.PeakListTICSettingsDlg, which cannot be had: the maker's
// MS analysis library is not available. It sets the retention time range the total ion chromatogram
// of a peak list is drawn over.
package com.braderen.simlipid.gui;

import com.braderen.ms.lcms.data.PeakListDetails;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.ChromatogramChartParameters;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PeakListTICSettingsDlg extends OkCancelDialog {

  private final JTextField fromField = new JTextField(10);
  private final JTextField toField = new JTextField(10);
  private ChromatogramChartParameters chartParameters;

  public PeakListTICSettingsDlg(TopFrame topFrame, String helpFileName, String peakListName,
      PeakListDetails peakList, String parentType, ChromatogramChartParameters chartParameters) {
    super(topFrame, "TIC Settings", true, helpFileName);
    this.chartParameters = chartParameters;
    fromField.setText(String.valueOf(chartParameters.getRetentionTimeFrom()));
    toField.setText(String.valueOf(chartParameters.getRetentionTimeTo()));
    JPanel body = new JPanel(new GridLayout(0, 2, 8, 4));
    body.add(new JLabel("Peak list"));
    body.add(new JLabel(peakListName));
    body.add(new JLabel("Made from"));
    body.add(new JLabel("PeakListType".equals(parentType) ? "Aligned peak lists" : "A profile"));
    body.add(new JLabel("Retention time from"));
    body.add(fromField);
    body.add(new JLabel("Retention time to (0 = end)"));
    body.add(toField);
    layoutDlg(body);
  }

  boolean accept() {
    try {
      ChromatogramChartParameters newParameters = new ChromatogramChartParameters();
      newParameters.setRetentionTimeFrom(Float.parseFloat(fromField.getText().trim()));
      newParameters.setRetentionTimeTo(Float.parseFloat(toField.getText().trim()));
      chartParameters = newParameters;
      return true;
    } catch (NumberFormatException e) {
      JOptionPane.showMessageDialog(this, "Enter the retention times as numbers.", getTitle(),
          JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /** The settings given to the dialog, or after OK the ones the user entered. */
  public ChromatogramChartParameters getChromatogramChartParameters() {
    return chartParameters;
  }
}
