package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.drawing.manager.LipidDrawingManager;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton;
import com.braderen.simlipid.gui.GenerateReportDropDownButton;
import com.braderen.simlipid.gui.HTPFetchResultsButton;
import com.braderen.simlipid.gui.HTPFetchResultsPopUpMenu;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.LCMSDropDownButton;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.manager.ChartManager;
import com.braderen.simlipid.manager.ExportManager;
import com.braderen.simlipid.manager.GenerateReportManager;
import com.braderen.simlipid.manager.LipidManager;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.toolkit300.help.HelpDialog;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.UtilityToolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Main application frame. It holds the actions shared by the menus and the tool bar, the manager
 * objects, and the logic that enables or disables them according to the loaded profiles and the
 * current tree selection.
 */
public class TopFrame extends JFrame {

	/** Contains a reference to the active (i.e., the currently selected) frame. */
	public static SeqInternalFrame ACTIVE_FRAME;

	/**
	 * Holds the fetch HTP results menu contents.
	 */
	private PMenu fetchHtpResultsMenu;

	/**
	 * holds a list of all the process IDs in the current project, so the list can be updated if a process is added or
	 * deleted
	 */
	private List htpProcessIdList;

	// These are the actions common to the menus and the tool bar.
	private Action exportAction;
	private Action exportMsAndMsmsDataResultsAction;
	private Action exportMsAndMsmsSetsResultsAction;
	private Action exportProfiledMsSpectraAction;
	private Action exportRtAlignmentMsmsSpectraAction;
	private Action generateReportAction;

	private Action htpWatersFileSearchAction;
	private Action htpWatersOtherFileSearchAction;
	private Action htpOthersFileSearchAction;
	private Action htpAgilentCefFileSearchAction;
	private Action brukerMgfFileSearchAction;

	/**
	 * action for high throughput lipid quantitation
	 */
	private Action lcmsHtpSearchAction;
	private Action lcmsPeakDetectionPickingAction;
	private Action lcmsPeakDetectionLcImsSonarMsAction;
	private Action lcmsPeakDetectionRtAndDtAction;
	private Action lcmsPeakDetectionRtOnlyAction;
	private Action lcmsPeakAlignmentAction;
	private Action lcmsFillMissingPeakFromRawAction;

	private Action msDataSearchAction;
	private Action msmsSearchAction;

	private Action openAgilentCefFilesAction;
	private Action openAgilentCefFilesBatchModeAction;

	private Action quantitationPlotSpectrumAction;

	private Action exportProfileDataAction;
	private Action averagePeakListsAction;
	private Action averageProfileDetailsAction;

	private Action writeCefFilesAction;
	private Action highThroughputGenerateReportAction;
	private Action fetchHtpSearchStatusAction;

	protected Action viewIsotopesAction;

	// The manager objects of the TopFrame
	private ProjectGUIPanel projectGui = null;
	private ProfileManager profileManager = null;
	private ExportManager exportManager;
	private ChartManager chartManager;
	private GenerateReportManager generateReportManager;

	private HTPSearchDropDownButton htpSearchDropDownButton;
	private GenerateReportDropDownButton generateReportDropDownButton;
	private DeleteDropDownButton deleteDropDownButton;
	private HTPFetchResultsButton fetchHtpResultsDropDownBtn;

	private JToolBar toolBar;

	/** Whether Agilent CEF files are loaded in batch mode */
	private boolean isAgilentCefFileLoadInBatchMode = false;

	/**
	 * action for specifying the PIS and NLS based database search parameters of lipid quantitation
	 **/
	private Action lipidQuantitationPisNlsBasedDatabaseSearchParamAction;

	/**
	 * action for specifying the high resolution mass spectral database search parameters of lipid quantitation
	 **/
	private Action lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;

	/**
	 * For step by step LCMS analysis
	 */
	private LCMSDropDownButton lcmsDropDownButton;

