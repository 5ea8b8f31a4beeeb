// Stand-in for the MS engine's lipid structure drawing manager, which cannot be had. The setters
// keep what is to be drawn; the structure views come with the searches stage.
package com.braderen.simlipid.drawing.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.manager.PendingJob;

public class LipidDrawingManager {
	private TopFrame	topFrame;
	private boolean		isLipidQuantitationSearch;
	private boolean		isFragmentToDraw;
	private boolean		isLipidStructureToBeShownOnPanel;
	private boolean		isThreadCalled;
	private int			lipidNo;
	private String		lipidID;
	private String		lipidAbbr;
	private int			fragmentNo;
	private String		fragmentNameToShow;

	public LipidDrawingManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void setIsLipidQuantitationSearch(boolean isLipidQuantitationSearch) {
		this.isLipidQuantitationSearch = isLipidQuantitationSearch;
	}

	public void setIsFragmentToDraw(boolean isFragmentToDraw) {
		this.isFragmentToDraw = isFragmentToDraw;
	}

	public void setIsLipidStructureToBeShownOnPanel(boolean isLipidStructureToBeShownOnPanel) {
		this.isLipidStructureToBeShownOnPanel = isLipidStructureToBeShownOnPanel;
	}

	public void setIsThreadCalled(boolean isThreadCalled) {
		this.isThreadCalled = isThreadCalled;
	}

	public void setLipidNo(int lipidNo) {
		this.lipidNo = lipidNo;
	}

	public void setLipidID(String lipidID) {
		this.lipidID = lipidID;
	}

	public void setLipidAbbr(String lipidAbbr) {
		this.lipidAbbr = lipidAbbr;
	}

	public void setFragmentNo(int fragmentNo) {
		this.fragmentNo = fragmentNo;
	}

	public void setFragmentNameToShow(String fragmentNameToShow) {
		this.fragmentNameToShow = fragmentNameToShow;
	}

	/** True when the lipid's structure record was fetched; none is in this build. */
	public boolean fetchLipid() {
		PendingJob.show(topFrame);
		return false;
	}

	public void showLipid() {
		PendingJob.show(topFrame);
	}

	public void showLipidWithFragment() {
		PendingJob.show(topFrame);
	}
}
