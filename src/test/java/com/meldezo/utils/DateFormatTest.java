/*
 * Fixes the current time at 10:00 and checks how chat timestamps are shown relative to it. A time
 * on the same day shows as hours and minutes, the previous day gets the yesterday label, and an
 * earlier day of the same year shows month and day. An earlier year is shown in full. The chat
 * form keeps the time on older entries while the conversation list drops it, and compareDate
 * returns the gap in milliseconds.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat times seen on 2024-03-15 at 10:00. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {

    /**
     * Pattern shared by every input timestamp; it is passed alongside each string.
     */
    private static final String P = "yyyy-MM-dd HH:mm:ss";

    private static Date now() {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so now() gives the same instant on
        // every call whatever the machine clock says.
        c.clear();
        c.set(2024, Calendar.MARCH, 15, 10, 0, 0);
        return c.getTime();
    }

    @Test
    public void chatMessageTime() {
        assertEquals("09:05", DateFormat.formatDisplayTimeForChatMsg("2024-03-15 09:05:00", P, now()));
        assertEquals("昨天 23:59", DateFormat.formatDisplayTimeForChatMsg("2024-03-14 23:59:00", P, now()));
        assertEquals("01-02 08:00", DateFormat.formatDisplayTimeForChatMsg("2024-01-02 08:00:00", P, now()));
        assertEquals("2023-12-31 20:00", DateFormat.formatDisplayTimeForChatMsg("2023-12-31 20:00:00", P, now()));
        // Text that does not parse with the pattern is returned unchanged instead of failing.
        assertEquals("soon", DateFormat.formatDisplayTimeForChatMsg("soon", P, now()));
    }

    @Test
    public void conversationListTime() {
        assertEquals("09:05", DateFormat.formatDisplayTimeForUnreadMsg("2024-03-15 09:05:00", P, now()));
        assertEquals("昨天", DateFormat.formatDisplayTimeForUnreadMsg("2024-03-14 23:59:00", P, now()));
        assertEquals("01-02", DateFormat.formatDisplayTimeForUnreadMsg("2024-01-02 08:00:00", P, now()));
        assertEquals("2023-12-31", DateFormat.formatDisplayTimeForUnreadMsg("2023-12-31 20:00:00", P, now()));
    }

    @Test
    public void gapBetweenMessagesInMilliseconds() {
        // The second time is 1 min 30 s after the first, which is 90,000 ms; the value is positive
        // when the second argument is later.
        assertEquals(90000, DateFormat.compareDate("2024-03-15 09:05:00", "2024-03-15 09:06:30", P));
        // An empty first time yields 0 rather than an exception.
        assertEquals(0, DateFormat.compareDate("", "2024-03-15 09:06:30", P));
    }
}
