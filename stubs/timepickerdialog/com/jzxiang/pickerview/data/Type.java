// Stand-in for TimePickerDialog's Type (jzxiang, not served): which columns the time wheel shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
