// Stand-in for the primer module's structure data, which cannot be had.
package com.braderen.primer.standardprimer.data;

/**
 * Takes which primer the structure views sort for; no view here reads it.
 */
public class StructureOligoData
{
  public static void setForPrimer(int primer)
  {
  }
}
