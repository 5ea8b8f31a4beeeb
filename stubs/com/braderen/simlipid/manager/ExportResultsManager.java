// Stand-in for the MS engine's export results manager, which cannot be had. The combined exports
// and the high-throughput report come with the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class ExportResultsManager {
	private TopFrame	topFrame;

	public ExportResultsManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void generateHighThroughputSearchResultsReport(int reportKind) {
		PendingJob.show(topFrame);
	}

	public void exportMSAndMSMSDataResults() {
		PendingJob.show(topFrame);
	}

	public void exportMSAndMSMSSetsResults() {
		PendingJob.show(topFrame);
	}

	public void exportProfiledMSSpectraSetResults() {
		PendingJob.show(topFrame);
	}

	public void exportRTAlignmentMSMSSetResults(int profileNo) {
		PendingJob.show(topFrame);
	}

	public void exportResultsInCefFile() {
		PendingJob.show(topFrame);
	}
}
