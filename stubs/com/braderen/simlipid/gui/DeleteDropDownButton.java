// Stand-in for com.braderen.simlipid.gui.DeleteDropDownButton, which cannot be had: the maker's MS
// analysis library is not available. A tool bar button that drops down the ways to delete: the
// chosen node or several profiles.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.StatusBarPanel;
import com.braderen.product.gui.TopFrame;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class DeleteDropDownButton extends DropDownButton {

  private final TopFrame topFrame;

  public DeleteDropDownButton(TopFrame topFrame, JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MenuBundle.getValue("EDIT_DELETEFILE"),
        MenuBundle.getValue("EDIT_DELETEFILE"));
    this.topFrame = topFrame;
  }

  JPopupMenu getMenu() {
    return setActions(new Action[] {topFrame.getDeleteSelectedNodeAction(), topFrame.getDeleteMultipleProfilesAction()});
  }
}
