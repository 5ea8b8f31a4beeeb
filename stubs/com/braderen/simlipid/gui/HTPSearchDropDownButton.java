// Stand-in for com.braderen.simlipid.gui.HTPSearchDropDownButton, which cannot be had: the maker's
// MS analysis library is not available. A tool bar button that drops down the high throughput
// searches, one for each kind of data file.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.Utility;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class HTPSearchDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public HTPSearchDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MSGBundle.getValue("TOOLTIP_HIGHTHROUGHPUT_SEARCH"),
        MSGBundle.getValue("STATUSBAR_HIGH_THROUGHPUT_LIPID_SEARCH"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getHTPAgilentCEFFileSearchAction(), topFrame.getHTPWatersFileSearchAction(),
        topFrame.getHtpWatersOtherFileSearchAction(),
        Utility.isMgfActionEnabled ? topFrame.getBrukerMgfFileSearchAction() : null,
        topFrame.getHTPOthersFileSearchAction()});
  }
}
