// Stand-in for TimePickerDialog's PickerConfig (jzxiang, not served): the settings TimeWheel reads.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

public class PickerConfig {

    public Type mType = Type.YEAR_MONTH_DAY;
    public int mThemeColor = 0xFFE60012;
    /** Units shown after the numbers of each column. */
    public String mYear = "", mMonth = "", mDay = "";
    public boolean cyclic = true;
    public WheelCalendar mMinCalendar, mMaxCalendar, mCurrentCalendar;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF404040;
    /** Text size of the wheels, in sp. */
    public int mWheelTVSize = 12;
}
