// Stand-in for the lipid server's preferences, which cannot be had: the ports of its web server
// and of its database server.
package com.braderen.sl.data;

public class PreferenceInfo {
	private String	tomcatPort;
	private String	databasePort;

	public PreferenceInfo(String tomcatPort, String databasePort) {
		this.tomcatPort = tomcatPort;
		this.databasePort = databasePort;
	}

	public String getTomcatPort() {
		return tomcatPort;
	}

	public String getDatabasePort() {
		return databasePort;
	}
}
