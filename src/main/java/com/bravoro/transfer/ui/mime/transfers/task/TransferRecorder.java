package com.bravoro.transfer.ui.mime.transfers.task;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the files received while the receive screen is open. release() lets go of the screen
 * and the records; a receive that ends after that is no longer recorded.
 */
public class TransferRecorder {

    private Activity activity;
    private final List<FileTransfer> received = new ArrayList<>();

    public TransferRecorder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both methods lock the recorder, so a record cannot land between release() clearing the list
     * and dropping the screen.
     */
    public synchronized void record(FileTransfer transfer) {
        // After release() the screen is null, so a late receive adds nothing and the list stays
        // empty.
        if (activity != null) {
            received.add(transfer);
        }
    }

    public synchronized void release() {
        activity = null;
        received.clear();
    }
}
