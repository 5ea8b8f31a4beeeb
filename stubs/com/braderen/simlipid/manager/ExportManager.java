// Stand-in for the MS engine's export manager, which cannot be had. It writes the shown search
// result, annotation and quantitation tables and a profile's peaks to the file the user chooses.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.LipidQuantitationPanel;
import com.braderen.simlipid.gui.ResultsTablePanel;
import com.braderen.simlipid.gui.SearchResultsPanel;
import com.braderen.simlipid.gui.SeqInternalFrame;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JOptionPane;

public class ExportManager {
	private TopFrame	topFrame;

	public ExportManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	/** Writes the active frame's search result table (MS or MS/MS) as CSV to the file the user chooses. */
	public void exportMSDataSearchResults() {
		exportSearchTable(SearchResultsPanel.getSearchResultsPanel(TopFrame.ACTIVE_FRAME));
	}

	/** Writes the active frame's MS annotation table as CSV to the file the user chooses. */
	public void exportMSAnnotation() {
		exportSearchTable(TopFrame.ACTIVE_FRAME.getMSAnnotationPanel());
	}

	public void exportMSMSAnnotation() {
		exportSearchTable(TopFrame.ACTIVE_FRAME.getMSMSAnnotationPanel());
	}

	private void exportSearchTable(ResultsTablePanel panel) {
		if (panel == null || panel.getTable().getRowCount() == 0) {
			JOptionPane.showMessageDialog(topFrame, "There are no search results to export.",
				PApplication.APP_TITLE, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ExportResultsManager.save(topFrame, 1006, ExportResultsManager.toCsv(panel.getTable(), null));
	}

	/** Exports the lipid quantitation table of the active frame's chosen tab. */
	public void exportLipidQuantitationResults() {
		Object panel = TopFrame.ACTIVE_FRAME == null ? null : TopFrame.ACTIVE_FRAME.getTabbedPane().getSelectedComponent();
		topFrame.getLipidQuantitationManager().exportTable(
			panel instanceof LipidQuantitationPanel ? (LipidQuantitationPanel) panel : null);
	}

	/** Writes the profile's peaks as tab-separated text, with a header line, to the file the user chooses. */
	public void exportProfileDataResults(int profileNo) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		File file = profile == null ? null : ExportResultsManager.chooseFile(topFrame, 1005);
		if (file == null)
			return;
		String lineSeparator = System.getProperty("line.separator");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < SeqInternalFrame.PEAK_COLUMNS.length; i++)
			text.append(i == 0 ? "" : "\t").append(SeqInternalFrame.PEAK_COLUMNS[i]);
		text.append(lineSeparator);
		for (float[] peak : profile.peaks)
			text.append(peak[0]).append('\t').append(peak[1]).append('\t').append(peak[2]).append('\t').append((int) peak[3])
				.append('\t').append(peak[4]).append(lineSeparator);
		try {
			Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(topFrame, e.getMessage(), PApplication.APP_TITLE, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The active LC-MS frame's peak list (one column per list for an aligned one, as PCA takes it). */
	public void exportLCMSandPCAPeaklist() {
		topFrame.getLCMSDataAnalysisManager().exportPeakList();
	}
}
