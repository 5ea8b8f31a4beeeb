package com.braderen.product.gui;
import com.braderen.ms.lcms.data.PeakListDetails;
import com.braderen.mutagenesis.gui.SequenceView;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.HelpFileBundle;
import com.braderen.product.data.History;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.PCustomFileFilter;
import com.braderen.product.utility.ProjectFileFilter;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationSampleTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.MonoisotopeCorrectionInfo;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.MsmsSearchParameters;
import com.braderen.simlipid.data.ProcessedDataProfileTreeNode;
import com.braderen.simlipid.data.ProfileParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.data.ProjectTreeModel;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.drawing.manager.LipidDrawingManager;
import com.braderen.simlipid.gui.AgilentCEFDropDownButton;
import com.braderen.simlipid.gui.BrukerDropDownButton;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton;
import com.braderen.simlipid.gui.GenerateReportDropDownButton;
import com.braderen.simlipid.gui.HTPFetchResultsButton;
import com.braderen.simlipid.gui.HTPFetchResultsPopUpMenu;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.IsotopeViewDialog;
import com.braderen.simlipid.gui.LCMSDataAnalysisCreatePeakListDialog;
import com.braderen.simlipid.gui.LCMSDropDownButton;
import com.braderen.simlipid.gui.MSProfileEditorDlg;
import com.braderen.simlipid.gui.PeakListTICSettingsDlg;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.ProjectTreePanel;
import com.braderen.simlipid.gui.SLProgressBarDlg;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.gui.ShimadzuLcdDropDownButton;
import com.braderen.simlipid.gui.ViewPropertiesDialog;
import com.braderen.simlipid.gui.WatersDropDownButton;
import com.braderen.simlipid.manager.ChartManager;
import com.braderen.simlipid.manager.ConnectionManager;
import com.braderen.simlipid.manager.DifferentialAnalysisManager;
import com.braderen.simlipid.manager.ExportManager;
import com.braderen.simlipid.manager.ExportResultsManager;
import com.braderen.simlipid.manager.FragmentManager;
import com.braderen.simlipid.manager.GenerateReportManager;
import com.braderen.simlipid.manager.HTPManager;
import com.braderen.simlipid.manager.LCMSDataAnalysisManager;
import com.braderen.simlipid.manager.LipidManager;
import com.braderen.simlipid.manager.LipidQuantitationManager;
import com.braderen.simlipid.manager.ProfileManager;
import com.braderen.simlipid.utility.ResourceUtil;
import com.braderen.simlipid.utility.ServerInfo;
import com.braderen.sl.data.MSGBundleMT;
import com.braderen.sl.data.MenuBundleMT;
import com.braderen.sl.data.PreferenceInfo;
import com.braderen.sl.gui.ChangePortDialog;
import com.braderen.sl.gui.SLMainFrame;
import com.braderen.sl.utility.UtilityMT;
import com.braderen.toolkit300.activation.Application;
import com.braderen.toolkit300.help.AboutBox;
import com.braderen.toolkit300.help.HelpDialog;
import com.braderen.toolkit300.help.HelpFrame;
import com.braderen.toolkit300.help.HelpMenu;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PFileChooser;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import com.braderen.toolkit300.utility.UtilityToolkit;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import org.jfree.data.AnnotationData;

/**
 * The main application frame. Its static fields are shared with the rest of the program:
 * ACTIVE_FRAME is the internal frame many actions read without a null check, ProfileType steers
 * tree walking during deletion, and MAX_PROFILES_LOAD_COUNT caps profile imports.
 */
@SuppressWarnings({ "serial", "unchecked" })
public class TopFrame extends MainWindow {

	private final int MZXML = 5;
	private final int MZDATA = 6;
	private final int BRUKER = 10;

	private final int TXTXLS = 12;
	private final int MULTIPLE = 15;
	private final int WATERS_PKLFILE = 16;
	private final int WATERS = 17;
	private final int ABSCIEX_DATA = 18;
	private final int THERMO_RAW = 19;
	private final int AGILENT_CEF = 20;
	private final int SHIMADZU_LCD = 21;
	private final int WATERS_QQQ_RAW_FILE = 22;

	private final int WATERS_OTHER_RAW_FILE = 23;
	private final int WATERS_SONAR_RAW_FILE = 24;
	private final int WATERS_HDMSE_RAW_FILE = 25;
	private final int WATERS_MSE_RAW_FILE = 26;
	/**
	 * Volatile so a write from one thread is seen by others without locking. The constructor
	 * resets it to false.
	 */
	private volatile boolean isErrorFlag;
	/**
	 * Static, so it is shared by every instance. It is null when no internal frame is active,
	 * which the lipid quantitation methods check before use.
	 */
	public static SeqInternalFrame ACTIVE_FRAME;
	/* ProfileType */
	public static int				ProfileType;
	/**
	 * Set by setMaxProfilesLoadCount; it is 2000000 whenever the count file cannot be read or
	 * parsed.
	 */
	public static int MAX_PROFILES_LOAD_COUNT;
	public static int SEQFRAME_WIDTH = 1053;
	public static int SEQFRAME_HEIGHT = 598;

	/**
	 * Public and mutable, but only read when initWindow() creates the search thread group.
	 */
	public static String threadGroupName = "SearchThreadGroup";

