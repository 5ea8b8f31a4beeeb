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
 * JDBC access to a local DataStore file whose path is held in storePath. setStorePath or createStore
 * must set that path before open, init or storeExists are called.
 */
public class DataStoreConnection extends AbstractDatabase {
	
	public DataStoreConnection() {
		driverClass = "com.borland.datastore.jdbc.DataStoreDriver";
	    dbUrl = "jdbc:borland:dslocal:";

	}
	public DataStoreConnection(String userName,String password)
	{
		super(userName,password);
		driverClass = "com.borland.datastore.jdbc.DataStoreDriver";
	    dbUrl = "jdbc:borland:dslocal:";
	}
	
	public void connect() throws Exception
	{
		open(userName, password);
	}
	/**
	 * userName and password are kept and then used as the JDBC user and password, and as the
	 * DataStore user name and password. readStoreInfo runs first, so the store file is opened and
	 * shut down once before the JDBC connection is made.
	 */
	public void open(String userName,String password) throws Exception {

	    String url = null;
	    this.userName = userName;
	    this.password = password;
	    readStoreInfo();
	      url = dbUrl + storePath;
	   	    
	    try {
	      Class.forName(driverClass);

	      connection = DriverManager.getConnection(url,this.userName,this.password);    
	      connected = true;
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
			closeStore(storePath);
			connected = false;
			} 
		catch (SQLException e) {
				e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	 
	}
	
	public void createStore(String place, String fileName) throws Exception 
	{
		setStorePath(place,fileName);
	    createStore();
	}

	public void setStorePath(String place, String fileName)
	{
		storePath = place;
		storeName = fileName;
		// For place "/p" and fileName "demo", the path becomes "/p" + fileSeparator + "demo.jds".
		storePath = storePath + fileSeparator + storeName + ".jds";
	}
    
	/**
	 * Only checks that the store file exists, not that a connection is open.
	 */
	public boolean storeExists() {
		File f = new File(storePath);
		boolean success = false;
		if(f.exists()) {
			success = true;
		}
		return success;
	}
	
	/**
	 * For storePath "/a/b/demo.jds" this creates directory "/a/demo", writes a map of paths to
	 * "/a/demo.bdp" and copies the store into "/a/demo/demo.jds". The file name needs a dot or
	 * substring fails. All failures are printed, not thrown.
	 */
	public void init()
	{
		try
		{
			File f = new File(storePath);
			String fileName = f.getName();
			String title = fileName.substring(0,fileName.lastIndexOf("."));
			File storeFolder = new File(f.getParent());
			String parentPath = storeFolder.getParent();
			String newFolderPath = parentPath+File.separator+title;
			f = new File(newFolderPath);
			f.mkdir(); //creating the directory ( create a directory with the new store's name)
			File bdpFile = new File(f.getParent()+File.separator+title+".bdp");
			bdpFile.createNewFile();// creating the bdp file.
			File newStoreFile = new File(f.toString()+File.separator+title+".jds");
			newStoreFile.createNewFile();//creating the new store.
			
			HashMap m = new HashMap();
			m.put("dbpath", bdpFile.getParent());
			m.put("Title", title);
			m.put("AdpPath", bdpFile.getPath());
			m.put("DatabasePath", newStoreFile.getPath());
			
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(bdpFile));
			os.writeObject(m); // writing the bdp file .
			os.close();
			BufferedInputStream is = new BufferedInputStream(new FileInputStream(storePath));
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(newStoreFile));
			int b =-1;
			while((b=is.read())!=-1)
			{
				bos.write(b);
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
        DataStore create = createStoreHandle(storePath);
        create.create();
        create.shutdown();
    }

    private void readStoreInfo() 
    {
        DataStore ds = createStoreHandle(storePath);
        ds.open();
        try
        {
        	// On a new store these reads fail, and storedVersion and storedOs keep their previous values.
        	storedVersion = ((Float)ds.readObject("VERSION")).toString();;
        	storedOs = (String)ds.readObject("OS");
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
      ds.setUserName(this.userName);
      ds.setPassword(this.password);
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
      ds.setUserName(this.userName);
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
