package com.braderen.product.data;

import java.io.Serializable;

/**
 * Holds the bases of a sequence, which may run to a megabase.
 */
public class BigString implements Serializable
{
  private StringBuffer text;

  public BigString()
  {
    text = new StringBuffer();
  }

  public BigString(String aText)
  {
    text = new StringBuffer(aText);
  }

  public void append(String aText)
  {
    text.append(aText);
  }

  public int length()
  {
    return text.length();
  }

  public String substring(int start, int end)
  {
    return text.substring(start, end);
  }

  public String toString()
  {
    return text.toString();
  }
}
