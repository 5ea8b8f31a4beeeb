// Stand-in for the MS engine's high-throughput (HTP) search manager, which cannot be had. HTP
// searches run on the lipid server and come with the server stage.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import com.braderen.simlipid.database.HTPModule;
import com.braderen.simlipid.database.LipidModule;

public class HTPManager {
	private TopFrame	topFrame;
	private LipidModule	lipidModule;
	private HTPModule	htpModule;

	public HTPManager(TopFrame topFrame, LipidModule lipidModule) {
		this.topFrame = topFrame;
		this.lipidModule = lipidModule;
		htpModule = new HTPModule();
	}

	public HTPModule getHTPModule() {
		return htpModule;
	}

	public void performSearch(int fileKind) {
		PendingJob.show(topFrame);
	}

	public void fetchHTPSearchStatus() {
		PendingJob.show(topFrame);
	}
}
