// Stand-in for com.braderen.simlipid.gui.ShimadzuLcdDropDownButton, which cannot be had: the
// maker's MS analysis library is not available. A tool bar button that drops down the ways to open
// Shimadzu LCD files (QqQ and Q-TOF).
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class ShimadzuLcdDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public ShimadzuLcdDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MSGBundle.getValue("TOOLTIP_OPEN_SHIMADZU_FILE"),
        MSGBundle.getValue("STATUSBAR_OPEN_SHIMADZU_FILE"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getOpenShimadzuFileAction(), topFrame.getOpenShimadzuQtofFileAction()});
  }
}
