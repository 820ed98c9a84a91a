// Stand-in for TimePickerDialog's TimeWheel (jzxiang, not served): fills the year, month and day
// wheels found in the given view (ids year, month, day; hour and minute are hidden for
// YEAR_MONTH_DAY) with the dates between the config's min and max, starting at its current date,
// and keeps month and day within range as the wheels turn.
package com.jzxiang.pickerview;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeWheel {

    private final PickerConfig config;
    private final WheelView year, month, day;
    private int minYear, currentMonth, currentDay;

    public TimeWheel(View view, PickerConfig config) {
        this.config = config;
        year = find(view, "year");
        month = find(view, "month");
        day = find(view, "day");
        // Hour and minute are hidden and year, month and day shown whatever config.mType is, since
        // this stub never reads mType; the library's TimeWheel picks the wheels to hide by mType,
        // hiding hour and minute only for YEAR_MONTH_DAY and showing all five for ALL.
        for (String hidden : new String[]{"hour", "minute"}) {
            WheelView wheel = find(view, hidden);
            if (wheel != null) wheel.setVisibility(View.GONE);
        }
        int startYear = config.mCurrentCalendar != null ? config.mCurrentCalendar.year : Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = config.mCurrentCalendar != null ? config.mCurrentCalendar.month : 1;
        currentDay = config.mCurrentCalendar != null ? config.mCurrentCalendar.day : 1;
        minYear = config.mMinCalendar != null ? config.mMinCalendar.year : startYear - 50;
        int maxYear = config.mMaxCalendar != null ? config.mMaxCalendar.year : startYear + 50;
        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) years.add(y + config.mYear);
        for (WheelView wheel : new WheelView[]{year, month, day}) {
            wheel.setCyclic(config.cyclic);
            wheel.setTextColors(config.mWheelTVNormalColor, config.mWheelTVSelectorColor);
            wheel.setTextSize(config.mWheelTVSize);
        }
        year.setItems(years, startYear - minYear);
        year.setOnWheelChangedListener((w, o, n) -> updateMonths());
        month.setOnWheelChangedListener((w, o, n) -> {
            currentMonth = monthStart() + n;
            updateDays();
        });
        day.setOnWheelChangedListener((w, o, n) -> currentDay = dayStart() + n);
        updateMonths();
    }

    private static WheelView find(View view, String name) {
        Context context = view.getContext();
        return view.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    public int getCurrentYear() {
        return minYear + year.getCurrentItem();
    }

    public int getCurrentMonth() {
        return monthStart() + month.getCurrentItem();
    }

    public int getCurrentDay() {
        return dayStart() + day.getCurrentItem();
    }

    private boolean atMin() {
        return config.mMinCalendar != null && getCurrentYear() == config.mMinCalendar.year;
    }

    private boolean atMax() {
        return config.mMaxCalendar != null && getCurrentYear() == config.mMaxCalendar.year;
    }

    private int monthStart() {
        return atMin() ? config.mMinCalendar.month : 1;
    }

    private int dayStart() {
        return atMin() && getCurrentMonth() == config.mMinCalendar.month ? config.mMinCalendar.day : 1;
    }

    private void updateMonths() {
        int start = monthStart(), end = atMax() ? config.mMaxCalendar.month : 12;
        currentMonth = Math.max(start, Math.min(end, currentMonth));
        List<String> months = new ArrayList<>();
        for (int m = start; m <= end; m++) months.add(String.format("%02d", m) + config.mMonth);
        month.setItems(months, currentMonth - start);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        int start = dayStart(), end = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (atMax() && getCurrentMonth() == config.mMaxCalendar.month) end = Math.min(end, config.mMaxCalendar.day);
        currentDay = Math.max(start, Math.min(end, currentDay));
        List<String> days = new ArrayList<>();
        for (int d = start; d <= end; d++) days.add(String.format("%02d", d) + config.mDay);
        day.setItems(days, currentDay - start);
    }
}
