// Stand-in for com.borland.datastore.jdbc.DataStoreDriver (JDataStore), which cannot be had:
// the JDBC driver for local DataStore files. It accepts "jdbc:borland:dslocal:<path>.jds" and
// hands on to an H2 database whose file is that same .jds file.
package com.borland.datastore.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import org.h2.store.fs.FilePath;

public class DataStoreDriver implements Driver {

  public static final String URL_PREFIX = "jdbc:borland:dslocal:";
  private static final String STORE_SUFFIX = ".jds";

  static {
    FilePath.register(new StoreFilePath());
    try {
      DriverManager.registerDriver(new DataStoreDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public DataStoreDriver() {
  }

  /**
   * Returns null for a URL of another driver, as DriverManager expects. The store file must
   * exist already (DataStore.create makes it); a missing store is an SQLException, not a new
   * database. User and password go to H2 unchanged.
   */
  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    return org.h2.Driver.load().connect(toH2Url(url), info);
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(URL_PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
      throws SQLException {
    return org.h2.Driver.load().getPropertyInfo(toH2Url(url), info);
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * "jdbc:borland:dslocal:/a/demo.jds" becomes "jdbc:h2:jds:/a/demo;IFEXISTS=TRUE"; H2 then
   * asks for "jds:/a/demo.mv.db", which StoreFilePath maps to "/a/demo.jds".
   */
  private static String toH2Url(String url) {
    String path = new File(url.substring(URL_PREFIX.length())).getAbsolutePath();
    path = path.substring(0, path.length() - STORE_SUFFIX.length());
    return "jdbc:h2:" + StoreFilePath.SCHEME + ":" + path + ";IFEXISTS=TRUE";
  }
}
