/*
 * Supplies jobs and thread limits, and receives finished or requeued jobs.
 */
package com.braderen.product.control;

public interface JobManager
{
  boolean isActive();
  boolean hasNextJob();
  void requeueJob( Job j );
  void jobDone( Job j );
  Job nextJob();
  int getMaxThreads();
}
