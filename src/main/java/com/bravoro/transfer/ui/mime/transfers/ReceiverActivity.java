/*
 * Runs the receiving side of a file transfer: with the fine-location permission held on Android O
 * or later, it starts a local-only Wi-Fi hotspot, shows its name, key and a Wi-Fi QR code, and
 * only then starts a server task on App.executor. Each socket the server accepts is handed to the
 * UI thread, wrapped in a ReceiveTask with its own ReceiveCallback and submitted to the same
 * executor. All callbacks drive one shared progress dialog, and a received image or video is
 * registered with the media store through insertMedia. onDestroy cancels the server and receive
 * futures, stops the heartbeat thread and releases the recorder and hotspot reservation.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivityReceiverBinding;
import com.bravoro.transfer.dialog.ProgressDialog;
import com.bravoro.transfer.ui.mime.transfers.crypto.SocketHandler;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;
import com.bravoro.transfer.ui.mime.transfers.task.ReceiveTask;
import com.bravoro.transfer.ui.mime.transfers.task.ServerTask;
import com.bravoro.transfer.ui.mime.transfers.task.TransferRecorder;
import com.bravoro.transfer.utils.ProgressViewModel;
import com.bravoro.transfer.utils.QRCode;
import com.bravoro.transfer.utils.utils.MediaFile;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class ReceiverActivity extends BaseActivity<ActivityReceiverBinding, ActivityPresenter> {
    private TransferRecorder recorder;
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    /**
     * Future of the server loop; it stays null when the hotspot never started, which is why
     * teardown checks it before cancelling.
     */
    private Future serviceFuture;
    /**
     * One future per accepted socket, added in handleSocket and cancelled in onDestroy, both on
     * the UI thread, so this plain ArrayList is not touched from two threads.
     */
    private final List<Future> receiveFutures = new ArrayList<>();
    private HeartbeatThread heartbeatThread;
    /**
     * Set in onStarted, then closed and nulled in teardown, so a second teardown skips the close.
     */
    private WifiManager.LocalOnlyHotspotReservation hotspotReservation;
    private WifiManager wifiManager;

    /**
     * Called only from onStarted, so the recorder and server exist only once the hotspot is up;
     * the recorder is created first because every ReceiveTask built in handleSocket takes it.
     */
    private void createConnect() {
        recorder = new TransferRecorder(this);
        ServerTask serverTask = new ServerTask(new SocketHandler() {
            // Each socket gets a fresh ProgressViewModel and ReceiveCallback, but every callback
            // writes to the activity's single builder and dialog, so two receives at once share
            // one progress display.
            private void handleSocket(Socket socket) {
                ProgressViewModel progressViewModel = new ProgressViewModel(mContext);
                progressViewModel.task = new ReceiveTask(socket,
                        new ReceiveCallback(progressViewModel),
                        recorder, mContext);
                // The task's future is kept on the view model, so the receive can be cancelled per
                // socket apart from the server future; onDestroy cancels them all.
                progressViewModel.taskFuture = App.executor.submit(progressViewModel.task);
                receiveFutures.add(progressViewModel.taskFuture);
            }

            @Override
            public void accept(Socket socket) {
                // Posting to the UI thread keeps the view-model creation and the list add on the
                // same thread as onDestroy, whichever thread ServerTask calls accept from.
                runOnUiThread(() -> handleSocket(socket));
            }
        });
        // onDestroy and onBackPressed cancel the server loop's future; onDestroy also cancels the
        // receive tasks already submitted.
        serviceFuture = App.executor.submit(serverTask);
    }

    @Override
    public void initView() {
        // The dialog is built once and reused for every receive; the callbacks later set its title
        // and progress through this builder and show it.
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.build();

        builder.setCancelListener(this);
        // If the permission is missing or the SDK is below O, enableHotSpot returns without
        // starting anything, so no QR code appears and no server runs.
        enableHotSpot();
        LoginManager.getInstance().attach(this);
    }

    private void enableHotSpot() {
        // The permission is only checked, not requested; without it the method returns silently.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The Handler is created on the calling thread's looper, so these callbacks run on
                // that thread and onStarted can set views directly.
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                    @Override
                    public void onFailed(int reason) {
                        super.onFailed(reason);
                        ToastUtils2.show(getString(R.string.hot_failed));
                        Log.e("------------------", "onFailed: -->开启失败:" + reason);
                    }

                    @TargetApi(Build.VERSION_CODES.O)
                    @Override
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                        super.onStarted(reservation);
                        hotspotReservation = reservation;
                        heartbeatThread = new HeartbeatThread(hotspotReservation);
                        // As a daemon thread it does not keep the JVM alive on its own; onDestroy
                        // interrupts it.
                        heartbeatThread.setDaemon(true);
                        heartbeatThread.start();
                        WifiConfiguration wifiConfiguration = reservation.getWifiConfiguration();
                        String ssid = wifiConfiguration.SSID;
                        String key = wifiConfiguration.preSharedKey;
                        // Builds the Wi-Fi QR text from the reservation's credentials, e.g. SSID
                        // abc and key xyz give WIFI:T:WPA;S:abc;P:xyz;; so a phone camera can join
                        // the hotspot.
                        String wifiQrText = "WIFI:T:WPA;S:" + ssid + ";P:" + key + ";;";
                        Log.e("------------------", "onStarted: -->" + ssid);
                        binding.imgQr.setImageBitmap(QRCode.createQRCode(wifiQrText, 500));
                        binding.txtHotSpotName.setText("" + ssid);
                        binding.txtHotSpotPs.setText("" + key);
                        //热点建好,创建连接
                        createConnect();

                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        ToastUtils2.show(getString(R.string.hot_stoped));
                        Log.e("------------------", "onStopped: -->");
                    }


                }, new Handler());
            } catch (Exception e) {
                // Any exception from startLocalOnlyHotspot ends up here: the toast asks the user
                // not to enter and leave this page repeatedly and to restart the app if it keeps
                // failing, and no server is started.
                ToastUtils2.show("请不要频繁进出此页面\n若开启失败请重启软件");
                e.printStackTrace();
            }
        }
    }

    // Logs once a second until onDestroy interrupts it.
    private class HeartbeatThread extends Thread {
        private WifiManager.LocalOnlyHotspotReservation reservation;

        public HeartbeatThread(WifiManager.LocalOnlyHotspotReservation reservation) {
            this.reservation = reservation;
        }

        @Override
        public void run() {
            super.run();
            // An interrupt ends the loop, and with it the thread's hold on the reservation.
            while (true) {
                try {
                    Thread.sleep(1000);
                    Log.d("HandlerThread", "HandlerThread is running, thread id: " + Thread.currentThread().getId());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }


    /**
     * Turns TransferListener events into UI updates by posting each one through runOnUiThread,
     * since the task reporting them runs on the executor.
     */
    private class ReceiveCallback implements TransferListener {
        ProgressViewModel progressModel;

        public ReceiveCallback(ProgressViewModel progressModel) {
            this.progressModel = progressModel;
        }

        private void updateProgress(int percent) {
            builder.setProgress(percent);
        }

        private void onReceiveStart() {
            progressModel.task.markStarted();
            builder.setTitle("正在接收");
            dialog.show();
        }

        private void onReceiveFailed() {
            // Only the title changes and the dialog is not shown here, so an error reported before
            // onComplete leaves no visible dialog.
            builder.setTitle("接收失败,请重新发送");
        }

        /**
         * The path is classified by MediaFile twice: images go to insertMedia with isImage true,
         * videos with false, and other types stay out of the media store; insertMedia's result is
         * ignored.
         */
        private void onReceiveSuccess(FileTransfer transfer) {
            builder.setTitle("接收成功");
            builder.setProgress(100);

            Log.i("文件路径", transfer.getFilePath());
            ToastUtils2.show("文件路径-->" + transfer.getFilePath());
            if (MediaFile.isImageFileType(MediaFile.getFileType(transfer.getFilePath()).fileType)) {
                insertMedia(mContext, transfer.getFilePath(), true);
            } else if (MediaFile.isVideoFileType(MediaFile.getFileType(transfer.getFilePath()).fileType)) {
                insertMedia(mContext, transfer.getFilePath(), false);
            }
        }


        @Override
        public void onStart(FileTransfer transfer) {
            // Posts an empty runnable, so a start has no visible effect; the dialog opens from
            // onComplete instead.
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onComplete(FileTransfer transfer) {
            // ReceiveTask reports onComplete once the header has arrived: the dialog is opened
            // here, on the UI thread, and markStarted is called on the task at the same moment.
            runOnUiThread(ReceiveCallback.this::onReceiveStart);
        }

        @Override
        public void onCancel(FileTransfer transfer) {
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onError(FileTransfer transfer, Exception exception) {
            Log.e("------", exception.toString());
            runOnUiThread(ReceiveCallback.this::onReceiveFailed);
        }

        @Override
        public void onPause(FileTransfer transfer) {
            // The success path runs from onPause, which ReceiveTask reports once the file is saved
            // and checked: the title switches, progress is forced to 100 and the received file is
            // registered with the media store.
            runOnUiThread(() -> onReceiveSuccess(transfer));
        }

        @Override
        public void onProgress(FileTransfer transfer, long seconds, int percent, double currentSpeed, long remainingTime, double averageSpeed, long averageRemainingTime) {
            runOnUiThread(() -> {
                ReceiveCallback.this.updateProgress(percent);
            });
        }
    }


    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // img_back is bound in bindEvent; btn_cancel is not bound here, and the activity is also
        // given to the dialog builder as its cancel listener in initView.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receiver);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same teardown runs in onBackPressed, so it can run twice; hotspotReservation is
        // nulled and the other calls are guarded only by null checks.
        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            // cancel(true) interrupts a task that is running, and a task not yet started never
            // runs.
            serviceFuture.cancel(true);
        }
        for (Future receiveFuture : receiveFutures) {
            receiveFuture.cancel(true);
        }
        if (heartbeatThread != null) {
            // The interrupt ends the heartbeat's sleep loop.
            heartbeatThread.interrupt();
        }
        if (recorder != null) {
            recorder.release();
        }
        if (this.hotspotReservation != null) {
            // Closing the reservation releases the local-only hotspot, so senders on it lose their
            // link.
            this.hotspotReservation.close();
            this.hotspotReservation = null;
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity, so onDestroy follows and repeats
        // this teardown; the receive futures and the heartbeat thread are stopped only there.
        super.onBackPressed();
        if (serviceFuture != null) {
            Log.i("TAG", "正在取消接收端线程");
            serviceFuture.cancel(true);
        }
        if (recorder != null) {
            recorder.release();
        }
        if (this.hotspotReservation != null) {
            this.hotspotReservation.close();
            this.hotspotReservation = null;
        }
    }


    /**
     * Returns false for an empty path, and on Android Q and later also for a missing file or any
     * exception. Below Q the file's existence is not checked, exceptions are not caught, and true
     * is returned after the insert and scan broadcast.
     */
    public static boolean insertMedia(Context context, String filePath, boolean isImage) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (isAndroidQ()) {
            if (!file.exists()) {
                return false;
            }
            try {
                if (isImage) {
                    // Images are passed to insertImage with the file name as title and no
                    // description.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
                    values.put(MediaStore.Video.VideoColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

                    context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            if (isImage) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                // Every image is labelled image/jpeg whatever its format, and DATE_TAKEN is stored
                // as the millisecond count in string form.
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis() + "");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            } else {
                ContentResolver resolver = context.getContentResolver();
                // DATE_TAKEN gets the millisecond value, DATE_ADDED and DATE_MODIFIED its seconds.
                ContentValues values = getVideoContentValues(new File(filePath), System.currentTimeMillis());
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // The scanner is given the file itself, as for images.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }

        }

        return true;
    }

    /**
     * Fills the video columns from the file and one timestamp: e.g. timeMillis 12345678 gives
     * DATE_TAKEN 12345678 and DATE_MODIFIED and DATE_ADDED 12345 after integer division, and SIZE
     * is the file's current length.
     */
    public static ContentValues getVideoContentValues(File file, long timeMillis) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis);
        // DATE_MODIFIED and DATE_ADDED are in seconds
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, timeMillis / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * True on API level 29 and above; insertMedia uses it to choose its branch.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
