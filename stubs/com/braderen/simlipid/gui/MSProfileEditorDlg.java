// Stand-in for com.braderen.simlipid.gui.MSProfileEditorDlg, which cannot be had: the maker's MS
// analysis library is not available. The editor in which the user types a new peak list: its name
// and its peaks (m/z, intensity, retention time). OK adds it as a profile of the project.
package com.braderen.simlipid.gui;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.manager.ProfileManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class MSProfileEditorDlg extends OkCancelDialog {

  private final JTextField nameField = new JTextField(24);
  private final DefaultTableModel peaksModel = new DefaultTableModel(
      new Object[] {"m/z", "Intensity", "Retention time"}, 20);

  private final JTable peaksTable = new JTable(peaksModel);
  private final TopFrame topFrame;

  public MSProfileEditorDlg(TopFrame topFrame, String helpFileName) {
    super(topFrame, "Peak List Editor", true, helpFileName);
    this.topFrame = topFrame;
    JPanel namePanel = new JPanel(new BorderLayout(8, 0));
    namePanel.add(new JLabel("Name"), BorderLayout.WEST);
    namePanel.add(nameField, BorderLayout.CENTER);
    JScrollPane peaksPane = new JScrollPane(peaksTable);
    peaksPane.setPreferredSize(new Dimension(420, 240));
    JPanel body = new JPanel(new BorderLayout(0, 8));
    body.add(namePanel, BorderLayout.NORTH);
    body.add(peaksPane, BorderLayout.CENTER);
    layoutDlg(body);
  }

  /**
   * Reads the typed peaks (rows left blank are skipped; the time may be left blank) and adds them
   * as a new profile; a row that is not a peak, or no peak at all, keeps the dialog open.
   */
  boolean accept() {
    if (peaksTable.isEditing()) {
      peaksTable.getCellEditor().stopCellEditing();
    }
    if (nameField.getText().trim().length() == 0) {
      return false;
    }
    List<float[]> peaks = new ArrayList<float[]>();
    for (int row = 0; row < peaksModel.getRowCount(); row++) {
      String mz = cell(row, 0);
      String intensity = cell(row, 1);
      String time = cell(row, 2);
      if (mz.length() == 0 && intensity.length() == 0 && time.length() == 0) {
        continue;
      }
      try {
        peaks.add(new float[] {Float.parseFloat(mz), Float.parseFloat(intensity),
            time.length() == 0 ? 0 : Float.parseFloat(time), 1, 0});
      } catch (NumberFormatException e) {
        showMessage(MSGBundle.getValue("PEAK_FILE_BAD_LINE") + (row + 1) + ": " + mz + " " + intensity + " " + time);
        return false;
      }
    }
    if (peaks.isEmpty()) {
      showMessage(MSGBundle.getValue("PEAK_FILE_EMPTY") + nameField.getText().trim());
      return false;
    }
    ProfileManager profileManager = topFrame.getProfileManager();
    ProfileTreeNode node = profileManager.addProfile(nameField.getText().trim(), MenuBundle.getValue("TXT_FILES"), 1, peaks);
    MSData.store();
    profileManager.showProfile(node);
    return true;
  }

  private String cell(int row, int column) {
    Object value = peaksModel.getValueAt(row, column);
    return value == null ? "" : value.toString().trim();
  }

  private void showMessage(String message) {
    JOptionPane.showMessageDialog(this, message, PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
  }
}
