// Stand-in for the MS engine's profile manager, which cannot be had. It counts the profiles of the
// shared model; opening, sorting, averaging and deleting profiles come with the profiles stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.MSProfileModule;
import javax.swing.tree.DefaultMutableTreeNode;

public class ProfileManager {
	private TopFrame		topFrame;
	private MSProfileModule	profileModule;

	// The meaning of the flag (TopFrame passes false) is not known; it is not used.
	public ProfileManager(TopFrame topFrame, boolean theFlag) {
		this.topFrame = topFrame;
		profileModule = new MSProfileModule();
	}

	public MSProfileModule getProfileModule() {
		return profileModule;
	}

	public int getAllProfilesVctrSize() {
		return profileModule.getTotalProfilesLoaded();
	}

	public int getTotalProfilesLoaded() {
		return profileModule.getTotalProfilesLoaded();
	}

	public void load() {
		PendingJob.show(topFrame);
	}

	/** Returns 0 once the node is deleted; here nothing is deleted, so 1. */
	public int delete(DefaultMutableTreeNode node) {
		PendingJob.show(topFrame);
		return 1;
	}

	public void deleteProfiles(String fileType) {
		PendingJob.show(topFrame);
	}

	public void sortProfiles(String fileType) {
		PendingJob.show(topFrame);
	}

	public void showSpecifyAveragingLimitDlg() {
		PendingJob.show(topFrame);
	}

	public void averagePeakLists(int profileNo) {
		PendingJob.show(topFrame);
	}

	public void showAverageProfileDetails(int profileNo) {
		PendingJob.show(topFrame);
	}
}
