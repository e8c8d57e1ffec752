// Stand-in for the permission request library: the result callback.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all is true when every requested permission is granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** The denied permissions; never is true when one of them may not be asked for again. */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
