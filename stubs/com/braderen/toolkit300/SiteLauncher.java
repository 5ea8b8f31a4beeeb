// Stand-in for com.braderen.toolkit300.SiteLauncher, which cannot be had: the maker's toolkit
// library is not available. This one opens a web address in the default browser.
package com.braderen.toolkit300;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SiteLauncher {

  private SiteLauncher() {
  }

  /**
   * Opens address in the default browser. Where there is none, or it fails, the address is shown
   * in a message dialog, in a field the user can copy it from.
   */
  public static void displaySite(String address) {
    if (Desktop.isDesktopSupported()
        && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      try {
        Desktop.getDesktop().browse(new URI(address));
        return;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    JTextField field = new JTextField(address);
    field.setEditable(false);
    Object[] message = {"No web browser could be opened. The address is:", field};
    JOptionPane.showMessageDialog(null, message, "Web Site",
                                  JOptionPane.INFORMATION_MESSAGE);
  }
}
