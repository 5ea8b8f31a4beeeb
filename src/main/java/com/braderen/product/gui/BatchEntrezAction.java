/*
 * Swing action for the online Batch Entrez menu item that opens the Entrez web site through
 * SiteLauncher.displaySite.
 */
package com.braderen.product.gui;

import com.braderen.toolkit300.SiteLauncher;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class BatchEntrezAction extends AbstractAction {
  private final MainWindow mainWindow;

  BatchEntrezAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    // Any exception from the launcher is caught here and its stack trace printed, so it does not
    // leave the Swing event handler.
    try {
              SiteLauncher.
                  displaySite("http://www.ncbi.nlm.nih.gov/Entrez/");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
