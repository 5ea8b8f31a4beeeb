/*
 * Keeps the rows of a Swing table as Object arrays in the order they were added, with the column
 * names fixing the column count. Each change fires the matching table event so views attached to
 * the model repaint.
 */
package com.braderen.product.utility;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Rows of a result table, one Object[] an item.
 */
public class ResultTableModel extends AbstractTableModel
{
  private String[] columnNames;
  private List items = new ArrayList();

  public ResultTableModel(String[] columnNames)
  {
    this.columnNames = columnNames;
  }

  public int getItemCount()
  {
    return items.size();
  }

  public Object[] getItem(int index)
  {
    return (Object[]) items.get(index);
  }

  public void addItem(Object[] item)
  {
    items.add(item);
    // After the add, the new row's index is size minus one; a third item becomes row 2.
    fireTableRowsInserted(items.size() - 1, items.size() - 1);
  }

  public void clear()
  {
    items.clear();
    fireTableDataChanged();
  }

  public int getRowCount()
  {
    return items.size();
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public String getColumnName(int column)
  {
    return columnNames[column];
  }

  public Object getValueAt(int row, int column)
  {
    // Each row array needs at least getColumnCount elements, or reading a cell throws.
    return getItem(row)[column];
  }

  public void setValueAt(Object value, int row, int column)
  {
    // Writes into the stored array itself, so a caller holding that array sees the new value.
    getItem(row)[column] = value;
    fireTableCellUpdated(row, column);
  }
}
