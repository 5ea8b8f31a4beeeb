package com.braderen.product.database;

import com.braderen.product.app.PApplication;

import java.sql.SQLException;

/**
 * Class for <code>ProjectStore</code> objects.
 *
 */
public abstract class ProjectStore
{
	protected abstract void createTables();

	
	/**
	 * Creates the project with the given location and project name
	 * @param location denotes the project location
	 * @param project denotes the project name
	 * @throws Exception throws if exception
	 */
	public void createProject(String location, String project, float dbVer) throws Exception 
	{
		// createStore sets the store path and creates the store. connect then opens it with the
		// userName and password already held by the connection. createTables runs before the version
		// and OS type are inserted.
		connection.createStore(location, project);
		
		connection.connect();
		
		createTables();
		DaoFactory.getProjectInfoDao().insertVersion(dbVer);
		DaoFactory.getProjectInfoDao().addOsType(PApplication.itsOS);
	}

	/**
	 * @return true if it represent a valid project store, false otherwise
	 */
	public abstract boolean isValid();
	
	public boolean databaseExists() 
	{
		return connection.storeExists();
	}

	public void closeDatabase() throws Exception
	{
		connection.close();;
	}

	/**
	 * Only sets the store path. Nothing is opened.
	 */
	public void setDatabasePath(String path, String fileName) 
	{
		connection.setStorePath(path, fileName);
	}
	
    public void reconnect() throws Exception
    {
    	connection.connect();
    	
    }
    
    public void connect(String userName,String password) throws Exception
    {
    	connection.open(userName, password);
    }
    
    /**
	 * @return the operating system stored with the project
	 */
	public int getOsType() throws SQLException 
	{
		return DaoFactory.getProjectInfoDao().getOsType();
	}
	
	/**
	 * @return the value from the db
	 */
	public float getStoredVersion() throws SQLException 
	{
		return DaoFactory.getProjectInfoDao().getVersion();
	 
	}
    
    
	public abstract void populateProject(String strPath, String strName, float dbVer);
	
	public static void setXmlReader(XmlDocumentReader reader) {
		ProjectStore.xmlReader = reader;
	}
	public static void setConnection(AbstractDatabase connection) {
		ProjectStore.connection = connection;
	}

	public static XmlDocumentReader getXmlReader() {
		return xmlReader;
	}
	public static AbstractDatabase getConnection() {
		return connection;
	}
	
	/**
	 * Both fields are static, so every ProjectStore shares one reader and one connection.
	 * setConnection must be called before any other method, or those methods throw
	 * NullPointerException.
	 */
	private static XmlDocumentReader xmlReader= null;
	private static AbstractDatabase connection= null;
}
