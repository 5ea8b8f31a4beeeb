// Stand-in for the lipid server's menu bundle, which cannot be had.
package com.braderen.sl.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>MenuBundleMT</code> class contains the key-value paired menu and
 * dialog texts of the lipid server, and the names of its files and folders
 */
// ---------------------------------------------------------------------
public class MenuBundleMT extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.sl.data.MenuBundleMT");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			// Menus and dialogs
			{"CANCEL_BTN", "Cancel"},
			{"CHANGE_DATABASE_PORT_DLG_TITLE", "Change Database Port"},
			{"CHANGE_DATABASE_PORT_MENUITEM_LBL", "Change Database Port..."},
			{"CHANGE_TOMCAT_PORT_DLG_TITLE", "Change Tomcat Port"},
			{"CHANGE_TOMCAT_PORT_MENUITEM_LBL", "Change Tomcat Port..."},
			{"HTP_PROCESS_NODE", "Process {0}"},
			{"HTP_RESULTS_NODE", "HTP Results"},
			{"OK_BTN", "OK"},
			{"PORT_LBL", "Port:"},
			{"SERVER", "Server"},
			{"SL_SERVER_TITLE", "Lipid Server"},
			{"START", "Start"},
			{"STOP", "Stop"},

			// Files and folders, under <user.dir>/<SERVER_FOLDER>
			{"DATABASE_FOLDER", "database"},
			{"HTP_FOLDER", "htp"},
			{"HTP_STATUS_FILE", "htpstatus.txt"},
			{"LOGS_FOLDER", "logs"},
			{"PREFERENCES_FILE", "preferences.properties"},
			{"SERVER_FOLDER", "server"},
			{"WEB_FOLDER", "webapps"},
	};
}
