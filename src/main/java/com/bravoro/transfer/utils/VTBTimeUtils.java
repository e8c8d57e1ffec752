package com.bravoro.transfer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /**
     * The current time as a digits-only stamp down to the millisecond, e.g. "20240131235959123",
     * used to name saved files.
     */
    public static String currentDateParserLong() {
        // A new format on every call, since SimpleDateFormat is not thread-safe. Two calls in the
        // same millisecond give the same stamp.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
