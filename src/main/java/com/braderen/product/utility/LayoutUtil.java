package com.braderen.product.utility;

import java.awt.Toolkit;

/**
 * Layout helpers shared by the windows.
 */
public class LayoutUtil
{
  public static final String DEFAULT_FONT_NAME = "Dialog";

  /**
   * The given fraction of the screen height, or of its width when vertical is false.
   */
  public static int fractionOfScreen(double fraction, boolean vertical)
  {
    if (vertical)
    {
      return (int) (Toolkit.getDefaultToolkit().getScreenSize().height * fraction);
    }
    return (int) (Toolkit.getDefaultToolkit().getScreenSize().width * fraction);
  }
}
