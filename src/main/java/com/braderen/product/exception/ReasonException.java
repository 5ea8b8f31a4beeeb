package com.braderen.product.exception;

/**
 * An exception that comes with a reason string.
 */
public class ReasonException extends Exception
{
  public String reason = "";

  public ReasonException(){}

  public ReasonException(String rea)
  {
    super(rea);
    this.reason = rea;
  }

  /**
   * Returns only the reason, without the class name. It is empty after the no-argument
   * constructor.
   */
  public String toString()
  {
    return reason;
  }
}