	/**
	 * DropDownButton for DIA peak detection
	 */
	private DiaPeakDetectionDropDownButton diaPeakDetectionDropDownButton;

	private Action viewNodePropertiesAction = null;
	private Action chartAndFrequencyAction;

	private LipidDrawingManager lipidDrawingManager;

	private LipidManager lipidManager;

	private boolean isBrukerDaltonicsInstalled = false;

	/**
	 * Initialized from the 64-bit MSFileReader name key.
	 */
	private String thermoExeName = MenuBundle.getValue("THERMO_64BIT_EXE_NAME");

	/**
	 * Set by checkInstallationofBrukersCompassXtract when a matching registry entry is found.
	 */
	private String brukerExeName = "";

	/**
	 * @return The export manager for the application instance.
	 */
	public ExportManager getExportManager() {
		return this.exportManager;
	}

	/**
	 * @return The chart manager for the application instance.
	 */
	public ChartManager getChartManager() {
		return chartManager;
	}

	/**
	 * @return The reference to the GenerateReportManager.
	 */
	public GenerateReportManager getGenerateReportManager() {
		return generateReportManager;
	}

	public PMenu getFetchHTPResultsPMenu() {
		return fetchHtpResultsMenu;
	}

	/**
	 * This function will take the highlighted mz value and will trigger the Tandem mass spectral based search
	 * 
	 * @param highlightedMz
	 */
	public void triggerMSMSSearch(float highlightedMz) {
		int processNoL = ((MSProfileModule) getProfileManager().getProfileModule())
				.getProcessNo(ACTIVE_FRAME.getProfileTreeNode().getProfileNumber());
		// A process number of 2 refuses the search with the no-product-ion message. Any other
		// value runs search type 3 at the highlighted m/z. ACTIVE_FRAME must be non-null here, or
		// the lookup above throws.
		if (processNoL != 2) {
			lipidManager.performSearch(3, highlightedMz);
		} else {
			JOptionPane.showMessageDialog(this, MSGBundle.getValue("NO_PRODUCT_ION_AVAILABLE_FOR_MSMS_SRCH"),
					PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * this will update the HTP popup menu
	 */
	public void updateHTPPopupMenu() {
		htpProcessIdList = ((MSProfileModule) profileManager.getProfileModule()).getUniqueHTPProcessID();
		// Refreshes the process-id list first so the new popup menu and the enabled state computed
		// below both use the same list. The cast below assumes the fetch-results button sits at
		// toolbar index 32, so adding or reordering toolbar items ahead of it breaks this call.
		HTPFetchResultsPopUpMenu menuL = new HTPFetchResultsPopUpMenu(this, htpProcessIdList);
		((HTPFetchResultsButton) toolBar.getComponent(32)).setMenu(menuL);
		updateFetchHTPResultsMenuAndButton();
	}

	/**
	 * this will enable or disable the fetch results menu on the toolbar as well as on the menubar based on whether there
	 * are any process results in the project
	 */
	public void updateFetchHTPResultsMenuAndButton() {
		// A failure here is printed and swallowed, so callers never see it. The menu, button and
		// action keep their previous enabled state.
		try {
			// A null list, as before updateHTPPopupMenu has run, is treated the same as an empty
			// one.
			if (htpProcessIdList == null || htpProcessIdList.isEmpty()) {
				fetchHtpResultsMenu.setEnabled(false);
				fetchHtpResultsDropDownBtn.setEnabled(false);
				fetchHtpSearchStatusAction.setEnabled(false);
			} else {
				fetchHtpResultsMenu.setEnabled(true);
				fetchHtpResultsDropDownBtn.setEnabled(true);
				fetchHtpSearchStatusAction.setEnabled(true);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * This function will return the CompassXtract exe file name to be called based on the user's machine bit version
	 * (i.e., 32 bit or 64 bit)
	 * 
	 * @return String , the exe file name to be called
	 */
	public String getBrukerCompassXtractFileName() {
		return brukerExeName;
	}

	/**
	 * Logic to find installation of Bruker Daltonics CompassXtract application and which version is installed
	 * (32 bit or 64 bit)
	 * (If both 32 bit and 64-bit version of CompassXtract are installed, then call the 64-bit version)
	 */
	private void checkInstallationofBrukersCompassXtract() {
		Process processL = null;

		BufferedReader bufferedReaderL = null;
		try {

			boolean is32BitInstalledL = false;
			boolean is64BitInstalledL = false;

			// First look for the latest version of Bruker CompassXtract
			processL = Runtime.getRuntime().exec(MenuBundle.getValue("COMPASS_XTRACT_REG_ENTRY_LATEST_VERSION"));
			// reading the Process
			bufferedReaderL = new BufferedReader(new InputStreamReader(processL.getInputStream()));

			String strL = "";
			// Stops at the first output line that contains the CompassXtract key. Only the 64-bit
			// OS check decides which bit flag is set.
			while ((strL = bufferedReaderL.readLine()) != null) {
				// check if it is Bruker Daltonics CompassXtract latest Version
				if (strL.indexOf(MenuBundle.getValue("COMPASS_XTRACT")) != -1) {
					isBrukerDaltonicsInstalled = true;
					if (UtilityToolkit.is64bitOperatingSystem()) {
						System.out.println("Bruker Daltonics CompassXtract 64 Bit latest version is installed.");
						is64BitInstalledL = true;
					} else {
						System.out.println("Bruker Daltonics CompassXtract 32 Bit is installed.");
						is32BitInstalledL = true;
					}
					break;
				}
			}
			bufferedReaderL.close();

			if (!isBrukerDaltonicsInstalled) {
				// Now look for the old version of Bruker CompassXtract
				processL = Runtime.getRuntime().exec(MenuBundle.getValue("COMPASS_XTRACT_REG_ENTRY_OLD_VERSION"));
				// reading the Process
				bufferedReaderL = new BufferedReader(new InputStreamReader(processL.getInputStream()));
				strL = "";
				while ((strL = bufferedReaderL.readLine()) != null) {
					// check if it is Bruker Daltonics CompassXtract old Version
					if (strL.indexOf(MenuBundle.getValue("COMPASS_XTRACT")) != -1) {
						isBrukerDaltonicsInstalled = true;
						// On a 32-bit system, a match from the old-version entry marks the
						// application installed but sets neither bit flag. brukerExeName then
						// keeps its initial value.
						if (UtilityToolkit.is64bitOperatingSystem()) {
							System.out.println("Bruker Daltonics CompassXtract 64 Bit old version is installed.");
							is64BitInstalledL = true;
						}
						break;
					}
				}
				bufferedReaderL.close();
			}

			if (is64BitInstalledL && is32BitInstalledL) {
				// if both 32 bit and 64 bit version of CompassXtract are installed, then call the 64 bit version
				brukerExeName = MenuBundle.getValue("COMPASS_XTRACT_EXE_NAME_64BIT");

			} else if (is64BitInstalledL) {
				brukerExeName = MenuBundle.getValue("COMPASS_XTRACT_EXE_NAME_64BIT");
			} else if (is32BitInstalledL) {
				brukerExeName = MenuBundle.getValue("COMPASS_XTRACT_EXE_NAME");
			}

		} catch (IOException ioException) {
			ioException.printStackTrace();
		}

	}

	/**
	 * Returns the Thermo MSFileReader exe name. By default this is the 64 bit version of the MSFileReader exe.
	 * 
	 * @return String, representing the exe name to be called
	 */
	public String getThermoMSFileReaderExeName() {
		return thermoExeName;
	}

	/**
	 * Creates the application not installed dialog MSG box
	 * 
	 * @param msg
	 * @param helpFileName
	 */
	public void createApplicationNotInstalledMsgDialog(String msg, String helpFileName) {
		// Index 0 (OK) is the default button. Index 1 (Help) is the choice that opens help.
		Object buttonCaptionsL[] = { MenuBundle.getValue("DIALOG_BUTTON_OK"), MenuBundle.getValue("HELP") };

		int optionSelectedL = JOptionPane.showOptionDialog(this, msg, PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, buttonCaptionsL, buttonCaptionsL[0]);

		// The second custom caption (Help) maps to NO_OPTION. OK or closing the dialog returns
		// without showing help.
		if (optionSelectedL == JOptionPane.NO_OPTION) {
			// Launch the help
			HelpDialog helpDialogL = new HelpDialog(this, helpFileName);
			helpDialogL.showHelp();
		} else {
			return;
		}

	}

	/**
	 * it disables MS search and MSMS search for DIA profiles and enables or disables the high throughput search actions
	 */
	public void setEnableDisableHTPSearchAction() {
		// The label lets the branches below exit early with "break tree" and still reach the
		// high-throughput checks after the block.
		tree: if (projectGui.getProjectTreePanel().getSelectedNode() != null && projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode)

		{
			String fileTypeL = ((MSProfileModule) getProfileManager().getProfileModule())
					.getFileType((((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getProfileNumber()));
			// DIA profiles turn MS and MS/MS search off. This method never turns them back on, so
			// another caller must re-enable them.
			if (getIsDiaProfiles(fileTypeL)) {
				msmsSearchAction.setEnabled(false);
				msDataSearchAction.setEnabled(false);
			}
		} else if (projectGui.getProjectTreePanel().getProjectTree().getLastSelectedPathComponent() != null
				&& projectGui.getProjectTreePanel().getProjectTree().getLastSelectedPathComponent() instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode selectedNodeL = (DefaultMutableTreeNode) projectGui.getProjectTreePanel().getProjectTree()
					.getLastSelectedPathComponent();
			if (selectedNodeL == null) {
				break tree;
			}
			if (selectedNodeL.getParent() == null) {
				break tree;
			}

			String selNodeParentNameL = selectedNodeL.getParent().toString();
			if (selNodeParentNameL.equals(MenuBundle.getValue("MSDATASEARCH_NODE"))) {
				// Assumes the first leaf under an MS data search node is a ProfileTreeNode. Any
				// other leaf type fails the cast.
				ProfileTreeNode leafNodeL = (ProfileTreeNode) selectedNodeL.getFirstLeaf();
				String fileTypeL = "";

				// It checks if creation param file object is loaded or not. If not profileNoList should be used
				if (leafNodeL.getDefaultParamObj() == null) {
					// Uses the first profile number listed for this node's name, sheet and profile
					// type. An empty list throws here.
					int profileNoL = (Integer) ((MSProfileModule) profileManager.getProfileModule())
							.getProfileNoList(selectedNodeL.toString(), leafNodeL.getSheetName(), leafNodeL.getProfileType())
							.get(0);

					fileTypeL = ((MSProfileModule) getProfileManager().getProfileModule()).getFileType((profileNoL));
				}
				if (getIsDiaProfiles(fileTypeL)) {
					msmsSearchAction.setEnabled(false);
					msDataSearchAction.setEnabled(false);

				}
			}
		}
		// This is for high throughput search
		int totalProfilesLoadedL = ((MSProfileModule) profileManager.getProfileModule()).getTotalProfilesLoaded();

		if (totalProfilesLoadedL > 0) {
			// Activation gates the "others", Agilent CEF and Bruker MGF searches, but not the
			// Waters searches.
			final boolean appActivatedL = getApp().isActivated();

			// Each count below defaults to 0 when its type is absent from the returned map. The
			// map is looked up with the same bundle values used to build this list.
			List fileTypeList = new ArrayList<String>();
			fileTypeList.add(MenuBundle.getValue("MSE_FILE_FILTER_NAME"));
			fileTypeList.add(MenuBundle.getValue("WATERS_QQQ_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_OTHER_FILES"));
			fileTypeList.add(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"));
			Map<String, Integer> fileTypeAndProfileCountyMapL = ((MSProfileModule) profileManager.getProfileModule())
					.getAlreadyLoadedFileTypeAndProfileNoMap(fileTypeList);

			int watersProfileCountL = 0;
			if (fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))) {
				watersProfileCountL = fileTypeAndProfileCountyMapL.get(MenuBundle.getValue("MSE_FILE_FILTER_NAME")).intValue();
			}

			int watersQqQProfileCountL = 0;
			if (fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_QQQ_FILES"))) {
				watersQqQProfileCountL = fileTypeAndProfileCountyMapL.get(MenuBundle.getValue("WATERS_QQQ_FILES")).intValue();
			}

			int watersOtherProfileCountL = 0;
			if (fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("WATERS_OTHER_FILES"))) {
				watersOtherProfileCountL = fileTypeAndProfileCountyMapL.get(MenuBundle.getValue("WATERS_OTHER_FILES")).intValue();
			}

			int agilentProfileCountL = 0;
			if (fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))) {
				agilentProfileCountL = fileTypeAndProfileCountyMapL.get(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))
						.intValue();
			}

			int brukerMgfProfileCountL = 0;
			if (fileTypeAndProfileCountyMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))) {
				brukerMgfProfileCountL = fileTypeAndProfileCountyMapL.get(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))
						.intValue();
			}

			// No counted type is loaded, but profiles exist, so only the generic search can apply.
			// It and the drop-down follow the activation state.
			if (watersProfileCountL == 0 && watersQqQProfileCountL == 0 && watersOtherProfileCountL == 0
					&& brukerMgfProfileCountL == 0 && agilentProfileCountL == 0) {
				htpWatersFileSearchAction.setEnabled(false);
				htpWatersOtherFileSearchAction.setEnabled(false);
				brukerMgfFileSearchAction.setEnabled(false);
				htpAgilentCefFileSearchAction.setEnabled(false);

				if (appActivatedL) {
					htpOthersFileSearchAction.setEnabled(true);
					htpSearchDropDownButton.setEnabled(true);
				} else {
					htpOthersFileSearchAction.setEnabled(false);
					htpSearchDropDownButton.setEnabled(false);
				}
			} else {
				int totalWatersProfilesCountL = watersProfileCountL + watersQqQProfileCountL + watersOtherProfileCountL;

				if (watersProfileCountL > 0) {
					htpWatersFileSearchAction.setEnabled(true);
				} else {
					htpWatersFileSearchAction.setEnabled(false);
				}

				if ((watersQqQProfileCountL > 0) || (watersOtherProfileCountL > 0)) {
					htpWatersOtherFileSearchAction.setEnabled(true);
				} else {
					htpWatersOtherFileSearchAction.setEnabled(false);
				}

				// With only Waters profiles loaded, none of the non-Waters searches apply.
				if (totalWatersProfilesCountL == totalProfilesLoadedL) {
					htpOthersFileSearchAction.setEnabled(false);
					htpAgilentCefFileSearchAction.setEnabled(false);
					brukerMgfFileSearchAction.setEnabled(false);
				} else if ((agilentProfileCountL > 0) || (brukerMgfProfileCountL > 0)) {

					// When every loaded profile belongs to the listed types, the generic "others"
					// search is turned off. For example, 4 MSE and 6 Agilent profiles out of 10
					// gives 4 + 6 == 10, so only the Agilent search can be enabled, and only when
					// the application is activated.
					if (totalWatersProfilesCountL + agilentProfileCountL == totalProfilesLoadedL
							|| (totalWatersProfilesCountL + brukerMgfProfileCountL == totalProfilesLoadedL)
							|| (agilentProfileCountL + brukerMgfProfileCountL == totalProfilesLoadedL)) {
						htpOthersFileSearchAction.setEnabled(false);

						if (appActivatedL) {

							if (agilentProfileCountL > 0) {
								htpAgilentCefFileSearchAction.setEnabled(true);
							} else {
								htpAgilentCefFileSearchAction.setEnabled(false);
							}

							if (brukerMgfProfileCountL > 0) {
								brukerMgfFileSearchAction.setEnabled(true);
							} else {
								brukerMgfFileSearchAction.setEnabled(false);
							}

						} else {
							htpAgilentCefFileSearchAction.setEnabled(false);
							brukerMgfFileSearchAction.setEnabled(false);
						}
					} else {
						// Some loaded profiles are of a type outside the counted list, so the
						// "others" search is offered alongside the Agilent and Bruker MGF
						// searches. For example, 2 MSE, 3 Agilent and 5 other profiles out of 10
						// matches none of the sums above.
						if (appActivatedL) {
							// the application is activated.
							htpOthersFileSearchAction.setEnabled(true);
							if (agilentProfileCountL > 0) {
								htpAgilentCefFileSearchAction.setEnabled(true);
							} else {
								htpAgilentCefFileSearchAction.setEnabled(false);
							}

							if (brukerMgfProfileCountL > 0) {
								brukerMgfFileSearchAction.setEnabled(true);
							} else {
								brukerMgfFileSearchAction.setEnabled(false);
							}

						} else {
							htpOthersFileSearchAction.setEnabled(false);
							htpAgilentCefFileSearchAction.setEnabled(false);
							brukerMgfFileSearchAction.setEnabled(false);
						}
					}
				} else {
					// Only Waters types and uncounted types are loaded here. For example, 5 MSE
					// profiles out of 8 leaves 3 profiles for the "others" search.
					htpAgilentCefFileSearchAction.setEnabled(false);
					brukerMgfFileSearchAction.setEnabled(false);

					if (appActivatedL) {

						htpOthersFileSearchAction.setEnabled(true);
					} else {
						htpOthersFileSearchAction.setEnabled(false);
					}
				}

				// Once any counted type is loaded, the drop-down is enabled whether or not the
				// application is activated. The Waters searches above also ignore activation.
				htpSearchDropDownButton.setEnabled(true);
			}
		} else {

			// With no profiles loaded, every HTP search and the drop-down are disabled.
			htpWatersFileSearchAction.setEnabled(false);
			htpWatersOtherFileSearchAction.setEnabled(false);
			htpOthersFileSearchAction.setEnabled(false);
			htpAgilentCefFileSearchAction.setEnabled(false);
			htpSearchDropDownButton.setEnabled(false);
			brukerMgfFileSearchAction.setEnabled(false);
		}
	}

