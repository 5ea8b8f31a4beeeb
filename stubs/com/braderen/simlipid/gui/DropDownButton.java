// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: a tool bar button that
// drops down a menu. Pointing at an item shows its name in the status bar.
package com.braderen.simlipid.gui;

import com.braderen.product.data.MSGBundle;
import com.braderen.product.gui.StatusBarPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class DropDownButton extends JButton {

  private final StatusBarPanel statusBar;
  private JPopupMenu menu;

  /**
   * Takes its icon from button; pointing at it shows the status text.
   */
  DropDownButton(JButton button, final StatusBarPanel statusBar, String toolTip,
      final String status) {
    super(button.getIcon());
    this.statusBar = statusBar;
    setToolTipText(toolTip);
    addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        statusBar.setStatus(status);
      }

      public void mouseExited(MouseEvent e) {
        statusBar.setStatus(MSGBundle.getValue("READY"));
      }
    });
    setFocusPainted(false);
    setRequestFocusEnabled(false);
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JPopupMenu popup = getMenu();
        if (popup != null && popup.getComponentCount() > 0) {
          popup.show(DropDownButton.this, 0, getHeight());
        }
      }
    });
  }

  /**
   * The menu to drop down, built when the button is pressed.
   */
  JPopupMenu getMenu() {
    return menu;
  }

  void setPopupMenu(JPopupMenu menu) {
    this.menu = menu;
    MouseAdapter statusListener = new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        statusBar.setStatus(((JMenuItem) e.getSource()).getText());
      }
    };
    Component[] items = menu.getComponents();
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof JMenuItem) {
        items[i].addMouseListener(statusListener);
      }
    }
  }

  /**
   * Makes a menu of the actions, leaving out those not made yet, and returns it.
   */
  JPopupMenu setActions(Action[] actions) {
    JPopupMenu popup = new JPopupMenu();
    for (int i = 0; i < actions.length; i++) {
      if (actions[i] != null) {
        popup.add(actions[i]);
      }
    }
    setPopupMenu(popup);
    return popup;
  }
}
