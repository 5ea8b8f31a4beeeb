// Stand-in for the MS engine's lipid quantitation module, which cannot be had. Quantitation data
// live in the shared model (MSData), keyed by profile or node number.
package com.braderen.simlipid.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LipidQuantitationModule {

	/**
	 * Sample name to the profile numbers of its processed-data nodes, for one experiment.
	 * LQ_PROCESSED_DATA rows are {profile no, experiment name, sample name}.
	 */
	public Map<String, List<Integer>> getProcessedDataNodesCorredpondingToSample(String experimentName) {
		Map<String, List<Integer>> sampleMap = new HashMap<String, List<Integer>>();
		for (Object[] row : MSData.getTable("LQ_PROCESSED_DATA")) {
			if (row[1].equals(experimentName)) {
				List<Integer> profileNoList = sampleMap.get(row[2]);
				if (profileNoList == null) {
					profileNoList = new ArrayList<Integer>();
					sampleMap.put((String) row[2], profileNoList);
				}
				profileNoList.add((Integer) row[0]);
			}
		}
		return sampleMap;
	}

	/** The saved lipid search parameters of a node (rows: owner, parameters), or null. */
	public Object getLipidQuantitationLipidSearchParam(int nodeNo) {
		for (Object[] row : MSData.getRows("LQ_SEARCH_PARAMETERS", nodeNo))
			return row[1];
		return null;
	}

	/** The data processing parameter type of a node (rows: owner, type), -1 when none is saved. */
	public int getLipidQuantitationDataProcessingParamType(int nodeNo) {
		for (Object[] row : MSData.getRows("LQ_PROCESSING_PARAMETERS", nodeNo))
			return ((Integer) row[1]).intValue();
		return -1;
	}

	public void deleteLipidQuantitationLipidSearchResults(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_LIPID_SEARCH_RESULTS", profileNoList);
	}

	public void deleteScanAlignmentSearchResults(List profileNoList) {
		MSData.deleteRows("LQ_SCAN_ALIGNMENT_SEARCH_RESULTS", profileNoList);
	}

	public void deleteScanAlignmentQuantitationResults(List profileNoList) {
		MSData.deleteRows("LQ_SCAN_ALIGNMENT_QUANTITATION_RESULTS", profileNoList);
	}

	public void deleteAllInternalStandards(List profileNoList) {
		MSData.deleteRows("LQ_INTERNAL_STANDARDS", profileNoList);
	}

	public void deleteAllInternalStandards(int profileNo) {
		MSData.deleteRows("LQ_INTERNAL_STANDARDS", profileNo);
	}

	public void deleteLipidQuantitationSearchParameters(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_SEARCH_PARAMETERS", profileNoList);
	}

	public void deleteLipidQuantitationPeakListResults(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_PEAK_LIST_RESULTS", profileNoList);
	}

	public void deleteLipidQuantitationResults(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_RESULTS", profileNoList);
	}

	public void deleteLipidQuantitationCorrectionData(List<Integer> profileNoList) {
		MSData.deleteRows("LQ_CORRECTION_DATA", profileNoList);
	}

	public void deleteLipidQuantitationSampleAlignmentResults(int experimentNo) {
		MSData.deleteRows("LQ_SAMPLE_ALIGNMENT_RESULTS", experimentNo);
	}
}
