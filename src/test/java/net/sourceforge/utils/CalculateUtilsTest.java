/*
 * Checks that CalculateUtils.add rounds decimal strings to the scale and drops trailing zeros, so
 * 0.004 + 0.002 gives 0.01 and 1880.00 + 100.00 gives 1980.
 */
package net.sourceforge.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculateUtilsTest {

  @Test
  public void sumsRoundToTheScaleAndDropTrailingZeros() {
    assertEquals("125.5", CalculateUtils.add(CalculateUtils.add("100", "20.5", 2), "5", 2));
    assertEquals("125", CalculateUtils.add(CalculateUtils.add("100", "20", 2), "5", 2));
    assertEquals("0.01", CalculateUtils.add("0.004", "0.002", 2));
    assertEquals("1980", CalculateUtils.add("1880.00", "100.00", 2));
  }
}
