package com.calridex.haoka.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date texts of the lists and countdowns. Times come from the server as milliseconds since the
 * epoch, usually handed over as their decimal string.
 */
public class DateUtilsl {

    /**
     * "yyyy-MM-dd HH:mm", e.g. "2018-05-04 13:07".
     */
    public static String getMyTimeMM(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * The date alone, "yyyy-MM-dd".
     */
    public static String getMyTimeMMLow(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String getMyTimeMMSS(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM" of a time, e.g. "2018-05"; callers split it on "-" into year and month.
     */
    public static String getMonth(String time) {
        return format(time, "yyyy-MM");
    }

    /**
     * The first moments of this month and of the eleven before it, newest first, as millisecond
     * strings.
     */
    public static List<String> getTwelveMonthTimeStamp() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 12; i++) {
            list.add(String.valueOf(calendar.getTimeInMillis()));
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /**
     * Time left as "剩余HH:mm:ss"; hours may exceed 24. A negative span shows zero.
     */
    public static String getDownMiddleTimeOne(Context context, long leftTime) {
        return "剩余" + getDownMiddleTimeTwo(context, leftTime);
    }

    /**
     * Time left as "HH:mm:ss", e.g. 3,723,000 ms gives "01:02:03".
     */
    public static String getDownMiddleTimeTwo(Context context, long leftTime) {
        long seconds = Math.max(leftTime, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Time from now until endTime as "dd天HH时mm分". A past endTime shows zero.
     */
    public static String getDownHighTime(Context context, long endTime) {
        long minutes = Math.max(endTime - System.currentTimeMillis(), 0) / 60000;
        return String.format(Locale.CHINA, "%02d天%02d时%02d分", minutes / (24 * 60), minutes / 60 % 24, minutes % 60);
    }

    /**
     * A video's length in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getDownMiddleVideoTime(Context context, long videoTime) {
        long seconds = Math.max(videoTime, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * An empty or non-numeric time gives "".
     */
    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
