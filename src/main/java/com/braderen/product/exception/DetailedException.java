/*
 * Checked exception carrying a description, which also serves as its message and its toString,
 * plus a separate detail string; both stay empty when built with no arguments.
 */
package com.braderen.product.exception;

/**
 * An exception that comes with a description and detail.
 */
public class DetailedException extends Exception
{
  protected String description = "";
  protected String detail = "";

  public DetailedException(){}

  public DetailedException(String aDescription, String aDetail)
  {
    super(aDescription);
    this.description = aDescription;
    this.detail = aDetail;
  }

  public String toString()
  {
    return description;
  }

  public String getDescription(){ return description; }
  public String getDetail(){ return detail; }
}
