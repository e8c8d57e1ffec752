/*
 * Builder inflates the progress layout once, and build wraps that same view in a new dialog themed
 * MyDialog. The title, progress and cancel setters write straight to the inflated views, so they
 * take effect whether called before or after build, and a dialog already on screen updates in
 * place. The cancel handler dismisses whichever dialog the latest build created.
 */
package com.bravoro.transfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravoro.transfer.databinding.DialogProgressBinding;
import com.lhzzbl.hchjzs.R;

/**
 * 传输进度框：标题、进度条与百分比、取消按钮。由 Builder 创建，之后也通过 Builder 更新。
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {
        private final Context context;
        private final DialogProgressBinding binding;
        private ProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
            // Inflated without a parent; build later attaches this root to the dialog.
            this.binding = DialogProgressBinding.inflate(LayoutInflater.from(context));
        }

        public ProgressDialog build() {
            // Each call makes a new dialog and repoints the field, so cancel dismisses only the
            // newest one.
            dialog = new ProgressDialog(context);
            dialog.setContentView(binding.getRoot());
            // Only the cancel button closes it, so a running transfer is not hidden by a stray tap.
            dialog.setCancelable(false);
            return dialog;
        }

        public Builder setTitle(String title) {
            binding.tvTitle.setText(title);
            return this;
        }

        public Builder setProgress(int progress) {
            binding.progressBar.setProgress(progress);
            // Bar and label move together: 45 sets the bar to 45 and shows "45%". The value is
            // passed through as given.
            binding.tvProgress.setText(progress + "%");
            return this;
        }

        /**
         * The cancel button closes the dialog, then tells the listener.
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            // dialog is read when the button is tapped, not when the listener is set, so build
            // must have run before the first tap.
            binding.btnCancel.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
            return this;
        }
    }
}
