package com.braderen.product.gui;

import com.braderen.ms.lcms.data.PeakListDetails;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.HelpFileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationSampleTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.MonoisotopeCorrectionInfo;
import com.braderen.simlipid.data.ProcessedDataProfileTreeNode;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.data.ProjectTreeModel;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.IsotopeViewDialog;
import com.braderen.simlipid.gui.LCMSDataAnalysisCreatePeakListDialog;
import com.braderen.simlipid.gui.MSProfileEditorDlg;
import com.braderen.simlipid.gui.PeakListTICSettingsDlg;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.SLProgressBarDlg;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.gui.ViewPropertiesDialog;
import com.braderen.sl.data.MSGBundleMT;
import com.braderen.sl.data.MenuBundleMT;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.gui.ChangePortDialog;
import com.braderen.sl.gui.SLMainFrame;
import com.braderen.sl.utility.UtilityMT;
import com.braderen.toolkit300.activation.Application;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The main application frame. Its static fields are shared with the rest of the program:
 * ACTIVE_FRAME is the internal frame many actions read without a null check, ProfileType steers
 * tree walking during deletion, and MAX_PROFILES_LOAD_COUNT caps profile imports.
 */
public class TopFrame extends JFrame{
	
	/* Current ActiveFrame */
	public static SeqInternalFrame	ACTIVE_FRAME;
	/* ProfileType */
	public static int				ProfileType;
	/* Maximum Profile Upload Limit*/
	public static int				MAX_PROFILES_LOAD_COUNT;
	
	private PApplication	application;
	/**
	 * This holds the Thread most recently built by the lipid search action, and each run replaces
	 * it.
	 */
	private Thread			searchThread;
	private ThreadGroup		searchThreadGroup;
	private ClassLoader		imageLoader;
	/**
	 * These menu items' icons are swapped between Checked.gif and Close.gif by the toolbar and
	 * status-bar toggles.
	 */
	private PMenuItem		toolBarChkBox;
	private PMenuItem		statusBarChkBox;
	private JToolBar		toolBar;
	
