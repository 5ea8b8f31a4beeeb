// Stand-in for com.braderen.simlipid.gui.MSProfileEditorDlg, which cannot be had: the maker's MS
// analysis library is not available. The editor in which the user types a new peak list: its name
// and its peaks (m/z, intensity, retention time).
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class MSProfileEditorDlg extends OkCancelDialog {

  private final JTextField nameField = new JTextField(24);
  private final DefaultTableModel peaksModel = new DefaultTableModel(
      new Object[] {"m/z", "Intensity", "Retention time"}, 20);

  public MSProfileEditorDlg(TopFrame topFrame, String helpFileName) {
    super(topFrame, "Peak List Editor", true, helpFileName);
    JPanel namePanel = new JPanel(new BorderLayout(8, 0));
    namePanel.add(new JLabel("Name"), BorderLayout.WEST);
    namePanel.add(nameField, BorderLayout.CENTER);
    JScrollPane peaksPane = new JScrollPane(new JTable(peaksModel));
    peaksPane.setPreferredSize(new Dimension(420, 240));
    JPanel body = new JPanel(new BorderLayout(0, 8));
    body.add(namePanel, BorderLayout.NORTH);
    body.add(peaksPane, BorderLayout.CENTER);
    layoutDlg(body);
  }

  boolean accept() {
    return nameField.getText().trim().length() > 0;
  }
}
