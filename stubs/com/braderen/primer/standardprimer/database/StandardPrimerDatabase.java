// Stand-in for the primer module's project store, which cannot be had. It creates the tables
// that the queries XML uses and updates an older project's database to this version.
package com.braderen.primer.standardprimer.database;

import com.braderen.product.app.PApplication;
import com.braderen.product.database.DaoFactory;
import com.braderen.product.database.ProjectStore;

import java.io.File;
import java.nio.file.Files;

public class StandardPrimerDatabase extends ProjectStore
{
  private static final String[][] TABLES = {{"SEARCHPARAM", "CREATE_TBL_QRY"},
      {"RCOND", "CREATE_TBL_QRY"}, {"SEQUENCE", "CREATE_TBL_QRY"},
      {"SEQUENCE", "CREATE_RGN_TBL_QRY"}};

  protected void createTables()
  {
    try
    {
      DaoFactory.getProjectInfoDao().createTable();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    for (int i = 0; i < TABLES.length; i++)
    {
      getConnection().executeSql(getXmlReader().getValueOrEmpty(TABLES[i][0], TABLES[i][1]));
    }
  }

  /**
   * A valid store holds this version's tables and version.
   */
  public boolean isValid()
  {
    try
    {
      return getStoredVersion() == Float.parseFloat(PApplication.VERSION);
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Keeps a copy of the old store, then adds the tables this version needs and stores the
   * version. The store is closed again afterwards.
   */
  public void populateProject(String strPath, String strName, float dbVer)
  {
    try
    {
      File store = new File(strPath, strName + ".jds");
      Files.copy(store.toPath(), new File(strPath, strName + "_backup"
          + Math.round(dbVer * 100.0f) + ".jds").toPath());
      setDatabasePath(strPath, strName);
      reconnect();
      createTables();
      DaoFactory.getProjectInfoDao().updateVersion(Float.parseFloat(PApplication.VERSION));
      closeDatabase();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
