/*
 * Serialises a string map into flat JSON object text with every value quoted, and in convert1 also
 * URL-encodes it as UTF-8.
 */
package com.zalberia.electricitynurse.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class UrlMapUtil {


    public static String convert(Map<String,String> map){
        String content = "{";
        Set<String> keySet = map.keySet();
        // Entries follow the map's iteration order; a null value becomes the quoted text "null".
        for (String key : keySet){
            content+="\""+escape(key)+"\":"+"\""+escape(map.get(key))+"\",";
        }
        // Drops the trailing comma. An empty map has none, so the result is just "}".
        content = content.substring(0,content.length()-1)+"}";
        return content;
    }

    public static String convert1(Map<String,String> map){
        String content = "{";
        Set<String> keySet = map.keySet();
        for (String key : keySet){
            content+="\""+escape(key)+"\":"+"\""+escape(map.get(key))+"\",";
        }
        content = content.substring(0,content.length()-1)+"}";
        String encoded = null;
        try {
            // Example: {"a":"x y"} becomes %7B%22a%22%3A%22x+y%22%7D. If the encoding were
            // refused, null is returned.
            encoded = URLEncoder.encode(content,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    // 转义JSON字符串中的特殊字符
    private static String escape(String value){
        // Backslashes are doubled first so that the backslashes added for quotes and control
        // characters are not doubled again.
        if (value == null){
            return null;
        }
        return value.replace("\\","\\\\").replace("\"","\\\"")
                .replace("\n","\\n").replace("\r","\\r").replace("\t","\\t");
    }
}
