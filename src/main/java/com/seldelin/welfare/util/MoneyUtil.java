package com.seldelin.welfare.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount arithmetic in decimal, so fen and yuan convert without binary rounding slips.
 */
public class MoneyUtil {

    /**
     * value / divisor to two decimals, e.g. divide(1250, 100.0) is 12.5.
     */
    public static double divide(double value, double divisor) {
        return new BigDecimal(Double.toString(value))
                .divide(new BigDecimal(Double.toString(divisor)), 2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Product of two decimal texts as an int, e.g. multiply("12.5", "100") is 1250 fen.
     */
    public static int multiply(String value, String factor) {
        return new BigDecimal(value).multiply(new BigDecimal(factor)).intValue();
    }
}
