/*
 * Converts a millisecond count given as text into hours rounded to one decimal place.
 */
package com.zalberia.electricitynurse.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringConvertUtil {

    /**
     * 毫秒转小时
     */
    public static String sDouble(String stime) {
        // Non-numeric input throws NumberFormatException. Example: "5400000" / 3,600,000 gives
        // 1.5. "1800000" formats as ".5", which reparses to 0.5 and returns "0.5".
        Double time = Double.parseDouble(stime);
        Double afTime = time/60/60/1000;
        // US symbols keep '.' as the separator so the Double constructor can reparse the text.
        // Rounding follows DecimalFormat's default half-even mode.
        DecimalFormat fnum = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
        Double dd = new Double(fnum.format(afTime));
        Log.d("","");
        return dd+"";
    }
}
