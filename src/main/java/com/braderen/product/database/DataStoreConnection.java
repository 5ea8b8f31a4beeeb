package com.braderen.product.database;

import com.borland.datastore.DataStore;
import com.borland.datastore.TxManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * JDBC access to a local DataStore file whose path is held in driverName. runScript or runUpdate
 * must set that path before open, init or isConnected are called.
 */
public class DataStoreConnection extends AbstractDatabase {
	
	public DataStoreConnection() {
		dbUser = "com.borland.datastore.jdbc.DataStoreDriver";
	    dbUrl = "jdbc:borland:dslocal:";

	}
	public DataStoreConnection(String section,String dbName)
	{
		super(section,dbName);
		dbUser = "com.borland.datastore.jdbc.DataStoreDriver";
	    dbUrl = "jdbc:borland:dslocal:";
	}
	
	public void connect() throws Exception
	{
		open(section, dbName);
	}
	/**
	 * section and dbName are kept and then used as the JDBC user and password, and as the
	 * DataStore user name and password. readStoreInfo runs first, so the store file is opened and
	 * shut down once before the JDBC connection is made.
	 */
	public void open(String section,String dbName) throws Exception {

	    String dbUrl1 = null;
	    this.section = section;
	    this.dbName = dbName;
	    readStoreInfo();
	      dbUrl1 = dbUrl + driverName;
	   	    
	    try {
	      Class.forName(dbUser);

	      connection = DriverManager.getConnection(dbUrl1,this.section,this.dbName);    
	      verbose = true;
	    }
	    catch (Exception e) {
	      throw e;
	    }
	  }
	
	/**
	 * Exceptions are printed, not thrown. With no open connection, the NullPointerException is
	 * printed and closeStore is skipped.
	 */
	public void close() {
		try {
			connection.close();
			closeStore(driverName);
			verbose = false;
			} 
		catch (SQLException e) {
				e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	 
	}
	
	public void runUpdate(String place, String fileName) throws Exception 
	{
		runScript(place,fileName);
	    createStore();
	}

	public void runScript(String place, String fileName)
	{
		driverName = place;
		dbSchema = fileName;
		// For place "/p" and fileName "demo", the path becomes "/p" + fileSeparator + "demo.jds".
		driverName = driverName + fileSeparator + dbSchema + ".jds";
	}
    
	/**
	 * Only checks that the store file exists, not that a connection is open.
	 */
	public boolean isConnected() {
		File f = new File(driverName);
		boolean success = false;
		if(f.exists()) {
			success = true;
		}
		return success;
	}
	
	/**
	 * For driverName "/a/b/demo.jds" this creates directory "/a/demo", writes a map of paths to
	 * "/a/demo.bdp" and copies the store into "/a/demo/demo.jds". The file name needs a dot or
	 * substring fails. All failures are printed, not thrown.
	 */
	public void init()
	{
		try
		{
			File f = new File(driverName);
			String s = f.getName();
			String s1 = s.substring(0,s.lastIndexOf("."));
			File f2 = new File(f.getParent());
			String p = f2.getParent();
			String s2 = p+File.separator+s1;
			f = new File(s2);
			f.mkdir(); //creating the directory ( create a directory with the new store's name)
			File f3 = new File(f.getParent()+File.separator+s1+".bdp");
			f3.createNewFile();// creating the bdp file.
			File f1 = new File(f.toString()+File.separator+s1+".jds");
			f1.createNewFile();//creating the new store.
			
			HashMap m = new HashMap();
			m.put("dbpath", f3.getParent());
			m.put("Title", s1);
			m.put("AdpPath", f3.getPath());
			m.put("DatabasePath", f1.getPath());
			
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(f3));
			os.writeObject(m); // writing the bdp file .
			os.close();
			BufferedInputStream is = new BufferedInputStream(new FileInputStream(driverName));
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f1));
			int len =-1;
			while((len=is.read())!=-1)
			{
				bos.write(len);
			}
			is.close();
			bos.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
    private void createStore() throws Exception {
        DataStore create = createStoreHandle(driverName);
        create.create();
        create.shutdown();
    }

    private void readStoreInfo() 
    {
        DataStore ds = createStoreHandle(driverName);
        ds.open();
        try
        {
        	// On a new store these reads fail, and sqlDir and queryDir keep their previous values.
        	sqlDir = ((Float)ds.readObject("VERSION")).toString();;
        	queryDir = (String)ds.readObject("OS");
        }
        catch(Exception e)
        {
        	//the read on a new store - return nothing
        }
        ds.shutdown();
    }

    private DataStore createStoreHandle(String storeFile) {
      TxManager txm = new TxManager();
      // The transaction log goes in a "log" directory beside the store file, and both log
      // directories use that same path. mkdir creates only that last level.
      String s = new File(storeFile).getParent()+ fileSeparator + "log";
      File f = new File(s);
      if(!f.exists() || !f.isDirectory()) {
    	  f.mkdir();
      }
      txm.setALogDir(s);
      txm.setBLogDir(s);
      txm.setLogBlockSize(1);
      txm.setMaxOpenLogs(2);
      txm.setSoftCommit(true);
      txm.setRecordStatus(false);
      txm.setEnabled(true);
      DataStore ds = new DataStore();
      ds.setFileName(storeFile);
      ds.setTxManager(txm);
      ds.setUserName(this.section);
      ds.setPassword(this.dbName);
      return ds;
    }

    /**
     * Reopens the store with its transaction manager disabled, only to shut it down. No password
     * is set here.
     */
    private void closeStore(String storeFile) {
      TxManager txm = new TxManager();
      txm.setEnabled(false);
      DataStore ds = new DataStore();
      ds.setFileName(storeFile);
      ds.setTxManager(txm);
      ds.setUserName(this.section);
      ds.open();
      if (ds.isOpen())
        ds.shutdown();
    }
    /**
     * Committing closes both the connection and the store, so open or connect is needed before
     * further use.
     */
    public void commit() throws Exception {
	      close();
	}
}
