/*
 * Base for sequence checks; message and messageKey describe a rejection and default to empty.
 */
package com.braderen.product.control;

import com.braderen.product.data.NSequence;

public abstract class SequenceFilter
{
  protected String message = "";
  protected String messageKey = "";
  
  public abstract boolean accepts( NSequence sequence );
  
  public String getMessage() {
    return message;
  }
  
  public String getMessageKey() {
    return messageKey;
  }
}
