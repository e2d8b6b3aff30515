/*
 * Formats the current time as a fixed-pattern string; Locale.US keeps the digits ASCII whatever
 * the device locale.
 */
package cn.pelnolia.hxqw;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Adelegate {

    /** The current time, such as "2026-12-17 22:07:17". */
    public static String getStringFromTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
