/*
 * Unbounded first-in first-out handoff between threads: put appends an item and wakes one waiting
 * thread, and take waits until an item exists and then removes the oldest.
 */
package com.braderen.product.database;

import java.util.Vector;

public class BlockingQueue
{

    private Vector items;

    public BlockingQueue()
    {
        items = new Vector();
    }

    public synchronized void put(final Object o)
    {
        items.add(o);
        notify();
    }

    public synchronized Object take()
    {
        // The loop rechecks the size after each wake-up; an interrupt is printed and the wait
        // resumes.
        while (items.size() == 0) 
            try
            {
                wait();
            }
            catch (final InterruptedException ex)
            {
                ex.printStackTrace();
            }
        final Object result = items.elementAt(0);
        items.removeElementAt(0);
        return result;
    }
}
