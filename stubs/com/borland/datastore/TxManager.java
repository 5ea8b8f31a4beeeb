// Stand-in for com.borland.datastore.TxManager (JDataStore), which cannot be had: the
// transaction manager of a Borland DataStore. The H2 database behind the DataStore stand-in
// keeps its own transactions, so the settings are taken and not kept.
package com.borland.datastore;

public class TxManager {

  public TxManager() {
  }

  public void setALogDir(String dir) {
  }

  public void setBLogDir(String dir) {
  }

  public void setLogBlockSize(int size) {
  }

  public void setMaxOpenLogs(int count) {
  }

  public void setSoftCommit(boolean soft) {
  }

  public void setRecordStatus(boolean status) {
  }

  public void setEnabled(boolean enabled) {
  }
}
