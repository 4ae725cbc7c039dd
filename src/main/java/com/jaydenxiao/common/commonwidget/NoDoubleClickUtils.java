/*
 * Debounces clicks across the whole app with one shared timestamp: isDoubleClick reports whether
 * the previous call came within 500 ms, then records the current time.
 */
package com.jaydenxiao.common.commonwidget;

public class NoDoubleClickUtils {

    private static long lastClickTime;
    private static final int SPACE_TIME = 500;

    /**
     * 防止控件全局误点,在我们进行双击或者多次点击的时候,进行判断
     *
     * @return 是否进行操作
     */

    synchronized public static boolean isDoubleClick() {
        boolean isDoubleClick = false;
        long currentTime = System.currentTimeMillis();//获取系统当前的时间戳
        long timeD = currentTime - lastClickTime; // 两次点击的时间
        // The check is inclusive: a call exactly 500 ms after the last one still counts as a
        // double click.
        if (timeD <= SPACE_TIME) {
            isDoubleClick = true;
        }
        // The time is recorded even when a click is rejected, so rapid taps keep extending the
        // window.
        lastClickTime = currentTime; // 记录当前时间
        return isDoubleClick;
    }

    /**
     * 初始化最后点击事件
     */
    public static void initLastClickTime() {
        // Resetting to 0 makes the next call count as a first click.
        lastClickTime = 0;
    }
}
