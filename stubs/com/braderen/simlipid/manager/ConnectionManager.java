// Stand-in for the MS engine's connection manager, which cannot be had. It checks that the lipid
// server answers at an address.
package com.braderen.simlipid.manager;

import com.braderen.product.gui.TopFrame;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionManager {

	private ConnectionManager() {
	}

	/** True when the server answers the address with any HTTP response. */
	public static boolean verifyConnection(String address, TopFrame topFrame) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.getResponseCode();
			connection.disconnect();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
