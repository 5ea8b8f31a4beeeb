/*
 * Swing action that MainWindow.createActions builds with a bundle label and stores in
 * allPrimersAction; it keeps a reference to the owning window.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class AllPrimersAction extends AbstractAction{
  private final MainWindow mainWindow;

  AllPrimersAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
  }
}
