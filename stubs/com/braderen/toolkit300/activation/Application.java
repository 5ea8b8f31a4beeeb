// Stand-in for com.braderen.toolkit300.activation.Application, which cannot be had: the maker's
// licence check is not available. This one always refuses: no key, setting, date, file or class
// activates the program.
package com.braderen.toolkit300.activation;

public final class Application {

  /**
   * Licence mode: 0 means demo (no licence); callers treat 2 as evaluation. Fixed at 0.
   */
  public static final int MODE = 0;

  private Application() {
  }

  /**
   * The program is never activated.
   */
  public static boolean isActivated() {
    return false;
  }
}
