// Stand-in for the maker's framework: remembers whether the user accepted the terms.
package com.viterbi.common.helper;

import android.content.Context;

public class PermissionHelper {
    private static final String PREFS = "vtb_permission";
    private static final String KEY_GRANTED = "granted";

    public static boolean isGranted(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GRANTED, false);
    }

    public static void setGranted(Context context, boolean granted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GRANTED, granted).apply();
    }
}
