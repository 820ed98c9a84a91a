/*
 * Turns durations, timestamps and date strings into display text, and compares timestamps by
 * calendar day using the device's default Calendar. The relative-time formatters first clamp
 * future times to now. They then pick a label from the whole elapsed minutes, using isSameDay for
 * the hours case and getIntervalDays for the days case. Date-string parsing goes through the one
 * shared simpleDateFormat, which getTimestampFromStr reconfigures on each call before parsing.
 */
package me.hgj.jetpackmvvm.util

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * 功能：格式化时间
 */
object TimeUtils {

    /**
     * Shared by getTimestampFromStr, which re-applies its pattern on every call, so the pattern
     * left here is whatever the last call set.
     */
    var simpleDateFormat = SimpleDateFormat()

    /**
     * 格式化播放时间
     *
     * @param seconds
     * @return
     */
    fun formatSeconds(seconds: Int): String {
        // Splits the value into hours, minutes and seconds and pads each to two digits; 3725 gives
        // 1, 2 and 5, so "01:02:05". Hours of 100 or more print with extra digits.
        if (seconds <= 0) return "00:00:00"
        val hour = seconds / 3600
        val minute = (seconds - hour * 3600) / 60
        val second = seconds - hour * 3600 - minute * 60
        var result = (if (hour < 10) "0" else "") + hour + ":"
        result += if (minute < 10) "0$minute:" else "$minute:"
        result += if (second < 10) "0$second" else second.toString()
        return result
    }

    /**
     * 格式化播放时间
     *
     * @param milliSeconds
     * @return XX:XX
     */
    fun formatTimeMillis(milliSeconds: Long): String {
        if (milliSeconds <= 0) return "00:00"
        val second = milliSeconds / 1000
        // The first field is whole seconds, not wrapped at 60, and the second is hundredths of a
        // second: 12345 ms gives 12 and 34, so "12:34".
        val millis = (milliSeconds % 1000) / 10
        var result = (if (second < 10) "0" else "") + second + ":"
        result += if (millis < 10) "0$millis" else millis.toString()
        return result
    }

    /**
     * 根据生日[birthday]返回真实年龄
     * @param birthday 生日
     * @return 年龄
     */
    fun getAgeByBirthday(birthday: Long?): Int {
        if (birthday == null) {
            return 0
        }
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        val age = now[Calendar.YEAR] - calendar[Calendar.YEAR]
        // Compares month and day of month, so 1990-06-15 checked on 2024-06-14 gives 34 - 1 = 33. Birthdays
        // in the future give 0.
        return Math.max(0, if (calendar[Calendar.MONTH] > now[Calendar.MONTH] || (calendar[Calendar.MONTH] == now[Calendar.MONTH] && calendar[Calendar.DAY_OF_MONTH] > now[Calendar.DAY_OF_MONTH])) age - 1 else age)
    }

