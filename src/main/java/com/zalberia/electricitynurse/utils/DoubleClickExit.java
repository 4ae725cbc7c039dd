/*
 * Reports whether check() is called again within 1000 ms of the previous call. The last call time
 * is kept in a static field shared across the process.
 */
package com.zalberia.electricitynurse.utils;

public class DoubleClickExit {
    public static long mLastClick = 0;
    private static final int THRESHOLD = 1000;

    public static boolean check() {
        //两次点击小于阀值认为是双击
        boolean doubleClick;
        long currentClick = System.currentTimeMillis();
        // On the very first call mLastClick is 0, so the difference is the whole current epoch
        // time and the result is false.
        doubleClick = currentClick - mLastClick < THRESHOLD;
        mLastClick = currentClick;

        return doubleClick;
    }
}
