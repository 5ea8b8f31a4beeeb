package com.braderen.product.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>MenuBundle</code> class contains the key-value paired menu, button,
 * label and file type names
 */
// ---------------------------------------------------------------------
public class MenuBundle extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.MenuBundle");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			// File menu
			{"FILE_MENU", "File"},
			{"EDIT_LBL", "Edit"},
			{"VIEW_MENU", "View"},
			{"OPTION_MENU", "Options"},
			{"TOOL_MENU", "Tools"},
			{"HELP", "Help"},
			{"NEW_MENU", "New"},
			{"OPEN_MENU", "Open"},
			{"FILE_NEWPROJECT", "Project..."},
			{"FILE_OPENPROJECT", "Project..."},
			{"FILE_LOADSEQUENCE", "Sequence"},
			{"FILE_LOADSEQUENCE_GENBANK", "From GenBank..."},
			{"FILE_LOADSEQUENCE_LOCALDISK", "From Local Disk..."},
			{"FILE_CLOSE", "Close"},
			{"FILE_EXIT", "Exit"},
			{"UPDATE_PRJ_TITLE", "Update Project"},
			// Edit and view menus
			{"EDIT_DELETE", "Delete"},
			{"EDIT_SELECTALL", "Select All"},
			{"FIND_MENU_ITEM", "Find..."},
			{"VIEW_SEQUENCE", "Sequence"},
			{"SEQUENCE_INFO", "Sequence Info"},
			{"VIEW_STATUSBAR", "Status Bar"},
			{"VIEW_TOOLBAR", "Toolbar"},
			{"ALLSTRUCT_PRIMER", "All Structures"},
			{"ALL_STRUCT_MENU", "All Structures"},
			{"POPUP_COPY_SENSE_PRIMER", "Copy Sense Primer"},
			{"POPUP_COPY_ANTISENSE_PRIMER", "Copy Antisense Primer"},
			// Options and tools
			{"ALLPRIMERS_BTN", "All Primers"},
			{"PRIMER_SEARCH", "Primer Search"},
			{"OPTION_MULTIPLEXING_MENUITEM", "Multiplexing..."},
			{"OPTION_REACTIONCONDITION_MENUITEM", "Reaction Conditions..."},
			{"SNP_MENU", "SNP"},
			{"DBSNP_TOOLTIP", "dbSNP"},
			{"ONLINE_BATCHENTREZ", "Batch Entrez..."},
			{"ONLINE_INTERNETSETTING", "Internet Settings..."},
			{"HELP_CONTENTS_ITEM", "Contents"},
			{"ACCESSIONNUMBER_LABEL", "Accession Number:"},
			// Progress dialog
			{"BLAST_RESULT", "Loading BLAST results..."},
			{"LOADING_TEMPLATE_RESULT", "Loading templates..."},
			{"MESSAGE_LBL", "Message:"},
			{"CLOSE_CONFIRM_ONCOMPLETION", "Close on completion"},
			// File types and units
			{"PPM", "ppm"},
			{"DA", "Da"},
			{"WATERS_OTHER_FILES", "Waters Files"},
			{"WATERS_SONAR_FILES", "Waters SONAR Files"},
			{"WATERS_HDMSE_FILES", "Waters HDMSE Files"},
			{"AVERAGE_SONAR_RAW_FILE", "Average SONAR Raw File"},
			{"AVERAGE_HDMSE_RAW_FILE", "Average HDMSE Raw File"},
			{"LCD_QTOF_FILES", "LCD QTOF Files"},
			{"WIFF", "WIFF Files"},
			{"THERMO_RAW_FILES", "Thermo Raw Files"},
			{"MZDATA_FILE_TYPE", "mzData Files"},
			{"MZXML", "mzXML Files"},
	};
}
