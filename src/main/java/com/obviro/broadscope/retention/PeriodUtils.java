package com.obviro.broadscope.retention;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public class PeriodUtils {
  private static final int WEEKLY = 10;
  private static final int QUARTERLY = 6;
  private static final long ONE_HOUR_IN_MILLISECONDS = 3600000;
  private static final long ONE_DAY_IN_MILLISECONDS = 86400000;

  private static Logger log = Logger.getLogger(PeriodUtils.class);

  /**
   * Returns the quarter of the month at indexes 4-6 as two digits: months 1-3 give "01", 10-12
   * give "04". Needs at least six characters.
   */
  public static String getQuarter(String s) {
    // timestamps come in YYYYMMDD[HH[MM[SS]]]
    String sQuarter = "";
    int q;
    int mo = Integer.parseInt(s.substring(4, 6));
    if (mo < 4) {
      q = 1;
    } else if (mo > 3 && mo < 7) {
      q = 2;
    } else if (mo > 6 && mo < 10) {
      q = 3;
    } else {
      q = 4;
    }
    sQuarter = "0" + Integer.toString(q);
    return sQuarter;
  }

  /**
   * Week of year, zero-padded to two digits. With minimal days 7, week 1 is the first full week,
   * so early January days can fall in the previous year's last week. The week start follows the
   * default locale.
   */
  public static String getWeek(Date pDate) {
    Calendar c = Calendar.getInstance();
    c.setTime(pDate);
    c.setMinimalDaysInFirstWeek(7);
    int week = c.get(Calendar.WEEK_OF_YEAR);
    String stringWeek = Integer.toString(week);

    if (week < 10) {
      return "0" + stringWeek;
    } else {
      return stringWeek;
    }
  }
  
  public static void main(String[] args) throws Exception {
    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
    Date dt = format.parse("08/20/2008");
    String w = PeriodUtils.getWeek(dt);
    System.out.println("week is:" + w);
    System.out.println("hourly period timestamp:"
        + PeriodUtils.createTimestampForPeriod("2007030833201000"));
    System.out.println("daily  period timestamp:"
        + PeriodUtils.createTimestampForPeriod("20070308332010"));
    System.out.println("weekly period timestamp:"
        + PeriodUtils.createTimestampForPeriod("200703083320"));
    System.out.println("monthly period timestamp:"
        + PeriodUtils.createTimestampForPeriod("2007030833"));
    System.out.println("quarterly period timestamp:"
        + PeriodUtils.createTimestampForPeriod("20070308"));
    System.out.println("yearly period timestamp:"
        + PeriodUtils.createTimestampForPeriod("200703"));
  }

  /**
   * Drops the last two characters, e.g. "200703083320" becomes "2007030833".
   */
  public static String getNextPeriod(String pPeriod) {
    return pPeriod.substring(0, pPeriod.length() - 2);
  }

  /**
   * this does it in the java layer instead of in the sql layer
   * 
   * rounds the timestamp to the most recent, even hour: 200009010104 goes to 20000901010000
   */
  public static String roundToEvenHour(String pTimestamp) {
    return pTimestamp.substring(0, 10) + "0000";
  }

  /**
   * rounds the timestamp to the most recent even day: 2000090118 goes to 20000901000000
   */
  public static String roundToEvenDay(String pTimestamp) {
    return pTimestamp.substring(0, 8) + "000000";
  }

  /**
   * creates a full timestamp YYYYMMDDHHMMSS using the reporting period for the defaults
   * 
   * @param pPeriod
   *            a reporting period string whose last two characters are cut off
   * @return a fully formed timestamp. The quarterly and weekly periods are handled separately.
   */
  public static String createTimestampForPeriod(String pPeriod) {
    // After the last two characters are cut, the length selects the form. 6 is year plus quarter,
    // 10 is year, month, day plus week number, and anything else is a partial timestamp.
    pPeriod = pPeriod.substring(0, pPeriod.length() - 2);
    String timestamp = null;
    // quarterly period
    if (pPeriod.length() == QUARTERLY) {
      int quarter = Integer.parseInt(pPeriod.substring(4, 6));

      String quarterStart = "0101000000";
      switch (quarter) {
      case 2: // for the 2nd quarter
        quarterStart = "0401000000";
        break;
      case 3: // for the 3rd quarter
        quarterStart = "0701000000";
        break;
      case 4: // for the 4th quarter
        quarterStart = "1001000000";
        break;
      default:
        break;
      }
      timestamp = pPeriod.substring(0, 4) + quarterStart;
    }
    // deal with the weekly circumstance
    else if (pPeriod.length() == WEEKLY) {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      Date startOfYear = null;
      try {
        startOfYear = format.parse(pPeriod.substring(0, 4) + "0101");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      Calendar c = Calendar.getInstance();
      c.setMinimalDaysInFirstWeek(7);

      format.applyPattern("yyyyMMddHHmmss");
      c.setTime(startOfYear);
      c.set(Calendar.WEEK_OF_YEAR, Integer.valueOf(pPeriod.substring(8, 10)).intValue());
      c.set(Calendar.DAY_OF_WEEK, 1);

      timestamp = format.format(c.getTime());

      // a week starting in the previous year is clamped to the start of the year
      if (timestamp.substring(0, 4).compareTo(pPeriod.substring(0, 4)) < 0) {
        timestamp = pPeriod.substring(0, 4) + "0101000000";
      }
    }
    // otherwise treat this as a full timestamp minus the reporting period designator
    else {
      // Month comes from indexes 6-8, day from 10-12 and hour from 12-14. Any piece past the end
      // of the string takes its default, and minutes and seconds are always zero.
      timestamp = pPeriod.substring(0, 4);

      // MONTH
      timestamp += coalesce(pPeriod, 6, 8, "01");
      // DAY
      timestamp += coalesce(pPeriod, 10, 12, "01");
      // HOUR
      timestamp += coalesce(pPeriod, 12, 14, "00");
      // MINUTE, SECOND
      timestamp += "0000";
    }
    return timestamp;
  }

  // this isn't elegant and maybe exception driven but its a close analog to SQL coalesce
  private static String coalesce(String s, int i, int j, String def) {
    String result = null;
    try {
      result = s.substring(i, j);
    } catch (Exception e) { // swallow the exception and trust the default
      result = def;
    }
    return result;
  }

  /**
   * Function to compare two times to determine if they should be represented by the same data table
   * 
   * @param fromTime
   *            The first time to compare
   * @param toTime
   *            The second time to compare
   * @param tableType
   *            the DataTableType that defines how to round the time
   * @param timeBuffer
   *            the amount of time to allow between the first time and the second time
   * @return true if the two times fall into two separate data tables or the first time is
   *         later than the second time minus the buffer
   */
  public static boolean timeRolledOver(long fromTime, long toTime, DataTableType tableType,
      long timeBuffer) {

    // Example: an hourly table with from 10:20, to 10:50 and a 40-minute buffer returns true,
    // since 10:20 is later than 10:10.
    Date fromRounded = calcTime(fromTime, 0, tableType);
    Date toRounded = calcTime(toTime, 0, tableType);

    if (!toRounded.equals(fromRounded)) { // tableTypes are different
      return true;
    }

    if (fromTime > toTime - timeBuffer) { // same table, but within the buffer
      return true;
    }
    return false;
  }

  /**
   * Function to round a time to an even hour or day depending on the DataTableType
   * 
   * @param time
   *            The time to round
   * @param delta
   *            the amount of time to add or subtract to the rounded time
   * @param tableType
   *            The DataTableType which defines the rollup interval for this calculation
   * @return a date object containing the rounded time +/- delta number of intervals
   */
  public static Date calcTime(long time, int delta, DataTableType tableType) {

    // delta counts hours for hourly tables and days for daily ones; other intervals ignore it.
    // Unsupported intervals log an error and return the time unrounded, and 0 returns it as is.
    // Rounding uses the default time zone.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    if (tableType.getRollupInterval() == ONE_HOUR_IN_MILLISECONDS) { // hourly table
      calendar.add(Calendar.HOUR, delta);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
    } else if (tableType.getRollupInterval() == ONE_DAY_IN_MILLISECONDS) { // daily table
      calendar.add(Calendar.DATE, delta);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
    } else if (tableType.getRollupInterval() != 0) {
      // Do not support any other rollupIntervals at this time
      log.error("Unable to round time to the nearest " + tableType.getRollupInterval()
          + " milliseconds. This feature is not currently supported. Check the metadata for rollup "
          + "table type " + tableType.getDataTableTypeName() + "("
          + tableType.getDataTableTypeID() + ")");
    } // else its raw data, round it to the nearest millisecond
    return calendar.getTime();
  }

}
