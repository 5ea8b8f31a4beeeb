// Stand-in for com.borland.datastore.TxManager (JDataStore), which cannot be had: the
// transaction manager of a Borland DataStore. The H2 database behind the DataStore stand-in
// keeps its own transactions, so this class only holds the settings it is given.
package com.borland.datastore;

public class TxManager {

  private String aLogDir;
  private String bLogDir;
  private int logBlockSize;
  private int maxOpenLogs;
  private boolean softCommit;
  private boolean recordStatus;
  private boolean enabled;

  public TxManager() {
  }

  public void setALogDir(String dir) {
    aLogDir = dir;
  }

  public void setBLogDir(String dir) {
    bLogDir = dir;
  }

  public void setLogBlockSize(int size) {
    logBlockSize = size;
  }

  public void setMaxOpenLogs(int count) {
    maxOpenLogs = count;
  }

  public void setSoftCommit(boolean soft) {
    softCommit = soft;
  }

  public void setRecordStatus(boolean status) {
    recordStatus = status;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
