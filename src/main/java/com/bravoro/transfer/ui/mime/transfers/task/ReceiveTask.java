package com.bravoro.transfer.ui.mime.transfers.task;

import android.content.Context;

import com.bravoro.transfer.ui.mime.transfers.crypto.FileMd5;
import com.bravoro.transfer.ui.mime.transfers.crypto.ProgressReporter;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.viterbi.common.utils.ImageSaver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import javax.crypto.SecretKey;

/**
 * 接收端：与一个发送端交换密钥，收下文件名、大小和 MD5，再收文件并校验后存入保存目录。
 * The protocol is described in FileSendTask.
 * <p>
 * Listener calls: onComplete when the header has arrived (the screen opens its dialog and calls
 * markStarted), onProgress after markStarted, onPause when the file is saved and its MD5
 * matches, onError on any failure (the partial file is deleted), onCancel when interrupted.
 */
public class ReceiveTask extends PausedRunnable {

    private final Socket socket;
    private final TransferListener listener;
    private final TransferRecorder recorder;
    private final Context context;
    private final FileTransfer transfer = new FileTransfer();
    /**
     * Set from the screen's thread and read by this task's loop, hence volatile.
     */
    private volatile boolean started = false;

    public ReceiveTask(Socket socket, TransferListener listener, TransferRecorder recorder, Context context) {
        this.socket = socket;
        this.listener = listener;
        this.recorder = recorder;
        this.context = context;
    }

    /**
     * Called by the screen once its dialog shows the receive; progress is reported from then on.
     */
    public void markStarted() {
        started = true;
    }

    @Override
    public void run() {
        ProgressReporter reporter = new ProgressReporter(transfer, listener);
        OutputStream fileOut = null;
        File file = null;
        try {
            // The sender's timeout, so a silent sender ends the receive with an error.
            socket.setSoTimeout(FileSendTask.TIMEOUT);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            SecretKey key = FileSendTask.exchangeKey(in, out);

            DataInputStream header = new DataInputStream(new ByteArrayInputStream(FileSendTask.readSealed(in, key)));
            // Only the last part of the sent name is kept, so the file stays in the save folder.
            String name = new File(header.readUTF()).getName();
            transfer.setFileName(name);
            transfer.setFileSize(header.readLong());
            transfer.setMd5(header.readUTF());
            // A file of the same name in the save folder is overwritten.
            transfer.setFilePath(new File(ImageSaver.getSaveDir(context, "transfer", false), name).getPath());
            // Here onComplete means the header arrived; the file has not been received yet.
            listener.onComplete(transfer);

            fileOut = new FileOutputStream(transfer.getFilePath());
            // Set only after the stream opened, so the catch deletes only a file this task created
            // or truncated.
            file = new File(transfer.getFilePath());
            boolean reporting = false;
            long received = 0;
            while (received < transfer.getFileSize()) {
                waitIfPaused();
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                // Reporting starts with the first chunk after markStarted; before that progress is
                // kept but not reported.
                if (started && !reporting) {
                    reporter.start();
                    reporting = true;
                }
                byte[] chunk = FileSendTask.readSealed(in, key);
                // A chunk beyond the announced size is an error, so the saved file never grows
                // past it.
                if (chunk.length > transfer.getFileSize() - received) {
                    throw new IOException("More data than the announced " + transfer.getFileSize() + " bytes");
                }
                fileOut.write(chunk);
                received += chunk.length;
                transfer.setProgress(received);
            }
            // Closed before hashing so every written byte is in the file.
            fileOut.close();
            // If computeMd5 returns null, equals gives false and the file is rejected.
            boolean checked = transfer.getMd5().equals(FileMd5.computeMd5(file));
            // The verdict is sent even on a mismatch, so the sender fails at once instead of
            // timing out.
            out.writeByte(checked ? FileSendTask.RESULT_OK : FileSendTask.RESULT_FAILED);
            out.flush();
            if (!checked) {
                throw new IOException("MD5 of " + name + " does not match");
            }
            reporter.stop();
            // Only files whose MD5 matched are recorded.
            recorder.record(transfer);
            listener.onPause(transfer);
        } catch (Exception e) {
            // The partial or rejected file is removed before the screen hears of it.
            closeQuietly(fileOut);
            if (file != null) {
                file.delete();
            }
            // An interrupt also deletes the file but is reported as a cancel, not an error.
            if (e instanceof InterruptedException) {
                listener.onCancel(transfer);
            } else {
                listener.onError(transfer, e);
            }
        } finally {
            reporter.stop();
            closeQuietly(fileOut);
            closeQuietly(socket);
        }
    }
}
