/*
 * Turns a timestamp string into a short Chinese phrase saying how far it lies from the current
 * moment: past times end in 前 and future times start with 还有. Both overloads parse the input and
 * round the current time through the same SimpleDateFormat. They then take the difference in whole
 * seconds and walk an ascending ladder of thresholds, returning at the first one that fits. The
 * thresholds are the shared static constants, which count a month as 30 days and a year as 360. A
 * string that cannot be parsed yields an empty string.
 */
package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
  /**
   * Thresholds in seconds, checked with strict less-than in ascending order; for example
   * seconds_of_1year is 30 * 12 days = 31,104,000 seconds, not a calendar year.
   */
  private static final int seconds_of_1minute = 60;
  private static final int seconds_of_30minutes = 30 * 60;
  private static final int seconds_of_1hour = 60 * 60;
  private static final int seconds_of_1day = seconds_of_1hour * 24;
  private static final int seconds_of_15days = seconds_of_1day * 15;
  private static final int seconds_of_30days = seconds_of_1day * 30;
  private static final int seconds_of_6months = seconds_of_30days * 6;
  private static final int seconds_of_1year = seconds_of_30days * 12;

  /**
   * Uses the fixed pattern yyyy-MM-dd HH:mm:ss, so mTime must follow it down to the second.
   */
  public static String getTimeRange(String mTime) {
    String tempStr = "";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date curDate = new Date(System.currentTimeMillis());
    // Formatting and re-parsing now drops the milliseconds, so both dates have whole-second
    // precision before they are subtracted.
    String dataStrNew = sdf.format(curDate);
    Date startTime = null;
    try {
      curDate = sdf.parse(dataStrNew);
      startTime = sdf.parse(mTime);
    } catch (ParseException e) {
      e.printStackTrace();
      // On a parse failure the stack trace is printed and the empty string is returned; callers
      // get no other error signal.
      return tempStr;
    }
    // A positive value means mTime is in the past, and a negative value means it is still ahead.
    long between = (curDate.getTime() - startTime.getTime()) / 1000;
    int elapsedTime = (int) between;// 除以1000是为了转换成秒
    // Future times use the same ladder as the past branch, but show 进行中 for under a minute and put
    // 还有 in front of the other phrases.
    if (elapsedTime < 0) {

      elapsedTime = -elapsedTime;// 取绝对值
      if (elapsedTime < seconds_of_1minute) {//60秒内表示为“进行中”
        tempStr = "进行中";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30minutes) {//1分钟~30分钟
        // Integer division rounds down: 1,799 seconds ahead gives 1799 / 60 = 29, so the result is
        // 还有29分钟.
        tempStr = "还有" + elapsedTime / seconds_of_1minute + "分钟";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1hour) {//数字大于30且小于60时（即等于1小时） 
        tempStr = "还有半小时";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1day) {//1小时~24小时（1天） 
        tempStr = "还有" + elapsedTime / seconds_of_1hour + "小时";
        return tempStr;
      }

      if (elapsedTime < seconds_of_15days) {//大于24小时且小于15天
        // For example, 200,000 seconds ahead is past one day (86,400) but under 15 days, giving
        // 200000 / 86400 = 2, so the result is 还有2天.
        tempStr = "还有" + elapsedTime / seconds_of_1day + "天";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30days) {//大于等于15天且小于30天
        tempStr = "还有半个月";
        return tempStr;
      }

      if (elapsedTime < seconds_of_6months) {//大于等于30天且小于6个月
        tempStr = "还有" + elapsedTime / seconds_of_30days + "月";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1year) {//大于等于六个月且小于一年
        tempStr = "还有半年";
        return tempStr;
      }

      // Always true here, since every smaller value has already returned above.
      if(elapsedTime >= seconds_of_1year){
        tempStr = "还有" + elapsedTime / seconds_of_1year + "年";
        return tempStr;
      }
    } else {
      // Past times, including exactly now with elapsedTime 0, read as 刚刚 for the first minute.
      if (elapsedTime < seconds_of_1minute) {
        tempStr = "刚刚";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30minutes) {//小于30分钟：n分钟 大于半小时：半小时 
        tempStr = elapsedTime / seconds_of_1minute + "分钟前";
        return tempStr;
      }
      if (elapsedTime < seconds_of_1hour) {//数字大于30且小于60时（即等于1小时） 
        tempStr = "半小时前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1day) {//1小时~24小时（1天） 
        // For example, 5,400 seconds ago fails the one-hour check but is under a day, giving 5400
        // / 3600 = 1, so the result is 1小时前.
        tempStr = elapsedTime / seconds_of_1hour + "小时前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_15days) {//大于24小时且小于15天
        tempStr = elapsedTime / seconds_of_1day + "天前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30days) {//大于等于15天且小于30天
        tempStr = "半个月前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_6months) {//大于等于30天且小于6个月
        // Counts whole 30-day months: 100 days ago is 8,640,000 seconds, and 8640000 / 2592000 =
        // 3, so the result is 3月前.
        tempStr = elapsedTime / seconds_of_30days + "月前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1year) {//大于等于六个月且小于一年
        tempStr = "半年前";
        return tempStr;
      }


      if(elapsedTime >= seconds_of_1year){
        // Years are 360-day units: 400 days ago is 34,560,000 seconds, and 34560000 / 31104000 =
        // 1, so the result is 1年前.
        tempStr = elapsedTime / seconds_of_1year + "年前";
        return tempStr;
      }
    }
    return tempStr;
  }

  /**
   * Same ladder, but the input and the current time both go through the caller's pattern, so the
   * precision follows that pattern. With yyyy-MM-dd, now is cut back to midnight, so any time from
   * today gives 刚刚 and tomorrow gives 还有1天.
   */
  public static String getTimeRange(String mTime,String format) {
    String tempStr = "";
    // An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
    // which is not caught here.
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    Date curDate = new Date(System.currentTimeMillis());
    String dataStrNew = sdf.format(curDate);
    Date startTime = null;
    try {
      curDate = sdf.parse(dataStrNew);
      startTime = sdf.parse(mTime);
    } catch (ParseException e) {
      e.printStackTrace();
      return tempStr;
    }
    long between = (curDate.getTime() - startTime.getTime()) / 1000;
    int elapsedTime = (int) between;// 除以1000是为了转换成秒
    if (elapsedTime < 0) {

      elapsedTime = -elapsedTime;// 取绝对值
      if (elapsedTime < seconds_of_1minute) {//60秒内表示为“进行中”
        tempStr = "进行中";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30minutes) {//1分钟~30分钟
        tempStr = "还有" + elapsedTime / seconds_of_1minute + "分钟";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1hour) {//数字大于30且小于60时（即等于1小时）
        tempStr = "还有半小时";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1day) {//1小时~24小时（1天）
        tempStr = "还有" + elapsedTime / seconds_of_1hour + "小时";
        return tempStr;
      }

      if (elapsedTime < seconds_of_15days) {//大于24小时且小于15天
        tempStr = "还有" + elapsedTime / seconds_of_1day + "天";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30days) {//大于等于15天且小于30天
        tempStr = "还有半个月";
        return tempStr;
      }

      if (elapsedTime < seconds_of_6months) {//大于等于30天且小于6个月
        tempStr = "还有" + elapsedTime / seconds_of_30days + "月";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1year) {//大于等于六个月且小于一年
        tempStr = "还有半年";
        return tempStr;
      }

      if(elapsedTime >= seconds_of_1year){
        tempStr = "还有" + elapsedTime / seconds_of_1year + "年";
        return tempStr;
      }
    } else {
      if (elapsedTime < seconds_of_1minute) {
        tempStr = "刚刚";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30minutes) {//小于30分钟：n分钟 大于半小时：半小时
        tempStr = elapsedTime / seconds_of_1minute + "分钟前";
        return tempStr;
      }
      if (elapsedTime < seconds_of_1hour) {//数字大于30且小于60时（即等于1小时）
        tempStr = "半小时前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1day) {//1小时~24小时（1天）
        tempStr = elapsedTime / seconds_of_1hour + "小时前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_15days) {//大于24小时且小于15天
        tempStr = elapsedTime / seconds_of_1day + "天前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_30days) {//大于等于15天且小于30天
        tempStr = "半个月前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_6months) {//大于等于30天且小于6个月
        tempStr = elapsedTime / seconds_of_30days + "月前";
        return tempStr;
      }

      if (elapsedTime < seconds_of_1year) {//大于等于六个月且小于一年
        tempStr = "半年前";
        return tempStr;
      }


      if(elapsedTime >= seconds_of_1year){
        tempStr = elapsedTime / seconds_of_1year + "年前";
        return tempStr;
      }
    }
    return tempStr;
  }
}
