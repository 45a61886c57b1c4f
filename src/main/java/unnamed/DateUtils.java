/*
 * Formats a millisecond timestamp with SimpleDateFormat in the default time zone and locale, using
 * yyyy-MM-dd HH:mm when no pattern is given.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    public static String formatTime(long timestamp, String dateFormat) {
        String time;
        // A zero timestamp returns the text "0" rather than a 1970 date.
        if (timestamp == 0) {
            time = String.valueOf(timestamp);
        } else {
            if (TextUtils.isEmpty(dateFormat))
                dateFormat = "yyyy-MM-dd HH:mm";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            time = simpleDateFormat.format(calendar.getTime());
        }
        return time;
    }

}
