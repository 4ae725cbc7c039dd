// Stand-in for com.jzxiang.pickerview (not served): which parts of a date and time the picker offers.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public enum Type {
    MONTH_DAY_HOUR_MIN(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE);

    public final int[] fields;

    Type(int... fields) {
        this.fields = fields;
    }
}
