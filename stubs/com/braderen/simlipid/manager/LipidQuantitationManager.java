// Stand-in for the MS engine's lipid quantitation manager, which cannot be had. Its jobs come with
// the lipid quantitation stage. As a Runnable it is the lipid search of a quantitation node.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.LipidQuantitationModule;

public class LipidQuantitationManager implements Runnable {
	private TopFrame				topFrame;
	private LipidQuantitationModule	lipidQuantitationModule;

	public LipidQuantitationManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lipidQuantitationModule = new LipidQuantitationModule();
	}

	public LipidQuantitationModule getLipidQuantitationModule() {
		return lipidQuantitationModule;
	}

	public void run() {
		PendingJob.show(topFrame);
	}

	public void performDataProcessing() {
		PendingJob.show(topFrame);
	}

	public void generatePeakListAndPerformIsotopicCorrection(int peakListKind) {
		PendingJob.show(topFrame);
	}

	public void markUnmarkEditInternalStandard() {
		PendingJob.show(topFrame);
	}

	public void markUnmarkEditSampleSearchResultInternalStandard() {
		PendingJob.show(topFrame);
	}

	public void markUnmarkEditExperimentSearchResultInternalStandard() {
		PendingJob.show(topFrame);
	}

	public void performSampleQuantitation() {
		PendingJob.show(topFrame);
	}

	public void performExperimentQuantitation() {
		PendingJob.show(topFrame);
	}

	public void performSampleAlignment() {
		PendingJob.show(topFrame);
	}

	public void performScanAlignment() {
		PendingJob.show(topFrame);
	}

	public void exportLipidQuantitationSearchResults(boolean isPeakListResults) {
		PendingJob.show(topFrame);
	}

	public void exportLipidQuantitationSampleSearchResults() {
		PendingJob.show(topFrame);
	}

	public void exportLipidQuantitationExperimentSearchResults() {
		PendingJob.show(topFrame);
	}

	public void showUniqueOrAllSearchResults(String choice) {
		PendingJob.show(topFrame);
	}

	public void showUniqueOrAllSampleSearchResults(String choice) {
		PendingJob.show(topFrame);
	}

	public void showAlignedOrAllExperimentSearchResults(String choice) {
		PendingJob.show(topFrame);
	}

	public void updateSelectedSNoListOfSampleSearchResultPanel() {
		PendingJob.show(topFrame);
	}

	public void updateSelectedSNoListOfProcessedDataSearchResultPanel() {
		PendingJob.show(topFrame);
	}

	public void updateSelectedSNoListOfExperimentSearchResultPanel() {
		PendingJob.show(topFrame);
	}

	public void selectOddSMAndEvenPCMByZRows(boolean isSelected) {
		PendingJob.show(topFrame);
	}

	public void fetchParseAndSaveFAInfoFile() {
		PendingJob.show(topFrame);
	}

	public void fetchParseAndSaveHGInfoFile() {
		PendingJob.show(topFrame);
	}

	public void addLipidQuantitationLipidSearchParametersTemplate(boolean isHrmsTemplate) {
		PendingJob.show(topFrame);
	}

	public void generateConcXCompositionMatrixReport() {
		PendingJob.show(topFrame);
	}
}
