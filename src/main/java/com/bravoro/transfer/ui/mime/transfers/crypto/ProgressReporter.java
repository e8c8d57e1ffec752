/*
 * Polls a FileTransfer every 500 ms on one background thread and reports progress to a
 * TransferListener: percentage, per-tick and average speed in KiB/s, and remaining-time estimates
 * in seconds. start resets the baseline and creates the scheduler, while stop shuts it down.
 * onProgress runs on the scheduler thread, not on the caller's.
 */
package com.bravoro.transfer.ui.mime.transfers.crypto;

import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ProgressReporter {

    private long lastBytes;
    private Date startTime;
    private final FileTransfer transfer;
    private final TransferListener listener;
    private ScheduledExecutorService executor;

    public ProgressReporter(FileTransfer transfer, TransferListener listener) {
        this.transfer = transfer;
        this.listener = listener;
    }

    public void start() {
        // Stopping first means a second call to start never leaves two schedulers ticking.
        stop();
        // Taking the current progress as the baseline keeps bytes moved before start out of the
        // first tick's speed.
        lastBytes = this.transfer.getProgress();
        startTime = new Date();
        executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(progressTask, 500, 500, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;
    }

    private final Runnable progressTask = new Runnable() {

        @Override
        public void run() {

            long bytes = transfer.getProgress();
            long total = transfer.getFileSize();
            long tickBytes = bytes - lastBytes;
            lastBytes = bytes;

            double percentage = 100.0 * bytes / total;
            double currentSpeed = 0.0;
            long remainingTime = 0;

            // speed is measured over one 0.5 s tick, in KiB per second
            if (tickBytes > 0) {
                // Example: 262144 bytes in one tick is 256 KiB / 0.5 s = 512 KiB/s, and with 10240
                // KiB left remainingTime is 20 s.
                currentSpeed = (tickBytes / 1024.0) / 0.5;
                remainingTime = (long) (((total - bytes) / 1024.0) / currentSpeed);
            }

            long seconds = (new Date().getTime() - startTime.getTime()) / 1000;
            // averaged over the elapsed milliseconds, so the first tick (under a second) is counted too
            double averageSpeed = (bytes / 1024.0) / ((new Date().getTime() - startTime.getTime()) / 1000.0);
            // When bytes is 0 the average speed is 0, and this guard avoids dividing by it.
            long averageRemainingTime = bytes > 0 ? (long) (((total - bytes) / 1024.0) / averageSpeed) : 0;
            listener.onProgress(
                    transfer, seconds, (int) percentage,
                    currentSpeed, remainingTime, averageSpeed, averageRemainingTime
            );
        }
    };
}
