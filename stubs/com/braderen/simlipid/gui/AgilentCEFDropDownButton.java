// Stand-in for com.braderen.simlipid.gui.AgilentCEFDropDownButton, which cannot be had: the maker's
// MS analysis library is not available. A tool bar button that drops down the ways to open Agilent
// CEF files.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class AgilentCEFDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public AgilentCEFDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MenuBundle.getValue("AGILENT_CEF_MENU"),
        MenuBundle.getValue("AGILENT_CEF_MENU"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getOpenAgilentCEFFileAction(),
        topFrame.getOpenAgilentCEFFileBatchModeAction()});
  }
}
