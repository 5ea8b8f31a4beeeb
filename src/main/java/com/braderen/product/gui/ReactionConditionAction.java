/*
 * Action for the reaction conditions menu item; it calls MainWindow.showReactionConditions, which
 * opens a dialog seeded with the application's current reaction conditions.
 */
package com.braderen.product.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ReactionConditionAction extends AbstractAction {
  private final MainWindow mainWindow;

  ReactionConditionAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    mainWindow.showReactionConditions();
  }
}
