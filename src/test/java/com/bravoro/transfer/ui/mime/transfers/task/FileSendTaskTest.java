/*
 * Tests the failure paths of SelectFileActivity's private connectServer. Each test first sets the
 * private path field to a 5000-byte file, as an album result would, and calls the method by
 * reflection, then waits on the taskFuture it leaves behind. The first test binds ServerTask.PORT
 * itself and plays two hand-written receivers, one that rejects the transfer and one that hangs
 * up; both must end with the failure dialog title. The second test destroys the screen before the
 * send starts and requires that no dialog is shown.
 */
package com.bravoro.transfer.ui.mime.transfers.task;

import static com.bravoro.transfer.ui.mime.transfers.task.TransferTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravoro.transfer.common.App;
import com.bravoro.transfer.ui.mime.transfers.SelectFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.concurrent.Future;

import javax.crypto.SecretKey;

@RunWith(RobolectricTestRunner.class)
public class FileSendTaskTest {

    @Test
    public void senderShowsFailureWhenTheReceiverRejectsOrHangsUp() throws Exception {
        installKeyStore();
        SelectFileActivity activity = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[5000]);
        // as if the album had returned this video
        ReflectionHelpers.setField(activity, "path", file.getPath());

        try (ServerSocket server = new ServerSocket()) {
            // Address reuse lets the port bind even while an earlier socket on it is still in
            // TIME_WAIT.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(ServerTask.PORT));
            // a receiver whose MD5 check fails, then one that hangs up after the key exchange
            for (boolean rejects : new boolean[]{true, false}) {
                Future<?> receiver = App.executor.submit(() -> {
                    try (Socket socket = server.accept()) {
                        DataInputStream in = new DataInputStream(socket.getInputStream());
                        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                        // The receiver uses the same static key-exchange and sealed-read helpers
                        // as the sender. It reads two sealed messages, then answers RESULT_FAILED.
                        SecretKey key = FileSendTask.exchangeKey(in, out);
                        if (rejects) {
                            FileSendTask.readSealed(in, key);
                            FileSendTask.readSealed(in, key);
                            out.writeByte(FileSendTask.RESULT_FAILED);
                        }
                        return null;
                    }
                });
                // connectServer starts the send and stores its Future in taskFuture, which is read
                // right after.
                ReflectionHelpers.callInstanceMethod(activity, "connectServer",
                        ClassParameter.from(String.class, "127.0.0.1"));
                Future<?> sending = ReflectionHelpers.getField(activity, "taskFuture");
                waitFor(() -> receiver.isDone() && sending.isDone());
                // get rethrows any exception from the receiver, and idling the main looper applies
                // the dialog update that the send posted.
                receiver.get();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("发送失败", dialogTitle());
            }
        }
    }

    @Test
    public void aSendThatStartsAfterTheScreenClosedOpensNoDialog() throws Exception {
        ActivityController<SelectFileActivity> controller = Robolectric.buildActivity(SelectFileActivity.class).setup();
        SelectFileActivity activity = controller.get();
        File file = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[5000]);
        ReflectionHelpers.setField(activity, "path", file.getPath());
        // The screen is destroyed before the send is started.
        controller.pause().stop().destroy();
        ReflectionHelpers.callInstanceMethod(activity, "connectServer", ClassParameter.from(String.class, "127.0.0.1"));
        Future<?> sending = ReflectionHelpers.getField(activity, "taskFuture");
        waitFor(sending::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
