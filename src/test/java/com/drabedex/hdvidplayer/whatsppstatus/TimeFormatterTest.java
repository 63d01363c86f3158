/*
 * Checks formatDuration on milliseconds: under an hour gives m:ss, from an hour on gives h:mm:ss,
 * and leftover milliseconds are dropped, so 754999 gives 12:34.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TimeFormatterTest {
    @Test
    public void underAnHourMinutesAndSecondsFromAnHourPaddedMinutes() {
        TimeFormatter formatter = new TimeFormatter();
        assertEquals("0:05", formatter.formatDuration(5_000));
        assertEquals("12:34", formatter.formatDuration(754_999));
        assertEquals("1:02:03", formatter.formatDuration(3_723_000));
        assertEquals("10:00:00", formatter.formatDuration(36_000_000));
    }
}
