// Stand-in for com.braderen.toolkit300.help.HelpMenu, which cannot be had: the maker's toolkit
// library is not available. It is the Help menu: a contents item for the owner to bind to its
// help action, an online tutorial item and an About item.
package com.braderen.toolkit300.help;

import com.braderen.toolkit300.SiteLauncher;
import com.braderen.toolkit300.utility.PMenuItem;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class HelpMenu extends JMenu {

  /**
   * Item 0 is always a PMenuItem, disabled until the owner gives it an action. The tutorial item
   * follows when tutorialItem is set and tutorialUrl is not null; it opens the address in the
   * browser. The About item comes last when aboutItem is set; its box names the owner's title.
   * tutorialIcon is a class-path resource; a missing one leaves the item without an icon.
   */
  public HelpMenu(final Frame owner, String text, boolean aboutItem, final URL tutorialUrl,
                  String tutorialIcon, boolean tutorialItem, String tutorialText) {
    super(text);
    PMenuItem contentsItem = new PMenuItem("Help Contents");
    contentsItem.setEnabled(false);
    add(contentsItem);

    if (tutorialItem && tutorialUrl != null) {
      addSeparator();
      URL iconUrl = tutorialIcon == null ? null
          : HelpMenu.class.getClassLoader().getResource(tutorialIcon);
      PMenuItem item = new PMenuItem(tutorialText,
                                     iconUrl == null ? null : new ImageIcon(iconUrl));
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          SiteLauncher.displaySite(tutorialUrl.toExternalForm());
        }
      });
      add(item);
    }

    if (aboutItem) {
      addSeparator();
      PMenuItem item = new PMenuItem("About");
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          new AboutBox(owner, owner == null ? "" : owner.getTitle());
        }
      });
      add(item);
    }
  }
}
