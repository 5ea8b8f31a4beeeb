// Stand-in for com.braderen.simlipid.data.MonoisotopeCorrectionInfo, which cannot be had: the
// maker's MS analysis library is not available. The isotope groups found when a profile's peaks
// were corrected to their monoisotopic peaks.
package com.braderen.simlipid.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MonoisotopeCorrectionInfo implements Serializable {

  /**
   * One float[] per group: the monoisotopic m/z, its intensity before and after the isotope
   * peaks were added to it.
   */
  private List isotopeGroups = new ArrayList();

  /** Isotope peaks lie 1.003 apart in m/z, within this tolerance. */
  private static final float ISOTOPE_SPACING = 1.003f;
  private static final float TOLERANCE = 0.01f;

  /**
   * Groups the peaks of each scan (same retention time, MS level and precursor) into isotope
   * series: a peak followed by peaks 1.003, 2.006, ... higher in m/z. Each series of two peaks or
   * more is one group; its corrected intensity is the sum of the series.
   */
  public MonoisotopeCorrectionInfo(List<float[]> peaks) {
    List<float[]> sorted = new ArrayList<float[]>(peaks);
    Collections.sort(sorted, new Comparator<float[]>() {
      public int compare(float[] a, float[] b) {
        for (int i = 2; i < a.length; i++) {
          if (a[i] != b[i]) {
            return Float.compare(a[i], b[i]);
          }
        }
        return Float.compare(a[0], b[0]);
      }
    });
    boolean[] used = new boolean[sorted.size()];
    for (int i = 0; i < sorted.size(); i++) {
      if (used[i]) {
        continue;
      }
      float[] mono = sorted.get(i);
      float sum = mono[1];
      float expected = mono[0] + ISOTOPE_SPACING;
      int count = 1;
      for (int j = i + 1; j < sorted.size() && sameScan(mono, sorted.get(j)); j++) {
        float[] peak = sorted.get(j);
        if (peak[0] > expected + TOLERANCE) {
          break;
        }
        if (!used[j] && Math.abs(peak[0] - expected) <= TOLERANCE) {
          used[j] = true;
          sum += peak[1];
          expected += ISOTOPE_SPACING;
          count++;
        }
      }
      if (count > 1) {
        isotopeGroups.add(new float[] {mono[0], mono[1], sum});
      }
    }
  }

  private static boolean sameScan(float[] a, float[] b) {
    for (int i = 2; i < a.length && i < b.length; i++) {
      if (a[i] != b[i]) {
        return false;
      }
    }
    return true;
  }

  public List getIsotopeGroups() {
    return isotopeGroups;
  }
}
