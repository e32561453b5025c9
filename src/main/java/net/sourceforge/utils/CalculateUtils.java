package net.sourceforge.utils;

import java.math.BigDecimal;

/**
 * Decimal sums of prices kept as text.
 */
public class CalculateUtils {
    /**
     * a + b rounded to scale places, trailing zeros dropped: "100" + "20.5" gives "120.5".
     */
    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