    /**
     * 获取时间之间间隔天数
     *
     * @param day1
     * @param day2
     * @return int值，正数表示day2在day1之后，负数表示day2在day1之前，0表示同一天
     */
    fun getIntervalDays(day1: Long, day2: Long): Int {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = Date(day1)
        cal2.time = Date(day2)
        // The result is the day-of-year difference plus the length of each whole year in between.
        // From day 365 of a 365-day year to day 2 of the next, the loop adds 365, and 365 + (2 -
        // 365) = 2.
        val num1 = cal1[Calendar.DAY_OF_YEAR]
        val num2 = cal2[Calendar.DAY_OF_YEAR]
        val day1Y = cal1[Calendar.YEAR]
        val day2Y = cal2[Calendar.YEAR]
        if (day1Y == day2Y) {
            println("判断day2 - day1 : ${num2 - num1}")
            return num2 - num1
        } else {
            var timeDistance = 0
            var i = day1Y
            while (i < day2Y) {
                // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    366
                } else {
                    365
                }
                i++
            }
            return timeDistance + (num2 - num1)
        }
    }

    /**
     * 获取最近一次上线时间的格式化展示。
     *
     * @param lastOnlineTimestamp 最近一次上线的时间戳（毫秒）。
     * @return String 最近一次上线时间的文字表示，例如，10分钟前在线、一天前在线等。
     */
    fun getLastOnlineTimeStr(lastOnlineTimestamp: Long): String {
        val now = System.currentTimeMillis()
        // 被查询用户的上线时间。
        var lastOnline = lastOnlineTimestamp
        // Future timestamps are clamped to now, so elapsed minutes never go negative and such
        // times land in the online label.
        if (lastOnline > now) {
            lastOnline = now
        }
        // Integer division, so 119 seconds counts as 1 minute.
        val minutes = (now - lastOnline) / (60 * 1000)
        return when {
            // Ten minutes or less, or a zero timestamp, counts as online. Up to 60 minutes shows
            // the minute count. Later on the same day shows rounded hours, so 100 minutes is 1.67
            // and shows 2. Anything else shows the calendar-day gap from getIntervalDays.
            minutes <= 10 || lastOnline == 0L -> {
                "在线"
            }
            // 小于 1 小时
            minutes <= 60 -> {
                "${minutes}分钟前在线"
            }
            // 大于 1 小时，小于 24 小时
            minutes > 60 && isSameDay(lastOnline, now) -> {
                "${((minutes / 60.0f).roundToInt())}小时前在线"
            }
            // 不在同一天
            else -> {
                "${getIntervalDays(lastOnline, now)}天前在线"
            }
        }
    }

    /**
     * 判断两个时间是否在同一天
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = Date(timestamp1)
        calendar2.time = Date(timestamp2)
        // Both day-of-year and year must match, so the same date in different years is not the
        // same day.
        return calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
                && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }

    /**
     * 判断一个时间是不是今天
     */
    fun isToday(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        return isSameDay(now, timestamp)
    }

    /**
     * Seconds from now until the next local midnight: a calendar is moved forward a day and its
     * time fields are zeroed, so at 23:59:30 the result is 30.
     */
    fun getRemainSecondsOneDay(): Int {
        val currentDate = Date()
        val nextDayDate = Calendar.getInstance()
        nextDayDate.time = currentDate
        nextDayDate.add(Calendar.DAY_OF_MONTH, 1)// 增加一天
        nextDayDate.set(Calendar.HOUR_OF_DAY, 0)
        nextDayDate.set(Calendar.MINUTE, 0)
        nextDayDate.set(Calendar.SECOND, 0)
        nextDayDate.set(Calendar.MILLISECOND, 0)
        val remainSeconds = (nextDayDate.time.time - currentDate.time) / 1000
        return remainSeconds.toInt()
    }

    /**
     * 判断一个时间是不是昨天
     */
    fun isYesterday(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Stepping back one day on today's calendar also rolls the year, so on the first day of a
        // year a timestamp from the last day of the previous year still counts.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val otherCalendar = Calendar.getInstance()
        otherCalendar.time = Date(timestamp)
        return (calendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR]
                && calendar[Calendar.DAY_OF_YEAR] == otherCalendar[Calendar.DAY_OF_YEAR])
    }

    fun getTimeStr(timeSeconds: Long): String {
        val now = System.currentTimeMillis()
        var time = timeSeconds
        if (time > now) {
            time = now
        }
        val minutes = (now - time) / (60 * 1000)
        // Uses the same minute arithmetic as getLastOnlineTimeStr, but with a five-minute band for
        // the first label. After that come minutes, hours on the same day, and calendar days while
        // under seven full days (minutes / 1440 < 7); beyond that it shows a yyyy-MM-dd date.
        return when {
            minutes <= 5 || time == 0L -> {
                "刚刚"
            }
            // 小于 1 小时
            minutes <= 60 -> {
                "${minutes}分钟前"
            }
            // 大于 1 小时，小于 24 小时
            minutes > 60 && isSameDay(time, now) -> {
                "${(minutes / 60.0f).roundToInt()}小时前"
            }
            // 小于 7 天
            minutes / (24 * 60) < 7 -> {
                "${getIntervalDays(time, now)}天前"
            }
            else -> {
                DateFormat.format("yyyy-MM-dd", timeSeconds).toString()
            }
        }
    }

    fun getTimeFormatText(date: Date?): String? {
        if (date == null) {
            return null
        }
        val calendar = Calendar.getInstance()
        // Today's day and year are read before the calendar is moved to the given date, because
        // the same instance is reused for both.
        val dayNow = calendar[Calendar.DAY_OF_YEAR]
        val yearNow = calendar[Calendar.YEAR]
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]
        var time: String? = null
        val minute = calendar[Calendar.MINUTE]
        // The minute is padded to two digits but the hour is not, so 9:05 stays "9:05".
        var hour = calendar[Calendar.HOUR_OF_DAY].toString() + ":"
        hour = if (minute < 10) {
            hour + "0" + minute
        } else {
            hour + minute
        }
        val mHour = calendar[Calendar.DAY_OF_WEEK]
        // The same day gives only the time, and the previous day within the same year gets the
        // yesterday prefix. Anything else gets year/month/day before the time, with the month
        // shifted up from Calendar's zero-based value.
        if (dayNow == day && yearNow == year) { //当天
            time = hour
        } else if (dayNow - day == 1 && yearNow == year) {
            time = "昨天" + hour
        } else {
            val month = calendar[Calendar.MONTH] + 1
            val day1 = calendar[Calendar.DAY_OF_MONTH]
            time = "$year/$month/$day1 $hour "
        }
        return time
    }

    /**
     * 格式化时间格式
     *
     * @param sourcePattern
     * @param targetPattern
     * @param source
     * @return
     */
    fun parseDate(sourcePattern: String?, targetPattern: String?, source: String?): String {
        // Parses source with sourcePattern, then formats the resulting millis with targetPattern;
        // a parse failure yields 0, which formats as time zero in local time.
        return DateFormat.format(targetPattern, getTimestampFromStr(sourcePattern, source)).toString()
    }

    /**
     * 根据设定的模式取得相应的时间戳
     *
     * @param pattern
     * @param date
     * @return
     */
    fun getTimestampFromStr(pattern: String?, date: String?): Long {
        // The pattern must be applied to the shared formatter before parsing; a ParseException is
        // printed and turned into 0.
        simpleDateFormat.applyPattern(pattern)
        return try {
            simpleDateFormat.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }


}
