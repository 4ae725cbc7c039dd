package com.jaydenxiao.common;

/**
 * Binding variable ids; 0 stands for all variables at once.
 */
public class BR {


    public static final int _all = 0;

    public static final int data = 1;

    public static final int imgUrlList = 2;

    public static final int itemP = 3;

    public static final int value = 4;
}
