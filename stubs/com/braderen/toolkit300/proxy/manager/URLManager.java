// Stand-in for the plain URL manager of com.braderen.toolkit300.proxy (the one URL.getIURLMgr
// returns when NTLM is off), which cannot be had: the maker's toolkit library is not available.
// It opens web addresses through the proxy set in InternetSettingMng, or directly.
package com.braderen.toolkit300.proxy.manager;

import com.braderen.toolkit300.manager.InternetSettingMng;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLConnection;

public class URLManager {

  public InputStream openStream(java.net.URL url) throws IOException {
    return openConnection(url).getInputStream();
  }

  /**
   * Only http and https go through the proxy; other protocols (file, jar) open as they are.
   */
  protected URLConnection openConnection(java.net.URL url) throws IOException {
    String protocol = url.getProtocol();
    if (!protocol.equals("http") && !protocol.equals("https")) {
      return url.openConnection();
    }
    InternetSettingMng settings = InternetSettingMng.getISettingMgr();
    Proxy proxy = Proxy.NO_PROXY;
    if (settings.isUseProxy()) {
      proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(settings.getProxyHost(),
                                                               settings.getProxyPort()));
    }
    return url.openConnection(proxy);
  }
}
