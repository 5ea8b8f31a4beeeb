/*
 * The first throttle returns within a second; a second, separate instance then waits until about
 * three seconds after the start, so the spacing is kept across instances.
 */
package com.braderen.product.manager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConnectionThrottleTest
{
  @Test
  public void requestsThroughAnyThrottleAreSpacedThreeSecondsApart() throws Exception
  {
    long start = System.currentTimeMillis();
    assertTrue(new ConnectionThrottle().throttle());
    assertTrue(System.currentTimeMillis() - start < 1000);
    assertTrue(new ConnectionThrottle().throttle());
    assertTrue(System.currentTimeMillis() - start >= 2990);
  }
}
