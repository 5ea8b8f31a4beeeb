/*
 * Saves, reads and deletes search parameter maps through SearchParamDao against a project database
 * in a fresh temporary directory. user.dir must point there before PApplication.initDataBase runs,
 * and the project must exist before the DAO is fetched.
 */
package com.braderen.product.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braderen.product.app.PApplication;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class SearchParamDaoTest
{
  /**
   * One-entry HashMap used both as input and as the expected getProp result.
   */
  static HashMap params(String name, String value)
  {
    HashMap map = new HashMap();
    map.put(name, value);
    return map;
  }

  @Test
  public void savesReadsAndDeletesTheSearchParametersOfASequence() throws Exception
  {
    System.setProperty("user.dir", Files.createTempDirectory("spd").toString());
    PApplication.initDataBase();
    DaoFactory.getBaseDao().createProject(System.getProperty("user.dir"), "params",
        Float.parseFloat(PApplication.VERSION));
    SearchParamDao dao = DaoFactory.getSearchParamDao();

    dao.saveProp(1, 2, params("tolerance", "0.5"));
    // Saving again under (1, 2) must replace the earlier map, since getProp then equals tolerance
    // 0.1 alone.
    dao.saveProp(1, 2, params("tolerance", "0.1"));
    dao.saveProp(1, 3, params("mode", "blast"));
    // Same type 2 under first key 4 must stay apart from (1, 2).
    dao.saveProp(4, 2, params("tolerance", "1"));
    assertEquals(params("tolerance", "0.1"), dao.getProp(1, 2));

    // Only (1, 2) goes; (1, 3) is still read back afterwards.
    dao.deletePropsOfType(1, 2);
    assertNull(dao.getProp(1, 2));
    assertEquals(params("mode", "blast"), dao.getProp(1, 3));

    // deleteBatch takes first keys and clears every entry under 1 and 4.
    dao.deleteBatch(Arrays.asList(new Integer[] {1, 4}));
    assertNull(dao.getProp(1, 3));
    assertNull(dao.getProp(4, 2));
    ProjectStore.getConnection().close();
  }
}
