/*
 * Reformats server timestamps for display. getDate and getTime both call format, which parses with
 * SERVER_FORMAT and reprints with the target pattern.
 */
package com.velderel.pojoclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Splits a server date-time ("yyyy-MM-dd'T'HH:mm:ss") into the date and the time that the lists show.
 * A value in another form is shown as it came.
 */
public class ConvertDate {
    static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static String getDate(String serverDate) {
        return format(serverDate, "dd-MM-yyyy");
    }

    public static String getTime(String serverDate) {
        return format(serverDate, "hh:mm a");
    }

    /**
     * A null input gives an empty string, and text that does not parse comes back unchanged. For
     * example, "2021-03-05T14:07:00" gives "05-03-2021" with getDate and "02:07 PM" with getTime.
     */
    public static String format(String serverDate, String pattern) {
        if (serverDate == null) {
            return "";
        }
        try {
            // Each call builds a fresh formatter, so no SimpleDateFormat instance is shared.
            // Locale.US fixes the digits and the AM/PM marker.
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(serverDate);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
