package com.braderen.product.exception;

/**
 * The most basic exception.
 */
public class PlainException extends Exception
{
  /**
   * Adds no fields; any text goes through the standard Throwable message.
   */
  public PlainException(){}
  public PlainException(String s){super(s);}
}
