package com.bravoro.transfer.utils;

import android.content.Context;

import com.bravoro.transfer.ui.mime.transfers.task.ReceiveTask;

import java.util.concurrent.Future;

/**
 * One receive as the screen follows it: the task and the future it runs under.
 */
public class ProgressViewModel {

    public ReceiveTask task;
    public Future taskFuture;

    /**
     * The context is neither kept nor used.
     */
    public ProgressViewModel(Context context) {
    }
}
