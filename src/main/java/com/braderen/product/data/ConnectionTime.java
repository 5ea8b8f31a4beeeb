package com.braderen.product.data;

import java.io.Serializable;

/**
 * The time of the last request to the sequence server, as kept between runs.
 */
public class ConnectionTime implements Serializable
{
  private long lastRequestTime = System.currentTimeMillis();
}
