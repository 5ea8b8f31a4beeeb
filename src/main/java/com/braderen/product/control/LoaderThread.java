package com.braderen.product.control;

import com.braderen.product.manager.SequenceLoader;

import java.io.BufferedReader;

/**
 * Es werden mehrere Threads mit dieser Klasse erstellt. Jeder Thread liest
 * die Antwort einer Anfrage ueber den uebergebenen BufferedReader ein,
 * uebernimmt die Sequenz und benachrichtigt danach den Loader.
 */
public class LoaderThread extends Thread {

  SequenceLoader manager;

  BufferedReader reader;

  Request request;

  /**
   * Dem Konstruktor werden der Loader, die Anfrage sowie ein BufferedReader
   * zum Einlesen der URL uebergeben
   * 
   * @param manager -
   *          Loader, dessen ThreadGroup verwendet und der benachrichtigt wird
   * @param request -
   *          Anfrage, deren Antwort eingelesen wird
   * @param reader -
   *          BufferedReader zum Einlesen der URL
   */
  public LoaderThread(SequenceLoader manager, Request request,
      BufferedReader reader) {
    // Runs inside the loader's thread group, under an empty thread name.
    super(manager.getThreadGroup(), "");
    this.reader = reader;
    this.request = request;
    this.manager = manager;
  }

  /**
   * A load runs parse, then store, then completion. The sequence is stored only if this thread was
   * not interrupted and the loader is still running. Counting and signalling always happen, so a
   * waiter is woken even when nothing was stored or parsing threw.
   */
  public void run() {
    try {
      request.parse(reader);
      if (!isInterrupted())
        if (manager.isRunning())
          request.storeSequence();
    } finally {
      manager.incrementCompleted();
      manager.getScheduler().signal();
    }
    try {
      finalize();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
