// Stand-in for the primer module's structure data, which cannot be had.
package com.braderen.primer.standardprimer.data;

/**
 * Which primer the structure views sort for.
 */
public class StructureOligoData
{
  private static int forPrimer;

  public static void setForPrimer(int primer)
  {
    forPrimer = primer;
  }
}
