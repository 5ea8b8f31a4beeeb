package com.braderen.product.control;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The JobScheduler contains a device to limit the number of jobs run, at any
 * one time. The method run() will be executed from the start() of scheduler
 * thread, when this scheduler is started by a call to startScheduler().
 * The scheduler thread starts execution jobs until the number of running threads
 * reaches the limit set by the JobManager object.
 * <p>
 * The countStart() and countFinish() methods maintain the counters that
 * determine state of the device. While the limit is reached, the scheduler
 * thread sleeps and checks again afterwards.
 * 
 */
public class JobScheduler extends Thread
{
  private LinkedList jobs;

  private JobManager manager;
  
  private ThreadGroup group;

  // The number of jobs started
  private int startedCount;

  // The number of jobs finished
  private int finishedCount;

  private final int bufferSize;

  private boolean running;

  private int delay;
  
  private ReferenceQueue refQueue;

  public JobScheduler( JobManager j, int bffSize )
  {
    running = true;
    startedCount = finishedCount = 0;
    manager = j;
    group = new ThreadGroup("Scheduled Job Threads");
    bufferSize = bffSize;
    jobs = new LinkedList();
  }

  public void addJob( Job j )
  {
    jobs.add( j );
  }

  public void addAllJobs( LinkedList jobList )
  {
    ListIterator items = jobList.listIterator();
    while( items.hasNext() )
      jobs.addLast( items.next() );
  }

  /**
   * Should be called after all jobs are ready to start
   */
  public void startScheduler()
  {
    // Thread.start may be called only once; a second call throws IllegalThreadStateException.
    this.start();
  }
  
  public void registerReference()
  {
    WeakReference ref = new WeakReference(this, refQueue);
  }

  public void run()
  {
    // The body runs at least once. When the manager turns inactive, queued jobs that were not
    // launched are dropped and isRunning turns false.
    do
    {
      // First look on running threads
      if( canStartJob() )
      {
        // This will start a thread for each runnable job.
        try
        {
          fillJobs();
          launchJobs();
        }
        catch( Exception ex )
        {
          ex.printStackTrace();
        }
      }
      else
      // No need to check for jobs to start
      {
        try
        {
          // Sleep time is the last job's delay times half the thread limit. For example, delay 200
          // and limit 4 gives 400 ms. A limit of 1 gives 0 by integer division, and delay is 0
          // until the first launch.
          sleep( delay * (manager.getMaxThreads() / 2) );
        }
        catch( InterruptedException e )
        {
          e.printStackTrace();
        }
      }
    }
    while( manager.isActive() );
    jobs.clear();
    running = false;
  }

  /**
   * question if a new job could be started
   * 
   * @return true while fewer jobs are running than the manager allows
   */
  private boolean canStartJob()
  {
    // Running jobs are started minus finished; a job may start only while that number is below the
    // manager's limit.
    return startedCount - finishedCount < manager.getMaxThreads();
  }

  /**
   * question if the scheduler loop is still running
   * 
   * @return false, after the scheduler loop has ended
   */
  public boolean isRunning()
  {
    return running;
  }

  /**
   * question if jobs are still running or waiting on the first start
   * 
   * @return true, while started jobs are unfinished or jobs are queued
   */
  public synchronized boolean hasWork()
  {
    // True while launched jobs are unfinished or jobs wait in the local list.
    return startedCount != finishedCount || jobs.size() > 0;
  }

  private synchronized void countStart()
  {
    startedCount++;
  }

  /**
   * call of every finished job
   */
  private synchronized void countFinish()
  {
    finishedCount++;
  }

  /**
   * Get the number of started jobs that have not finished yet.
   * 
   * @return returns number of jobs currently running.
   */
  public synchronized int runningJobCount()
  {
    return startedCount - finishedCount;
  }

  private void fillJobs()
  {
    int index = 0;
    // Tops the local list up to bufferSize. With bufferSize 10 and 4 queued, at most 6 are
    // fetched. A null job ends filling early.
    while( jobs.size() < bufferSize && manager.hasNextJob() )
    {
      Job jobItem = manager.nextJob();
      if( jobItem == null )
        return;
      jobs.addLast( jobItem );
      index++;
    }
  }

  /**
   * starts down loading
   */
  private void launchJobs()
  {
    int index = 0;
//  loop over all jobItems
    while( !jobs.isEmpty() && startedCount - finishedCount < manager.getMaxThreads() )
    {
      // Get next job from local list
      final Job aJob = (Job) jobs.removeFirst();

      delay = aJob.getDelay(); // used by run() when sleeping

      Runnable r = new Runnable()
      {
        // The slot frees after execute and jobDone, also when one of them throws.
        public void run()
        {
          try
          {
            aJob.execute();
            manager.jobDone( aJob );
          }
          finally
          {
            countFinish();
          }
          WeakReference ref = new WeakReference(aJob);
        }
      };
      Thread t = new Thread( group, r);
      WeakReference ref = new WeakReference(t, refQueue);
      // Counted before start, so a job that finishes at once cannot push finished above started.
      countStart();
      t.start();
      index++;
    }
  }
}