	/**
	 * Routes every window close through application.closeApp(). The desktop client gets one veto
	 * point first.
	 */
	private class AppWindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent event) {
			if (Utility.isSLDesktopClient()) {
				// isAllowedToTerminate(0) can veto the close. Returning here leaves the window
				// open only because initFrame() sets DO_NOTHING_ON_CLOSE for the same client type; for
				// other clients Swing's default close operation still runs after this listener.
				boolean isAllowedToClose = isAllowedToTerminate(0);
				if (!isAllowedToClose) {
					return;
				}
			}
			application.closeApp();
		}
	}

	/** Mouse listener shared by toolbar buttons to display help in status bar. */
	protected class StatusBarListener extends MouseAdapter {
		public void mouseEntered(MouseEvent e) {
			mouseEnteredOnToolbarButton(e);
		}

		public void mouseExited(MouseEvent e) {
			mouseExitedFromToolbarButton(e);
		}
	}

	private class FrameResizeListener extends ComponentAdapter {

		public void componentResized(ComponentEvent compEvent) {
		}
	}

    /**
     * Static, so the remembered filter is shared by all TopFrame instances. It may be null, and
     * every use below checks for that first.
     */
    public static PCustomFileFilter ProfileFileFilter;
	/**
	 * This holds the Thread most recently built by the lipid search action, and each run replaces
	 * it.
	 */
	private Thread			searchThread;
	private ThreadGroup searchThreadGroup;
	// Image loader
	private ClassLoader imageLoader;
	/**
	 * One listener instance is shared by every control it is added to. It forwards enter and exit
	 * events to the frame's own handlers.
	 */
	private StatusBarListener statusBarListener = new StatusBarListener();
	/**
	 * These menu items' icons are swapped between Checked.gif and Close.gif by the toolbar and
	 * status-bar toggles.
	 */
	private PMenuItem		toolBarChkBox;
	private PMenuItem statusBarChkBox;
    /**
     * openFromFileMenu stays a field, unlike the other submenus, and is null until createFileMenu
     * runs.
     */
    private PMenu openFromFileMenu;    
	private PMenu editMenu;
	private PMenu analyzeMenu;
	private PMenu onlineMenu;
    private PMenu toolsMenu; // used to instantiate Tools menu
	/**
	 * Holds the fetch HTP results menu contents.
	 */
	private PMenu fetchHtpResultsMenu;
	// Menu & tool bar
	private Action openEditorAction;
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
	// These are the actions common to the menus and the tool bar.
	private Action exportAction;
	private Action exportMsAndMsmsDataResultsAction;
	private Action exportMsAndMsmsSetsResultsAction;
	private Action exportProfiledMsSpectraAction;
	private Action exportRtAlignmentMsmsSpectraAction;
	private Action generateReportAction;
	private Action openAgilentCefFilesAction;
	private Action openAgilentCefFilesBatchModeAction;
	private Action openQqQRawFileAction;
	private Action openMseTxtFilesAction;
	private Action openWatersOtherRawFileLimitedModeAction;
	private Action openWatersOtherRawFileBatchModeAction;
	/** Action for opening shimadzu lcd file */
	private Action openShimadzuFileAction;
	/** Action for opening shimadzu qtof raw file */
	private Action openShimadzuQtofFileAction;
	/**
	 * The default of 1 matches the QQQ import. Both Shimadzu actions overwrite it before loading.
	 */
	private int shimadzuLcdFileType = 1;

	/** Action for opening sonar data file */
	private Action openSonarFileAction = null;
	/** Action for opening HDMSE data file */
	private Action openHdmseFileAction = null;
	/** Action for opening MSE data file */
	private Action openMseFileAction = null;

	/**
	 * Enable/disable deleteSelectedNodeAction reference variable.
	 */
	private Action deleteSelectedNodeAction;
	/**
	 * Enable/disable deleteMultipleProfilesAction reference variable.
	 */
	private Action deleteMultipleProfilesAction;
	/**
	 * Enable/disable renameAction reference variable.
	 */
	private Action renameAction;
	/**
	 * Enable/disable sortMzXmlFilesAction reference variable.
	 */
	private Action sortMzXmlFilesAction;
	/**
	 * Enable/disable sortMzDataFilesAction reference variable.
	 */
	private Action sortMzDataFilesAction;
	/**
	 * Enable/disable sortTxtXlsFileAction reference variable.
	 */
	private Action sortTxtXlsFileAction;
	/**
	 * Enable/disable sortWatersFilesAction reference variable.
	 */
	private Action sortWatersFilesAction;
	/**
	 * Enable/disable sortBrukersFilesAction reference variable.
	 */
	private Action sortBrukersFilesAction;
	/**
	 * Enable/disable sortT2DFilesAction reference variable.
	 */
	private Action sortT2DFilesAction;
	/**
	 * Enable/disable sortWiffFilesAction reference variable.
	 */
	private Action sortWiffFilesAction;
	/**
	 * Enable/disable sortThermoFilesAction reference variable.
	 */
	private Action sortThermoFilesAction;
	/**
	 * Enable/disable sortAgilentFilesAction reference variable.
	 */
	private Action sortAgilentFilesAction;
	/**
	 * Enable/disable sortShimadzuFilesAction reference variable.
	 */
	private Action sortShimadzuFilesAction;	
	/**
	 * Enable/disable sortWatersRawFilesAction reference variable.
	 */
	private Action sortWatersRawFilesAction;	
	private Action annotationPlotSpectrumAction;
	private Action toolBarAction;
	/**
	 * Enable/disable msDataSearchAction reference variable.
	 */
	private Action msDataSearchAction;
	/**
	 * Enable/disable msmsSearchAction reference variable.
	 */
	private Action msmsSearchAction;
	private Action lipidQuantitationSelectMsProfilesAction;
	private Action lipidQuantitationSearchLipidsAction;
	/**
	 * Enable/disable htpWatersFileSearchAction reference variable.
	 */
	private Action htpWatersFileSearchAction;
	/**
	 * Enable/disable htpOthersFileSearchAction reference variable.
	 */
	private Action htpOthersFileSearchAction;
	private Action internetSettingAction;
	/**
	 * Enable/disable htpAgilentCefFileSearchAction reference variable.
	 */
	private Action htpAgilentCefFileSearchAction;
	/**
	 * action for high throughput lipid quantitation
	 */
	private Action lcmsHtpSearchAction;
	private Action lcmsPeakDetectionPickingAction;
	private Action lcmsPeakDetectionLcImsSonarMsAction;
	/** Action for peak detection based on retention time and drift time */
	private Action lcmsPeakDetectionRtAndDtAction;
	/** Action for peak detection based on retention time only */
	private Action lcmsPeakDetectionRtOnlyAction;
	private Action lcmsPeakDetectionDtOnlyAction;
	private Action lcmsPeakDetectionMsmsAllAction;
	private Action lcmsPeakAlignmentAction;
	private Action lipidQuantitationSampleAlignmentAction;
	private Action lipidQuantitationScanAlignmentAction;
	private Action htpWatersOtherFileSearchAction;
	/**
	 * Enable/disable dataBaseSearchAction reference variable.
	 */
	private Action dataBaseSearchAction;
	/*Template Actions*/
	private Action msDataSearchAddTemplateAction;
	private Action msmsSearchAddTemplateAction;
	private Action msDataSearchRemoveEditTemplateAction;
	private Action msmsSearchRemoveEditTemplateAction;
	/**
	 * Enable/disable averagePeakListsAction reference variable.
	 */
	private Action averagePeakListsAction;
	/**
	 * Enable/disable lcmsPeakDetectionPickingAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionPickingAddTemplateAction;	
	/**
	 * Enable/disable lcmsPeakDetectionLcImsSonarMsAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionLcImsSonarMsAddTemplateAction; 
	/**
	 * Enable/disable lcmsPeakDetectionRtAndDtAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtAndDtAddTemplateAction;	
	/**
	 * Enable/disable lcmsPeakDetectionRtOnlyAddTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtOnlyAddTemplateAction;
	private Action lcmsPeakDetectionDtOnlyAddTemplateAction;
	private Action lcmsPeakDetectionMsmsAllAddTemplateAction;
	/**
	 * Enable/disable lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction;
	/**
	 * Enable/disable lcmsPeakDetectionRtAndDtRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtAndDtRemoveEditTemplateAction;	
	/**
	 * Enable/disable lcmsPeakDetectionRtOnlyRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionRtOnlyRemoveEditTemplateAction;
	private Action lcmsPeakDetectionDtOnlyRemoveEditTemplateAction;
	private Action lcmsPeakDetectionMsmsAllRemoveEditTemplateAction;
	/**
	 * Enable/disable lcmsPeakAlignmentAddTemplateAction reference variable.
	 */
	private Action lcmsPeakAlignmentAddTemplateAction;
	/**
	 * Enable/disable lcmsPeakDetectionPickingRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakDetectionPickingRemoveEditTemplateAction;
	/**
	 * Enable/disable lcmsPeakAlignmentRemoveEditTemplateAction reference variable.
	 */
	private Action lcmsPeakAlignmentRemoveEditTemplateAction;
	private Action serverSpecifiedAction;
	private Action specifyAveragingLimitAction;
	private Action fetchAndSaveFaMassesInfoXmlFileAction;
	private Action fetchAndSaveHgMassesInfoXmlFileAction;
	/** Action for filling missing peaks from raw files in aligned peaklist */
	private Action lcmsFillMissingPeakFromRawAction;
	private Action openAllFileAction;
	/**
	 * To refer sort files action from the toolbar
	 */
		private Action sortFilesFromToolBarAction;
	private Action exportProfileDataAction;
	private Action averageProfileDetailsAction;
	private Action viewLipidStructAction;
	private Action msAnnotViewLipidStructAction;
	private Action msAnnotationExportAction;
	private Action exportMsDataHighlightedResultsAction;
	private Action viewLipidFragmentsAction;
	private Action msmsAnnotViewFragmentStructAction;
	private Action msmsAnnotationExportAction;
	private Action lipidQuantitationGeneratePeakListAction;
	private Action markUnmarkEditInternalStandardAction;
	private Action exportLipidQuantitationResultsAction;
	private Action exportLipidQuantitationPeakListResultsAction;
	private Action viewLipidStructLipidQuantitationAction;
	private Action selectOddSmAndEvenPcMzAction;
	private Action quantitationPlotSpectrumAction;
	private Action showUniqueOrAllSearchResultsAction;
	private Action writeCefFilesAction;
	private Action highThroughputGenerateReportAction;
	private Action fetchHtpSearchStatusAction;
	private Action showSelectedOrAllOrDistinctFormulaSampleSearchResultAction;
	private Action updateSelectedSNosOfSampleSearchResultAction;
	private Action markUnmarkEditSampleSearchResultInternalStandardAction;
	private Action quantitationSampleSearchResultsAction;
	private Action markUnmarkEditExperimentSearchResultInternalStandardAction;
	private Action quantitationExperimentSearchResultsAction;
	private Action showAlignedOrAllExperimentSearchResultAction;
	private Action updateSelectedSNosOfProcessedDataSearchResultAction;
	private Action updateSelectedSNosOfExperimentSearchResultAction;
	private Action checkUpdateForFattyAcylAndHeadGroupsTargetMassesAction;

	// The manager objects of the TopFrame
	private ProjectGUIPanel projectGui = null;

	private ServerInfo serverInfo;
	private ProfileManager profileManager;							//private instance of ProfileManager
	private InternetSettingMng internetSettingManager;
	private LipidManager lipidManager;
	private LipidQuantitationManager lipidQuantitationManager;
	private ExportManager exportManager;
	private ExportResultsManager exportResultsManager;
	private GenerateReportManager generateReportManager;
	private LipidDrawingManager lipidDrawingManager;
	private FragmentManager fragmentManager;
	private ChartManager chartManager;
	private HTPManager htpManager;
	// Waters Drop Down button
	private WatersDropDownButton openWatersDropDownButton;
	// Bruker Drop Down button
	private BrukerDropDownButton openBrukerDropDownButton;
	private HTPSearchDropDownButton htpSearchDropDownButton;					//HIGH THROUGHPUT screening dropdown button
	// Generate report drop down button
	private GenerateReportDropDownButton generateReportDropDownButton;
	// Delete drop down button
	private DeleteDropDownButton deleteDropDownButton;
	// High Throughput drop down button
	private HTPFetchResultsButton fetchHtpResultsDropDownBtn;
	// Agilent CEF Drop Down button
	private AgilentCEFDropDownButton openAgilentCefDropDownButton;
	// open Shimadzu LCD
	private ShimadzuLcdDropDownButton shimadzuLcdDropDownButton;
	private JButton helpBtn;

	/**
	 * holds a list of all the process IDs in the current project, so the list can be updated if a process is added or
	 * deleted
	 */
	private List htpProcessIdList;

	private boolean isBrukerDaltonicsInstalled = false;
    /**
     * Read only when selectedOpenFileAction is BRUKER. The initial 1 selects the baf/yep branch.
     */
    private int brukerFileToLoad = 1;

	// True while index 0 of the Edit menu is the "delete profiles" submenu (selected file and
	// multiple files); false while it is a single delete item. Each branch below rebuilds index 0
	// only when it needs the other form, so this flag must always match the menu.
	private boolean isEditDeleteSubMenuItemTobeUpdated = false;
	/** Whether Agilent CEF files are loaded in batch mode */
	private boolean isAgilentCefFileLoadInBatchMode = false;
	private boolean isWatersFileLoadInBatchMode = false;
	/**
	 * Empty until selectExeFileForWaters finds a matching DLL or a caller sets it.
	 */
	private String watersExeFileName = "";
    /**
     * Action code that decides filters, title and selection mode in createMultipleFileChooser.
     * With the initial 0, no typed filter is added, the generic title is used and several files
     * can be picked.
     */
    private int selectedOpenFileAction = 0;

	private String helpFileName;
	private String directoryPath;
	/**
	 * Field initializers run after initWindow() and before the constructor body, so this bundle
	 * lookup happens before createMenuToolBar().
	 */
	private String thermoExeName = MenuBundle.getValue("THERMO_64BIT_EXE_NAME");
	/**
	 * Set by checkInstallationofBrukersCompassXtract when a matching registry entry is found.
	 */
	private String brukerExeName = "";

                /**
                 * Raw map from tooltip text to AnnotationData. Every read below casts the value
                 * back to AnnotationData, so only AnnotationData values may be stored here.
                 */
                private HashMap annotationMap;

	private Action exportAlignedPeakListAction;
	private Action calculatePValueAction;
	private Action viewChromatogramAction;
	private Action createFilterPeakListAction;
	private Action viewTicAction;
	private Action normalizationAlgorithmAction;
	private Action viewOverlayAction;
	private Action lcmsViewLipidStructureAction;
	private LCMSDataAnalysisManager lcmsDataAnalysisManager;
	/**
	 * For step by step LCMS analysis
	 */
	private LCMSDropDownButton lcmsDropDownButton;
	private DifferentialAnalysisManager differentialAnalysisManager;
	private Action clearLogsAction;
	private Action startServerAction;
	private Action stopServerAction;
	private Action changeTomcatPortAction;
	private Action changeDatabasePortAction;
	private Action generateConcXCompositionMatrixReportAction;

	/**
	 * action for specifying the PIS and NLS based database search parameters of lipid quantitation
	 **/
	private Action lipidQuantitationPisNlsBasedDatabaseSearchParamAction;
	/**
	 * action for specifying the high resolution mass spectral database search parameters of lipid quantitation
	 **/
	private Action lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;
	/**
	 * DropDownButton for DIA peak detection
	 */
	private DiaPeakDetectionDropDownButton diaPeakDetectionDropDownButton;
	private Action viewDtChromatogramAction;
	private Action viewOverlayPrecursorAndProductIonsAction;
	private Action viewOverlayDtAction;

	/** Waters selected files to load */
	private int watersSelectedFilesToLoad = 0;
	private Action brukerMgfFileSearchAction;

	private Action viewNodePropertiesAction = null;
                /**
                 * Set to null here. It is only read when the Tools menu is built for the SLEE
                 * client.
                 */
                private Action synchronizeDatabase = null;

	/** This action is used for displaying isotopes of atoms and molecules of elements */
	protected Action viewIsotopesAction;
	/**This action is used to view all the charts and frequency whether it is for profile||peaklist||differential analysis */
	private Action chartAndFrequencyAction;

	public TopFrame(PApplication app, String titleImage, String helpFileName) {
		super(app, titleImage, helpFileName);

		// Resources are found through this class's loader, so "images/" + titleImage is resolved
		// from the classpath root.
		imageLoader = this.getClass().getClassLoader();
		serverInfo = new ServerInfo();
		setIconImage(Toolkit.getDefaultToolkit().getImage(imageLoader.getResource("images/" + titleImage)));

		isErrorFlag = false;
		this.helpFileName = helpFileName;

		annotationMap = new HashMap();

		// Path is <user.dir>/<DATA_FILES_FOLDER>/<client marker file name>. Only the file's
		// existence matters, not its contents.
		File serverFile = new File(System.getProperty("user.dir") + System.getProperty("file.separator")
				+ MenuBundle.getValue("DATA_FILES_FOLDER") + System.getProperty("file.separator")
				+ FileBundle.getValue("SL_ENTERPRISE_CLIENT_FILE_NAME"));

		// The flag is only ever turned on here. A missing file leaves whatever value Utility
		// already holds.
		if (serverFile.exists()) {
			Utility.setIsSLEEClient(true);
		}

		// This folder name comes from FileBundle, while the client marker path above reads
		// MenuBundle. Both keys are looked up as written.
		File mgfLipSearchFile = new File(System.getProperty("user.dir") + System.getProperty("file.separator")
				+ FileBundle.getValue("DATA_FILES_FOLDER") + System.getProperty("file.separator")
				+ FileBundle.getValue("ENABLE_MGF_ACTION"));

		if (mgfLipSearchFile.exists()) {
			Utility.isMgfActionEnabled = true;
		}

		// These calls run after the two marker-file checks above. Anything they build that
		// reads Utility.isSLEEClient or Utility.isMgfActionEnabled sees the final value.
		// directoryPath is still null while they run. The first two are not in initWindow(),
		// because the field initializers run after it and would reset what they find.
		checkInstallationofBrukersCompassXtract();
		selectExeFileForWaters();
		setMaxProfilesLoadCount();
		createMenuToolBar();
		setLayout();
		// No project is open yet.
		disableAllMenuAndToolBarActions();

		// Ends with the separator, so callers can append a file name directly.
		this.directoryPath = System.getProperty("user.dir") + System.getProperty("file.separator")
				+ MenuBundle.getValue("OUTPUT_FOLDER_NAME") + System.getProperty("file.separator");
	}

	protected void initWindow() {
		try {
			// A failure here is only printed. projectManager then stays null and construction goes
			// on, so later code using it must allow for null.
			projectManager = new ProjectManager(this, System.getProperty("user.dir")
					+ System.getProperty("file.separator") + PApplication.DEFAULT_PATH, false);
		} catch (Exception theEx) {
			theEx.printStackTrace();
		}

		lipidManager = new LipidManager(this);
		lipidDrawingManager = new LipidDrawingManager(this);
		fragmentManager = new FragmentManager(this);
		lipidQuantitationManager = new LipidQuantitationManager(this);
		exportManager = new ExportManager(this);
		exportResultsManager = new ExportResultsManager(this);
		generateReportManager = new GenerateReportManager(this);
		chartManager = new ChartManager(this);
		// The group name is read once, here. Changing threadGroupName later does not rename a
		// group that already exists.
		searchThreadGroup = new ThreadGroup(threadGroupName);

		profileManager = new ProfileManager(this, false);

		// HTPManager always gets a non-null module. When LipidManager has none, a new empty
		// LipidModule is used instead. That module is not handed back to lipidManager.
		if (lipidManager.getLipidModule() != null) {
			htpManager = new HTPManager(this, lipidManager.getLipidModule());
		} else {
			htpManager = new HTPManager(this, new LipidModule());
		}
		lcmsDataAnalysisManager = new LCMSDataAnalysisManager(this);
		differentialAnalysisManager = new DifferentialAnalysisManager(this);
	}

	/**
	 * Replaces MainWindow's, whose close listener has no veto.
	 */
	protected void initFrame() {
		// This must stay tied to the isSLDesktopClient() check in AppWindowListener. Without it, a
		// vetoed close would still hide the frame, because JFrame applies its close operation
		// after the listeners return.
		if (Utility.isSLDesktopClient())
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new AppWindowListener());
		addComponentListener(new FrameResizeListener());
		// Fills the screen width and leaves 25 pixels of height free. For example, on a 1920x1080
		// screen the frame is 1920x1055.
		setSize(Toolkit.getDefaultToolkit().getScreenSize().width,
				Toolkit.getDefaultToolkit().getScreenSize().height - 25);
	}

	public void setAction() {

	}

	/**
	 * Makes the frame visible before publishing it as ACTIVE_FRAME, and enables it afterwards. If
	 * setVisible throws, including on a null seqFrame, ACTIVE_FRAME keeps its previous value. The
	 * exception is printed rather than rethrown.
	 */
	public void setActiveFrame(SeqInternalFrame seqFrame) {
		try {
			seqFrame.setVisible(true);

			// ACTIVE_FRAME is static, so every TopFrame shares one active frame; the last call
			// wins.
			ACTIVE_FRAME = seqFrame;

			seqFrame.setEnabled(true);

		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
    
    
    /**
     * Builds the New, Open, Close, Save As, export and report entries into fileMenu, which must
     * exist, with every action field assigned first. It also assigns openFromFileMenu, so a second
     * call replaces that field and adds a second set of entries.
     */
    private void createFileMenu(){
        PMenu newSubMenuL=new PMenu(MenuBundle.getValue("NEW_MENU"));
        newSubMenuL.setMnemonic(KeyEvent.VK_N);
        PMenuItem newPrjMenuItemL=new PMenuItem(newProjectAction);
        // Each accelerator appears once across the file and edit menus, e.g. Ctrl+G opens Bruker
        // fid and Ctrl+Shift+G opens Bruker mgf. Check both menus before adding or changing one.
        setMenuItemProps(newPrjMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.CTRL_MASK));
        newSubMenuL.add(newPrjMenuItemL);
        PMenuItem openFromEditorMenuItemL=new PMenuItem(openEditorAction);
        setMenuItemProps(openFromEditorMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK));
        newSubMenuL.add(openFromEditorMenuItemL);
        fileMenu.add(newSubMenuL);
        PMenu openSubMenuL=new PMenu(MenuBundle.getValue("OPEN_MENU"));
        openSubMenuL.setMnemonic(KeyEvent.VK_O);
        openFromFileMenu =new PMenu(MenuBundle.getValue("FILE_OPEN_FROM_FILE"));
        openFromFileMenu.setMnemonic(KeyEvent.VK_L);
        PMenuItem openFromMzXmlFileMenuItemL=new PMenuItem(openMzXmlFilesAction);
        setMenuItemProps(openFromMzXmlFileMenuItemL,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_M,ActionEvent.CTRL_MASK));
        PMenuItem openFromMzDataFileMenuItemL=new PMenuItem(openMzDataFilesAction);
        setMenuItemProps(openFromMzDataFileMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.CTRL_MASK));
        PMenuItem openFromTxtXlsFileMenuItemL=new PMenuItem(openTxtXlsFileAction);
        setMenuItemProps(openFromTxtXlsFileMenuItemL,KeyEvent.VK_T,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK));
        PMenuItem openQqQRawMenuItemsL=new PMenuItem(openQqQRawFileAction);
        // Same T key as the txt/xls item above; only Shift separates the two shortcuts.
        setMenuItemProps(openQqQRawMenuItemsL,KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openMseTxtMenuItemL=new PMenuItem(openMseTxtFilesAction);
        setMenuItemProps(openMseTxtMenuItemL,KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        // The sonar item's border is swapped for an empty one built from its current insets: top
        // becomes -1, bottom grows by 2, left and right stay, e.g. insets (2,2,2,2) become
        // (-1,2,4,2). The insets are read before the swap, so this must follow construction.
        PMenuItem openSonarRawMenuItemL=new PMenuItem(openSonarFileAction);
        //modify sonar menu item's bottom border
        openSonarRawMenuItemL.setBorder(BorderFactory.createEmptyBorder(-1, openSonarRawMenuItemL.getInsets().left, openSonarRawMenuItemL.getInsets().bottom+2, openSonarRawMenuItemL.getInsets().right));
        setMenuItemProps(openSonarRawMenuItemL,KeyEvent.VK_O,KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openHdmseRawMenuItemL=new PMenuItem(openHdmseFileAction);
        setMenuItemProps(openHdmseRawMenuItemL,KeyEvent.VK_W,KeyStroke.getKeyStroke(KeyEvent.VK_W,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openMseRawMenuItemL=new PMenuItem(openMseFileAction);
        setMenuItemProps(openMseRawMenuItemL,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_A,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        PMenu openWatersDataIndependentAcquisitionsMenuL=new PMenu(MenuBundle.getValue("WATERS_DATA_INDEPENDENT_ACQUISITIONS_MENU_ITEM"));
        openWatersDataIndependentAcquisitionsMenuL.add(openSonarRawMenuItemL);
        openWatersDataIndependentAcquisitionsMenuL.add(openHdmseRawMenuItemL);
        openWatersDataIndependentAcquisitionsMenuL.add(openMseRawMenuItemL);
        // The MSE txt item is created earlier but added last, so it comes after the three raw
        // entries in this submenu.
        openWatersDataIndependentAcquisitionsMenuL.add(openMseTxtMenuItemL);
        PMenuItem openOthersRawFileLimitedModeL=new PMenuItem(openWatersOtherRawFileLimitedModeAction);
        setMenuItemProps(openOthersRawFileLimitedModeL,KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_N,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openOthersRawFileBatchModeL=new PMenuItem(openWatersOtherRawFileBatchModeAction);
        setMenuItemProps(openOthersRawFileBatchModeL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        PMenu openOthersRawMenuL=new PMenu(MenuBundle.getValue("OTHER_SUB_MENU_ITEM"));
        openOthersRawMenuL.add(openOthersRawFileLimitedModeL);
        openOthersRawMenuL.add(openOthersRawFileBatchModeL);
        PMenu openWatersFileMenuItemL=new PMenu(MenuBundle.getValue("WATERS_MENU_ITEM"));
        openWatersFileMenuItemL.add(openQqQRawMenuItemsL);
        openWatersFileMenuItemL.add(openWatersDataIndependentAcquisitionsMenuL);
        openWatersFileMenuItemL.add(openOthersRawMenuL);
        PMenu openBrukersFileMenuL=new PMenu(MenuBundle.getValue("FILE_OPEN_FROM_BRUKER"));
        openBrukersFileMenuL.setMnemonic(KeyEvent.VK_K);
        PMenuItem openBafYepMenuItem=new PMenuItem(openBrukersBafYepFileAction);
        setMenuItemProps(openBafYepMenuItem,KeyEvent.VK_Y,KeyStroke.getKeyStroke(KeyEvent.VK_Y,ActionEvent.CTRL_MASK));
        PMenuItem openFidMenuItemL=new PMenuItem(openBrukersFidFileAction);
        // Ctrl+G here and Ctrl+Shift+G on the mgf item differ only by Shift.
        setMenuItemProps(openFidMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK));        
        PMenuItem openBrukerMgfMenuItemL=new PMenuItem(openBrukerMgfFileAction);
        setMenuItemProps(openBrukerMgfMenuItemL,KeyEvent.VK_G,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK)); 
        openBrukersFileMenuL.add(openBafYepMenuItem);
        openBrukersFileMenuL.add(openFidMenuItemL);
        // The mgf item is always built and given its keys but only attached when the flag is set;
        // when it is off the item belongs to no menu.
        if (Utility.isMgfActionEnabled)
           openBrukersFileMenuL.add(openBrukerMgfMenuItemL);
        PMenuItem openAbSciexDataFileMenuItemL=new PMenuItem(openAbSciexFilesAction);
        setMenuItemProps(openAbSciexDataFileMenuItemL,KeyEvent.VK_X,KeyStroke.getKeyStroke(KeyEvent.VK_Z,ActionEvent.CTRL_MASK));
        PMenuItem openFromThermoRawFileMenuItemL=new PMenuItem(openThermoRawFilesAction);
        setMenuItemProps(openFromThermoRawFileMenuItemL,KeyEvent.VK_H,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK));
        PMenu openAgilentCefFileMenuL=new PMenu(MenuBundle.getValue("AGILENT_CEF_MENU"));
        openAgilentCefFileMenuL.setMnemonic(KeyEvent.VK_A);        
        PMenuItem openAgilentCefFileMenuItemL=new PMenuItem(openAgilentCefFilesAction);
        setMenuItemProps(openAgilentCefFileMenuItemL,KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_J,ActionEvent.CTRL_MASK));
        PMenuItem openAgilentCefFileBatchModeMenuItemL=new PMenuItem(openAgilentCefFilesBatchModeAction);
        setMenuItemProps(openAgilentCefFileBatchModeMenuItemL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK));
        openAgilentCefFileMenuL.add(openAgilentCefFileMenuItemL);
        openAgilentCefFileMenuL.add(openAgilentCefFileBatchModeMenuItemL);
        PMenu openShimadzuFileMenuItemL=new PMenu(MenuBundle.getValue("SHIMADZU_SUBMENU"));
        openShimadzuFileMenuItemL.setMnemonic(KeyEvent.VK_A);
        PMenuItem openShimadzuQqQFileMenuItemL=new PMenuItem(openShimadzuFileAction);
        setMenuItemProps(openShimadzuQqQFileMenuItemL,KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_Q,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        PMenuItem openShimadzuQtofFileMenuItemL=new PMenuItem(openShimadzuQtofFileAction);
        setMenuItemProps(openShimadzuQtofFileMenuItemL,KeyEvent.VK_F,KeyStroke.getKeyStroke(KeyEvent.VK_F,ActionEvent.ALT_MASK|ActionEvent.SHIFT_MASK));
        openShimadzuFileMenuItemL.add(openShimadzuQqQFileMenuItemL);
        openShimadzuFileMenuItemL.add(openShimadzuQtofFileMenuItemL);
        // Entries go in this order with a separator between each pair; the Waters, Bruker, Agilent
        // and Shimadzu entries are submenus, the rest single items.
        openFromFileMenu.add(openFromMzXmlFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromMzDataFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromTxtXlsFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openWatersFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openBrukersFileMenuL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openAbSciexDataFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openFromThermoRawFileMenuItemL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openAgilentCefFileMenuL);
        openFromFileMenu.addSeparator();
        openFromFileMenu.add(openShimadzuFileMenuItemL);
        PMenuItem openPrjMenuItemL=new PMenuItem(openProjectAction);
        setMenuItemProps(openPrjMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_O,ActionEvent.CTRL_MASK));
        openSubMenuL.add(openPrjMenuItemL);
        openSubMenuL.add(openFromFileMenu);
         
        // The Open submenu is added to fileMenu only after both of its children are filled.
        fileMenu.add(openSubMenuL);
        PMenuItem closeProjMenuItemL=new PMenuItem(closeProjectAction);
        setMenuItemProps(closeProjMenuItemL,KeyEvent.VK_C,KeyStroke.getKeyStroke(KeyEvent.VK_L,ActionEvent.CTRL_MASK));
        closeProjMenuItemL.setMnemonic(KeyEvent.VK_C);        
        fileMenu.add(closeProjMenuItemL);
        PMenuItem saveProjAsMenuItemL=new PMenuItem(saveProjectAsAction);
        saveProjAsMenuItemL.setMnemonic(KeyEvent.VK_A);
        fileMenu.add(saveProjAsMenuItemL);
        fileMenu.addSeparator();
        PMenuItem exportMenuItemL =new PMenuItem(exportAction);
        exportMenuItemL.setMnemonic(KeyEvent.VK_E);
        setMenuItemProps(exportMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_T,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(exportMenuItemL);
        PMenuItem exportResultsToCefMenuItemL=new PMenuItem(writeCefFilesAction);
        setMenuItemProps(exportResultsToCefMenuItemL,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_C,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(exportResultsToCefMenuItemL);

        PMenu exportCompareResultsMenuL=new PMenu(MenuBundle.getValue("COMPARE_RESULTS"));
        exportCompareResultsMenuL.setMnemonic(KeyEvent.VK_S);    
        PMenuItem exportMsAndMsmsDataResultsMenuItem =new PMenuItem(exportMsAndMsmsDataResultsAction);
        setMenuItemProps(exportMsAndMsmsDataResultsMenuItem,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_R,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportMsAndMsmsSetsResultsMenuItem =new PMenuItem(exportMsAndMsmsSetsResultsAction);
        setMenuItemProps(exportMsAndMsmsSetsResultsMenuItem,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportProfiledMsSpectraMenuItem =new PMenuItem(exportProfiledMsSpectraAction);
        setMenuItemProps(exportProfiledMsSpectraMenuItem,KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_U,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        PMenuItem exportRtAlignedMsmsSrchResultsMenuItem =new PMenuItem(exportRtAlignmentMsmsSpectraAction);
        setMenuItemProps(exportRtAlignedMsmsSrchResultsMenuItem,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_H,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        exportCompareResultsMenuL.add(exportMsAndMsmsDataResultsMenuItem);
        exportCompareResultsMenuL.add(exportMsAndMsmsSetsResultsMenuItem);
        exportCompareResultsMenuL.add(exportProfiledMsSpectraMenuItem);
        exportCompareResultsMenuL.add(exportRtAlignedMsmsSrchResultsMenuItem);
        fileMenu.add(exportCompareResultsMenuL);

        PMenuItem generateReportMenuItem =new PMenuItem(generateReportAction);
        generateReportMenuItem.setMnemonic(KeyEvent.VK_R);
        setMenuItemProps(generateReportMenuItem,KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_G,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(generateReportMenuItem);
        PMenuItem htpGenerateReportMenuItem=new PMenuItem(highThroughputGenerateReportAction);
        setMenuItemProps(htpGenerateReportMenuItem,KeyEvent.VK_H,KeyStroke.getKeyStroke(KeyEvent.VK_I,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
        fileMenu.add(htpGenerateReportMenuItem);
        PMenuItem  chartAndFreqMenuItemL=new PMenuItem(chartAndFrequencyAction);
        setMenuItemProps(chartAndFreqMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
        fileMenu.add(chartAndFreqMenuItemL);
        // Runs last, once every fixed entry is already in fileMenu.
        updateHistoryMenuItems();
}
 /**
  * Fills the given menu with delete, rename and the sort submenu; menu must not be null. Delete
  * and F2 use no modifier, so a plain key press fires them.
  */
 protected void addEditMenuItems(PMenu menu){        
         PMenuItem  deleteFileMenuItemL=new PMenuItem(deleteSelectedNodeAction);
         setMenuItemProps(deleteFileMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
         menu.add(deleteFileMenuItemL);
         PMenuItem  renameMenuItemL=new PMenuItem(renameAction);
         // The text is set after the Action is bound, so the label comes from MenuBundle rather
         // than the Action's own name.
         renameMenuItemL.setText(MenuBundle.getValue("RENAME_MENU"));         
         setMenuItemProps(renameMenuItemL,KeyEvent.VK_N,KeyStroke.getKeyStroke(KeyEvent.VK_F2,0));
         menu.add(renameMenuItemL);
         PMenuItem  sortMzXmlMenuItemL=new PMenuItem(sortMzXmlFilesAction);
         setMenuItemProps(sortMzXmlMenuItemL,KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_M,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortMzDataMenuItemL=new PMenuItem(sortMzDataFilesAction);
         setMenuItemProps(sortMzDataMenuItemL,KeyEvent.VK_Z,KeyStroke.getKeyStroke(KeyEvent.VK_Z,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortTxtXlsMenuItemL=new PMenuItem(sortTxtXlsFileAction);
         setMenuItemProps(sortTxtXlsMenuItemL,KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_L,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortBrukersMenuItemL=new PMenuItem(sortBrukersFilesAction);
         setMenuItemProps(sortBrukersMenuItemL,KeyEvent.VK_B,KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortT2DMenuItemL=new PMenuItem(sortT2DFilesAction);
         setMenuItemProps(sortT2DMenuItemL,KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortWiffMenuItemL=new PMenuItem(sortWiffFilesAction);
         setMenuItemProps(sortWiffMenuItemL,KeyEvent.VK_W,KeyStroke.getKeyStroke(KeyEvent.VK_W,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortThermoMenuItemL=new PMenuItem(sortThermoFilesAction);
         setMenuItemProps(sortThermoMenuItemL,KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_E,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortAgilentMenuItemL=new PMenuItem(sortAgilentFilesAction);
         setMenuItemProps(sortAgilentMenuItemL,KeyEvent.VK_A,KeyStroke.getKeyStroke(KeyEvent.VK_V,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         PMenuItem  sortShimadzuMenuItemL=new PMenuItem(sortShimadzuFilesAction);
         setMenuItemProps(sortShimadzuMenuItemL,KeyEvent.VK_U,KeyStroke.getKeyStroke(KeyEvent.VK_U,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
         PMenuItem  sortWatersRawMenuItemL=new PMenuItem(sortWatersRawFilesAction);
         setMenuItemProps(sortWatersRawMenuItemL,KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_R,ActionEvent.CTRL_MASK|ActionEvent.SHIFT_MASK));
         PMenuItem  sortWatersMseMenuItemL=new PMenuItem(sortWatersFilesAction);
         setMenuItemProps(sortWatersMseMenuItemL,KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_K,ActionEvent.CTRL_MASK|ActionEvent.ALT_MASK));
         
         // Reuses the same bundle key as the Waters submenu under Open, so both show the same
         // label.
         PMenu  sortWatersMenuL=new PMenu(MenuBundle.getValue("WATERS_MENU_ITEM"));
         sortWatersMenuL.add(sortWatersRawMenuItemL);
         sortWatersMenuL.add(sortWatersMseMenuItemL);
         
         PMenu sortMenuL=new PMenu(MenuBundle.getValue("SORT_PEAK_LISTS"));  
         sortMenuL.add(sortMzXmlMenuItemL);
         sortMenuL.addSeparator();
         sortMenuL.add(sortMzDataMenuItemL);
         sortMenuL.addSeparator();
         sortMenuL.add(sortTxtXlsMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortWatersMenuL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortBrukersMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortT2DMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortWiffMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortThermoMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortAgilentMenuItemL);
         sortMenuL.addSeparator();  
         sortMenuL.add(sortShimadzuMenuItemL);
         menu.add(sortMenuL);
         
    }
 
 /**
  * Adds the help toolbar button and rebinds the first help menu entry; imageLoader, toolBar and
  * helpAction must be set before this runs. The extra update entry is added only for the flagged
  * client.
  */
 protected void createHelp(HelpMenu helpMenu) {
         //toolbar for help
      helpBtn=new JButton(new ImageIcon(imageLoader.getResource("images/Help.gif")));
      // setAction copies the Action's properties onto the button, so it runs after the
      // constructor's icon and can replace it with whatever icon or text helpAction carries.
      helpBtn.setAction(helpAction);
      setToolbarBtnProp(helpBtn, statusBarListener,MSGBundle.getValue("TOOLTIP_HELP_CONTENTS"));
      toolBar.add(helpBtn);      
      //menu for help
      helpMenuItem=(PMenuItem) helpMenu.getItem(0);
      helpMenuItem.setAction(helpAction);
      helpMenuItem.setText(MenuBundle.getValue("HELP_CONTENTS_ITEM"));
      helpMenuItem.setMnemonic(KeyEvent.VK_C);
      // F1 with no modifier opens help contents from anywhere in the frame's menu bar.
      helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));      
      if (Utility.isSLEEClient){
          PMenuItem  checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL=new PMenuItem(checkUpdateForFattyAcylAndHeadGroupsTargetMassesAction);
          checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL.setMnemonic(KeyEvent.VK_T);
          // Index 5 assumes the help menu already has at least five entries; with fewer, the
          // insert position is out of range.
          helpMenu.add(checkUpdateForFattyAcylAndHeadGroupsTargetMassesMenuItemL, 5);
          
      }
 }
	
	// History methods
	private class HistoryListener implements ActionListener {
		public HistoryListener() {
		}

		/**
		 * Passes the whole event on, so the receiver can read the history index from the action
		 * command.
		 */
		public void actionPerformed(ActionEvent actionEvent) {
			TopFrame.this.projectManager.openRecentProject(actionEvent);
		}
	}

	/**
	 * Appends one item per history entry and, except when itsOS is 2, a separator and Exit. It
	 * only appends, so callers must clear earlier entries first, as updateFileMenu does.
	 */
	private void updateHistoryMenuItems() {
		PMenuItem reopenItemL;
		// Every history item reuses this one icon.
		Icon blankIconL = new ImageIcon(imageLoader.getResource("images/Close.gif"));
		
		// With an inactive application no history items are added and the open, editor and close
		// actions keep their current state. The exit item below is still added.
		if (application.isActivated()) {
			History historyListL = application.getHistory();
			// The separator is added only when at least one entry follows, so an empty history
			// leaves no stray separator.
			if (historyListL.size() > 0) {
				fileMenu.addSeparator();
			}
			
			for (int historyIndexL = 0; historyIndexL < historyListL.size(); historyIndexL++) {
				reopenItemL = new PMenuItem(historyListL.getFileNameForDisplay(historyIndexL), blankIconL);
				fileMenu.add(reopenItemL);
				// The action command carries the zero-based history index as text, for example "2"
				// for the third entry. HistoryListener passes the event on, so the command must
				// stay in step with the history order.
				reopenItemL.setActionCommand(new String(historyIndexL + ""));
				reopenItemL.addActionListener(new HistoryListener());
				// Only the first four entries get the mnemonics 1 to 4; a fifth or later entry has
				// none.
				switch (historyIndexL) {
				case 0:
					reopenItemL.setMnemonic(KeyEvent.VK_1);
					break;
				case 1:
					reopenItemL.setMnemonic(KeyEvent.VK_2);
					break;
				case 2:
					reopenItemL.setMnemonic(KeyEvent.VK_3);
					break;
				case 3:
					reopenItemL.setMnemonic(KeyEvent.VK_4);
					break;
				}
				
			}
			
			setEnableOpenFileAction(true);
			openEditorAction.setEnabled(true);
			closeProjectAction.setEnabled(true);
		}

		// When itsOS is 2 the menu gets neither the Exit item nor the separator before it.
		if (PApplication.itsOS != 2) {
			fileMenu.addSeparator();
			PMenuItem exitMenuItemL = new PMenuItem(exitAction);
			exitMenuItemL.setMnemonic(KeyEvent.VK_X);
			fileMenu.add(exitMenuItemL);
		}

	}
	
	
	/**
	 * Rebuilds the File menu from its first eleven fixed items, then appends the history and exit
	 * entries again. The menu must already hold at least eleven components, in exactly the order
	 * read below; inserting or removing a fixed item means changing these indices and the re-add
	 * order together.
	 */
	public void updateFileMenu(){
		Component newMenuItemL = fileMenu.getMenuComponent(0);
		Component openMenuItemL = fileMenu.getMenuComponent(1);
		Component closeMenuItemL =fileMenu.getMenuComponent(2);
		Component saveAsMenuItemL = fileMenu.getMenuComponent(3);
		Component separatorItemL = fileMenu.getMenuComponent(4);
		Component exportMenuItemL = fileMenu.getMenuComponent(5);
		Component exportResultsToCefMenuItemL = fileMenu.getMenuComponent(6);
		Component exportCompareResultsMenuL = fileMenu.getMenuComponent(7);
		Component generateReportMenuItemL = fileMenu.getMenuComponent(8);
		Component htpGenerateReportMenuItemL = fileMenu.getMenuComponent(9);
		Component chartAndFreqMenuItemL = fileMenu.getMenuComponent(10);
		
		// Everything past index 10 is dropped here: old history entries, their separators and the
		// exit item. Without this, each call would stack another copy of them.
		fileMenu.removeAll();
		fileMenu.add(newMenuItemL);
		fileMenu.add(openMenuItemL);
		fileMenu.add(closeMenuItemL);
		fileMenu.add(saveAsMenuItemL);
		fileMenu.add(separatorItemL);
		fileMenu.add(exportMenuItemL);
		fileMenu.add(exportResultsToCefMenuItemL);
		fileMenu.add(exportCompareResultsMenuL);
		fileMenu.add(generateReportMenuItemL);
		fileMenu.add(htpGenerateReportMenuItemL);
		fileMenu.add(chartAndFreqMenuItemL);
		// Must run after the fixed items are back, because it appends to the end of the menu.
		updateHistoryMenuItems();
	}
	
	// Sets the error flag
	public synchronized void setErrorFlag(boolean errorFlag){
		// The field is volatile and the accessors are synchronized, so a write from one thread is
		// seen by the next read on another.
		isErrorFlag = errorFlag;
	}
	
	public synchronized boolean getErrorFlag(){
		return isErrorFlag;
	}
	
	/**
	 * Create the tool bar controls for interaction with the main form.
	 */
	protected void initToolBar() {
		// Buttons appear in the order they are added, and the separators group them; moving a line
		// here moves the button on screen.
		JButton buttonL = toolBar.add(newProjectAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT"));
		
		buttonL = toolBar.add(openProjectAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(openAllFileAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FILE_OPEN"));
		ImageIcon imageIconL =  new ImageIcon(imageLoader.getResource("images/open_Waters_Down.gif"));
		buttonL = new JButton(imageIconL);
		openWatersDropDownButton = new WatersDropDownButton(this, buttonL, statusBar);
		// The drop-down is capped at its icon size plus 10 px wide and 5 px high. A 16x16 icon
		// gives a 26x21 maximum, which keeps the tool bar from stretching it.
		openWatersDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openWatersDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/open_Bruker_Down.gif"));
		buttonL = new JButton(imageIconL);
		openBrukerDropDownButton = new BrukerDropDownButton(this, buttonL, statusBar);
		openBrukerDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openBrukerDropDownButton);
		
		
		buttonL = toolBar.add(openAbSciexFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_ABSCIEX_FILES_OPEN"));
		
		buttonL = toolBar.add(openThermoRawFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_THERMO_FILES_OPEN"));
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/open_AgilentCEF_Down.gif"));
		buttonL = new JButton(imageIconL);
		openAgilentCefDropDownButton = new AgilentCEFDropDownButton(this, buttonL, statusBar);
		openAgilentCefDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(openAgilentCefDropDownButton);

		imageIconL =  new ImageIcon(imageLoader.getResource("images/shimadzuDropDown.gif"));
		buttonL = new JButton(imageIconL);
		shimadzuLcdDropDownButton = new ShimadzuLcdDropDownButton(this, buttonL, statusBar);
		shimadzuLcdDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(shimadzuLcdDropDownButton);
		
		buttonL = toolBar.add(openEditorAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_EDITOR_OPEN"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(exportAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("EXPORT_RESULTS"));

		buttonL = toolBar.add(writeCefFilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_WRITE_CEF_FILES"));
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/GenerateReport_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		generateReportDropDownButton = new GenerateReportDropDownButton(this, buttonL, statusBar);
		// Unlike the other drop-downs, this one gets no maximum size here; the delete drop-down
		// below is the same.
		toolBar.add(generateReportDropDownButton);
		
		buttonL = toolBar.add(highThroughputGenerateReportAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_GENERATE_HIGHTHROUGHPUT_REPORT"));
		
		buttonL = toolBar.add(annotationPlotSpectrumAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_PLOT_SPECTRUM"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(msDataSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_MSSEARCH"));

		buttonL = toolBar.add(msmsSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_MSMSSEARCH"));
		toolBar.addSeparator();
		
		buttonL = toolBar.add(dataBaseSearchAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_FINDLIPIDS"));
		toolBar.addSeparator();

		buttonL = toolBar.add(lipidQuantitationSelectMsProfilesAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SELECTMSPROFILE"));

		buttonL = toolBar.add(lipidQuantitationSearchLipidsAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SEARCH_LIPIDS"));

		buttonL = toolBar.add(lipidQuantitationScanAlignmentAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_SCAN_ALIGNMENT"));
		
		buttonL = toolBar.add(lipidQuantitationSampleAlignmentAction);
		setToolbarBtnProp(buttonL, statusBarListener, MSGBundle.getValue("TOOLTIP_SAMPLE_ALIGNMENT"));
		toolBar.addSeparator();
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/LCMS_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		lcmsDropDownButton = new LCMSDropDownButton(this, buttonL, statusBar);
		lcmsDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(lcmsDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/DIA_Peak_Detection.gif"));
		buttonL = new JButton(imageIconL);
		diaPeakDetectionDropDownButton = new DiaPeakDetectionDropDownButton(this, buttonL, statusBar);
		diaPeakDetectionDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(diaPeakDetectionDropDownButton);
		toolBar.addSeparator();

		imageIconL =  new ImageIcon(imageLoader.getResource("images/HTPSearch_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		htpSearchDropDownButton = new HTPSearchDropDownButton(this, buttonL, statusBar);
		htpSearchDropDownButton.setMaximumSize(new Dimension(imageIconL.getIconWidth()+10, imageIconL.getIconHeight()+5));
		toolBar.add(htpSearchDropDownButton);
		
		imageIconL =  new ImageIcon(imageLoader.getResource("images/LoadHTPResults.gif"));
		buttonL = new JButton(imageIconL);
		// This is the only drop-down built without a reference to the frame.
		fetchHtpResultsDropDownBtn = new HTPFetchResultsButton(buttonL, statusBar);
		toolBar.add(fetchHtpResultsDropDownBtn);
		
		buttonL = toolBar.add(fetchHtpSearchStatusAction);
		setToolbarBtnProp(buttonL, statusBarListener, MSGBundle.getValue("TOOLTIP_HIGH_THROUGHPUT_SEARCH_STATUS"));
		toolBar.addSeparator();
		
		imageIconL = new ImageIcon(imageLoader.getResource("images/Delete_DropDown.gif"));
		buttonL = new JButton(imageIconL);
		deleteDropDownButton = new DeleteDropDownButton(this, buttonL, statusBar);
		toolBar.add(deleteDropDownButton);
		
		buttonL = toolBar.add(sortFilesFromToolBarAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_EDIT_SORT"));

		buttonL = toolBar.add(averagePeakListsAction);
		setToolbarBtnProp(buttonL, statusBarListener,  MSGBundle.getValue("TOOLTIP_AVERAGE_PROFILES"));
		toolBar.addSeparator();

	}
	
	/**
	 * Sets properties for the toolbar buttons
	 * 
	 * @param button
	 *            the JButton to set the properties
	 * @param statusBarListener
	 *            the MouseListener that listens for events on the button
	 * @param toolTip
	 *            the tooltip text to set for the button
	 */
	protected void setToolbarBtnProp(JButton button, MouseAdapter statusBarListener, String toolTip) {
		// Action buttons get a fixed 24x24 preferred size, no border and no focus ring. They never
		// take focus on a click, so focus stays where it was in the main window. The one shared
		// statusBarListener instance is attached to each button.
		button.setPreferredSize(new Dimension(24, 24));
		button.setFocusPainted(false);
		button.setBorderPainted(false);
		button.addMouseListener(statusBarListener);
		button.setToolTipText(toolTip);
		button.setRequestFocusEnabled(false);
	}
	
	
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
						int result = projectManager.openProject();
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
				selectedOpenFileAction = MZDATA;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => MzXml in Menu and ShortCut Button By OpenSeq Btn*/
		openMzXmlFilesAction = new AbstractAction(MenuBundle.getValue("MZXML_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = MZXML;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => Txt or Xls in Menu and ShortCut Button By OpenSeq Btn*/
		openTxtXlsFileAction = new AbstractAction(MenuBundle.getValue("TEXT_EXCEL_OPEN_FILE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = TXTXLS;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Record => Any File in Menu*/
		openAllFileAction = new AbstractAction(MenuBundle.getValue("ALL_OPEN_FILE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = MULTIPLE;
				callActionOnOpenFile();
			}
		};		
		
		/*Creates a new action for Open WATERS QqQ raw files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openQqQRawFileAction = new AbstractAction(MenuBundle.getValue("QQQ_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				// Each Waters action sets both the batch flag and watersSelectedFilesToLoad, so a
				// value left by an earlier action is not reused.
				selectedOpenFileAction = WATERS_QQQ_RAW_FILE;
				isWatersFileLoadInBatchMode = false;
				watersSelectedFilesToLoad = 0;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		/*Creates a new action for Open Waters Other Raw files in limited mode*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		// Limited and batch mode share selector 23 and files value 1. Only
		// isWatersFileLoadInBatchMode differs.
		openWatersOtherRawFileLimitedModeAction = new AbstractAction(MenuBundle.getValue("OTHERS_IMPORT_FILES_IN_LIMITED_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_OTHER_RAW_FILE;
				isWatersFileLoadInBatchMode = false;
				watersSelectedFilesToLoad=1;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		/*Creates a new action for Open Waters Other Raw files in batch mode*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openWatersOtherRawFileBatchModeAction = new AbstractAction(MenuBundle.getValue("OTHERS_IMPORT_FILES_IN_BATCH_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_OTHER_RAW_FILE;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=1;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		
		};
		
		
		/*Creates a new action for Open Sonar Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		// SONAR, HDMSE and MSE share batch mode and use selectors 24, 25, 26 with files values 2,
		// 3, 4. Keep each pair together.
		openSonarFileAction = new AbstractAction(MenuBundle.getValue("SONAR_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_SONAR_RAW_FILE;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=2;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}	
		};
		
		
		/*Creates a new action for Open Hdmse Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openHdmseFileAction = new AbstractAction(MenuBundle.getValue("HDMSE_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_HDMSE_RAW_FILE;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=3;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}	
		};
		

		/*Creates a new action for Open Mse Raw found Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openMseFileAction = new AbstractAction(MenuBundle.getValue("MSE_RAW_FILES_SUB_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_MSE_RAW_FILE;
				isWatersFileLoadInBatchMode = true;
				watersSelectedFilesToLoad=4;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}	
		};
		
		
		/*Creates a new action for Open Record => Mse Txt files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_WATERS.gif"));
		openMseTxtFilesAction	= new AbstractAction(MenuBundle.getValue("MSE_SUB_MENU_ITEM"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = WATERS_PKLFILE;
				
				int totalProfilesLoaded = profileManager.getTotalProfilesLoaded();
				// This check is one lower than openEditorAction's. With MAX_PROFILES_LOAD_COUNT =
				// 10, MSE text import is refused once 9 profiles are loaded, while the editor is
				// refused only at 10. selectedOpenFileAction is already WATERS_PKLFILE when the import is
				// refused, and the status bar is reset only on the success path.
				if (totalProfilesLoaded >= (MAX_PROFILES_LOAD_COUNT - 1)) {
					JOptionPane.showMessageDialog(	TopFrame.this,
										MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED1") + MAX_PROFILES_LOAD_COUNT
												+ MSGBundle.getValue("MAX_PROFILES_UPLOAD_LIMIT_REACHED2"),
										PApplication.APP_TITLE,
										JOptionPane.ERROR_MESSAGE);
				} else {
					callActionOnOpenFile();
					statusBar.setStatus(MSGBundle.getValue("READY"));
				} 
			}
		};
		

		/*Creates a new action for Open Bruker BAF/YEP Raw found Record in Folder*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_Bruker.gif"));
		openBrukersBafYepFileAction	= new AbstractAction(	MenuBundle.getValue("BRUKER_FILE_TYPE_BAF") + "/"
																	+ MenuBundle.getValue("BRUKER_FILE_TYPE_YEP_MENU"),
																	iconL) {
			public void actionPerformed(ActionEvent e) {
				// The three Bruker actions share selector BRUKER and differ only in brukerFileToLoad:
				// 1 here, 0 for FID, 3 for MGF.
				brukerFileToLoad 	= 1;
				selectedOpenFileAction 	= BRUKER;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open Bruker FID Raw found Record in Folder*/
		openBrukersFidFileAction	= new AbstractAction(MenuBundle.getValue("BRUKER_FILE_TYPE_FID_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				brukerFileToLoad 		= 0;
				selectedOpenFileAction 		= BRUKER;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open Bruker MGF Record in Folder*/
		openBrukerMgfFileAction	= new AbstractAction(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF_MENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				brukerFileToLoad 		= 3;
				selectedOpenFileAction 		= BRUKER;
				callActionOnOpenFile();
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		
		/*Creates a new action for Open AbSciex files*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_ABI.gif"));
		openAbSciexFilesAction = new AbstractAction(MenuBundle.getValue("ABSCIEX_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = ABSCIEX_DATA;
				callActionOnOpenFile();
			}
		};
		
		
		/*Creates a new action for Open Thermo RAW Record*/
		iconL = new ImageIcon(imageLoader.getResource("images/open_ThermoRAW.gif"));
		openThermoRawFilesAction	= new AbstractAction(MenuBundle.getValue("THERMO_RAW_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = THERMO_RAW;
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
				selectedOpenFileAction = AGILENT_CEF;
				isAgilentCefFileLoadInBatchMode = false;
				callActionOnOpenFile();
			}
		};
		openAgilentCefFilesBatchModeAction = new AbstractAction(MenuBundle.getValue("AGILENT_CEF_IMPORT_FILES_IN_BATCH_MODE"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = AGILENT_CEF;
				isAgilentCefFileLoadInBatchMode = true;
				callActionOnOpenFile();
			}
		};
		
		/*Open Shimadzu File QQQ*/
		iconL = new ImageIcon(imageLoader.getResource("images/shimadzu.gif"));
		openShimadzuFileAction	= new AbstractAction(MenuBundle.getValue("SHIMADZU_QQQ_SUBMENU"), iconL) {
			public void actionPerformed(ActionEvent e) {
				selectedOpenFileAction = SHIMADZU_LCD;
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
				selectedOpenFileAction = SHIMADZU_LCD;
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
							projectManager.closeProject();
							disableActions();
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
							projectManager.saveProjectAs();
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
				} else if ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode)) {
					lipidQuantitationManager.exportLipidQuantitationSearchResults(false);
				}else if ((projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationSampleTreeNode)) {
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
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		iconL	= new ImageIcon(imageLoader.getResource("images/ExportMSAndMSMSSet.gif"));
		exportMsAndMsmsSetsResultsAction=new AbstractAction(MenuBundle.getValue("EXPORT_COMBINED_MULTIPLE_MSANDMSMS_DATA_SETS"), iconL) {
			public void actionPerformed(ActionEvent e) {
				exportResultsManager.exportMSAndMSMSSetsResults();
				statusBar.setStatus(MSGBundle.getValue("READY"));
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
						String			profileTypeInfo	= ((MSProfileModule) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNode.getProfileNumber())
															.get(1).toString();
						if	(profileTypeInfo.equalsIgnoreCase(MenuBundle.getValue("TXT_FILES")))
							profileTypeInfo = MenuBundle.getValue("XLS_FILES_EXPORT");
						
						ProfileTreeNode nextNode		= null;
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
										&& !profileNode.getNextLeaf().toString()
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
								LipidQuantitationTreeNode node = (LipidQuantitationTreeNode) lipidQuantitationRootNode.getFirstChild().getChildAt(0).getChildAt(0);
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
						((MSProfileModule) profileManager.getProfileModule()).deleteSearchParameters(dataBaseSearchNodeNumber);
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
								LipidQuantitationTreeNode lipidQuantitationTreeNode = (LipidQuantitationTreeNode) lipidQuantitation_RootNode.getFirstChild().getChildAt(0).getChildAt(0);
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
						int selectedExperimentNodeNumber = selectedNode.getLipidQuantitationNodeNumber();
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
							selectedProfileNoList.addAll((List)sampleNameAndListOfProcessedDataNodesProfileNoMap.get(iterator.next()));
						}
						
						//delete lipid search results of the processed data nodes
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationLipidSearchResults(selectedProfileNoList);
						//delete scan alignment search result and quantitation result corresponding to sample list
						List sampleNodeProfileNoList = ((MSProfileModule) profileManager.getProfileModule()).getAllChildProfileNoList(selectedExperimentNodeNumber, 20);
						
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
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteLipidQuantitationSampleAlignmentResults(selectedExperimentNodeNumber);
						
						lipidQuantitationManager.getLipidQuantitationModule().deleteAllInternalStandards(selectedExperimentNodeNumber);
						
						
						((MSProfileModule) profileManager.getProfileModule()).deleteExperimentSampleReplicateAndScanNode(selectedProfileNoList,selectedExperimentNodeNumber);
						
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
											LipidQuantitationTreeNode	profileNodeTemp	= (LipidQuantitationTreeNode) lipidQuantitationRootNode.getFirstChild().getChildAt(0).getChildAt(0);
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
						DefaultMutableTreeNode selectedNode = projectGui.getProjectTreePanel().getSelectedNode();
						DefaultMutableTreeNode nextNode = null;
		
						if (selectedNode.getNextSibling() != null) {
							nextNode = selectedNode.getNextSibling();
						} else if (selectedNode.getPreviousSibling() != null) {
							nextNode = selectedNode.getPreviousSibling();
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
							profileDataType = ((MSProfileModule) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNode.getProfileNumber())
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
				if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode)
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
				else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationSampleTreeNode) 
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
						processNo = ((MSProfileModule) getProfileManager().getProfileModule()).getProcessNo((Integer)	scanInformationList.get(0));
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode) {
						processNo = ((MSProfileModule) getProfileManager().getProfileModule()).getProcessNo(ACTIVE_FRAME.getProfileTreeNode().getProfileNumber());
					} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode) {
						processNo = ((MSProfileModule) getProfileManager().getProfileModule()).getProcessNo(ACTIVE_FRAME.getLCMSDataAnalysisTreeNode().getProfileNumber());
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
									PApplication.itsMessageDoc.addMessage(messageArray[0]);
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
					selectedTreeNode = selectedTreeNode.getLastLeaf();
				}
				if (selectedTreeNode instanceof ProfileTreeNode) {
					int		profileNumber	= ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
					// For a profile number of -1, the real number is the first entry returned for
					// the node's parent name, sheet name and type. The averaging and RT-alignment
					// export actions use the same lookup.
					if (profileNumber == -1) {
						profileNumber = ((Integer) ((MSProfileModule) profileManager.getProfileModule()).getProfileNoList(
							((ProfileTreeNode) selectedTreeNode).getParentName(),
							((ProfileTreeNode) selectedTreeNode).getSheetName(),
							((ProfileTreeNode) selectedTreeNode).getProfileType()).get(0)).intValue();
					}
									
					List	profileObjInfo	= ((MSProfileModule) getProfileManager().getProfileModule()).getProfileTypeInfoList(profileNumber);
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
						selectedTreeNode = selectedTreeNode.getLastLeaf();
					}
					if (selectedTreeNode instanceof ProfileTreeNode) {
						int profileNumber = ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
						if (profileNumber == -1) {
							profileNumber = ((Integer) ((MSProfileModule) profileManager.getProfileModule()).getProfileNoList(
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
				statusBar.setStatus(MSGBundle.getValue("READY"));
			}
		};
		
		
		iconL = new ImageIcon(imageLoader.getResource("images/GenerateReport_RTAlignment.gif"));
		exportRtAlignmentMsmsSpectraAction= new AbstractAction(MenuBundle.getValue("ALIGN_RETENTION_TIME"), iconL) {
			public void actionPerformed(ActionEvent e) {				
				DefaultMutableTreeNode selectedTreeNode = projectGui.getProjectTreePanel().getSelectedNode();
				if (!(selectedTreeNode instanceof ProfileTreeNode) && selectedTreeNode.getLeafCount() > 0) {
					selectedTreeNode = selectedTreeNode.getLastLeaf();
				}
				if (selectedTreeNode instanceof ProfileTreeNode) {
					int profileNumber = ((ProfileTreeNode) selectedTreeNode).getProfileNumber();
					if (profileNumber == -1) {
						profileNumber = ((Integer) ((MSProfileModule) profileManager.getProfileModule()).getProfileNoList(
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
					int		aParentProfileNo					= ((MSProfileModule) profileManager.getProfileModule())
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

    public static String getResource(String iKey){
        return  ResourceUtil.getResource(iKey);
    }


    /**
     * The help frame is created once and reused. helpFileName is read only on the first call, so
     * changing it later has no effect on an existing frame.
     */
    protected void launchHelp() {
        if (helpFrame == null) {
            helpFrame = new HelpFrame(helpFileName);
        }
        helpFrame.showHelp(helpBtn,"Introduction");
    }

    public PFileChooser createMultipleFileChooser(String defaultPath) {
        // Actions 10, 5, 6 and 18 to 26 build the chooser with false and every other action,
        // including the default 0, with true. Keep this list in step when adding an action code.
        boolean isFilterExists = false;
        File defaultPathFileL = new File(defaultPath);
        PFileChooser fileChooserL = null;
        if ((selectedOpenFileAction == BRUKER) || 
            (selectedOpenFileAction == MZXML) || 
            (selectedOpenFileAction == MZDATA) || 
            (selectedOpenFileAction == ABSCIEX_DATA) || 
            (selectedOpenFileAction == THERMO_RAW) || 
            (selectedOpenFileAction == AGILENT_CEF) || 
            (selectedOpenFileAction == SHIMADZU_LCD) || 
            (selectedOpenFileAction == WATERS_QQQ_RAW_FILE) ||
            (selectedOpenFileAction == WATERS_OTHER_RAW_FILE) ||
            (selectedOpenFileAction == WATERS_SONAR_RAW_FILE) ||
            (selectedOpenFileAction == WATERS_HDMSE_RAW_FILE) ||
            (selectedOpenFileAction == WATERS_MSE_RAW_FILE)) {
            fileChooserL = new PFileChooser(defaultPathFileL, false);
        } else {
            fileChooserL = new PFileChooser(defaultPathFileL, true);
        }


        // Remove the default filter
        fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
        //Creating different filters
        PCustomFileFilter txtFileFilterL =
            new PCustomFileFilter("txt",
                                   "Text Files");

        PCustomFileFilter xlsFileFilterL =
            new PCustomFileFilter("xls",
                                  "Excel Files");

        PCustomFileFilter t2dFileFilterL =
            new PCustomFileFilter("t2d",
                                  "T2D Files");
        
        PCustomFileFilter wiffFileFilterL =
            new PCustomFileFilter("wiff",
                                  "WIFF Files");

        PCustomFileFilter yepFileFilterL =
            new PCustomFileFilter("yep",
                                  "yep");

        PCustomFileFilter bafFileFilterL =
            new PCustomFileFilter("baf",
                                  "baf");

        PCustomFileFilter fidFileFilterL =
            new PCustomFileFilter("fid",
                                  "fid");

        PCustomFileFilter mgfFileFilterL =
            new PCustomFileFilter("mgf",
                                  MenuBundle.getValue("BRUKER_MGF_FILE_FILTER_NAME"));
        
        PCustomFileFilter mzXmlFileFilterL =
            new PCustomFileFilter("mzXML",
                                  "mzXML");
        
        String[] mzDataFiltersL = {"mzData", "xml"};
        PCustomFileFilter mzDataFileFilterL =
            new PCustomFileFilter(mzDataFiltersL, "mzData");   

       // This shares the "txt" extension with the text filter and differs only in its description,
       // and the "raw" filters below do the same. Which one a remembered filter matches depends on
       // PCustomFileFilter.equals.
       PCustomFileFilter pklFileFilterL =
            new PCustomFileFilter("txt",
            MenuBundle.getValue("MSE_FILE_FILTER_NAME"));

       PCustomFileFilter watersQqQFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("QQQ_FILE_FILTER_NAME"));

       PCustomFileFilter watersOthersFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("OTHER_FILE_FILTER_NAME"));

       PCustomFileFilter sonarFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("SONAR_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter hdmseFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("SONAR_AND_HDMSE_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter mseRawFileFilterL =
            new PCustomFileFilter("raw",
            MenuBundle.getValue("MSE_DATA_FILE_FILTER_NAME"));

       PCustomFileFilter multiTXTFileFilterL =
            new PCustomFileFilter("txt", "MSE Data");

        //Thermo filter
        PCustomFileFilter thermoRawFileFilterL =
            new PCustomFileFilter("raw", "Thermo RAW Files");

        //Agilent CEF FIle format
        PCustomFileFilter agilentCefFileFilterL = new PCustomFileFilter(
            MenuBundle.getValue("AGILENT_CEF_FILE_FORMAT"),
            MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));

        //Shimadzu LCD FIle format
        PCustomFileFilter shimadzuLcdFileFilterL = new PCustomFileFilter(
            MenuBundle.getValue("SHIMADZU_LCD_FILE_FORMAT"),
            MenuBundle.getValue("SHIMADZU_LCD__FILE_CHOOSER_TYPE"));


        // Each block adds the filters for its action and sets isFilterExists only when the
        // remembered ProfileFileFilter equals one of them. That way a filter kept from another
        // action is never restored into a list that lacks it.
        if ((selectedOpenFileAction == MULTIPLE) ||
            (selectedOpenFileAction == TXTXLS)) {
            fileChooserL.addChoosableFileFilter(txtFileFilterL);
            fileChooserL.addChoosableFileFilter(xlsFileFilterL);
            if (ProfileFileFilter != null &&
                (ProfileFileFilter.equals(txtFileFilterL) || ProfileFileFilter.equals(xlsFileFilterL))) {
                isFilterExists = true;
            }
        }

        if ((selectedOpenFileAction == MULTIPLE) ||
            (selectedOpenFileAction == MZXML)) {
            fileChooserL.addChoosableFileFilter(mzXmlFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mzXmlFileFilterL)) {
                isFilterExists = true;
            }
        }

        if ((selectedOpenFileAction == MULTIPLE) ||
            (selectedOpenFileAction == MZDATA)) {
            fileChooserL.addChoosableFileFilter(mzDataFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mzDataFileFilterL)) {
                isFilterExists = true;
            }
        }

        //ABSCIEX FILE CHOOSER
        if (selectedOpenFileAction == ABSCIEX_DATA) {
            fileChooserL.addChoosableFileFilter(t2dFileFilterL);
            fileChooserL.addChoosableFileFilter(wiffFileFilterL);
            if (ProfileFileFilter != null &&
                (ProfileFileFilter.equals(t2dFileFilterL) ||
                 ProfileFileFilter.equals(wiffFileFilterL))) {
                isFilterExists = true;
            }
        }

        //Thermo
        if (selectedOpenFileAction == THERMO_RAW) {
            fileChooserL.addChoosableFileFilter(thermoRawFileFilterL);
            if (ProfileFileFilter != null && ProfileFileFilter.equals(thermoRawFileFilterL)) {
                isFilterExists = true;
            }
        }
        // Agilent CEF FileImport
        if (selectedOpenFileAction == AGILENT_CEF) {
            fileChooserL.addChoosableFileFilter(agilentCefFileFilterL);
            if (ProfileFileFilter != null &&
                ProfileFileFilter.equals(agilentCefFileFilterL)) {
                isFilterExists = true;
            }
        }

        // Shimadzu LCD
        if (selectedOpenFileAction == SHIMADZU_LCD) {
            fileChooserL.addChoosableFileFilter(shimadzuLcdFileFilterL);
            if (ProfileFileFilter != null &&
                ProfileFileFilter.equals(shimadzuLcdFileFilterL)) {
                isFilterExists = true;
            }
        }

        // Text files are the default filter when no remembered filter applies
        if (selectedOpenFileAction == MULTIPLE) {
            if (!isFilterExists) {
                fileChooserL.setFileFilter(txtFileFilterL);
            }
        }
       
        if(selectedOpenFileAction == WATERS ||
            selectedOpenFileAction == WATERS_PKLFILE) {            
                fileChooserL.addChoosableFileFilter(pklFileFilterL);

                if (ProfileFileFilter != null && ProfileFileFilter.equals(pklFileFilterL)) {
                    isFilterExists = true;
                }
        }
        
        if (selectedOpenFileAction == WATERS_QQQ_RAW_FILE) {
            fileChooserL.addChoosableFileFilter(watersQqQFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(watersQqQFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == WATERS_OTHER_RAW_FILE) {
            fileChooserL.addChoosableFileFilter(watersOthersFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(watersOthersFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == WATERS_SONAR_RAW_FILE) {
            fileChooserL.addChoosableFileFilter(sonarFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(sonarFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == WATERS_HDMSE_RAW_FILE) {
            fileChooserL.addChoosableFileFilter(hdmseFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(hdmseFileFilterL)) {
                isFilterExists = true;
            }
        }
        if (selectedOpenFileAction == WATERS_MSE_RAW_FILE) {
            fileChooserL.addChoosableFileFilter(mseRawFileFilterL);

            if (ProfileFileFilter != null && ProfileFileFilter.equals(mseRawFileFilterL)) {
                isFilterExists = true;
            }
        }
        
        // brukerFileToLoad 0 offers fid and 3 offers MGF. Any other value, including the initial
        // 1, offers baf and yep together.
        if (selectedOpenFileAction == BRUKER) {
            if (brukerFileToLoad == 0) {
                fileChooserL.addChoosableFileFilter(fidFileFilterL);
                if (ProfileFileFilter != null &&
                    ProfileFileFilter.equals(fidFileFilterL)) {
                    isFilterExists = true;
                }
            } else if (brukerFileToLoad == 3) {
                /**MGF file selection**/
                fileChooserL.addChoosableFileFilter(mgfFileFilterL);
                if (ProfileFileFilter != null && ProfileFileFilter.equals(mgfFileFilterL)) {
                    isFilterExists = true;
                }

            } else {
                fileChooserL.addChoosableFileFilter(bafFileFilterL);
                fileChooserL.addChoosableFileFilter(yepFileFilterL);
                if (ProfileFileFilter != null &&
                    (ProfileFileFilter.equals(bafFileFilterL) || ProfileFileFilter.equals(yepFileFilterL))) {
                    isFilterExists = true;
                }
            }
        }

        // This runs after the pkl check above, so the default applies only when nothing remembered
        // matched. Action 16 adds the same filter but gets no default here.
        if (selectedOpenFileAction == WATERS) {
            if (!isFilterExists) {
                fileChooserL.setFileFilter(pklFileFilterL);
            }
        }

        // The generic title is kept for actions with no branch below, such as 5, 6, 12, 15 and 23.
        String titleL = MenuBundle.getValue("OPEN_PROFILE_TITLE");
        if ((selectedOpenFileAction == WATERS) ||
             (selectedOpenFileAction == WATERS_QQQ_RAW_FILE) || 
             (selectedOpenFileAction == WATERS_MSE_RAW_FILE)  ||
             (selectedOpenFileAction == WATERS_HDMSE_RAW_FILE)  ||
             (selectedOpenFileAction == WATERS_SONAR_RAW_FILE)  ||
             //Load Notated spectral list
             (selectedOpenFileAction == WATERS_PKLFILE)
            ) {
            titleL = MenuBundle.getValue("OPEN_WATERS_MULTIPLE_MSMS_PROFILE");
        } else if (selectedOpenFileAction == BRUKER) {
            titleL = MenuBundle.getValue("OPEN_BRUKER_PROFILE_TITLE");
        } else if (selectedOpenFileAction == ABSCIEX_DATA) {
            titleL = MenuBundle.getValue("OPEN_ABSCIEX_PROFILE_TITLE");
        } else if (selectedOpenFileAction == THERMO_RAW) {
            titleL = MenuBundle.getValue("OPEN_THERMO_PROFILE_TITLE");
        } else if (selectedOpenFileAction == AGILENT_CEF) {
            titleL =
                MenuBundle.getValue("OPEN_AGILENT_PEAK_LIST_DATA");
        } else if (selectedOpenFileAction == SHIMADZU_LCD) {
            titleL =
                MenuBundle.getValue("OPEN_SHIMADZU_PROFILE_TITLE");
        }

        // For Bruker, only MGF loading picks several files. The other Bruker choices pick one
        // directory. Actions 22 to 26 pick several directories, and all other actions pick several
        // files in the chooser's default selection mode.
        if (selectedOpenFileAction == BRUKER) {
            if (brukerFileToLoad == 3) {
                fileChooserL.setMultiSelectionEnabled(true);
            } else {
                fileChooserL.setMultiSelectionEnabled(false);
                fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
        } else if (selectedOpenFileAction == WATERS_QQQ_RAW_FILE) {
            fileChooserL.setMultiSelectionEnabled(true);
                fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else if (selectedOpenFileAction == WATERS_OTHER_RAW_FILE) {
            fileChooserL.setMultiSelectionEnabled(true);
            fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else if ((selectedOpenFileAction == WATERS_SONAR_RAW_FILE)||
                    (selectedOpenFileAction == WATERS_HDMSE_RAW_FILE) ||
                 (selectedOpenFileAction == WATERS_MSE_RAW_FILE) ) {
            fileChooserL.setMultiSelectionEnabled(true);
            fileChooserL.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else {
            fileChooserL.setMultiSelectionEnabled(true);
        }

        fileChooserL.setDialogTitle(titleL);
        fileChooserL.setHomeButtonIcon("images/SLFolder.gif");
        fileChooserL.setHomeButtonToolTip(PApplication.APP_NAME);
        // This must come last so a remembered filter overrides the defaults set earlier. Actions
        // 26, 16 and 17 select their own filter instance rather than the stored one. Every other
        // action reselects ProfileFileFilter itself.
        if (ProfileFileFilter != null && isFilterExists) {
            if (selectedOpenFileAction == WATERS_MSE_RAW_FILE) {
                fileChooserL.setFileFilter(mseRawFileFilterL);
            } else if((selectedOpenFileAction == WATERS_PKLFILE) || (selectedOpenFileAction == WATERS)){
                fileChooserL.setFileFilter(pklFileFilterL);
            }else {
                fileChooserL.setFileFilter(ProfileFileFilter);
            }
        }

        return fileChooserL;
    }    

    /**
     * fileChooserType picks the preset. A value with no case keeps the chooser's default filter
     * and has defaultPath selected.
     */
    public PFileChooser createFileChooser(int fileChooserType,
                                          String defaultPath) {

        File defaultPathFileL = new File(defaultPath);
        PFileChooser fileChooserL = new PFileChooser(defaultPathFileL);



        fileChooserL.setSelectedFile(defaultPathFileL);
        switch (fileChooserType) {
        case 1001:
            // This replaces the chooser built above with a fresh one. Settings made on the earlier
            // instance, including the selected file, are not carried over, so anything this case
            // needs must be set after this assignment.
            fileChooserL =
                    new PFileChooser(defaultPathFileL) {

                // Whatever text a caller passes is ignored. The approve button always shows the
                // new-project label.
                @Override
                public void setApproveButtonText(String theText) {
                    super.setApproveButtonText(MenuBundle.getValue("NEW_PRJ_FILE_CH_LBL"));
                }
            };

            // Remove the default filter
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());

            // Set the file filter (PROJECT ONLY)
            fileChooserL.setFileFilter(new ProjectFileFilter(getApp().APP_NAME,
                                                             getApp().APP_EXTN));
            fileChooserL.setDialogTitle(MenuBundle.getValue("NEW_PROJECT_TITLE"));
            fileChooserL.setApproveButtonMnemonic('R');
            fileChooserL.setApproveButtonToolTipText(MenuBundle.getValue("FILE_CH_TOOLTIP"));
            break;
        case 1002:
            // Remove the default filter
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());

            // Set the file filter (PROJECT ONLY)
            fileChooserL.setFileFilter(new ProjectFileFilter(getApp().APP_NAME,
                                                             getApp().APP_EXTN));

            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_PROJECT_TITLE"));
            break;

        case 1003:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter htmlFilesL =
                new PCustomFileFilter(MenuBundle.getValue("HTML"),
                                      MenuBundle.getValue("HTML_FILES"));
            fileChooserL.setFileFilter(htmlFilesL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            // Proposes a default name only when defaultPath does not exist. The parts are joined
            // by plain string concatenation, so any separator must already be part of the joined
            // values.
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("DOT_HTML")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;
        case 1004:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            fileChooserL.setDialogTitle(MenuBundle.getValue("EXPORT_GRAPH_TITLE"));
            // Unlike the HTML, XLS and CSV cases, this always proposes the default output name and
            // ignores whether defaultPath exists. Cases 1007 and 1008 do the same.
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;
        case 1005:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter xlsFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("XLS_FILE_FORMAT"),
                                      MenuBundle.getValue("XLS_FILES_EXPORT"));
            fileChooserL.setFileFilter(xlsFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("XLS_EXTENSION")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;


        case 1006:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter csvFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("CSV"),
                                      MenuBundle.getValue("TAB_DELIMITED_TEXT_FILES"));
            fileChooserL.setFileFilter(csvFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            if (!defaultPathFileL.exists()) {
                fileChooserL.setSelectedFile(new File(getOutputFolder() +
                                                      MenuBundle.getValue("OUTPUT_FOLDER_NAME") +
                                                      MenuBundle.getValue("DOT_CSV")));
            } else {
                fileChooserL.setSelectedFile(defaultPathFileL);
            }
            break;
            
        case 1007:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;

        case 1008:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter xlsxFileFilterL =
                new PCustomFileFilter(MenuBundle.getValue("XLSX_EXTENSION_WITHOUT_DOT"),
                                      MenuBundle.getValue("XLS_FILES_EXPORT"));
            fileChooserL.setFileFilter(xlsxFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            fileChooserL.setSelectedFile(new File(getOutputFolder() + MenuBundle.getValue("OUTPUT_FOLDER_NAME")));
            break;
        case 1015:
            fileChooserL.removeChoosableFileFilter(fileChooserL.getFileFilter());
            PCustomFileFilter htmlFileFilterL =
                new PCustomFileFilter("html",
                                  MenuBundle.getValue("HTML_FILES"));
            fileChooserL.setFileFilter(htmlFileFilterL);
            fileChooserL.setDialogTitle(MenuBundle.getValue("OPEN_EXPORT_TITLE"));
            // Here defaultPath is used as a file name, not a path. For example, "report" becomes
            // getOutputFolder() + "report.html".
            fileChooserL.setSelectedFile(new File(getOutputFolder() + defaultPath+".html"));
            break;
        }
        // This is applied to every preset, including a type that matched no case.
        fileChooserL.setHomeButtonIcon("images/SLFolder.gif");
        fileChooserL.setHomeButtonToolTip(PApplication.APP_NAME);
        return fileChooserL;
    }

    protected void createViewMenu(PMenu menu) {
        /*** Annotation --Plot Spectrum ***/
        PMenuItem showGraphMenuItemL = new PMenuItem(annotationPlotSpectrumAction);
        setMenuItemProps(showGraphMenuItemL, 'U', KeyStroke.getKeyStroke('U',
                       InputEvent.CTRL_MASK));
        showGraphMenuItemL.setMnemonic(KeyEvent.VK_U);
        
        menu.add(showGraphMenuItemL);

        statusBarChkBox = new PMenuItem(statusBarAction);
        statusBarChkBox.setMnemonic(KeyEvent.VK_T);
        menu.add(statusBarChkBox);

        toolBarChkBox = new PMenuItem(toolBarAction);
        toolBarChkBox.setMnemonic(KeyEvent.VK_O);
        menu.add(toolBarChkBox);

        //fetch htp results
        ImageIcon imageIconL =
                new ImageIcon(imageLoader.getResource("images/LoadHTPResults_Menu.gif"));
        // This submenu is added empty here.
        fetchHtpResultsMenu = new PMenu(MenuBundle.getValue("FETCH_HTP_RESULTS"));
        fetchHtpResultsMenu.setIcon(imageIconL);
        fetchHtpResultsMenu.setMnemonic(KeyEvent.VK_L);
                menu.add(fetchHtpResultsMenu);

        //fetch htp results -- fetch search status
        PMenuItem fetchHtpSearchStatusMenuItemL =
                new PMenuItem(fetchHtpSearchStatusAction);
        setMenuItemProps(fetchHtpSearchStatusMenuItemL, 'H',
                         KeyStroke.getKeyStroke('Q', InputEvent.CTRL_MASK));
        menu.add(fetchHtpSearchStatusMenuItemL);
        

        // Adding the Properties menu item
        PMenuItem propertiesMenuItemL =
                new PMenuItem(viewNodePropertiesAction);
                propertiesMenuItemL.setMnemonic(KeyEvent.VK_P);
        setMenuItemProps(propertiesMenuItemL, 'P',
                         KeyStroke.
                         getKeyStroke('P', InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
        menu.add(propertiesMenuItemL);

        // --VIEW ISOTOPES
        PMenuItem viewIsoTopeMenuL = new PMenuItem(viewIsotopesAction);
        setMenuItemProps(viewIsoTopeMenuL, 'W',
                         KeyStroke.getKeyStroke('W', InputEvent.CTRL_MASK | InputEvent.ALT_MASK));

        // This setMnemonic runs after setMenuItemProps. If that helper also sets a mnemonic, K is
        // the one that stays. For the properties item the order is reversed.
        viewIsoTopeMenuL.setMnemonic(KeyEvent.VK_K);
        menu.add(viewIsoTopeMenuL);

    }
    

    protected void createOnlineMenu(PMenu menu) {
         PMenuItem internetSettingMenuItemL =
             new PMenuItem(internetSettingAction);
                 internetSettingMenuItemL.setMnemonic(KeyEvent.VK_I);
         menu.add(internetSettingMenuItemL);
   }


    /**
     * Builds the Analyze menu tree: two top-level searches, then the DIA peak detection, lipid
     * quantitation, LC-MS and high-throughput submenus, in that order. Items go into the
     * analyzeMenu field, so that menu and every action used here must already exist.
     * createMenuToolBar creates the menu first and calls instantiateActionObjects before this.
     */
    protected void createAnalyzeMenu(PMenu menu) {
        PMenuItem msSearchL = new PMenuItem(msDataSearchAction);
        setMenuItemProps(msSearchL, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
        analyzeMenu.add(msSearchL);

        PMenuItem msmsSearchL = new PMenuItem(msmsSearchAction);
        setMenuItemProps(msmsSearchL, KeyEvent.VK_S, KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK));
        analyzeMenu.add(msmsSearchL);

        // This submenu and the Waters submenu get no mnemonic of their own, but their items do.
        PMenu lcmsDiaPeakListDetectionMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));

        PMenuItem lcImsSonarMsMenuItemL = new PMenuItem(lcmsPeakDetectionLcImsSonarMsAction);
        setMenuItemProps(lcImsSonarMsMenuItemL, KeyEvent.VK_I,
                KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(lcImsSonarMsMenuItemL);

        PMenuItem rtAndDtMenuItemL = new PMenuItem(lcmsPeakDetectionRtAndDtAction);
        setMenuItemProps(rtAndDtMenuItemL, KeyEvent.VK_R, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(rtAndDtMenuItemL);

        PMenuItem rtOnlyMenuItemL = new PMenuItem(lcmsPeakDetectionRtOnlyAction);
        setMenuItemProps(rtOnlyMenuItemL, KeyEvent.VK_O, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(rtOnlyMenuItemL);

        PMenuItem dtOnlyMenuItemL = new PMenuItem(lcmsPeakDetectionDtOnlyAction);
        setMenuItemProps(dtOnlyMenuItemL, KeyEvent.VK_T, KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(dtOnlyMenuItemL);

        PMenuItem msmsAllMenuItemL = new PMenuItem(lcmsPeakDetectionMsmsAllAction);
        setMenuItemProps(msmsAllMenuItemL, KeyEvent.VK_S, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsDiaPeakListDetectionMenuL.add(msmsAllMenuItemL);

        analyzeMenu.add(lcmsDiaPeakListDetectionMenuL);

        PMenu lipidQuantitationSubMenuL = new PMenu(MenuBundle.getValue("LIPID_QUANTITATION"));
        lipidQuantitationSubMenuL.setMnemonic(KeyEvent.VK_N);
        PMenuItem selectMsProfileMenuItemL = new PMenuItem(lipidQuantitationSelectMsProfilesAction);

        setMenuItemProps(selectMsProfileMenuItemL, KeyEvent.VK_I, KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
        lipidQuantitationSubMenuL.add(selectMsProfileMenuItemL);

        PMenuItem searchLipidsMenuItemL = new PMenuItem(lipidQuantitationSearchLipidsAction);
        setMenuItemProps(searchLipidsMenuItemL, KeyEvent.VK_H, KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
        lipidQuantitationSubMenuL.add(searchLipidsMenuItemL);

        PMenuItem lipidQuantitationScanAlignmentL = new PMenuItem(lipidQuantitationScanAlignmentAction);
        // Scan and sample alignment share Q and differ only by adding Alt or Shift to Ctrl.
        setMenuItemProps(lipidQuantitationScanAlignmentL, KeyEvent.VK_G, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        lipidQuantitationSubMenuL.add(lipidQuantitationScanAlignmentL);

        PMenuItem lipidQuantitationSampleAlignmentL = new PMenuItem(lipidQuantitationSampleAlignmentAction);
        setMenuItemProps(lipidQuantitationSampleAlignmentL, KeyEvent.VK_P, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lipidQuantitationSubMenuL.add(lipidQuantitationSampleAlignmentL);

        analyzeMenu.add(lipidQuantitationSubMenuL);

        PMenu lcmsMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));
        lcmsMenuL.setMnemonic(KeyEvent.VK_G);

        PMenuItem lcmsPeakDetectionMenuItemL = new PMenuItem(lcmsPeakDetectionPickingAction);
        setMenuItemProps(lcmsPeakDetectionMenuItemL, KeyEvent.VK_K, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsPeakDetectionMenuItemL);

        PMenuItem lcmsPeakAlignmentMenuItemL = new PMenuItem(lcmsPeakAlignmentAction);
        setMenuItemProps(lcmsPeakAlignmentMenuItemL, KeyEvent.VK_A, KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsPeakAlignmentMenuItemL);

        PMenuItem lcmsFillMissingPeakFromRawMenuItemL = new PMenuItem(lcmsFillMissingPeakFromRawAction);
        setMenuItemProps(lcmsFillMissingPeakFromRawMenuItemL, KeyEvent.VK_F, KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsFillMissingPeakFromRawMenuItemL);

        PMenuItem lcmsHtpSearchMenuItemL = new PMenuItem(lcmsHtpSearchAction);
        setMenuItemProps(lcmsHtpSearchMenuItemL, KeyEvent.VK_H, KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        lcmsMenuL.add(lcmsHtpSearchMenuItemL);

        analyzeMenu.add(lcmsMenuL);

        PMenu htpSearchMenuL = new PMenu(MenuBundle.getValue("HIGH_THROUGHPUT_LIPID_SEARCH"));
        htpSearchMenuL.setMnemonic(KeyEvent.VK_T);

        PMenuItem htpSearchAgilentFileMenuItemL = new PMenuItem(htpAgilentCefFileSearchAction);
        setMenuItemProps(htpSearchAgilentFileMenuItemL, KeyEvent.VK_N, KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchMenuL.add(htpSearchAgilentFileMenuItemL);

        PMenu htpSearchWatersMenuL = new PMenu(MenuBundle.getValue("HTP_WATERS_MENU_ITEM"));

        PMenuItem htpSearchWatersFileMenuItemL = new PMenuItem(htpWatersFileSearchAction);
        setMenuItemProps(htpSearchWatersFileMenuItemL, KeyEvent.VK_A, KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchWatersMenuL.add(htpSearchWatersFileMenuItemL);

        PMenuItem htpSearchWatersOthersFileMenuItemL = new PMenuItem(htpWatersOtherFileSearchAction);
        setMenuItemProps(htpSearchWatersOthersFileMenuItemL, KeyEvent.VK_E, KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchWatersMenuL.add(htpSearchWatersOthersFileMenuItemL);

        htpSearchMenuL.add(htpSearchWatersMenuL);

        // The Bruker MGF item is always built but is added only when the flag is set. When added,
        // it sits between the Waters submenu and the Others item.
        PMenuItem htpBrukerMgfFileMenuItem = new PMenuItem(brukerMgfFileSearchAction);
        setMenuItemProps(htpBrukerMgfFileMenuItem, KeyEvent.VK_M, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
        if (Utility.isMgfActionEnabled)
            htpSearchMenuL.add(htpBrukerMgfFileMenuItem);

        PMenuItem htpSearchOtherFileMenuItemL = new PMenuItem(htpOthersFileSearchAction);
        setMenuItemProps(htpSearchOtherFileMenuItemL, KeyEvent.VK_O, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        htpSearchMenuL.add(htpSearchOtherFileMenuItemL);

        analyzeMenu.add(htpSearchMenuL);

    }

    /**
     * Builds the menu bar and toolbar, and the order matters. The menus must exist before
     * instantiateActionObjects and the create calls fill them. The actions must exist before the
     * toolbar and menu items wrap them. The lipid structure action is disabled last, after it is
     * created, so it starts off until something enables it.
     */
    private void createMenuToolBar() {
        // Instantiate the menu bar and toolbar objects
        menuBar = new JMenuBar();
        toolBar = new JToolBar();

        setJMenuBar(menuBar);
        // Keeps the toolbar fixed in the frame.
        toolBar.setFloatable(false);

        // Create the file, edit, analyze, online and tools menus.
        fileMenu = new PMenu(MenuBundle.getValue("FILE_MENU"));
        // Add a menu listener to the file menu so the export actions
        // are updated when the menu is selected
        fileMenu.addMenuListener(new MenuListener() {
            // Refreshes the export actions each time File opens, so their enabled state matches
            // the current data instead of the state at startup.
            @Override
            public void menuSelected(MenuEvent me) {
                updateExportActions();
            }

            @Override
            public void menuDeselected(MenuEvent ae) {
                // nothing to do

            }

            @Override
            public void menuCanceled(MenuEvent ae) {
                // nothing to do
            }
        });

        // Add a menuKeyListener to the file menu to detect
        // keyboard selections of the file menu
        fileMenu.addMenuKeyListener(new MenuKeyListener() {
            // Gives keyboard use of File the same refresh. The refresh may run more than once per
            // visit, so updateExportActions must be safe to repeat.
            @Override
            public void menuKeyReleased(MenuKeyEvent me) {
                updateExportActions();
            }

            @Override
            public void menuKeyPressed(MenuKeyEvent ae) {
                // nothing to do
            }

            @Override
            public void menuKeyTyped(MenuKeyEvent ae) {
                // nothing to do
            }
        });

        editMenu = new PMenu(MenuBundle.getValue("EDIT_LBL"));
        analyzeMenu = new PMenu(MenuBundle.getValue("ANALYZE_MENU"));
        onlineMenu = new PMenu(MenuBundle.getValue("ONLINE_MENU"));
        toolsMenu = new PMenu(MenuBundle.getValue("TOOL_MENU"));
        URL onlineTutorialUrlL;
        // A missing or malformed tutorial link leaves the URL null. The stack trace is printed and
        // HelpMenu is given null.
        try {
            onlineTutorialUrlL = new URL(
                    MenuBundle.getValue("TUTORIAL_LINK"));
        } catch (Exception theEx) {
            onlineTutorialUrlL = null;
            theEx.printStackTrace();
        }

        HelpMenu helpMenuL = new HelpMenu(this,
                MenuBundle.getValue("HELP"), true, onlineTutorialUrlL,
                "images/Online_tutorial.GIF", true, "Online Tutorial");
        // The maintenance mnemonic is set only when an application is attached and activated. With
        // no application, the help menu keeps its defaults.
        if(application!=null && application.isActivated() && helpMenuL!=null)
        {
            // For SLEE clients the maintenance submenu is item index 10, otherwise index 9, and
            // the count checks keep getItem in range. A SLEE client whose help menu has only ten
            // items falls through to index 9.
            if(Utility.isSLEEClient && helpMenuL.getItemCount()>=11)
            {
                // The item at this index must be a PMenu or the cast throws ClassCastException.
                // getItem returns null for a separator, hence the null check.
                PMenu helpMaintenanceMenuL = (PMenu)helpMenuL.getItem(10);
                if(helpMaintenanceMenuL!=null)
                    helpMaintenanceMenuL.setMnemonic(KeyEvent.VK_W);
            }
            else if(helpMenuL.getItemCount()>=10)
            {
                PMenu helpMaintenanceMenuL = (PMenu)helpMenuL.getItem(9);
                if(helpMaintenanceMenuL!=null)
                    helpMaintenanceMenuL.setMnemonic(KeyEvent.VK_W);
            }
        }

        // Add the menus
        menuBar.add(fileMenu);
        menuBar.add(editMenu);

        // Add the view menu
        PMenu viewMenuL = new PMenu(MenuBundle.getValue("VIEW_MENU"));
        menuBar.add(viewMenuL);
        // create the Analyze menu
        menuBar.add(analyzeMenu);
        menuBar.add(onlineMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenuL);


        // Set any mnemonics
        fileMenu.setMnemonic(KeyEvent.VK_F);
        // Top-level mnemonics F, E, V, Z, T and O must stay distinct from each other.
        editMenu.setMnemonic(KeyEvent.VK_E);
        viewMenuL.setMnemonic(KeyEvent.VK_V);
        analyzeMenu.setMnemonic(KeyEvent.VK_Z);
        toolsMenu.setMnemonic(KeyEvent.VK_T);
        onlineMenu.setMnemonic(KeyEvent.VK_O);

        // Create the different actions
        instantiateActionObjects();

        // create the toolbar objects
        initToolBar();

        // create the help menu items
        createHelp(helpMenuL);

        // create the file menu items
        createFileMenu();

        // create the edit menu items
        addEditMenuItems(editMenu);

        // create the view menu items
        createViewMenu(viewMenuL);

        // create the Analyze menu items
        createAnalyzeMenu(analyzeMenu);

        // create the online menu item
        createOnlineMenu(onlineMenu);

        // create the tools menu item
        createToolsMenu();

        // disable the view lipid struct action
        viewLipidStructAction.setEnabled(false);

    }

    /**
     * The two actions are created during createMenuToolBar. Before that the fields are null and
     * this call throws NullPointerException.
     */
    public void disableAnnotationActions()
    {
        msAnnotationExportAction.setEnabled(false);
        annotationPlotSpectrumAction.setEnabled(false);
    }

	/**
	 * The cast assumes this listener is attached only to JButtons; any other source throws
	 * ClassCastException.
	 */
	protected void mouseExitedFromToolbarButton(MouseEvent e) {
		JButton exitedBtnL = (JButton) e.getSource();
		exitedBtnL.setBorderPainted(false);
		statusBar.setStatus(MSGBundle.getValue("READY"));
	}

	/**
	 * Recomputes the enabled state of the report action and the export actions from the selected
	 * tree node and the active frame's selected tab. There are three cases: profiles are loaded;
	 * no profiles are loaded but an LCMS data analysis node is selected; anything else disables
	 * them all. When profiles exist, projectGui and its tree panel must already be set.
	 */
	public void updateExportActions() {
		if (profileManager.getAllProfilesVctrSize() > 0) {
			boolean isResultsExist = false;
			int profileNumber = -1;
			int dataBaseSearchNumber = -1;
			boolean isLcmsDataAnalysisTreeNode = false;

			// A profile or LCMS node counts as having results when either its MS or its MS/MS
			// search parameters are stored. Database search nodes never set isResultsExist.
			if ((projectGui.getProjectTreePanel().getSelectedNode()) instanceof ProfileTreeNode) {
				profileNumber = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getProfileNumber();

				MsSearchParameters msSP = lipidManager.getLipidModule().getMSDataSearchParam(
						profileNumber, 4);
				MsmsSearchParameters msmsSP = lipidManager.getLipidModule().getMSMSDataSearchParam(
						profileNumber, 8);
				if (msSP != null || msmsSP != null)
					isResultsExist = true;
			} else if ((projectGui.getProjectTreePanel().getSelectedNode()) instanceof DataBaseSearchTreeNode) {
				dataBaseSearchNumber = ((DataBaseSearchTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getDataBaseSearchNumber();
			} else if ((projectGui.getProjectTreePanel().getSelectedNode()) instanceof LCMSDataAnalysisTreeNode) {
				isLcmsDataAnalysisTreeNode = true;
				profileNumber = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getProfileNumber();

				MsSearchParameters MsSP = lipidManager.getLipidModule().getMSDataSearchParam(
						profileNumber, 4);
				MsmsSearchParameters msMsSP = lipidManager.getLipidModule()
						.getMSMSDataSearchParam(profileNumber, 8);
				if (MsSP != null || msMsSP != null)
					isResultsExist = true;
			}

			if (isResultsExist) {
				// msLevel stays -1 for node types not handled below, which fails every 0-or-1
				// check.
				int msLevel = -1;
				if ((projectGui.getProjectTreePanel().getSelectedNode()) instanceof ProfileTreeNode)
					msLevel = ((ProfileTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
							.getDefaultParamObj().getMsLevel();
				else if (isLcmsDataAnalysisTreeNode)
					msLevel = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
							.getDefaultParamObj().getMsLevel();

				// The first entry is parsed as the profile type and the second is read as the file
				// type. An empty list or a non-numeric first entry throws.
				List profType = ((MSProfileModule) profileManager.getProfileModule())
						.getProfileTypeInfoList(profileNumber);
				int profileType = Integer.parseInt(profType.get(0).toString());
				String fileType = profType.get(1).toString();
				profType = null;

				// Report and export open up only for MS level 0 or 1 with the search result tab
				// selected. Tab titles are matched case-insensitively against the MenuBundle text,
				// so changing a bundle entry changes which tab qualifies.
				if ((msLevel == 1 || msLevel == 0)
						&& ACTIVE_FRAME != null
						&& ACTIVE_FRAME.getTabbedPane()
								.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))) {
					generateReportAction.setEnabled(true);
					exportAction.setEnabled(true);

					// The combined MS and MS/MS data export is withheld for profile type 14 with
					// averaged or DIA-averaged files, and for every LCMS data analysis node.
					if ((profileType == 14
							&& (fileType.equals(MenuBundle.getValue("AVERAGE_FILES")) || Utility
									.getIsDiaAverageType(fileType))) || isLcmsDataAnalysisTreeNode)
						exportMsAndMsmsDataResultsAction.setEnabled(false);
					else
						exportMsAndMsmsDataResultsAction.setEnabled(true);

					exportProfiledMsSpectraAction.setEnabled(true);
					exportRtAlignmentMsmsSpectraAction.setEnabled(true);
				} else {
					// With no active frame, generateReportAction keeps whatever state it had
					// before.
					if (ACTIVE_FRAME != null) {
						if (ACTIVE_FRAME.getTabbedPane()
								.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT")))
							generateReportAction.setEnabled(true);
						else
							generateReportAction.setEnabled(false);
					}

					exportAction.setEnabled(false);

					// Outside the search result tab, the combined data export is offered only from
					// the MS profile tab, and never for LCMS nodes.
					if ((msLevel == 1 || msLevel == 0)
							&& ACTIVE_FRAME != null
							&& ACTIVE_FRAME.getTabbedPane()
									.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
									.equalsIgnoreCase(MenuBundle.getValue("MS_PROFILE")) && !isLcmsDataAnalysisTreeNode)
						exportMsAndMsmsDataResultsAction.setEnabled(true);
					else
						exportMsAndMsmsDataResultsAction.setEnabled(false);
				}
				updateSearchActions();
			} else {
				generateReportAction.setEnabled(false);

				// Even without stored search parameters, a report is allowed for an LCMS node with
				// parent profile 0. Its peak-list search result tab must be selected and its table
				// must hold at least one row.
				if (((projectGui.getProjectTreePanel().getSelectedNode()) instanceof LCMSDataAnalysisTreeNode)
						&& ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
								.getParentProfileNo() == 0
						&& ACTIVE_FRAME != null
						&& ACTIVE_FRAME.getPeakListSearchResultsTabbedPane() != null
						&& ACTIVE_FRAME
								.getPeakListSearchResultsTabbedPane()
								.getTitleAt(
										ACTIVE_FRAME.getPeakListSearchResultsTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
						&& ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel() != null
						&& ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel().getTable().getRowCount() > 0)
					generateReportAction.setEnabled(true);

				exportAction.setEnabled(false);
				exportMsAndMsmsDataResultsAction.setEnabled(false);
			}

			// This block overwrites the profiled-spectra and RT alignment exports whatever the
			// results block set. They stay on only for a profile node whose active tab is one of
			// the five listed profile or result tabs.
			if (ACTIVE_FRAME != null
					&& (projectGui.getProjectTreePanel().getSelectedNode()) instanceof ProfileTreeNode
					&& (ACTIVE_FRAME
							.getTabbedPane()
							.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
							.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
							|| ACTIVE_FRAME.getTabbedPane()
									.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
									.equalsIgnoreCase(MenuBundle.getValue("MS_PROFILE"))
							|| ACTIVE_FRAME.getTabbedPane()
									.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
									.equalsIgnoreCase(MenuBundle.getValue("MS/MS_PROFILE"))
							|| ACTIVE_FRAME
									.getTabbedPane()
									.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
									.equalsIgnoreCase(MenuBundle.getValue("AVERAGED_MS_PROFILE")) || ACTIVE_FRAME
							.getTabbedPane().getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
							.equalsIgnoreCase(MenuBundle.getValue("AVERAGED_MSMS_PROFILE")))) {
				exportMsAndMsmsSetsResultsAction.setEnabled(true);
				exportProfiledMsSpectraAction.setEnabled(true);
				exportRtAlignmentMsmsSpectraAction.setEnabled(true);
			} else {
				exportMsAndMsmsSetsResultsAction.setEnabled(false);
				exportProfiledMsSpectraAction.setEnabled(false);
				exportRtAlignmentMsmsSpectraAction.setEnabled(false);
				// For a non-profile node whose parent is the MS data search node, the RT alignment
				// MS/MS export is re-enabled on its own.
				if (!((projectGui.getProjectTreePanel().getSelectedNode()) instanceof ProfileTreeNode)
						&& projectGui.getProjectTreePanel() != null
						&& projectGui.getProjectTreePanel().getSelectedNode() != null
						&& projectGui.getProjectTreePanel().getSelectedNode().getParent() != null
						&& projectGui.getProjectTreePanel().getSelectedNode().getParent().toString()
								.equals(MenuBundle.getValue("MSDATASEARCH_NODE")))
					exportRtAlignmentMsmsSpectraAction.setEnabled(true);
			}

			// Lipid quantitation nodes can only switch exportAction on. They depend on the
			// no-results path above having already switched it off. profileNumber is reused here
			// to hold the quantitation node number.
			if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationTreeNode) {
				profileNumber = ((LipidQuantitationTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getLipidQuantitationNodeNumber();

				if (ACTIVE_FRAME != null
						&& ACTIVE_FRAME.getTabbedPane()
								.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
						&& ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() != null
						&& ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable().getRowCount() > 0
						&& getLipidQuantitationManager().getLipidQuantitationModule().getLipidQuantitationLipidSearchParam(
								profileNumber) != null) {
					exportAction.setEnabled(true);
				}
			} else if (projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationSampleTreeNode) {
				if (ACTIVE_FRAME != null
						&& ACTIVE_FRAME.getTabbedPane()
								.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
						&& ACTIVE_FRAME.getLipidQuantitationSampleSearchResultsPanel() != null
						&& ACTIVE_FRAME.getLipidQuantitationSampleSearchResultsPanel().getTable().getRowCount() > 0) {
					exportAction.setEnabled(true);
				}
			} else if ((projectGui.getProjectTreePanel().getSelectedNode()) instanceof LipidQuantitationExperimentTreeNode) {
				if (ACTIVE_FRAME != null
						&& ACTIVE_FRAME.getTabbedPane()
								.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
								.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
						&& ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel() != null
						&& ACTIVE_FRAME.getLipidQuantitationExperimentSearchResultsPanel().getTable().getRowCount() > 0) {
					exportAction.setEnabled(true);
				}
			}

		} else if (profileManager.getAllProfilesVctrSize() == 0 && projectGui != null
				&& (projectGui.getProjectTreePanel().getSelectedNode()) instanceof LCMSDataAnalysisTreeNode) {
			// An enabled close-project action is taken to mean a project is open. Otherwise report
			// and export are switched off.
			if (closeProjectAction.isEnabled()) {
				int profileNumber = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getProfileNumber();
				int groupNumber = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel().getSelectedNode())
						.getParentProfileNo();

				// Parent profile 0 uses the peak-list results table instead of the stored search
				// parameters.
				if (groupNumber == 0) {
					if (ACTIVE_FRAME != null) {
						if (ACTIVE_FRAME.getPeakListSearchResultsTabbedPane() != null
								&& ACTIVE_FRAME
										.getPeakListSearchResultsTabbedPane()
										.getTitleAt(
												ACTIVE_FRAME.getPeakListSearchResultsTabbedPane().getSelectedIndex())
										.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))
								&& ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel() != null
								&& ACTIVE_FRAME.getLCMSDataAnalysisSearchResultsPanel().getTable().getRowCount() > 0)
							generateReportAction.setEnabled(true);
						else
							generateReportAction.setEnabled(false);
					}

					exportAction.setEnabled(false);
					updateSearchActions();
				} else {
					MsSearchParameters MsSP = lipidManager.getLipidModule()
							.getMSDataSearchParam(profileNumber, 4);
					MsmsSearchParameters msMsSP = lipidManager.getLipidModule()
							.getMSMSDataSearchParam(profileNumber, 8);

					if (MsSP == null && msMsSP == null) {
						generateReportAction.setEnabled(false);
						exportAction.setEnabled(false);
					} else {
						int msLevel = ((LCMSDataAnalysisTreeNode) projectGui.getProjectTreePanel()
								.getSelectedNode()).getDefaultParamObj().getMsLevel();

						if ((msLevel == 1 || msLevel == 0)
								&& ACTIVE_FRAME != null
								&& ACTIVE_FRAME.getTabbedPane()
										.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
										.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT"))) {
							generateReportAction.setEnabled(true);
							exportAction.setEnabled(true);
						} else {
							if (ACTIVE_FRAME != null) {
								if (ACTIVE_FRAME
										.getTabbedPane()
										.getTitleAt(ACTIVE_FRAME.getTabbedPane().getSelectedIndex())
										.equalsIgnoreCase(MenuBundle.getValue("SEARCH_RESULT")))
									generateReportAction.setEnabled(true);
								else
									generateReportAction.setEnabled(false);
							}

							exportAction.setEnabled(false);
						}
						updateSearchActions();
					}
				}
			} else {
				generateReportAction.setEnabled(false);
				exportAction.setEnabled(false);
			}

			// When no profiles are loaded, the four MS/MS-specific exports are always disabled,
			// whatever was decided above.
			exportMsAndMsmsDataResultsAction.setEnabled(false);
			exportMsAndMsmsSetsResultsAction.setEnabled(false);
			exportProfiledMsSpectraAction.setEnabled(false);
			exportRtAlignmentMsmsSpectraAction.setEnabled(false);
		} else {
			generateReportAction.setEnabled(false);
			exportAction.setEnabled(false);
			exportMsAndMsmsDataResultsAction.setEnabled(false);
			exportMsAndMsmsSetsResultsAction.setEnabled(false);
			exportProfiledMsSpectraAction.setEnabled(false);
			exportRtAlignmentMsmsSpectraAction.setEnabled(false);
		}
	}

	public Action getCloseProjectAction() {
		return closeProjectAction;
	}

	public Action getExportAction() {
		return exportAction;
	}

	public Action getGenerateReportAction() {
		return generateReportAction;
	}

	public Action getViewChromatogramAction() {
		return viewChromatogramAction;
	}

	public Action getViewDtChromatogramAction() {
		return viewDtChromatogramAction;
	}

	public Action getViewOverlayPrecusorAndProductIonsAction() {
		return viewOverlayPrecursorAndProductIonsAction;
	}

	public Action getViewDtOverlayAction() {
		return viewOverlayDtAction;
	}

	public Action getViewOverlayAction() {
		return viewOverlayAction;
	}

	public Action getExportMSAndMSMSDataResultsAction() {
		return exportMsAndMsmsDataResultsAction;
	}

	public Action getExportMSAndMSMSSetsResultAction() {
		return exportMsAndMsmsSetsResultsAction;
	}

	public void displayDemoMessage() {
		JOptionPane.showMessageDialog(this, MSGBundle.getValue("DEACTIVATED_IN_DEMO"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
	}

	/** For evaluation mode message. */
	public void displayEvalModeMessage() {
		JOptionPane.showMessageDialog(this, MSGBundle.getValue("DEACTIVATED_IN_EVAL"), PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
	}

	public void displayProjectFileIncompatibleMessage() {
		JOptionPane.showMessageDialog(this, MSGBundle.getValue("PROJECT_FILE_VERSION_INCOMPATIBLE"),
				PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
	}

	public StatusBarPanel getStatusBar() {
		return statusBar;
	}

	/**
	 * The path is user.dir, then DATA_FILES_FOLDER, then DBVERSION_FILE. A missing file is a
	 * no-op, and the result of delete is not checked.
	 */
	public final void deleteDBversionFile() {
		File fp = new File(System.getProperty("user.dir") + System.getProperty("file.separator")
				+ MenuBundle.getValue("DATA_FILES_FOLDER") + System.getProperty("file.separator")
				+ FileBundle.getValue("DBVERSION_FILE"));

		if (fp.exists())
			fp.delete();
	}

	/**
	 * Only the first line is read, and it must be a bare integer. A missing file, an empty file or
	 * non-numeric text prints the stack trace and falls back to 2000000.
	 */
	public void setMaxProfilesLoadCount() {
		try (BufferedReader br = new BufferedReader(new FileReader(System.getProperty("user.dir")
					+ System.getProperty("file.separator") + MenuBundle.getValue("DATA_FILES_FOLDER")
					+ System.getProperty("file.separator") + FileBundle.getValue("MAX_PROFILES_LOAD_COUNT_FILE")))) {

			MAX_PROFILES_LOAD_COUNT = Integer.parseInt(br.readLine());
		} catch (Exception e) {
			e.printStackTrace();
			MAX_PROFILES_LOAD_COUNT = 2000000;
		}
	}

	/**
	 * Removes the same file that setMaxProfilesLoadCount reads. A missing file is a no-op.
	 */
	public final void deleteMaxProfilesLoadCountFile() {
		File fp = new File(System.getProperty("user.dir") + System.getProperty("file.separator")
				+ MenuBundle.getValue("DATA_FILES_FOLDER") + System.getProperty("file.separator")
				+ FileBundle.getValue("MAX_PROFILES_LOAD_COUNT_FILE"));

		if (fp.exists())
			fp.delete();
	}
	
	/**
	 * This no-argument method is separate from Container.setLayout(LayoutManager) and does not
	 * change the layout manager. The toolbar goes north and the status bar south, which leaves the
	 * center for the project panel.
	 */
	protected void setLayout() 
	{
		this.getContentPane().add(toolBar, BorderLayout.NORTH);
		this.getContentPane().add(statusBar, BorderLayout.SOUTH);
	}
	
	public JSplitPane getSplitPane()
	{
		return splitPane;
	}

	public JToolBar getToolbar() 
	{
		return toolBar;
	}
	
	public ProjectManager getProjectManager()
	{
		return projectManager;
	}
		
	public void createProjectGUIPanel()
	{
		// The previous panel's reference is dropped before constructing the new one, so during the
		// collection hint below nothing is held through this field.
		this.projectGui = null;
		this.projectGui = new ProjectGUIPanel(this);
		
		System.gc();
		
		// BorderLayout keeps one component per region, so this panel becomes the one laid out in
		// the center. validate must follow because the frame is already showing and the new child
		// would not be sized otherwise.
		this.getContentPane().add(BorderLayout.CENTER,projectGui);
		this.validate();
		this.repaint();
		
	}
	public void removeProjectGUIPanel()
	{
		// The projectGui field is not cleared, so getProjectGUIPanel keeps returning the removed
		// panel until createProjectGUIPanel runs again.
		this.getContentPane().remove(projectGui);
		this.validate();
		this.repaint();
	}
	
	public ProjectGUIPanel getProjectGUIPanel()
	{
		return projectGui;
	}

	public SequenceView getDisplayPanel()
	{
		return projectGui;
	}

	/**
	 * ProjectManager calls this once a project is created or opened.
	 */
	public void selectItem(int index)
	{
		createProjectGUIPanel();
		// What disableAllMenuAndToolBarActions turned off comes back with the project; the export
		// and report actions follow onSelectionChanged, the quantitation ones the project tree.
		enableOpenAction();
		enableSaveOption();
		setEnableSortActions(true);
		Action[] projectActionsL = {deleteSelectedNodeAction, deleteMultipleProfilesAction, renameAction, closeProjectAction,
				msDataSearchAction, msmsSearchAction, dataBaseSearchAction, msAnnotationExportAction, annotationPlotSpectrumAction,
				msDataSearchAddTemplateAction, msmsSearchAddTemplateAction, msDataSearchRemoveEditTemplateAction,
				msmsSearchRemoveEditTemplateAction, lcmsPeakDetectionPickingAddTemplateAction,
				lcmsPeakDetectionRtAndDtAddTemplateAction, lcmsPeakDetectionLcImsSonarMsAddTemplateAction,
				lcmsPeakDetectionRtOnlyAddTemplateAction, lcmsPeakAlignmentAddTemplateAction,
				lcmsPeakDetectionPickingRemoveEditTemplateAction, lcmsPeakDetectionRtAndDtRemoveEditTemplateAction,
				lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction, lcmsPeakDetectionRtOnlyRemoveEditTemplateAction,
				lcmsPeakAlignmentRemoveEditTemplateAction, htpWatersFileSearchAction, htpWatersOtherFileSearchAction,
				htpOthersFileSearchAction, htpAgilentCefFileSearchAction, brukerMgfFileSearchAction, lcmsHtpSearchAction,
				fetchHtpSearchStatusAction, averagePeakListsAction, writeCefFilesAction, highThroughputGenerateReportAction,
				chartAndFrequencyAction, lcmsPeakDetectionPickingAction, lcmsPeakDetectionRtAndDtAction,
				lcmsPeakDetectionLcImsSonarMsAction, lcmsPeakDetectionRtOnlyAction, lcmsPeakAlignmentAction,
				lcmsFillMissingPeakFromRawAction, lipidQuantitationPisNlsBasedDatabaseSearchParamAction,
				lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction, viewIsotopesAction, viewNodePropertiesAction};
		for (int i = 0; i < projectActionsL.length; i++)
			projectActionsL[i].setEnabled(true);
		Component[] projectButtonsL = {htpSearchDropDownButton, fetchHtpResultsMenu, fetchHtpResultsDropDownBtn,
				generateReportDropDownButton, deleteDropDownButton, lcmsDropDownButton, diaPeakDetectionDropDownButton};
		for (int i = 0; i < projectButtonsL.length; i++)
			projectButtonsL[i].setEnabled(true);
	}

	/**
	 * ProjectManager calls this once the project is closed.
	 */
	public void refresh()
	{
		if (projectGui != null)
			removeProjectGUIPanel();
		// The closed project's MS data leaves with it.
		com.braderen.simlipid.database.MSData.clear();
		disableAllMenuAndToolBarActions();
	}

	public void resetFileMenu()
	{
		updateFileMenu();
	}

	public void onSelectionChanged()
	{
		updateExportActions();
	}

	protected void addProjectMenuItems(PMenu menu)
	{
		// The project items are built by createFileMenu().
	}

	public PApplication getApp() 
	{
		return this.application;
	}
	
	public void showAboutBox()
	{
		// The wait cursor covers construction of the about box. The default cursor is restored
		// only after the constructor returns.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new AboutBox(this,"BeaconDesigner");
		
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	protected void mouseEnteredOnToolbarButton(MouseEvent mouseEvent)
	{
		JButton focusedBtnL = (JButton)mouseEvent.getSource();
		// The border is painted only for enabled buttons, but the status text below is shown
		// either way.
		if(focusedBtnL.isEnabled())
		{
			focusedBtnL.setBorderPainted(true);
		}
		// The hovered button is identified by comparing its tooltip with localized MSGBundle text.
		// A button's tooltip must come from the same key checked here for its status message to
		// appear. Every button using this handler needs a non-null tooltip. If no tooltip matches,
		// the status bar label is left unchanged. If two keys resolve to the same text, the
		// earlier branch wins.
		if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_NEWPROJECT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_NEWPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPENPROJECT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_ABI")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENFILE_ABI"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_BRUKER")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENFILE_BRUKER"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FILE_OPEN_MULTIPLE")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENFILE_MULTIPLE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSFILE_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPENMSFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EDITOR_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_EDITOR"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("EXPORT_RESULTS")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_EXPORT_TEXT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("GENERATE_REPORT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_EXPORT_IMAGE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EXPORT_MS_ANNOTATION")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_EXPORT_MS_ANNOTATION"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_PLOT_SPECTRUM")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_PLOT_SPECTRUM"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_CLOSE_PROJECT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_CLOSEPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SAVE_PROJECT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SAVEPROJECT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HELP_CONTENTS")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_HELP"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSSEARCH")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SEARCH_LIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_MSMSSEARCH")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SEARCH_LIPIDS_MSMS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_FINDLIPIDS")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_FINDLIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_WATER_FILES_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_WATERSFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_ABSCIEX_FILES_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_ABSCIEXFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_THERMO_FILES_OPEN")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_THERMOFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_OPEN_SHIMADZU_FILE")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_OPEN_SHIMADZU_FILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SELECTMSPROFILE")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SELECTMSPROFILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SEARCH_LIPIDS")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_ISOTOPIC_SEARCH_LIPIDS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_CALCULATE_ISOTOPIC_RATIO_DIST")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_CALCULATE_ISOTOPIC_RATIO_DIST"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_EDIT_SORT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SORT_FILE"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_AVERAGE_PROFILES")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_AVERAGE_PROFILES"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HIGHTHROUGHPUT_SEARCH")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_HIGH_THROUGHPUT_LIPID_SEARCH"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_WRITE_CEF_FILES")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_WRITE_CEF_FILES"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_GENERATE_HIGHTHROUGHPUT_REPORT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_GENERATE_HIGHTHROUGHPUT_REPORT"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_HIGH_THROUGHPUT_SEARCH_STATUS")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_HIGH_THROUGHPUT_SEARCH_STATUS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SAMPLE_ALIGNMENT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SAMPLE_ALIGNMENT_STATUS"));
		}
		else if(focusedBtnL.getToolTipText().equals(MSGBundle.getValue("TOOLTIP_SCAN_ALIGNMENT")))
		{
			statusBar.setStatus(MSGBundle.getValue("STATUSBAR_SCAN_ALIGNMENT_STATUS"));
		}
		
		
		
	}
	/**
	 * A profileNumber of zero or less means no single profile: the sort actions are derived from
	 * every loaded profile's file type. A positive value enables only the sort action that matches
	 * that one profile.
	 */
	public void setEnableDisableSortFileActions(int profileNumber)
	{
		if(profileNumber<=0)
		{
			List fileTypeList  = new ArrayList();
			fileTypeList.add(MenuBundle.getValue("TXT_FILES"));
			fileTypeList.add(MenuBundle.getValue("XLS_FILES_EXPORT"));
			fileTypeList.add(MenuBundle.getValue("MSE_FILE_FILTER_NAME"));
			fileTypeList.add(MenuBundle.getValue("MZDATA_FILE_TYPE"));
			fileTypeList.add(MenuBundle.getValue("MZXML"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"));
			fileTypeList.add(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"));
			fileTypeList.add(MenuBundle.getValue("T2D_FILES"));
			fileTypeList.add(MenuBundle.getValue("WIFF"));
			fileTypeList.add(MenuBundle.getValue("THERMO_RAW_FILES"));
			fileTypeList.add(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"));
			fileTypeList.add(MenuBundle.getValue("LCD_FILES"));
			fileTypeList.add(MenuBundle.getValue("LCD_QTOF_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_QQQ_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_OTHER_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_SONAR_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_HDMSE_FILES"));
			fileTypeList.add(MenuBundle.getValue("WATERS_MSE_FILES"));
			// Keys are file type labels taken from MenuBundle, so every lookup below must use the
			// same bundle keys as this list. Only key presence is used; the profile counts in the
			// values are ignored.
			Map<String, Integer> fileTypeAndProfileCountMapL = ((MSProfileModule)profileManager.getProfileModule()).getAlreadyLoadedFileTypeAndProfileNoMap(fileTypeList);
			if(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("TXT_FILES")) ||fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("XLS_FILES_EXPORT")))
			{
				sortTxtXlsFileAction.setEnabled(true);
			}
			// Unlike the text/xls and Bruker checks, these calls set each action from the lookup
			// result, so a file type that is not loaded turns its action off.
			sortWatersFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("MSE_FILE_FILTER_NAME")));
			sortMzDataFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("MZDATA_FILE_TYPE")));
			sortMzXmlFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("MZXML")));
			if(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF")) ||fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP")) || 
					fileTypeAndProfileCountMapL.containsKey( MenuBundle.getValue("BRUKER_FILE_TYPE_FID")) ||fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF")))
			{
				sortBrukersFilesAction.setEnabled(true);
			}
			sortT2DFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("T2D_FILES")));
			sortWiffFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WIFF")));
			sortThermoFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("THERMO_RAW_FILES")));
			sortAgilentFilesAction.setEnabled(fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE")));

			boolean isLcdQqQProfileExistsL = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("LCD_FILES"));
			boolean isLcdQtofProfileExistsL = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("LCD_QTOF_FILES"));
			// Either LCD profile kind is enough to enable the Shimadzu sort when all loaded
			// profiles are considered.
			sortShimadzuFilesAction.setEnabled(isLcdQqQProfileExistsL || isLcdQtofProfileExistsL);
			
			boolean isWatersQqQProfileExists = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_QQQ_FILES"));
			boolean isWatersOtherProfileExists = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_OTHER_FILES"));
			boolean isWatersSonarProfileExists = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_SONAR_FILES"));
			boolean isWatersHdmseProfileExistsL = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_HDMSE_FILES"));
			boolean isWatersMseProfileExistsL = fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_MSE_FILES"));
			// Any one of the five Waters raw profile kinds enables the Waters raw sort.
			sortWatersRawFilesAction.setEnabled(isWatersQqQProfileExists || isWatersOtherProfileExists || isWatersSonarProfileExists || isWatersHdmseProfileExistsL || isWatersMseProfileExistsL);
		}
		else if(profileNumber > 0)
		{
			// In this branch at most one sort action is enabled, the first one whose condition
			// matches, and no action is disabled.
			List profileTypeInfoListL = ((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumber);
			int profileTypeL = ((Integer)profileTypeInfoListL.get(0)).intValue();
			String fileTypeL = (profileTypeInfoListL.get(1)).toString();
			if(profileTypeL == 4 && fileTypeL.equals(MenuBundle.getValue("MSE_FILE_FILTER_NAME")))
			{
				sortWatersFilesAction.setEnabled(true);
			}
			else if(fileTypeL.equals(MenuBundle.getValue("TXT_FILES")) || fileTypeL.equals(MenuBundle.getValue("XLS_FILES_EXPORT")))
			{
				sortTxtXlsFileAction.setEnabled(true);
			}
			else if(profileTypeL == 2 && fileTypeL.equals(MenuBundle.getValue("MZDATA_FILE_TYPE")))
			{
				sortMzDataFilesAction.setEnabled(true);
			}
			else if(profileTypeL == 2 && fileTypeL.equals(MenuBundle.getValue("MZXML")))
			{
				sortMzXmlFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 5) && (fileTypeL.equals(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF")) ||fileTypeL.equals(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP")) || 
					fileTypeL.equals( MenuBundle.getValue("BRUKER_FILE_TYPE_FID")) || MenuBundle.getValue("BRUKER_FILE_TYPE_MGF").equals(fileTypeL)))
			{
				sortBrukersFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 12) && fileTypeL.equals(MenuBundle.getValue("T2D_FILES")))
			{
				sortT2DFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 12) && fileTypeL.equals(MenuBundle.getValue("WIFF")))
			{
				sortWiffFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 13) && fileTypeL.equals(MenuBundle.getValue("THERMO_RAW_FILES")))
			{
				sortThermoFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 15) && fileTypeL.equals(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE")))
			{
				sortAgilentFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 18) && (fileTypeL.equals(MenuBundle.getValue("LCD_FILES")) || fileTypeL.equals(MenuBundle.getValue("LCD_QTOF_FILES"))))
			{
				sortShimadzuFilesAction.setEnabled(true);
			}
			else if((profileTypeL == 21) && fileTypeL.equals(MenuBundle.getValue("WATERS_QQQ_FILES")) || ((profileTypeL == 21) && fileTypeL.equals(MenuBundle.getValue("WATERS_OTHER_FILES"))) 
					|| (profileTypeL == 22) && fileTypeL.equals(MenuBundle.getValue("WATERS_SONAR_FILES")) || (profileTypeL == 23) && fileTypeL.equals(MenuBundle.getValue("WATERS_HDMSE_FILES")) ||
					(profileTypeL == 26) && fileTypeL.equals(MenuBundle.getValue("WATERS_MSE_FILES")))
			{
				sortWatersRawFilesAction.setEnabled(true);
			}
		}
		// This block runs for both branches and dereferences projectGui, so createProjectGUIPanel
		// must have been called first. It sets only the toolbar sort action, based on the node
		// currently selected in the project tree, whatever profileNumber was passed.
		if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode)
		{
			int profileNumberL = ((ProfileTreeNode)projectGui.getProjectTreePanel().getSelectedNode()).getProfileNumber();
			// Index 0 of the profile type info list holds the numeric profile type and index 1
			// holds the file type label. Here index 0 is parsed from its text, while the
			// profileNumber > 0 branch above casts it to Integer.
			int profileTypeL = Integer.parseInt(((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumberL).get(0).toString());
			String fileTypeL = ((MSProfileModule)profileManager.getProfileModule()).getProfileTypeInfoList(profileNumberL).get(1).toString();
			// averaged profiles cannot be sorted from the toolbar
			if(profileTypeL == 14 && (fileTypeL.equals(MenuBundle.getValue("AVERAGE_FILES")) || Utility.getIsDiaAverageType(fileTypeL)))
			{
				sortFilesFromToolBarAction.setEnabled(false);
			}
			else
			{
				sortFilesFromToolBarAction.setEnabled(true);
			}
			
		}
		
		
	}
	
	public void setActionStatus(boolean status)
	{
		// Submenus are skipped so their own items stay reachable. Only direct items of the file
		// menu follow the status flag.
		Component[] componentL = fileMenu.getMenuComponents();
		for(int i =0; i<componentL.length; i++)
		{
			boolean isMenu = componentL[i] instanceof PMenu;
			if(!isMenu)
			{
				componentL[i].setEnabled(status);
			}
			
		}
		// These actions are toggled directly because they may also back toolbar buttons or items
		// outside the file menu. The sort actions are not touched here and are managed by
		// setEnableDisableSortFileActions.
		newProjectAction.setEnabled(status);
		openProjectAction.setEnabled(status);
		closeProjectAction.setEnabled(status);
		
		exitAction.setEnabled(status);
		statusBarAction.setEnabled(status);
		toolBarAction.setEnabled(status);
		internetSettingAction.setEnabled(status);
		
		helpAction.setEnabled(status);

	}

    /**
     * This method is used to set the menu item properties.
     *
     * @param menuItem 	PMenuItem.
     * @param mnemonic 	Mnemonic.
     * @param keyStroke KeyStroke.
     */
    protected void setMenuItemProps(PMenuItem menuItem, int mnemonic, KeyStroke keyStroke) {
        menuItem.setMnemonic(mnemonic);
        menuItem.setAccelerator(keyStroke);
    }

    /**
     * This method is used to set the split pane visibility.
     *
     * @param visible boolean type.
     */
    public void setSplitPaneVisible(boolean visible) {
        splitPane.setVisible(visible);
    }

    /**
     * 	This method is used to switch the project to the given mode. 
     * 	
     * @param mode Project mode to set.
     */		
    public void switchToMode(int mode){
	// projectManager and its project info must already exist. The mode is stored as given, with no
	// range check here.
	projectManager.getProjectInfo().setMode(mode);
    }

    /**
     * This method is used to get the INTERNET setting manager.
     *
     * @return InternetSettingMng type.
     */
    public InternetSettingMng getISettingManager() {
        return internetSettingManager;
    }

    /**
     * This method sets the help file name to the  variable.
     *
     * @param helpFileName Name of the help file.
     */
    public void setHelpFileName(String helpFileName) {
        this.helpFileName = helpFileName;
    }

    /**
     * This method gets the help file name from the variable.
     *
     * @return String type.
     */
    public String getHelpFileName() {
        return helpFileName;
    }

    /**
     * This method is used to get the list selection model.
     *
     * @return The List selection model.
     */
    public ListSelectionModel getListSelectionModel() {
        // A new JList is built on every call, so each caller gets its own model that is not tied
        // to any visible list. By Swing default it allows multiple-interval selection.
        JList listL = new JList();
        return listL.getSelectionModel();
    }

    /**
     * This method is used to get the profile manager.
     *
     * @return The Profile manager.
     */
    public ProfileManager getProfileManager() {
        return profileManager;
    }

    /**
     * This method is used to disable all the project related actions.
     */
    public void disableActions() {
    	// Every action field and both drop-down buttons must be created before this runs. Any
    	// field still null throws NullPointerException, including viewNodePropertiesAction, which
    	// starts as null.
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
        
        // This also disables the toolbar sort button, not only the menu sort actions.
        setEnableSortActions(false);
        averagePeakListsAction.setEnabled(false);
        exportProfiledMsSpectraAction.setEnabled(false);
        exportRtAlignmentMsmsSpectraAction.setEnabled(false);
        // The drop-down buttons are disabled directly as components, not through an Action.
        generateReportDropDownButton.setEnabled(false);
        deleteDropDownButton.setEnabled(false);
        writeCefFilesAction.setEnabled(false);
        highThroughputGenerateReportAction.setEnabled(false);
        chartAndFrequencyAction.setEnabled(false);
        viewIsotopesAction.setEnabled(false);
        viewNodePropertiesAction.setEnabled(false);
        brukerMgfFileSearchAction.setEnabled(false);
        
        disableLCMSPeakDataAnalysisActions();
    }

    /**
     * This method is used to get enable all the project related actions.
     */
    public void enableActions() {
        // Only delete and rename are turned back on directly, and the search actions are left to
        // updateSearchActions. Delete multiple profiles, sorting, export and report actions stay
        // as disableActions left them.
        deleteSelectedNodeAction.setEnabled(true);
        renameAction.setEnabled(true);
        updateSearchActions();
    }

    /**
     * This method is used to enable or disable the file sort actions.
     * @param flag 	Flag.
     */
    public void setEnableSortActions(boolean flag) {
        // One flag drives every sort action, so all sort formats are always enabled or disabled
        // together.
        sortMzXmlFilesAction.setEnabled(flag);
        sortMzDataFilesAction.setEnabled(flag);
        sortTxtXlsFileAction.setEnabled(flag);
        sortWatersFilesAction.setEnabled(flag);
        sortBrukersFilesAction.setEnabled(flag);
        sortT2DFilesAction.setEnabled(flag);
        sortWiffFilesAction.setEnabled(flag);
        sortThermoFilesAction.setEnabled(flag);
        sortAgilentFilesAction.setEnabled(flag);
        sortShimadzuFilesAction.setEnabled(flag);
        sortWatersRawFilesAction.setEnabled(flag);
        sortFilesFromToolBarAction.setEnabled(flag);
    }

    /**
     * This method is used to disable the save option in the menu bar.
     */
    public void disableSaveOption() {
        saveProjectAsAction.setEnabled(false);
    }

    /**
     * This method is used to enable the save option in the menu bar.
     */
    public void enableSaveOption() {
        saveProjectAsAction.setEnabled(true);
    }

    /**
     * This method is used to disable the MS Data Search actions.
     */
    public void disableMSDataSearchActions() {
        msDataSearchAction.setEnabled(false);
    }

    /**
     * This method is used to get the Delete Selected Node Action.
     */
    public Action getDeleteSelectedNodeAction() {
        return deleteSelectedNodeAction;
    }

    /**
     * This method is used to get the Delete Multiple Profiles Action.
     */
    public Action getDeleteMultipleProfilesAction() {
        return deleteMultipleProfilesAction;
    }
    
    /**
     * This method will return the delete drop down button present in the toolbar.
     * @return - Returns an object of JButton class.
     */
    public JButton getDeleteDropDownButton() {
        return deleteDropDownButton;
    }

    /**
     * This method is used to get the Rename Action.
     */
    public Action getRenameAction() {
        return renameAction;
    }

    public Action getAnnotationPlotSpectrumAction() {
        return annotationPlotSpectrumAction;
    }

    /**
     * This method is used to get MS Annotation Export action.
     */
    public Action getExportMSAnnotationAction() {
        return msAnnotationExportAction;
    }

    /**
     * This method is used to get MSMS Annotation Export action.
     */
    public Action getExportMSMSAnnotationAction() {
        return msmsAnnotationExportAction;
    }

    public Action getLipidQuantitationSelectMSProfilesAction() {
        return lipidQuantitationSelectMsProfilesAction;
    }

    public Action getLipidQuantitationSampleAlignmentAction() {
        return lipidQuantitationSampleAlignmentAction;
    }

    public Action getLipidQuantitationScanAlignmentAction() {
        return lipidQuantitationScanAlignmentAction;
    }

    public Action getLipidQuantitationSearchLipidsAction() {
        return lipidQuantitationSearchLipidsAction;
    }

    public Action getLipidQuantitationGeneratePeakListAction() {
        return lipidQuantitationGeneratePeakListAction;
    }
    
    public Action getMarkUnmarkEditInternalStandardAction() {
        return markUnmarkEditInternalStandardAction;
    }
    
    public Action getMarkUnmarkEditSampleSearchResultInternalStandardAction() {
        return markUnmarkEditSampleSearchResultInternalStandardAction;
    }
    
    public Action getQuantitationSampleSearchResultsAction() {
        return quantitationSampleSearchResultsAction;
    }
    
    public Action getMarkUnmarkEditExperimentSearchResultInternalStandardAction() {
        return markUnmarkEditExperimentSearchResultInternalStandardAction;
    }
    
    public Action getQuantitationExperimentSearchResultsAction() {
        return quantitationExperimentSearchResultsAction;
    }
    
    public Action getExportLipidQuantitationPeakListResultsAction() {
        return exportLipidQuantitationPeakListResultsAction;
    }
    
    public Action getExportLipidQuantitationResultsAction() {
        return exportLipidQuantitationResultsAction;
    }
    
    /**
     * This method is used to enable all the MS and MSMS analysis template options.
     */
    public void enableMSAndMSMSDataAnalysisTemplateActions() {
        // The add template actions are always enabled here. The remove/edit actions are enabled
        // only when their template folder lists at least one file.
        msDataSearchAddTemplateAction.setEnabled(true);
        msmsSearchAddTemplateAction.setEnabled(true);
        
        //Checking whether any template files are present in the folder or not.
        String templateFolderPathL = System.getProperty("user.dir")+System.getProperty("file.separator")+
                                    FileBundle.getValue("TEMPLATES_FOLDER");
        
        //Checking for MSSearch folder.
        String msSearchFolderPathL = templateFolderPathL+System.getProperty("file.separator")+
                                    FileBundle.getValue("MSSEARCH_FOLDER");
        // The folder path is the working directory, then the templates folder, then the MS search
        // folder, joined with the platform file separator.
        File msSearchFileL = new File(msSearchFolderPathL);
        List templateNamesListL = Utility.getFileNamesList(msSearchFileL);
        
        // Nothing in this method disables the remove/edit action, so once enabled it stays enabled
        // here even if the folder no longer lists any file.
        if(templateNamesListL.size() > 0)
            msDataSearchRemoveEditTemplateAction.setEnabled(true);
                    
        //Checking for MSMSSearch folder.
        msSearchFolderPathL = templateFolderPathL+System.getProperty("file.separator")+
                                    FileBundle.getValue("MSMSSEARCH_FOLDER");
        // The same variables are reused for the MSMS search folder, which sits beside the MS
        // search folder under the templates folder. The same non-empty rule applies.
        msSearchFileL = new File(msSearchFolderPathL);
        templateNamesListL = Utility.getFileNamesList(msSearchFileL);
        
        if(templateNamesListL.size() > 0)
            msmsSearchRemoveEditTemplateAction.setEnabled(true);
    }

    /**
     * This method is used to disable all the MS and MSMS analysis template options.
     */
    public void disableMSAndMSMSDataAnalysisTemplateActions() {
        // Unlike the enable method, this turns off both the add and the remove/edit actions
        // unconditionally, whatever the template folders hold.
        msDataSearchAddTemplateAction.setEnabled(false);
        msmsSearchAddTemplateAction.setEnabled(false);
        msDataSearchRemoveEditTemplateAction.setEnabled(false);
        msmsSearchRemoveEditTemplateAction.setEnabled(false);
    }

    /**
     * This method is used to disable the Delete, Search, Open , Close, Save As actions.
     */
    public void disableDelSrchOpenCloseSaveAsActions() {
        // Rename and database search are disabled along with the actions the method name lists.
        deleteSelectedNodeAction.setEnabled(false);
        deleteMultipleProfilesAction.setEnabled(false);
        renameAction.setEnabled(false);
        setEnableOpenFileAction(false);//Disable the Open File action.
        openEditorAction.setEnabled(false);
        saveProjectAsAction.setEnabled(false);
        closeProjectAction.setEnabled(false);
        msDataSearchAction.setEnabled(false);
        msmsSearchAction.setEnabled(false);
        dataBaseSearchAction.setEnabled(false);
    }

    /**
     * This method is used to disable the Search, Open  actions.
     */
    public void disableSrchOpenActions() {
        // Unlike disableDelSrchOpenCloseSaveAsActions, this leaves database search, delete,
        // rename, save as and close untouched.
        setEnableOpenFileAction(false);
        openEditorAction.setEnabled(false);
        msDataSearchAction.setEnabled(false);
        msmsSearchAction.setEnabled(false);
    }

    /**
     * This method is used to disable all the lipid Quantitation actions.
     */
    public void disableLipidQuantitationActions() {
        lipidQuantitationSelectMsProfilesAction.setEnabled(false);
        lipidQuantitationSearchLipidsAction.setEnabled(false);
        lipidQuantitationGeneratePeakListAction.setEnabled(false);
        lipidQuantitationSampleAlignmentAction.setEnabled(false);
        lipidQuantitationScanAlignmentAction.setEnabled(false);
    }

    /**
     * This method is used to disable the lipid Quantitation search results buttons.
     */
    public void disableLipidQuantitationSearchResultsBtnActions() {
        // When a search results panel is shown and its table has rows, nothing is changed, so
        // these actions keep whatever state they already had. They are disabled only when the
        // table is empty or when there is no active frame or panel.
        if((ACTIVE_FRAME != null) && (ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() != null)) {
            // The row count is taken from the panel's table at the moment of the call. A table
            // filled later does not re-enable anything until
            // enableLipidQuantitationSearchResultsBtnActions is called.
            if(ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable().getRowCount() == 0) {     	
                markUnmarkEditInternalStandardAction.setEnabled(false);
                viewLipidStructLipidQuantitationAction.setEnabled(false);
                showUniqueOrAllSearchResultsAction.setEnabled(false);
                selectOddSmAndEvenPcMzAction.setEnabled(false);
                updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(false);                
            }
        } else {            
            markUnmarkEditInternalStandardAction.setEnabled(false);
            viewLipidStructLipidQuantitationAction.setEnabled(false);
            showUniqueOrAllSearchResultsAction.setEnabled(false);
            selectOddSmAndEvenPcMzAction.setEnabled(false);
            updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(false);
        }
    }

    /**
     * This method is used to enable the lipid Quantitation search results buttons.
     */
    public void enableLipidQuantitationSearchResultsBtnActions() {
        //Enable the lipid Quantitation actions.
        markUnmarkEditInternalStandardAction.setEnabled(true);
        viewLipidStructLipidQuantitationAction.setEnabled(true);
        showUniqueOrAllSearchResultsAction.setEnabled(true);
        selectOddSmAndEvenPcMzAction.setEnabled(true);
        updateSelectedSNosOfProcessedDataSearchResultAction.setEnabled(true);
    }

    /**
     * This method is used to enable the lipid Quantitation Sample Level Search Results btn actions.
     */
    public void enableLipidQuantitationSampleLevelSearchResultsBtnActions() {
        //Enable only view lipid structure action.
        viewLipidStructLipidQuantitationAction.setEnabled(true);        
    }

    /**
     * This method disables the generate peak list action when no search results are shown.
     */
    public void disableIsotopicCorrectionAction() {
        // Same rule as the search result buttons: while the active panel's table has rows, the
        // generate peak list action is left as it is.
        if((ACTIVE_FRAME != null) && (ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel() != null)) {
            if(ACTIVE_FRAME.getLipidQuantitationSearchResultsPanel().getTable().getRowCount() == 0) {                   
                lipidQuantitationGeneratePeakListAction.setEnabled(false);              
            }
        } else {            
            lipidQuantitationGeneratePeakListAction.setEnabled(false);
        }
    }

    /**
     * This method enables the generate peak list action.
     */
    public void enableIsotopicCorrectionAction() {
        // Enables the action unconditionally, without checking whether any search result rows
        // exist.
        lipidQuantitationGeneratePeakListAction.setEnabled(true);
    }

    /**
     * This method enables the Open Action.
     */
    public void enableOpenAction() {
        setEnableOpenFileAction(true);
        openEditorAction.setEnabled(true);
    }

    public Action getViewLipidStructAction() {
        return viewLipidStructAction;
    }
    
    public Action getLCMSViewLipidStructureAction() {
        return lcmsViewLipidStructureAction;
    }
    
    
    public Action getExportMSDataHighlightedResultsAction() {
        return exportMsDataHighlightedResultsAction;
    }


    /**
     * This method is used to disable the Open Action.
     */
    public void disableOpenAction() {
        setEnableOpenFileAction(false);
        openEditorAction.setEnabled(false);
    }

    public Action getViewLipidFragmentsAction() {
        return viewLipidFragmentsAction;
    }

    /**
     * This method is used to get view lipid structure action.
     */
    public Action getMSAnnotViewLipidStructAction() {
        return msAnnotViewLipidStructAction;
    }

    /**
     * This method is used to get view fragment structure action.
     */
    public Action getMSMSAnnotViewFragmentStructAction() {
        return msmsAnnotViewFragmentStructAction;
    }

    public Action getOpenBrukerBafYepFileAction() {
        return openBrukersBafYepFileAction;
    }

    public Action getOpenBrukerFidFileAction() {
        return openBrukersFidFileAction;
    }
   
    /**
     * @param exportAlignedPeakListAction the export aligned peak list action to set
     */
    private void setExportAlignedPeakListAction(Action exportAlignedPeakListAction) {
        this.exportAlignedPeakListAction = exportAlignedPeakListAction;
    }

    /**
     * @return the export aligned peak list action
     */
    public Action getExportAlignedPeakListAction() {
        return exportAlignedPeakListAction;
    }

    /**
     * @param createFilterPeakListAction the create filter peak list action to set
     */
    private void setCreateFilterPeakListAction(Action createFilterPeakListAction) {
        this.createFilterPeakListAction = createFilterPeakListAction;
    } 
    /**
     * @return the create filter peak list action
     */
    public Action getCreateFilterPeakListAction() {
        return createFilterPeakListAction;
    }

    /*
     * @return viewTIc action
     */
    public Action getViewTICAction() {
        return viewTicAction;
    }

    public void setViewTICAction(Action viewTicAction) {
        this.viewTicAction = viewTicAction;
    }

    /**
     * 
     * @return the calculateP-value action
     */
    public Action getCalculatePValueAction(){
        return calculatePValueAction;
    }

    public void setEnableDisablePValueAction(boolean isEnabled) {
        // The flag is applied as given, so the same method both enables and disables the p-value
        // action.
        calculatePValueAction.setEnabled(isEnabled);
    }

    /**
     * Only the given size and the screen size are used. The frame's own position plays no part, so
     * the result centres on the screen rather than on this frame.
     */
    public int getHorizontalLocation(Dimension size) {
        Dimension screenSizeL = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the width on the screen using integer division. Example: a 1920-pixel screen and
        // a 401-pixel dialog give 960 - 200 = 760. A dialog wider than the screen yields a
        // negative x.
        return (screenSizeL.width / 2) - (size.width / 2);
    }

    public int getVerticalLocation(Dimension size) {
        Dimension screenSizeL = Toolkit.getDefaultToolkit().getScreenSize();
        // Same centring on the height. Example: a 1080-pixel screen and a 300-pixel dialog give
        // 540 - 150 = 390.
        return (screenSizeL.height / 2) - (size.height / 2);
    }

    public Thread getSearchThread() {
        return searchThread;
    }

    public void setSearchThread(Thread searchThread) {
        this.searchThread = searchThread;
    }

    public ThreadGroup getSearchThreadGroup() {
        return searchThreadGroup;
    }    

    /**
     * Returns this frame so that anonymous listeners and inner classes, where this refers to the
     * inner object, can reach it.
     */
    public TopFrame getTopFrame() {
        return this;
    }
    
    public String getOutputFolder(){
        return directoryPath;       
    }
    
    public ServerInfo getServerInfoObj(){
        return serverInfo;
    }
    
    /**
     * The MS annotation export and plot spectrum actions always end up in the same state.
     * projectGui must be set before this is called, otherwise the first getProjectTreePanel call
     * throws NullPointerException.
     */
    public void updateAnnoActions(){
        
        // The branches are tried in order and the first matching type wins, so a node whose class
        // extends DefaultMutableTreeNode takes this branch and both actions are disabled. A null
        // selection matches none of the types and falls through to the final else, which also
        // disables both.
        if( projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode )
        {
            msAnnotationExportAction.setEnabled(false);
            annotationPlotSpectrumAction.setEnabled(false);
        }
        
        else if( projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode )
        {
            msAnnotationExportAction.setEnabled(true);
            annotationPlotSpectrumAction.setEnabled(true);
        }
        else if( projectGui.getProjectTreePanel().getSelectedNode() instanceof LCMSDataAnalysisTreeNode )
        {
            // A parent profile number of 0 disables both actions; any other value, including a
            // negative one, enables them.
            if( ( ( LCMSDataAnalysisTreeNode ) projectGui.getProjectTreePanel().getSelectedNode() ).
                    getParentProfileNo() != 0 )
            {
                msAnnotationExportAction.setEnabled(true);
                annotationPlotSpectrumAction.setEnabled(true);
            }
            else
            {
                 msAnnotationExportAction.setEnabled(false);
                 annotationPlotSpectrumAction.setEnabled(false);
            }
        }
         else
        {
            msAnnotationExportAction.setEnabled(false);
            annotationPlotSpectrumAction.setEnabled(false);
        }
    }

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
				} else if (String.valueOf(projectGui.getProjectTreePanel().getSelectedNode()).equals(MenuBundle.getValue("LCMS_DATA_ANALYSIS_NODE")) ||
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

                /**
                 * Builds the Tools menu and fills toolsMenu. Before this runs, toolsMenu,
                 * application and every action field used below must be assigned. The order of the
                 * toolsMenu.add calls is the order the user sees. Shortcut scheme: add-template
                 * items use CTRL+SHIFT+key, and the matching remove/edit items reuse the same key.
                 * A new accelerator must be checked against all of them.
                 */
                private void createToolsMenu() {

                    PMenuItem findLipidsL = new PMenuItem(dataBaseSearchAction);
                    setMenuItemProps(findLipidsL , KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_P,InputEvent.CTRL_MASK));

                    PMenu addTemplateMenuL = new PMenu(MenuBundle.getValue("ADD_TEMPLATE_MENU"));
                    addTemplateMenuL.setMnemonic(KeyEvent.VK_A);

                    PMenuItem msSearchAddTemplateItemL = new PMenuItem(msDataSearchAddTemplateAction);
                    setMenuItemProps(msSearchAddTemplateItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_J,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem msmsSearchAddTemplateItemL = new PMenuItem(msmsSearchAddTemplateAction);
                    setMenuItemProps(msmsSearchAddTemplateItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenu lcmsPreProcessingAddTemplateMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));

                    PMenuItem lcmsPeakDetectionPickingAddTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionPickingAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionPickingAddTemplateMenuItemL , KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakAlignmentAddTemplateMenuItemL = new PMenuItem(lcmsPeakAlignmentAddTemplateAction);
                    setMenuItemProps(lcmsPeakAlignmentAddTemplateMenuItemL , KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    lcmsPreProcessingAddTemplateMenuL.add(lcmsPeakDetectionPickingAddTemplateMenuItemL);
                    lcmsPreProcessingAddTemplateMenuL.add(lcmsPeakAlignmentAddTemplateMenuItemL);

                    // DIA peak detection add-template items
                    PMenuItem lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionLcImsSonarMsAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL , KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionRtAndDtAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionRtAndDtAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtAndDtAddTemplateMenuItemL , KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionRtOnlyAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionRtOnlyAddTemplateAction);
                    // This add item alone uses SHIFT+ALT rather than CTRL+SHIFT.
                    setMenuItemProps(lcmsPeakDetectionRtOnlyAddTemplateMenuItemL , KeyEvent.VK_N,KeyStroke.getKeyStroke(KeyEvent.VK_N,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionDtOnlyAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionDtOnlyAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionDtOnlyAddTemplateMenuItemL , KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenuItem lcmsPeakDetectionMsmsAllAddTemplateMenuItemL=new PMenuItem(lcmsPeakDetectionMsmsAllAddTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionMsmsAllAddTemplateMenuItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                    PMenu lcmsDiaPeakDetectionAddTemplateMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionLcImsSonarMsAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionRtAndDtAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionRtOnlyAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionDtOnlyAddTemplateMenuItemL);
                    lcmsDiaPeakDetectionAddTemplateMenuL.add(lcmsPeakDetectionMsmsAllAddTemplateMenuItemL);

                    addTemplateMenuL.add(msSearchAddTemplateItemL);
                    addTemplateMenuL.add(msmsSearchAddTemplateItemL);
                    addTemplateMenuL.add(lcmsPreProcessingAddTemplateMenuL);
                    addTemplateMenuL.add(lcmsDiaPeakDetectionAddTemplateMenuL);

                    PMenu removeTemplateMenuL = new PMenu(MenuBundle.getValue("REMOVE_EDIT_TEMPLATE_MENU"));
                    removeTemplateMenuL.setMnemonic(KeyEvent.VK_R);

                    PMenuItem msSearchRemoveTemplateItemL = new PMenuItem(msDataSearchRemoveEditTemplateAction);
                    // Remove/edit shortcuts reuse the add-template key, with CTRL+ALT in place of
                    // CTRL+SHIFT: J, F, X and Y here and below.
                    setMenuItemProps(msSearchRemoveTemplateItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_J,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem msmsSearchRemoveTemplateItemL = new PMenuItem(msmsSearchRemoveEditTemplateAction);
                    setMenuItemProps(msmsSearchRemoveTemplateItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_F,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionPickingRemoveTemplateMenuItem = new PMenuItem(lcmsPeakDetectionPickingRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionPickingRemoveTemplateMenuItem , KeyEvent.VK_P,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakAlignmentRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakAlignmentRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakAlignmentRemoveTemplateMenuItemL , KeyEvent.VK_E,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction);
                    // DIA remove/edit items move to SHIFT+ALT on the same keys as their add items
                    // (V, C, D, E). RT-only is the exception: its add item is SHIFT+ALT+N and this
                    // one is SHIFT+ALT+Y.
                    setMenuItemProps(lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL , KeyEvent.VK_I,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionRtAndDtRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL , KeyEvent.VK_R,KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionRtOnlyRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL , KeyEvent.VK_Y,KeyStroke.getKeyStroke(KeyEvent.VK_Y,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionDtOnlyRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL , KeyEvent.VK_D,KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    PMenuItem lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL = new PMenuItem(lcmsPeakDetectionMsmsAllRemoveEditTemplateAction);
                    setMenuItemProps(lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL , KeyEvent.VK_M,KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.SHIFT_MASK|InputEvent.ALT_MASK));

                    // A second DIA submenu built from the same bundle key. A Swing component can
                    // have only one parent, so reusing the add-template submenu here would take it
                    // out of the Add Template menu.
                    PMenu lcmsDiaPeakDetectionRemoveTemplateMenuL = new PMenu(MenuBundle.getValue("DIA_PEAK_DETECTION_MENU"));
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionLcImsSonarMsRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionRtAndDtRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionRtOnlyRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionDtOnlyRemoveTemplateMenuItemL);
                    lcmsDiaPeakDetectionRemoveTemplateMenuL.add(lcmsPeakDetectionMsmsAllRemoveTemplateMenuItemL);

                    // A separate instance for the same reason as the DIA submenu above.
                    PMenu lcmsPreProcessingRemoveTemplateMenuL = new PMenu(MenuBundle.getValue("LC_MSANDMSMS_DATA"));
                    lcmsPreProcessingRemoveTemplateMenuL.add(lcmsPeakDetectionPickingRemoveTemplateMenuItem);
                    lcmsPreProcessingRemoveTemplateMenuL.add(lcmsPeakAlignmentRemoveTemplateMenuItemL);

                    removeTemplateMenuL.add(msSearchRemoveTemplateItemL);
                    removeTemplateMenuL.add(msmsSearchRemoveTemplateItemL);
                    removeTemplateMenuL.add(lcmsPreProcessingRemoveTemplateMenuL);
                    removeTemplateMenuL.add(lcmsDiaPeakDetectionRemoveTemplateMenuL);

                    // Without activation, both template menus are still built and added but are
                    // disabled, so the menu layout stays the same whether or not the application
                    // is activated.
                    if(!application.isActivated()) {
                        addTemplateMenuL.setEnabled(false);
                        removeTemplateMenuL.setEnabled(false);
                    }

                    PMenuItem averagePeakListsMenuItemL = new PMenuItem(averagePeakListsAction);
                    setMenuItemProps(averagePeakListsMenuItemL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_P,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem addLimitMenuL = new PMenuItem(specifyAveragingLimitAction);
                    setMenuItemProps(addLimitMenuL , KeyEvent.VK_S,KeyStroke.getKeyStroke(KeyEvent.VK_R,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    // creating sub-menu's of specify search parameters for ion-mode dialog
                    PMenu specifySearchParametersForIonModeMenuL = new PMenu(MenuBundle.getValue("SPECIFY_LIPID_QUANTITATION_SEARCH_PARAMETERS_MENU"));
                    PMenuItem pisNlsBasedDatabaseSearchTemplateItemL = new PMenuItem(lipidQuantitationPisNlsBasedDatabaseSearchParamAction);
                    setMenuItemProps(pisNlsBasedDatabaseSearchTemplateItemL , KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_T,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    PMenuItem hrmsDatabaseSearchTemplateItemL = new PMenuItem(lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction);
                    setMenuItemProps(hrmsDatabaseSearchTemplateItemL , KeyEvent.VK_Q,KeyStroke.getKeyStroke(KeyEvent.VK_H,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));

                    specifySearchParametersForIonModeMenuL.add(pisNlsBasedDatabaseSearchTemplateItemL);
                    specifySearchParametersForIonModeMenuL.add(hrmsDatabaseSearchTemplateItemL);

                    // adding sub-menu's in tools menu
                    toolsMenu.add(findLipidsL);
                    toolsMenu.add(addTemplateMenuL);
                    toolsMenu.add(removeTemplateMenuL);
                    toolsMenu.add(averagePeakListsMenuItemL);
                    toolsMenu.add(addLimitMenuL);
                    toolsMenu.add(specifySearchParametersForIonModeMenuL);

                    // The server item goes above the separator. The synchronize and fetch items
                    // below go after it.
                    if(Utility.isSLEEClient()) {
                        PMenuItem serverAddL = new PMenuItem(serverSpecifiedAction);
                        setMenuItemProps(serverAddL , KeyEvent.VK_V,KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK));
                        toolsMenu.add(serverAddL);
                    }
                    // Same condition as the block above, split so the separator falls between the
                    // server item and the SLEE-only data items.
                    if(Utility.isSLEEClient()){
                        toolsMenu.addSeparator();
                        PMenuItem synchronizeDatabaseFileMenuL=new PMenuItem(synchronizeDatabase);
                        setMenuItemProps(synchronizeDatabaseFileMenuL , KeyEvent.VK_Z,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));
                        toolsMenu.add(synchronizeDatabaseFileMenuL);

                        PMenuItem fetchAndSaveHgMassesInfoXmlFileMenuL=new PMenuItem(fetchAndSaveHgMassesInfoXmlFileAction);
                        setMenuItemProps(fetchAndSaveHgMassesInfoXmlFileMenuL , KeyEvent.VK_G,KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));
                        toolsMenu.add(fetchAndSaveHgMassesInfoXmlFileMenuL);

                        PMenuItem fetchAndSaveFaMassesInfoXmlFileMenuL=new PMenuItem(fetchAndSaveFaMassesInfoXmlFileAction);
                        setMenuItemProps(fetchAndSaveFaMassesInfoXmlFileMenuL , KeyEvent.VK_F,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.ALT_MASK));
                        toolsMenu.add(fetchAndSaveFaMassesInfoXmlFileMenuL);   
                    }

                    // Log, port and server items appear only on the desktop client and only after
                    // activation. Unlike the template menus, they are left out entirely rather
                    // than disabled.
                    if(Utility.isSLDesktopClient() && application.isActivated()) {
                        toolsMenu.addSeparator();

                        // The item is added before its properties are set. This works because the
                        // same object is configured afterwards.
                        PMenuItem clearLogsMenuItemL = new PMenuItem(clearLogsAction);
                        toolsMenu.add(clearLogsMenuItemL);
                        setMenuItemProps(clearLogsMenuItemL , KeyEvent.VK_L,KeyStroke.getKeyStroke(KeyEvent.VK_L,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        PMenuItem changeTomcatPortMenuItemL = new PMenuItem(changeTomcatPortAction);
                        toolsMenu.add(changeTomcatPortMenuItemL);
                        setMenuItemProps(changeTomcatPortMenuItemL , KeyEvent.VK_T,KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        PMenuItem changeDatabasePortMenuItemL = new PMenuItem(changeDatabasePortAction);
                        toolsMenu.add(changeDatabasePortMenuItemL);
                        setMenuItemProps(changeDatabasePortMenuItemL , KeyEvent.VK_C,KeyStroke.getKeyStroke(KeyEvent.VK_Z,InputEvent.CTRL_MASK|InputEvent.SHIFT_MASK));

                        // start/stop server items are offered only when the marker file exists in the data folder
                        if(new File(System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("DATA_FILES_FOLDER")+System.getProperty("file.separator")+FileBundle.getValue("IS_ADD_START_STOP_SERVER_FILE")).exists()) {
                            PMenuItem startServerMenuItemL = new PMenuItem(startServerAction);
                            toolsMenu.add(startServerMenuItemL);

                            PMenuItem stopServerMenuItemL = new PMenuItem(stopServerAction);
                            toolsMenu.add(stopServerMenuItemL);
                        }
                    }
                }


                public LipidManager getLipidManager() {
                    return lipidManager;
                }

                public HTPManager getHTPManager(){
                    return htpManager;
                }

                public Action getMSDataSearchAction() {
                    return msDataSearchAction;
                }

                public Action getDataBaseSearchAction() {
                    return dataBaseSearchAction;
                }

                public Action getMSMSSearchAction() {
                    return msmsSearchAction;
                }

                public Action getLCMSPeakDetectionPickingAction() {
                    return lcmsPeakDetectionPickingAction;
                }

                public Action getLCMSPeakAlignmentAction() {
                    return lcmsPeakAlignmentAction;
                }

                public Action getLCMSFillMissingPeakFromRawAction() {
                    return lcmsFillMissingPeakFromRawAction;
                }


                public LCMSDataAnalysisManager getLCMSDataAnalysisManager() {
                    return lcmsDataAnalysisManager;
                }

                /**
                 * Looks up the annotation for a tooltip after removing the HTML start and end tag
                 * values from MenuBundle. replaceAll treats those values as regular expressions,
                 * so regex metacharacters in them would change what is removed. The setters store
                 * keys exactly as given, so only keys stored without these tags can be found here.
                 * Returns null when there is no entry. A null tooltip throws NullPointerException.
                 */
                public AnnotationData getAnnotationData(String toolTip) {
                    String toolTipL=toolTip;
                    if(toolTipL.contains(MenuBundle.getValue("HTML_START_TAG")))
                        toolTipL=toolTipL.replaceAll(MenuBundle.getValue("HTML_START_TAG"), "");
                    if(toolTipL.contains(MenuBundle.getValue("HTML_END_TAG")))
                        toolTipL=toolTipL.replaceAll(MenuBundle.getValue("HTML_END_TAG"), "");
                    // The key is checked before get, so a missing entry returns null. The cast is
                    // only reached for a present key.
                    if(annotationMap.keySet().contains(toolTipL))
                        return (AnnotationData) annotationMap.get(toolTipL);
                    else
                        return null;
                }

                /**
                 * If an entry exists, it is updated field by field in place, so any holder of that
                 * same AnnotationData object sees the new position, caption, label and colour.
                 * Otherwise a new AnnotationData is built from the argument and stored, so the
                 * argument object itself is never put in the map. Keys are used as given, with no
                 * tag stripping.
                 */
                public void setAnnotationData(String toolTip, AnnotationData annotationData) {
                    // A key mapped to null is treated the same as a missing key and gets a new
                    // entry.
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        dataL.setXCoordinate(annotationData.getXCoordinate());
                        dataL.setYCoordinate(annotationData.getYCoordinate());
                        dataL.setCaption(annotationData.getCaption());
                        dataL.setLabel(annotationData.getLabel());
                        dataL.setHighliteColor(annotationData.getHighliteColor());
                    }
                    else {
                        AnnotationData dataL=new AnnotationData(annotationData);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * flag true writes the caption, flag false writes the label. The other field is
                 * left unchanged on an existing entry. On a new entry, every other field keeps
                 * whatever the no-argument constructor gives it.
                 */
                public void setAnnotationData(String toolTip, String captionOrLabel, boolean flag) {
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        if(flag)
                            dataL.setCaption(captionOrLabel);
                        else
                            dataL.setLabel(captionOrLabel);
                    }
                    else {
                        AnnotationData dataL=new AnnotationData();
                        if(flag)
                            dataL.setCaption(captionOrLabel);
                        else
                            dataL.setLabel(captionOrLabel);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * Changes only the highlight colour. A new entry gets nothing but the colour.
                 */
                public void setAnnotationData(String toolTip, Color highliteColor) {
                    if(annotationMap.get(toolTip)!=null) {
                        AnnotationData dataL=((AnnotationData) annotationMap.get(toolTip));
                        dataL.setHighliteColor(highliteColor);
                    }
                    else {
                        AnnotationData dataL=new AnnotationData();
                        dataL.setHighliteColor(highliteColor);
                        annotationMap.put(toolTip, dataL);
                    }
                }

                /**
                 * Removes every annotation. Any caller still holding the map from
                 * getAnnotationDataMap sees it empty.
                 */
                public void clearAnnotationDataMap() {
                    annotationMap.clear();
                }

                /**
                 * Returns the live map, not a copy. Callers that change it change what
                 * getAnnotationData and the setters see.
                 */
                public HashMap getAnnotationDataMap() {
                    return annotationMap;
                }

                public LipidQuantitationManager getLipidQuantitationManager() {
                    return lipidQuantitationManager;
                }

                public FragmentManager getFragmentManager() {
                    return fragmentManager;
                }

                public Action getViewLipidStructLipidQuantitationAction() {
                    return viewLipidStructLipidQuantitationAction;
                }

                public Action getShowUniqueOrAllSearchResultsAction() {
                    return showUniqueOrAllSearchResultsAction;
                }

                public Action getShowSelectedOrAllDistinctFormulaSampleSearchResultAction() {
                    return showSelectedOrAllOrDistinctFormulaSampleSearchResultAction;
                }

                public Action getShowAlignedOrAllExperimentSearchResultAction() {
                    return showAlignedOrAllExperimentSearchResultAction;
                }

                public Action getUpdateSelectedSNoListOfSampleSearchResultAction() {
                    return updateSelectedSNosOfSampleSearchResultAction;
                }

                public Action getUpdateSelectedSNosOfProcessedDataNodeSearchResultAction() {
                    return updateSelectedSNosOfProcessedDataSearchResultAction;
                }

                public Action getUpdateSelectedSNosOfExperimentNodeSearchResultAction() {
                    return updateSelectedSNosOfExperimentSearchResultAction;
                }

                public Action getSelectOddSMAndEvenPCMByZAction() {
                    return selectOddSmAndEvenPcMzAction;
                }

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
			Map<String, Integer> fileTypeAndProfileCountMapL = ((MSProfileModule) profileManager.getProfileModule())
					.getAlreadyLoadedFileTypeAndProfileNoMap(fileTypeList);

			int watersProfileCountL = 0;
			if (fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))) {
				watersProfileCountL = fileTypeAndProfileCountMapL.get(MenuBundle.getValue("MSE_FILE_FILTER_NAME")).intValue();
			}

			int watersQqQProfileCountL = 0;
			if (fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_QQQ_FILES"))) {
				watersQqQProfileCountL = fileTypeAndProfileCountMapL.get(MenuBundle.getValue("WATERS_QQQ_FILES")).intValue();
			}

			int watersOtherProfileCountL = 0;
			if (fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("WATERS_OTHER_FILES"))) {
				watersOtherProfileCountL = fileTypeAndProfileCountMapL.get(MenuBundle.getValue("WATERS_OTHER_FILES")).intValue();
			}

			int agilentProfileCountL = 0;
			if (fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))) {
				agilentProfileCountL = fileTypeAndProfileCountMapL.get(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))
						.intValue();
			}

			int brukerMgfProfileCountL = 0;
			if (fileTypeAndProfileCountMapL.containsKey(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))) {
				brukerMgfProfileCountL = fileTypeAndProfileCountMapL.get(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))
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
	
	
	/**
	 * for enabling and disabling the average peak lists action
	 */
		
		
	
		public void setEnableDisableAveragePeakListsAction(){
			// store the reference of the selected node
			DefaultMutableTreeNode selectedTreeNodeL=getProjectGUIPanel().getProjectTreePanel().getSelectedNode();
	
			// A non-profile node is replaced by its last leaf in depth order. getLeafCount counts
			// a childless node as its own leaf, so the test holds for any non-null node, and
			// getLastLeaf then returns the node itself. No selection disables the action.
			if (selectedTreeNodeL != null && !(selectedTreeNodeL instanceof ProfileTreeNode) && (selectedTreeNodeL.getLeafCount() > 0)) {
				selectedTreeNodeL = selectedTreeNodeL.getLastLeaf();
			}
			if(selectedTreeNodeL instanceof ProfileTreeNode){
				String fileTypeL="";//steps to find out the file type of the selected node
				// A profile number of -1 takes its file type from the node's sheet name instead of
				// asking the profile module.
				if(((ProfileTreeNode)selectedTreeNodeL).getProfileNumber()==-1){
					fileTypeL=((ProfileTreeNode) selectedTreeNodeL).getSheetName();
					
				}else{
					fileTypeL= ((MSProfileModule)profileManager.getProfileModule()).getFileType(((ProfileTreeNode) selectedTreeNodeL).getProfileNumber());
					
				}
				
				
				// Text, T2D, average and DIA average peak lists are not offered for averaging. Any
				// other profile type enables it, and a non-profile selection disables it.
				if(fileTypeL.equals(MenuBundle.getValue("TXT_FILES")) || fileTypeL.equals(MenuBundle.getValue("T2D_FILES")) 
						|| fileTypeL.equals(MenuBundle.getValue("AVERAGE_FILES")) || 
						Utility.getIsDiaAverageType(fileTypeL)){
					
					averagePeakListsAction.setEnabled(false);
				}else{
					
					averagePeakListsAction.setEnabled(true);
				}
				
			}else {
				
				averagePeakListsAction.setEnabled(false);
			}
		}
	
		
		/**
		 * Refreshes the Edit menu's Delete entry and labels, the search and screening actions and
		 * the sort actions from the current tree selection and the loaded file types. Delete and
		 * Rename are enabled on every call, whatever is selected.
		 */
		public void setHTPAndSortFileActions() {
			//enable deleteSelectedNodeAction
			deleteSelectedNodeAction.setEnabled(true);
			//enable renameAction
			renameAction.setEnabled(true);
	
			//get loaded file types list
			List loadedFileTypesListL = ((MSProfileModule)profileManager.getProfileModule()).
			getLoadedFileTypesList();
			
			// The Edit menu keeps a fixed layout: index 0 is the Delete entry, index 1 Rename and
			// index 2 Sort. The flag records whether index 0 is currently the Delete submenu, and
			// each branch swaps it only when it has the wrong form.
			if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode){
				
		
				deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));
				// Rebuilding only while the plain item is showing keeps a second submenu from
				// being stacked at index 0 on repeated selections.
				if(!isEditDeleteSubMenuItemTobeUpdated){
				editMenu.remove(0);
				//create and add deleteFileMenu
				PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
				PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
				deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
				// Delete alone is bound to the selected-file item and Ctrl+Delete to the
				// multiple-profile item; both items live in the submenu.
				setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D,
						KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				deleteFileMenuL.add(deleteSelectedNodeMenuItemL);
	
				PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
				deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
				setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M,
						KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
				deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
				// Inserting back at index 0 keeps Rename and Sort at indexes 1 and 2, which the
				// relabelling calls below address by position.
				editMenu.add(deleteFileMenuL, 0);
				
				//to rename renaming menu
	
				editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
				
				editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
				isEditDeleteSubMenuItemTobeUpdated=true;
				}
				//get selected profile object
				ProfileParameters defaultParameterL = 
					((ProfileTreeNode)(projectGui.getProjectTreePanel().getSelectedNode())).getDefaultParamObj();
				//get type of the selected profile
				ProfileTreeNode profileTreeNode = ((ProfileTreeNode)(projectGui.getProjectTreePanel().getSelectedNode()));
				String  fileTypeL= ((MSProfileModule)getProfileManager().getProfileModule()).getFileType(profileTreeNode.getProfileNumber());
				// Without default parameters the profile counts as MS level 1, so it follows the
				// MS data search path.
				int msLevelL = 1;
				//up date default msLevelL if defaultParameterL is found
	
				if(defaultParameterL != null) {
					msLevelL = defaultParameterL.getMsLevel();
				}
				//if MS level is 1 or 0
				if(msLevelL == 1 || msLevelL == 0) {
					//enable msDataSearchAction and disable msmsSearchAction
					if(!getIsDiaProfiles(fileTypeL)){
					// For DIA profiles neither search action is enabled here, while the action for
					// the other MS level is still switched off.
					msDataSearchAction.setEnabled(true);
					}
					msmsSearchAction.setEnabled(false);
	
				}
				//any other MS level
				else {
					//disable msDataSearchAction and enable msmsSearchAction
					if(!getIsDiaProfiles(fileTypeL)){
					msmsSearchAction.setEnabled(true);
					}
					msDataSearchAction.setEnabled(false);
	
	
				}
	
	
	
				// All screening actions start disabled and are re-enabled from the loaded file
				// types, so a type no longer loaded cannot leave one on. lcmsHtpSearchAction is
				// never re-enabled in this method.
				htpOthersFileSearchAction.setEnabled(false);
				htpWatersFileSearchAction.setEnabled(false);
				htpAgilentCefFileSearchAction.setEnabled(false);
				lcmsHtpSearchAction.setEnabled(false);
				htpSearchDropDownButton.setEnabled(false);
				//enable the actions from loaded file types list
				if(getApp().isActivated()){
					// When the application is activated, Waters, Agilent CEF and Others screening
					// can be enabled; otherwise only Waters screening can.
					if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
					htpWatersFileSearchAction.setEnabled(true);
					}
					if(loadedFileTypesListL.contains(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))){
					htpAgilentCefFileSearchAction.setEnabled(true);
					}
					//For Others file type
					if(loadedFileTypesListL.contains(MenuBundle.getValue("TXT_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("XLS_FILES_EXPORT"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("MZDATA_FILE_TYPE"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("MZXML"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("T2D_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("WIFF"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("THERMO_RAW_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("LCD_FILES"))||
							loadedFileTypesListL.contains(MenuBundle.getValue("LCD_QTOF_FILES"))|| loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_QQQ_FILES"))){
	
						htpOthersFileSearchAction.setEnabled(true);
					}
				}else{
					//For Waters file type
					if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
						htpWatersFileSearchAction.setEnabled(true);
						}
				}
				
				
				//enable the ht screen dropdown button only if any search action is enables
				if(htpWatersFileSearchAction.isEnabled()|| 
						htpAgilentCefFileSearchAction.isEnabled()||htpOthersFileSearchAction.isEnabled()){
					// The dropdown follows the three file screening actions only;
					// lcmsHtpSearchAction does not count toward it.
					htpSearchDropDownButton.setEnabled(true);
				}
				
				//disable dataBaseSearchAction
				dataBaseSearchAction.setEnabled(false);
	
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode() instanceof DataBaseSearchTreeNode){
				
	
				// The name is set before the plain item is built so that the new item takes this
				// label from the action. In the submenu case the item text is overridden with
				// setText instead.
				deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SRCH_RESULT"));
				if(isEditDeleteSubMenuItemTobeUpdated){
	
					editMenu.remove(0);
					PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					editMenu.add(deleteFileMenuItemL, 0);
					
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=false;
				}
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode() instanceof LipidQuantitationExperimentTreeNode){
			// This is the same swap as for search results, with the processed-data label on the
			// delete action.
			deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_PROCESSED_DATA"));
				if(isEditDeleteSubMenuItemTobeUpdated){
	
					editMenu.remove(0);
					PMenuItem deleteFileMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					setMenuItemProps(deleteFileMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					editMenu.add(deleteFileMenuItemL, 0);
					
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=false;
				}
	
			}else if(projectGui.getProjectTreePanel().getSelectedNode()!=null && projectGui.getProjectTreePanel().getSelectedNode().
					getParent()!=null && projectGui.getProjectTreePanel().getSelectedNode() instanceof DefaultMutableTreeNode && 
					projectGui.getProjectTreePanel().getSelectedNode().getParent().toString().equals(MenuBundle.getValue("MSDATASEARCH_NODE")) ){
				
				// Unlike the profile branch, the delete label changes only while the submenu is
				// being swapped in; if the submenu is already present the action keeps its current
				// name. The parent is matched by its display text against the bundle value.
				if(!isEditDeleteSubMenuItemTobeUpdated){
	
					deleteSelectedNodeAction.putValue(deleteSelectedNodeAction.NAME, MenuBundle.getValue("DELETE_SELECTED_FILE_LBL"));
					editMenu.remove(0);
					//create and add deleteFileMenu
					PMenu deleteFileMenuL = new PMenu(MenuBundle.getValue("DELETE_PROFILES"));
					PMenuItem deleteSelectedNodeMenuItemL = new PMenuItem(deleteSelectedNodeAction);
					deleteSelectedNodeMenuItemL.setText(MenuBundle.getValue("SELECTED_FILE_LBL"));
					setMenuItemProps(deleteSelectedNodeMenuItemL, KeyEvent.VK_D,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
					deleteFileMenuL.add(deleteSelectedNodeMenuItemL);
	
					PMenuItem deleteMultipleProfilesMenuItemL = new PMenuItem(deleteMultipleProfilesAction);
					deleteMultipleProfilesMenuItemL.setText(MenuBundle.getValue("MULTIPLE_FILES_LBL"));
					setMenuItemProps(deleteMultipleProfilesMenuItemL, KeyEvent.VK_M,
							KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
					deleteFileMenuL.add(deleteMultipleProfilesMenuItemL);
					editMenu.add(deleteFileMenuL, 0);
	
	
					//to rename renaming menu
	
					editMenu.getItem(1).setText(MenuBundle.getValue("RENAME_MENU"));
					
					editMenu.getItem(2).setText(MenuBundle.getValue("SORT_PEAK_LISTS"));
					isEditDeleteSubMenuItemTobeUpdated=true;
				}
	
	
			}
	
			//disable sort files actions
			sortTxtXlsFileAction.setEnabled(false);
			sortWatersFilesAction.setEnabled(false);
			sortMzDataFilesAction.setEnabled(false);
			sortMzXmlFilesAction.setEnabled(false);
			sortBrukersFilesAction.setEnabled(false);
			sortT2DFilesAction.setEnabled(false);
			sortWiffFilesAction.setEnabled(false);
			sortThermoFilesAction.setEnabled(false);
			sortAgilentFilesAction.setEnabled(false);
			sortShimadzuFilesAction.setEnabled(false);
			sortWatersRawFilesAction.setEnabled(false);
	
			//enable sort files actions as per loaded file types list
			if(loadedFileTypesListL.contains(MenuBundle.getValue("TXT_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("XLS_FILES_EXPORT"))){
				// Each sort action follows the loaded file types alone, independent of which node
				// is selected.
				sortTxtXlsFileAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MSE_FILE_FILTER_NAME"))){
				sortWatersFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MZDATA_FILE_TYPE"))){
				sortMzDataFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("MZXML"))){
				sortMzXmlFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_BAF"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_YEP"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_FID"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("BRUKER_FILE_TYPE_MGF"))){
				// Bruker sorting also covers the MGF type, which the Others screening list leaves
				// out.
				sortBrukersFilesAction.setEnabled(true);
			}	
			if(loadedFileTypesListL.contains(MenuBundle.getValue("T2D_FILES"))){
				sortT2DFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("WIFF"))){
				sortWiffFilesAction.setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("THERMO_RAW_FILES"))){
				sortThermoFilesAction.setEnabled(true);
			}
			
			if(loadedFileTypesListL.contains(MenuBundle.getValue("AGILENT_CEF_FILE_CHOOSER_TYPE"))){
				sortAgilentFilesAction.setEnabled(true);
			}
			
			if(loadedFileTypesListL.contains(MenuBundle.getValue("LCD_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("LCD_QTOF_FILES"))){
				sortShimadzuFilesAction .setEnabled(true);
			}
			if(loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_QQQ_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_SONAR_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_HDMSE_FILES"))||
					loadedFileTypesListL.contains(MenuBundle.getValue("WATERS_MSE_FILES"))){
				// The Waters raw sort covers the QQQ, SONAR, HDMSE and MSE raw types. The MSE
				// filter type drives the separate Waters sort above.
				sortWatersRawFilesAction.setEnabled(true);
			}
			
			// Enable/disable the toolbar's sort files action; averaged profiles (type 14) cannot be sorted
			if(projectGui.getProjectTreePanel().getSelectedNode() instanceof ProfileTreeNode){
				// This block runs only for a selected profile node. For any other selection the
				// toolbar sort action keeps whatever state it had.
				int profileNumberL = ((ProfileTreeNode) projectGui.getProjectTreePanel().
						getSelectedNode()).getProfileNumber();
				// Element 0 of the type info list is parsed as an int (text "14" gives 14) and
				// element 1 is the file type string. Non-numeric text in element 0 throws
				// NumberFormatException.
				int profileTypeL = Integer.parseInt(((MSProfileModule)profileManager.
						getProfileModule()).getProfileTypeInfoList(profileNumberL).get(0).toString());
				String fileTypeL = ((MSProfileModule)profileManager.getProfileModule()).
				getProfileTypeInfoList(profileNumberL).get(1).toString();
							
				// The toolbar sort is disabled only when the profile type is 14 and the file type
				// is the average type or a DIA average type. Type 14 with any other file type
				// stays sortable, and so does every other type.
				if((profileTypeL == 14) && (fileTypeL.equals(MenuBundle.
						getValue("AVERAGE_FILES")) || Utility.getIsDiaAverageType(fileTypeL))){
					sortFilesFromToolBarAction.setEnabled(false);					
				} else {
					sortFilesFromToolBarAction.setEnabled(true);
				}
			}
			
	
			}//setHTPAndSortFileActions();
	
		
		
		public JButton getLCMSDropDownButton(){
			return lcmsDropDownButton;
		}
		
		/**
		 * Add template actions are always enabled. Each Remove/Edit action is enabled only when
		 * its template folder lists at least one file, and is never disabled here, so an earlier
		 * enabled state persists.
		 */
		public void enableLCMSDataAnalysisTemplateActions() {
			lcmsPeakDetectionPickingAddTemplateAction.setEnabled(true); 
					
			lcmsPeakAlignmentAddTemplateAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAddTemplateAction.setEnabled(true);
			// for IM
			lcmsPeakDetectionLcImsSonarMsAddTemplateAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAddTemplateAction.setEnabled(true);
			
			// Template folders resolve under the working directory, e.g.
			// <user.dir>/<TEMPLATES_FOLDER>/<LCMS_SEARCH_FOLDER>/<PEAK_DETECTION_PICKING>/<LCMS_RT_FOLDER_NAME>
			// for the picking templates.
			String templateFolderPathL = System.getProperty("user.dir")+ System.getProperty("file.separator") + 
			FileBundle.getValue("TEMPLATES_FOLDER");

			String lcmsDataFolderPathL = templateFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_FOLDER_NAME"));

			File lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			List templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = templateFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_AND_DT_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = templateFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_RT_QUAD_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				// lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction is driven by the
				// LCMS_RT_QUAD_FOLDER_NAME folder.
				lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(true);
			}
			
			lcmsDataFolderPathL = templateFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_DETECTION_PICKING") + 
			System.getProperty("file.separator")+ (FileBundle.getValue("LCMS_DIA_RT_ONLY_FOLDER_NAME"));

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				// lcmsPeakDetectionRtOnlyRemoveEditTemplateAction is driven by the
				// LCMS_DIA_RT_ONLY_FOLDER_NAME folder.
				lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(true);
			}										
			
			// Alignment templates sit directly under the LCMS search folder rather than under the
			// peak detection picking folder.
			lcmsDataFolderPathL = templateFolderPathL + System.
			getProperty("file.separator") + FileBundle.getValue("LCMS_SEARCH_FOLDER") + 
			System.getProperty("file.separator") + FileBundle.getValue("PEAK_ALIGNMENT");

			lcmsDataFileL = new File(lcmsDataFolderPathL);
			

			//enable the remove/edit action if the folder holds any template
			templateNamesListL = Utility.getFileNamesList(lcmsDataFileL);
			if(templateNamesListL.size() > 0) {

				lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(true);
			}	
		}//End enableLCMSDataAnalysisTemplateActions()

	
	/**
	 * Turns off both add and remove/edit template actions for picking, RT+DT, LC-IMS sonar MS,
	 * RT-only detection and alignment.
	 */
	public void disableLCMSDataAnalysisTemplateActions()
	{
		lcmsPeakDetectionPickingAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsAddTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyAddTemplateAction.setEnabled(false);
		lcmsPeakAlignmentAddTemplateAction.setEnabled(false);

		lcmsPeakDetectionPickingRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyRemoveEditTemplateAction.setEnabled(false);
		lcmsPeakAlignmentRemoveEditTemplateAction.setEnabled(false);
	}
	
//	set enable-disable peak picking and alignment action based on presence of profile/peaklist
	public void setEnableDisableLCMSPeakDataAnalysisActions()
	{
		boolean isAnyProfileLoaded = false;
		boolean isAnyPeaklistLoaded = false;
		boolean isAnyAlignedPeaklistLoaded = false;
		// A zero count from any of the three sources means none of that kind is loaded.
		// "ProfileType" counts peak lists made from profiles and "PeakListType" counts aligned
		// peak lists.
		int totalProfilesLoadedL = ((MSProfileModule)profileManager.getProfileModule()).getTotalProfilesLoaded();
		int totalPeaklistsLoadedL = getLCMSDataAnalysisManager().getLCMSModule().getTotalPeakListsLoaded("ProfileType");
		int alignedPeakListLoadedL = getLCMSDataAnalysisManager().getLCMSModule().getTotalPeakListsLoaded("PeakListType");
		

		if (totalProfilesLoadedL != 0)
			isAnyProfileLoaded = true;
		if (totalPeaklistsLoadedL != 0)
			isAnyPeaklistLoaded = true;
		if(alignedPeakListLoadedL != 0)
			isAnyAlignedPeaklistLoaded = true;
		
		// Profiles and peak lists are both loaded, so detection, alignment, HTP search and the DIA
		// button are all enabled.
		if (isAnyProfileLoaded && isAnyPeaklistLoaded)
		{
			
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAction.setEnabled(true);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAction.setEnabled(true);
			
			lcmsPeakAlignmentAction.setEnabled(true);
			lcmsHtpSearchAction.setEnabled(true);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
		}
		else if (isAnyProfileLoaded && !isAnyPeaklistLoaded)
		{
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(true);
			lcmsPeakDetectionRtAndDtAction.setEnabled(true);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(true);
			lcmsPeakDetectionRtOnlyAction.setEnabled(true);
			lcmsPeakAlignmentAction.setEnabled(false);
			if(isAnyAlignedPeaklistLoaded)
				lcmsHtpSearchAction.setEnabled(true);
			else
				lcmsHtpSearchAction.setEnabled(false);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
		}
		else if(!isAnyProfileLoaded && isAnyPeaklistLoaded)
		{
			getLCMSDropDownButton().setEnabled(true);
			lcmsPeakDetectionPickingAction.setEnabled(false);
			lcmsPeakDetectionRtAndDtAction.setEnabled(false);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
			lcmsPeakDetectionRtOnlyAction.setEnabled(false);
			
			lcmsPeakAlignmentAction.setEnabled(true);
			lcmsHtpSearchAction.setEnabled(true);
			getDiaPeakDetectionDropDownButton().setEnabled(true);
			

		}
		else
		{
			lcmsPeakDetectionPickingAction.setEnabled(false);
			lcmsPeakDetectionRtAndDtAction.setEnabled(false);
			lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
			lcmsPeakDetectionRtOnlyAction.setEnabled(false);
			
			lcmsPeakAlignmentAction.setEnabled(false);
			if(isAnyAlignedPeaklistLoaded)
				{
					getLCMSDropDownButton().setEnabled(true);
					lcmsHtpSearchAction.setEnabled(true);
				}
			else
			{
				getLCMSDropDownButton().setEnabled(false);
				lcmsHtpSearchAction.setEnabled(false);
			}
			getDiaPeakDetectionDropDownButton().setEnabled(false);
		}
	}
	
	/**
	 * Also disables filling missing peaks, which setEnableDisableLCMSPeakDataAnalysisActions never
	 * turns back on.
	 */
	public void disableLCMSPeakDataAnalysisActions()
	{
		getLCMSDropDownButton().setEnabled(false);
		lcmsPeakDetectionPickingAction.setEnabled(false);
		lcmsPeakDetectionRtAndDtAction.setEnabled(false);
		lcmsPeakDetectionLcImsSonarMsAction.setEnabled(false);
		lcmsPeakDetectionRtOnlyAction.setEnabled(false);
		lcmsPeakAlignmentAction.setEnabled(false);
		lcmsHtpSearchAction.setEnabled(false);
		lcmsFillMissingPeakFromRawAction.setEnabled(false);
		getDiaPeakDetectionDropDownButton().setEnabled(false);
	}
	
	public DifferentialAnalysisManager getDifferentialAnalysisManager() {
		return differentialAnalysisManager;
	}


	public Action getNormalizationAlgorithmAction() {
		return normalizationAlgorithmAction;
	}
	
	public Action getGenerateConcXCompositionMatrixReportAction() {
		return generateConcXCompositionMatrixReportAction;
	}
	
	/**
	 * checks whether its allow to exit application or not.
	 * @param msgType - indicate message type to diaplay
	 * @return return true if allow to exit application else false
	 */
	public boolean isAllowedToTerminate(int msgType)
	{
		//getting satus of htp process,
		String statusL = UtilityMT.checkAllHTPProcessStatus();
		//if htp analysis is not in progress it is allowed to terminate
		if(statusL == null || statusL.indexOf("true") == -1)
			return true;
		
		//else ask user to stop htp analysis , if user want to terminate
		statusL = "HTP analysis is in progress. Do you still want to terminate?";
		//user want to terminate, replace terminate with exit or stop
		if(msgType == 0)
			statusL = statusL.replace("terminate", "exit");
		else if(msgType == 1)
			statusL = statusL.replace("terminate", "stop the server");
		
		int optionL = JOptionPane.showConfirmDialog(getTopFrame(), statusL,  PApplication.APP_TITLE, JOptionPane.YES_NO_OPTION);
		
		// Answering No or closing the dialog both block termination.
		if(optionL != JOptionPane.YES_OPTION)
			return false;
		
		return true;
	}
	
	
	
	/**
	 * This method checks which waters dll files exist in the native library directory and according to the
	 * existing dll it sets the proper exe file name (64 bit or 32 bit)
	 */
	private void selectExeFileForWaters()
	{
		try
		{
			// Neither flag is set unless its DLL file is found under user.dir/native lib
			// folder/Bruker exe folder.
			boolean isDllFileFor64BitExistsL = false;
			boolean isDllFileFor32BitExistsL = false;
			
			
		
			String fileSeparatorL = System.getProperty("file.separator");
			String userDirectoryL = System.getProperty("user.dir");
			String dllFileNameFor64BitL = userDirectoryL+fileSeparatorL+MenuBundle.getValue("NATIVE_LIB_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("BRUKER_EXE_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("WATERS_64BIT_DLL_FILE_NAME");
			String dllFileNameFor32BitL = userDirectoryL+fileSeparatorL+MenuBundle.getValue("NATIVE_LIB_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("BRUKER_EXE_FOLDER_NAME")+fileSeparatorL+MenuBundle.getValue("WATERS_32BIT_DLL_FILE_NAME");
	
			File fileObjectFor64BitDllFileL = new File(dllFileNameFor64BitL);
			File fileObjectFor32BitDllFileL = new File(dllFileNameFor32BitL);
			
			//if OS is 64 bit then both 32 bit and 64 bit dll file can be present in directory, so check both
			if(UtilityToolkit.is64bitOperatingSystem())
			{
				if(fileObjectFor64BitDllFileL.exists())
					isDllFileFor64BitExistsL = true;
	
				if(fileObjectFor32BitDllFileL.exists())
					isDllFileFor32BitExistsL = true;
			}
			else
			{
				//if OS is 32 bit then we need to check only 32 bit dll file
				if(fileObjectFor32BitDllFileL.exists())
					isDllFileFor32BitExistsL = true;
			}
			
			
			//set exe file according to present dll file
			if(isDllFileFor64BitExistsL && isDllFileFor32BitExistsL) 
			{
				if(UtilityToolkit.is64BitVM()) //both dll files exist, so set exe file as per the jvm used
					watersExeFileName = MenuBundle.getValue("WATERS_64BIT_EXE_FILE_NAME");
				else
					watersExeFileName = MenuBundle.getValue("WATERS_32BIT_EXE_FILE_NAME");
			}
			else if(!isDllFileFor64BitExistsL && isDllFileFor32BitExistsL) //only 32 bit dll file exists
				watersExeFileName = MenuBundle.getValue("WATERS_32BIT_EXE_FILE_NAME");
			else if(isDllFileFor64BitExistsL && !isDllFileFor32BitExistsL) //only 64 bit dll file exists
				watersExeFileName = MenuBundle.getValue("WATERS_64BIT_EXE_FILE_NAME");
			
			
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	
	public Action getLipidQuantitationPisNlsBasedDatabaseSearchParamAction() {
		return this.lipidQuantitationPisNlsBasedDatabaseSearchParamAction;
	}
	
	public Action getLipidQuantitationHrmsDatabaseSearchParamAction() {
		return this.lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;
	}

	
	public Action getSpecifyAveragingLimitAction() {
		return specifyAveragingLimitAction;
	}

	public Action getOpenMseTxtFileAction() {
		return openMseTxtFilesAction;
	}

	/**
	 * @return the open QqQ raw file action
	 */
	public Action getOpenQqQRawFileAction() {
		return openQqQRawFileAction;
	}

	/**
	 * @return true if waters file are loading in batch mode false otherwise
	 */
	public boolean isWatersFileLoadInBatchMode() {
		return isWatersFileLoadInBatchMode;
	}
	
	public Action getOpenWatersOtherRawFileBatchModeAction() {
		return openWatersOtherRawFileBatchModeAction;
	}

	public void setOpenWatersOtherRawFileBatchModeAction(Action openWatersOthersRawFileBatchModeAction) {
		this.openWatersOtherRawFileBatchModeAction = openWatersOthersRawFileBatchModeAction;
	}

	public Action getOpenWatersOtherRawFileLimitedModeAction() {
		return openWatersOtherRawFileLimitedModeAction;
	}

	public void setOpenWatersOtherRawFileLimitedModeAction(Action openWatersOthersRawFileLimitedModeAction) {
		this.openWatersOtherRawFileLimitedModeAction = openWatersOthersRawFileLimitedModeAction;
	}

	public Action getHtpWatersOtherFileSearchAction() {
		return htpWatersOtherFileSearchAction;
	}

	public void setHtpWatersOtherFileSearchAction(Action htpWatersOtherFileSearchAction) {
		this.htpWatersOtherFileSearchAction = htpWatersOtherFileSearchAction;
	}
	
	
	/**
	 * @return the watersExeFileName
	 */
	public String getWatersExeFileName() {
		return watersExeFileName;
	}

	/**
	 * @param watersExeFileName the watersExeFileName to set
	 */
	public void setWatersExeFileName(String watersExeFileName) {
		this.watersExeFileName = watersExeFileName;
	}

	/**
	 * @return the open sonar data file action
	 */
	public Action getOpenSonarFileAction() {
		return openSonarFileAction;
	}
	
	/**
	 * @return the LC-IMS sonar MS peak detection action
	 */
	public Action getLcmsPeakDetectionLcImsSonarMsAction() {
		return lcmsPeakDetectionLcImsSonarMsAction;
	}

	/**
	 * @return the retention time and drift time peak detection action
	 */
	public Action getLcmsPeakDetectionRtAndDtAction() {
		return lcmsPeakDetectionRtAndDtAction;
	}

	/**
	 * @return the drift time only peak detection action
	 */
	public Action getLcmsPeakDetectionDtOnlyAction() {
		return lcmsPeakDetectionDtOnlyAction;
	}
	
	/**
	 * @return the MSMS all peak detection action
	 */
	public Action getLcmsPeakDetectionMsmsAllAction() {
		return lcmsPeakDetectionMsmsAllAction;
	}
	
	public JButton getDiaPeakDetectionDropDownButton() {
		return diaPeakDetectionDropDownButton;
	}

	/**
	 * @return the open HDMSE data file action
	 */
	public Action getOpenHdmseFileAction() {
		return openHdmseFileAction;
	}
	
	/**
	 * @return number of waters files that should load (batch mode UI)
	 */
	public int getWatersSelectedFilesToLoad() {
		return watersSelectedFilesToLoad;
	}
	
	public Action getOpenBrukerMgfFileAction() {
		return openBrukerMgfFileAction;
	}

	public Action getBrukerMgfFileSearchAction() {
		return brukerMgfFileSearchAction;
	}

	public Action getViewNodePropertiesAction() {
		return viewNodePropertiesAction;
	}

	/**
	 * Sets the HTPProcessIDList.
	 */
	public void setHTPProcessIDList(java.util.List htpProcessIdList){
		// Stores the caller's list reference as given, with no copy or null check.
		this.htpProcessIdList = htpProcessIdList;
	}
	
//	 get the server db version
	public static float getServerDbVersion()
	{
		String userDirectoryL    = System.getProperty("user.dir");
		String fileSeparatorL    = System.getProperty("file.separator");
		// This is the version returned when the version file is missing, unreadable or does not
		// parse.
		float serverDbVersionL = 3.4f;
			
		try (BufferedReader bufferedReaderL = new BufferedReader(new FileReader(userDirectoryL + fileSeparatorL + MenuBundle.getValue("DATA_FILES_FOLDER") + fileSeparatorL + FileBundle.getValue("DBVERSION_FILE"))))
		{
			// The appended "f" is accepted by Float.parseFloat as a float suffix, so "3.5" becomes
			// "3.5f" and parses to 3.5. An empty file gives "nullf", and a line that already ends
			// in "f" gives "ff". Both fail to parse and fall back to 3.4.
			serverDbVersionL = Float.parseFloat(bufferedReaderL.readLine() + "f");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		return serverDbVersionL;	
	}
	
	
	//this method is used for synchronizing local database when
	// connected to an SL EE server
	
	private void synchronizeDatabase()
	{
				
		try
		{
			// If the check throws, the exception is only printed and synchronization goes ahead
			// anyway. Only a false result stops it here.
			if(!ConnectionManager.verifyConnection(getServerInfoObj().getSLServerURL()+MSGBundle.getValue("SEARCH_LIPID_SERVLET_PATH"),this)) 
			{
				// The cursor is reset before the modal error, so it does not stay busy while the
				// message is shown.
				setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, MSGBundle.getValue("NO_CONNECTION"), PApplication.APP_TITLE ,JOptionPane.ERROR_MESSAGE);
				return;
			}			
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		final SLProgressBarDlg slProgressBarDlgL=new SLProgressBarDlg(this, MenuBundle.getValue("SYNCHRONIZE_CUSTOM_DATABASE"),MenuBundle.getValue("SYNCHRONIZING_CUSTOM_DATABASES"));
		
		Runnable databaseThreadL = new Runnable(){
			public void run()
			{
				String serverConfigUrlStringL;
				float oldServerDbVersionL; 
				boolean isDatabaseUpdatedL = false;
				
				try
				{
					// The local version file is read before and after the server copy is
					// downloaded. The difference between the two readings is the only sign that
					// server databases changed.
					oldServerDbVersionL = getServerDbVersion();
					serverConfigUrlStringL = getServerInfoObj().getSLServerURL();
					
					Utility.getServerDBVersion(serverConfigUrlStringL);//download the db version file
					float newServerDbVersionL = getServerDbVersion();
									
					// The XML files are downloaded only for an activated SL EE client. Everyone
					// else always gets the "no result" message.
					if(getApp().isActivated() && Utility.isSLEEClient()){
						
						//check for Db changes and download xmls if changes are there
						if(oldServerDbVersionL != newServerDbVersionL)
						{
							//download the Xml's of databases names,category class and subclass
							Utility.getServerDataBaseNamesLipidCount(serverConfigUrlStringL);
							Utility.getCategoryClassXMLFile(serverConfigUrlStringL);
							Utility.getCategoryClassSubClassXMLFile(serverConfigUrlStringL);
							isDatabaseUpdatedL = true;
						}
					}
				}
				catch(Exception exception)
				{
					slProgressBarDlgL.dispose();
					exception.printStackTrace();
				}
				finally
				{
					slProgressBarDlgL.dispose();
					if(isDatabaseUpdatedL)
						JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("DATABASE_UPDATED_SUCCESSFULLY_MESSAGE"), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
					else
						JOptionPane.showMessageDialog(TopFrame.this,MSGBundle.getValue("NO_RESULT_FOUND"), PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
				}
			}
		};
		
		// The worker is started before the progress dialog is shown. The worker is the one that
		// disposes the dialog.
		Thread synchronizeDatabaseThreadL = new Thread(databaseThreadL);
		synchronizeDatabaseThreadL.start();
		
		slProgressBarDlgL.showSLProgressBarDlg();
		slProgressBarDlgL.disableStopOrCloseButton();		
	}

	/**
	 * viewIsotopesAction specific to selected node
	 * 
	 * @return viewIsotopesAction
	 */
	public Action getViewIsotopesAction() {
		return viewIsotopesAction;
	}
	

	/**
	 * @return the shimadzuLcdFileType
	 */
	public int getShimadzuLcdFileType() {
		return shimadzuLcdFileType;
	}

	/** The open-file action code the last open action set (read by ProfileManager.load). */
	public int getSelectedOpenFileAction() {
		return selectedOpenFileAction;
	}

	/** The Bruker kind the last Bruker open action set: 0 fid, 3 mgf, else baf/yep. */
	public int getBrukerFileToLoad() {
		return brukerFileToLoad;
	}

	/**
	 * @return return open shimadzu file action
	 */
	public Action getOpenShimadzuFileAction() {
		return openShimadzuFileAction;
	}

	/**
	 * @return return open shimadzu Qtof file action
	 */
	public Action getOpenShimadzuQtofFileAction() {
		return openShimadzuQtofFileAction;
	}
	
	/**
	 * @return the open MSE data file action
	 */
	public Action getOpenMseFileAction() {
		return openMseFileAction;
	}

	/**
	 * @return the lcmsPeakDetectionRtOnlyAction
	 */
	public Action getLcmsPeakDetectionRtOnlyAction() {
		return lcmsPeakDetectionRtOnlyAction;
	}
	
	/**
	 * @param fileType
	 * @return there is profile for DIA file or not
	 */
	private static boolean getIsDiaProfiles(String fileType){
	
		// Only Waters SONAR, HDMSE and MSE file types and their averaged raw variants count as
		// DIA. A null fileType gives false, because equals(null) is false.
		return MenuBundle.getValue("WATERS_SONAR_FILES").equals(fileType) ||   		
		MenuBundle.getValue("AVERAGE_SONAR_RAW_FILE").equals(fileType) ||  
		MenuBundle.getValue("WATERS_HDMSE_FILES").equals(fileType) ||
		MenuBundle.getValue("AVERAGE_HDMSE_RAW_FILE").equals(fileType) ||
		MenuBundle.getValue("WATERS_MSE_FILES").equals(fileType) ||
		MenuBundle.getValue("AVERAGE_MSE_RAW_FILE").equals(fileType);
	}
	
	
	/**
	 * Returns peak detection type
	 * @param profileNo
	 * @return type of peak detection
	 */
	public int getPeakDetectionType(int profileNo){
		
		// Delegates straight to the manager, with no range check on profileNo.
		return lcmsDataAnalysisManager.getPeakDetectionType(profileNo);
	}
	
	/**
	 * @return the chartAndFrequencyAction
	 */
	public Action getChartAndFrequencyAction() {
		return chartAndFrequencyAction;
	}

}
