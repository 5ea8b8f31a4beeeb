// Stand-in for com.braderen.simlipid.gui.HTPFetchResultsPopUpMenu, which cannot be had: the
// maker's MS analysis library is not available. The menu of the high throughput search processes
// of the project, one item per process id. It also fills the frame's "fetch results" menu with the
// same items. Choosing an item fetches that process's results from the server.
package com.braderen.simlipid.gui;

import com.braderen.product.gui.TopFrame;
import com.braderen.toolkit300.utility.PMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class HTPFetchResultsPopUpMenu extends JPopupMenu {

  public HTPFetchResultsPopUpMenu(final TopFrame topFrame, List processIds) {
    ActionListener fetchListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        topFrame.getHTPManager().fetchHTPResults(Integer.parseInt(e.getActionCommand()));
      }
    };
    PMenu fetchMenu = topFrame.getFetchHTPResultsPMenu();
    if (fetchMenu != null) {
      fetchMenu.removeAll();
    }
    for (int i = 0; processIds != null && i < processIds.size(); i++) {
      String processId = String.valueOf(processIds.get(i));
      add(new JMenuItem(processId)).addActionListener(fetchListener);
      if (fetchMenu != null) {
        fetchMenu.add(new JMenuItem(processId)).addActionListener(fetchListener);
      }
    }
  }
}
