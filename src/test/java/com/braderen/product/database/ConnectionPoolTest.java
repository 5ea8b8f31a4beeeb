/*
 * Checks BlockingQueue hand-over between two threads and ConnectionPool's bookkeeping of
 * connections. In-memory H2 databases opened through DriverManager serve as the connections.
 */
package com.braderen.product.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class ConnectionPoolTest
{
  @Test
  public void theQueueHandsItemsOverBetweenThreadsInOrder() throws Exception
  {
    // The producer sleeps 100 ms first, so take blocks on an empty queue before anything is put;
    // the two takes must come back in put order.
    final BlockingQueue queue = new BlockingQueue();
    new Thread()
    {
      public void run()
      {
        try
        {
          sleep(100);
        }
        catch (InterruptedException e)
        {
        }
        queue.put("first");
        queue.put("second");
      }
    }.start();
    assertEquals("first", queue.take());
    assertEquals("second", queue.take());
  }

  @Test
  public void thePoolKnowsItsConnectionsAndClosesAReleasedOneInTheBackground() throws Exception
  {
    ConnectionPool pool = new ConnectionPool();
    Connection kept = DriverManager.getConnection("jdbc:h2:mem:kept");
    // The connection goes straight into the list returned by getConnections, and hasConnectionTo
    // matches on the "mem:kept" part of its URL.
    pool.getConnections().add(kept);
    assertTrue(pool.hasConnectionTo("mem:kept"));
    assertFalse(pool.hasConnectionTo("mem:other"));

    Connection released = DriverManager.getConnection("jdbc:h2:mem:released");
    // released was never added to the pool; since closing happens on another thread, the loop
    // polls up to 100 times 20 ms, about 2 s.
    pool.releaseConnection(released);
    for (int i = 0; i < 100 && !(released.isClosed() && pool.getConnections().size() == 1); i++)
    {
      Thread.sleep(20);
    }
    assertTrue(released.isClosed());
    assertEquals(1, pool.getConnections().size());
    assertFalse(pool.hasConnectionTo("mem:released"));
    // Closing the last connection to an H2 in-memory database drops that database.
    kept.close();
  }
}
