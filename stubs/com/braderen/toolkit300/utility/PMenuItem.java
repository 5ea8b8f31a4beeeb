// Stand-in for com.braderen.toolkit300.utility.PMenuItem, which cannot be had: the maker's
// toolkit library is not available. It is a plain Swing menu item.
package com.braderen.toolkit300.utility;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class PMenuItem extends JMenuItem {

  public PMenuItem(Action action) {
    super(action);
  }

  public PMenuItem(String text) {
    super(text);
  }

  public PMenuItem(String text, Icon icon) {
    super(text, icon);
  }
}
