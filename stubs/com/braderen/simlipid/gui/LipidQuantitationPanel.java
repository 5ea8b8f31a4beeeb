// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: a table of lipid
// quantitation results (search results, peak list, sample or experiment results), with the buttons
// and choices of its level above it. Where the first column is "Select", a click in it ticks or
// unticks the row's result number (S.No) until the choice is saved.
package com.braderen.simlipid.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class LipidQuantitationPanel extends ResultsTablePanel {

  public static final String SELECT_COLUMN = "Select";

  /** The lines of controls above the table. */
  private final JPanel controls = new JPanel(new GridLayout(0, 1));
  private JPanel line;
  private boolean isToUpdateSNoSelection;

  public LipidQuantitationPanel(Object[] columnNames) {
    super(columnNames);
    add(controls, BorderLayout.NORTH);
    addLine();
    if (columnNames.length > 0 && SELECT_COLUMN.equals(columnNames[0])) {
      getTable().getColumnModel().getColumn(0).setCellRenderer(getTable().getDefaultRenderer(Boolean.class));
      getTable().addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          int row = getTable().rowAtPoint(e.getPoint());
          if (row >= 0 && getTable().columnAtPoint(e.getPoint()) == 0) {
            getTableModel().setValueAt(Boolean.valueOf(!Boolean.TRUE.equals(getTableModel().getValueAt(row, 0))), row, 0);
            isToUpdateSNoSelection = true;
          }
        }
      });
    }
  }

  /** The controls added after this go on a new line. */
  public void addLine() {
    line = new JPanel(new FlowLayout(FlowLayout.LEFT));
    controls.add(line);
  }

  public void addControl(JComponent control) {
    line.add(control);
  }

  /** One radio button a choice; choosing one runs the action with the button as the event's source. */
  public void addChoices(String[] choices, String chosen, Action action) {
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < choices.length; i++) {
      JRadioButton button = new JRadioButton(choices[i], choices[i].equals(chosen));
      button.addActionListener(action);
      group.add(button);
      line.add(button);
    }
  }

  /** True while the user's choice of result numbers (S.No) is not saved yet. */
  public boolean isToUpdateSNoSelection() {
    return isToUpdateSNoSelection;
  }

  public void setToUpdateSNoSelection(boolean isToUpdateSNoSelection) {
    this.isToUpdateSNoSelection = isToUpdateSNoSelection;
  }

  // The stand-in's panels have one column layout, the one these two flags describe when false.
  public boolean getIsPeakCorrectionPerformed() {
    return false;
  }

  public boolean getIsNeutralLossFragmentFormula() {
    return false;
  }
}