	/*File Actions*/
	private Action newProjectAction;
	private Action openEditorAction;
	private Action openProjectAction;
	private Action openMzXmlFilesAction;
	private Action openMzDataFilesAction;
	private Action openTxtXlsFileAction;
	private Action openBrukersBafYepFileAction;
	private Action openBrukersFidFileAction;
	private Action openBrukerMgfFileAction;
	private Action openAbSciexFilesAction;
	private Action openThermoRawFilesAction;
	private Action closeProjectAction;
	private Action saveProjectAsAction;
	/*Export Action*/
	private Action exportAction;
	private Action exportMsAndMsmsDataResultsAction;
	private Action exportMsAndMsmsSetsResultsAction;
	private Action exportProfiledMsSpectraAction;
	private Action exportRtAlignmentMsmsSpectraAction;
	private Action generateReportAction;
	private Action exitAction;
	private Action openAgilentCefFilesAction;
	private Action openAgilentCefFilesBatchModeAction;
	private Action openQqQRawFileAction;
	private Action openMseTxtFilesAction;
	private Action openWatersOtherRawFileLimitedModeAction;
	private Action openWatersOtherRawFileBatchModeAction;
	private Action openShimadzuFileAction;
	private Action openShimadzuQtofFileAction;
	/**
	 * The default of 1 matches the QQQ import. Both Shimadzu actions overwrite it before loading.
	 */
	private int shimadzuLcdFileType = 1;
	private Action openSonarFileAction = null;
	private Action openHdmseFileAction = null;
	private Action openMseFileAction = null;
	private Action deleteSelectedNodeAction;
	private Action deleteMultipleProfilesAction;
	private Action renameAction;
	/*Sorting Actions*/
	private Action sortMzXmlFilesAction;
	private Action sortMzDataFilesAction;
	private Action sortTxtXlsFileAction;
	private Action sortWatersFilesAction;
	private Action sortBrukersFilesAction;
	private Action sortT2DFilesAction;
	private Action sortWiffFilesAction;
	private Action sortThermoFilesAction;
	private Action sortAgilentFilesAction;
	private Action sortShimadzuFilesAction;
	private Action sortWatersRawFilesAction;
	private Action annotationPlotSpectrumAction;
	private Action statusBarAction;
	private Action toolBarAction;
	/*Data Analysis Action*/
	private Action msDataSearchAction;
	private Action msmsSearchAction;
	private Action lipidQuantitationSelectMsProfilesAction;
	private Action lipidQuantitationSearchLipidsAction;
	private Action htpWatersFileSearchAction;
	private Action htpOthersFileSearchAction;
	private Action internetSettingAction;
	private Action htpAgilentCefFileSearchAction;
	private Action lcmsHtpSearchAction;
	private Action lcmsPeakDetectionPickingAction;
	private Action lcmsPeakDetectionLcImsSonarMsAction;
	private Action lcmsPeakDetectionRtAndDtAction;
	private Action lcmsPeakDetectionRtOnlyAction;
	private Action lcmsPeakDetectionDtOnlyAction;
	private Action lcmsPeakDetectionMsmsAllAction;
	private Action lcmsPeakAlignmentAction;
	private Action lipidQuantitationSampleAlignmentAction;
	private Action lipidQuantitationScanAlignmentAction;
	private Action htpWatersOtherFileSearchAction;
	private Action dataBaseSearchAction;
	/*Template Actions*/
	private Action msDataSearchAddTemplateAction;
	private Action msmsSearchAddTemplateAction;
	private Action msDataSearchRemoveEditTemplateAction;
	private Action msmsSearchRemoveEditTemplateAction;
	private Action averagePeakListsAction;
	private Action lcmsPeakDetectionPickingAddTemplateAction;
	private Action lcmsPeakDetectionLcImsSonarMsAddTemplateAction;
	private Action lcmsPeakDetectionRtAndDtAddTemplateAction;
	private Action lcmsPeakDetectionRtOnlyAddTemplateAction;
	private Action lcmsPeakDetectionDtOnlyAddTemplateAction;
	private Action lcmsPeakDetectionMsmsAllAddTemplateAction;
	private Action lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction;
	private Action lcmsPeakDetectionRtAndDtRemoveEditTemplateAction;
	private Action lcmsPeakDetectionRtOnlyRemoveEditTemplateAction;
	private Action lcmsPeakDetectionDtOnlyRemoveEditTemplateAction;
	private Action lcmsPeakDetectionMsmsAllRemoveEditTemplateAction;
	private Action lcmsPeakAlignmentAddTemplateAction;
	private Action lcmsPeakDetectionPickingRemoveEditTemplateAction;
	private Action lcmsPeakAlignmentRemoveEditTemplateAction;
	private Action serverSpecifiedAction;
	/*Help Menu Action*/
	private Action helpAction;
	
	
	/**
	 * Instantiates the various action objects and sets up what each action
	 * should do when performed. These actions can then be used in the menu
	 * items and toolbar buttons.
	 */
	protected void instantiateActionObjects() {
		// The icon shared by menu items with no picture of their own. Close.gif also serves as the
		// "hidden" mark for the view toggles. Every icon here is loaded through imageLoader, so it
		// must be set before this method runs.
		Icon	blankIconL				= new ImageIcon(imageLoader.getResource("images/Close.gif"));
		
		/* Creates a new Action for File New => Project in Menu and ShortCut By New Btn*/
		Icon	iconL					= new ImageIcon(imageLoader.getResource("images/New.gif"));
		newProjectAction = new AbstractAction(MenuBundle.getValue("PROJECT"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// The gates run in a fixed order, each with its own message: activation (demo
				// message), then Application.MODE 2 (evaluation message), then project-file
				// verification.
				if (application.isActivated() == true) {
					if (Application.MODE != 2) {
						if (application.isProjectFileVerified() == true) {
							int result = projectManager.newProject();
							// Only a result of 1 changes action states. Any other result leaves
							// them as they were.
							if (result == 1) {
								// Even in an empty project, Save As is enabled while everything
								// that needs a profile is disabled.
								if (profileManager.getAllProfilesVctrSize() < 1) {
									deleteSelectedNodeAction.setEnabled(false);
									deleteMultipleProfilesAction.setEnabled(false);
									renameAction.setEnabled(false);
									msDataSearchAction.setEnabled(false);
									msmsSearchAction.setEnabled(false);
									dataBaseSearchAction.setEnabled(false);
									htpWatersFileSearchAction.setEnabled(false);
									htpWatersOtherFileSearchAction.setEnabled(false);
									htpOthersFileSearchAction.setEnabled(false);
									htpAgilentCefFileSearchAction.setEnabled(false);
									lcmsHtpSearchAction.setEnabled(false);
									exportMsAndMsmsSetsResultsAction.setEnabled(false);
									exportProfiledMsSpectraAction.setEnabled(false);
									exportRtAlignmentMsmsSpectraAction.setEnabled(false);
									generateReportDropDownButton.setEnabled(false);
									setEnableSortActions(false);
									averagePeakListsAction.setEnabled(false);
									deleteDropDownButton.setEnabled(false);
									writeCefFilesAction.setEnabled(false);
									highThroughputGenerateReportAction.setEnabled(false);
									chartAndFrequencyAction.setEnabled(false);
									lcmsPeakDetectionPickingAction.setEnabled(false);
									lcmsPeakDetectionRtAndDtAction.setEnabled(false);
									lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
									lcmsPeakDetectionRtOnlyAction.setEnabled(false);
									lcmsPeakAlignmentAction.setEnabled(false);
									lcmsFillMissingPeakFromRawAction.setEnabled(false);
									saveProjectAsAction.setEnabled(true);
									viewIsotopesAction.setEnabled(false);
									viewNodePropertiesAction.setEnabled(false);
									brukerMgfFileSearchAction.setEnabled(false);
								} else {
									setEnableOpenFileAction(true);					
									openEditorAction.setEnabled(true);
									closeProjectAction.setEnabled(true);
									viewLipidStructAction.setEnabled(false);
								}
							}
							// The HTP popup menu is refreshed after every attempt that passed
							// verification, whatever newProject returned.
							updateHTPPopupMenu();
						} else {
							displayProjectFileIncompatibleMessage();
						}					
					} else {
						displayEvalModeMessage();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/* Creates a new Action for File Open => Project in Menu and ShortCut Button By Open Btn*/
		iconL = new ImageIcon(imageLoader.getResource("images/Open.gif"));
		openProjectAction = new AbstractAction(MenuBundle.getValue("PROJECT"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					if (Application.MODE != 2) {
						int result = projectManager.openFileChooser();
						if (result == 1) {
							// This empty-project branch disables fewer items than
							// newProjectAction's. The report and delete drop-down buttons, Save As
							// and the view actions are left unchanged.
							if (profileManager.getAllProfilesVctrSize() < 1) 
							{
								deleteSelectedNodeAction.setEnabled(false);
								deleteMultipleProfilesAction.setEnabled(false);
								renameAction.setEnabled(false);
								msDataSearchAction.setEnabled(false);
								msmsSearchAction.setEnabled(false);
								dataBaseSearchAction.setEnabled(false);
								htpWatersFileSearchAction.setEnabled(false);
								htpWatersOtherFileSearchAction.setEnabled(false);
								htpOthersFileSearchAction.setEnabled(false);
								htpAgilentCefFileSearchAction.setEnabled(false);
								lcmsHtpSearchAction.setEnabled(false);
								exportMsAndMsmsSetsResultsAction.setEnabled(false);
								exportProfiledMsSpectraAction.setEnabled(false);
								exportRtAlignmentMsmsSpectraAction.setEnabled(false);
								setEnableSortActions(false);
								averagePeakListsAction.setEnabled(false);
								writeCefFilesAction.setEnabled(false);
								highThroughputGenerateReportAction.setEnabled(false);
								chartAndFrequencyAction.setEnabled(false);
								lcmsPeakDetectionPickingAction.setEnabled(false);
								lcmsPeakDetectionRtAndDtAction.setEnabled(false);
								lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
								lcmsPeakDetectionRtOnlyAction.setEnabled(false);
								lcmsPeakAlignmentAction.setEnabled(false);
								lcmsFillMissingPeakFromRawAction.setEnabled(false);
							} else {
								setEnableOpenFileAction(true);
								openEditorAction.setEnabled(true);
								closeProjectAction.setEnabled(true);
							}
						}
					} else {
						displayEvalModeMessage();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Creates a new action for Open Record => MzData in Menu and ShortCut Button By OpenSeq Btn*/
		iconL = new ImageIcon(imageLoader.getResource("images/OpenSeq.gif"));
		openMzDataFilesAction = new AbstractAction(MenuBundle.getValue("MZDATA_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// The open-file actions pass their choice to callActionOnOpenFile through fields,
				// not arguments. Set selectedOpenFileAction and any companion fields before the
				// call.
				selectedOpenFileAction = 6;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => MzXml in Menu and ShortCut Button By OpenSeq Btn*/
		openMzXmlFilesAction = new AbstractAction(MenuBundle.getValue("MZXML_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 5;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => Txt or Xls in Menu and ShortCut Button By OpenSeq Btn*/
		openTxtXlsFileAction = new AbstractAction(MenuBundle.getValue("TEXT_EXCEL_OPEN_FILE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 12;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => Any File in Menu*/
		openAllFileAction = new AbstractAction(MenuBundle.getValue("ALL_OPEN_FILE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 15;
				callActionOnOpenFile();
			}
		};		
		
		/*Creates a new action for Open WATERS QqQ raw files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openQqQRawFileAction = new AbstractAction(MenuBundle.getValue("QQQ_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// Each Waters action sets both the batch flag and watersSelectedFilesToLoad, so a
				// value left by an earlier action is not reused.
				selectedOpenFileAction = 22;
				isWatersFileLoadInBatchMode = false;
				watersSelectedFilesToLoad = 0;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		/*Creates a new action for Open Waters Other Raw files in limited mode*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		// Limited and batch mode share selector 23 and files value 1. Only
		// isWatersFileLoadInBatchMode differs.
		openWatersOtherRawFileLimitedModeAction = new AbstractAction(MenuBundle.getValue("OTHERS_IMPORT_FILES_IN_LIMITED_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 23;
				isWatersFileLoadInBatchMode = false;
				watersSelectedFilesToLoad=1;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		/*Creates a new action for Open Waters Other Raw files in batch mode*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openWatersOtherRawFileBatchModeAction = new AbstractAction(MenuBundle.getValue("OTHERS_IMPORT_FILES_IN_BATCH_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 23;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=1;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		
		};
		
		
		/*Creates a new action for Open Sonar Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		// SONAR, HDMSE and MSE share batch mode and use selectors 24, 25, 26 with files values 2,
		// 3, 4. Keep each pair together.
		openSonarFileAction = new AbstractAction(MenuBundle.getValue("SONAR_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 24;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=2;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}	
		};
		
		
		/*Creates a new action for Open Hdmse Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openHdmseFileAction = new AbstractAction(MenuBundle.getValue("HDMSE_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 25;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=3;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}	
		};
		

		/*Creates a new action for Open Mse Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openMseFileAction = new AbstractAction(MenuBundle.getValue("MSE_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 26;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=4;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}	
		};
		
		
		/*Creates a new action for Open Record => Mse Txt files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openMseTxtFilesAction	= new AbstractAction(MenuBundle.getValue("MSE_SUB_MENU_ITEM"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 16;
				
				int totalProfilesLoaded = profileManager.getTotalProfilesLoaded();
				// This check is one lower than openEditorAction's. With MAX_PROFILES_LOAD_COUNT =
				// 10, MSE text import is refused once 9 profiles are loaded, while the editor is
				// refused only at 10. selectedOpenFileAction is already 16 when the import is
				// refused, and the status bar is reset only on the success path.
				if (totalProfilesLoaded >= (MAX_PROFILES_LOAD_COUNT - 1)) {
					JOptionPane.showMessageDialog(	TopFrame.this,
										MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED1") + MAX_PROFILES_LOAD_COUNT
												+ MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED2"),
										PApplication.APP_TITLE,
										JOptionPane.ERROR_MESSAGE);
				} else {
					callActionOnOpenFile();
					statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
				} 
			}
		};
		

		/*Creates a new action for Open Bruker BAF/YEP Raw found Record in Folder*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_Bruker.gif"));
		openBrukersBafYepFileAction	= new AbstractAction(	MenuBundle.getValue("BRUKER_FILE_TYPE_BAF") + "/"
																	+ MenuBundle.getValue("BRUKER_FILE_TYPE_YEP_MENU"),
																	iconL) {
			public void actionPerformed(ActionEvent e) {
				// The three Bruker actions share selector 10 and differ only in brukerFileToLoad:
				// 1 here, 0 for FID, 3 for MGF.
				brukerFileToLoad 	= 1;
				selectedOpenFileAction 	= 10;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open Bruker FID Raw found Record in Folder*/
		openBrukersFidFileAction	= new AbstractAction(MenuBundle.getValue("BRUKER_FILE_TYPE_FID_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				brukerFileToLoad 		= 0;
				selectedOpenFileAction 		= 10;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open Bruker MGF Record in Folder*/
		openBrukerMgfFileAction	= new AbstractAction(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				brukerFileToLoad 		= 3;
				selectedOpenFileAction 		= 10;
				callActionOnOpenFile();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open AbSciex files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_ABI.gif"));
		openAbSciexFilesAction = new AbstractAction(MenuBundle.getValue("ABSCIEX_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 18;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Thermo RAW Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_ThermoRAW.gif"));
		openThermoRawFilesAction	= new AbstractAction(MenuBundle.getValue("THERMO_RAW_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 19;
				// The Thermo import resets watersSelectedFilesToLoad to -1. No other open action
				// here uses -1.
				watersSelectedFilesToLoad = -1;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open AgilentCEF files in Records*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_AgilentCEF.gif"));
		// The two CEF actions share selector 20, and only the batch flag differs.
		openAgilentCefFilesAction	= new AbstractAction(MenuBundle.getValue("AGILENT_CEF_IMPORT_UPTO_THREE_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 20;
				isAgilentCefFileLoadInBatchMode = false;
				callActionOnOpenFile();
			}
		};
		openAgilentCefFilesBatchModeAction = new AbstractAction(MenuBundle.getValue("AGILENT_CEF_IMPORT_FILES_IN_BATCH_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 20;
				isAgilentCefFileLoadInBatchMode = true;
				callActionOnOpenFile();
			}
		};
		
		/*Open Shimadzu File QQQ*/
		iconL = new ImageIcon(imageLoader.getResource("images/shimadzu.gif"));
		openShimadzuFileAction	= new AbstractAction(MenuBundle.getValue("SHIMADZU_QQQ_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 21;
				// Both Shimadzu actions use selector 21 and set the LCD file type explicitly: 1
				// for QQQ, 2 for QTOF.
				shimadzuLcdFileType = 1;
				callActionOnOpenFile();
			}
		};
		
		
		/*Open Shimadzu File QTOF*/
		iconL = new ImageIcon(imageLoader.getResource("images/shimadzu.gif"));
		openShimadzuQtofFileAction	= new AbstractAction(MenuBundle.getValue("SHIMADZU_QTOF_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = 21;
				shimadzuLcdFileType = 2;
				callActionOnOpenFile();
			}
		};


		/*Creates a new action for Open record => Add Peak List*/
		iconL	= new ImageIcon(imageLoader.getResource("images/AddTxSeq.gif"));
		openEditorAction		= new AbstractAction(MenuBundle.getValue("FILE_OPEN_FROM_EDITOR"), iconL) {
			public void actionPerformed(ActionEvent e) {		
				if (application.isActivated() == true) {
					int totalProfilesLoaded = profileManager.getTotalProfilesLoaded();
					// The editor refuses at count >= MAX_PROFILES_LOAD_COUNT. With a limit of 10,
					// the tenth peak list can still be created here but not the eleventh. This
					// action does not check Application.MODE, unlike new, open, close and save.
					if (totalProfilesLoaded >= MAX_PROFILES_LOAD_COUNT) {
						JOptionPane.showMessageDialog(TopFrame.this,
							MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED1") + MAX_PROFILES_LOAD_COUNT
								+ MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED2"),
							PApplication.APP_TITLE,
							JOptionPane.ERROR_MESSAGE);
					} else {
						MSProfileEditorDlg msProfileEditorDlg = new MSProfileEditorDlg(getTopFrame(),HelpFileBundle.getValue("CREATE_NEW_PEAK_LIST_DIALOG_HELP_FILE"));
						msProfileEditorDlg.setVisible(true);
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Creates a new action for Closing Project in File menu*/
		iconL = new ImageIcon(imageLoader.getResource("images/CloseProject.gif"));
		closeProjectAction = new AbstractAction(MenuBundle.getValue("FILE_CLOSEPROJECT"), blankIconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					if (Application.MODE != 2) {
						String	messageL	= MSGBundle.getValue("CLOSE_PROJECT") + " '"
												+ projectManager.getProjectInfo().getProjectName() + "' ?";
						// The confirmation has no parent frame. Only YES closes the project.
						int		result		= JOptionPane.showConfirmDialog(null, messageL, PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);
						if (result == JOptionPane.YES_OPTION) {
							projectManager.closeProjectAndDisableActions();
						}
					} else {
						displayEvalModeMessage();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Creates a new action for Save project as in File menu*/
		saveProjectAsAction= new AbstractAction(MenuBundle.getValue("FILE_SAVEPROJECTAS"), blankIconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					if (Application.MODE != 2) {
						if (application.isProjectFileVerified() == true) {
							projectManager.saveAsProject();
						} else {
							displayProjectFileIncompatibleMessage();
						}
					} else {
						displayEvalModeMessage();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Export Action For Records*/
		iconL			= new ImageIcon(imageLoader.getResource("images/Export_MSSearch.gif"));
		exportAction=new AbstractAction(MenuBundle.getValue("EXPORT_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {  
				if (( projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) || ( projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					exportManager.exportMSDataSearchResults();
				} else if (((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode)) {
					lipidQuantitationManager.exportLipidQuantitationSearchResults(false);
				}else if (((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationSampleTreeNode)) {
					lipidQuantitationManager.exportLipidQuantitationSampleSearchResults();
				}
				else if ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode)) 
				{
					lipidQuantitationManager.exportLipidQuantitationExperimentSearchResults();
				}
			}
		};
		iconL = new ImageIcon(imageLoader.getResource("images/GenerateReport_MSSearch.gif"));
		generateReportAction=new AbstractAction(MenuBundle.getValue("GENERATE_REPORT"),iconL) {
			public void actionPerformed(ActionEvent e) {  
				int msLevel = -1;
				// Precondition: the selection is a ProfileTreeNode or an LCMSDataAnalysisTreeNode.
				// Every node that is not a ProfileTreeNode is cast to LCMSDataAnalysisTreeNode.
				DefaultMutableTreeNode	currentTreeNode	= projectGui.getProjectTreePanel().getSelectedNode();
				if (currentTreeNode instanceof ProfileTreeNode) {
					msLevel = ((ProfileTreeNode) currentTreeNode).getDefaultParamObj().getMsLevel();
				} else {
					msLevel = ((LCMSDataAnalysisTreeNode) currentTreeNode).getDefaultParamObj().getMsLevel();
				}
				
				// MS levels 0 and 1 get an MS report, and every higher level gets an MS/MS report.
				if ((msLevel == 1) || (msLevel == 0)) {
					if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {					
						// The LCMS peak-list report is used only for a root-level LCMS node
						// (parent profile 0) whose active frame shows the search-result tab,
						// matched by title and ignoring case. Every other case uses the plain MS
						// report.
						if ((((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getParentProfileNo() == 0)
							&& (ACTIVE_FRAME != null)
							&& ACTIVE_FRAME.getPeakListSearchResultsTabbedPane()
							.getTitleAt(ACTIVE_FRAME.getPeakListSearchResultsTabbedPane().getSelectedIndex())
							.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))) 
						{
							LCMSDataAnalysisTreeNode	lcmsDataAnalysisTreeNode	= (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
							int							peakListId					= getLCMSDataAnalysisManager().getLCMSModule().getPeakListForProfileID(lcmsDataAnalysisTreeNode.getProfileNumber());
							String						parentType					= getLCMSDataAnalysisManager().getLCMSModule().getPeakListType(peakListId);
							// A parent type other than these two strings produces no report at
							// all.
							if (parentType.equals("PeakListType")) {
								lcmsDataAnalysisManager.generateLCMSPeakListSearchResultsReport("PeakListType");
							} else if (parentType.equals("ProfileType")) {
								lcmsDataAnalysisManager.generateLCMSPeakListSearchResultsReport("ProfileType");
							}
						} else
							generateReportManager.generateMSDataSearchResultsReport();
					} else
						generateReportManager.generateMSDataSearchResultsReport();
				} else {
					generateReportManager.generateMsmsDataSearchResultsReport();
				}
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/GenerateReport_MSSearch.gif"));
		highThroughputGenerateReportAction = new AbstractAction(MenuBundle.getValue("GENERATE_HIGHTHROUGHPUT_REPORT"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// getSelectedNode returns a DefaultMutableTreeNode, so this instanceof test acts
				// as a null check before toString(). The LCMS root is recognised by its display
				// text. Report mode 2 covers LCMS nodes and that root, and mode 1 covers
				// everything else.
				if ((getTopFrame().getProjectGUIPanel().getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)
					|| ((getTopFrame().getProjectGUIPanel().getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode)
							&& (getTopFrame().getProjectGUIPanel().getProjectTreePanel().getSelectedNode().toString()
								.equals(MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE")))))
					exportResultsManager.generateHighThroughputSearchResultsReport(2);
				else
					exportResultsManager.generateHighThroughputSearchResultsReport(1);
			}
		};
		iconL = new ImageIcon(imageLoader.getResource("images/ChartTable.png"));
		chartAndFrequencyAction = new AbstractAction(MenuBundle.getValue("CHARTS_AND_FREQ_TABLE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				chartManager.prepareChartForChartAndFrequencyTable();
			}
		};
		iconL	= new ImageIcon(imageLoader.getResource("images/ExportMSAndMSMSData.gif"));
		exportMsAndMsmsDataResultsAction= new AbstractAction(MenuBundle.getValue("EXPORT_COMBINED_MSANDMSMS_RESULTS"), iconL) {
			public void actionPerformed(ActionEvent e) {
				exportResultsManager.exportMSAndMSMSDataResults();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		iconL	= new ImageIcon(imageLoader.getResource("images/ExportMSAndMSMSSet.gif"));
		exportMsAndMsmsSetsResultsAction=new AbstractAction(MenuBundle.getValue("EXPORT_COMBINED_MULTIPLE_MSANDMSMS_DATA_SETS"), iconL) {
			public void actionPerformed(ActionEvent e) {
				exportResultsManager.exportMSAndMSMSSetsResults();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/export_annotation.gif"));
		msAnnotationExportAction= new AbstractAction(MenuBundle.getValue("EXPORT_ANNOTATION_BTN"), iconL) {/* Export MS annotation */
			public void actionPerformed(ActionEvent e) {
				if (ACTIVE_FRAME != null)
					exportManager.exportMSAnnotation();
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/export_annotation.gif"));
		msmsAnnotationExportAction = new AbstractAction(MenuBundle.getValue("EXPORT_ANNOTATION_BTN"), iconL) {/* Export MsMs annotation */
			public void actionPerformed(ActionEvent e) {
				if (ACTIVE_FRAME != null)
					exportManager.exportMSMSAnnotation();
			}
		};
		
		
		/*Exit Action for Application*/
		exitAction = new AbstractAction(MenuBundle.getValue("FILE_EXIT"), blankIconL) {
			public void actionPerformed(ActionEvent e) {				
				if (Utility.isSLDesktopClient()) {
					// On the desktop client, a refusal from isAllowedToTerminate(0) returns before
					// the exit confirmation is shown.
					if (!isAllowedToTerminate(0)) { // for SL Desktop Client
						return;
					}
				}
				String messageL	= MSGBundle.getValue("EXIT_PROJECT");
				int result		= JOptionPane.showConfirmDialog(null, messageL, PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					application.closeApp();
				}
			}
		};
		
		
		/*Removes or delete selected Node from Desktop*/
		iconL = new ImageIcon(imageLoader.getResource("images/Delete.gif"));
		deleteSelectedNodeAction= new AbstractAction(MenuBundle.getValue("EDIT_DELETEFILE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
						ProfileTreeNode	profileNode		= (ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						String			profileTypeInfo	= ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNode.getProfileNumber())
															.get(1).toString();
						if	(profileTypeInfo.equalsIgnoreCase(MenuBundle.getValue("TXT_FILES")))
							profileTypeInfo = MenuBundle.getValue("XLS_FILES_EXPORT");
						
						ProfileTreeNode nextNode		= null;
						ProfileTreeNode tempNode		= null;
						// The node to select afterwards is chosen before the delete call, from
						// profileNode's own neighbours. The next sibling is preferred, then the
						// previous sibling. Only when neither exists, and only for ProfileType 2
						// or 5, are the parent, next leaf or previous leaf tried.
						if (profileNode.getNextSibling() != null) {
							if (profileNode.getNextSibling() instanceof ProfileTreeNode)
								nextNode = (ProfileTreeNode) profileNode.getNextSibling();
							else if (profileNode.getNextSibling() instanceof DefaultMutableTreeNode
								&& ProfileType == 2) {
								// When the sibling is a group node and ProfileType is 2, the code
								// descends into it. It takes the group's first child when that
								// child is a leaf, otherwise the child's first grandchild. The
								// casts assume those nodes are ProfileTreeNodes.
								if (profileNode.getNextSibling().getFirstChild().getChildCount() == 0)
									nextNode = (ProfileTreeNode) profileNode.getNextSibling().getFirstChild();
								else
									nextNode = (ProfileTreeNode) profileNode.getNextSibling().getFirstChild().getChildAt(0);
							}
						} else if (profileNode.getPreviousSibling() != null) {
							// The previous-sibling branch mirrors the next-sibling one. For
							// profile types other than 2, a group sibling is descended into only
							// when it has children.
							if (profileNode.getPreviousSibling() instanceof ProfileTreeNode)
								nextNode = (ProfileTreeNode) profileNode.getPreviousSibling();
							else if (profileNode.getPreviousSibling() instanceof DefaultMutableTreeNode
								&& ProfileType == 2) {
								if (profileNode.getPreviousSibling().getFirstChild().getChildCount() == 0)
									nextNode = (ProfileTreeNode) profileNode.getPreviousSibling().getFirstChild();
								else
									nextNode = (ProfileTreeNode) profileNode.getPreviousSibling().getFirstChild().getChildAt(0);
							} else if ((profileNode.getPreviousSibling() != null)
								&& profileNode.getPreviousSibling() instanceof DefaultMutableTreeNode
								&& profileNode.getPreviousSibling().getChildCount() > 0) {
								if (profileNode.getPreviousSibling().getFirstChild().getChildCount() == 0)
									nextNode = (ProfileTreeNode) profileNode.getPreviousSibling().getFirstChild();
								else
									nextNode = (ProfileTreeNode) profileNode.getPreviousSibling().getFirstChild().getChildAt(0);
							}
						} else {
							if (ProfileType == 2
								|| ProfileType == 5) {
								// A leaf reached by getNextLeaf or getPreviousLeaf may not be a
								// ProfileTreeNode. A failed cast leaves nextNode null, and the
								// first-leaf fallback further down picks the node instead.
								try {
									if (profileNode.getParent() instanceof ProfileTreeNode)
										nextNode = (ProfileTreeNode) profileNode.getParent();
									else if ((profileNode.getNextLeaf() != null)
										&& !profileNode.getNextNode().toString()
											.startsWith(MenuBundle.getValue("DATABASESEARCH_NODE")))
										nextNode = (ProfileTreeNode) profileNode.getNextLeaf();
									else if (profileNode.getPreviousLeaf() != null)
										nextNode = (ProfileTreeNode) profileNode.getPreviousLeaf();
								} catch (java.lang.ClassCastException ex) {
									nextNode = null;
								}
							}
						}
						// A non-zero result from profileManager.delete aborts the whole action. No
						// result tables are cleared, the selection stays on the deleted node, and
						// no action states are refreshed. Every delete branch below follows this
						// rule.
						if (profileManager.delete(profileNode) != 0) {
							return;
						}
						// Result cleanup reaches only the children and grandchildren of the
						// deleted node, keyed by profile number. Deeper levels are not visited,
						// and every child is cast to ProfileTreeNode. Four tables are cleared per
						// profile: MS results, MS/MS results, HTP profile details and HTP matched
						// m/z data.
						if (profileNode.getChildCount() > 0) {
							for (int h = 0; h < profileNode.getChildCount(); h++) {
								ProfileTreeNode		childNode	= (ProfileTreeNode) profileNode.getChildAt(h);
								if (childNode.getChildCount() > 0) {
									for (int k = 0; k < childNode.getChildCount(); k++) {
										ProfileTreeNode	childNodeTemp	= (ProfileTreeNode) childNode.getChildAt(k);
										lipidManager.getLipidModule().deleteMSDataSearchResults(childNodeTemp.getProfileNumber());
										lipidManager.getLipidModule().deleteMSMSDataSearchResults(childNodeTemp.getProfileNumber());
										htpManager.getHTPModule().deleteHTPProfileDetailsByProfileNo(childNodeTemp.getProfileNumber());
										htpManager.getHTPModule().deleteMSMSHTPMatchedMZIntensityData(childNodeTemp.getProfileNumber());
									}
								}
								lipidManager.getLipidModule().deleteMSDataSearchResults(childNode.getProfileNumber());
								lipidManager.getLipidModule().deleteMSMSDataSearchResults(childNode.getProfileNumber());
								htpManager.getHTPModule().deleteHTPProfileDetailsByProfileNo(childNode.getProfileNumber());
								htpManager.getHTPModule().deleteMSMSHTPMatchedMZIntensityData(childNode.getProfileNumber());
							}
						}
						lipidManager.getLipidModule().deleteMSDataSearchResults(profileNode.getProfileNumber());
						lipidManager.getLipidModule().deleteMSMSDataSearchResults(profileNode.getProfileNumber());
						htpManager.getHTPModule().deleteHTPProfileDetailsByProfileNo(profileNode.getProfileNumber());
						htpManager.getHTPModule().deleteMSMSHTPMatchedMZIntensityData(profileNode.getProfileNumber());
						JTree projectTree = projectGui.getProjectTreePanel().getProjectTree();
						DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ((DefaultTreeModel) projectTree.getModel()).getRoot();
						
						
						// Profile type 4 gets a second chance at a neighbour after the delete. It
						// uses the next leaf unless that leaf's text starts with the
						// database-search node label, and otherwise the previous leaf.
						if (nextNode == null && ProfileType == 4) {
							nextNode = tempNode;
							if (nextNode == null) {
								if ((profileNode.getNextLeaf() != null)
									&& !profileNode.getNextLeaf().toString().startsWith(MenuBundle.getValue("DATABASESEARCH_NODE")))
									nextNode = (ProfileTreeNode) profileNode.getNextLeaf();
								else if (profileNode.getPreviousLeaf() != null)
									nextNode = (ProfileTreeNode) profileNode.getPreviousLeaf();
							}
						}
						// The first leaf of the whole tree tells the code whether any profile
						// remains. If it is a ProfileTreeNode, the selection stays among profiles.
						// Otherwise the code falls through database search, then lipid
						// quantitation, then the LCMS root, and closes the frame when all three
						// are empty.
						if (new TreePath(rootNode.getFirstLeaf().getPath()).getLastPathComponent() instanceof ProfileTreeNode) {
							// selNode remains this blank ProfileTreeNode when the first leaf's
							// text equals the project name. In that case ProfileType below is read
							// from the blank node, not from nextNode.
							ProfileTreeNode selNode = new ProfileTreeNode();
							if (nextNode == null) {
								nextNode = (ProfileTreeNode) new TreePath(rootNode.getFirstLeaf().getPath()).getLastPathComponent();
							}
							
							// A profile number of -1 marks a child whose real children are not
							// loaded yet. The expansion loader is called on its parent, and the
							// node it leaves selected replaces nextNode. The same -1 handling
							// recurs in every branch that lands on a profile group.
							if (nextNode.getProfileNumber() == -1) {
								projectGui.getProjectTreePanel().loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion((DefaultMutableTreeNode) nextNode.getParent(),
									-1, nextNode.getSheetName(), nextNode.getProfileType());
								nextNode = projectGui.getProjectTreePanel().getSelProfileTreeNode();
							}
							if (!new TreePath(rootNode.getFirstLeaf().getPath()).getLastPathComponent().toString()
								.equals(getProjectManager().getProjectInfo().getProjectName())) {
								selNode = (ProfileTreeNode) new TreePath(nextNode.getPath()).getLastPathComponent();
							}
							
							// The static ProfileType is switched to the newly selected node's type
							// before the sequence window and tree selection change. Other code
							// reads this value to decide how to walk the tree.
							ProfileType = selNode.getProfileType();
							getProjectGUIPanel().addToSequenceWin(selNode);
							projectTree.setSelectionPath(new TreePath(nextNode.getPath()));
							projectTree.scrollPathToVisible(projectTree.getSelectionPath());
							projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());	
							
							// The last profile is gone, so the actions that need one are disabled.
							// The open and close project actions are left as they were.
							if (profileManager.getAllProfilesVctrSize() < 1) {
								deleteSelectedNodeAction.setEnabled(false);
								deleteMultipleProfilesAction.setEnabled(false);
								renameAction.setEnabled(false);
								msDataSearchAction.setEnabled(false);
								msmsSearchAction.setEnabled(false);
								dataBaseSearchAction.setEnabled(false);
								writeCefFilesAction.setEnabled(false);
								highThroughputGenerateReportAction.setEnabled(false);
								chartAndFrequencyAction.setEnabled(false);
							}
						} else {
							// Each fallback root is expected to hold children of one node class.
							// The first child is cast directly to DataBaseSearchTreeNode,
							// LipidQuantitationTreeNode or LCMSDataAnalysisTreeNode.
							DefaultMutableTreeNode dataBaseTreeRootNode = projectGui.getProjectTreePanel().getDataBaseSearchRootNode();
							if (dataBaseTreeRootNode.getChildCount() > 0) {
								DataBaseSearchTreeNode node = (DataBaseSearchTreeNode) dataBaseTreeRootNode.getFirstChild();
								getProjectGUIPanel().addToSequenceWin(node);
								projectTree.setSelectionPath(new TreePath(node.getPath()));
								projectTree.scrollPathToVisible(projectTree.getSelectionPath());
								projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								msDataSearchAction.setEnabled(false);
								msmsSearchAction.setEnabled(false);
								dataBaseSearchAction.setEnabled(true);
								deleteSelectedNodeAction.setEnabled(true);
								deleteMultipleProfilesAction.setEnabled(false);
								renameAction.setEnabled(true);
							} else {
								DefaultMutableTreeNode lipidQuantitationRootNode = projectGui.getProjectTreePanel().getLipidQuantitationRootNode();
							if (lipidQuantitationRootNode.getChildCount() > 0) 
							{
								LipidQuantitationTreeNode node = (LipidQuantitationTreeNode) lipidQuantitationRootNode.getFirstChild();
								getProjectGUIPanel().addToSequenceWin(node);
								projectTree.setSelectionPath(new TreePath(node.getPath()));
								projectTree.scrollPathToVisible(projectTree.getSelectionPath());
								projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								msDataSearchAction.setEnabled(false);
								msmsSearchAction.setEnabled(false);
								dataBaseSearchAction.setEnabled(false);
								deleteSelectedNodeAction.setEnabled(true);
								deleteMultipleProfilesAction.setEnabled(false);
								renameAction.setEnabled(true);
							}
							else {
								DefaultMutableTreeNode aLCMSDataAnalysisRootNode = projectGui.getProjectTreePanel().getLCMSDataAnalysisSearchRootNode();
								if (aLCMSDataAnalysisRootNode.getChildCount() > 0) {
									LCMSDataAnalysisTreeNode node = (LCMSDataAnalysisTreeNode) aLCMSDataAnalysisRootNode.getFirstChild();
									getProjectGUIPanel().addToSequenceWin(node);
									projectTree.setSelectionPath(new TreePath(node.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
									msDataSearchAction.setEnabled(false);
									msmsSearchAction.setEnabled(false);
									dataBaseSearchAction.setEnabled(false);
									deleteSelectedNodeAction.setEnabled(true);
									deleteMultipleProfilesAction.setEnabled(false);
									renameAction.setEnabled(false);
								} else
									projectGui.closeSelectedFrame();
							}
							}
							writeCefFilesAction.setEnabled(false);
							highThroughputGenerateReportAction.setEnabled(false);
							chartAndFrequencyAction.setEnabled(false);
						}
						
						// These refreshes run after every successful profile deletion, whichever
						// node ended up selected. Sorting is always switched off here and
						// recomputed later from the new selection.
						setEnableSortActions(false);
						setEnableDisableSortFileActions(-1);
						setEnableDisableHTPSearchAction();
						updateExportActions();
						updateHTPPopupMenu();
					} 
					else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof DataBaseSearchTreeNode) {
						// Database search nodes are removed in four steps keyed by one number: the
						// tree row, the node record, the lipid results and the saved search
						// parameters.
						DataBaseSearchTreeNode	selectedNode	= (DataBaseSearchTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						DataBaseSearchTreeNode nextNode			= null;
						if (selectedNode.getNextSibling() != null) {
							nextNode = (DataBaseSearchTreeNode) selectedNode.getNextSibling();
						} else if (selectedNode.getPreviousSibling() != null) {
							nextNode = (DataBaseSearchTreeNode) selectedNode.getPreviousLeaf();
						}
						
						if (profileManager.delete(selectedNode) != 0) {
							return;
						}
						int dataBaseSearchNodeNumber = selectedNode.getDataBaseSearchNumber();
						profileManager.getProfileModule().deleteDataBaseSearchNode(dataBaseSearchNodeNumber);
						getLipidManager().getLipidModule().deleteDataBaseSearchResults(dataBaseSearchNodeNumber);
						((MSProfileModule) (Object) profileManager.getProfileModule()).deleteSearchParameters(dataBaseSearchNodeNumber);
						if (nextNode != null) {
							selectedNode = (DataBaseSearchTreeNode) new TreePath(nextNode.getPath()).getLastPathComponent();
							getProjectGUIPanel().addToSequenceWin(selectedNode);
							JTree	projectTree			= projectGui.getProjectTreePanel().getProjectTree();
							projectTree.setSelectionPath(new TreePath(nextNode.getPath()));
							projectTree.scrollPathToVisible(projectTree.getSelectionPath());
							projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
						} else {
							JTree projectTree = projectGui.getProjectTreePanel().getProjectTree();
							DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ((DefaultTreeModel) projectTree.getModel()).getRoot();
							// The root's first child is the profiles group. Its last child is
							// selected, either a profile node or the last child of a profile
							// group. An index of -1 means no profiles exist, and the code falls
							// back to the other roots.
							DefaultMutableTreeNode root = (DefaultMutableTreeNode) rootNode.getFirstChild();
							int index = root.getChildCount() - 1;
							if (index > -1) {
								if (root.getChildAt(index) instanceof ProfileTreeNode) {
									ProfileTreeNode	profileNodeTemp			= (ProfileTreeNode) root.getChildAt(index);
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								} else if (root.getLastChild() instanceof DefaultMutableTreeNode) {
									DefaultMutableTreeNode	tempTreeNode	= (DefaultMutableTreeNode) root.getLastChild();
									ProfileTreeNode	profileNodeTemp			= (ProfileTreeNode) tempTreeNode.getLastChild();
									if (profileNodeTemp.getProfileNumber() == -1) {
										projectGui.getProjectTreePanel().loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(
											(DefaultMutableTreeNode) profileNodeTemp.getParent(), -1,
											profileNodeTemp.getSheetName(), profileNodeTemp.getProfileType());
										profileNodeTemp = projectGui.getProjectTreePanel().getSelProfileTreeNode();
									}
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								}
							} else {
								DefaultMutableTreeNode lipidQuantitation_RootNode = projectGui.getProjectTreePanel().getLipidQuantitationRootNode();
							if (lipidQuantitation_RootNode.getChildCount() > 0) 
							{
								LipidQuantitationTreeNode lipidQuantitationTreeNode = (LipidQuantitationTreeNode) lipidQuantitation_RootNode.getFirstChild();
								getProjectGUIPanel().addToSequenceWin(lipidQuantitationTreeNode);
								projectTree.setSelectionPath(new TreePath(lipidQuantitationTreeNode.getPath()));
								projectTree.scrollPathToVisible(projectTree.getSelectionPath());
								projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								msDataSearchAction.setEnabled(false);
								msmsSearchAction.setEnabled(false);
								htpWatersFileSearchAction.setEnabled(false);
								htpWatersOtherFileSearchAction.setEnabled(false);
								htpOthersFileSearchAction.setEnabled(false);
								htpAgilentCefFileSearchAction.setEnabled(false);
								lcmsHtpSearchAction.setEnabled(false);
								dataBaseSearchAction.setEnabled(false);
								deleteSelectedNodeAction.setEnabled(true);
								deleteMultipleProfilesAction.setEnabled(false);
								renameAction.setEnabled(true);
								writeCefFilesAction.setEnabled(false);
								highThroughputGenerateReportAction.setEnabled(false);
								chartAndFrequencyAction.setEnabled(false);
							}else {
								DefaultMutableTreeNode lcmsDataAnalysis_RootNode = projectGui.getProjectTreePanel().getLCMSDataAnalysisSearchRootNode();
								if (lcmsDataAnalysis_RootNode.getChildCount() > 0) {
									LCMSDataAnalysisTreeNode	profileNodeTemp	= (LCMSDataAnalysisTreeNode) lcmsDataAnalysis_RootNode.getFirstChild();
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
									msDataSearchAction.setEnabled(false);
									msmsSearchAction.setEnabled(false);
									dataBaseSearchAction.setEnabled(false);
									deleteSelectedNodeAction.setEnabled(true);
									deleteMultipleProfilesAction.setEnabled(false);
									renameAction.setEnabled(false);
								} else
									projectGui.closeSelectedFrame();
							}
							}
						}
						updateExportActions();
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode) {						
						LipidQuantitationExperimentTreeNode	selectedNode	= (LipidQuantitationExperimentTreeNode) projectGui.getProjectTreePanel().getSelectedNode();				
						LipidQuantitationExperimentTreeNode nextNode		= null;						
						if (selectedNode.getNextSibling() != null) 
						{
							nextNode = (LipidQuantitationExperimentTreeNode) selectedNode.getNextSibling();
						} else if (selectedNode.getPreviousSibling() != null) {
							nextNode = (LipidQuantitationExperimentTreeNode) selectedNode.getPreviousSibling();
						}						
						if (profileManager.delete(selectedNode) != 0) 
						{
							return;
						}						
						// The experiment's name and number are read before any cleanup. The name
						// keys the processed-data lookup and the folder removal, and the number
						// keys the sample-alignment and standard tables.
						String selectedExperimentNodeName = selectedNode.getLipidQuantitationNodeName();
						int selectedExperimentNode = selectedNode.getLipidQuantitationNodeNumber();
						// The map goes from sample name to a List of processed-data profile
						// numbers. All lists are merged into one list, which then keys the
						// search-result, parameter, peak-list, result and correction deletions
						// below.
						Map sampleNameAndListOfProcessedDataNodesProfileNoMap = lipidQuantitationManager.getLipidQuantitationModule().getProcessedDataNodesCorredpondingToSample(selectedExperimentNodeName);
						Iterator iterator = sampleNameAndListOfProcessedDataNodesProfileNoMap.keySet().iterator();
						List<Integer> selectedProfileNoList = new LinkedList<Integer>(); 
						
						while(iterator.hasNext())
						{
							// Each map value is expected to be a List of Integer profile numbers.
							// A null value for a key would throw inside addAll.
							selectedProfileNoList.addAll((List)sampleNameAndListOfProcessedDataNodesProfileNoMap.get((String)iterator.next()));
						}
						
						//delete lipid search results of the processed data nodes
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationLipidSearchResults(selectedProfileNoList);
						//delete scan alignment search result and quantitation result corresponding to sample list
						List sampleNodeProfileNoList = ((MSProfileModule) (Object) profileManager.getProfileModule()).getAllChildProfileNoList(selectedExperimentNode, 20);
						
						// Scan-alignment results, quantitation results and internal standards are
						// keyed by the sample-level child profiles of the experiment, not by the
						// processed-data list.
						lipidQuantitationManager.getLipidQuantitationModule().deleteScanAlignmentSearchResults(sampleNodeProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteScanAlignmentQuantitationResults(sampleNodeProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteAllInternalStandards(sampleNodeProfileNoList);
						
						//delete search parameters
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationSearchParameters(selectedProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteAllInternalStandards(selectedProfileNoList);
						
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationPeakListResults(selectedProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationResults(selectedProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationCorrectionData(selectedProfileNoList);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationSampleAlignmentResults(selectedExperimentNode);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteAllInternalStandards(selectedExperimentNode);
						
						
						((MSProfileModule) (Object) profileManager.getProfileModule()).deleteExperimentSampleReplicateAndScanNode(selectedProfileNoList,selectedExperimentNode);
						
						// The experiment's folder on disk is removed last, after the tree rows and
						// result tables that refer to it.
						Utility.deleteLipidQuantitationProfileDetailsFolder(selectedExperimentNodeName);
						
						if (nextNode != null) {
								// The new-node-load flag is raised only around the reselection and
								// lowered right after. Any early exit between the two lines leaves
								// it set.
								projectGui.getProjectTreePanel().setIsNewNodeLoad(true);
								selectedNode = (LipidQuantitationExperimentTreeNode) new TreePath(nextNode.getPath()).getLastPathComponent();
								// The neighbouring experiment is expected to have at least one
								// child with at least one child of its own. Its first grandchild
								// is what gets shown and selected.
								getProjectGUIPanel().addToSequenceWin((LipidQuantitationTreeNode)selectedNode.getFirstChild().getChildAt(0));
							    JTree projectTree			= projectGui.getProjectTreePanel().getProjectTree();
							    projectTree.setSelectionPath(new TreePath(((LipidQuantitationTreeNode)selectedNode.getFirstChild().getChildAt(0)).getPath()));
							    projectTree.scrollPathToVisible(projectTree.getSelectionPath());
							    projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
							    projectGui.getProjectTreePanel().setIsNewNodeLoad(false);
							} else {
							JTree projectTree = projectGui.getProjectTreePanel().getProjectTree();
							
							DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ((DefaultTreeModel) projectTree.getModel()).getRoot();
							DefaultMutableTreeNode root = (DefaultMutableTreeNode) rootNode.getFirstChild();
							int index = root.getChildCount() - 1;
							if (index > -1) 
							{
								if (root.getChildAt(index) instanceof ProfileTreeNode)
								{
									ProfileTreeNode	profileNodeTemp	= (ProfileTreeNode) root.getChildAt(index);
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								} 
								else if (root.getLastChild() instanceof DefaultMutableTreeNode) 
								{
									DefaultMutableTreeNode tempTreeNode = (DefaultMutableTreeNode) root.getLastChild();
									ProfileTreeNode	profileNodeTemp	= (ProfileTreeNode) tempTreeNode.getLastChild();
									if (profileNodeTemp.getProfileNumber() == -1)
									{
										projectGui.getProjectTreePanel().loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(
											(DefaultMutableTreeNode) profileNodeTemp.getParent(), -1,
											profileNodeTemp.getSheetName(), profileNodeTemp.getProfileType());
										profileNodeTemp = projectGui.getProjectTreePanel().getSelProfileTreeNode();
									}
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
								}
							} 
							else {
								DefaultMutableTreeNode dataBaseSearch_RootNode = projectGui.getProjectTreePanel().getDataBaseSearchRootNode();
								if (dataBaseSearch_RootNode.getChildCount() > 0) 
								{
									DataBaseSearchTreeNode	profileNodeTemp	= (DataBaseSearchTreeNode) dataBaseSearch_RootNode.getFirstChild();
									getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
									projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
									projectTree.scrollPathToVisible(projectTree.getSelectionPath());
									projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
									msDataSearchAction.setEnabled(false);
									msmsSearchAction.setEnabled(false);
									htpWatersFileSearchAction.setEnabled(false);
									htpWatersOtherFileSearchAction.setEnabled(false);
									htpOthersFileSearchAction.setEnabled(false);
									htpAgilentCefFileSearchAction.setEnabled(false);
									lcmsHtpSearchAction.setEnabled(false);
									dataBaseSearchAction.setEnabled(true);
									deleteSelectedNodeAction.setEnabled(true);
									deleteMultipleProfilesAction.setEnabled(false);
									renameAction.setEnabled(true);
									writeCefFilesAction.setEnabled(false);
									highThroughputGenerateReportAction.setEnabled(false);
									chartAndFrequencyAction.setEnabled(false);
								}
								else {
									DefaultMutableTreeNode lcmsDataAnalysis_RootNode = projectGui.getProjectTreePanel().getLCMSDataAnalysisSearchRootNode();
									if (lcmsDataAnalysis_RootNode.getChildCount() > 0) 
									{
										LCMSDataAnalysisTreeNode	profileNodeTemp	= (LCMSDataAnalysisTreeNode) lcmsDataAnalysis_RootNode.getFirstChild();
										getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
										projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
										projectTree.scrollPathToVisible(projectTree.getSelectionPath());
										projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
										msDataSearchAction.setEnabled(false);
										msmsSearchAction.setEnabled(false);
										dataBaseSearchAction.setEnabled(false);
										deleteSelectedNodeAction.setEnabled(true);
										deleteMultipleProfilesAction.setEnabled(false);
										renameAction.setEnabled(false);
									} else
										projectGui.closeSelectedFrame();
								}
							}
						}
						updateExportActions();	
					
					}
					
					else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						// Only LCMS nodes whose parent profile number is 0 are deleted here. For
						// any other LCMS node this action does nothing, including not refreshing
						// the export actions.
						if (lcmsDataAnalysisTreeNode.getParentProfileNo() == 0) {
							DefaultMutableTreeNode	nextNode	= null;
							if (lcmsDataAnalysisTreeNode.getNextSibling() != null) 
							{
								nextNode = lcmsDataAnalysisTreeNode.getNextSibling();
							} else if (lcmsDataAnalysisTreeNode.getPreviousSibling() != null) 
							{
								nextNode = lcmsDataAnalysisTreeNode.getPreviousSibling();
							}
							if (profileManager.delete(lcmsDataAnalysisTreeNode) != 0) 
							{							
								return;
							}
							// Stored LCMS profile details are removed only after
							// profileManager.delete succeeded.
							Utility.deleteLCMSProfileDetails(lcmsDataAnalysisTreeNode.getProfileNumber());
							if (nextNode != null) 
							{
								lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) new TreePath(nextNode.getPath()).getLastPathComponent();
								getProjectGUIPanel().addToSequenceWin(lcmsDataAnalysisTreeNode);
								JTree	projectTree			= projectGui.getProjectTreePanel().getProjectTree();
								projectTree.setSelectionPath(new TreePath(nextNode.getPath()));
								projectTree.scrollPathToVisible(projectTree.getSelectionPath());
								projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
							} else {
								JTree projectTree = projectGui.getProjectTreePanel().getProjectTree();
								DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ((DefaultTreeModel) projectTree.getModel()).getRoot();
								DefaultMutableTreeNode root = (DefaultMutableTreeNode) rootNode.getFirstChild();
								int index = root.getChildCount() - 1;
								if (index > -1) {
									if (root.getChildAt(index) instanceof ProfileTreeNode) 
									{
										ProfileTreeNode	profileNodeTemp	= (ProfileTreeNode) root.getChildAt(index);
										getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
										projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
										projectTree.scrollPathToVisible(projectTree.getSelectionPath());
										projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
									} else if (root.getLastChild() instanceof DefaultMutableTreeNode) 
									{
										DefaultMutableTreeNode	tempTreeNode	= (DefaultMutableTreeNode) root.getLastChild();
										ProfileTreeNode	profileNodeTemp	= (ProfileTreeNode) tempTreeNode.getLastChild();
										if (profileNodeTemp.getProfileNumber() == -1) {
											projectGui.getProjectTreePanel().loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(
												(DefaultMutableTreeNode) profileNodeTemp.getParent(), -1,
												profileNodeTemp.getSheetName(), profileNodeTemp.getProfileType());
											profileNodeTemp = projectGui.getProjectTreePanel().getSelProfileTreeNode();
										}
										getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
										projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
										projectTree.scrollPathToVisible(projectTree.getSelectionPath());
										projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
									}
								} else {
									DefaultMutableTreeNode dataBaseSearchRootNode = projectGui.getProjectTreePanel().getDataBaseSearchRootNode();
									if (dataBaseSearchRootNode.getChildCount() > 0) 
									{
										DataBaseSearchTreeNode	profileNodeTemp	= (DataBaseSearchTreeNode) dataBaseSearchRootNode.getFirstChild();
										getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
										projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
										projectTree.scrollPathToVisible(projectTree.getSelectionPath());
										projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
										msDataSearchAction.setEnabled(false);
										msmsSearchAction.setEnabled(false);
										htpWatersFileSearchAction.setEnabled(false);
										htpWatersOtherFileSearchAction.setEnabled(false);
										htpOthersFileSearchAction.setEnabled(false);
										htpAgilentCefFileSearchAction.setEnabled(false);
										lcmsHtpSearchAction.setEnabled(false);
										dataBaseSearchAction.setEnabled(false);
										deleteSelectedNodeAction.setEnabled(true);
										deleteMultipleProfilesAction.setEnabled(false);
										renameAction.setEnabled(true);
										writeCefFilesAction.setEnabled(
											false);
										highThroughputGenerateReportAction.setEnabled(false);
										chartAndFrequencyAction.setEnabled(false);
									}
									else {										
										DefaultMutableTreeNode lipidQuantitationRootNode = projectGui.getProjectTreePanel().getLipidQuantitationRootNode();
										if (lipidQuantitationRootNode.getChildCount() > 0) {
											LipidQuantitationTreeNode	profileNodeTemp	= (LipidQuantitationTreeNode) lipidQuantitationRootNode.getFirstChild();
											getProjectGUIPanel().addToSequenceWin(profileNodeTemp);
											projectTree.setSelectionPath(new TreePath(profileNodeTemp.getPath()));
											projectTree.scrollPathToVisible(projectTree.getSelectionPath());
											projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
											msDataSearchAction.setEnabled(false);
											msmsSearchAction.setEnabled(false);
											htpWatersFileSearchAction.setEnabled(false);
											htpWatersOtherFileSearchAction.setEnabled(false);
											htpOthersFileSearchAction.setEnabled(false);
											htpAgilentCefFileSearchAction.setEnabled(false);
											lcmsHtpSearchAction.setEnabled(false);
											dataBaseSearchAction.setEnabled(false);
											deleteSelectedNodeAction.setEnabled(true);
											deleteMultipleProfilesAction.setEnabled(false);
											renameAction.setEnabled(true);
											writeCefFilesAction.setEnabled(false);
											highThroughputGenerateReportAction.setEnabled(false);
											chartAndFrequencyAction.setEnabled(false);
										}
										else 
										{
											projectGui.closeSelectedFrame();
										}
									}
								}
							}
						}
					}					
					else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode) {
						// This branch catches any other non-null selection, in practice a group
						// node. getSelectedNode returns a DefaultMutableTreeNode, so the
						// instanceof test only rejects null.
						DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						DefaultMutableTreeNode nextNode = null;
		
						if (selectedNode.getNextSibling() != null) {
							nextNode = (DefaultMutableTreeNode) selectedNode.getNextSibling();
						} else if (selectedNode.getPreviousSibling() != null) {
							nextNode = (DefaultMutableTreeNode) selectedNode.getPreviousSibling();
						}
						if (profileManager.delete(selectedNode) != 0) {
							return;
						}
						
						// Child cleanup is skipped when the group's first child has profile number
						// -1. Such a group's children were never loaded, so there are no real
						// profile numbers to clear.
						if (selectedNode.getChildCount() > 0
							&& ((ProfileTreeNode) selectedNode.getChildAt(0)).getProfileNumber() != -1) {
							for (int h = 0; h < selectedNode.getChildCount(); h++) {
								ProfileTreeNode	childNode	= (ProfileTreeNode) selectedNode.getChildAt(h);
								if (childNode.getChildCount() > 0) {
									for (int k = 0; k < childNode.getChildCount(); k++) {
										ProfileTreeNode	childNodeTemp	= (ProfileTreeNode) childNode.getChildAt(k);
										lipidManager.getLipidModule().deleteMSDataSearchResults(childNodeTemp.getProfileNumber());
										lipidManager.getLipidModule().deleteMSMSDataSearchResults(childNodeTemp.getProfileNumber());
										htpManager.getHTPModule().deleteHTPProfileDetailsByProfileNo(childNodeTemp.getProfileNumber());
										htpManager.getHTPModule().deleteMSMSHTPMatchedMZIntensityData(childNodeTemp.getProfileNumber());
									}
								}
								lipidManager.getLipidModule().deleteMSDataSearchResults(childNode.getProfileNumber());
								lipidManager.getLipidModule().deleteMSMSDataSearchResults(childNode.getProfileNumber());
								htpManager.getHTPModule().deleteHTPProfileDetailsByProfileNo(childNode.getProfileNumber());
								htpManager.getHTPModule().deleteMSMSHTPMatchedMZIntensityData(childNode.getProfileNumber());
							}
						}
						JTree	projectTree			= projectGui.getProjectTreePanel().getProjectTree();
						DefaultMutableTreeNode	rootNode	= (DefaultMutableTreeNode) ((DefaultTreeModel) projectTree.getModel()).getRoot();
						// With no sibling left, the first child of the tree root becomes the
						// target.
						if (nextNode == null)
							nextNode = (DefaultMutableTreeNode) rootNode.getFirstChild();
						DefaultMutableTreeNode tempTreeNode = (DefaultMutableTreeNode) new TreePath(nextNode.getPath()).getLastPathComponent();
						
						if (tempTreeNode instanceof ProfileTreeNode) {
							ProfileTreeNode selNode = (ProfileTreeNode) tempTreeNode;
							getProjectGUIPanel().addToSequenceWin(selNode);
						} else {
							// A group node is not selected itself. Its first profile child is
							// loaded if needed and shown instead.
							if (tempTreeNode.getChildCount() != 0 && tempTreeNode.getFirstChild() instanceof ProfileTreeNode) {
								ProfileTreeNode selNode = (ProfileTreeNode) tempTreeNode.getFirstChild();
								if (selNode.getProfileNumber() == -1) {
									projectGui.getProjectTreePanel().loadMSAndMSMSDataAnalysisChildNodesOnParentExpansion(
										tempTreeNode, -1, selNode.getSheetName(),
										selNode.getProfileType());
									selNode = projectGui.getProjectTreePanel().getSelProfileTreeNode();
								}
								getProjectGUIPanel().addToSequenceWin(selNode);
								// nextNode is moved down to the group's first child so the tree
								// selection matches the node just shown.
								nextNode = (DefaultMutableTreeNode) nextNode.getFirstChild();
							}
						}
						projectTree.setSelectionPath(new TreePath(nextNode.getPath()));
						projectTree.scrollPathToVisible(projectTree.getSelectionPath());
						projectTree.getSelectionModel().setSelectionPath(projectTree.getSelectionPath());
						
						if (profileManager.getAllProfilesVctrSize() < 1) {
							deleteSelectedNodeAction.setEnabled(false);
							deleteMultipleProfilesAction.setEnabled(false);
							renameAction.setEnabled(false);
							msDataSearchAction.setEnabled(false);
							msmsSearchAction.setEnabled(false);
							dataBaseSearchAction.setEnabled(false);
							htpWatersFileSearchAction.setEnabled(false);
							htpWatersOtherFileSearchAction.setEnabled(false);
							htpOthersFileSearchAction.setEnabled(false);
							htpAgilentCefFileSearchAction.setEnabled(false);
							lcmsHtpSearchAction.setEnabled(false);
							writeCefFilesAction.setEnabled(false);
							highThroughputGenerateReportAction.setEnabled(false);
							chartAndFrequencyAction.setEnabled(false);
						}
						setEnableSortActions(false);
						setEnableDisableSortFileActions(-1);
						setEnableDisableHTPSearchAction();
						updateExportActions();
						updateHTPPopupMenu();
				
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Deletes several profiles of the selected profile's file type*/
		deleteMultipleProfilesAction= new AbstractAction(MenuBundle.getValue("DELETE_MULTIPLE_FILES_LBL"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					DefaultMutableTreeNode selectedNode = getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
					// For a non-profile selection with leaves, the last leaf decides which file
					// type is deleted.
					if (!(selectedNode instanceof ProfileTreeNode) && selectedNode != null && selectedNode.getLeafCount() > 0) {
						selectedNode = selectedNode.getLastLeaf();
					}
					if (selectedNode instanceof ProfileTreeNode) {
						ProfileTreeNode profileNode = (ProfileTreeNode) selectedNode;
						String	profileDataType	= "";
						// A -1 placeholder carries its type in its sheet name. A real profile's
						// type is element 1 of its type info list.
						if (profileNode.getProfileNumber() == -1) {
							profileDataType = profileNode.getSheetName();
						} else {
							profileDataType = ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNode.getProfileNumber())
								.get(1).toString();
						}
						// TXT is mapped to the XLS label, so text and Excel profiles are deleted
						// as one type.
						if (profileDataType.equalsIgnoreCase(MenuBundle.getValue("TXT_FILES")))
							profileDataType = MenuBundle.getValue("XLS_FILES_EXPORT");
						profileManager.deleteProfiles(profileDataType);
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Renames Selected Node*/
		renameAction			= new AbstractAction(MenuBundle.getValue("RENAME_MENU")) {
			public void actionPerformed(ActionEvent e) {				
				if (application.isActivated() == true) {
					ProjectTreePanel selectedPanel = projectGui.getProjectTreePanel();
					JTree			projectTree	= selectedPanel.getProjectTree();
					// The tree is made editable and editing starts on the current selection, so a
					// selection must exist.
					projectTree.setEditable(true);
					projectTree.startEditingAtPath(projectTree.getSelectionPath());
					if (projectTree.getSelectionPath().getLastPathComponent() instanceof ProfileTreeNode) {
						selectedPanel.getProjectTreeModel().reload(selectedPanel.getSelProfileTreeNode());
					} else if (projectTree.getSelectionPath().getLastPathComponent() instanceof DataBaseSearchTreeNode) {
						// For database-search, quantitation and processed-data nodes, the panel's
						// model is replaced by one rooted at the matching root node before it is
						// reloaded.
						ProjectTreeModel projectTreeModel = new ProjectTreeModel(selectedPanel.getDataBaseSearchRootNode());
						selectedPanel.setProjectTreeModel(projectTreeModel);
						selectedPanel.getProjectTreeModel().reload(selectedPanel.getSelDataBaseSearchTreeNode());
					} else if (projectTree.getSelectionPath().getLastPathComponent() instanceof LipidQuantitationTreeNode)
					{
						ProjectTreeModel projectTreeModel = new ProjectTreeModel(selectedPanel.getLipidQuantitationRootNode());
						selectedPanel.setProjectTreeModel(projectTreeModel);
						selectedPanel.getProjectTreeModel().reload(selectedPanel.getSelLipidQuantitationTreeNode());
					}
					else if (projectTree.getSelectionPath().getLastPathComponent() instanceof ProcessedDataProfileTreeNode)
					{
						ProjectTreeModel projectTreeModel = new ProjectTreeModel(selectedPanel.getLipidQuantitationRootNode());
						selectedPanel.setProjectTreeModel(projectTreeModel);
						selectedPanel.getProjectTreeModel().reload(selectedPanel.getSelProcessedDataProfileTreeNode());
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		viewLipidStructAction= new AbstractAction(MenuBundle.getValue("VIEW_LIPID_STRUCTURE")) {
			public void actionPerformed(ActionEvent e) {
				lipidDrawingManager.setIsLipidQuantitationSearch(false);
				lipidDrawingManager.setIsFragmentToDraw(false);
				lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
				// The lipid drawing actions read ACTIVE_FRAME without a null check and assume an
				// internal frame is active.
				lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
				lipidDrawingManager.showLipid();
			}
		};
		
		
		iconL = new ImageIcon(imageLoader.getResource("images/expand_icon.png"));
		lcmsViewLipidStructureAction= new AbstractAction("", iconL) {
			public void actionPerformed(ActionEvent e) {
				lipidDrawingManager.setIsLipidQuantitationSearch(false);
				lipidDrawingManager.setIsFragmentToDraw(false);
				lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
				lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
				lipidDrawingManager.showLipid();
			}
		};
		
		
		exportMsDataHighlightedResultsAction= new AbstractAction(MenuBundle.getValue("EXPORT_SELECTED_RESULTS")) {
			public void actionPerformed(ActionEvent e) {
				lipidManager.exportMSDataHighlightedSearchResults();
			}
		};
		
		
		viewLipidStructLipidQuantitationAction= new AbstractAction(MenuBundle.getValue("VIEW_LIPID_STRUCTURE")) {
			public void actionPerformed(ActionEvent e) {
				// The (Object) cast keeps instanceof compiling when the declared type of
				// getSelectedNode and the tested class are not in one class hierarchy. The same
				// cast appears throughout this method.
				if ((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode)
				{
					int profileNo = ACTIVE_FRAME.getLipidQuantitationTreeNode().getLipidQuantitationNodeNumber();
					getLipidQuantitationManager().getLipidQuantitationModule().getLipidQuantitationDataProcessingParamType(profileNo);
					
					if(ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equals(MenuBundle.getValue("SEARCH_RESULT")))
					{
						JTable tempTable = ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable();
						if(ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel()!=null && (tempTable.getRowCount()>0))
						{
							// In each quantitation tab, no selected row and a selected lipid
							// number <= 0 end the action with a message before any drawing state
							// is set.
							if(tempTable.getSelectedRow()<=-1)
							{
								JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							if(ACTIVE_FRAME.getSelectedLipidNo()<=0)
							{
								JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_MATCH_FOUND"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							lipidDrawingManager.setIsLipidQuantitationSearch(true);
							lipidDrawingManager.setIsFragmentToDraw(false);
							lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
							// Model columns 12 and 8 are read as the lipid ID and abbreviation,
							// using the view's selected row index. Changing the table's column
							// layout breaks this lookup.
							lipidDrawingManager.setLipidID((String)tempTable.getModel().getValueAt(tempTable.getSelectedRow(),12));
							lipidDrawingManager.setLipidAbbr((String)tempTable.getModel().getValueAt(tempTable.getSelectedRow(),8));
							lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
							lipidDrawingManager.showLipid();
						}
					}
					else if(ACTIVE_FRAME.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex()).equals(
							MenuBundle.getValue("ISOTOPIC_PEAKLISTS_TAB")))
					{
						JTable tempTable =	ACTIVE_FRAME.getLipidQuantitationPeakListPanel().getTable();
						if(ACTIVE_FRAME.getLipidQuantitationPeakListPanel()!=null && tempTable.getRowCount()>0)
						{
							if(tempTable.getSelectedRow()<=-1)
							{
								JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							if(ACTIVE_FRAME.getSelectedLipidNo()<=0)
							{
								JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_MATCH_FOUND"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							lipidDrawingManager.setIsLipidQuantitationSearch(true);
							lipidDrawingManager.setIsFragmentToDraw(false);
							lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
							lipidDrawingManager.setLipidID((String) tempTable.getModel().getValueAt(tempTable.getSelectedRow(),12));
							lipidDrawingManager.setLipidAbbr((String) tempTable.getModel().getValueAt(tempTable.getSelectedRow(),8));
							lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
							lipidDrawingManager.showLipid();
						}
					}
				}
				else if ((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationSampleTreeNode) 
				{
					JTable tempTable = ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable();
					if(tempTable!=null && tempTable.getRowCount()>0)
					{
						if(tempTable.getSelectedRow()<=-1)
						{
							JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
							return;
						}
						if(ACTIVE_FRAME.getSelectedLipidNo()<=0)
						{
							JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_MATCH_FOUND"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
							return;
						}
						lipidDrawingManager.setIsLipidQuantitationSearch(false);
						lipidDrawingManager.setIsFragmentToDraw(false);
						lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
						lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
						lipidDrawingManager.showLipid();
					}
				}
				else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode)
				{
					JTable tempTable = ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable();
					if(tempTable!=null && tempTable.getRowCount()>0)
					{
						if(tempTable.getSelectedRow()<=-1)
						{
							JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
							return;
						}
						if(ACTIVE_FRAME.getSelectedLipidNo()<=0)
						{
							JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_MATCH_FOUND"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
							return;
						}
						lipidDrawingManager.setIsLipidQuantitationSearch(false);
						lipidDrawingManager.setIsFragmentToDraw(false);
						lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
						lipidDrawingManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
						lipidDrawingManager.showLipid();
					}
				}
			}
		};
		
		
		viewLipidFragmentsAction= new AbstractAction(MenuBundle.getValue("VIEW_LIPID_FRAGMENTS")) {
			public void actionPerformed(ActionEvent e) { 
				int searchType;
				
				if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
					LCMSDataAnalysisTreeNode	lcmsDataAnalysisTreeNode	= (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
					int							parentProfileNumber			= lcmsDataAnalysisTreeNode.getParentProfileNo();
					// The search type passed to the fragment view depends on the node: 9 for a
					// root-level LCMS node, 6 for a child LCMS node, 3 for any other selection.
					if (parentProfileNumber == 0) {
						searchType = 9;
					} else
						searchType = 6;
				} else {
					searchType = 3;
				}
				fragmentManager.setSearchType(searchType);
				fragmentManager.setLipidNo(ACTIVE_FRAME.getSelectedLipidNo());
				fragmentManager.viewFragments();
			}
		};
		
		
		msAnnotViewLipidStructAction= new AbstractAction(MenuBundle.getValue("VIEW_LIPID_STRUCTURE")) {
			public void actionPerformed(ActionEvent e) {
				int	selRowIndex	= 0;
				selRowIndex = ACTIVE_FRAME.getMSAnnotationPanel().getTable().getSelectedRow();
				
				if (selRowIndex == -1) {
					JOptionPane.showMessageDialog(	TopFrame.this,
										MSGBundle.getValue("SELECT_MBYZ_FROM_TABLE"),
										PApplication.APP_TITLE,
										JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				// The row is read from the model's data vector using the view's selected index.
				// Column 6 holds the lipid number, and 0 means the row has no match.
				Vector	rowVector	= (Vector) ACTIVE_FRAME.getMSAnnotationPanel().getTableModel().getRowDataVector().get(selRowIndex);
				int		lipidNo		= ((Integer) rowVector.get(6)).intValue();
				
				if (lipidNo == 0) {
					JOptionPane.showMessageDialog(TopFrame.this, MSGBundle.getValue("NO_MATCH_FOUND"), PApplication.APP_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				lipidDrawingManager.setIsLipidQuantitationSearch(false);
				lipidDrawingManager.setIsFragmentToDraw(false);
				lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
				lipidDrawingManager.setLipidNo(lipidNo);
				lipidDrawingManager.showLipid();
			}
		};
		
		
		msmsAnnotViewFragmentStructAction= new AbstractAction(MenuBundle.getValue("FRAGMENT_STRUCTURE")) {
			public void actionPerformed(ActionEvent e) { 
				int	selRowIndex	= 0;
				selRowIndex = ACTIVE_FRAME.getMSMSAnnotationPanel().getTable().getSelectedRow();				
				if (selRowIndex == -1) {
					JOptionPane.showMessageDialog(	TopFrame.this,
										MSGBundle.getValue("MSMS_SELECT_MBYZ_FROM_TABLE"),
										PApplication.APP_TITLE,
										JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				Vector	rowVector	= (Vector) ACTIVE_FRAME.getMSMSAnnotationPanel().getTableModel().getRowDataVector().get(selRowIndex);
				// Column 7 holds the fragment number and column 4 the name shown, with 0 meaning
				// no match. The lipid number comes from the panel, not the row.
				int		fragmentNo	= ((Integer) rowVector	.get(7))
											.intValue();
				
				if (fragmentNo == 0) {
					JOptionPane.showMessageDialog(TopFrame.this, MSGBundle.getValue("NO_MATCH_FOUND"), PApplication.APP_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				int		lipidNo				= ACTIVE_FRAME.getMSMSAnnotationPanel().getLipidNo();
				String	fragmentNameToShow	= rowVector.get(4)
												.toString();
				lipidDrawingManager.setIsLipidQuantitationSearch(false);
				lipidDrawingManager.setIsLipidStructureToBeShownOnPanel(false);
				lipidDrawingManager.setIsFragmentToDraw(true);
				lipidDrawingManager.setFragmentNo(fragmentNo);
				lipidDrawingManager.setLipidNo(lipidNo);
				lipidDrawingManager.setFragmentNameToShow(fragmentNameToShow);
				lipidDrawingManager.setIsThreadCalled(false);
				// Drawing happens only if fetchLipid succeeds. With the thread flag cleared, the
				// fetch runs in this call.
				if (lipidDrawingManager.fetchLipid()) {
					lipidDrawingManager.showLipidWithFragment();
				}
			}
		};
		
		
		iconL = new ImageIcon(imageLoader.getResource("images/PlotSpectrum.gif"));
		annotationPlotSpectrumAction= new AbstractAction(MenuBundle.getValue("PLOT_SPECTRUM"), iconL) {
			public void actionPerformed(ActionEvent e) { 
				if (ACTIVE_FRAME != null) {
					// Node types other than profile and LCMS keep the default MS level 1 and plot
					// an MS spectrum.
					int	msLevel	= 1;
					if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
						msLevel = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getDefaultParamObj()
							.getMsLevel();
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
						msLevel = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
							.getDefaultParamObj().getMsLevel();
					}
					// Levels 0 and 1 plot MS spectra. Above that, MS/MS is plotted without
					// consulting the table.
					if ((msLevel == 1) || (msLevel == 0)) {
						if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode
							&& ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
								.getParentProfileNo() == 0) {
							int	msmsSearchResultHiddenColNo	= 0;
							// This path reads the selected row of the LCMS results table and needs
							// a row to be selected.
							if (ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel().getPeakListParentType()
								.equals("ProfileType"))
								msmsSearchResultHiddenColNo = 13;
							else
								msmsSearchResultHiddenColNo = 12;
							
							// The hidden column holding the MS/MS flag is 13 when the peak list's
							// parent is a profile and 12 otherwise. Boolean.parseBoolean treats
							// anything but "true" (any case) as false, so those rows plot an MS
							// spectrum.
							boolean	isMsms	= Boolean.parseBoolean(	ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsModel()
																		.getValueAt(	ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel()
																							.getTable().getSelectedRow(),
																							msmsSearchResultHiddenColNo)
																		.toString());
							if (isMsms)
								chartManager.createMSMSMassSpectrum();
							else
								chartManager.createMassSpectrum();
						} else {
							chartManager.createMassSpectrum();
						}
					} else {
						chartManager.createMSMSMassSpectrum();
					}
				}
			}
		};
		
		/*View or Shows StatusBar Action*/   
		statusBarAction=new AbstractAction(MenuBundle.getValue("VIEW_STATUSBAR"), new ImageIcon(imageLoader.getResource("images/Checked.gif")))
		{			
			public void actionPerformed(ActionEvent e) {		
				statusBar.setVisible(!statusBar.isVisible());
				// The toggle changes the menu item's icon, Checked.gif when shown and Close.gif
				// when hidden. The action's own icon stays Checked.gif.
				if (statusBar.isVisible())
					statusBarChkBox.setIcon(new ImageIcon(imageLoader.getResource("images/Checked.gif")));
				else
					statusBarChkBox.setIcon(new ImageIcon(imageLoader.getResource("images/Close.gif")));
			}
		};
		
		
		/*View or Shows ToolBar Action*/
		toolBarAction=new AbstractAction(MenuBundle.getValue("VIEW_TOOLBAR"), new ImageIcon(imageLoader.getResource("images/Checked.gif")))
		{			
			public void actionPerformed(ActionEvent e) {				
				toolBar.setVisible(!toolBar.isVisible());
				if (toolBar.isVisible())
					toolBarChkBox.setIcon(new ImageIcon(imageLoader.getResource("images/Checked.gif")));
				else
					toolBarChkBox.setIcon(new ImageIcon(imageLoader.getResource("images/Close.gif")));
			}
		};
			
		internetSettingAction = new AbstractAction(MenuBundle.getValue("ONLINE_INTERNETSETTING"), new ImageIcon("")) {
			public void actionPerformed(ActionEvent e)
			{
				InternetSettingMng.getISettingMgr().showISettingDlg(TopFrame.this);
			}
		};		
		
		/*Creates a new Action for Help*/
		iconL = new ImageIcon(imageLoader.getResource("images/Help.gif"));
		// The help button has an icon only, with an empty label.
		helpAction= new AbstractAction("", iconL) {
			public void actionPerformed(ActionEvent e) {
				launchHelp();
			}
		};
		
		
		/*	Executes Db Search*/
		iconL = new ImageIcon(imageLoader.getResource("images/DataBaseSearch.gif"));
		dataBaseSearchAction= new AbstractAction(MenuBundle.getValue("FIND_LIPIDS_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// getSelectedNode is declared as DefaultMutableTreeNode, so this instanceof test
				// is true for any non-null selection. The demo message therefore appears only when
				// the product is not activated and nothing is selected. Every other case runs
				// performSearch(2, 0.0f).
				if (application.isActivated() == true	|| (projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode))
					lipidManager.performSearch(2, 0.0f);
				else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Executes MS Search*/
		iconL = new ImageIcon(imageLoader.getResource("images/MSDataSearch.gif"));
		msDataSearchAction= new AbstractAction(MenuBundle.getValue("MS_SEARCH_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true
					|| ((projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) && ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getDefaultParamObj().getMsLevel() == 1))) {
					List<Object>	scanInformationList	= getLipidManager().getScanInformationForSearchFromScanTable();
					
					int		msDataSearchType = -1;
					if (scanInformationList != null) 
					{
						msDataSearchType = 1;
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
						msDataSearchType = 1;
					} 
					else
					{
						msDataSearchType = 5;
					}
					lipidManager.performSearch(msDataSearchType, 0f);
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Creates a new action for  select MS profiles*/
		iconL = new ImageIcon(imageLoader.getResource("images/Isotopic_Select_MS_Profile.gif"));
		lipidQuantitationSelectMsProfilesAction= new AbstractAction(MenuBundle.getValue("SELET_MS_PROFILE_SUBMENU"), iconL) 
		{
			public void actionPerformed(ActionEvent e) 
			{
				if(application.isActivated()==true || ((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode)) 
				{
					lipidQuantitationManager.performDataProcessing();
					updateHTPPopupMenu();
				}
				else
				{
					displayDemoMessage();
				}
			}
		};
		
		
		/*Creates a new action for searching lipids*/
		iconL = new ImageIcon(imageLoader.getResource("images/Isotopic_Search_Lipids.gif"));
		lipidQuantitationSearchLipidsAction= new AbstractAction(MenuBundle.getValue("SEARCH_LIPIDS_SUBMENU"), iconL) 
		{
			public void actionPerformed(ActionEvent e) 
			{
				
				if(application.isActivated()==true || ((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode))
				{
					// A new Thread is built here but never started. SwingUtilities.invokeLater
					// calls its run() on the event dispatch thread, and that run() calls
					// lipidQuantitationManager.run(). So the search runs on the UI thread once
					// pending events are done, and searchThreadGroup only tags the Thread object.
					searchThread =	new Thread(searchThreadGroup, lipidQuantitationManager);
					SwingUtilities.invokeLater(searchThread);				
				}
				else
				{
					displayDemoMessage();
				}		
			}
		};
		
		lipidQuantitationGeneratePeakListAction= new AbstractAction(MenuBundle.getValue("GENERATE_PEAK_LIST")) {
			public void actionPerformed(ActionEvent e) 
			{
				if(application.isActivated()==true || ((Object) projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode))
				{
					lipidQuantitationManager.generatePeakListAndPerformIsotopicCorrection(2);
				}
				else
				{
					displayDemoMessage();
				}		
			}
		};

		markUnmarkEditInternalStandardAction= new AbstractAction(MenuBundle.getValue("MARK_UNMARK_EDIT_INTERNAL_STANDARD")) {
			public void actionPerformed(ActionEvent e) 
			{
				JTable tempTable = ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable();
				int selRowIndex = tempTable.getSelectedRow();
				// Marking an internal standard needs a selected row in the results table. Without
				// one, a message is shown.
				if(selRowIndex==-1)
				{
					JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_ANY_ROW"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				lipidQuantitationManager.markUnmarkEditInternalStandard();
			}
		};

		markUnmarkEditSampleSearchResultInternalStandardAction= new AbstractAction(MenuBundle.getValue("MARK_UNMARK_EDIT_INTERNAL_STANDARD")) {
			public void actionPerformed(ActionEvent e) 
			{
				if(ACTIVE_FRAME.getlipidQuantitationSampleSearchResultsPanel().getTable().getSelectedRow()==-1)
				{
					JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_ANY_ROW"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				lipidQuantitationManager.markUnmarkEditSampleSearchResultInternalStandard();
			}
		};
		quantitationSampleSearchResultsAction= new AbstractAction(MenuBundle.getValue("QUANTITATION_LBL")) {
			public void actionPerformed(ActionEvent e) 
			{
				lipidQuantitationManager.performSampleQuantitation();
			}
		};
		
		markUnmarkEditExperimentSearchResultInternalStandardAction= new AbstractAction(MenuBundle.getValue("MARK_UNMARK_EDIT_INTERNAL_STANDARD")) {
			public void actionPerformed(ActionEvent e) 
			{
				if(ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable().getSelectedRow()==-1)
				{
					JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("SELECT_ANY_ROW"),PApplication.APP_TITLE,JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				
				lipidQuantitationManager.markUnmarkEditExperimentSearchResultInternalStandard();
			}
		};
		quantitationExperimentSearchResultsAction= new AbstractAction(MenuBundle.getValue("QUANTITATION_LBL")) {
			public void actionPerformed(ActionEvent e) 
			{
				lipidQuantitationManager.performExperimentQuantitation();
			}
		};
		
		exportLipidQuantitationPeakListResultsAction= new AbstractAction(MenuBundle.getValue("EXPORT_LBL")) {
			public void actionPerformed(ActionEvent e) 
			{
				lipidQuantitationManager.exportLipidQuantitationSearchResults(true);
			}
		};
		
		exportLipidQuantitationResultsAction= new AbstractAction(MenuBundle.getValue("EXPORT_LBL")) {
			public void actionPerformed(ActionEvent e) 
			{
				exportManager.exportLipidQuantitationResults();
			}
		};
		
		/*Creates New Action for MSMS Search */
		iconL = new ImageIcon(imageLoader.getResource("images/MSMSDataSearch.gif"));
		msmsSearchAction= new AbstractAction(MenuBundle.getValue("MSMS_SEARCH_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true
					|| (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode)
					|| ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) && ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel()
							.getSelectedNode()).getDefaultParamObj().getMsLevel() > 1)) {
					int processNo = 0;
					List<Object>	scanInformationList	= getLipidManager().getScanInformationForSearchFromScanTable();
					
					if (scanInformationList != null) {
						processNo = ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProcessNo((Integer)	scanInformationList.get(0));
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
						processNo = ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProcessNo(ACTIVE_FRAME.getProfileTreeNode().getProfileNumber());
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
						processNo = ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProcessNo(ACTIVE_FRAME.getLCMSDataAnalysisTreeNode().getProfileNumber());
					}
					
					if (processNo == 2) 
					{
						JOptionPane.showMessageDialog(	TopFrame.this,
										MSGBundle.getValue("NO_PRODUCT_ION_AVAILABLE_FOR_MSMS_SRCH"),
										PApplication.APP_TITLE,
										JOptionPane.ERROR_MESSAGE);
						return;
					}
					
					int msmsDataSearchType = -1;
					
					if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode || scanInformationList != null) 
					{
						msmsDataSearchType = 3;
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
						msmsDataSearchType = 6;
					}
					lipidManager.performSearch(msmsDataSearchType, 0f);
				} 
				else 
				{
					displayDemoMessage();
				}
			}
		};
		
		/*Creates new a HTP-search action for Waters files*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		htpWatersFileSearchAction= new AbstractAction(MenuBundle.getValue("HTP_SEARCH_WATERS_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(2);
				updateHTPPopupMenu();
			}

			// This one HTP action overrides setEnabled. Every setEnabled call on it also swaps its
			// NAME between the normal and "disabled" menu texts before delegating, so the menu
			// label always tracks the enabled state. The other HTP actions keep one label.
			public void setEnabled(boolean newValue) {
				if (newValue)
					putValue(NAME, MenuBundle.getValue("HTP_SEARCH_WATERS_FILES"));
				else
					putValue(NAME, MenuBundle.getValue("HTP_SEARCH_WATERS_FILES_DISABLED"));
				super.setEnabled(newValue);
			}
		};
		
		
		/*Creates new a HTP-search action for Waters other raw files*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		htpWatersOtherFileSearchAction = new AbstractAction(MenuBundle.getValue("HTP_SEARCH_WATERS_OTHER_RAW_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(5);
				updateHTPPopupMenu();
			}
		};
		
		
		/*Creates new a HTP-search action*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		htpOthersFileSearchAction = new AbstractAction(MenuBundle.getValue("HTP_SEARCH_OTHER_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(3);
				updateHTPPopupMenu();
			}
		};
		
		
		/*Creates new a HTP-search action*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		htpAgilentCefFileSearchAction = new AbstractAction(MenuBundle.getValue("HTP_SEARCH_AGILENT_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(1);
				updateHTPPopupMenu();
			}
		};
		
		
		/*Creates new a HTP-search action*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		lcmsHtpSearchAction = new AbstractAction(MenuBundle.getValue("HTP_SEARCH_LCMS_FILES"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(4);
				updateHTPPopupMenu();
			}
		};
		
		
		/*Creates new a HTP-search action*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPSearch.gif"));
		brukerMgfFileSearchAction = new AbstractAction(MenuBundle.getValue("BRUKER_FILE_HTP_MENU_ITEM"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.performSearch(6);
				updateHTPPopupMenu();
			}
		};
		
		
		/*Fetch HTP search status action*/
		iconL = new ImageIcon(imageLoader.getResource("images/HTPStatus.gif"));
		fetchHtpSearchStatusAction = new AbstractAction(MenuBundle.getValue("HIGH_THROUGHPUT_SEARCH_STATUS"), iconL) {
			public void actionPerformed(ActionEvent e) {
				htpManager.fetchHTPSearchStatus();
			}
		};
		
		
		viewNodePropertiesAction = new AbstractAction(MenuBundle.getValue("PROPERTIES") + "...") 
		{
			public void actionPerformed(ActionEvent event) 
			{
				// The properties dialog is prepared on a worker thread while the progress dialog
				// is shown from the calling thread. The worker disposes the progress dialog first,
				// whether it succeeds or fails.
				final SLProgressBarDlg slProgressBarDlg = new SLProgressBarDlg(TopFrame.this,MenuBundle.getValue("LAUNCH_PROPERTIES_DIALOG"), MenuBundle.getValue("LAUNCHING_PROPERTIES_DIALOG"));
				Runnable databaseThread = new Runnable() 
				{
					public void run() {
						ViewPropertiesDialog viewPropertiesDialog = null;
						try {
							viewPropertiesDialog = new ViewPropertiesDialog(TopFrame.this, MenuBundle.getValue("PROPERTIES"));
							viewPropertiesDialog.prepareDialog();
							slProgressBarDlg.dispose();
							// When the progress dialog reports option 2, the prepared properties
							// dialog is never shown.
							if (slProgressBarDlg.getOption() == 2)
								return;
							viewPropertiesDialog.showDlg();
						} catch (Exception exe) {
							slProgressBarDlg.dispose();
							exe.printStackTrace();
						}
					}
				};
				Thread viewPropertiesThread = new Thread(databaseThread);
				viewPropertiesThread.start();
				slProgressBarDlg.showSLProgressBarDlg();
				slProgressBarDlg.disableStopOrCloseButton();
			}
		};
		
		
		showUniqueOrAllSearchResultsAction = new AbstractAction() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				// The event source must be a JRadioButton. Its visible text, not an action
				// command, selects which results are shown, so relabelling the buttons changes the
				// behaviour.
				JRadioButton repeatedSearchResultRadioButton = (JRadioButton) event.getSource();
				String textOnButton = repeatedSearchResultRadioButton.getText();
				lipidQuantitationManager.showUniqueOrAllSearchResults(textOnButton);
			}
		};
		
		
		showSelectedOrAllOrDistinctFormulaSampleSearchResultAction = new AbstractAction() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				JRadioButton repeatedSearchResultRadioButton = (JRadioButton) event.getSource();
				String textOnButton = repeatedSearchResultRadioButton.getText();
				lipidQuantitationManager.showUniqueOrAllSampleSearchResults(textOnButton);
				
			}
		};
		
		showAlignedOrAllExperimentSearchResultAction = new AbstractAction() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				JRadioButton repeatedSearchResultRadioButton = (JRadioButton) event.getSource();
				String textOnButton = repeatedSearchResultRadioButton.getText();
				lipidQuantitationManager.showAlignedOrAllExperimentSearchResults(textOnButton);
				
			}
		};
		
		updateSelectedSNosOfSampleSearchResultAction = new AbstractAction() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				lipidQuantitationManager.updateSelectedSNoListOfSampleSearchResultPanel();
			}
		};
		
		updateSelectedSNosOfProcessedDataSearchResultAction = new AbstractAction() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				if (ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().isToUpdateSNoSelection())
				lipidQuantitationManager.updateSelectedSNoListOfProcessedDataSearchResultPanel();
			}
		};
		
		updateSelectedSNosOfExperimentSearchResultAction = new AbstractAction(MenuBundle.getValue("UPDATE_SELECTION_BTN")) {
			public void actionPerformed(ActionEvent event) 
			{
				if (ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().isToUpdateSNoSelection())
				lipidQuantitationManager.updateSelectedSNoListOfExperimentSearchResultPanel();
			}
		};
		
		selectOddSmAndEvenPcMzAction = new AbstractAction(MenuBundle.getValue("ODD_MZ_FOR_SM_EVEN_MZ_FOR_PC")) 
		{
			public void actionPerformed(ActionEvent event) 
			{
				// The event source must be the JCheckBox, and its selected state is passed on.
				boolean isCheckBoxSelected = ((JCheckBox) event.getSource()).isSelected();
				lipidQuantitationManager.selectOddSMAndEvenPCMByZRows(isCheckBoxSelected);
				
			}
		};
		
		msDataSearchAddTemplateAction= new AbstractAction(MenuBundle.getValue("MS_SEARCH_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				// A successful add enables the matching remove/edit action. Adding a template is
				// the only place here that turns that action back on.
				if (lipidManager.addMSSearchTemplate() == true) {
					msDataSearchRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		msmsSearchAddTemplateAction= new AbstractAction(MenuBundle.getValue("MSMS_SEARCH_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				if (lipidManager.addMSMSSearchTemplate() == true) {
					msmsSearchRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		lcmsPeakDetectionPickingAddTemplateAction = new AbstractAction(MenuBundle.getValue("PEAK_DETECTION_AND_PICKING")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				// The numbers 1 to 4 tie each peak-detection add-template action to the
				// remove/edit action with the same number. Keep each pair matched when editing.
				if (lcmsDataAnalysisManager.addLCMSPeakDetectionPickingTemplate(1) == true) {
					lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		lcmsPeakDetectionLcImsSonarMsAddTemplateAction = new AbstractAction(MenuBundle.getValue("LC_IMS_SONAR_MS_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				if (lcmsDataAnalysisManager.addLCMSPeakDetectionPickingTemplate(2) == true) {
					lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		lcmsPeakDetectionRtAndDtAddTemplateAction = new AbstractAction(MenuBundle.getValue("RT_PLUS_DT_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				if (lcmsDataAnalysisManager.addLCMSPeakDetectionPickingTemplate(3) == true) {
					lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		lcmsPeakDetectionRtOnlyAddTemplateAction = new AbstractAction(MenuBundle.getValue("DIA_RT_ONLY_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				if (lcmsDataAnalysisManager.addLCMSPeakDetectionPickingTemplate(4) == true) {
					lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};

		lcmsPeakDetectionDtOnlyAddTemplateAction = new AbstractAction(MenuBundle.getValue("DT_ONLY_MENU")) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		// DT-only and MS/MS-all are inert: their handlers are empty and they are disabled as soon
		// as they are created.
		lcmsPeakDetectionDtOnlyAddTemplateAction.setEnabled(false);

		lcmsPeakDetectionMsmsAllAddTemplateAction = new AbstractAction(MenuBundle.getValue("MSMS_ALL_MENU")) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		lcmsPeakDetectionMsmsAllAddTemplateAction.setEnabled(false);

		lcmsPeakAlignmentAddTemplateAction = new AbstractAction(MenuBundle.getValue("PEAK_ALIGNMENT")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				if (lcmsDataAnalysisManager.addLCMSPeakAlignmentTemplate() == true) {
					lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(true);
				}
			}
		};
		
		msDataSearchRemoveEditTemplateAction= new AbstractAction(MenuBundle.getValue("MS_SEARCH_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					// A result of 0 from remove/edit disables this action. Any other result leaves
					// it enabled.
					int result = lipidManager.removeAndEditMSSearchTemplate();
					if (result == 0) {
						msDataSearchRemoveEditTemplateAction.setEnabled(false);
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		msmsSearchRemoveEditTemplateAction= new AbstractAction(MenuBundle.getValue("MSMS_SEARCH_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					int result = lipidManager.removeAndEditMSMSSearchTemplate();
					if (result == 0) {
						msmsSearchRemoveEditTemplateAction.setEnabled(false);
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		specifyAveragingLimitAction= new AbstractAction(MenuBundle.getValue("SPECIFY_AVERAGE_SCANS_LIMIT_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {					
					profileManager.showSpecifyAveragingLimitDlg();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Synchronize Database */
		synchronizeDatabase= new AbstractAction(MenuBundle.getValue("SYNCHRONIZE_CUSTOM_DATABASE") + "...") {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					synchronizeDatabase();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Fetch and save Fatty Acyl target masses*/
		fetchAndSaveFaMassesInfoXmlFileAction= new AbstractAction(MenuBundle.getValue("SYNCHRONIZE_FATTY_ACYL_TARGET_MASS_DATABASE") + "...") {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					lipidQuantitationManager.fetchParseAndSaveFAInfoFile();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Fetch and save Head Group target masses*/
		fetchAndSaveHgMassesInfoXmlFileAction= new AbstractAction(MenuBundle.getValue("SYNCHRONIZE_HEADGROUP_TARGET_MASS_DATABASE") + "...") {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					lipidQuantitationManager.fetchParseAndSaveHGInfoFile();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*check for Fatty Acyl and Head Groups target masses update */
		if (Utility.isSLEEClient()) {
			// This action exists only for the SLEE client. On other clients the field is not
			// assigned here.
			checkUpdateForFattyAcylAndHeadGroupsTargetMassesAction= new AbstractAction(MenuBundle.getValue("CHECK_UPDATES_FOR_FATTY_ACYL_AND_HEADGROUP_TARGET_MASSES")) {
				public void actionPerformed(ActionEvent e) {
					if (application.isActivated() == true) {
						try {
							String	serverURL	= serverInfo.getSLServerURL();
							String[] messageArray = Utility.checkUpdateForFattyAcylAndHeadgroupTargetMasses(serverURL);
							// A null first element means nothing new was added. Otherwise the
							// second element decides between the log viewer (MSG_DLG) and an error
							// dialog showing the first element.
							if (messageArray[0] == null) {
								JOptionPane.showMessageDialog(	TopFrame.this,
													MSGBundle.getValue("NO_NEW_TARGET_MASSES_HAVE_BEEN_ADDED"),
													PApplication.APP_TITLE,
													JOptionPane.INFORMATION_MESSAGE);
								return;
							} else {
								if (messageArray[1].equals(MenuBundle.getValue("MSG_DLG"))) {
									PApplication.itsMessageDoc.clear();
									PApplication.itsMessageDoc.insertNormalMsg(messageArray[0]);
									ViewLog viewLog = new ViewLog(TopFrame.this, PApplication.APP_TITLE);
									if (viewLog.showLog(false) != 0)
									return;
								}
								else
								{
									JOptionPane.showMessageDialog(TopFrame.this,messageArray[0],PApplication.APP_TITLE,JOptionPane.ERROR_MESSAGE);
								}
							}
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					} else {
						displayDemoMessage();
					}
				}
			};
		}	
		
		
		lcmsPeakDetectionPickingRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("PEAK_DETECTION_AND_PICKING")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				int result = lcmsDataAnalysisManager.removeAndEditLCMSPeakDetectionPickingTemplate(1);
				if (result == 0) {
					lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(false);
				}
			}
		};
		
		lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("LC_IMS_SONAR_MS_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				int result = lcmsDataAnalysisManager.removeAndEditLCMSPeakDetectionPickingTemplate(2);
				if (result == 0) {
					lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(false);
				}
			}
		};
		
		lcmsPeakDetectionRtAndDtRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("RT_PLUS_DT_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				int result = lcmsDataAnalysisManager.removeAndEditLCMSPeakDetectionPickingTemplate(3);
				if (result == 0) {
					lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(false);
				}
			}
		};

		lcmsPeakDetectionRtOnlyRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("DIA_RT_ONLY_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				int result = lcmsDataAnalysisManager.removeAndEditLCMSPeakDetectionPickingTemplate(4);
				if (result == 0) {
					lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(false);
				}
			}
		};

		lcmsPeakDetectionDtOnlyRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("DT_ONLY_MENU")) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		lcmsPeakDetectionDtOnlyRemoveEditTemplateAction.setEnabled(false);

		lcmsPeakDetectionMsmsAllRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("MSMS_ALL_MENU")) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		lcmsPeakDetectionMsmsAllRemoveEditTemplateAction.setEnabled(false);

		lcmsPeakAlignmentRemoveEditTemplateAction = new AbstractAction(MenuBundle.getValue("PEAK_ALIGNMENT")) {
			public void actionPerformed(ActionEvent e) {
				if (!application.isActivated()) {
					displayDemoMessage();
					return;
				}
				int result = lcmsDataAnalysisManager.removeAndEditLCMSPeakAlignmentTemplate();
				if (result == 0) {
					lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(false);
				}
			}
		};
		
		
		/*Sorting Of Files*/
		iconL = new ImageIcon(imageLoader.getResource("images/OpenSeq.gif"));
		sortMzDataFilesAction= new AbstractAction(MenuBundle.getValue("MZDATA_SUBMENU")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("MZDATA_FILE_TYPE"));
			}
		};
		
		
		sortMzXmlFilesAction= new AbstractAction(MenuBundle.getValue("MZXML_SUBMENU")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("MZXML"));
			}
		};
		
		
		sortTxtXlsFileAction= new AbstractAction(MenuBundle.getValue("TEXT_EXCEL_OPEN_FILE")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("XLS_FILES_EXPORT"));
			}
		};
		
		
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		sortWatersFilesAction= new AbstractAction(MenuBundle.getValue("MSEDATA_SUBMENU")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("MSE_FILE_FILTER_NAME"));
			}
		};
		
		
		sortBrukersFilesAction= new AbstractAction(MenuBundle.getValue("BRUKER_DALTONICS")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"));
			}
		};
		
		
		sortT2DFilesAction= new AbstractAction(MenuBundle.getValue("ABSCIEX_T2D")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("T2D_FILES"));
			}
		};
		
		
		sortWiffFilesAction= new AbstractAction(MenuBundle.getValue("ABSCIEX_WIFF")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("WIFF"));
			}
		};
		sortThermoFilesAction= new AbstractAction(MenuBundle.getValue("THERMO_RAW")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("THERMO_RAW_FILES"));
			}
		};
		sortAgilentFilesAction = new AbstractAction(MenuBundle.getValue("AGILENT_CEF_MENU")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));
			}
		};
		
		
		sortShimadzuFilesAction= new AbstractAction(MenuBundle.getValue("SHIMADZU_SUBMENU")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("LCD_FILES"));
			}
		};
		sortWatersRawFilesAction= new AbstractAction(MenuBundle.getValue("WATERS_RAW_FILE")) {
			public void actionPerformed(ActionEvent e) {
				profileManager.sortProfiles(MenuBundle.getValue("WATERS_QQQ_FILES"));
			}
		};
		iconL = new ImageIcon(imageLoader.getResource("images/Profiles_Sorting.gif"));
		sortFilesFromToolBarAction= new AbstractAction(MenuBundle.getValue("MSEDATA_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				DefaultMutableTreeNode selectedTreeNode = getProjectGUIPanel()
					.getProjectTreePanel().getSelectedNode();
				// Precondition: a node is selected. A group node is replaced by its last leaf, so
				// sorting uses the type of that group's last profile.
				if (!(selectedTreeNode instanceof ProfileTreeNode) && selectedTreeNode.getLeafCount() > 0) {
					selectedTreeNode = (DefaultMutableTreeNode) selectedTreeNode.getLastLeaf();
				}
				if (selectedTreeNode instanceof ProfileTreeNode) {
					int		profileNumber	= ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
					// For a profile number of -1, the real number is the first entry returned for
					// the node's parent name, sheet name and type. The averaging and RT-alignment
					// export actions use the same lookup.
					if (profileNumber == -1) {
						profileNumber = ((Integer) ((MSProfileModule) (Object) profileManager.getProfileModule()).getProfileNoList(
							((ProfileTreeNode) selectedTreeNode).getParentName(),
							((ProfileTreeNode) selectedTreeNode).getSheetName(),
							((ProfileTreeNode) selectedTreeNode).getProfileType()).get(0)).intValue();
					}
									
					List	profileObjInfo	= ((MSProfileModule) (Object) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNumber);
					String	profileType		= profileObjInfo.get(1).toString();
					// Text and Excel profiles sort together under the XLS label, and Waters
					// "other" and SONAR profiles sort under the Waters QqQ label. Every other type
					// sorts under its own label.
					if (profileType.equalsIgnoreCase(MenuBundle.getValue("TXT_FILES"))
						|| profileType.equalsIgnoreCase(MenuBundle.getValue("XLS_FILES_EXPORT")))
						profileManager.sortProfiles(MenuBundle.getValue("XLS_FILES_EXPORT"));
					else if (profileType.equals(MenuBundle.getValue("WATERS_OTHER_FILES"))
						|| MenuBundle.getValue("WATERS_SONAR_FILES").equals(profileType))
						profileManager.sortProfiles(MenuBundle.getValue("WATERS_QQQ_FILES"));
					else
						profileManager.sortProfiles(profileType);
				}
				
			}
		};
		
		
		/*Plot Graph Action*/
		iconL = new ImageIcon(imageLoader.getResource("images/PlotSpectrum.gif"));
		quantitationPlotSpectrumAction= new AbstractAction(MenuBundle.getValue("PLOT_SPECTRUM"), iconL) {
			public void actionPerformed(ActionEvent e) {
				chartManager.createQuantitationMassSpectrum();
			}
		};
	  
		
		exportProfileDataAction= new AbstractAction(MenuBundle.getValue("EXPORT_LBL")) {
			public void actionPerformed(ActionEvent e) {
				int profileNumber = -1;
				// A profile node takes its number from the active frame's profile node. Any other
				// selection uses the active frame's LCMS node.
				if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
					profileNumber = ACTIVE_FRAME.getProfileTreeNode().getProfileNumber();
				} else {
					profileNumber = ACTIVE_FRAME.getLCMSDataAnalysisTreeNode().getProfileNumber();
				}
				exportManager.exportProfileDataResults(profileNumber);
			}
		};
		
		
		/*Averages the peak lists of the selected profile*/
		iconL = new ImageIcon(imageLoader.getResource("images/Profiles_Averaging.gif"));
		averagePeakListsAction= new AbstractAction(MenuBundle.getValue("AVERAGE_SCANS_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {					
					DefaultMutableTreeNode selectedTreeNode = getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
					if (!(selectedTreeNode instanceof ProfileTreeNode) && selectedTreeNode.getLeafCount() > 0) {
						selectedTreeNode = (DefaultMutableTreeNode) selectedTreeNode.getLastLeaf();
					}
					if (selectedTreeNode instanceof ProfileTreeNode) {
						int profileNumber = ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
						if (profileNumber == -1) {
							profileNumber = ((Integer) ((MSProfileModule) (Object) profileManager.getProfileModule()).getProfileNoList(
								((ProfileTreeNode) selectedTreeNode).getParentName(),
								((ProfileTreeNode) selectedTreeNode).getSheetName(),
								((ProfileTreeNode) selectedTreeNode).getProfileType()).get(0)).intValue();
						}
						profileManager.averagePeakLists(profileNumber);
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/Info.png"));
		averageProfileDetailsAction = new AbstractAction("", iconL) {
			public void actionPerformed(ActionEvent e) {
				if (getProjectGUIPanel().getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode)
					profileManager.showAverageProfileDetails(
						((ProfileTreeNode) getProjectGUIPanel().getProjectTreePanel().getSelectedNode()).getProfileNumber());
			}
		};
		
		
		/*Export profiled MS spectra*/
		iconL = new ImageIcon(imageLoader.getResource("images/GenerateReport_ProfiledMSSpectra.gif"));
		exportProfiledMsSpectraAction= new AbstractAction(MenuBundle.getValue("PROFILED_MS_SPECTRA"), iconL) {
			public void actionPerformed(ActionEvent e) {
				exportResultsManager.exportProfiledMSSpectraSetResults();
				statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
			}
		};
		
		
		iconL = new ImageIcon(imageLoader.getResource("images/GenerateReport_RTAlignment.gif"));
		exportRtAlignmentMsmsSpectraAction= new AbstractAction(MenuBundle.getValue("ALIGN_RETENTION_TIME"), iconL) {
			public void actionPerformed(ActionEvent e) {				
				DefaultMutableTreeNode selectedTreeNode = projectGui.getProjectTreePanel().getSelectedNode();
				if (!(selectedTreeNode instanceof ProfileTreeNode) && selectedTreeNode.getLeafCount() > 0) {
					selectedTreeNode = (DefaultMutableTreeNode) selectedTreeNode.getLastLeaf();
				}
				if (selectedTreeNode instanceof ProfileTreeNode) {
					int profileNumber = ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
					if (profileNumber == -1) {
						profileNumber = ((Integer) ((MSProfileModule) (Object) profileManager.getProfileModule()).getProfileNoList(
							((ProfileTreeNode) selectedTreeNode).getParentName(),
							((ProfileTreeNode) selectedTreeNode).getSheetName(),
							((ProfileTreeNode) selectedTreeNode).getProfileType()).get(0)).intValue();
					}
					exportResultsManager.exportRTAlignmentMSMSSetResults(profileNumber);
				}
				
			}
		};
		
		
		/*Export search results in CEF files*/
		iconL = new ImageIcon(imageLoader.getResource("images/WriteCEFResults.gif"));
		writeCefFilesAction= new AbstractAction(MenuBundle.getValue("EXPORT_CEF_RESULTS"), iconL) {
			public void actionPerformed(ActionEvent e) {
				exportResultsManager.exportResultsInCefFile();
			}
		};
		iconL = new ImageIcon(imageLoader.getResource("images/LCMS_PeakDetection.gif"));
		
		lcmsPeakDetectionPickingAction= new AbstractAction(MenuBundle.getValue("PEAK_DETECTION_AND_PICKING"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						// setIsShowViewChromatogram is a flag on the shared manager. Every
						// detection and alignment entry point sets it to false, and the
						// chromatogram views set it to true, before opening their dialog. A new
						// entry point must set it too, or it inherits whatever the previous action
						// left there.
						lcmsDataAnalysisManager.setIsShowViewChromatogram(false);
						lcmsDataAnalysisManager.showLcmsDataAnalysisDlg(1, 1);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/DIA_RT_Quad_mz.gif"));
		lcmsPeakDetectionLcImsSonarMsAction= new AbstractAction(MenuBundle.getValue("LC_IMS_SONAR_MS_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						lcmsDataAnalysisManager.setIsShowViewChromatogram(false);
						lcmsDataAnalysisManager.showLcmsDataAnalysisDlg(1, 2);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		iconL = new ImageIcon(imageLoader.getResource("images/DIA_RT_DT.gif"));
		lcmsPeakDetectionRtAndDtAction= new AbstractAction(MenuBundle.getValue("RT_PLUS_DT_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						lcmsDataAnalysisManager.setIsShowViewChromatogram(false);
						lcmsDataAnalysisManager.showLcmsDataAnalysisDlg(1, 3);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		

		iconL = new ImageIcon(imageLoader.getResource("images/DIA_RT_Only.gif"));
		lcmsPeakDetectionRtOnlyAction = new AbstractAction(MenuBundle.getValue("DIA_RT_ONLY_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						lcmsDataAnalysisManager.setIsShowViewChromatogram(false);
						lcmsDataAnalysisManager.showLcmsDataAnalysisDlg(1, 4);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};

		iconL = new ImageIcon(imageLoader.getResource("images/DIA_DTOnly.gif"));
		lcmsPeakDetectionDtOnlyAction = new AbstractAction(MenuBundle.getValue("DT_ONLY_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		lcmsPeakDetectionDtOnlyAction.setEnabled(false);

		iconL = new ImageIcon(imageLoader.getResource("images/DIA_MSMSAll.gif"));
		lcmsPeakDetectionMsmsAllAction = new AbstractAction(MenuBundle.getValue("MSMS_ALL_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// action is disabled, nothing to do
			}
		};
		lcmsPeakDetectionMsmsAllAction.setEnabled(false);

		iconL = new ImageIcon(imageLoader.getResource("images/LCMS_PeakAlignment.gif"));
		lcmsPeakAlignmentAction = new AbstractAction(MenuBundle.getValue("PEAK_ALIGNMENT"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						lcmsDataAnalysisManager.setIsShowViewChromatogram(false);
						lcmsDataAnalysisManager.showLcmsDataAnalysisDlg(2, -1);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};

		lcmsFillMissingPeakFromRawAction = new AbstractAction(MenuBundle.getValue("FILL_PEAK_ALIGNMENT")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() || ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode))) {
					try {
						// The selected node is cast to LCMSDataAnalysisTreeNode. Any failure is
						// only printed.
						lcmsDataAnalysisManager.showFillMissingPeakFromRawDlg((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode());
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};

		
		viewTicAction = new AbstractAction() {
			
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					// The LCMS node number is also used as the profile ID when looking up the
					// parent peak list. Only nodes whose parent profile number is 0 open the TIC
					// dialog.
					int		aLCMSSearchNodeNo					= ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
																		.getLCMSDataAnalysisNodeNumber();
					int		aParentProfileNo					= ((MSProfileModule) (Object) profileManager.getProfileModule())
																		.getParentProfileNo(aLCMSSearchNodeNo);// to get the parent Profile No
					PeakListTICSettingsDlg	peakListTICSettingsDlg	= null;
					Map		processedDataPeakListIdMap			= new HashMap();
					if (aParentProfileNo == 0) {
						int aParentPeakListId = lcmsDataAnalysisManager.getLCMSModule().getPeakListForProfileID(aLCMSSearchNodeNo);
						String aParentType = lcmsDataAnalysisManager.getLCMSModule().getPeakListType(aParentPeakListId);
						String helpfileNameL;
						PeakListDetails peakList = null;
						peakList = lcmsDataAnalysisManager.getLCMSModule().getLCMSPeakListObjectForSearchNode(aParentPeakListId);
						if (aParentType.equals("PeakListType")) {
							helpfileNameL = HelpFileBundle.getValue("LCMS_DATA_ANALYSIS_PEAK_ALIGNMENT_TIC_HELP_FILE");
						} else {
							helpfileNameL = HelpFileBundle.getValue("LCMS_DATA_ANALYSIS_PEAK_DETECTION_TIC_HELP_FILE");
							// Peak detection types 2, 3 and 4 have their own TIC help pages. Any
							// other type keeps the general peak-detection help page.
							int peakDetectionTypeL = getPeakDetectionType(aLCMSSearchNodeNo);
							if(peakDetectionTypeL == 2)
							{
								helpfileNameL = HelpFileBundle.getValue("LCMS_DATA_SONAR_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME");
							}
							else if(peakDetectionTypeL == 3)
							{
								helpfileNameL = HelpFileBundle.getValue("LCMS_DATA_HDMSE_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME");
							}
							else if(peakDetectionTypeL == 4)
							{
								helpfileNameL = HelpFileBundle.getValue("LCMS_DATA_DIA_RT_ONLY_PEAK_DETECTION_VIEW_TIC_HELP_FILE_NAME");
							}
						}
						peakListTICSettingsDlg = new PeakListTICSettingsDlg(
								getTopFrame(),
								helpfileNameL,
								peakList.getName(),
								peakList,
								aParentType,
								ACTIVE_FRAME.getChromatogramChartParameters());
						// The chart settings are applied only when the dialog returns 0.
						if (peakListTICSettingsDlg.showDlg() == 0) {
							ACTIVE_FRAME.updatePeakListChromatogramChart(peakListTICSettingsDlg.getChromatogramChartParameters());
						}						
					}
				}
			}
		};
		viewChromatogramAction= new AbstractAction(MenuBundle.getValue("VIEW_CHROMATOGRAM")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {
						
						// The two chromatogram views differ only in this flag: false for the
						// retention-time view and true for the quadrupole-position view.
						boolean isDriftTimeAvailable = false;
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						// The chromatogram views set the shared flag to true. The detection,
						// alignment and filter dialogs reset it to false before they open.
						lcmsDataAnalysisManager.setIsShowViewChromatogram(true);
						lcmsDataAnalysisManager.showLCMSViewChromatogramDlg(
							lcmsDataAnalysisTreeNode.getParentProfileNo(),
							lcmsDataAnalysisTreeNode.getProfileNumber(),
							isDriftTimeAvailable);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		viewDtChromatogramAction = new AbstractAction(MenuBundle.getValue("QUADRUPOLE_POSITION_VIEW_XIC_VIEW")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {
						
						boolean isDriftTimeAvailable = true;
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						lcmsDataAnalysisManager.setIsShowViewChromatogram(true);
						lcmsDataAnalysisManager.showLCMSViewChromatogramDlg(
							lcmsDataAnalysisTreeNode.getParentProfileNo(),
							lcmsDataAnalysisTreeNode.getProfileNumber(),
							isDriftTimeAvailable);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};

		viewOverlayPrecursorAndProductIonsAction = new AbstractAction(MenuBundle.getValue("PRECURSOR_PRODUCT_IONS_VIEW_OVERLAY")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {						
						// The three overlay views are the flag pairs (false,false) plain,
						// (true,false) quadrupole position, and (true,true) precursor and product
						// ions.
						boolean isDriftTimeAvailable = true;
						boolean isProductIonOverlay = true;
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						lcmsDataAnalysisManager.showLCMSViewOverlayDlg(lcmsDataAnalysisTreeNode.getParentProfileNo(), lcmsDataAnalysisTreeNode.getProfileNumber(),
								isDriftTimeAvailable, isProductIonOverlay);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};

		viewOverlayDtAction = new AbstractAction(MenuBundle.getValue("QUADRUPOLE_POSITION_VIEW_OVERLAY")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {
						
						boolean isDriftTimeAvailable = true;
						boolean isProductIonOverlay = false;
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						lcmsDataAnalysisManager.showLCMSViewOverlayDlg(lcmsDataAnalysisTreeNode.getParentProfileNo(), lcmsDataAnalysisTreeNode.getProfileNumber(),
								isDriftTimeAvailable, isProductIonOverlay);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		viewOverlayAction= new AbstractAction(MenuBundle.getValue("VIEW_OVERLAY")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {						
						boolean isDriftTimeAvailable = false;
						boolean isProductIonOverlay = false;
						LCMSDataAnalysisTreeNode lcmsDataAnalysisTreeNode = (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode();
						lcmsDataAnalysisManager.showLCMSViewOverlayDlg(lcmsDataAnalysisTreeNode.getParentProfileNo(), lcmsDataAnalysisTreeNode.getProfileNumber(),
								isDriftTimeAvailable, isProductIonOverlay);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		exportAlignedPeakListAction= new AbstractAction(MenuBundle.getValue("EXPORT_PEAKLIST")) {
			public void actionPerformed(ActionEvent e) {
				if ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) && (ACTIVE_FRAME != null))
					exportManager.exportLCMSandPCAPeaklist();
			}
		};
		
		
		createFilterPeakListAction= new AbstractAction(MenuBundle.getValue("FILTER_PEAKLIST")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					try {
						LCMSDataAnalysisTreeNode	lcmsDataAnalysisTreeNode	= (LCMSDataAnalysisTreeNode) projectGui
																								.getProjectTreePanel().getSelectedNode();
						int								peakListId					= getLCMSDataAnalysisManager().getLCMSModule()
																								.getPeakListForProfileID(
																									lcmsDataAnalysisTreeNode
																										.getProfileNumber());
						String							parentType					= getLCMSDataAnalysisManager().getLCMSModule()
																								.getPeakListType(peakListId);
						LCMSDataAnalysisCreatePeakListDialog lcmsDataAnalysisCreatePeakListDialog = null;
						// The parent type string chooses the dialog mode and is passed through to
						// the creation call. Any other string does nothing.
						if (parentType.equals("PeakListType")) {
							lcmsDataAnalysisCreatePeakListDialog = new LCMSDataAnalysisCreatePeakListDialog(getTopFrame(), "PeakListType",
								lcmsDataAnalysisTreeNode.getProfileNumber());
							// The filtered peak list is created only when the dialog returns 0.
							if (lcmsDataAnalysisCreatePeakListDialog.showDlg() == 0) {
								lcmsDataAnalysisManager.createFilterAlignedLCMSDataAnalysisPeakList(
									lcmsDataAnalysisTreeNode.getParentProfileNo(), lcmsDataAnalysisTreeNode
										.getProfileNumber(), lcmsDataAnalysisCreatePeakListDialog
										.getLCMSDataAnalysisParameter(), lcmsDataAnalysisCreatePeakListDialog
										.getSelectedOption(), "PeakListType",
										lcmsDataAnalysisCreatePeakListDialog.isRemovePeaklistWithNoPeak());
							}
						} else if (parentType.equals("ProfileType")) {
							lcmsDataAnalysisCreatePeakListDialog = new LCMSDataAnalysisCreatePeakListDialog(getTopFrame(), "ProfileType",
								lcmsDataAnalysisTreeNode.getProfileNumber());
							if (lcmsDataAnalysisCreatePeakListDialog.showDlg() == 0) {
								lcmsDataAnalysisManager.createFilterAlignedLCMSDataAnalysisPeakList(
									lcmsDataAnalysisTreeNode.getParentProfileNo(), lcmsDataAnalysisTreeNode
										.getProfileNumber(), lcmsDataAnalysisCreatePeakListDialog
										.getLCMSDataAnalysisParameter(), lcmsDataAnalysisCreatePeakListDialog
										.getSelectedOption(), "ProfileType",
										lcmsDataAnalysisCreatePeakListDialog.isRemovePeaklistWithNoPeak());
							}
						}
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		calculatePValueAction= new AbstractAction(MenuBundle.getValue("CALCULATE_P_VALUE_LABEL")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true && (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)) {
					LCMSDataAnalysisTreeNode	lcmsDataAnalysisTreeNode	= (LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel()
																							.getSelectedNode();
					int								peakListId					= getLCMSDataAnalysisManager().getLCMSModule()
																							.getPeakListForProfileID(
																								lcmsDataAnalysisTreeNode
																									.getProfileNumber());
					getLCMSDataAnalysisManager().getLCMSModule().getPeakListType(peakListId);
				}
			}
		};
		
		
		serverSpecifiedAction= new AbstractAction(MenuBundle.getValue("EDIT_LOCAL_ADD_BTN"), blankIconL) {
			public void actionPerformed(ActionEvent e) {
				new EditServerDetailsDlg(TopFrame.this, HelpFileBundle.getValue("SERVER_SETTING_HELP_FILE_NAME"));
			}
		};
		
		
		/* For Normalization Action */
		iconL						= new ImageIcon(imageLoader.getResource("images/LCMS_PeakAlignment.gif"));
		normalizationAlgorithmAction= new AbstractAction(MenuBundle.getValue("NORMALIZATION_ALGORITHM"), iconL) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {
					try {
						// Normalisation opens for LCMS nodes and for the LCMS root, recognised by
						// its label. Other selections do nothing.
						if ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode)
							|| (projectGui.getProjectTreePanel().getSelectedNode().toString()
								.equals(MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE")))) {							
							lcmsDataAnalysisManager.showNormalizationAlgorithmDlg();
						}
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} else {
					displayDemoMessage();
				}
			}
		};
		// Log clearing, port changes and server start and stop are created only for the desktop
		// client.
		if (Utility.isSLDesktopClient()) {
			clearLogsAction= new AbstractAction(MenuBundle.getValue("DELETE_LOGS")) {
				public void actionPerformed(ActionEvent e) {
					if (JOptionPane.showConfirmDialog(	getTopFrame(),
										MSGBundle.getValue("CONFIRM_CLEAR_LOGS"),
										PApplication.APP_TITLE,
										JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						UtilityMT.clearSLLogs(getTopFrame());
					}
				}
			};
			changeTomcatPortAction= new AbstractAction(MenuBundleMT.getValue("CHANGE_TOMCAT_PORT_MENUITEM_LBL")) {
				public void actionPerformed(ActionEvent e) {
					if (JOptionPane.showConfirmDialog(	getTopFrame(),
										MSGBundle.getValue("AUTOMATIC_SERVER_START_MSG"),
										PApplication.APP_TITLE,
										JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						// The static auto-start flag is set before the dialog is built, so the
						// dialog restarts the servers on the new port.
						ChangePortDialog.AUTO_START_STOP_SERVERS_ON_PORT_CHANGE = true;
						new ChangePortDialog(new SLMainFrame(), MenuBundleMT
							.getValue("CHANGE_TOMCAT_PORT_DLG_TITLE"));
						try {
							// The cached server configuration is cleared and the URL is read
							// again, so it is rebuilt after the port change.
							serverInfo.setServerConfigNull();
							serverInfo.getSLServerURL();
						} catch (Exception eex) {
							eex.printStackTrace();
						}
					}
				}
			};
			
			
			changeDatabasePortAction= new AbstractAction(MenuBundleMT.getValue("CHANGE_DATABASE_PORT_MENUITEM_LBL")) {
				public void actionPerformed(ActionEvent e) {
					if (JOptionPane.showConfirmDialog(	getTopFrame(),
										MSGBundle.getValue("AUTOMATIC_SERVER_START_MSG"),
										PApplication.APP_TITLE,
										JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						ChangePortDialog.AUTO_START_STOP_SERVERS_ON_PORT_CHANGE = true;
						new ChangePortDialog(new SLMainFrame(), MenuBundleMT
							.getValue("CHANGE_DATABASE_PORT_DLG_TITLE"));
						try {
							serverInfo.setServerConfigNull();
							serverInfo.getSLServerURL();
						} catch (Exception eex) {
							eex.printStackTrace();
						}
					}
				}
			};
			
			
			startServerAction= new AbstractAction(MenuBundleMT.getValue("START") + " " + MenuBundleMT.getValue("SERVER")) {
				public void actionPerformed(ActionEvent e) {
					final PreferenceInfo preferenceInfo = UtilityMT.getPreferences();
					// "Already running" requires both ports to answer. If only one does, the
					// worker below starts just the missing one.
					if (UtilityMT.isServerRunning(Integer.parseInt(preferenceInfo.getTomcatPort()))
						&& UtilityMT.isServerRunning(Integer.parseInt(preferenceInfo.getDatabasePort()))) {
						JOptionPane.showMessageDialog(	getTopFrame(),
											MSGBundle.getValue("SERVER_ALREADY_RUNNING"),
											PApplication.APP_TITLE,
											JOptionPane.INFORMATION_MESSAGE);
					} else {
						try {
							final String userDir = System.getProperty("user.dir");
							final SLProgressBarDlg progressBar = new SLProgressBarDlg(getTopFrame(), PApplication.APP_TITLE,
								MSGBundleMT.getValue("STARTING_SERVER"));
							// The close button is disabled before the dialog is shown, so the
							// worker thread is the only thing that disposes it, on success or on
							// exception.
							progressBar.disableStopOrCloseButton();
							Runnable checkThread = new Runnable() {
								public void run() {
									try {
										boolean dbServerStatus = UtilityMT.isServerRunning(Integer.parseInt(preferenceInfo
											.getDatabasePort()));
										if (!dbServerStatus) {
											UtilityMT.startDatabaseServer(userDir, preferenceInfo);
										}
										// Start order is database first, then the web server. The
										// web server is started only if the database answers after
										// the first 10-second wait, and then only if its own port
										// is silent.
										Thread.sleep(10 * 1000);
										if (!dbServerStatus) {
											dbServerStatus = UtilityMT.isServerRunning(Integer.parseInt(preferenceInfo
												.getDatabasePort()));
										}
										if (dbServerStatus) {
											if (!UtilityMT.isServerRunning(Integer.parseInt(preferenceInfo
												.getTomcatPort())))
												UtilityMT.startWebServer(userDir, preferenceInfo);
										}
										Thread.sleep(10 * 1000);
										// This waits with no sleep between checks until the web
										// server port answers. The progress bar stays up, with its
										// close button disabled, until then.
										while (!UtilityMT.isServerRunning(Integer
											.parseInt(preferenceInfo.getTomcatPort()))) {
										}
										progressBar.dispose();
										serverInfo.setServerConfigNull();
										serverInfo.getSLServerURL();
										JOptionPane.showMessageDialog(	getTopFrame(),
															MSGBundle.getValue("SERVER_STARTED"),
															PApplication.APP_TITLE,
															JOptionPane.INFORMATION_MESSAGE);
									} catch (Exception exe) {
										progressBar.dispose();
										exe.printStackTrace();
									}
								}
							};
							// The worker is started before the progress dialog is shown, so it may
							// finish and dispose the dialog early.
							new Thread(checkThread).start();
							progressBar.showSLProgressBarDlg();
						} catch (Exception aExe) {
							aExe.printStackTrace();
						}
					}
				}
			};
			stopServerAction= new AbstractAction(MenuBundleMT.getValue("STOP") + " " + MenuBundleMT.getValue("SERVER")) {
				public void actionPerformed(ActionEvent e) {
					final PreferenceInfo aPreferenceInfo = UtilityMT.getPreferences();
					// "Already stopped" requires both ports to be silent. Otherwise
					// isAllowedToTerminate(1) must approve before anything is stopped.
					if (!UtilityMT.isServerRunning(Integer.parseInt(aPreferenceInfo.getTomcatPort()))
						&& !UtilityMT.isServerRunning(Integer.parseInt(aPreferenceInfo.getDatabasePort()))) {
						JOptionPane.showMessageDialog(	getTopFrame(),
											MSGBundle.getValue("SERVER_ALREADY_STOPPED"),
											PApplication.APP_TITLE,
											JOptionPane.INFORMATION_MESSAGE);
					} else if (isAllowedToTerminate(1)) {
						try {
							final String aUserDir = System.getProperty("user.dir");
							final SLProgressBarDlg aProgressBar = new SLProgressBarDlg(getTopFrame(),
										PApplication.APP_TITLE,
										MSGBundleMT.getValue("STOPPING_SERVER"));
							aProgressBar.disableStopOrCloseButton();
							Runnable checkThread = new Runnable() {
								public void run() {
									try {
										boolean webServerStatus = UtilityMT.isServerRunning(Integer.parseInt(aPreferenceInfo
											.getTomcatPort()));
										// Stop order is the reverse of start: web server first.
										// The database is stopped only once the web port no longer
										// answers after a 10-second wait.
										if (webServerStatus) {
											UtilityMT.stopWebServer(aUserDir, aPreferenceInfo);
										}
										Thread.sleep(10 * 1000);
										if (webServerStatus) {
											webServerStatus = UtilityMT.isServerRunning(Integer.parseInt(aPreferenceInfo
												.getTomcatPort()));
										}
										if (!webServerStatus) {
											if (UtilityMT.isServerRunning(Integer.parseInt(aPreferenceInfo
												.getDatabasePort())))
												UtilityMT.stopDatabaseServer(aUserDir, aPreferenceInfo);
										}
										Thread.sleep(5 * 1000);
										// After 5 more seconds, this polls until neither port
										// answers.
										while (UtilityMT.isServerRunning(Integer
												.parseInt(aPreferenceInfo.getTomcatPort()))
											|| UtilityMT.isServerRunning(Integer
												.parseInt(aPreferenceInfo.getDatabasePort()))) {
										}
										aProgressBar.dispose();
										JOptionPane.showMessageDialog(	getTopFrame(),
															MSGBundle.getValue("SERVER_STOPPED"),
															PApplication.APP_TITLE,
															JOptionPane.INFORMATION_MESSAGE);
									} catch (Exception exe) {
										aProgressBar.dispose();
										exe.printStackTrace();
									}
								}
							};
							new Thread(checkThread).start();
							aProgressBar.showSLProgressBarDlg();
						} catch (Exception aExe) {
							aExe.printStackTrace();
						}
					}
				}
			};
		}
		/*Sample Alignment*/
		iconL							= new ImageIcon(imageLoader.getResource("images/SampleAlignment.gif"));
		lipidQuantitationSampleAlignmentAction= new AbstractAction(MenuBundle.getValue("LIPID_QUANTITATION_SAMPLE_ALIGNMENT"),
																		iconL) {
			public void actionPerformed(ActionEvent e) {
				DefaultMutableTreeNode	selectedTreeNode	= projectGui.getProjectTreePanel().getSelectedNode();
				// Alignment is also allowed without activation when a quantitation experiment,
				// sample, quantitation or processed-data node is selected.
				if (application.isActivated() == true || selectedTreeNode instanceof LipidQuantitationExperimentTreeNode
					|| (Object) selectedTreeNode instanceof LipidQuantitationSampleTreeNode
					|| (Object) selectedTreeNode instanceof LipidQuantitationTreeNode
					|| (Object) selectedTreeNode instanceof ProcessedDataProfileTreeNode) {
					lipidQuantitationManager.performSampleAlignment();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Scan Alignment*/
		iconL							= new ImageIcon(imageLoader.getResource("images/ScanAlignment.gif"));
		lipidQuantitationScanAlignmentAction= new AbstractAction(MenuBundle.getValue("LIPID_QUANTITATION_SCAN_ALIGNMENT"),
																		iconL) {
			public void actionPerformed(ActionEvent e) {
				DefaultMutableTreeNode	selectedTreeNode	= projectGui.getProjectTreePanel().getSelectedNode();
				if (application.isActivated() == true || selectedTreeNode instanceof LipidQuantitationExperimentTreeNode
					|| (Object) selectedTreeNode instanceof LipidQuantitationSampleTreeNode
					|| (Object) selectedTreeNode instanceof LipidQuantitationTreeNode
					|| (Object) selectedTreeNode instanceof ProcessedDataProfileTreeNode) {
					lipidQuantitationManager.performScanAlignment();
				} else {
					displayDemoMessage();
				}
			}
		};
		
		
		/*Action For PIs and NLs Based SearchParameter Template*/
		lipidQuantitationPisNlsBasedDatabaseSearchParamAction= new AbstractAction(MenuBundle
			.getValue("PIS_NLS_BASED_SEARCH_PARAM_TEMPLATE_MENU")) {
			public void actionPerformed(ActionEvent e) 
			{
				
				if (application.isActivated() == true) 
				{					
					// false selects the PIs/NLs-based parameter template, and true (below) the
					// HRMS one.
					lipidQuantitationManager.addLipidQuantitationLipidSearchParametersTemplate(false);					
				} 
				else 
				{
					displayDemoMessage();
				}
			}
		};
		lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction= new AbstractAction(MenuBundle
			.getValue("HRMS_DATABASE_SEARCH_PARAM_TEMPLATE_MENU")) {
			public void actionPerformed(ActionEvent e) {
				if (application.isActivated() == true) {					
					
					lipidQuantitationManager.addLipidQuantitationLipidSearchParametersTemplate(true);					
				} else {
					displayDemoMessage();
				}
			}
		};
		
		generateConcXCompositionMatrixReportAction= new AbstractAction(MenuBundle.getValue("COMP_X_CONC_REPORT_LBL")) {
			public void actionPerformed(ActionEvent e) {
				lipidQuantitationManager.generateConcXCompositionMatrixReport();
			}
		};
		viewIsotopesAction = new AbstractAction(MenuBundle.getValue("VIEW_ISOTOPES_LABLE") + "...", new ImageIcon(
				imageLoader.getResource("images/Close.gif"))) {
			public void actionPerformed(ActionEvent e) {
				if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
					MonoisotopeCorrectionInfo monoisotopeCorrectionInfo = ((ProfileTreeNode) projectGui.getProjectTreePanel()
							.getSelectedNode()).getDefaultParamObj().getMonoisotopeCorrectionInfo();
					// Profiles without monoisotope correction info open no dialog.
					if (monoisotopeCorrectionInfo != null) {
						String profileName = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode()).getProfileName();
						IsotopeViewDialog isotopViewDialog = new IsotopeViewDialog(getTopFrame(), MenuBundle.getValue("VIEW_ISOTOPES_LABLE"), profileName,
							monoisotopeCorrectionInfo);
						isotopViewDialog.setVisible(true);
					}
				}
			}
		};
	}  		
}
