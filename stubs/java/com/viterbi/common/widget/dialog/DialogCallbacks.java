// Stand-in for the maker's framework: callbacks of its dialogs.
package com.viterbi.common.widget.dialog;

public class DialogCallbacks {

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
