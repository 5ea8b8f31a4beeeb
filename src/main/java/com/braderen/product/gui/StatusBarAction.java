/*
 * Toggles the status bar at the bottom of the main window and swaps the View menu item's icon to
 * match the new state.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;

class StatusBarAction extends AbstractAction{

  private final MainWindow mainWindow;

  StatusBarAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    // The visibility is flipped first and then read back, so a bar now shown gets the Checked icon
    // and a hidden one the Close icon; statusBarMenuItem must already exist from addViewMenuItems.
    mainWindow.statusBar.setVisible(!mainWindow.statusBar.isVisible());
    if (mainWindow.statusBar.isVisible()) {
      mainWindow.statusBarMenuItem.setIcon(new ImageIcon(mainWindow.classLoader.
          getResource("images/Checked.gif")));
    }
    else {
      mainWindow.statusBarMenuItem.setIcon(new ImageIcon(mainWindow.
          classLoader.
          getResource("images/Close.gif")));

    }
  }
}
