// Stand-in for com.braderen.simlipid.gui.BrukerDropDownButton, which cannot be had: the maker's MS
// analysis library is not available. A tool bar button that drops down the ways to open Bruker data
// files; the mgf item only where the program offers it in its menu.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;
import com.braderen.product.utility.Utility;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class BrukerDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public BrukerDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MSGBundle.getValue("TOOLTIP_FILE_OPEN_BRUKER"),
        MSGBundle.getValue("STATUSBAR_OPENFILE_BRUKER"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getOpenBrukerBafYepFileAction(), topFrame.getOpenBrukerFidFileAction(),
        Utility.isMgfActionEnabled ? topFrame.getOpenBrukerMgfFileAction() : null});
  }
}
