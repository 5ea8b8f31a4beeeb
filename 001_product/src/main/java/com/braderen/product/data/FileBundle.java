package com.braderen.product.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>FileBundle</code> class contains the key-value paired names of the
 * files and folders the application keeps under its working directory
 */
// ---------------------------------------------------------------------
public class FileBundle extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.FileBundle");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"CONN_PARAM", "connection.dat"},
			{"PROXY_FILES_FOLDER", "proxyfiles"},
	};
}
