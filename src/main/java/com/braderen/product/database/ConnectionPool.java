/*
 * Keeps a Vector of connections that is used while connections are closed and for URL lookups.
 * releaseConnection returns at once and closes the given connection on a separate low-priority
 * thread, keeping it in the list only while the close runs. hasConnectionTo scans whatever the
 * list holds at that moment.
 */
package com.braderen.product.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class ConnectionPool
{

    Vector connections;

    public ConnectionPool()
    {
        connections = new Vector();
    }

    public synchronized void releaseConnection(final Object conn)
    {
        // The argument must be a java.sql.Connection. A failed cast or close is printed on the
        // worker thread and never reaches the caller.
        final Thread th = new Thread() {

            public void run() {
                try {
                	final Connection conn1 = (Connection)conn;
                    connections.add(conn1);
                    conn1.close();
                    connections.remove(conn1);
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
            }

        };
        th.setPriority(3);
        th.start();
    }

    public synchronized boolean hasConnectionTo(final String url)
        throws SQLException
    {
        final Iterator iter = connections.iterator();
        do
        {
            if (!iter.hasNext())
                break;
            final Connection tempcon = (Connection)iter.next();
            // Substring match: a url of "db" matches any stored connection whose URL contains
            // "db".
            if (tempcon.getMetaData().getURL().indexOf(url) != -1)
                return true;
        } while (true);
        return false;
    }

    public Vector getConnections()
    {
        return connections;
    }
}
