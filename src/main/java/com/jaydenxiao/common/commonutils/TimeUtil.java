/*
 * Builds a new SimpleDateFormat on every call, so nothing is shared between threads; the default
 * locale and time zone apply.
 */
package com.jaydenxiao.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化与解析
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按 format 解析日期字符串，格式不符或为空时返回 null
     */
    public static Date getDateByFormat(String date, String format) {
        try {
            // parse reads from the start and can ignore trailing text, so a string with seconds
            // parsed with dateFormat loses its seconds.
            return new SimpleDateFormat(format).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把毫秒时间按 format 格式化
     */
    public static String formatData(String format, long millis) {
        // Uses the device's default time zone.
        return new SimpleDateFormat(format).format(new Date(millis));
    }
}
