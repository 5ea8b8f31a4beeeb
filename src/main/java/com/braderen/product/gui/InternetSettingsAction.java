/*
 * Action for the Internet settings menu item; it gets the InternetSettingMng instance from its
 * static getISettingMgr accessor and shows the settings dialog, passing the main window.
 */
package com.braderen.product.gui;

import com.braderen.toolkit300.manager.InternetSettingMng;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class InternetSettingsAction extends AbstractAction {
  private final MainWindow mainWindow;

  InternetSettingsAction(final MainWindow mainWindow, String menuName, Icon icon) {
    super(menuName, icon);
    this.mainWindow = mainWindow;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    InternetSettingMng.getISettingMgr().showISettingDlg(mainWindow);
  }
}
