// Stand-in for com.braderen.toolkit300.utility.PMenu, which cannot be had: the maker's toolkit
// library is not available. It is a plain Swing menu.
package com.braderen.toolkit300.utility;

import javax.swing.JMenu;

public class PMenu extends JMenu {

  public PMenu(String text) {
    super(text);
  }
}
