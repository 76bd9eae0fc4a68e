/*
 * Stand-in for the XRecyclerView library's ProgressStyle (com.jcodecraeer:xrecyclerview is not
 * served by any registry here). Written from the app's callers: the ints passed to
 * XRecyclerView.setRefreshProgressStyle / setLoadingMoreProgressStyle. The stand-in draws every
 * style as a plain indeterminate ProgressBar and only remembers the number.
 */
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    /** The platform ProgressBar. */
    public static final int SysProgress = -1;
    /** Used by SafetyEduHomeActivity and SelectReviewerActivity. */
    public static final int BallRotate = 7;
    /** Used by most list screens. */
    public static final int BallZigZag = 9;

    private ProgressStyle() {
    }
}
