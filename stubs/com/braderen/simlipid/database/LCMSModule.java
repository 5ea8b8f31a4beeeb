// Stand-in for the MS engine's LC-MS data analysis module, which cannot be had. Peak lists live in
// the shared model (MSData): PEAK_LISTS rows are {profile no, peak list id, parent type
// ("ProfileType" or "PeakListType"), name, peak detection type}.
package com.braderen.simlipid.database;

import com.braderen.ms.lcms.data.PeakListDetails;

public class LCMSModule {

	/** The id of the peak list of a profile, -1 when it has none. */
	public int getPeakListForProfileID(int profileNo) {
		for (Object[] row : MSData.getRows("PEAK_LISTS", profileNo))
			return ((Integer) row[1]).intValue();
		return -1;
	}

	/** The parent type of a peak list, null for an unknown id. */
	public String getPeakListType(int peakListId) {
		Object[] row = getPeakListRow(peakListId);
		return row == null ? null : (String) row[2];
	}

	public PeakListDetails getLCMSPeakListObjectForSearchNode(int peakListId) {
		Object[] row = getPeakListRow(peakListId);
		return row == null ? null : new PeakListDetails((String) row[3]);
	}

	public int getTotalPeakListsLoaded(String parentType) {
		int count = 0;
		for (Object[] row : MSData.getTable("PEAK_LISTS")) {
			if (row[2].equals(parentType))
				count++;
		}
		return count;
	}

	private Object[] getPeakListRow(int peakListId) {
		for (Object[] row : MSData.getTable("PEAK_LISTS")) {
			if (((Integer) row[1]).intValue() == peakListId)
				return row;
		}
		return null;
	}
}
