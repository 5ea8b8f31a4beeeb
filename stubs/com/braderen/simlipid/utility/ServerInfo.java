// Stand-in for the MS engine's lipid server settings, which cannot be had. The lipid server runs on
// this machine, at the web server port of its preferences.
package com.braderen.simlipid.utility;

import com.braderen.sl.utility.UtilityMT;

public class ServerInfo {
	// Built on first use and kept until setServerConfigNull, so a port change is seen after it.
	private String	serverURL;

	public ServerInfo() {
	}

	public String getSLServerURL() {
		if (serverURL == null)
			serverURL = "http://127.0.0.1:" + UtilityMT.getPreferences().getTomcatPort() + "/";
		return serverURL;
	}

	public void setServerConfigNull() {
		serverURL = null;
	}
}
