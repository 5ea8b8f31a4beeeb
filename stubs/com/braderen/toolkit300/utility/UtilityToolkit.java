// Stand-in for com.braderen.toolkit300.utility.UtilityToolkit, which cannot be had: the maker's
// toolkit library is not available. It answers the platform questions the project asks.
package com.braderen.toolkit300.utility;

public class UtilityToolkit {

  private UtilityToolkit() {
  }

  /**
   * On Windows a 32-bit JVM reports its own architecture, so the processor variables of the
   * system are read there; elsewhere os.arch tells.
   */
  public static boolean is64bitOperatingSystem() {
    if (System.getProperty("os.name", "").startsWith("Windows")) {
      String arch = System.getenv("PROCESSOR_ARCHITECTURE");
      String wowArch = System.getenv("PROCESSOR_ARCHITEW6432");
      return (arch != null && arch.endsWith("64"))
          || (wowArch != null && wowArch.endsWith("64"));
    }
    return System.getProperty("os.arch", "").contains("64");
  }

  public static boolean is64BitVM() {
    String dataModel = System.getProperty("sun.arch.data.model");
    if (dataModel != null) {
      return dataModel.equals("64");
    }
    return System.getProperty("os.arch", "").contains("64");
  }
}
