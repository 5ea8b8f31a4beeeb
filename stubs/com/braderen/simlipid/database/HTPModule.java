// Stand-in for the MS engine's high-throughput (HTP) search module, which cannot be had. HTP
// results live in the shared model (MSData): HTP_PROFILE_DETAILS rows {profile no, process id, fetched}
// and HTP_MATCHED_MZ_INTENSITY rows {profile no, process id, m/z, lipid, class, formula, error, ion,
// fragment, precursor} (see HTPManager).
package com.braderen.simlipid.database;

import com.braderen.sl.data.MenuBundleMT;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class HTPModule {
	/** The columns of the rows getHTPResultRows gives. */
	public static final String[] RESULT_COLUMNS = { "Peak list", "m/z", "Lipid", "Class", "Formula", "Mass error",
		"Ion", "Fragment" };

	/** The fetched matches of a process as shown: the peak list's name, then the match. */
	public static List<Object[]> getHTPResultRows(int processId) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] row : MSData.getTable("HTP_MATCHED_MZ_INTENSITY")) {
			if (((Integer) row[1]).intValue() != processId)
				continue;
			MSData.Profile profile = MSData.getProfile(((Integer) row[0]).intValue());
			rows.add(new Object[] { profile == null ? row[0] : profile.name, row[2], row[3], row[4], row[5], row[6],
				row[7], row[8] });
		}
		return rows;
	}

	/**
	 * Appends one HTML table a fetched process to the report: the processes of LC-MS peak lists, or
	 * of the other profiles. Returns the number of tables.
	 */
	public static int appendHTPResults(StringBuilder html, boolean isLCMS) {
		List<Object> processIds = new ArrayList<Object>();
		for (Object[] details : MSData.getTable("HTP_PROFILE_DETAILS")) {
			MSData.Profile profile = MSData.getProfile(((Integer) details[0]).intValue());
			if (((Boolean) details[2]).booleanValue() && profile != null && LCMSModule.isLCMSResult(profile) == isLCMS
				&& !processIds.contains(details[1]))
				processIds.add(details[1]);
		}
		for (Object processId : processIds) {
			html.append("<h2>" + MessageFormat.format(MenuBundleMT.getValue("HTP_PROCESS_NODE"), processId)
				+ "</h2>\n<table border=\"1\"><tr>");
			for (String column : RESULT_COLUMNS)
				html.append("<th>" + column + "</th>");
			html.append("</tr>\n");
			for (Object[] row : getHTPResultRows(((Integer) processId).intValue())) {
				html.append("<tr>");
				for (Object value : row)
					html.append("<td>" + (value == null ? "" : value) + "</td>");
				html.append("</tr>\n");
			}
			html.append("</table>\n");
		}
		return processIds.size();
	}

	public void deleteHTPProfileDetailsByProfileNo(int profileNo) {
		MSData.deleteRows("HTP_PROFILE_DETAILS", profileNo);
	}

	public void deleteMSMSHTPMatchedMZIntensityData(int profileNo) {
		MSData.deleteRows("HTP_MATCHED_MZ_INTENSITY", profileNo);
	}
}
