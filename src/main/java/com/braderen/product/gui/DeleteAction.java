/*
 * Delete action shared by the Edit menu and toolbar; it calls the window's
 * SequenceManager.deleteSequences and, unlike the load actions, does not check activation.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class DeleteAction extends AbstractAction{
  private final MainWindow mainWindow;

  DeleteAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    mainWindow.sequenceManager.deleteSequences();
  }

}
