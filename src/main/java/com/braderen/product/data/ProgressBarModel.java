/*
 * A progress state shared between a worker and its dialog. The value, message and flags are read
 * and written under the object's lock, so each thread sees the other's changes. Done and
 * interrupted are set once and never cleared. Minimum and maximum are fixed when the object is
 * made.
 */
package com.braderen.product.data;

/**
 * Shared between a worker thread and the dialog that shows its progress.
 */
public class ProgressBarModel
{
  private int minimum;
  private int maximum;
  private int value;
  private String message = "";
  private boolean done = false;
  private boolean intrupted = false;

  public ProgressBarModel()
  {
    this(0, 100);
  }

  public ProgressBarModel(int min, int max)
  {
    minimum = min;
    maximum = max;
    value = min;
  }

  public synchronized void setMessage(String aMessage)
  {
    message = aMessage;
  }

  public synchronized String getMessage()
  {
    return message;
  }

  public synchronized void setValue(int aValue)
  {
    // The value is not held to the range between minimum and maximum.
    value = aValue;
  }

  public synchronized int getValue()
  {
    return value;
  }

  public int getMinimum()
  {
    return minimum;
  }

  public int getMaximum()
  {
    return maximum;
  }

  public synchronized void setDone()
  {
    done = true;
  }

  public synchronized boolean isDone()
  {
    return done;
  }

  public synchronized void setIntrupted()
  {
    intrupted = true;
  }

  public synchronized boolean isIntrupted()
  {
    return intrupted;
  }
}
