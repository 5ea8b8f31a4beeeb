// Stand-in for com.braderen.simlipid.gui.HTPFetchResultsButton, which cannot be had: the maker's
// MS analysis library is not available. A tool bar button that drops down the high throughput
// search processes whose results can be fetched; the frame hands it the menu.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MenuBundle;
import com.braderen.product.gui.StatusBarPanel;

import javax.swing.JButton;

public class HTPFetchResultsButton extends DropDownButton {

  public HTPFetchResultsButton(JButton button, StatusBarPanel statusBar) {
    super(button, statusBar, MenuBundle.getValue("FETCH_HTP_RESULTS"),
        MenuBundle.getValue("FETCH_HTP_RESULTS"));
  }

  public void setMenu(HTPFetchResultsPopUpMenu menu) {
    setPopupMenu(menu);
  }
}
