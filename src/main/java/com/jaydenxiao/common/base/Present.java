/*
 * Single-method callback that takes one value of type T for click handling.
 */
package com.jaydenxiao.common.base;

public interface Present<T> {
    void click(T t);
}
