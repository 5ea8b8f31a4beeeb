package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.manager.ProjectManager;
import com.braderen.product.utility.PCustomFileFilter;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.drawing.manager.LipidDrawingManager;
import com.braderen.simlipid.gui.AgilentCEFDropDownButton;
import com.braderen.simlipid.gui.BrukerDropDownButton;
import com.braderen.simlipid.gui.DeleteDropDownButton;
import com.braderen.simlipid.gui.DiaPeakDetectionDropDownButton;
import com.braderen.simlipid.gui.GenerateReportDropDownButton;
import com.braderen.simlipid.gui.HTPFetchResultsButton;
import com.braderen.simlipid.gui.HTPSearchDropDownButton;
import com.braderen.simlipid.gui.LCMSDropDownButton;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.gui.ShimadzuLcdDropDownButton;
import com.braderen.simlipid.gui.WatersDropDownButton;
import com.braderen.simlipid.manager.ChartManager;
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
import com.braderen.simlipid.utility.ServerInfo;
import com.braderen.toolkit300.help.HelpFrame;
import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.utility.PMenu;
import com.braderen.toolkit300.utility.PMenuItem;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

public class TopFrame extends JFrame {

	private final int MZXML = 5;
	private final int MZDATA = 6;
	private final int BRUKER = 10;

	private final int TXTXML = 12;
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
	 * Written by setActiveFrame(). It stays null until the first successful call.
	 */
	public static SeqInternalFrame ACTIVE_FRAME;
	public static int ProfileType;
	public static int MAX_PROFILES_LOAD_COUNT;
	public static int SEQFRAME_WIDTH = 1053;
	public static int SEQFRAME_HEIGHT = 598;

	/**
	 * Public and mutable, but only read when init() creates the search thread group.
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
				// open only because init() sets DO_NOTHING_ON_CLOSE for the same client type; for
				// other clients Swing's default close operation still runs after this listener.
				boolean isAllowedToClose = isAllowedToTerminate(0);
				if (!isAllowedToClose) {
					return;
				}
			}
			application.closeApp();
		}
	}

	protected class StatusBarListener extends MouseAdapter {

		public void mouseEntered(MouseEvent mouseEvent) {
			mouseEnteredOnToolbarButton(mouseEvent);
		}

		public void mouseExited(MouseEvent mouseEvent) {
			mouseExitedFromToolbarButton(mouseEvent);
		}

	}

	private class FrameResizeListener extends ComponentAdapter {

		public void componentResized(ComponentEvent compEvent) {
		}
	}

	public static PCustomFileFilter ProfileFileFilter;
	private PApplication application;
	private Thread searchThread;
	private ThreadGroup searchThreadGroup;
	private ClassLoader imageLoader;
	/**
	 * One listener instance is shared by every control it is added to. It forwards enter and exit
	 * events to the frame's own handlers.
	 */
	private StatusBarListener statusBarListener = new StatusBarListener();
	private PMenuItem toolBarChkBox;
	private PMenuItem statusBarChkBox;
	private PMenuItem helpMenuItem;
	private PMenu fileMenu;
	private PMenu editMenu;
	private PMenu analyzeMenu;
	private PMenu onlineMenu;
	private PMenu toolsMenu;
	private PMenu openFromFileMenu;
	private PMenu fetchHtpResultsMenu;
	private JMenuBar menuBar;
	private JToolBar toolBar;
	private JSplitPane splitPane;
	private HelpFrame helpFrame;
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
	private int shimadzuLcdFileType = 1;

	private Action openSonarFileAction = null;
	private Action openHdmseFileAction = null;
	private Action openMseFileAction = null;

	private Action deleteSelectedNodeAction;
	private Action deleteMultipleProfilesAction;
	private Action renameAction;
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
	private Action specifyAveragingLimitAction;
	private Action fetchAndSaveFaMassesInfoXmlFileAction;
	private Action fetchAndSaveHgMassesInfoXmlFileAction;
	private Action lcmsFillMissingPeakFromRawAction;
	private Action openAllFileAction;
	private Action sortFilesFromToolBarAction;
	private Action helpAction;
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

