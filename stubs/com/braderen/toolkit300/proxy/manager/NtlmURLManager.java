// Stand-in for com.braderen.toolkit300.proxy.manager.NtlmURLManager, which cannot be had: the
// maker's toolkit library is not available. It is the URL manager used when the proxy asks for
// NTLM authentication.
package com.braderen.toolkit300.proxy.manager;

import java.io.IOException;
import java.net.URLConnection;

/**
 * NTLM authenticates a connection rather than a request, so connections are opened one at a
 * time and asked to stay alive. The NTLM exchange itself is Java's: HttpURLConnection answers
 * the proxy's NTLM challenge.
 */
public class NtlmURLManager extends URLManager {

  protected synchronized URLConnection openConnection(java.net.URL url) throws IOException {
    URLConnection connection = super.openConnection(url);
    connection.setRequestProperty("Proxy-Connection", "Keep-Alive");
    return connection;
  }
}
