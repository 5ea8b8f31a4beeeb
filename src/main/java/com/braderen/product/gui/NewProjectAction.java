/*
 * New project action: when the application is activated it asks the project manager for a new
 * project, otherwise it shows the demo notice and creates nothing.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class NewProjectAction extends AbstractAction {
  private final MainWindow mainWindow;

  NewProjectAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    if (mainWindow.application.isActivated()) {
      mainWindow.projectManager.newProject();
    }
    else {
      mainWindow.showDemoMessage();
    }
  }
}
