// Stand-in for com.braderen.simlipid.gui.IsotopeViewDialog, which cannot be had: the maker's MS
// analysis library is not available. It lists the isotope groups of a profile's monoisotope
// correction.
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.MonoisotopeCorrectionInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class IsotopeViewDialog extends OkCancelDialog {

  public IsotopeViewDialog(TopFrame topFrame, String title, String profileName,
      MonoisotopeCorrectionInfo monoisotopeCorrectionInfo) {
    super(topFrame, title, false, null);
    ResultsTablePanel groupsPanel = new ResultsTablePanel(
        new Object[] {"Monoisotopic m/z", "Intensity", "Corrected intensity"});
    List groups = monoisotopeCorrectionInfo.getIsotopeGroups();
    for (int i = 0; i < groups.size(); i++) {
      float[] group = (float[]) groups.get(i);
      groupsPanel.getTableModel().addRow(new Object[] {Float.valueOf(group[0]), Float.valueOf(group[1]),
          Float.valueOf(group[2])});
    }
    groupsPanel.setPreferredSize(new Dimension(420, 240));
    JPanel body = new JPanel(new BorderLayout(0, 8));
    body.add(new JLabel("Profile: " + profileName), BorderLayout.NORTH);
    body.add(groupsPanel, BorderLayout.CENTER);
    layoutDlg(body);
  }
}
