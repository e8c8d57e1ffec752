// Stand-in for the maker's framework: debug logging.
package com.viterbi.common.utils;

import android.util.Log;

public class DebugLogUtils {

    public static void log(String tag, String text) {
        Log.d(tag, String.valueOf(text));
    }

    public static void logText(String tag, String text) {
        Log.d(tag, String.valueOf(text));
    }

    public static void logObject(String tag, Object object) {
        Log.d(tag, String.valueOf(object));
    }
}
