// Stand-in for the maker's framework: asks for runtime permissions and reports the outcome.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtils {
    private static int requestCount;

    public interface PermissionResultCallback {
        void onResult(boolean isAllGranted);
    }

    /**
     * Calls back true at once when every permission is already granted. Otherwise, if explain is
     * set, first shows message (with the prompts of the missing permissions when withPrompts is
     * set) in a ConfirmDialog, whose Cancel calls back false; then asks the system through the
     * activity and calls back whether all were granted, showing a tip on refusal when tipDenied is
     * set.
     */
    public static void requestPermissions(Context context, boolean explain, boolean withPrompts, String title,
                                          String message, boolean tipDenied, Map<String, String> prompts,
                                          PermissionResultCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onResult(false);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        if (!explain) {
            ask(activity, missing, tipDenied, callback);
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        if (withPrompts && prompts != null) {
            for (String permission : missing) {
                String prompt = prompts.get(permission);
                if (!TextUtils.isEmpty(prompt) && text.indexOf(prompt) < 0) {
                    text.append("\n\n").append(prompt.trim());
                }
            }
        }
        ConfirmDialog.show(activity, title, text.toString(), new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                ask(activity, missing, tipDenied, callback);
            }

            @Override
            public void cancel() {
                callback.onResult(false);
            }
        });
    }

    private static void ask(ComponentActivity activity, List<String> permissions, boolean tipDenied,
                            PermissionResultCallback callback) {
        AtomicReference<ActivityResultLauncher<String[]>> holder = new AtomicReference<>();
        holder.set(activity.getActivityResultRegistry().register("permission_utils_" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder.get().unregister();
                    boolean all = !result.isEmpty();
                    for (String permission : permissions) {
                        Boolean granted = result.get(permission);
                        all &= granted != null && granted;
                    }
                    if (!all && tipDenied) {
                        ToastUtils2.show("权限未授予,请在设置中开启");
                    }
                    callback.onResult(all);
                }));
        holder.get().launch(permissions.toArray(new String[0]));
    }
}
