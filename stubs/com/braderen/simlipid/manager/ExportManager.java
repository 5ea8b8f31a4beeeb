// Stand-in for the MS engine's export manager, which cannot be had. Exports of search results,
// annotations and peak lists come with the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.LipidQuantitationPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;

public class ExportManager {
	private TopFrame	topFrame;

	public ExportManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	/** Writes the active frame's search result table (MS or MS/MS) as CSV to the file the user chooses. */
	public void exportMSDataSearchResults() {
		exportSearchTable(com.braderen.simlipid.gui.SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME));
	}

	/** Writes the active frame's MS annotation table as CSV to the file the user chooses. */
	public void exportMSAnnotation() {
		exportSearchTable(TopFrame.ACTIVE_FRAME.getMSAnnotationPanel());
	}

	public void exportMSMSAnnotation() {
		exportSearchTable(TopFrame.ACTIVE_FRAME.getMSMSAnnotationPanel());
	}

	private void exportSearchTable(com.braderen.simlipid.gui.ResultsTablePanel panel) {
		if (panel == null || panel.getTable().getRowCount() == 0) {
			javax.swing.JOptionPane.showMessageDialog(topFrame, "There are no search results to export.",
				PApplication.APP_TITLE, javax.swing.JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		java.io.File file = ExportResultsManager.chooseFile(topFrame, 1006);
		if (file != null)
			ExportResultsManager.write(topFrame, file, ExportResultsManager.toCsv(panel.getTable(), null));
	}

	/** Exports the lipid quantitation table of the active frame's chosen tab. */
	public void exportLipidQuantitationResults() {
		Object panel = TopFrame.ACTIVE_FRAME == null ? null : TopFrame.ACTIVE_FRAME.getTabbedPane().getSelectedComponent();
		topFrame.getLipidQuantitationManager().exportTable(
			panel instanceof LipidQuantitationPanel ? (LipidQuantitationPanel) panel : null);
	}

	/**
	 * Writes the peaks the active frame shows for the profile (the model's peaks when no frame
	 * shows them) as tab-separated text, with a header line, to the file the user chooses.
	 */
	public void exportProfileDataResults(int profileNo) {
		javax.swing.table.TableModel peaks = null;
		if (TopFrame.ACTIVE_FRAME != null && TopFrame.ACTIVE_FRAME.getProfilePeaksPanel() != null
			&& TopFrame.ACTIVE_FRAME.getProfileTreeNode().getProfileNumber() == profileNo)
			peaks = TopFrame.ACTIVE_FRAME.getProfilePeaksPanel().getTableModel();
		MSData.Profile profile = MSData.getProfile(profileNo);
		if (peaks == null && profile == null)
			return;
		com.braderen.toolkit300.utility.PFileChooser chooser = topFrame.createFileChooser(1005, "");
		if (chooser.showSaveDialog(topFrame) != javax.swing.JFileChooser.APPROVE_OPTION)
			return;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < SeqInternalFrame.PEAK_COLUMNS.length; i++)
			text.append(i == 0 ? "" : "\t").append(SeqInternalFrame.PEAK_COLUMNS[i]);
		text.append(System.getProperty("line.separator"));
		int rows = peaks != null ? peaks.getRowCount() : profile.peaks.size();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < SeqInternalFrame.PEAK_COLUMNS.length; column++) {
				Object value = peaks != null ? peaks.getValueAt(row, column)
					: column == 3 ? (Object) Integer.valueOf((int) profile.peaks.get(row)[3]) : Float.valueOf(profile.peaks.get(row)[column]);
				text.append(column == 0 ? "" : "\t").append(value);
			}
			text.append(System.getProperty("line.separator"));
		}
		try {
			java.nio.file.Files.write(chooser.getSelectedFile().toPath(), text.toString().getBytes("UTF-8"));
		} catch (java.io.IOException e) {
			javax.swing.JOptionPane.showMessageDialog(topFrame, e.getMessage(), PApplication.APP_TITLE,
				javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The active LC-MS frame's peak list (one column per list for an aligned one, as PCA takes it). */
	public void exportLCMSandPCAPeaklist() {
		topFrame.getLCMSDataAnalysisManager().exportPeakList();
	}
}
