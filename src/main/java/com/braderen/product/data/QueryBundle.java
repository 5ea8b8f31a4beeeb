package com.braderen.product.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>QueryBundle</code> class contains the key-value paired query
 * addresses and the messages of the download jobs
 */
// ---------------------------------------------------------------------
public class QueryBundle extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.QueryBundle");

	/**
	 * A system property of the same name overrides the table, so an address can be pointed at
	 * another server.
	 */
	public static String getValue(final String key) {
		return System.getProperty(key, resourceBundle.getString(key));
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"GB_QUERY_ADDRESS", "https://eutils.ncbi.nlm.nih.gov/entrez/eutils/efetch.fcgi"},
			{"GB_QUERY_PARAM", "?db=nuccore&rettype=gb&retmode=text&id="},
			{"FILE_NOT_FOUND", "File not found."},
			{"IO_EXCEPTION", "The data could not be read: the file or the server cannot be reached."},
			{"USER_OFFLINE", "You are not connected to the Internet. Check the connection and the Internet settings."},
	};
}
