// Stand-in for the MS engine's resource lookup, which cannot be had. It finds a key in the
// product's own bundles.
package com.braderen.simlipid.utility;

import java.util.ResourceBundle;

public class ResourceUtil {
	private static final String[] BUNDLE_NAMES = {"com.braderen.product.data.MenuBundle",
		"com.braderen.product.data.MSGBundle", "com.braderen.product.data.FileBundle"};

	private ResourceUtil() {
	}

	/** The value of the first bundle that has the key, null when none has it. */
	public static String getResource(String key) {
		for (String bundleName : BUNDLE_NAMES) {
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
			if (bundle.containsKey(key))
				return bundle.getString(key);
		}
		return null;
	}
}
