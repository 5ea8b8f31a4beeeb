// Stand-in for com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton, which cannot be had: the
// maker's MS analysis library is not available. A tool bar button that drops down the peak
// detections for data independent acquisitions.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class DiaPeakDetectionDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public DiaPeakDetectionDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"),
        MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getLcmsPeakDetectionLcImsSonarMsAction(),
        topFrame.getLcmsPeakDetectionRtAndDtAction(), topFrame.getLcmsPeakDetectionRtOnlyAction(),
        topFrame.getLcmsPeakDetectionDtOnlyAction(), topFrame.getLcmsPeakDetectionMsmsAllAction()});
  }
}
