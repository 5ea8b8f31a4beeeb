// Stand-in for the MS engine's differential analysis manager, which cannot be had. TopFrame only
// creates it.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;

public class DifferentialAnalysisManager {
	public DifferentialAnalysisManager(TopFrame topFrame) {
	}
}
