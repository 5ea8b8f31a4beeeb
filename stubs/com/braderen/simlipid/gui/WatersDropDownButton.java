// Stand-in for com.braderen.simlipid.gui.WatersDropDownButton, which cannot be had: the maker's MS
// analysis library is not available. A tool bar button that drops down the ways to open Waters data
// files.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class WatersDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public WatersDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MSGBundle.getValue("TOOLTIP_WATER_FILES_OPEN"),
        MSGBundle.getValue("STATUSBAR_OPEN_WATERSFILE"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getOpenQqQRawFileAction(), topFrame.getOpenSonarFileAction(),
        topFrame.getOpenHdmseFileAction(), topFrame.getOpenMseFileAction(), topFrame.getOpenMseTxtFileAction(),
        topFrame.getOpenWatersOtherRawFileLimitedModeAction(), topFrame.getOpenWatersOtherRawFileBatchModeAction()});
  }
}
