// Stand-in for the MS engine's report manager, which cannot be had. A report is an HTML file, written
// where the user chooses, with the search settings and the result table of the selected profile.
package com.braderen.simlipid.manager;

import com.braderen.product.app.PApplication;
import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.database.LipidModule;
import com.braderen.simlipid.database.MSData;
import com.braderen.simlipid.gui.SearchResultsPanel;
import java.util.List;
import javax.swing.JOptionPane;

public class GenerateReportManager {
	private TopFrame	topFrame;

	public GenerateReportManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void generateMSDataSearchResultsReport() {
		generateReport(LipidModule.MS_SEARCH_RESULTS, "MS search results");
	}

	public void generateMsmsDataSearchResultsReport() {
		generateReport(LipidModule.MSMS_SEARCH_RESULTS, "MS/MS search results");
	}

	private void generateReport(String table, String title) {
		int profileNo = SearchResultsPanel.getOwnerNo(topFrame.getProjectGUIPanel().getProjectTreePanel().getSelectedNode());
		List<Object[]> rows = MSData.getRows(table, profileNo);
		if (rows.isEmpty()) {
			JOptionPane.showMessageDialog(topFrame, "The selected profile has no " + title + ".", PApplication.APP_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		StringBuilder html = new StringBuilder();
		html.append("<html><head><title>").append(escape(title)).append("</title></head><body>\n");
		html.append("<h1>").append(escape(title)).append("</h1>\n");
		appendProfileResults(html, profileNo, table);
		html.append("</body></html>\n");
		ExportResultsManager.save(topFrame, 1003, html.toString());
	}

	/** The profile's name, search settings and result table (MS or MS/MS), as HTML. */
	static void appendProfileResults(StringBuilder html, int profileNo, String table) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		MsSearchParameters param = (MsSearchParameters) new LipidModule().getSearchParam(profileNo);
		boolean isMsms = table.equals(LipidModule.MSMS_SEARCH_RESULTS);
		html.append("<h2>").append(escape(profile == null ? "Profile " + profileNo : profile.name)).append("</h2>\n");
		html.append("<p>").append(isMsms ? "MS/MS search" : "MS search").append(", mass tolerance ")
			.append(param.getTolerance()).append(' ').append(param.getUnit());
		if (param.getTemplateName() != null)
			html.append(", template ").append(escape(param.getTemplateName()));
		html.append(".</p>\n<table border=\"1\"><tr><th>m/z</th><th>Lipid</th><th>Class</th><th>Formula</th><th>Mass error (")
			.append(param.getUnit()).append(")</th><th>Ion</th>").append(isMsms ? "<th>Fragment</th><th>Precursor m/z</th>" : "")
			.append("</tr>\n");
		appendRows(html, MSData.getRows(table, profileNo), isMsms ? 8 : 6);
	}

	/** Elements 1 to columns of each row as the rows of an HTML table, and the end of the table. */
	static void appendRows(StringBuilder html, List<Object[]> rows, int columns) {
		for (Object[] row : rows) {
			html.append("<tr>");
			for (int i = 1; i <= columns; i++)
				html.append("<td>").append(escape(row[i] == null ? "" : row[i].toString())).append("</td>");
			html.append("</tr>\n");
		}
		html.append("</table>\n");
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
