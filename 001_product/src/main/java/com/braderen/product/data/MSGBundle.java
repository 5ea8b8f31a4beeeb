package com.braderen.product.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------
/**
 * <code>MSGBundle</code> class contains the key-value paired messages,
 * tool tips and status bar texts
 */
// ---------------------------------------------------------------------
public class MSGBundle extends ListResourceBundle {
	private static ResourceBundle resourceBundle = ResourceBundle
			.getBundle("com.braderen.product.data.MSGBundle");

	public static String getValue(final String key) {
		return resourceBundle.getString(key);
	}

	@Override
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			// Status bar
			{"READY", "Ready"},
			{"STATUSBAR_ADD_SNP", "Adds a SNP to the selected sequence"},
			{"STATUSBAR_ADD_TEXT_SEQ", "Adds a sequence typed or pasted as text"},
			{"STATUSBAR_BLAST", "Opens the BLAST search page"},
			{"STATUSBAR_DELETE_SEQ", "Deletes the selected sequences"},
			{"STATUSBAR_DELETE_SNP", "Deletes the SNP of the selected sequence"},
			{"STATUSBAR_HELP", "Opens the help contents"},
			{"STATUSBAR_LOAD_DBSNP", "Opens the dbSNP page"},
			{"STATUSBAR_MULTIPLEX", "Multiplexing"},
			{"STATUSBAR_NEWPROJECT", "Creates a new project"},
			{"STATUSBAR_OPENPROJECT", "Opens an existing project"},
			{"STATUSBAR_OPEN_FILE_ENTREZ", "Loads sequences from GenBank"},
			{"STATUSBAR_OPEN_FILE_LOCALDISK", "Loads sequences from the local disk"},
			{"STATUSBAR_PRIMER", "Primer search"},
			{"STATUSBAR_PRIMER_EXPORT", "Exports the primers"},
			// Tool tips (each must be distinct)
			{"ADDSNP_DLG_TITLE", "Add SNP"},
			{"TOOLTIP_ADD_TEXT_SEQ", "Add Text Sequence"},
			{"TOOLTIP_BLAST_SEARCH", "BLAST Search"},
			{"TOOLTIP_DELETE_SNP", "Delete SNP"},
			{"TOOLTIP_EDIT_DELETE", "Delete Sequences"},
			{"TOOLTIP_FILE_LOADSEQUENCE_GENBANK", "Load Sequences from GenBank"},
			{"TOOLTIP_FILE_LOADSEQUENCE_LOCALDISK", "Load Sequences from Local Disk"},
			{"TOOLTIP_FILE_NEWPROJECT", "New Project"},
			{"TOOLTIP_FILE_OPENPROJECT", "Open Project"},
			{"TOOLTIP_HELP_CONTENTS", "Help Contents"},
			{"TOOLTIP_MULTIPLEX", "Multiplex"},
			{"TOOLTIP_PRIMER_EXPORT", "Export Primers"},
			{"TOOLTIP_PRIMER_SEARCH", "Primer Search"},
			// Messages
			{"DEACTIVATED_IN_DEMO", "This feature is deactivated in the demo version."},
			{"DUPLICATE_PROJECT", "A project with this name already exists. Choose another name."},
			{"FILE_NOT_FOUND", " was not found."},
			{"INVALID_PRJ_NAME", "could not create the project"},
			{"NOT_SUPPORTED_ORGANISM", "The organism or molecule type is not supported."},
			{"NO_START_STOP", "The sequence has no start or stop codon."},
			{"PROJECT_NOT_FOUND1", "could not find the database of this project. "},
			{"PROJECT_NOT_FOUND2", "The project may have been moved or deleted."},
			{"PRJ_FILE_EXSIST", " already exists as a project folder."},
			{"PRJ_FILE_NOT_EXSIST", " already exists as a project file."},
			{"TITLE_SAVE_AS_DIALOG", "Save Project As"},
			{"OPEN_PRJ_TITLE", "Open Project"},
			{"OPEN_PRJ_MSG", "Opening the project..."},
			{"CLOSE_PRJ_TITLE", "Close Project"},
			{"CLOSE_PRJ_MSG", "Closing the project..."},
			{"UPDATE_PRJ", "Updating the project..."},
			{"BKUP_PRJ_SUFFIX", "_backup"},
			{"UPDATE_PRJ_MSG1", "The project"},
			{"UPDATE_PRJ_MSG2", "was written by an older version. It will be updated to version"},
			{"UPDATE_PRJ_MSG3", "After the update, older versions cannot open it.\n"},
			{"UPDATE_PRJ_MSG4", "A backup copy is kept as"},
			{"UPDATE_PRJ_MSG5", "Do you want to update the project now?"},
			{"CANNOT_UPDATE_PRJ_MSG1", "The project"},
			{"CANNOT_UPDATE_PRJ_MSG2", "cannot be updated."},
			{"CANNOT_UPDATE_PRJ_MSG3", " or later is needed to update it."},
			{"CANNOT_UPDATE_PRJ_MSG4", "Open and save it with that version first, "},
			{"CANNOT_UPDATE_PRJ_MSG5", "then open it here."},
			{"NOT_UPDATE_HIGHER_PRJ_MSG1", "The project"},
			{"NOT_UPDATE_HIGHER_PRJ_MSG2", "was written by"},
			{"NOT_UPDATE_HIGHER_PRJ_MSG3", "It cannot be opened with"},
			{"NOT_UPDATE_HIGHER_PRJ_MSG4", "Open it with"},
			{"NOT_UPDATE_MAC_PRJ_MSG1", "The project"},
			{"NOT_UPDATE_MAC_PRJ_MSG2", "was created on another operating system."},
			{"NOT_UPDATE_MAC_PRJ_MSG3", "It cannot be opened with"},
			{"NOT_UPDATE_MAC_PRJ_MSG4", "on this operating system."},
	};
}
