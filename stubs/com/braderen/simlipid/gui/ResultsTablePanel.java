// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: a panel that shows one
// table of results in an internal frame. The result panels of the frame build on it.
package com.braderen.simlipid.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ResultsTablePanel extends JPanel {

  private final RowTableModel tableModel;
  private final JTable table;

  public ResultsTablePanel(Object[] columnNames) {
    super(new BorderLayout());
    tableModel = new RowTableModel(columnNames);
    table = new JTable(tableModel);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public JTable getTable() {
    return table;
  }

  public RowTableModel getTableModel() {
    return tableModel;
  }

  /**
   * A read-only table model whose rows are Vectors.
   */
  public static class RowTableModel extends DefaultTableModel {

    public RowTableModel(Object[] columnNames) {
      super(columnNames, 0);
    }

    public Vector getRowDataVector() {
      return getDataVector();
    }

    public boolean isCellEditable(int row, int column) {
      return false;
    }
  }
}
