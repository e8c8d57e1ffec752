// Stand-in for the maker's framework: the consent dialog with the terms and privacy links.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.viterbi.common.R;

public class PermissionsDialog extends Dialog {
    private final OnPermissionsListener listener;

    public interface OnPermissionsListener {
        void onAgreementClick();

        void onPrivacyClick();

        void onRefuseClick();

        void onAgreed();
    }

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        this.listener = listener;
        setCancelable(false);
    }

    /** The links leave the dialog open; agree and refuse close it first. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);
        findViewById(R.id.tv_permissions_agreement).setOnClickListener(v -> listener.onAgreementClick());
        findViewById(R.id.tv_permissions_privacy).setOnClickListener(v -> listener.onPrivacyClick());
        findViewById(R.id.tv_permissions_refuse).setOnClickListener(v -> {
            dismiss();
            listener.onRefuseClick();
        });
        findViewById(R.id.tv_permissions_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgreed();
        });
    }
}
