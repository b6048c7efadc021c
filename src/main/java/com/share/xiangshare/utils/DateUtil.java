/*
 * Static helpers for java.util.Date: truncating to midnight or to a time of day on 1 January 1970
 * in the default time zone, shifting by seconds, minutes or days, measuring the gap between two
 * dates in seconds, and rendering a second count as an h:m:s string. The add and subtract helpers
 * all end in addSeconds or subtractSeconds, so a day is always exactly 86400 seconds of
 * milliseconds.
 */
package com.share.xiangshare.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
    private static final long ONE_DAY_SECONDS = 86400;

    /**
     * Calendar.getInstance() uses the device's default time zone, so the same instant can fall on
     * different days on different devices.
     */
    public static Date getDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Example: 90 minutes becomes 5400 seconds, which is 5,400,000 ms added to the timestamp.
     */
    public static Date addMinutes(Date date, long minutes) {
        return addSeconds(date, minutes * 60);
    }

    public static Date addSeconds(Date date, long seconds) {
        return new Date(date.getTime() + seconds * 1000);
    }

    /**
     * Adds fixed 24-hour blocks, so across a daylight-saving change the wall-clock hour moves by
     * one.
     */
    public static Date addDays(Date date, long days) {
        return addSeconds(date, days * ONE_DAY_SECONDS);
    }

    public static Date subtractSeconds(Date date, long seconds) {
        return new Date(date.getTime() - seconds * 1000);
    }

    public static Date subtractDays(Date date, long days) {
        return subtractSeconds(date, days * ONE_DAY_SECONDS);
    }

    /**
     * Keeps hour, minute, second and millisecond and resets only the date part, so a date at 14:30
     * becomes 14:30 on 1 January 1970 in local time.
     */
    public static Date getTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.YEAR, 1970);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }


    /**
     * The later date is always the minuend, so the result is never negative and the argument order
     * doesn't matter.
     */
    public static long getDiffSeconds(Date date_fromat,Date date_end){
        Calendar cal = new GregorianCalendar();
        if(date_fromat.getTime()>date_end.getTime()){
            cal.setTime(date_fromat);
        }else{
            cal.setTime(date_end);
        }
        long milliseconds1 = cal.getTimeInMillis();

        Calendar cal2 = new GregorianCalendar();
        if(date_fromat.getTime()>date_end.getTime()){
            cal2.setTime(date_end);
        }else{
            cal2.setTime(date_fromat);
        }
        long milliseconds2 = cal2.getTimeInMillis();

        long diff =milliseconds1-milliseconds2;
        //转换为秒
        long second = diff/1000;
        return second;
    }


    /**
     * Input of zero or less leaves every part at 0 and gives "0:0:0". Parts are not zero-padded:
     * 3725 gives 1 hour with 125 left, then 2 minutes with 5 left, so "1:2:5".
     */
    public static  String getContDownStr(long second){
        long hours=0;
        long minute=0;
        long rest=0;
        if(second>0){
            rest=second;
            if(rest>=3600){
                hours=rest/3600;
                rest=rest-(hours*3600);
            }
            if(rest>=60){
                minute=rest/60;
                rest=rest-(minute*60);
            }else{
                // 不足一分钟时从原始秒数取余
                rest=second;
            }
            // After the else branch has put the full count back, this step cuts it below a minute
            // again: for 3605 the else branch sets rest to 3605, and this turns it into 5.
            if(rest>60){
                rest=rest-(rest/60)*60;
            }
        }
        return  hours + ":"+minute + ":" +rest;
    }

}
