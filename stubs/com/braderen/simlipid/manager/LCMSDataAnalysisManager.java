// Stand-in for the MS engine's LC-MS data analysis manager, which cannot be had. It answers from the
// peak lists of the shared model; peak detection, alignment, views and templates come with the LC-MS
// stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.data.LCMSDataAnalysisTreeNode;
import com.braderen.simlipid.database.LCMSModule;
import com.braderen.simlipid.database.MSData;

public class LCMSDataAnalysisManager {
	private TopFrame	topFrame;
	private LCMSModule	lcmsModule;
	// Set by each entry point before its dialog opens: true for the chromatogram views.
	private boolean		isShowViewChromatogram;

	public LCMSDataAnalysisManager(TopFrame topFrame) {
		this.topFrame = topFrame;
		lcmsModule = new LCMSModule();
	}

	public LCMSModule getLCMSModule() {
		return lcmsModule;
	}

	public void setIsShowViewChromatogram(boolean isShowViewChromatogram) {
		this.isShowViewChromatogram = isShowViewChromatogram;
	}

	/** The peak detection type of a profile's peak list (element 4 of its row), -1 when it has none. */
	public int getPeakDetectionType(int profileNo) {
		for (Object[] row : MSData.getRows("PEAK_LISTS", profileNo))
			return ((Integer) row[4]).intValue();
		return -1;
	}

	public void showLcmsDataAnalysisDlg(int analysisKind, int detectionKind) {
		PendingJob.show(topFrame);
	}

	public void showFillMissingPeakFromRawDlg(LCMSDataAnalysisTreeNode node) {
		PendingJob.show(topFrame);
	}

	public void showLCMSViewChromatogramDlg(int parentProfileNo, int profileNo, boolean isDriftTimeAvailable) {
		PendingJob.show(topFrame);
	}

	public void showLCMSViewOverlayDlg(int parentProfileNo, int profileNo, boolean isDriftTimeAvailable,
		boolean isProductIonOverlay) {
		PendingJob.show(topFrame);
	}

	public void createFilterAlignedLCMSDataAnalysisPeakList(int parentProfileNo, int profileNo, Object parameter,
		Object selectedOption, String parentType, boolean isRemovePeaklistWithNoPeak) {
		PendingJob.show(topFrame);
	}

	public void showNormalizationAlgorithmDlg() {
		PendingJob.show(topFrame);
	}

	public void generateLCMSPeakListSearchResultsReport(String parentType) {
		PendingJob.show(topFrame);
	}

	/** True when a template was added. */
	public boolean addLCMSPeakDetectionPickingTemplate(int detectionKind) {
		PendingJob.show(topFrame);
		return false;
	}

	public boolean addLCMSPeakAlignmentTemplate() {
		PendingJob.show(topFrame);
		return false;
	}

	/** The number of templates left; kinds 1 to 4 are RT, RT and quadrupole, RT and DT, DIA RT only. */
	public int removeAndEditLCMSPeakDetectionPickingTemplate(int detectionKind) {
		PendingJob.show(topFrame);
		String[] folderKeys = {"LCMS_RT_FOLDER_NAME", "LCMS_RT_QUAD_FOLDER_NAME", "LCMS_RT_AND_DT_FOLDER_NAME",
			"LCMS_DIA_RT_ONLY_FOLDER_NAME"};
		return PendingJob.countTemplates("LCMS_SEARCH_FOLDER", "PEAK_DETECTION_PICKING", folderKeys[detectionKind - 1]);
	}

	public int removeAndEditLCMSPeakAlignmentTemplate() {
		PendingJob.show(topFrame);
		return PendingJob.countTemplates("LCMS_SEARCH_FOLDER", "PEAK_ALIGNMENT");
	}
}
