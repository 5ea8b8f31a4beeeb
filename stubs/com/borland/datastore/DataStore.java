// Stand-in for com.borland.datastore.DataStore (JDataStore), which cannot be had: a Borland
// DataStore file. Here the store file "<name>.jds" is an H2 database file, reached through
// com.borland.datastore.jdbc.DataStoreDriver.
package com.borland.datastore;

import com.borland.datastore.jdbc.DataStoreDriver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * All failures are unchecked exceptions. A new store is an empty file, which H2 takes as a new
 * database on first connect.
 */
public class DataStore {

  /**
   * Named objects of the store are serialized into this table of the store's database.
   */
  private static final String OBJECT_TABLE = "DATASTORE_OBJECTS";

  private String fileName;
  private String userName;
  private String password;
  private boolean open = false;
  /**
   * Opened by the first readObject and closed by shutdown.
   */
  private Connection connection;

  public DataStore() {
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTxManager(TxManager txManager) {
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Makes the empty store file and leaves the store open. An existing file is not overwritten.
   */
  public void create() {
    File file = new File(fileName);
    try {
      if (!file.createNewFile()) {
        throw new IllegalStateException("DataStore file already exists: " + file);
      }
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot create DataStore file " + file, e);
    }
    open = true;
  }

  /**
   * A missing or foreign store file is refused by H2 when the store is read.
   */
  public void open() {
    open = true;
  }

  public boolean isOpen() {
    return open;
  }

  public void shutdown() {
    open = false;
    if (connection != null) {
      try {
        connection.close();
      } catch (SQLException e) {
        throw new IllegalStateException("Cannot close DataStore " + fileName, e);
      } finally {
        connection = null;
      }
    }
  }

  /**
   * Returns the object stored under name, or null when the store holds none by that name.
   */
  public Object readObject(String name) {
    try {
      if (connection == null) {
        Properties info = new Properties();
        if (userName != null) {
          info.setProperty("user", userName);
        }
        info.setProperty("password", password == null ? "" : password);
        connection = new DataStoreDriver().connect(DataStoreDriver.URL_PREFIX + fileName, info);
      }
      ResultSet tables = connection.getMetaData().getTables(null, null, OBJECT_TABLE, null);
      boolean hasTable = tables.next();
      tables.close();
      if (!hasTable) {
        return null;
      }
      PreparedStatement stmt = connection.prepareStatement(
          "SELECT DATA FROM " + OBJECT_TABLE + " WHERE NAME = ?");
      stmt.setString(1, name);
      ResultSet rs = stmt.executeQuery();
      byte[] data = rs.next() ? rs.getBytes(1) : null;
      rs.close();
      stmt.close();
      if (data == null) {
        return null;
      }
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
      try {
        return in.readObject();
      } finally {
        in.close();
      }
    } catch (SQLException e) {
      throw new IllegalStateException("Cannot read " + name + " from DataStore " + fileName, e);
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read " + name + " from DataStore " + fileName, e);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Cannot read " + name + " from DataStore " + fileName, e);
    }
  }
}
