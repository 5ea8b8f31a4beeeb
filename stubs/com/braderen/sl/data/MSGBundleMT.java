// Stand-in for the lipid server's message bundle, which cannot be had.
package com.braderen.sl.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>MSGBundleMT</code> class contains the key-value paired messages of
 * the lipid server
 */
// ---------------------------------------------------------------------
public class MSGBundleMT extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.sl.data.MSGBundleMT");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"HTP_NO_PROFILES", "Select loaded peak lists of this kind in the project tree first."},
			{"HTP_RESULTS_NOT_READY", "The results of process {0} are not ready yet."},
			{"HTP_SEARCH_SENT", "The high throughput search of {0} peak list(s) runs on the server as process {1}."},
			{"HTP_STATUS_FINISHED", "Process {0}: finished"},
			{"HTP_STATUS_RUNNING", "Process {0}: running"},
			{"INVALID_PORT", "The port must be a number from 1 to 65535."},
			{"LOGS_CLEARED", "{0} server log file(s) deleted."},
			{"STARTING_SERVER", "Starting the server..."},
			{"STOPPING_SERVER", "Stopping the server..."},
	};
}
