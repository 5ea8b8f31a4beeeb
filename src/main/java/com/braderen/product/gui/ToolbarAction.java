/*
 * Toggles the toolbar at the top of the main window and swaps the View menu item's icon to match
 * the new state.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;

class ToolbarAction extends AbstractAction {
  private final MainWindow mainWindow;

  ToolbarAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    // The visibility is flipped first and then read back, so a toolbar now shown gets the Checked
    // icon and a hidden one the Close icon; toolbarMenuItem must already exist from
    // addViewMenuItems.
    mainWindow.toolBar.setVisible(!mainWindow.toolBar.isVisible());
    if (mainWindow.toolBar.isVisible()) {
      mainWindow.toolbarMenuItem.setIcon(new ImageIcon(mainWindow.classLoader.
          getResource("images/Checked.gif")));
    }
    else {
      mainWindow.toolbarMenuItem.setIcon(new ImageIcon(mainWindow.classLoader.
          getResource("images/Close.gif")));

    }

  }
}
