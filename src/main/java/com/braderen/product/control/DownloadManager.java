/*
 * Opens HTTP readers for a SequenceLoader's requests and hands each to a new LoaderThread, then
 * blocks on its own monitor until signal() notifies it. The shared online flag records whether the
 * last open succeeded. A failed open stops further launches and skips the wait, so the call
 * returns at once. Task types 1 and 4 never open a reader and are launched with a null one.
 */
package com.braderen.product.control;

import com.braderen.product.app.PApplication;
import com.braderen.product.data.QueryBundle;
import com.braderen.product.manager.ConnectionThrottle;
import com.braderen.product.manager.SequenceLoader;
import com.braderen.toolkit300.proxy.URL;
import com.braderen.toolkit300.proxy.manager.NtlmURLManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Mit der Klasse DownloadManager werden die HTTP-Downloads ueber
 * LoaderThreads gestartet; sie wartet synchronisiert auf deren Signal.
 */
public class DownloadManager {

  /**
   * Reset by openReader and startLoader; read after launching to decide whether to wait.
   */
  boolean online = true;

  public synchronized void runLoaders(SequenceLoader manager) {
    
    BufferedReader in;
    Request request;     
    int managerPos = -1;
    int number = 0;
    int maxThreads;
    if (URL.getIURLMgr() instanceof NtlmURLManager)
      maxThreads = 1; //disables parallelism in downloading and parsing when NTLM is enabled
    else
      maxThreads = PApplication.MAX_THREAD;

    // Launches at most maxThreads loaders per call, stopping early when the loader has no pending
    // items or is no longer running.
    while (manager.hasPendingItems() && number<maxThreads && manager.isRunning())
    {
      request = manager.nextItem();

      // task types 1 and 4 need no opened URL
      in = null;
      if (manager.getTaskType() != 1 &&
          manager.getTaskType() != 4)
        in = openReader(request, manager.getTaskType());
      
      // A failed open leaves in null and online false, which breaks the loop without counting the
      // request.
      if ((manager.getTaskType() == 1 || manager.getTaskType() == 4) || (in != null && online)) {
        LoaderThread loaderThreadItem = new LoaderThread(manager, request, in);
        loaderThreadItem.setPriority(3);
        loaderThreadItem.start();
      }
      else
        break;
      
      number++;
     }
     try {
       // wait releases this monitor so signal() can be called from another thread; after a failed
       // open it is skipped and the method returns immediately.
       if(online)
         wait();
     } catch (Exception e) {
       e.printStackTrace();
     }
  }
  
  /**
   * Blocks until the next signal(); an interrupt reaches the caller.
   */
  public synchronized void awaitWork() throws InterruptedException
  {
    wait();
  }

  /**
   * Starts a single LoaderThread for one request and waits for a signal, unless opening its reader
   * failed.
   */
  public synchronized void startLoader(SequenceLoader loader, Request request) {

    BufferedReader in = null;
    // Task types 1 and 4 open no reader, so an earlier failed open must not hold them back.
    online = true;
    if (loader.getTaskType() != 1 &&
        loader.getTaskType() != 4)
      in = openReader(request, loader.getTaskType());

    if (online) {
      LoaderThread loaderThreadItem = new LoaderThread(loader, request, in);
      loaderThreadItem.setPriority(3);
      loaderThreadItem.start();
    }

    try {
      if(online)
        wait();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private BufferedReader openReader(Request request, int taskType)
  {
    BufferedReader in = null;

    online = true;
    try {

      // Only task type 0 is throttled through ConnectionThrottle before the URL is opened.
      if (taskType == 0)
      {
        long lastReqTime = System.currentTimeMillis();
        new ConnectionThrottle().throttle();
      }
      URL u = new URL(request.getUrl());
      in = new BufferedReader(new InputStreamReader(u
          .openStream()));
    } catch (UnknownHostException uhe) {
      // Offline evtl.
      online = false;
      // Each failure clears online and records a status key and message on the request for the
      // caller to report; the method then returns null.
      request.setMessage(QueryBundle.getValue("USER_OFFLINE"));
      request.setStatusKey("USER_OFFLINE");
    } catch (MalformedURLException mue) {
      // Offline evtl.
      online = false;
      request.setMessage(new StringBuffer().append(
          QueryBundle.getValue("USER_OFFLINE")).append("\n")
          .toString());
      request.setStatusKey("USER_OFFLINE");
    } catch (IOException ioe) {
      // Keine Verbindung zum Server 
      online = false;
      request.setMessage(new StringBuffer().append(
          QueryBundle.getValue("IO_EXCEPTION")).append(
          "\n").toString());
      request.setStatusKey("IO_EXCEPTION");
    }
    catch (Exception e) {
      // Keine Verbindung zum Server 
      online = false;
      request.setMessage(new StringBuffer().append(
          QueryBundle.getValue("IO_EXCEPTION")).append(
          "\n").toString());
      request.setStatusKey("IO_EXCEPTION");
    }

    return in;
  }

  public synchronized void signal() {
    notify();
  }
}
