// Stand-in for com.braderen.simlipid.gui.LCMSDropDownButton, which cannot be had: the maker's MS
// analysis library is not available. A tool bar button that drops down the LC-MS data analysis
// steps.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class LCMSDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public LCMSDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MenuBundle.getValue("LC_MSANDMSMS_DATA"),
        MenuBundle.getValue("LC_MSANDMSMS_DATA"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getLCMSPeakDetectionPickingAction(), topFrame.getLCMSPeakAlignmentAction(),
        topFrame.getLCMSFillMissingPeakFromRawAction(), topFrame.getLCMSHTPSearchAction()});
  }
}
