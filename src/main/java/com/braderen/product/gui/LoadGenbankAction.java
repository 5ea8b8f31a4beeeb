/*
 * Action for loading a sequence from GenBank through the window's sequence manager; when the
 * application is not activated it shows the demo notice instead and loads nothing.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class LoadGenbankAction extends AbstractAction{
  private final MainWindow mainWindow;

  LoadGenbankAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    if (mainWindow.application.isActivated()) {
      mainWindow.sequenceManager.loadGenbankSequence();
    }
    else {
      mainWindow.showDemoMessage();
    }
  }
}
