// Stand-in for com.braderen.toolkit300.utility.PFileChooser, which cannot be had: the maker's
// toolkit library is not available. It is a Swing file chooser with a "home" button that goes
// back to the folder the chooser started in.
package com.braderen.toolkit300.utility;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class PFileChooser extends JFileChooser {

  private final File homeDirectory;
  private JButton homeButton;

  public PFileChooser(File currentDirectory) {
    super(currentDirectory);
    homeDirectory = getCurrentDirectory();
  }

  /**
   * fileHiding turns the hiding of hidden files on or off.
   */
  public PFileChooser(File currentDirectory, boolean fileHiding) {
    this(currentDirectory);
    setFileHidingEnabled(fileHiding);
  }

  /**
   * imagePath is a class-path resource, or else a file. Without an image the button shows text.
   */
  public void setHomeButtonIcon(String imagePath) {
    URL url = PFileChooser.class.getClassLoader().getResource(imagePath);
    if (url == null && new File(imagePath).isFile()) {
      try {
        url = new File(imagePath).toURI().toURL();
      } catch (Exception e) {
        url = null;
      }
    }
    JButton button = getHomeButton();
    if (url != null) {
      button.setIcon(new ImageIcon(url));
      button.setText(null);
    }
  }

  public void setHomeButtonToolTip(String toolTip) {
    getHomeButton().setToolTipText(toolTip);
  }

  /**
   * The button is made, and shown as the chooser's accessory, on first use.
   */
  private JButton getHomeButton() {
    if (homeButton == null) {
      homeButton = new JButton("Home");
      homeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setCurrentDirectory(homeDirectory);
        }
      });
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      panel.add(homeButton);
      setAccessory(panel);
    }
    return homeButton;
  }
}
