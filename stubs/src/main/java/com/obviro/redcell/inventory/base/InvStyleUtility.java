/*
 * Stand-in for the host platform: the inventory's default display formats of dates.
 */
package com.obviro.redcell.inventory.base;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvStyleUtility {

    public static String getDefaultDisplayDate(Date pDate) {
        return pDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(pDate);
    }

    public static String getDefaultDisplayDateTime(Date pDate) {
        return pDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pDate);
    }
}
