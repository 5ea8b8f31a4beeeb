// Stand-in for the MS engine's lipid search module, which cannot be had. Search results and search
// parameters live in the shared model (MSData), keyed by profile or database-search number.
package com.braderen.simlipid.database;

import com.braderen.simlipid.data.MsSearchParameters;
import com.braderen.simlipid.data.MsmsSearchParameters;

public class LipidModule {

	public LipidModule() {
	}

	/** The saved MS search parameters of a profile (rows: owner, parameter type, parameters), or null. */
	public MsSearchParameters getMSDataSearchParam(int profileNo, int paramType) {
		return (MsSearchParameters) getSearchParam(profileNo, paramType);
	}

	public MsmsSearchParameters getMSMSDataSearchParam(int profileNo, int paramType) {
		return (MsmsSearchParameters) getSearchParam(profileNo, paramType);
	}

	private Object getSearchParam(int profileNo, int paramType) {
		for (Object[] row : MSData.getRows("SEARCH_PARAMETERS", profileNo)) {
			if (((Integer) row[1]).intValue() == paramType)
				return row[2];
		}
		return null;
	}

	public void deleteMSDataSearchResults(int profileNo) {
		MSData.deleteRows("MS_SEARCH_RESULTS", profileNo);
	}

	public void deleteMSMSDataSearchResults(int profileNo) {
		MSData.deleteRows("MSMS_SEARCH_RESULTS", profileNo);
	}

	public void deleteDataBaseSearchResults(int dataBaseSearchNo) {
		MSData.deleteRows("DATABASE_SEARCH_RESULTS", dataBaseSearchNo);
	}
}
