// Stand-in for com.braderen.simlipid.gui.GenerateReportDropDownButton, which cannot be had: the
// maker's MS analysis library is not available. A tool bar button that drops down the reports the
// program writes.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class GenerateReportDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public GenerateReportDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MSGBundle.getValue("GENERATE_REPORT"),
        MSGBundle.getValue("STATUSBAR_EXPORT_IMAGE"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getGenerateReportAction(),
        topFrame.getGenerateConcXCompositionMatrixReportAction()});
  }
}