	/**
	 * @return a boolean stating whether Bruker Daltonics CompassXtract is installed or not.
	 */
	public boolean isBrukerDaltonicsInstalled() {
		return isBrukerDaltonicsInstalled;
	}

	public LipidDrawingManager getLipidDrawingManager() {
		return lipidDrawingManager;
	}

	public Action getHTPWatersFileSearchAction() {
		return htpWatersFileSearchAction;
	}

	public Action getHTPOthersFileSearchAction() {
		return htpOthersFileSearchAction;
	}

	public Action getHTPAgilentCEFFileSearchAction() {
		return htpAgilentCefFileSearchAction;
	}

	public Action getLCMSHTPSearchAction() {
		return lcmsHtpSearchAction;
	}

	public JButton getHTPDropDownButton() {
		return htpSearchDropDownButton;
	}

	public Action getQuantitationPlotSpectrumAction() {
		return quantitationPlotSpectrumAction;
	}

	public Action getExportProfileDataAction() {
		return exportProfileDataAction;
	}

	public Action getAveragePeakListsAction() {
		return averagePeakListsAction;
	}

	public Action getAverageProfileDetailsAction() {
		return averageProfileDetailsAction;
	}

	public Action getExportProfiledMSSpectraAction() {
		return exportProfiledMsSpectraAction;
	}

