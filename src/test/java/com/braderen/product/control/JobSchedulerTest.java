/*
 * Runs seven sleeping jobs through a JobScheduler whose manager allows three threads. It records
 * how many jobs run at once, and lets the first job to finish throw. It then checks that the
 * scheduler stops with no running jobs and that the peak reached exactly three. The manager's
 * methods are synchronized because scheduler threads share its plain queue and done list.
 */
package com.braderen.product.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class JobSchedulerTest
{
  @Test
  public void runsEveryJobAndNeverMoreAtOnceThanTheManagerAllowsEvenWhenAJobThrows() throws Exception
  {
    final AtomicInteger running = new AtomicInteger();
    final AtomicInteger peak = new AtomicInteger();
    // the first job to finish throws; its slot is freed all the same
    final AtomicBoolean failing = new AtomicBoolean(true);
    final LinkedList queue = new LinkedList();
    final List done = new ArrayList();
    for (int i = 0; i < 7; i++)
    {
      queue.add(new Job()
      {
        public int getDelay()
        {
          return 10;
        }

        public void execute()
        {
          // The peak is raised to the running count after each increment.
          peak.accumulateAndGet(running.incrementAndGet(), Math::max);
          try
          {
            // The sleep keeps the jobs overlapping so the count can reach the limit.
            Thread.sleep(40);
          }
          catch (InterruptedException e)
          {
          }
          // Decremented before the throw, so a failing job still leaves the count right.
          running.decrementAndGet();
          // getAndSet lets exactly one job throw, whichever gets there first.
          if (failing.getAndSet(false))
            throw new IllegalStateException("malformed response");
        }

        public Object getResult()
        {
          return null;
        }
      });
    }
    // The one-element array lets the manager call the scheduler, which is only assigned after the
    // manager is built.
    final JobScheduler[] scheduler = new JobScheduler[1];
    scheduler[0] = new JobScheduler(new JobManager()
    {
      public synchronized boolean isActive()
      {
        return hasNextJob() || scheduler[0].hasWork();
      }

      public synchronized boolean hasNextJob()
      {
        return !queue.isEmpty();
      }

      public synchronized void requeueJob(Job j)
      {
        queue.add(j);
      }

      public synchronized void jobDone(Job j)
      {
        done.add(j);
      }

      public synchronized Job nextJob()
      {
        return (Job) queue.poll();
      }

      public int getMaxThreads()
      {
        return 3;
      }
    }, 4);
    // two more jobs handed to the scheduler directly
    scheduler[0].addJob((Job) queue.removeLast());
    LinkedList more = new LinkedList();
    more.add(queue.removeLast());
    scheduler[0].addAllJobs(more);
    scheduler[0].startScheduler();
    scheduler[0].join(10000);

    assertFalse(scheduler[0].isRunning());
    // Six means jobDone is expected for each job except the one that threw.
    assertEquals(6, done.size());
    // The peak equals getMaxThreads, 3, not the 4 passed to the constructor.
    assertEquals(3, peak.get());
    assertEquals(0, scheduler[0].runningJobCount());
  }
}
