/*
 * Stand-in for the youth Banner library's BannerConfig (com.youth.banner is not served by any
 * registry here). The constants FunctionFragment passes to Banner.setBannerStyle and
 * Banner.setIndicatorGravity.
 */
package com.youth.banner;

public class BannerConfig {
    /** No indicator under the pages. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity values. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
