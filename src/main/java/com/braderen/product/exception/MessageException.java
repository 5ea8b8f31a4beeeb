package com.braderen.product.exception;

/**
 * An exception that comes with a message string.
 */
public class MessageException extends Exception
{
  public String message = "";

  public MessageException(){}

  public MessageException(String msg)
  {
    super(msg);
    this.message = msg;
  }

  /**
   * Returns only the message, without the class name. It is empty after the no-argument
   * constructor.
   */
  public String toString()
  {
    return message;
  };

}
