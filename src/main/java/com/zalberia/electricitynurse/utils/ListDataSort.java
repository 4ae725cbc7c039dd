/*
 * Returns a new list of orders sorted newest first by their createTime string and leaves the
 * caller's list unchanged.
 */
package com.zalberia.electricitynurse.utils;

import com.zalberia.electricitynurse.bean.OrderBean2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description: 订单流程排序
 */
public class ListDataSort {

    /**
     * 按 createTime（yyyy-MM-dd HH:mm:ss，可按字符串比较）从新到旧排序，
     * 流程列表第一行显示为当前步骤（选中图标）
     */
    public static List<OrderBean2> sort(List<OrderBean2> list) {
        List<OrderBean2> sorted = new ArrayList<>(list);
        // Comparing b to a reverses the natural order. A null time is treated as the empty string,
        // which compares below any other and so sorts last.
        Collections.sort(sorted, (a, b) -> time(b).compareTo(time(a)));
        return sorted;
    }

    private static String time(OrderBean2 bean) {
        return bean.getCreateTime() == null ? "" : bean.getCreateTime();
    }
}
