/*
 * Base for a JDBC store whose subclasses supply connect, open, close, commit and store setup. It
 * keeps the connection settings, a ConnectionPool, a BlockingQueue and one shared Connection
 * field. Every SQL helper runs against that connection field, which nothing here assigns, so a
 * subclass must set it before any helper is called. Each helper prints an SQLException and returns
 * a marker value (false, -1 or null) instead of throwing.
 */
package com.braderen.product.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class AbstractDatabase
{

    public String getStoredOs()
    {
        return storedOs;
    }

    public String getStoredVersion()
    {
        return storedVersion;
    }

    /**
     * Starts with empty URL and driver strings and the default credentials "PBI"/"PBI". The path
     * separator is read once from the running platform.
     */
    public AbstractDatabase()
    {
        storedOs = null;
        storedVersion = null;
        connectionPool = new ConnectionPool();
        taskQueue = new BlockingQueue();
        dbUrl = "";
        driverClass = "";
        userName = "PBI";
        password = "PBI";
        fileSeparator = System.getProperty("file.separator");
    }

    /**
     * userName and password fall back to "PBI" before the arguments overwrite them.
     */
    public AbstractDatabase(final String userName, final String password)
    {
        storedOs = null;
        storedVersion = null;
        connectionPool = new ConnectionPool();
        taskQueue = new BlockingQueue();
        dbUrl = "";
        driverClass = "";
        this.userName = "PBI";
        this.password = "PBI";
        fileSeparator = System.getProperty("file.separator");
        this.userName = userName;
        this.password = password;
    }

    public abstract void connect()
        throws Exception;

    public abstract void open(String userName, String password)
        throws Exception;

    public abstract void close()
        throws Exception;

    public abstract void commit()
        throws Exception;

    public abstract boolean storeExists();

    public abstract void setStorePath(String path, String fileName);

    public abstract void init();

    public abstract void createStore(String path, String fileName)
        throws Exception;

    public boolean executeSql(final String sql)
    {
        boolean ret = false;
        // The Statement is closed by try-with-resources when the call ends. The result is false
        // both for a statement that yields an update count and for one that fails, so a caller
        // cannot use it to detect failure.
        try (final Statement stmt = connection.createStatement())
        {
            ret = stmt.execute(sql);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    public int executeUpdateSql(final String sql)
    {
        // -1 marks a failed update, which a caller can tell apart from a successful update that
        // touched 0 rows.
        int ret = -1;
        try (final Statement stmt = connection.createStatement())
        {
            ret = stmt.executeUpdate(sql);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * The prepared statement is neither created nor closed here; the caller owns it.
     */
    public int executeUpdateStatement(final PreparedStatement pstmt)
    {
        int ret = -1;
        try
        {
            ret = pstmt.executeUpdate();
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return ret;
    }

    public PreparedStatement prepareStatement(final String val)
    {
        // Null comes back when preparation fails, so callers must check it before setting
        // parameters.
        PreparedStatement pstmt = null;
        try
        {
            pstmt = connection.prepareStatement(val);
        }
        catch (final SQLException ex)
        {
            ex.printStackTrace();
        }
        return pstmt;
    }

    public ResultSet executeQuery(final String query)
    {
        ResultSet rs = null;
        try
        {
            // The Statement is left open because closing it would also close the returned
            // ResultSet. The catch takes any Exception, so a failure yields null rather than
            // propagating.
            rs = connection.createStatement().executeQuery(query);
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
        return rs;
    }

    public Connection getConnection()
    {
        return connection;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }

    protected String storedOs;
    protected String storedVersion;
    protected ConnectionPool connectionPool;
    protected BlockingQueue taskQueue;
    protected String dbUrl;
    protected String driverClass;
    protected String userName;
    protected String password;
    protected final String fileSeparator;
    public static final int DEFAULT_TYPE = 1;
    protected String storePath;
    protected String storeName;
    protected Connection connection;
    /**
     * Static, so this flag is shared by every instance and subclass rather than kept per database.
     */
    public static boolean connected = false;

}
