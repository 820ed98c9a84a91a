/*
 * Turns a date into a short Chinese label by comparing it with the starts of today, yesterday,
 * this Monday-based week and this year, all built from local midnight of the current time. It also
 * parses strings to epoch milliseconds.
 */
package com.seltanix.weibu.common.tencent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表、聊天页的时间文字
 */
public class DateTimeUtil {

    /**
     * 今天的显示时分，昨天显示"昨天"，本周显示星期几，今年显示月日，更早的显示年月日
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayStart = (Calendar) dayStart.clone();
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        Calendar weekStart = (Calendar) dayStart.clone();
        weekStart.setFirstDayOfWeek(Calendar.MONDAY);
        weekStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Keeps weekStart at or before today's midnight: if resolving to Monday lands after today,
        // it moves back a week.
        if (weekStart.after(dayStart)) {
            weekStart.add(Calendar.DAY_OF_MONTH, -7);
        }
        Calendar yearStart = (Calendar) dayStart.clone();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);

        long time = date.getTime();
        // Ranges are tested from newest to oldest, so a date takes the first one it reaches; a
        // future time also counts as today. On a Monday, weekStart equals today, so a Sunday time
        // shows 昨天 and anything older skips the weekday branch.
        if (time >= dayStart.getTimeInMillis()) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (time >= yesterdayStart.getTimeInMillis()) {
            return "昨天";
        } else if (time >= weekStart.getTimeInMillis()) {
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
        } else if (time >= yearStart.getTimeInMillis()) {
            return new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析日期，返回毫秒；解析不了时为 0
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
