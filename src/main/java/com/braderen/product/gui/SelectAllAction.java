package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import com.braderen.product.database.AbstractDatabase;

class SelectAllAction extends AbstractAction{
  private final MainWindow mainWindow;

  SelectAllAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  /**
   * Selects every row only while AbstractDatabase.connected is true and the table has at least one
   * row. Otherwise nothing happens.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    if (AbstractDatabase.connected) {
      if (mainWindow.table.getRowCount() == 0) {
        return;
      }
      mainWindow.table.selectAll();
      mainWindow.getSelectedSequenceInfo();

    }
  }
}
