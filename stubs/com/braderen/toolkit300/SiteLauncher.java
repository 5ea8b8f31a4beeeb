// Stand-in for com.braderen.toolkit300.SiteLauncher, which cannot be had: the maker's toolkit
// library is not available. This one opens a web address in the default browser.
package com.braderen.toolkit300;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

public class SiteLauncher {

  private SiteLauncher() {
  }

  /**
   * Opens address in the default browser. Where there is none, or it fails, the address is shown
   * in a message dialog.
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
    JOptionPane.showMessageDialog(null, "No web browser could be opened. The address is:\n"
                                  + address, "Web Site", JOptionPane.INFORMATION_MESSAGE);
  }
}
