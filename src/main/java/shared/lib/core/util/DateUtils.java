/*
 * Parses date text with a format the caller supplies, and formats millisecond timestamps as day
 * strings.
 */
package shared.lib.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * @return the parsed date, or null when the text does not match the format
     */
    public static Date parseDate(String text, SimpleDateFormat format) {
        // Null text returns at once, so callers get null both for missing text and for unparsable
        // text.
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @param millis a timestamp in milliseconds
     * @return its day as "yyyy-MM-dd"
     */
    public static String formatDate(long millis) {
        // A fresh format is built on every call, and the day is taken in the default time zone, so
        // 0 gives 1970-01-01 wherever that zone is at or ahead of UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
