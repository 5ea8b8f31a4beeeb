/*
 * Maps help-topic keys to HTML help page names for lookup by a string key; many names carry a
 * #fragment that points to a section within the page. The table lives in a static two-column array
 * that getContents hands to the standard ListResourceBundle machinery, which turns it into a
 * key-value map. A static ResourceBundle field, loaded through ResourceBundle.getBundle with this
 * class's own fully qualified name, backs the static getValue method. Callers can therefore pass a
 * key such as LOAD_SCIEX_WIFF_PROFILE_HELP_FILE and receive sciexdatafile.html#Wiff without
 * building an instance. Several keys share one page and differ only by fragment, and a few
 * distinct keys map to exactly the same value.
 */
package com.braderen.product.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>HelpFileBundle</code> class contains the key-value paired help file
 * names
 */
// ---------------------------------------------------------------------
public class HelpFileBundle extends ListResourceBundle {
	// Resource bundle class
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.HelpFileBundle");

	/**
	 * Looks up the help page for a key through the shared static bundle rather than through an
	 * instance the caller creates. The key must match a first-column entry exactly, including case
	 * and any slash it contains; for example EXPORT_MS_MS/MS_SET_RESULTS_DIALOG_HELP_FILE returns
	 * multipledatasets.html, while a lowercase or trimmed variant of that key is not found. The
	 * returned string is only the page name with its optional fragment, so joining it to a help
	 * location is left to the caller.
	 */
	public static String getValue(final String key) {
		// getString searches this bundle and then any parent bundle. It throws
		// MissingResourceException when no bundle has the key, NullPointerException for a null
		// key, and ClassCastException if the value found is not a String. Every value in the table
		// below is a String, so the cast failure can only arise if a non-string entry is added.
		// Nothing here catches these exceptions, so they propagate to whoever asked for the help
		// page.
		return resourceBundle.getString(key);
	}

