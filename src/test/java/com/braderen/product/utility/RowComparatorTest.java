/*
 * Sorts Vector rows with RowComparator and reads one column back to check the order. The
 * comparator takes its column rules from the selected table index. When the last-column index
 * matches the column being sorted, the order is descending.
 */
package com.braderen.product.utility;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class RowComparatorTest
{
  /**
   * Sorts rows in place, so each call starts from the order the one before left, and returns that
   * column's cells in the new order.
   */
  static List sorted(List rows, RowComparator comparator, int column)
  {
    Collections.sort(rows, comparator);
    List cells = new ArrayList();
    for (int i = 0; i < rows.size(); i++)
    {
      cells.add(((Vector) rows.get(i)).get(column));
    }
    return cells;
  }

  @Test
  public void ordersRowsByTheChosenColumnAndTurnsOnTheSecondSort()
  {
    // table 5: column 0 whole numbers, 1 and 2 text, the rest decimals
    Vector rows = new Vector();
    rows.add(new Vector(Arrays.asList("10", "beta", "PC", "812.6")));
    rows.add(new Vector(Arrays.asList("9", "Alpha", "PE", "760.5")));
    rows.add(new Vector(Arrays.asList("11", "gamma", "PC", "")));
    RowComparator comparator = new RowComparator(0, -1);
    comparator.setSelectedTableIndex(5);
    // The order is numeric, not text: "9" comes before "10".
    assertEquals(Arrays.asList("9", "10", "11"), sorted(rows, comparator, 0));
    // Making the last column the sort column turns the next sort descending.
    comparator.setLastColIndex(0);
    assertEquals(Arrays.asList("11", "10", "9"), sorted(rows, comparator, 0));
    comparator.initComparator(1, 0, rows);
    // "Alpha" before "beta" shows text is compared without regard to case.
    assertEquals(Arrays.asList("Alpha", "beta", "gamma"), sorted(rows, comparator, 1));
    // Last column 3 equals the sort column, so the decimals come out descending and the empty cell
    // sorts last.
    comparator.initComparator(3, 3, rows);
    assertEquals(Arrays.asList("812.6", "760.5", ""), sorted(rows, comparator, 3));

    // table 56, column 9: carbon counts, first by carbons, then by double bonds
    rows.clear();
    String[] counts = {"18:1", "16:0", "18:0"};
    for (int i = 0; i < counts.length; i++)
    {
      // Nine empty cells put each count at index 9.
      Vector row = new Vector(Collections.nCopies(9, ""));
      row.add(counts[i]);
      rows.add(row);
    }
    comparator.setSelectedTableIndex(56);
    // A last column of -1 gives ascending order.
    comparator.initComparator(9, -1, rows);
    assertEquals(Arrays.asList("16:0", "18:0", "18:1"), sorted(rows, comparator, 9));
  }
}
