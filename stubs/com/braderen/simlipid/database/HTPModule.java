// Stand-in for the MS engine's high-throughput (HTP) search module, which cannot be had. HTP
// results live in the shared model (MSData); HTP_PROFILE_DETAILS rows are {profile no, process id, ...}.
package com.braderen.simlipid.database;

public class HTPModule {

	public void deleteHTPProfileDetailsByProfileNo(int profileNo) {
		MSData.deleteRows("HTP_PROFILE_DETAILS", profileNo);
	}

	public void deleteMSMSHTPMatchedMZIntensityData(int profileNo) {
		MSData.deleteRows("HTP_MATCHED_MZ_INTENSITY", profileNo);
	}
}
