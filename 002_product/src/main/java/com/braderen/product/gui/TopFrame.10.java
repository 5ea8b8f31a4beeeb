package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.MenuBundle;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.ProfileParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.AgilentCEFDropDownButton;
import com.braderen.simlipid.gui.BrukerDropDownButton;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.gui.ShimadzuLcdDropDownButton;
import com.braderen.simlipid.gui.WatersDropDownButton;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.KeyEvent;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

@SuppressWarnings({ "serial", "unchecked" })
public class TopFrame extends JFrame {

	// Shared by every TopFrame. Null means no internal frame is active, and the search actions are
	// then enabled without checking tabs.
	public static SeqInternalFrame ACTIVE_FRAME;
	
	private PApplication application;
	private PMenu editMenu;

	private Action openMzXmlFilesAction;
	private Action openMzDataFilesAction;
	private Action openTxtXlsFileAction;
	private Action openBrukersBafYepFileAction;
	private Action openBrukersFidFileAction;
	private Action openBrukerMgfFileAction;
	private Action openAbSciexFilesAction;
	private Action openThermoRawFilesAction;
	private Action openAgilentCefFilesAction;
	private Action openAgilentCefFilesBatchModeAction;
	private Action openQqQRawFileAction;
	private Action openMseTxtFilesAction;
	private Action openWatersOtherRawFileLimitedModeAction;
	private Action openWatersOtherRawFileBatchModeAction;
	private Action openShimadzuFileAction;
	private Action openShimadzuQtofFileAction;
	private Action openSonarFileAction = null;
	private Action openHdmseFileAction = null;
	private Action openMseFileAction = null;

	private Action deleteSelectedNodeAction;
	private Action deleteMultipleProfilesAction;
	private Action renameAction;
		
	private Action msDataSearchAction;
	private Action msmsSearchAction;
	private Action htpWatersFileSearchAction;
	private Action htpOthersFileSearchAction;
	private Action htpAgilentCefFileSearchAction;
	private Action lcmsHtpSearchAction;
	private Action htpWatersOtherFileSearchAction;
	private Action dataBaseSearchAction;
	private Action openAllFileAction;
	private Action highThroughputGenerateReportAction;

	private ProjectGUIPanel projectGui = null;
	private ProfileManager profileManager = null;

	private WatersDropDownButton openWatersDropDownButton;
	private BrukerDropDownButton openBrukerDropDownButton;
	private HTPSearchDropDownButton htpSearchDropDownButton;
	private DeleteDropDownButton deleteDropDownButton;
	private AgilentCEFDropDownButton openAgilentCefDropDownButton;
	private ShimadzuLcdDropDownButton shimadzuLcdDropDownButton;

	// True while index 0 of the Edit menu is the "delete profiles" submenu (selected file and
	// multiple files); false while it is a single delete item. Each branch below rebuilds index 0
	// only when it needs the other form, so this flag must always match the menu.
	private boolean isEditDeleteSubMenuItemTobeUpdated = false;
	private Action chartAndFrequencyAction;