	private ProjectGUIPanel projectGui = null;
	private StatusBarPanel statusBar;

	private ServerInfo serverInfo;
	private ProjectManager projectManager;
	private ProfileManager profileManager = null;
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
	private WatersDropDownButton openWatersDropDownButton;
	private BrukerDropDownButton openBrukerDropDownButton;
	private HTPSearchDropDownButton htpSearchDropDownButton;
	private GenerateReportDropDownButton generateReportDropDownButton;
	private DeleteDropDownButton deleteDropDownButton;
	private HTPFetchResultsButton fetchHtpResultsDropDownBtn;
	private AgilentCEFDropDownButton openAgilentCefDropDownButton;
	private ShimadzuLcdDropDownButton shimadzuLcdDropDownButton;
	private JButton helpBtn;

	private List htpProcessIdList;

	private boolean isBrukerDaltonicsInstalled = false;
	private int brukerFileToLoad = 1;

	private boolean isEditDeleteSubMenuItemTobeUpdated = false;
	private boolean isAgilentCefFileLoadInBatchMode = false;
	private boolean isWatersFileLoadInBatchMode = false;
	private String watersExeFileName = "";
	private int selectedOpenFileAction = 0;

	private String helpFileName;
	private String directoryPath;
	/**
	 * Field initializers run before the constructor body, so this bundle lookup happens before
	 * init().
	 */
	private String thermoExeName = MenuBundle.getValue("THERMO_64BIT_EXE_NAME");
	private String brukerExeName = "";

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
	private LCMSDropDownButton lcmsDropDownButton;
	private DifferentialAnalysisManager differentialAnalysisManager;
	private Action clearLogsAction;
	private Action startServerAction;
	private Action stopServerAction;
	private Action changeTomcatPortAction;
	private Action changeDatabasePortAction;
	private Action generateConcXCompositionMatrixReportAction;

	private Action lipidQuantitationPisNlsBasedDatabaseSearchParamAction;
	private Action lipidQuantitationSpecifyHrmsDatabaseSearchParametersAction;
	private DiaPeakDetectionDropDownButton diaPeakDetectionDropDownButton;
	private Action viewDtChromatogramAction;
	private Action viewOverlayPrecursorAndProductIonsAction;
	private Action viewOverlayDtAction;

	private int watersSelectedFilesToLoad = 0;
	private Action brukerMgfFileSearchAction;

	private Action viewNodePropertiesAction = null;
	private Action synchronizeDatabase = null;

	protected Action viewIsotopesAction;
	private Action chartAndFrequencyAction;

	public TopFrame(PApplication app, String titleImage, String helpFileName) {
		super();

		// Resources are found through this class's loader, so "images/" + titleImage is resolved
		// from the classpath root.
		imageLoader = this.getClass().getClassLoader();
		serverInfo = new ServerInfo();
		setIconImage(Toolkit.getDefaultToolkit().getImage(imageLoader.getResource("images/" + titleImage)));

		isErrorFlag = false;
		application = app;
		this.helpFileName = helpFileName;

		statusBar = new StatusBarPanel();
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

		// These three calls run after the two marker-file checks above. Anything they build that
		// reads Utility.isSLEEClient or Utility.isMgfActionEnabled sees the final value.
		// directoryPath is still null while they run.
		init();
		createMenuToolBar();
		setLayout();

		// Ends with the separator, so callers can append a file name directly.
		this.directoryPath = System.getProperty("user.dir") + System.getProperty("file.separator")
				+ MenuBundle.getValue("OUTPUT_FOLDER_NAME") + System.getProperty("file.separator");
	}

	protected void init() {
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
		// Called after the size and listeners are set. These two calls are the last steps of
		// init() and run before createMenuToolBar().
		checkInstallationofBrukersCompassXtract();
		selectExeFileForWaters();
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

}
