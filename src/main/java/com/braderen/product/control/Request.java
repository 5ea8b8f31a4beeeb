/*
 * Abstract base for a single download. Subclasses build the URL, parse the response, store and
 * release the result. Address, query parameter, format, message and status key are kept here for
 * them and for callers reporting progress.
 */
package com.braderen.product.control;

import java.io.BufferedReader;

/**
 * Eine abstrakte Klasse, die fuer die Anfrage von der Sequenz von 
 * jeweiliges Portal genutizt wird
 * 
 * 
 */
public abstract class Request {

  public static final long TIMEOUT_MS = 60000;

  protected String address;

  protected String queryParam;

  protected String format;

  /**
   * statusKey holds a short key such as FILE_DL_SUCCESS or USER_OFFLINE that code compares
   * against; message holds the text for display.
   */
  protected String statusKey;

  protected String message;

  public abstract void storeSequence();

  public abstract void parse(BufferedReader inr);

  public abstract String getUrl();
  
  public abstract void release();
  
  public abstract Object getResult();

  public Request(String adr, String qp, String ext, String msg, String statusKey) {
    address = adr;
    format = ext;
    message = msg;
    queryParam = qp;
    this.statusKey = statusKey;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatusKey(String statusKey) {
    this.statusKey = statusKey;
  }

  public void setQueryParam(String queryParam) {
    this.queryParam = queryParam;
  }

  public String getFormat() {
    return format;
  }

  public String getAddress() {
    return address;
  }

  public String getMessage() {
    return message;
  }

  public String getStatusKey() {
    return statusKey;
  }

  public String getQueryParam() {
    return queryParam;
  }

  /**
   * Waits at most TIMEOUT_MS plus the given milliseconds, so 60000 plus 5000 gives 65000. The
   * caller must hold this object's monitor, or wait throws IllegalMonitorStateException; an
   * interrupt is only printed.
   */
  protected void waitTimeout(long timeout) {
    try {
      wait(TIMEOUT_MS + timeout);
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
  
  public String toString() {
    return new StringBuffer()
    .append("Server Address  : ").append(address)
    .append("Query Parameter : ").append(queryParam)
    .append("Download Format : ").append(format)
    .append("DownLoad Key    : ").append(statusKey)
    .append("DownLoad Message: ").append(message)
    .toString();
  } 
}
