/*
 * Checks that IsotopeGroupingParameters takes its precursor m/z tolerance and MS1 accuracy
 * defaults from the file-type label passed to its constructor. Labels come from MenuBundle keys,
 * except "Text Files", which is passed literally.
 */
package com.braderen.product.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IsotopeGroupingParametersTest
{
  /**
   * Value and maximum are compared within 1e-9; the unit is compared with the MenuBundle text for
   * the key, not with the key itself.
   */
  static void assertTolerance(IsotopeGroupingParameters p, double value, String unit, double max)
  {
    assertEquals(value, p.getPrecursorMzToleranceValue(), 1e-9);
    assertEquals(MenuBundle.getValue(unit), p.getPrecursorMzToleranceUnit());
    assertEquals(max, p.getPrecursorMzToleranceMaximumValue(), 1e-9);
  }

  @Test
  public void eachFileTypeGetsItsOwnToleranceDefaults()
  {
    IsotopeGroupingParameters waters =
        new IsotopeGroupingParameters(MenuBundle.getValue("WATERS_OTHER_FILES"));
    assertTolerance(waters, 0.5, "DA", 10.0);
    assertTrue(waters.getIsMsOneDataAccuracyNeeded());
    assertEquals(10.0, waters.getMsOneDataAccuracy(), 1e-9);
    assertEquals(MenuBundle.getValue("PPM"), waters.getMsOneDataAccuracyUnit());

    assertTolerance(new IsotopeGroupingParameters(MenuBundle.getValue("MZXML")), 0.1, "DA", 10.0);

    // Text files get a tighter default in PPM but a much higher maximum of 200.
    IsotopeGroupingParameters text = new IsotopeGroupingParameters("Text Files");
    assertTolerance(text, 10.0, "PPM", 200.0);
    // No MS1 accuracy is needed here, yet its maximum is still set to 200.
    assertFalse(text.getIsMsOneDataAccuracyNeeded());
    assertEquals(200.0, text.getMsOneDataAccuracyMaximumValue(), 1e-9);
  }
}
