// Stand-in for the standard primer panel, which cannot be had. This program holds no primers, so
// the panel is empty and only its popup menu, with the two copy items, is used.
package com.braderen.primer.standardprimer.gui;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class StandardPrimerPanel extends JPanel
{
  private JPopupMenu popupMenu = new JPopupMenu();

  public StandardPrimerPanel()
  {
    popupMenu.add(new JMenuItem());
    popupMenu.add(new JMenuItem());
  }

  public JPopupMenu getPopupMenu()
  {
    return popupMenu;
  }
}
