/*
 * Converts between date strings and Date or epoch values using four shared formatters built with
 * the default locale; a parse failure becomes -1 milliseconds instead of an exception.
 */
package com.altenor.company.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 日期时间格式：YYYY-MM-dd HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 日期格式：YYYY.MM.dd
     */
    public static final SimpleDateFormat DOT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    /**
     * 日期时间格式：YYYY.MM.dd HH:mm:ss
     */
    public static final SimpleDateFormat DOT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

    /**
     * 日期时间格式：YYYY-MM-dd HH:mm
     */
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());


    /**
     * 根据日期格式解析相应的日期字符串
     *
     * @param date   待解析的日期字符串
     * @param format 日期格式解析器
     * @return
     */
    public static long parseTime(String date, SimpleDateFormat format) {
        // A ParseException is printed and -1 is returned.
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 格式化成.分隔年月日
     *
     * @param dateStr
     * @return
     */
    public static String formatDotDate(String dateStr) {
        // Reads the input as yyyy-MM-dd HH:mm and prints only yyyy.MM.dd; input that can't be
        // parsed is formatted from the -1 fallback.
        return formatDate(parseDate(dateStr, MINUTE_FORMAT), DOT_DATE_FORMAT);
    }

    public static String formatDay(Date time) {
        // Creates a new formatter with the default locale on each call and prints yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }


    /**
     * 格式化日期
     *
     * @param date
     * @param format 日期格式解析器
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }


    /**
     * 格式化成.分隔年月日时分秒
     *
     * @param dateStr
     * @return
     */
    public static String formatDotDateTime(String dateStr) {
        // The input only carries minutes, so the seconds field always prints as 00.
        return formatDate(parseDate(dateStr, MINUTE_FORMAT), DOT_DATE_TIME_FORMAT);
    }

    /**
     * 根据日期格式解析相应的日期字符串
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static Date parseDate(String dateStr, SimpleDateFormat format) {
        // Wraps the result of parseTime, so a failed parse gives new Date(-1).
        return new Date(parseTime(dateStr, format));
    }


}
