// Stand-in for com.braderen.toolkit300.help.AboutBox, which cannot be had: the maker's toolkit
// library is not available. It is a modal dialog that names the product; it shows itself.
package com.braderen.toolkit300.help;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AboutBox extends JDialog {

  public AboutBox(Frame owner, String product) {
    super(owner, "About " + product, true);
    JLabel nameLabel = new JLabel(product, SwingConstants.CENTER);
    nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD, 18f));
    nameLabel.setBorder(BorderFactory.createEmptyBorder(20, 40, 10, 40));
    JButton okButton = new JButton("OK");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttons.add(okButton);
    getContentPane().add(nameLabel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(okButton);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    pack();
    setResizable(false);
    setLocationRelativeTo(owner);
    setVisible(true);
  }
}
