/*
 * Swing action that MainWindow.createActions builds with the Primer icon and stores in
 * primerSearchAction; it is bound to a toolbar button and keeps the owning window.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class PrimerSearchAction extends AbstractAction {
  private final MainWindow mainWindow;

  PrimerSearchAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
  }
}
