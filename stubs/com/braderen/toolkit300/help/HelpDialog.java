// Stand-in for com.braderen.toolkit300.help.HelpDialog, which cannot be had: the maker's toolkit
// library and its help pages are not available. The dialog shows the name of the help page it
// was asked for, nothing more.
package com.braderen.toolkit300.help;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HelpDialog extends JDialog {

  public HelpDialog(Frame owner, String helpFileName) {
    super(owner, "Help", false);
    JLabel pageLabel = new JLabel("Help page: " + helpFileName);
    pageLabel.setBorder(BorderFactory.createEmptyBorder(16, 16, 8, 16));
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttons.add(closeButton);
    getContentPane().add(pageLabel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
  }

  public void showHelp() {
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }
}
