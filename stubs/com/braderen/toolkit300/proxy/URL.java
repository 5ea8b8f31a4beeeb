// Stand-in for com.braderen.toolkit300.proxy.URL, which cannot be had: the maker's toolkit
// library is not available. It is a web address opened through the program's proxy settings
// (com.braderen.toolkit300.manager.InternetSettingMng).
package com.braderen.toolkit300.proxy;

import com.braderen.toolkit300.manager.InternetSettingMng;
import com.braderen.toolkit300.proxy.manager.NtlmURLManager;
import com.braderen.toolkit300.proxy.manager.URLManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class URL {

  private static final URLManager plainMgr = new URLManager();
  private static final URLManager ntlmMgr = new NtlmURLManager();

  private final java.net.URL url;

  public URL(String spec) throws MalformedURLException {
    url = new java.net.URL(spec);
  }

  /**
   * The manager that fits the current settings: an NtlmURLManager when the proxy uses NTLM.
   */
  public static URLManager getIURLMgr() {
    if (InternetSettingMng.getISettingMgr().isNtlm()) {
      return ntlmMgr;
    }
    return plainMgr;
  }

  public InputStream openStream() throws IOException {
    return getIURLMgr().openStream(url);
  }
}
