/*
 * Static date helpers: reading the current time from the Date header of a web server's HTTP
 * response, reading the device clock, shifting dates by days, formatting and parsing with fixed
 * patterns, finding the number of days in a month, and counting whole days between two date
 * strings. The exceptions caught here are logged or printed and become a null or zero result.
 */
package com.alvivik.safeness.util;

import com.alvivik.safeness.log.AppLog;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Description: 时间操作封装类
 */
public class DateUtil {
    private static final String TAG = "DateUtil";
    /**
     * 获取网络时间
     */
    public static Date getCurNetDate() {
        // Sets the process-wide default time zone to GMT+8 before the request, which changes how
        // every later Calendar and default-zone formatter in the app reads times.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        URL url;
        Date date = null;
        try {
            url = new URL("http://www.baidu.com");
            URLConnection connection = url.openConnection();//生成连接对象
            connection.connect();//发出连接
            // getDate returns the response's Date header in epoch milliseconds, or 0 when the
            // header is absent, which yields the epoch itself; a failed connection leaves the
            // result null.
            long millis = connection.getDate();//取得网站日期时间（时间戳）
            date = new Date(millis);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        return date;
    }


    /**
     * 获取当期系统时间
     * @return
     */
    public static Date getCurSystemDate() {
        return new java.util.Date();
    }

    /**
     * 在传入日期基础上加上偏移天数
     * @param date 传入日期
     * @param offset 偏移天数
     * @return
     */
    public static Date getDateGivenOffset(Date date, int offset){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_MONTH carries into month and year, so day 30 of a 31-day month plus 3
        // gives day 2 of the next month; a negative offset goes back.
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return cal.getTime();
    }

    /**
     * 将日期转换成格式字符串
     * @param date 传入日期
     * @param format 所需要的格式
     * @return
     */
    public static String getDateStringGiven(Date date, String format) {
        String stringDate = null;
        try {
            // Locale.CHINA fixes month and weekday names; a bad pattern or a null date is caught
            // and yields null.
            SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.CHINA);
            stringDate = dataFormat.format(date);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        return stringDate;
    }

    /**
     * 将系统时间转化成制定格式
     * @param format 所需要的格式
     * @return
     */
    public static String getDateStringGiven(String format) {
        String stringDate = null;
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.CHINA);
            stringDate = dataFormat.format(getCurSystemDate());
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }

        return stringDate;
    }

    /**
     * 将日期转换成格式字符串（yyyy-MM-dd HH:mm:ss格式）
     * @param date 传入日期
     * @return
     */
    public static String getDateStringGiven(Date date) {
        return getDateStringGiven(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取系统时间（yyyy-MM-dd HH:mm:ss格式）
     * @return
     */
    public static String getDateStringGiven() {
        return getDateStringGiven(getCurSystemDate(), "yyyy-MM-dd HH:mm:ss");
    }
    /**
     * 将字符串转换成日期
     * @param dateString 传入字符串
     * @return
     */
    public static Date getDateByFormatGiven(String dateString){
        Date date = null;
        // Uses the default locale and zone; unparseable text leaves the result null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Pattern for year, month and day, each followed by its Chinese character.
     */
    public static final String DATE_FORMATE_CN = "yyyy年MM月dd日";

    /**

     * 获取当月的天数

     */

    public static int getCurrentMonthDay() {

        Calendar calendar = Calendar.getInstance();

        // Moving to day 1 and rolling back one day wraps within the same month to its last day
        // without changing the month, so February of a leap year gives 29.
        calendar.set(Calendar.DATE, 1);

        calendar.roll(Calendar.DATE, -1);

        int maxDate = calendar.get(Calendar.DATE);

        return maxDate;

    }



    /**

     * 根据年 月 获取对应的月份 天数

     */

    public   static  int  getDaysByYearMonth( int  year,  int  month) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);

        // month is 1-based and converted to Calendar's 0-based field. Day 1 is set before the roll
        // so today's day of month cannot push the date into the next month, and the roll then
        // wraps to the last day.
        calendar.set(Calendar.MONTH, month - 1);

        calendar.set(Calendar.DATE, 1);

        calendar.roll(Calendar.DATE, -1);

        int  maxDate = calendar.get(Calendar.DATE);

        return  maxDate;

    }

    /**
     * 计算两个时间字符串之间相差的天数（只取空格前的日期部分）
     * @param day1
     * @param day2
     * @return
     */
    public static int calculateDaysBetween(String day1, String day2){
        // Only the text before the first space is kept from each string, so time parts are
        // ignored; text without a space is used whole.
        String s1[] = day1.split(" ");

        String s2[] = day2.split(" ");

        String startTime = s1[0];

        String endTime = s2[0];

        int days = 0;

        Date startDate, endDate;

        Calendar calEnd, calStart;

        try {

            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            startDate = formatter.parse(startTime);

            endDate = formatter.parse(endTime);

            calStart = Calendar.getInstance();

            calStart.setTime(startDate);

            long ms1 = calStart.getTimeInMillis();

            calEnd = Calendar.getInstance();

            calEnd.setTime(endDate);

            long ms2 = calEnd.getTimeInMillis();

            // The millisecond difference is divided by a day's length and truncated toward zero;
            // the 1st and 5th of a month give 4, and an earlier day2 gives a negative count.
            long dayCount = (ms2 - ms1) / (1000 * 60 * 60 * 24);

            days = Integer.parseInt(String.valueOf(dayCount));

        } catch (ParseException e) {

            // Either date failing to parse leaves days at 0, the same result as two equal dates.
            AppLog.e(TAG,"convert to date error!");

        }

        return days;
    }
}
