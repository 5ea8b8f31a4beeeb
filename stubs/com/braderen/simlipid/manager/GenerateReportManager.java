// Stand-in for the MS engine's report manager, which cannot be had. Its reports come with the
// searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class GenerateReportManager {
	private TopFrame	topFrame;

	public GenerateReportManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void generateMSDataSearchResultsReport() {
		PendingJob.show(topFrame);
	}

	public void generateMsmsDataSearchResultsReport() {
		PendingJob.show(topFrame);
	}
}
