package com.braderen.product.utility;

/**
 * Shows folders and files with one of the given extensions.
 */
public class PCustomFileFilter extends ProjectFileFilter
{
  public PCustomFileFilter(String extn, String description)
  {
    super(description, extn);
  }

  public PCustomFileFilter(String[] extns, String description)
  {
    super(extns, description);
  }
}
