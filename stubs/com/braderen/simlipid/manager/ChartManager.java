// Stand-in for the MS engine's chart manager, which cannot be had. Its charts and spectra come with
// the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class ChartManager {
	private TopFrame	topFrame;

	public ChartManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void prepareChartForChartAndFrequencyTable() {
		PendingJob.show(topFrame);
	}

	public void createMassSpectrum() {
		PendingJob.show(topFrame);
	}

	public void createMSMSMassSpectrum() {
		PendingJob.show(topFrame);
	}

	public void createQuantitationMassSpectrum() {
		PendingJob.show(topFrame);
	}
}
