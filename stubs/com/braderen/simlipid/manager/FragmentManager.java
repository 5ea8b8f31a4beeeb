// Stand-in for the MS engine's fragment manager, which cannot be had. The fragment view comes with
// the searches stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class FragmentManager {
	private TopFrame	topFrame;
	private int			searchType;
	private int			lipidNo;

	public FragmentManager(TopFrame topFrame) {
		this.topFrame = topFrame;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public void setLipidNo(int lipidNo) {
		this.lipidNo = lipidNo;
	}

	public void viewFragments() {
		PendingJob.show(topFrame);
	}
}
