/*
 * Swing action that MainWindow.createActions builds with the Find icon and a bundle label, stored
 * in findAction; it keeps the owning window.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class FindAction extends AbstractAction{
  private final MainWindow mainWindow;

  FindAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
  }
}
