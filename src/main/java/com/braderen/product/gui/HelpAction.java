/*
 * Action shared by the help toolbar button and the first Help menu item; it calls
 * MainWindow.showHelp, which creates the help frame on first use.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class HelpAction extends AbstractAction {
  private final MainWindow mainWindow;

  HelpAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    mainWindow.showHelp();
  }
}
