// Stand-in for the MS engine's profile module, which cannot be had. It answers from the shared
// model (MSData): the loaded profiles and the records kept for them.
package com.braderen.simlipid.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MSProfileModule {

	/** The profiles loaded from files or typed in; LC-MS and quantitation results do not count. */
	public int getTotalProfilesLoaded() {
		int count = 0;
		for (MSData.Profile profile : MSData.PROFILES) {
			if (!LCMSModule.isLCMSResult(profile) && !LipidQuantitationModule.isLipidQuantitationProfile(profile))
				count++;
		}
		return count;
	}

	/** Element 0 is the profile type (Integer), element 1 the file type; empty for an unknown number. */
	public List getProfileTypeInfoList(int profileNo) {
		List infoList = new ArrayList();
		MSData.Profile profile = MSData.getProfile(profileNo);
		if (profile != null) {
			infoList.add(Integer.valueOf(profile.profileType));
			infoList.add(profile.fileType);
		}
		return infoList;
	}

	/** The file type of a profile, null for an unknown number. */
	public String getFileType(int profileNo) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		return profile == null ? null : profile.fileType;
	}

	/**
	 * The process number of a profile: 2 when it holds no product ions (its peaks are all MS1), so
	 * no MS/MS search can run on it; 1 when it has some; 0 for an unknown number.
	 */
	public int getProcessNo(int profileNo) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		if (profile == null)
			return 0;
		return profile.msLevel > 1 ? 1 : 2;
	}

	/** The parent profile number (0 for a top-level profile), -1 for an unknown number. */
	public int getParentProfileNo(int profileNo) {
		MSData.Profile profile = MSData.getProfile(profileNo);
		return profile == null ? -1 : profile.parentProfileNo;
	}

	/** Numbers (Integer) of the profiles read from one sheet of one file, as the given type. */
	public List getProfileNoList(String parentName, String sheetName, int profileType) {
		List profileNoList = new ArrayList();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (profile.profileType == profileType && parentName.equals(profile.parentName)
				&& sheetName.equals(profile.sheetName))
				profileNoList.add(Integer.valueOf(profile.number));
		}
		return profileNoList;
	}

	/** Numbers (Integer) of the profiles of the given type directly below a parent profile. */
	public List getAllChildProfileNoList(int parentProfileNo, int profileType) {
		List profileNoList = new ArrayList();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (profile.parentProfileNo == parentProfileNo && profile.profileType == profileType)
				profileNoList.add(Integer.valueOf(profile.number));
		}
		return profileNoList;
	}

	/** For each listed file type that is loaded, the number of its profiles. */
	public Map<String, Integer> getAlreadyLoadedFileTypeAndProfileNoMap(List fileTypeList) {
		Map<String, Integer> countMap = new HashMap<String, Integer>();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (fileTypeList.contains(profile.fileType)) {
				Integer count = countMap.get(profile.fileType);
				countMap.put(profile.fileType, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
			}
		}
		return countMap;
	}

	/** The file types of the loaded profiles, each once, in load order. */
	public List getLoadedFileTypesList() {
		List fileTypeList = new ArrayList();
		for (MSData.Profile profile : MSData.PROFILES) {
			if (!fileTypeList.contains(profile.fileType))
				fileTypeList.add(profile.fileType);
		}
		return fileTypeList;
	}

	/** The ids of the HTP processes that have results in the project, each once. */
	public List getUniqueHTPProcessID() {
		List processIdList = new ArrayList();
		for (Object[] row : MSData.getTable("HTP_PROFILE_DETAILS")) {
			if (!processIdList.contains(row[1]))
				processIdList.add(row[1]);
		}
		return processIdList;
	}

	public void deleteDataBaseSearchNode(int dataBaseSearchNo) {
		MSData.deleteRows("DATABASE_SEARCH_NODES", dataBaseSearchNo);
	}

	public void deleteSearchParameters(int ownerNo) {
		MSData.deleteRows("SEARCH_PARAMETERS", ownerNo);
	}

	/** Removes an experiment's profile and those of its samples, replicates and scans. */
	public void deleteExperimentSampleReplicateAndScanNode(List<Integer> profileNoList, int experimentNo) {
		List<Integer> removedList = new ArrayList<Integer>(profileNoList);
		removedList.add(Integer.valueOf(experimentNo));
		// A node is made after its parent, so one pass also finds the samples and scans below.
		for (Iterator<MSData.Profile> it = MSData.PROFILES.iterator(); it.hasNext();) {
			MSData.Profile profile = it.next();
			if (removedList.contains(Integer.valueOf(profile.number))
				|| (profile.parentProfileNo != 0 && removedList.contains(Integer.valueOf(profile.parentProfileNo)))) {
				removedList.add(Integer.valueOf(profile.number));
				it.remove();
			}
		}
	}
}
