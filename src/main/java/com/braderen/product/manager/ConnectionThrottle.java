/*
 * Spaces calls to throttle at least minIntervalMillis apart across every instance, using the
 * static lastRequestTime as the shared stamp. A call waits out the rest of the interval, then
 * records the current time. It can also read and write a serialized ConnectionTime in the working
 * directory, under a file name taken from FileBundle.
 */
package com.braderen.product.manager;

import com.braderen.product.data.ConnectionTime;
import com.braderen.product.data.FileBundle;
import com.braderen.product.exception.MessageException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ConnectionThrottle {

    private final int maxRetries = 21;
    private final int retryLimit = 5;
    private final long minIntervalMillis = 3000; // default maximum is 0.33 connections per second

    /**
     * Static, so every instance shares this stamp; throttle holds the class lock while it waits
     * and sets it.
     */
    private static long lastRequestTime = 0; // the time of last request
    private ConnectionTime connectionTime = new ConnectionTime();

    /**
     * The method lock on this lets pause call wait. The class lock keeps callers from separate
     * instances in line, so each one reads the stamp only after the previous caller has set it.
     */
    public synchronized boolean throttle() throws MessageException {
        synchronized (ConnectionThrottle.class) {
            long delay = getRemainingDelay();
            if (delay > 0) {
                pause(delay);
            }

            lastRequestTime = System.currentTimeMillis();
            return true;
        }
    }

    // return the milliseconds to wait until retry
    private long getRemainingDelay() {
        // Worked example: a call 1200 ms after the last stamp returns 1800. On the first call the
        // stamp is 0, so the elapsed time is huge and the result is 0. A clock that has moved
        // backwards gives a negative gap, which is clamped to 0, so the full 3000 ms wait applies.
        long elapsed = System.currentTimeMillis()-lastRequestTime;
        if(elapsed < 0){
            elapsed = 0;
        }
        if (elapsed < minIntervalMillis) {
            return minIntervalMillis - elapsed;
        } else {
            return 0;
        }
    }

    /**
     * The caller must hold this instance's monitor, as throttle does, or wait throws
     * IllegalMonitorStateException. An interrupt ends the pause early, and the stamp is then set
     * anyway.
     */
    protected void pause(long delay) {
        try{
            wait(delay);
        }catch(InterruptedException e){
            e.printStackTrace();
        }
    }

    /**
     * Any failure to open, read or cast the file yields a fresh ConnectionTime, so the result is
     * never null.
     */
    private ConnectionTime loadConnectionTime(){
        ObjectInputStream ois = null;
        ConnectionTime ct = null;
        try{
            ois = new ObjectInputStream(new FileInputStream(System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("CONN_PARAM")));
            ct = (ConnectionTime)ois.readObject();
            ois.close();
        }catch(Exception e){
            //ignore exception
        }
        if(ct == null){
            ct = new ConnectionTime();
        }
        return ct;
    }

    private void saveConnectionTime(){
        ObjectOutputStream oos = null;
        try{
            oos = new ObjectOutputStream(new FileOutputStream(System.getProperty("user.dir")+System.getProperty("file.separator")+FileBundle.getValue("CONN_PARAM")));
            oos.writeObject(connectionTime);
            oos.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
