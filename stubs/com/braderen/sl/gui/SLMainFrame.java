// Stand-in for the lipid server's main window, which cannot be had. It only owns the server's
// dialogs; it is not shown.
package com.braderen.sl.gui;

import com.braderen.sl.data.MenuBundleMT;
import javax.swing.JFrame;

public class SLMainFrame extends JFrame {

	public SLMainFrame() {
		super(MenuBundleMT.getValue("SL_SERVER_TITLE"));
	}
}
