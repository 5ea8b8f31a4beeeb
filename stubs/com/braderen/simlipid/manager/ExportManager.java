// Stand-in for the MS engine's export manager, which cannot be had. Exports of search results,
// annotations and peak lists come with the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class ExportManager {
	private TopFrame	topFrame;

	public ExportManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void exportMSDataSearchResults() {
		PendingJob.show(topFrame);
	}

	public void exportMSAnnotation() {
		PendingJob.show(topFrame);
	}

	public void exportMSMSAnnotation() {
		PendingJob.show(topFrame);
	}

	public void exportLipidQuantitationResults() {
		PendingJob.show(topFrame);
	}

	public void exportProfileDataResults(int profileNo) {
		PendingJob.show(topFrame);
	}

	public void exportLCMSandPCAPeaklist() {
		PendingJob.show(topFrame);
	}
}
