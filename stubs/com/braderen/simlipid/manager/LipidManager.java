// Stand-in for the MS engine's lipid search manager, which cannot be had. Its searches and search
// templates come with the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.LipidModule;
import java.util.List;

public class LipidManager {
	private TopFrame	topFrame;
	private LipidModule	lipidModule;

	public LipidManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lipidModule = new LipidModule();
	}

	public LipidModule getLipidModule() {
		return lipidModule;
	}

	public void performSearch(int searchType, float mz) {
		PendingJob.show(topFrame);
	}

	/**
	 * The scan rows chosen in the active frame's scan table (element 0 the profile number), or null
	 * when none is chosen. No frame of this build shows a scan table, so there is none.
	 */
	public List<Object> getScanInformationForSearchFromScanTable() {
		return null;
	}

	public void exportMSDataHighlightedSearchResults() {
		PendingJob.show(topFrame);
	}

	/** True when a template was added. */
	public boolean addMSSearchTemplate() {
		PendingJob.show(topFrame);
		return false;
	}

	public boolean addMSMSSearchTemplate() {
		PendingJob.show(topFrame);
		return false;
	}

	/** The number of templates left. */
	public int removeAndEditMSSearchTemplate() {
		PendingJob.show(topFrame);
		return PendingJob.countTemplates("MSSEARCH_FOLDER");
	}

	public int removeAndEditMSMSSearchTemplate() {
		PendingJob.show(topFrame);
		return PendingJob.countTemplates("MSMSSEARCH_FOLDER");
	}
}
