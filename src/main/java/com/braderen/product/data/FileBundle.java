/*
 * Maps fixed keys to the file and folder names the application uses, as a list resource bundle.
 * The static lookup loads this class by its own bundle name once, when the class loads, and
 * getValue reads from that table. A key that is not in the table makes getString throw
 * MissingResourceException.
 */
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
	/**
	 * The bundle name is this class's full name, so getBundle finds this table with no properties
	 * file.
	 */
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.FileBundle");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The keys are fixed and case-sensitive, and callers must use them exactly as written here.
	 */
	static final Object[][] contents = {
			{"CONN_PARAM", "connection.dat"},
			{"PROXY_FILES_FOLDER", "proxyfiles"},
			{"DATA_FILES_FOLDER", "data"},
			{"DBVERSION_FILE", "dbversion.txt"},
			{"MAX_PROFILES_LOAD_COUNT_FILE", "maxprofiles.txt"},
			{"SL_ENTERPRISE_CLIENT_FILE_NAME", "enterpriseclient.dat"},
			{"ENABLE_MGF_ACTION", "enablemgf.dat"},
			{"IS_ADD_START_STOP_SERVER_FILE", "startstopserver.dat"},
			{"SERVER_DETAILS_FILE", "serverdetails.properties"},
			{"TEMPLATES_FOLDER", "templates"},
			{"MSSEARCH_FOLDER", "mssearch"},
			{"MSMSSEARCH_FOLDER", "msmssearch"},
			{"LCMS_SEARCH_FOLDER", "lcmssearch"},
			{"PEAK_DETECTION_PICKING", "peakdetectionpicking"},
			{"PEAK_ALIGNMENT", "peakalignment"},
			{"LCMS_RT_FOLDER_NAME", "rt"},
			{"LCMS_RT_AND_DT_FOLDER_NAME", "rtanddt"},
			{"LCMS_RT_QUAD_FOLDER_NAME", "rtquad"},
			{"LCMS_DIA_RT_ONLY_FOLDER_NAME", "diartonly"},
			{"LIPID_QUANTITATION_FOLDER", "lipidquantitation"},
			{"DATABASE_NAMES_LIPID_COUNT_FILE", "databasenameslipidcount.xml"},
			{"CATEGORY_CLASS_XML_FILE", "categoryclass.xml"},
			{"CATEGORY_CLASS_SUBCLASS_XML_FILE", "categoryclasssubclass.xml"},
			{"FA_TARGET_MASSES_FILE", "fattyacyltargetmasses.xml"},
			{"HG_TARGET_MASSES_FILE", "headgrouptargetmasses.xml"},
	};
}
