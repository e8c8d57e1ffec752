package com.bravoro.transfer.ui.mime.transfers.task;

import static com.bravoro.transfer.ui.mime.transfers.task.TransferTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.*;

import com.bravoro.transfer.common.App;
import com.bravoro.transfer.ui.mime.transfers.ReceiverActivity;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.utils.WifiLManager;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.utils.ImageSaver;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.*;

import javax.crypto.SecretKey;

/** Receiving a file through ReceiverActivity, and the receive's failures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHotspotWifiManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the picture
public class ReceiveTaskTest {
    private ActivityController<ReceiverActivity> controller;
    private ReceiverActivity activity;

    @Before
    public void startReceiver() {
        // Must come before the activity is built; installKeyStore returns at once when the
        // provider is already registered, so running it before every test does no harm.
        installKeyStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(ReceiverActivity.class).setup();
        activity = controller.get();
        // Runs the start-up work posted to the main looper before any view is read, for example
        // the hotspot shadow's onStarted when its handler is on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeReceiver() {
        // leavingTheScreenEndsItsHeartbeat destroys the activity itself; this check keeps that
        // activity from going through pause, stop and destroy a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheHotspotAndReceivesASentPicture() throws Exception {
        assertEquals(SSID, ((TextView) activity.findViewById(R.id.txt_hot_spot_name)).getText().toString());
        assertEquals(KEY, ((TextView) activity.findViewById(R.id.txt_hot_spot_ps)).getText().toString());
        // The QR image is read back as ARGB pixels and decoded with ZXing, and its text must split
        // into exactly the hotspot's SSID and key.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertArrayEquals(new String[]{SSID, KEY}, WifiLManager.getSSidAndShareKey(text));

        // a noisy picture, several chunks long
        Bitmap picture = Bitmap.createBitmap(new Random(7).ints(300 * 300).toArray(), 300, 300, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Random pixels barely compress, so the 300 by 300 PNG is larger than one chunk and the
        // send takes its multi-chunk path.
        assertTrue(file.length() > FileSendTask.CHUNK_SIZE);

        Sender sender;
        do { // again while the receiver's server is not yet listening
            sender = new Sender();
            Future<?> sending = App.executor.submit(new FileSendTask(new FileTransfer(file), "127.0.0.1", sender));
            waitFor(sending::isDone);
        } while (sender.error instanceof ConnectException);
        assertTrue(sender.sent);
        // Success shows only as the dialog title; waitFor idles the main looper so that the
        // receive's UI updates are applied.
        waitFor(() -> "接收成功".equals(dialogTitle()));

        File received = new File(ImageSaver.getSaveDir(activity, "transfer", false), "photo.png");
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(received.toPath()));
        boolean inMediaStore = false;
        for (InsertStatement insert : shadowOf(activity.getContentResolver()).getInsertStatements()) {
            inMediaStore |= insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    && "photo.png".equals(insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        }
        assertTrue(inMediaStore);
    }

    @Test
    public void wrongChecksumOrShortStreamFailsAndKeepsNoFile() throws Exception {
        byte[] data = new byte[1000];
        String md5 = "0123456789abcdef0123456789abcdef";
        // every byte arrives, but the MD5 sent ahead is another file's: the receiver says so
        assertEquals(FileSendTask.RESULT_FAILED, send("bad.bin", data, data.length, md5));
        // the header announces more than comes before the stream ends: no answer
        assertEquals(-1, send("short.bin", data, data.length + 500, md5));
    }

    @Test
    public void leavingTheScreenEndsItsHeartbeat() throws Exception {
        controller.pause().stop().destroy();
        // Scans every live thread by class name; waitFor fails with a timeout after 30 s if a
        // heartbeat thread is still alive after the destroy.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread ->
                thread.getClass().getName().endsWith("ReceiverActivity$HeartbeatThread")));
    }

    /** Sends as a sender would; the receiver's answer once it shows the failure. */
    private int send(String name, byte[] data, long announced, String md5) throws Exception {
        // Holds the body back until the receiver has shown its receiving dialog for the header.
        // The test therefore sees that state before the failure replaces the title.
        CountDownLatch headerShown = new CountDownLatch(1);
        Future<Integer> answer = App.executor.submit(() -> {
            try (Socket socket = connect()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                // The key exchange has to come first, because the header and the data are both
                // sent as sealed frames under that key.
                SecretKey key = FileSendTask.exchangeKey(in, out);
                ByteArrayOutputStream header = new ByteArrayOutputStream();
                DataOutputStream headerOut = new DataOutputStream(header);
                headerOut.writeUTF(name);
                headerOut.writeLong(announced);
                headerOut.writeUTF(md5);
                // Header layout: the name as UTF, the announced length as a long, then the MD5 as
                // UTF, all in one sealed frame. With 1500 announced and 1000 bytes sent, the
                // receiver ends up 500 bytes short.
                FileSendTask.writeSealed(out, header.toByteArray(), header.size(), key);
                out.flush();
                headerShown.await();
                FileSendTask.writeSealed(out, data, data.length, key);
                out.flush();
                // Closing only the output gives the receiver end of stream, so it does not wait
                // for bytes that never come, and the socket can still read the answer.
                socket.shutdownOutput();
                return in.read();
            }
        });
        waitFor(() -> "正在接收".equals(dialogTitle()));
        headerShown.countDown();
        waitFor(() -> answer.isDone() && "接收失败,请重新发送".equals(dialogTitle()));
        assertFalse(new File(ImageSaver.getSaveDir(activity, "transfer", false), name).exists());
        return answer.get();
    }

    private static Socket connect() throws Exception {
        // Makes up to 202 attempts with 50 ms sleeps between them, about ten seconds in all. Only
        // a ConnectException leads to a retry; any other error is thrown at once.
        for (int tries = 0; ; tries++) {
            try {
                return new Socket("127.0.0.1", ServerTask.PORT);
            } catch (ConnectException e) { // not listening yet
                if (tries > 200) throw e;
                Thread.sleep(50);
            }
        }
    }

    /**
     * Records how the send ended. The fields are volatile because the send task writes them on an
     * App.executor thread while the test thread reads them. sent is set only through onPause.
     */
    static class Sender implements TransferListener {
        volatile boolean sent;
        volatile Exception error;

        public void onStart(FileTransfer t) { }
        public void onComplete(FileTransfer t) { }
        public void onCancel(FileTransfer t) { }
        public void onError(FileTransfer t, Exception e) { error = e; }
        public void onPause(FileTransfer t) { sent = true; }
        public void onProgress(FileTransfer t, long s, int p, double c, long r, double a, long art) { }
    }
}
