/*
 * Rounds doubles to two decimals, half-up, through BigDecimal.
 */
package com.alvivik.safeness.util;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class NumberUtil {

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDecimal(double number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 秒数换算为小时，保留两位小数
     */
    public static double SecondsToHour(int seconds) {
        // 5400 seconds gives 5400 / 3600.0 = 1.5 hours; 100 seconds gives 0.0277… and rounds to
        // 0.03.
        return formatDecimal(seconds / 3600.0);
    }
}
