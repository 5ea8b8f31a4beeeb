/*
 * Exit menu action; it calls the application's closeApp, the same call MainWindow's window-close
 * listener makes, so both ways out behave alike.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ExitAction extends AbstractAction{
  private final MainWindow mainWindow;

  ExitAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    mainWindow.application.closeApp();
  }
}
