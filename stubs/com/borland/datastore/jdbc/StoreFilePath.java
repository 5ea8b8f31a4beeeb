// Stand-in for part of the JDataStore JDBC driver (com.borland.datastore.jdbc), which cannot
// be had: it lets H2 use a DataStore file as its database file.
package com.borland.datastore.jdbc;

import org.h2.store.fs.FilePath;
import org.h2.store.fs.FilePathWrapper;

/**
 * H2 file system "jds:". H2 names its database file "<name>.mv.db"; under this scheme that
 * name stands for "<name>.jds", so the store file is the database file itself and copying it
 * copies the whole database. Every other file H2 makes (trace, temp) keeps its own name.
 */
public class StoreFilePath extends FilePathWrapper {

  static final String SCHEME = "jds";
  private static final String H2_SUFFIX = ".mv.db";
  private static final String STORE_SUFFIX = ".jds";

  public String getScheme() {
    return SCHEME;
  }

  protected FilePath unwrap(String path) {
    String name = path.substring(SCHEME.length() + 1);
    if (name.endsWith(H2_SUFFIX)) {
      name = name.substring(0, name.length() - H2_SUFFIX.length()) + STORE_SUFFIX;
    }
    return FilePath.get(name);
  }

  public FilePathWrapper wrap(FilePath base) {
    if (base == null) {
      return null;
    }
    String name = base.toString();
    if (name.endsWith(STORE_SUFFIX)) {
      name = name.substring(0, name.length() - STORE_SUFFIX.length()) + H2_SUFFIX;
    }
    return getPath(getPrefix() + name);
  }
}
