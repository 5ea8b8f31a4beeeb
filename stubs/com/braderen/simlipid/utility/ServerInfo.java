// Stand-in for the MS engine's lipid server settings, which cannot be had. The address and port are
// the ones saved from the server address dialog; until the user saves any, the lipid server runs on
// this machine, at the web server port of its preferences.
package com.braderen.simlipid.utility;

import com.braderen.product.utility.Utility;
import com.braderen.sl.utility.UtilityMT;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ServerInfo {
	// Built on first use and kept until setServerConfigNull, so a port change is seen after it.
	private String	serverURL;

	private static File getServerDetailsFile() {
		return Utility.getDataFile("SERVER_DETAILS_FILE");
	}

	private static Properties getServerDetails() {
		Properties properties = new Properties();
		if (getServerDetailsFile().isFile()) {
			try (FileInputStream in = new FileInputStream(getServerDetailsFile())) {
				properties.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}

	public String getServerAddress() {
		return getServerDetails().getProperty("SERVER_ADDRESS", "127.0.0.1");
	}

	public String getServerPort() {
		return getServerDetails().getProperty("SERVER_PORT", UtilityMT.getPreferences().getTomcatPort());
	}

	/** Saves the address and port that every later server call uses. */
	public void saveServerDetails(String address, String port) throws IOException {
		Properties properties = new Properties();
		properties.setProperty("SERVER_ADDRESS", address);
		properties.setProperty("SERVER_PORT", port);
		getServerDetailsFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(getServerDetailsFile())) {
			properties.store(out, null);
		}
		setServerConfigNull();
	}

	public String getSLServerURL() {
		if (serverURL == null)
			serverURL = "http://" + getServerAddress() + ":" + getServerPort() + "/";
		return serverURL;
	}

	public void setServerConfigNull() {
		serverURL = null;
	}
}
