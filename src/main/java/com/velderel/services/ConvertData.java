/*
 * Turns a server timestamp into display text by passing it, with a fixed output pattern, to
 * ConvertDate.format.
 */
package com.velderel.services;

import com.velderel.pojoclass.ConvertDate;

/**
 * Shows a server date-time ("yyyy-MM-dd'T'HH:mm:ss") as "dd MMM yyyy, hh:mm a".
 */
public class ConvertData {

    public static String changeDateFormat(String serverDate) {
        return ConvertDate.format(serverDate, "dd MMM yyyy, hh:mm a");
    }
}
