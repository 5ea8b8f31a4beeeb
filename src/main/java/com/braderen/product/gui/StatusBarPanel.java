/*
 * Status bar with a status text filling the left and, on the right, a message text beside an icon
 * loaded from images/Probe.gif under the working directory. Label sizes follow the screen width,
 * and all three labels get a lowered bevel border; the setters change the texts, icon and tooltip
 * afterwards.
 */
package com.braderen.product.gui;

import com.braderen.product.data.MSGBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBarPanel extends JPanel
{
  private JLabel statusLabel = new JLabel(MSGBundle.getValue("READY"));
  private JLabel messageLabel = new JLabel(" ");
  private JLabel iconLabel;

  public StatusBarPanel()
  {
    // Create icon,
    String separator = System.getProperty("file.separator");
    File img = new File(System.getProperty("user.dir") +
                        separator + "images" + separator);
    String iconFile = img.getPath() + separator + "Probe.gif";
    iconLabel = new JLabel(new ImageIcon(iconFile));

    // Each text takes about a third of the screen: on a 1920-pixel screen messageWidth is 640, the
    // status label asks for 610 and the message label 660, each 5 pixels taller than one line of
    // message text.
    int messageWidth = Toolkit.getDefaultToolkit().getScreenSize().width / 3;
    statusLabel.setPreferredSize(new Dimension(messageWidth - 30, messageLabel.getPreferredSize().height+5));
    messageLabel.setPreferredSize(new Dimension(messageWidth + 20, messageLabel.getPreferredSize().height+5));
    iconLabel.setPreferredSize(new Dimension(iconLabel.getPreferredSize().width + 30, statusLabel.getPreferredSize().height));

    // Show the icon in the right side of the status bar
    setLayout(new BorderLayout());
    JPanel jp = new JPanel(new BorderLayout());
    jp.add(messageLabel,BorderLayout.CENTER);
    jp.setPreferredSize(new Dimension(jp.getPreferredSize().width, statusLabel.getPreferredSize().height));
    JPanel iconPan = new JPanel();
    iconPan.add(iconLabel);
    // A component has only one parent, so this add moves iconLabel out of iconPan and onto jp's
    // east side.
    jp.add(iconLabel, BorderLayout.EAST);
    iconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    messageLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    this.add(statusLabel,BorderLayout.CENTER);
    this.add(jp,BorderLayout.EAST);
    setVisible(true);
  }

  /**
    Sets the icon with tool tip
   */
  public void setIconFromFile(String aFileName, String aTooltip)
  {
    // The file name is used as given, without the images directory prefix the constructor adds.
    iconLabel.setIcon(new ImageIcon(aFileName));
    iconLabel.setToolTipText(aTooltip);
  }

  public void setIconWithTooltip(Icon aIcon, String aTooltip)
  {
    iconLabel.setIcon(aIcon);
    iconLabel.setToolTipText(aTooltip);
  }

  public JLabel getStatusLabel(){
    return statusLabel;
  }

  public void setStatus(String aText){
    statusLabel.setText(aText);
  }

  public JLabel getMessageLabel(){
    return messageLabel;
  }

  public void setMessage(String aMessage) { messageLabel.setText(aMessage); }

}