	public Action getExportRTAlignmentMSMSSpectraAction() {
		return exportRtAlignmentMsmsSpectraAction;
	}

	public JButton getGenerateReportDropDownButton() {
		return generateReportDropDownButton;
	}

	/**
	 * @return the openAgilentCefFilesAction
	 */
	public Action getOpenAgilentCEFFileAction() {
		return openAgilentCefFilesAction;
	}

	/**
	 * @return the openAgilentCefFilesBatchModeAction
	 */
	public Action getOpenAgilentCEFFileBatchModeAction() {
		return openAgilentCefFilesBatchModeAction;
	}

	public boolean getIsAgilentCEFFileLoadInBatchMode() {
		return isAgilentCefFileLoadInBatchMode;
	}

	/**
	 * @return the writeCefFilesAction
	 */
	public Action getWriteCEFFilesAction() {
		return writeCefFilesAction;
	}

	/**
	 * @return the highThroughputGenerateReportAction
	 */
	public Action getHTPGenerateReportAction() {
		return highThroughputGenerateReportAction;
	}

	/**
	 * This function will disable all menu and tool bar actions for data analysis
	 */
	public void disableAllMenuAndToolBarActions() {
		// Delete, search, open,Close and save as actions
		disableDelSrchOpenCloseSaveAsActions();
		// Sort actions in the menubar
		setEnableSortActions(false);
		// Annotation actions
		disableAnnotationActions();

		// Now disbale all the menu and actions of MS and MSMS data analysis and Matching and Quantitation
		disableMSAndMSMSDataAnalysisTemplateActions();
		disableLipidQuantitationActions();
		// disbale all the menu and actions of LC-MS data analysis
		disableLCMSDataAnalysisTemplateActions();

		// Now disable tool bar and menu actions for High throughput data analysis, LC-MS data analysis and Charts and
		// Frequency actions
		htpWatersFileSearchAction.setEnabled(false);
		htpOthersFileSearchAction.setEnabled(false);
		htpAgilentCefFileSearchAction.setEnabled(false);
		lcmsHtpSearchAction.setEnabled(false);
		htpSearchDropDownButton.setEnabled(false);
		fetchHtpResultsMenu.setEnabled(false);
		fetchHtpResultsDropDownBtn.setEnabled(false);
		generateReportAction.setEnabled(false);
		exportAction.setEnabled(false);
		exportMsAndMsmsDataResultsAction.setEnabled(false);
		exportMsAndMsmsSetsResultsAction.setEnabled(false);
		averagePeakListsAction.setEnabled(false);
		exportProfiledMsSpectraAction.setEnabled(false);
		exportRtAlignmentMsmsSpectraAction.setEnabled(false);
		generateReportDropDownButton.setEnabled(false);
		deleteDropDownButton.setEnabled(false);
		writeCefFilesAction.setEnabled(false);
		highThroughputGenerateReportAction.setEnabled(false);
		chartAndFrequencyAction.setEnabled(false);
		fetchHtpSearchStatusAction.setEnabled(false);
		lcmsDropDownButton.setEnabled(false);
		diaPeakDetectionDropDownButton.setEnabled(false);
		lcmsPeakDetectionPickingAction.setEnabled(false);
		lcmsPeakAlignmentAction.setEnabled(false);
		lcmsFillMissingPeakFromRawAction.setEnabled(false);
		htpWatersOtherFileSearchAction.setEnabled(false);

		lcmsPeakDetectionRtAndDtAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyAction.setEnabled(false);
		lipidQuantitationPisNlsBasedDatabaseSearchParamAction.setEnabled(false);
		lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction.setEnabled(false);
		viewIsotopesAction.setEnabled(false);
		viewNodePropertiesAction.setEnabled(false);
		brukerMgfFileSearchAction.setEnabled(false);

	}

}
