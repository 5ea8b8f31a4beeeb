// Stand-in for the MS engine's LC-MS peak list descriptor, which cannot be had.
package com.braderen.ms.lcms.data;

public class PeakListDetails {
	private String	name;

	public PeakListDetails(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
