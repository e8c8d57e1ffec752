/*
 * Callbacks for a FileTransfer's lifecycle. ProgressReporter calls onProgress with elapsed
 * seconds, whole percent, KiB/s speeds and remaining seconds.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;

public interface TransferListener {

    void onStart(FileTransfer transfer);

    void onComplete(FileTransfer transfer);

    void onCancel(FileTransfer transfer);

    void onError(FileTransfer transfer, Exception e);

    void onPause(FileTransfer transfer);

    void onProgress(FileTransfer transfer, long seconds, int percentage, double currentSpeed, long remainingTime, double averageSpeed, long averageRemainingTime);
}
