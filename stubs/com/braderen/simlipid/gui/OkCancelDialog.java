// Part of the stand-in for the maker's MS analysis GUI, which cannot be had: the modal dialog the
// GUI's dialogs build on. It has OK, Cancel where the dialog asks for something, and Help where it
// has a help page.
package com.braderen.simlipid.gui;

import com.braderen.toolkit300.help.HelpDialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

class OkCancelDialog extends JDialog {

  static final int OK = 0;
  static final int CANCEL = 1;

  private int option = CANCEL;
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

  OkCancelDialog(final Frame owner, String title, boolean withCancel, final String helpFileName) {
    super(owner, title, true);
    JButton okButton = new JButton("OK");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (accept()) {
          option = OK;
          dispose();
        }
      }
    });
    buttons.add(okButton);
    if (withCancel) {
      JButton cancelButton = new JButton("Cancel");
      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dispose();
        }
      });
      buttons.add(cancelButton);
    }
    if (helpFileName != null) {
      JButton helpButton = new JButton("Help");
      helpButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          HelpDialog helpDialog = new HelpDialog(owner, helpFileName);
          // This dialog is modal; the help must still take the user's clicks.
          helpDialog.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
          helpDialog.showHelp();
        }
      });
      buttons.add(helpButton);
    }
    getRootPane().setDefaultButton(okButton);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /**
   * Puts the body above the buttons and sizes the dialog to it.
   */
  void layoutDlg(JComponent body) {
    body.setBorder(BorderFactory.createEmptyBorder(12, 12, 4, 12));
    getContentPane().removeAll();
    getContentPane().add(body, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(getOwner());
  }

  /**
   * Checks the inputs when OK is pressed; false keeps the dialog open.
   */
  boolean accept() {
    return true;
  }

  /**
   * Shows the dialog and waits until it is closed: 0 after OK, 1 otherwise.
   */
  public int showDlg() {
    option = CANCEL;
    setVisible(true);
    return option;
  }
}
