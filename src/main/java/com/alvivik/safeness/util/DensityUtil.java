/*
 * Converts dp to pixels by delegating to DimenUtil.dip2px, so both round alike.
 */
package com.alvivik.safeness.util;

import android.content.Context;

/**
 * dp 换算为 px，同 DimenUtil.dip2px
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return DimenUtil.dip2px(context, dp);
    }
}
