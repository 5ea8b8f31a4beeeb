// Stand-in for com.braderen.toolkit300.IToolkitConstants, which cannot be had: the maker's
// toolkit library is not available. It holds the constants the project reads.
package com.braderen.toolkit300;

import java.awt.Color;

public interface IToolkitConstants {

  /**
   * Text colour of the antisense strand (the sense strand is drawn in blue).
   */
  Color ANTISENSE_COLOR = new Color(204, 0, 0);
}
