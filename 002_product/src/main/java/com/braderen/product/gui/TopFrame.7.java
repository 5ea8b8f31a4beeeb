package com.braderen.product.gui;
import com.braderen.product.app.PApplication;
import com.braderen.product.data.FileBundle;
import com.braderen.product.data.MSGBundle;
import com.braderen.product.data.MenuBundle;
import com.braderen.product.utility.Utility;
import com.braderen.simlipid.data.DataBaseSearchTreeNode;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.data.LipidQuantitationExperimentTreeNode;
import com.braderen.simlipid.data.LipidQuantitationSampleTreeNode;
import com.braderen.simlipid.data.LipidQuantitationTreeNode;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.MsmsSearchParameters;
import com.braderen.simlipid.data.ProfileTreeNode;
import com.braderen.simlipid.database.MSProfileModule;
import com.braderen.simlipid.gui.ProjectGUIPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;
import com.braderen.simlipid.manager.LipidManager;
import com.braderen.simlipid.manager.ProfileManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Main application frame. It owns the view, export, report and close-project actions and keeps
 * their enabled state in step with the project tree selection.
 */
public class TopFrame extends javax.swing.JFrame {
	private PApplication application;
	private ProjectGUIPanel projectGui = null;
	private StatusBarPanel statusBar;
	private ProfileManager profileManager = null;
	private LipidManager lipidManager;

	/**
	 * Shared static state. Null means no internal frame is active, and every tab lookup below is
	 * guarded by that check.
	 */
	public static SeqInternalFrame ACTIVE_FRAME;

	private Action viewChromatogramAction;
	private Action viewDtChromatogramAction;
	private Action viewOverlayPrecursorAndProductIonsAction;
	private Action viewOverlayDtAction;
	private Action viewOverlayAction;
	private Action exportMsAndMsmsDataResultsAction;
	private Action exportMsAndMsmsSetsResultsAction;
	private Action exportAction;
	private Action generateReportAction;
	private Action closeProjectAction;
	private Action exportProfiledMsSpectraAction;
	private Action exportRtAlignmentMsmsSpectraAction;
	/**
	 * Set by setMaxProfilesLoadCount; it is 2000000 whenever the count file cannot be read or
	 * parsed.
	 */
	public static int MAX_PROFILES_LOAD_COUNT;

	private class AppWindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent we) {
			// On the desktop client, a false result from isAllowedToTerminate(0) cancels the close
			// and closeApp is not called. Other clients always close.
			if (Utility.isSLDesktopClient() && !isAllowedToTerminate(0)) {
				return;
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

	/**
	 * The cast assumes this listener is attached only to JButtons; any other source throws
	 * ClassCastException.
	 */
	protected void mouseExitedFromToolbarButton(MouseEvent e) {
		JButton temp = (JButton) e.getSource();
		temp.setBorderPainted(false);
		statusBar.setStatusBarLbl(MSGBundle.getValue("READY"));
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
				List profType = ((MSProfileModule) (Object) profileManager.getProfileModule())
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
			if ((Object) (projectGui.getProjectTreePanel().getSelectedNode()) instanceof LipidQuantitationTreeNode) {
				profileNumber = ((LipidQuantitationTreeNode) (Object) projectGui.getProjectTreePanel().getSelectedNode())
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
			} else if ((Object) (projectGui.getProjectTreePanel().getSelectedNode()) instanceof LipidQuantitationSampleTreeNode) {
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
		try {
			BufferedReader br = new BufferedReader(new FileReader(System.getProperty("user.dir")
					+ System.getProperty("file.separator") + MenuBundle.getValue("DATA_FILES_FOLDER")
					+ System.getProperty("file.separator") + FileBundle.getValue("MAX_PROFILES_LOAD_COUNT_FILE")));

			String str = br.readLine();
			MAX_PROFILES_LOAD_COUNT = Integer.parseInt(str);
			br.close();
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
}
