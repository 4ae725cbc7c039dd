/*
 * True only for null or zero length; whitespace-only strings count as not empty.
 */
package com.jaydenxiao.common.commonutils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
