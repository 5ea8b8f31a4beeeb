// Stand-in for com.braderen.toolkit300.help.HelpFrame, which cannot be had: the maker's toolkit
// library and its help sets are not available. The window shows the help set and the topic it
// was asked for, nothing more.
package com.braderen.toolkit300.help;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HelpFrame extends JFrame {

  private final JLabel topicLabel = new JLabel();

  public HelpFrame(String helpSet) {
    super("Help - " + helpSet);
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(4, 4, 4, 4);
    c.gridx = 0;
    c.gridy = 0;
    panel.add(new JLabel("Help set:"), c);
    c.gridx = 1;
    panel.add(new JLabel(helpSet), c);
    c.gridx = 0;
    c.gridy = 1;
    panel.add(new JLabel("Topic:"), c);
    c.gridx = 1;
    panel.add(topicLabel, c);
    setContentPane(panel);
  }

  /**
   * Shows the frame at topic id, placed over the invoker the first time it opens (or in the
   * middle of the screen when the invoker is null). A later call changes the topic.
   */
  public void showHelp(JButton invoker, String id) {
    topicLabel.setText(id);
    pack();
    setSize(Math.max(getWidth(), 400), Math.max(getHeight(), 160));
    if (!isVisible()) {
      setLocationRelativeTo(invoker);
    }
    setVisible(true);
    toFront();
  }
}
