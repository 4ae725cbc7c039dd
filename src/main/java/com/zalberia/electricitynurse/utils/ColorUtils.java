/*
 * Maps each uppercase hexadecimal digit to one of seven hex colour strings, cycling through the
 * seven in order so that keys seven apart share a colour.
 */
package com.zalberia.electricitynurse.utils;

import java.util.HashMap;
import java.util.Map;

public class ColorUtils {

    /**
     * 获取颜色map
     */
    public static Map<String,String> getColorMap(){
        // A fresh map is built on every call. For example, "A" gives the same colour as "3", and
        // lowercase keys such as "a" find no entry.
        Map<String,String> map = new HashMap<>();
        map.put("0","#568aad");
        map.put("1","#17c295");
        map.put("2","#f7b55e");
        map.put("3","#4da9eb");
        map.put("4","#5f70a7");
        map.put("5","#b38979");
        map.put("6","#f2725e");
        map.put("7","#568aad");
        map.put("8","#17c295");
        map.put("9","#f7b55e");
        map.put("A","#4da9eb");
        map.put("B","#5f70a7");
        map.put("C","#b38979");
        map.put("D","#f2725e");
        map.put("E","#568aad");
        map.put("F","#17c295");
        return map;
    }
}
