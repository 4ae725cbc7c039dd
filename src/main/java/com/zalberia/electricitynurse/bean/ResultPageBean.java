/*
 * One page of items with its total; absent data stays null and total stays 0.
 */
package com.zalberia.electricitynurse.bean;

import java.util.List;

/**
 * description: 分页列表数据，total 为总条数
 */
public class ResultPageBean<T> {
    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }
}