	// Syncs the delete, search and Edit menu state with the node selected in the project tree.
	// Each node type sets its own delete label and menu form.
	public void updateSearchActions() {

		if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {

			deleteSelectedNodeAction.putValue(Action.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));

			// If not done already, set editMenu accordingly
			if (!isEditDeleteSubMenuItemTobeUpdated) {
				// Index 0 is always the delete entry, 1 is rename and 2 is sort, so the menu needs
				// at least three items before this runs.
				editMenu.remove(0);   //delete button
				PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
				PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
				setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				deleteFileMenuL.add(deleteSelectedNodeMenuItemL);

				PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
				deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
				// Delete alone removes the selected file; Ctrl+Delete opens the multiple-file
				// delete.
				setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
				deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
				editMenu.add(deleteFileMenuL, 0);   //delete File
				// Items 1 and 2 are relabelled from the bundle after the new entry is inserted at
				// index 0, so they keep the same positions and text in either form.
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));  //Rename
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));   //Sort
				isEditDeleteSubMenuItemTobeUpdated = true;
			}

			ProfileParameters profileParametersL = (((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getDefaultParamObj());
			ProfileTreeNode profileTreeNodeL = (ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
			String fileTypeL = ((MSProfileModule) getProfileManager().getProfileModule()).getFileType(profileTreeNodeL.getProfileNumber());

			// Defaults to MS1 when the profile has no parameters. Levels 0 and 1 count as MS data
			// and any other level as MS/MS.
			int msLevelL = 1;
			if (profileParametersL != null) {
				msLevelL = profileParametersL.getMsLevel();
			}

			if (msLevelL == 1 || msLevelL == 0) {
				if (ACTIVE_FRAME != null) {
					// The MS search stays disabled while the active frame shows the MS annotation
					// tab.
					if (ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equalsIgnoreCase(MenuBundle.getValue("MS_ANNOTATION"))) {
						msDataSearchAction.setEnabled(false);
					} else {
						// For DIA file types the action is not enabled here, so it keeps the state
						// it already had.
						if (!getIsDiaProfiles(fileTypeL)) {
							msDataSearchAction.setEnabled(true);
						}    
					}
				} else {
					if (!getIsDiaProfiles(fileTypeL)) {
						msDataSearchAction.setEnabled(true);
					}
				}
				// MS and MS/MS search are exclusive: enabling one branch always disables the other
				// search.
				msmsSearchAction.setEnabled(false);
			} else {
				if (ACTIVE_FRAME != null) {
					if (ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equalsIgnoreCase(MenuBundle.getValue("MSMS_ANNOTATION"))) {
						msmsSearchAction.setEnabled(false);
					} else {
						if (!getIsDiaProfiles(fileTypeL)) {
							msmsSearchAction.setEnabled(true);
						}
					}
				} else {
					if (!getIsDiaProfiles(fileTypeL)) {
						msmsSearchAction.setEnabled(true);
					}
				}
				msDataSearchAction.setEnabled(false);
			}
			setEnableDisableHTPSearchAction();
			// Database search is never available with a profile node selected.
			dataBaseSearchAction.setEnabled(false);

		} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof DataBaseSearchTreeNode) {

			deleteSelectedNodeAction.putValue(Action.NAME, MenuBundle.getValue("DELETE_SRCH_RESULT"));

			// Search-result nodes use a single delete item, so the submenu is collapsed only if it
			// is currently shown.
			if (isEditDeleteSubMenuItemTobeUpdated) {
				editMenu.remove(0);   //delete button
				PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				editMenu.add(deleteFileMenuItemL, 0);   //delete
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));  //Rename
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));   //Sort
				isEditDeleteSubMenuItemTobeUpdated = false;
			}

		} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode) {

			deleteSelectedNodeAction.putValue(Action.NAME, MenuBundle.getValue("DELETE_PROCESSED_DATA"));

			if (isEditDeleteSubMenuItemTobeUpdated) {
				editMenu.remove(0);   //delete button
				PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				editMenu.add(deleteFileMenuItemL, 0);   //delete
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));  //Rename
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));   //Sort
				isEditDeleteSubMenuItemTobeUpdated = false;
			}

		} else if (projectGui.getProjectTreePanel().getSelectedNode() != null &&
				projectGui.getProjectTreePanel().getSelectedNode().getParent() != null &&
				projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode &&
				projectGui.getProjectTreePanel().getSelectedNode().getParent().toString().equals(MenuBundle.getValue("MSDATASEARCH_NODE"))) {
			// A child of the MS data search node gets the same submenu as a profile. Its label is
			// set only when the menu form changes.
			if (!isEditDeleteSubMenuItemTobeUpdated) {
				deleteSelectedNodeAction.putValue(Action.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));
				editMenu.remove(0);   //delete button
				PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
				PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
				setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				deleteFileMenuL.add(deleteSelectedNodeMenuItemL);

				PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
				deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
				setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
				deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
				editMenu.add(deleteFileMenuL, 0);   //delete File
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));  //Rename
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));   //Sort
				isEditDeleteSubMenuItemTobeUpdated = true;
			}

		} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {

			deleteSelectedNodeAction.putValue(Action.NAME, MenuBundle.getValue("DELETE_PROCESSED_DATA"));
			if (isEditDeleteSubMenuItemTobeUpdated) {
				editMenu.remove(0);   //delete button
				PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				editMenu.add(deleteFileMenuItemL, 0);   //delete
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));  //Rename
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));   //Sort
				isEditDeleteSubMenuItemTobeUpdated = false;
			}

			LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNodeL = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode());

			// A non-zero parent profile number means the analysis belongs to a profile. In that
			// case deletion is blocked and, of the HTP searches, only the LC-MS one is offered.
			if (lcmsDataAnalysisTreeNodeL.getParentProfileNo() != 0) {
				deleteSelectedNodeAction.setEnabled(false); //delete
				deleteMultipleProfilesAction.setEnabled(false);
				deleteDropDownButton.setEnabled(false);

				ProfileParameters profileParametersL = lcmsDataAnalysisTreeNodeL.getDefaultParamObj();
				int msLevelL = 1;
				if (profileParametersL != null) {
					msLevelL = profileParametersL.getMsLevel();
				}

				// Same MS/MS-MS split as for profiles, but without the DIA check.
				if (msLevelL == 1 || msLevelL == 0) {     
					if (ACTIVE_FRAME != null) {
						if (ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equalsIgnoreCase(MenuBundle.getValue("MS_ANNOTATION"))) {
							msDataSearchAction.setEnabled(false);
						} else {
							msDataSearchAction.setEnabled(true);
						} 
					} else {
						msDataSearchAction.setEnabled(true);
					}
					msmsSearchAction.setEnabled(false);
				} else {
					if (ACTIVE_FRAME != null) {
						if (ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equalsIgnoreCase(MenuBundle.getValue("MSMS_ANNOTATION"))) {
							msmsSearchAction.setEnabled(false);
						} else {
							msmsSearchAction.setEnabled(true);
						}
					} else {
						msmsSearchAction.setEnabled(true);
					}
					msDataSearchAction.setEnabled(false);
				}
				htpSearchDropDownButton.setEnabled(false);
				htpAgilentCefFileSearchAction.setEnabled(false);
				htpOthersFileSearchAction.setEnabled(false);
				lcmsHtpSearchAction.setEnabled(true);
				htpWatersFileSearchAction.setEnabled(false); 
				htpWatersOtherFileSearchAction.setEnabled(false); 

				dataBaseSearchAction.setEnabled(false);

			} else {
				// A top-level analysis can be deleted singly, but never through multiple-file
				// delete.
				deleteSelectedNodeAction.setEnabled(true);
				deleteMultipleProfilesAction.setEnabled(false);
				deleteDropDownButton.setEnabled(true);
			}
		}
	}

	// Turns every open-file action and its vendor drop-down on or off together, so a new format
	// must be added here to follow the same state.
	private void setEnableOpenFileAction(boolean theFlag) {
		openTxtXlsFileAction.setEnabled(theFlag);
		openAllFileAction.setEnabled(theFlag);
		openQqQRawFileAction.setEnabled(theFlag);
		openWatersOtherRawFileLimitedModeAction.setEnabled(theFlag);
		openWatersOtherRawFileBatchModeAction.setEnabled(theFlag);
		openWatersDropDownButton.setEnabled(theFlag);
		
		openMseTxtFilesAction.setEnabled(theFlag);
		openMzDataFilesAction.setEnabled(theFlag);
		openMzXmlFilesAction.setEnabled(theFlag);
		
		openBrukersBafYepFileAction.setEnabled(theFlag);
		openBrukersFidFileAction.setEnabled(theFlag);
		openBrukerMgfFileAction.setEnabled(theFlag);
		openBrukerDropDownButton.setEnabled(theFlag);
		
		openAbSciexFilesAction.setEnabled(theFlag);
		openThermoRawFilesAction.setEnabled(theFlag);
		
		openAgilentCefFilesAction.setEnabled(theFlag);
		openAgilentCefFilesBatchModeAction.setEnabled(theFlag);
		openAgilentCefDropDownButton.setEnabled(theFlag);
		
		openShimadzuFileAction.setEnabled(theFlag);
		openShimadzuQtofFileAction.setEnabled(theFlag);
		shimadzuLcdDropDownButton.setEnabled(theFlag);
		
		// These three fields start as null, so they must be assigned before this runs or it throws
		// NullPointerException.
		openSonarFileAction.setEnabled(theFlag);
		openHdmseFileAction.setEnabled(theFlag);
		openMseFileAction.setEnabled(theFlag);
		
	}

	// Does nothing but show the demo message unless the application is activated. Otherwise it
	// reloads profiles and refreshes actions for the current selection.
	private void callActionOnOpenFile() {
		if (application.isActivated()) {
			// Loads before the count check, so a file opened just now is already counted.
			profileManager.load();
			// With no profiles loaded, every action keeps its current state.
			if (profileManager.getAllProfilesVctrSize() >= 1) {

				if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
					// A profile without default parameters still allows delete and rename, but the
					// search actions are left as they were.
					if ((((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getDefaultParamObj()) != null) {
						deleteSelectedNodeAction.setEnabled(true);
						deleteMultipleProfilesAction.setEnabled(true);
						renameAction.setEnabled(true);//rename

						// No MS1 default is needed here, because the parameters were checked for
						// null just above.
						int msLevelL = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getDefaultParamObj().getMsLevel();
						String fileTypeL = ((MSProfileModule) getProfileManager().getProfileModule()).getFileType(((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getProfileNumber());

						if (msLevelL == 1 || msLevelL == 0) {
							if (!getIsDiaProfiles(fileTypeL)) {
								msDataSearchAction.setEnabled(true);
							}
							msmsSearchAction.setEnabled(false);
						} else {
							if (!getIsDiaProfiles(fileTypeL)) {
								msmsSearchAction.setEnabled(true);
							}
							msDataSearchAction.setEnabled(false);
						}
					} else {
						deleteSelectedNodeAction.setEnabled(true);
						deleteMultipleProfilesAction.setEnabled(true);
						renameAction.setEnabled(true);//rename
					}
					// Sort actions depend on the profile number, not on the MS level.
					int profileNumberL = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getProfileNumber();
					setEnableDisableSortFileActions(profileNumberL);

					setEnableDisableHTPSearchAction();
				} else if (projectGui.getProjectTreePanel().getSelectedNode().toString().equals(MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE")) ||
						projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
					// Matches both the LC-MS analysis group node, by its label, and its analysis
					// children.
					setEnableDisableLCMSPeakDataAnalysisActions();
				} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode && 
						projectGui.getProjectTreePanel().getSelectedNode().toString().equals(MenuBundle.getValue("MSDATASEARCH_NODE"))) {
					setEnableDisableHTPSearchAction();

					// Report generation and charting open only from the MS data search node
					// itself, not from its children.
					highThroughputGenerateReportAction.setEnabled(true);  //Generate report
					chartAndFrequencyAction.setEnabled(true);

				} else {
					// Any other node blocks delete and rename.
					setEnableDisableHTPSearchAction();
					deleteSelectedNodeAction.setEnabled(false); //delete
					deleteMultipleProfilesAction.setEnabled(false);
					renameAction.setEnabled(false); //Rename
				}
			}
		} else {
			displayDemoMessage();
		}
	}
}
