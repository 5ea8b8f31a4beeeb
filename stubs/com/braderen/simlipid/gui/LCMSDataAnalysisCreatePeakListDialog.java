// Stand-in for com.braderen.simlipid.gui.LCMSDataAnalysisCreatePeakListDialog, which cannot be had:
// the maker's MS analysis library is not available. It asks how to filter an LC-MS peak list into a
// new one: by a minimum intensity or by how many of the peak lists hold the peak.
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.LCMSDataAnalysisParameter;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class LCMSDataAnalysisCreatePeakListDialog extends OkCancelDialog {

  /** Values of getSelectedOption. */
  public static final int BY_INTENSITY = 0;
  public static final int BY_FREQUENCY = 1;

  private final JRadioButton intensityButton = new JRadioButton("Minimum intensity", true);
  private final JRadioButton frequencyButton = new JRadioButton("Minimum frequency (%)");
  private final JTextField intensityField = new JTextField("0", 10);
  private final JTextField frequencyField = new JTextField("0", 10);
  private final JCheckBox removeEmptyBox = new JCheckBox("Remove peak lists left with no peak");
  private LCMSDataAnalysisParameter parameter = new LCMSDataAnalysisParameter();

  /**
   * parentType is "PeakListType" for an aligned peak list, "ProfileType" for one made from a
   * profile.
   */
  public LCMSDataAnalysisCreatePeakListDialog(TopFrame topFrame, String parentType, int profileNo) {
    super(topFrame, "Filter Peak List", true, null);
    ButtonGroup group = new ButtonGroup();
    group.add(intensityButton);
    group.add(frequencyButton);
    JPanel body = new JPanel(new GridLayout(0, 2, 8, 4));
    body.add(new JLabel("Peak list number"));
    body.add(new JLabel(String.valueOf(profileNo)));
    body.add(new JLabel("Made from"));
    body.add(new JLabel("PeakListType".equals(parentType) ? "Aligned peak lists" : "A profile"));
    body.add(intensityButton);
    body.add(intensityField);
    body.add(frequencyButton);
    body.add(frequencyField);
    body.add(removeEmptyBox);
    layoutDlg(body);
  }

  boolean accept() {
    try {
      LCMSDataAnalysisParameter newParameter = new LCMSDataAnalysisParameter();
      newParameter.setMinimumIntensity(Float.parseFloat(intensityField.getText().trim()));
      newParameter.setMinimumFrequency(Float.parseFloat(frequencyField.getText().trim()));
      parameter = newParameter;
      return true;
    } catch (NumberFormatException e) {
      JOptionPane.showMessageDialog(this, "Enter the limits as numbers.", getTitle(), JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  public LCMSDataAnalysisParameter getLCMSDataAnalysisParameter() {
    return parameter;
  }

  public int getSelectedOption() {
    return frequencyButton.isSelected() ? BY_FREQUENCY : BY_INTENSITY;
  }

  public boolean isRemovePeaklistWithNoPeak() {
    return removeEmptyBox.isSelected();
  }
}