	/**
	 * Called by the ListResourceBundle superclass rather than by users of getValue. On the first
	 * lookup the superclass reads every row into its own hash map, taking the first element as the
	 * key and the second as the value, and throws NullPointerException if either is null. Each row
	 * therefore has to be a two-element key and value pair. When two rows carry the same key, the
	 * row nearer the end of the array overwrites the earlier one, so adding a key that already
	 * exists silently replaces its page.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// class reads the same rows. The array reference is final, but its rows and cells stay
		// mutable. Values such as lcmsmsmsdataprocessingdescription.html#AlignmentViewTIC appear
		// under more than one key (both the TIC and XIC alignment keys here). Changing one such
		// row therefore alters only that key and leaves the other key's page untouched.
		return generalContents;
	}

	// Help file key to file names for general help menu
	static final Object[][] generalContents = {
			{"LOAD_MZXML_MZDATA_PROFILE_HELP_FILE", "mzData.html"},
			{"LOAD_TXT_EXCEL_PROFILE_HELP_FILE", "textexcel.html"},
			{"LOAD_WATERS_PROFILE_HELP_FILE",
			"waterscorporationpeaklistdata.html"},
			{"LOAD_WATERS_QQQ_PROFILE_HELP_FILE",
			"waterscorporationpeaklistdata.html#QqQ"},
			{"LOAD_WATERS_DDA_PROFILE_HELP_FILE",
			"waterscorporationpeaklistdata.html#DDA"},
			{"LOAD_BRUKERS_PROFILE_HELP_FILE",
			"brukercorporationnativedatafiles.html"},
			{"LOAD_BRUKERS_BAF_PROFILE_HELP_FILE",
			"brukercorporationnativedatafiles.html#BAF"},
			{"LOAD_BRUKERS_FID_PROFILE_HELP_FILE",
			"brukercorporationnativedatafiles.html#FID"},
			{"LOAD_BRUKERS_MGF_PROFILE_HELP_FILE",
			"brukercorporationnativedatafiles.html#mgf"},
			{"LOAD_THERMO_PROFILE_HELP_FILE",
			"thermoscientificdatafile.html"},
			{"LOAD_SCIEX_PROFILE_HELP_FILE",
			"sciexdatafile.html"},
			{"LOAD_SCIEX_WIFF_PROFILE_HELP_FILE",
			"sciexdatafile.html#Wiff"},
			{"LOAD_SCIEX_T2D_PROFILE_HELP_FILE",
			"sciexdatafile.html#t2d"},
			{"LOAD_AGILENT_LOAD_COMPOUND_PROFILE_HELP_FILE",
			"agilentcefdatafiles.html#LoadCompounds"},
			{"LOAD_AGILENT_BATCH_MODE_LOAD_COMPOUND_PROFILE_HELP_FILE",
			"agilentcefdatafiles.html#SpecifyRangeBatchMode"},
			{"LOAD_AGILENT_SPECIFY_RANGE_HELP_FILE", "agilentcefdatafiles.html#SpecifyRange"},
			{"LOAD_SHIMADZU_QQQ_PROFILE_HELP_FILE",
			"shimadzudatafile.html#Shimadzu_QqQ"},
			{"LOAD_SHIMADZU_QTOF_PROFILE_HELP_FILE",
			"shimadzudatafile.html#Shimadzu_QTOF"},
			

			// Template dialogs
			{"ADD_TEMPLATE_HELP_FILE", "addtemplatedescription.html"},
			{"ADD_MSMS_SEARCH_TEMPLATE_HELP_FILE",
			"addtemplatedescription.html#MSMSSearch"},
			{"ADD_LCMS_TEMPLATE_HELP_FILE",
			"addtemplatedescription.html#LCMS"},
			{"ADD_PEAK_ALIGNMENT_TEMPLATE_HELP_FILE",
			"addtemplatedescription.html#PeakAlignment"},

			{"REMOVE_TEMPLATE_HELP_FILE", "removetemplate.html"},
			{"EDIT_MS_SEARCH_TEMPLATE_HELP_FILE",
			"removetemplate.html#MSSearchEdit"},
			{"REMOVE_MSMS_SEARCH_TEMPLATE_HELP_FILE",
			"removetemplate.html#MSMSSearch"},
			{"EDIT_MSMS_SEARCH_TEMPLATE_HELP_FILE",
			"removetemplate.html#MSMSSearchEdit"},
			{"REMOVE_LCMS_TEMPLATE_HELP_FILE",
			"removetemplate.html#PeakDetection"},
			{"EDIT_LCMS_TEMPLATE_HELP_FILE",
			"removetemplate.html#PeakDetectionEdit"},
			{"REMOVE_PEAK_ALIGNMENT_TEMPLATE_HELP_FILE",
			"removetemplate.html#PeakAlignment"},
			{"EDIT_PEAK_ALIGNMENT_TEMPLATE_HELP_FILE",
			"removetemplate.html#PeakAlignmentEdit"},
			{"AVERAGE_PROFILES_DIALOG_HELP_FILE",
			"averagescans0.html"},
			{"CREATE_NEW_PEAK_LIST_DIALOG_HELP_FILE",
			"createnewpeaklist.html"},

			{"EXPORT_HIGHLIGHTED_RESULTS_DIALOG_HELP_FILE",
			"mssearchdescription.html#ExportSelectedResults"},
			{"EXPORT_MS_MS/MS_DATA_RESULTS_DIALOG_HELP_FILE",
			"combinemsmsmsdata.html"},
			{"EXPORT_MS_MS/MS_SET_RESULTS_DIALOG_HELP_FILE",
			"multipledatasets.html"},
			{"EXPORT_RESULTS_DIALOG_HELP_FILE",
			"exportsearchresults.html"},
			{"EXPORT_RT_ALIGNMENT_DIALOG_HELP_FILE",
			"alignretentiontime0.html"},
			{"EXPORT_TO_CEF_HELP_FILE",
			"exportresultstoagilentsceffiles.html"},
			{"FIND_LIPIDS_DIALOG_HELP_FILE",
			"findlipids.html"},
			{"GENERATE_HIGH_THROUGHPUT_FILE",
			"generatehighthroughputreport.html"},
			{"GENERATE_MS_REPORT_DIALOG_HELP_FILE",
			"generatereportdescription.html#MSData"},
			{"GENERATE_MSMS_REPORT_DIALOG_HELP_FILE",
			"generatereportdescription.html#MSMSData"},
			{"GENERATE_REPORT_LCMS_MSMS_SEARCH_DIALOG_HELP_FILE",
			"lcmsmssearch.html#LCMSMSGenerateReport"},
			{"GENERATE_REPORT_PROFILED_MSSPECTRA_DIALOG_HELP_FILE",
			"profilemsspectra.html"},
			{"HTP_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html"},

			// High throughput dialogs
			{"HTP_AGILENT_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#AgilentHTP"},
			{"HTP_WATERS_MSE_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#WatersMSe"},
			{"HTP_WATERS_OTHER_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#WatersOther"},
			{"HTP_BRUKER_MGF_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#BrukerMGF"},
			{"HTP_OTHER_SEARCH_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#OtherData"},
			{"HTP_AGILENT_SEARCH_EDIT_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#AgilentEdit"},
			{"HTP_WATERS_MSE_SEARCH_EDIT_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#WatersMSEEdit"},
			{"HTP_WATERS_OTHER_SEARCH_EDIT_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#WatersOtherDataEdit"},
			{"HTP_BRUKER_MGF_SEARCH_EDIT_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#HTPSearch_MGF_EDIT"},
			{"HTP_OTHER_SEARCH_EDIT_DIALOG_HELP_FILE",
			"highthroughputsearchdescription.html#OtherDataEdit"},

			// LC/MS data analysis
			{"LCMS_DATA_ANALYSIS_HELP_FILE",
			"lcmshtpsearch.html"},
			{"LCMS_DATA_ANALYSIS_EDIT_HELP_FILE",
			"lcmshtpsearch.html#Edit"},
			{"LCMS_DATA_ANALYSIS_MS_SEARCH_HELP_FILE",
			"lcmshtpsearch.html#HTPMSSearch"},
			{"LCMS_DATA_ANALYSIS_MSMS_SEARCH_HELP_FILE",
			"lcmshtpsearch.html#LCMSMSHTPSearch"},
			{"LCMS_DATA_ANALYSIS_GENERATE_HTP_REPORT_HELP_FILE",
			"lcmshtpsearch.html#GenerateHTPReport"},
			{"LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#PeakAlignment"},
			{"LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_SETTINGS_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#PeakAlignmentSettings"},
			{
					"LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_SMOOTH_CHROMATOGRAM_HELP_FILE",
					"lcmsmsmsdataprocessingdescription.html#SmoothChromatogram"},
			{"LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_TIC_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#AlignmentViewTIC"},
			{"LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_XIC_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#AlignmentViewTIC"},
			{"LCMS_DATA_ANALYSIS_PEAK_DETECTION_TIC_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#ViewTIC"},

			// HTP for MS E
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_ADD_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartdt.html#AddTemplate"},
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_EDIT_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartdt.html#EditTemplate"},
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_REMOVE_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartdt.html#RemoveTemplate"},
			{"LCMS_DATA_PEAK_ALIGNMENT_CREATE_PEAKLIST_HELP_FILE_NAME",
			"lcmsmsmsdataprocessingdescription.html#AlignmentCreatePeaklist"},
			{"LCMS_DATA_PEAK_DETECTION_CREATE_PEAKLIST_HELP_FILE_NAME",
			"lcmsmsmsdataprocessingdescription.html#Create Peaklist"},
			{"LCMS_DATA_PEAK_DETECTION_HELP_FILE_NAME",
			"lcmsmsmsdataprocessingdescription.html#PeakDetection"},
			{"LCMS_DATA_PEAK_DETECTION_SETTINGS_HELP_FILE_NAME",
			"lcmsmsmsdataprocessingdescription.html#PeakDetectionSettings"},

			{"LCMS_DATA_SONAR_PEAK_DETECTION_HELP_FILE_NAME",
			"diapeakprocessing.html#PeakDetection"},
			{"LCMS_DATA_SONAR_PEAK_DETECTION_SETTINGS_HELP_FILE_NAME",
			"diapeakprocessing.html#PeakDetectionSettings"},
			{
					"LCMS_DATA_SONAR_PEAK_DETECTION_SETTINGS_PRECURSOR_IONS_HELP_FILE_NAME",
					"diapeakprocessing.html#PrecursorIons"},
			{
					"LCMS_DATA_SONAR_PEAK_DETECTION_SETTINGS_PRODUCT_IONS_HELP_FILE_NAME",
					"diapeakprocessing.html#ProductIons"},
			{
					"LCMS_DATA_SONAR_PEAK_DETECTION_CREATE_PEAKLIST_HELP_FILE_NAME",
					"diapeakprocessing.html#CreatePeaklist"},
			{"LCMS_DATA_SONAR_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME",
			"diapeakprocessing.html#ViewTIC"},
			
			
			
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_HELP_FILE_NAME",
			"diapeakprocessingRTDT.html#PeakDetection"},
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_SETTINGS_HELP_FILE_NAME",
					"diapeakprocessingRTDT.html#PeakDetectionSettings2"},
			{
					"LCMS_DATA_HDMSE_PEAK_DETECTION_SETTINGS_PRECURSOR_IONS_HELP_FILE_NAME",
					"diapeakprocessingRTDT.html#PeakDetectionPrecursor"},
			{
					"LCMS_DATA_HDMSE_PEAK_DETECTION_SETTINGS_PRODUCT_IONS_HELP_FILE_NAME",
					"diapeakprocessingRTDT.html#PeakDetectionProduct"},
			{
					"LCMS_DATA_HDMSE_PEAK_DETECTION_CREATE_PEAKLIST_HELP_FILE_NAME",
					"diapeakprocessingRTDT.html#CreatePeaklist"},
			{"LCMS_DATA_HDMSE_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME",
			"diapeakprocessingRTDT.html#ViewTIC"},
			

			// templatefordiartquadmz0.html
			{"LCMS_DATA_SONAR_PEAK_DETECTION_ADD_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartquadmz0.html#AddTemplate"},
			{"LCMS_DATA_SONAR_PEAK_DETECTION_EDIT_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartquadmz0.html#EditTemplate"},
			{"LCMS_DATA_SONAR_PEAK_DETECTION_REMOVE_TEMPLATE_HELP_FILE_NAME",
			"templatefordiartquadmz0.html#RemoveTemplate"},
			
			{"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_HELP_FILE_NAME",
			"rtonlybasedpeakdetection.html#PeakDetection"},
			
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_SETTINGS_HELP_FILE_NAME",
					"rtonlybasedpeakdetection.html#PeakDetectionSettings"},
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_SETTINGS_PRODUCT_IONS_HELP_FILE_NAME",
					"rtonlybasedpeakdetection.html#ProductIons"},
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_CREATE_PEAKLIST_HELP_FILE_NAME",
					"rtonlybasedpeakdetection.html#CreatePeaklist"},
			{"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME",
			"rtonlybasedpeakdetection.html#ViewTIC"},
			
			// templateforrtonlybasedpeakdetection.html
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_ADD_TEMPLATE_HELP_FILE_NAME",
					"templateforrtonlybasedpeakdetection.html#AddTemplate"},
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_EDIT_TEMPLATE_HELP_FILE_NAME",
					"templateforrtonlybasedpeakdetection.html#EditTemplate"},
			{
					"LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_REMOVE_TEMPLATE_HELP_FILE_NAME",
					"templateforrtonlybasedpeakdetection.html#RemoveTemplate"},

			// LC/MS dialogs
			{"LCMS_EXPORT_HIGHLIGHTED_RESULTS_DIALOG_HELP_FILE",
			"lcmssearch.html#ExportSelectedResults"},
			{"LCMS_MS_SEARCH_DIALOG_HELP_FILE",
			"lcmssearch.html#LCMSSearch"},
			{"LCMS_MSMS_SEARCH_DIALOG_HELP_FILE",
			"lcmsmssearch.html#LCMSMSSearch"},

			// Lipid quantitation dialogs
			{"LIPID_QUANTITATION_HELP_FILE",
			"lipidquantitationdescription.html"},
			{"LIPID_QUANTITATION_PEAK_CORRECTION_HELP_FILE",
			"lipidquantitationdescription.html#PeakCorrection"},
			{"LIPID_QUANTITATION_PEAK_CORRECT_HELP_FILE",
			"lipidquantitationdescription.html#PeakCorrect"},
			{"LIPID_QUANTITATION_MARK_UNMARK_EDIT_HELP_FILE",
			"lipidquantitationdescription.html#MarkUnmarkEdit"},
			{"LIPID_QUANTITATION_PLOT_SPECTRUM_HELP_FILE",
			"lipidquantitationdescription.html#Plot"},
			{"LIPID_QUANTITATION_EXPORT_RESULT_HELP_FILE",
			"lipidquantitationdescription.html#ExportResults"},
			{
					"LIPID_QUANTITATION_GENERATE_CONCENTRATION_HELP_FILE",
					"alignlipids.html#GenerateConcentration"},
			{
					"LIPID_QUANTITATION_EXPERIMENT_LEVEL_MARK_UNMARK_HELP_FILE",
					"alignlipids.html#MarkUnmarkIS"},
			{
					"LIPID_QUANTITATION_SAMPLE_LEVEL_MARK_UNMARK_HELP_FILE",
					"alignlipids.html#MarkUnmarkEdit"},

			// Open MS Profile
			{"LOAD_PROFILES_HELP_FILE",
			"openmsprofile.html"},
			// Plot Spectrum Help File
			{"MS_ANNOTATION_DIALOG_HELP_FILE",
			"plotspectrum.html"},

			{"MSMS_ANNOTATION_DIALOG_HELP_FILE",
			"plotspectrum0.html"},
			// MS Search - MS MS Search
			{"MS_SEARCH_DIALOG_HELP_FILE",
			"mssearchdescription.html"},

			{"MSMS_SEARCH_DIALOG_HELP_FILE",
			"msmssearchdescription.html"},
			{"MULTIPANE_HELP_FILE", "rawdatavisualization1.html#AverageScans"},
			// Normalization help Algorithm
			{"NORMALIZATION_ALGORITHM_DIALOG_LCMS_ALIGNMNET_HELP_FILE",
			"lcmsmsmsdataprocessingdescription.html#Normalization"},
			// Server settings help
			{"SERVER_SETTING_HELP_FILE_NAME",
			"serversettings.html"},
			// Sorting Help Page
			{"SORT_PROFILES_DIALOG_HELP_FILE",
			"sortpeaklistdescription.html"},
			{"SORT_PROFILES_EDIT_DIALOG_HELP_FILE",
			"sortpeaklistdescription.html#Edit"},
	};
}
