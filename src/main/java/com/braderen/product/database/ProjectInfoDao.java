/*
 * Stores project properties (version, OS type and project ID) as key/value rows in one table, with
 * every SQL text fetched from the XML reader under this DAO's section name. Writers bind key and
 * value on a PreparedStatement and hand it to the shared connection. Readers instead paste a
 * quoted key into the #APPKEY# placeholder, run the query and read the value column named by
 * getValueForRow from the first row only. Values are kept as strings, so numeric properties are
 * converted to text on the way in and parsed on the way out.
 */
package com.braderen.product.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class ProjectInfoDao extends RecordBase
{
  public static final String VERSION_KEY = "VERSION";
  public static final String OSNAME_KEY = "OSNAME";
  public static final String PROJ_ID_KEY = "PROJ_ID";

  /**
   * The name selects which query set getValueOrEmpty returns, so it must match the XML section.
   */
  public ProjectInfoDao(){ name = "PROJECTINFO"; }
  /**
   * Creates the property table
   */
  public void createTable() throws SQLException
  {
    String createQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"PROPS_TBL_QRY");
    ProjectStore.getConnection().executeSql(createQry);
  }

  /**
   * Inserts the version row into the table.
   */
  public void insertVersion(float aVersion) throws SQLException
  {
    // ADD_PROPS_QRY takes the key as parameter 1 and the value as parameter 2; UPDATE_PROPS_QRY,
    // used by the update methods, takes them the other way round, value first.
    String addQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"ADD_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(addQry);
    ps.setString(1, VERSION_KEY);
    // The float is stored as text: 1.5f becomes "1.5", which getVersion parses back with
    // Float.parseFloat.
    ps.setString(2, aVersion + "");
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  public float getVersion() throws SQLException
  {
    // Stays 0 when no VERSION row is found, so a table without one reads as version 0.
    float version = 0f;
    String getQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"GET_PROPS_QRY");
    HashMap map = new HashMap(); // map the app key
    // The key is quoted because it is pasted into the SQL text rather than bound: #APPKEY# becomes
    // 'VERSION'.
    map.put("#APPKEY#", "'"+VERSION_KEY+"'");
    String aQry = ProjectStore.getXmlReader().replacePlaceholders(getQry,map);
    ResultSet rs = ProjectStore.getConnection().executeQuery(aQry);
    // Only the first matching row is read; any further rows under the same key are ignored.
    if (rs.next() )
    {
      String qualColName = getValueForRow(0,"APPVALUE");
      version = Float.parseFloat(rs.getString(qualColName));
    }
    return version;
  }

  public void updateVersion(float aVersion) throws SQLException
  {
    String updQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"UPDATE_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(updQry);
    ps.setString(1, aVersion+"");
    ps.setString(2, VERSION_KEY );
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  /**
    Associate specified project ID with this project
   */
  public void setProjectId(String aProjId) throws SQLException
  {
    String updQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"UPDATE_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(updQry);
    ps.setString(1, aProjId);
    ps.setString(2, PROJ_ID_KEY);
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  public void setProjectIdValue(String aProjId) throws SQLException
  {
    // Same query and parameters as setProjectId.
    String updQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"UPDATE_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(updQry);
    ps.setString(1, aProjId);
    ps.setString(2, PROJ_ID_KEY);
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  public void addProjectId(String aProjId) throws SQLException
  {
    // Uses the add query, key first, where setProjectId uses the update query, value first.
    String updQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"ADD_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(updQry);
    ps.setString(1, PROJ_ID_KEY);
    ps.setString(2, aProjId);
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  /**
     Returns the value associated with the project ID key
   */
  public String getProjectId() throws SQLException
  {
    // Returned as null when no PROJ_ID row is found.
    String projectId = null;
    String getQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"GET_PROPS_QRY");
    HashMap map = new HashMap();
    map.put("#APPKEY#", "'"+PROJ_ID_KEY+"'");
    String aQry = ProjectStore.getXmlReader().replacePlaceholders(getQry, map);
    ResultSet rs = ProjectStore.getConnection().executeQuery(aQry);
    if ( rs.next() )
    {
      String columnId = getValueForRow(0,"APPVALUE");
      projectId = rs.getString(columnId);
    }
    return projectId;
  }

  /**
    Associate specified OS with this project
   */
  public void addOsType(int aType) throws SQLException
  {
    String updQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"ADD_PROPS_QRY");
    PreparedStatement ps = ProjectStore.getConnection().prepareStatement(updQry);
    ps.setString(1, OSNAME_KEY);
    // The OS type is stored as its decimal text, for example 3 becomes "3".
    ps.setString(2, (new Integer(aType)).toString() );
    ProjectStore.getConnection().executeUpdateStatement(ps);
  }

  /**
     Returns the value associated with the OS name key
   */
  public int getOsType() throws SQLException
  {
    // If no OSNAME row is found this empty string reaches Integer.parseInt, which throws
    // NumberFormatException, so a value must have been stored with addOsType first.
    String osValue = "";
    String getQry = ProjectStore.getXmlReader().getValueOrEmpty(this.name,"GET_PROPS_QRY");
    HashMap map = new HashMap();
    map.put("#APPKEY#", "'"+OSNAME_KEY+"'");
    String aQry = ProjectStore.getXmlReader().replacePlaceholders(getQry, map);
    ResultSet rs = ProjectStore.getConnection().executeQuery(aQry);
    if ( rs.next() )
    {
      String qualColName = getValueForRow(0,"APPVALUE");
      osValue = rs.getString(qualColName);
    }
    return Integer.parseInt(osValue);
  }

  /**
   * Does nothing.
   */
  public void deleteRows(int seqNo){}
}
