/*
 * Action for the view sequence menu item (Ctrl+Alt+Q); it calls the window's
 * SequenceManager.viewSequence and does not check activation.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ViewSequenceAction extends AbstractAction{
  private final MainWindow mainWindow;

  ViewSequenceAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    mainWindow.sequenceManager.viewSequence();
  }
}
