/*
 * Shows the phone's free-storage gauge and three swipeable pages kept in step with three radio
 * buttons, and sends one picked video to a receiver whose hotspot details come from a scanned QR
 * code. The video's path is stored in the shared field path; a handler message then checks
 * permissions and Wi-Fi and opens the QR scanner. The scan result drives connectWifi, which joins
 * the hotspot in a way that depends on the Android version and finds the receiver's address.
 * connectServer then runs a FileSendTask on the app executor. Its listener moves each transfer
 * event back to the UI thread to update a single progress dialog and the send history.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.StringUtils;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivitySelectFileBinding;
import com.bravoro.transfer.dialog.ProgressDialog;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.ui.adapter.MainPager2Adapter;
import com.bravoro.transfer.ui.mime.main.fra.OneFile1MainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneFile2MainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneFile3MainFragment;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.ui.mime.transfers.task.FileSendTask;
import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;
import com.bravoro.transfer.utils.GlideEngine;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.bravoro.transfer.utils.WifiLManager;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CameraScan;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;

import io.paperdb.Paper;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import me.rosuh.filepicker.config.FilePickerManager;

public class SelectFileActivity extends BaseActivity<ActivitySelectFileBinding, ActivityPresenter> {

    /**
     * Hotspot request used from Android 10 on. Both stay null until the first such scan, are
     * replaced by each later scan, and are released in onDestroy.
     */
    private ConnectivityManager cm;
    private ConnectivityManager.NetworkCallback callback;
    // below Android Q: waits for the join to the scanned hotspot
    private BroadcastReceiver joinReceiver;
    private String TAG = "SelectFileActivity";
    /**
     * The most recent send; each call to connectServer overwrites both.
     */
    private Future taskFuture;
    private FileSendTask task;
    /**
     * One progress dialog, built in initView and reused for every send; the listener helpers
     * change its title and progress through builder.
     */
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    /**
     * Request code that onActivityResult must match before it reads the file picker's data.
     */
    private final int CODE_CHOOSE_FILE = 119;
    /**
     * The list index equals the pager page position, which onPageSelected relies on to find the
     * matching button.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private OneFile1MainFragment oneFile1MainFragment;
    private OneFile2MainFragment oneFile2MainFragment;
    private OneFile3MainFragment oneFile3MainFragment;
    private WifiManager wifiManager;

    /**
     * Path of the file to send. It is set only by the video album callback or the picker result,
     * and only when the file exists. The handler checks it for emptiness and connectServer opens
     * it.
     */
    private String path;
    @Override
    public void initView() {
        // Taken from the application context so that the Wi-Fi service does not keep a reference
        // to this activity.
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.build();
        builder.setCancelListener(this);
        // Fills the storage gauge once, when the view is set up.
        showGradiantView();
        oneFile1MainFragment = OneFile1MainFragment.newInstance();
        oneFile2MainFragment = OneFile2MainFragment.newInstance();
        oneFile3MainFragment = OneFile3MainFragment.newInstance();
        mFragmentList.add(oneFile1MainFragment);
        mFragmentList.add(oneFile2MainFragment);
        mFragmentList.add(oneFile3MainFragment);
        MainPager2Adapter pager2Adapter = new MainPager2Adapter(mContext,mFragmentList);
        // A limit of 3 covers the other two pages, so all three fragments stay created while the
        // user swipes.
        binding.vpSpread.setOffscreenPageLimit(3);
        binding.vpSpread.setAdapter(pager2Adapter);
        radioButtons.add(binding.rbLeft);
        radioButtons.add(binding.rbCenter);
        radioButtons.add(binding.rbRight);
        binding.vpSpread.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 先获取当前RadioButton控件
                RadioButton radioButton = radioButtons.get(position);
                // 先取消、再设置当前选项的监听器
                radioButton.setOnCheckedChangeListener(null);
                // Without removing the listener first, this check would fire onCheckedChanged and
                // call setCurrentItem back from inside a page change.
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbCenter.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbRight.setOnCheckedChangeListener(onCheckedChangeListener);
       LoginManager.getInstance().attach(this, binding.container);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The button that loses its check also fires, with false; only the newly checked one
            // moves the pager.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_left:
                        binding.vpSpread.setCurrentItem(0);
                        break;
                    case R.id.rb_center:
                        binding.vpSpread.setCurrentItem(1);
                        break;
                    case R.id.rb_right:
                        binding.vpSpread.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.constrain_files:
                // Asks for contacts permissions, then opens AffirmTransferActivity with
                // type_select set to 1. A denial does nothing.
                PermissionUtils.requestPermissions(mContext, true, true, "",
                        "当前功能需要使用存储和通讯录权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess) { // 用户允许了权限
                                    Bundle bundle =new Bundle();
                                    bundle.putInt("type_select",1);
                                    skipAct(AffirmTransferActivity.class,bundle);

                                }
                            }
                        }, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
                break;
            case R.id.constrain_video:

                PermissionUtils.requestPermissions(mContext, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess) { // 用户允许了权限
                                    // Opens a video-only album; only the first returned video is
                                    // used.
                                    EasyPhotos.createAlbum(SelectFileActivity.this.mContext, false, true, GlideEngine.getInstance())
                                            .onlyVideo()
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onCancel() {}

                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // An empty result, or a first file that no longer
                                                    // exists, leaves path unchanged and starts no send.
                                                    if ((resultPhotos.size()<= 0) || !new File(resultPhotos.get(0).path).exists()){
                                                        return;
                                                    }
                                                    path= resultPhotos.get(0).path;
                                                    Log.i("tvFile",resultPhotos.get(0).name+"");
                                                    // Hands over to the handler with what set to 1,
                                                    // which starts the permission, Wi-Fi and QR-scan
                                                    // steps.
                                                    Message message = new Message();
                                                    message.what= 1;
                                                    handler.sendMessage(message);
                                                }
                                            });
                                }else {
                                    ToastUtils2.show("请手动开启权限");
                                }


                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.constrain_picture:

                PermissionUtils.requestPermissions(mContext, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                if (isSuccess) { // 用户允许了权限
                                    // Opens AffirmTransferActivity with no extras, unlike the
                                    // files case.
                                    skipAct(AffirmTransferActivity.class);
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
    @Override
    public void bindEvent() {

        // One listener for all clickable views in the binding; onClickCallback sorts them by view
        // id.
        binding.setOnClickListener(v -> {
            onClickCallback(v);
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests or a cancelled picker are ignored.
        if (requestCode == CODE_CHOOSE_FILE && resultCode == RESULT_OK) {
            List<String> list = FilePickerManager.INSTANCE.obtainData();
            if (list.isEmpty()) {
                return;
            }
            // Only the first picked entry counts. A path that does not exist is dropped and the
            // previous path is kept.
            String tempPath= list.get(0);
            if (new File(tempPath).exists()){
                path= tempPath;
            }
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so message 1 is handled on the
     * main looper. Returning false also lets Handler's own handleMessage run, which does nothing
     * in the base class.
     */
    private Handler handler = new Handler(message -> {
        switch (message.what){
            case 1:
                PermissionUtils.requestPermissions(mContext, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtils.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                // Wi-Fi must be on and a file must be chosen before the QR scanner
                                // opens. If Wi-Fi is off, it is switched on and the user has to
                                // start again from the video button.
                                if (wifiManager.isWifiEnabled()) {
                                    if (!StringUtils.isEmpty(path)) {
                                        wifiManager.startScan();
                                        launcher.launch(new Intent(mContext, CaptureActivity.class));
                                    } else {
                                        ToastUtils2.show(getString(R.string.file_picker));
                                    }
                                } else {
                                    ToastUtils2.show(getString(R.string.open_wifi));
                                    WifiLManager.openWifi(mContext);
                                }

                            }
                        }, Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                        );
                break;

        }
        return false;
    });
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    wifiManager.startScan();
                    // The scanned QR text is passed on whole; connectWifi splits it into the SSID
                    // and the key.
                    String info = CameraScan.parseScanResult(result.getData());
                    connectWifi(info);
                }
            }

        }
    });
    private void connectWifi(String info) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo: -->");
        String[] ssidAndKey = WifiLManager.getSSidAndShareKey(info);

        // ssidAndKey[0] is the SSID and ssidAndKey[1] the key; both indexes assume
        // getSSidAndShareKey returns at least two elements for the scanned text.
        WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(ssidAndKey[0], ssidAndKey[1]);
        boolean isSuccess = false;

        Log.e("-------------------", "addNetworkwifi: -->" + ssidAndKey[0]);

        // From Android 10, apps can no longer join a network through addNetwork and enableNetwork,
        // so a network request with a WifiNetworkSpecifier is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
            specifierBuilder.setSsid(ssidAndKey[0]);
            // The hotspot is expected to use a WPA2 passphrase; any other security type is not
            // described by this specifier.
            specifierBuilder.setWpa2Passphrase(ssidAndKey[1]);
            WifiNetworkSpecifier specifier = specifierBuilder.build();
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder().addTransportType(
                            NetworkCapabilities.TRANSPORT_WIFI)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    .setNetworkSpecifier(specifier);
            NetworkRequest request = requestBuilder.build();
            // A second scan replaces the earlier request.
            if (cm != null && callback != null) {
                cm.unregisterNetworkCallback(callback);
            }
            // Uses the application context, so the manager and its callback do not depend on this
            // activity's context.
            cm = (ConnectivityManager) VTBApplication.getInstance().getBaseContext()
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // onAvailable runs on a ConnectivityManager thread, not the UI thread.
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // Binding the whole process sends the task's sockets over the hotspot
                        // rather than over the device's default network.
                        cm.bindProcessToNetwork(network);
                        // 热点的DNS地址即为发送目标地址
                        InetAddress dnsServer = cm.getLinkProperties(network).getDnsServers().get(0);
                        // Runs on the connectivity thread. connectServer only builds and submits
                        // the task, and any UI work goes through runOnUiThread.
                        connectServer(dnsServer.getHostAddress());
                        super.onAvailable(network);
                    }

                };
                // The callback is kept in a field; onDestroy unregisters it and undoes the process
                // binding.
                cm.requestNetwork(request, callback);
            }
        } else {
            int wifiId = wifiManager.addNetwork(wifiConfig);
            Log.e("-------------------", "addNetwork: -->" + wifiId);
            // addNetwork returns -1 on failure; any other id, 0 too, is a configured network.
            if (wifiId != -1) {
                // The true argument also disables the other saved networks, so the device moves
                // over to the hotspot.
                isSuccess = wifiManager.enableNetwork(wifiId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                // The join completes later: the gateway is read once the scanned network is
                // connected, not from the network connected before. A second scan replaces the
                // earlier wait.
                if (joinReceiver != null) {
                    unregisterReceiver(joinReceiver);
                }
                joinReceiver = WifiLManager.awaitJoin(this, wifiId, gateway -> {
                    // Clearing the field first means neither a later scan nor onDestroy
                    // unregisters this receiver again.
                    joinReceiver = null;
                    connectServer(gateway);
                });
            } else {
                // Shown when either addNetwork or enableNetwork fails.
                ToastUtils2.show("无法连接到热点请手动连接");
            }
        }
    }
    private void connectServer(String host) {
        // The handler already required a non-empty path. If the file has since disappeared,
        // nothing is sent and no dialog appears.
        File file = new File(path);
        if (file.exists()) {
            SharedPreferences defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SelectFileActivity.this);
            FileTransfer fileTransfer = new FileTransfer(file);
            // The sender name comes from the default preferences key "username", or "Unknown" when
            // that key is not set.
            fileTransfer.setSenderName(defaultSharedPreferences.getString("username", "Unknown"));
            Log.i(TAG, "File to be sent：" + fileTransfer);
            task = new FileSendTask(fileTransfer, host, onTransferChangeListener);
            // Runs on the shared executor, so every listener event below arrives on that worker
            // thread.
            taskFuture = App.executor.submit(task);
        }
    }
    /**
     * Each event is posted to the UI thread. Every helper then stops if the activity is finishing
     * or destroyed, because the dialog belongs to the activity.
     */
    private final TransferListener onTransferChangeListener = new TransferListener() {
        @Override
        public void onStart(FileTransfer fileTransfer) {
            runOnUiThread(() -> showSending());
        }

        @Override
        public void onComplete(final FileTransfer transfer) {
            runOnUiThread(() -> logReceive(transfer));
        }

        @Override
        public void onCancel(final FileTransfer transfer) {
            runOnUiThread(() -> handleCancel());
        }

        @Override
        public void onError(final FileTransfer transfer, final Exception error) {
            runOnUiThread(() -> showError(error));
        }

        @Override
        public void onPause(final FileTransfer transfer) {
            // The pause event is the one that sets the dialog to finished and records the history
            // entry.
            runOnUiThread(() -> showComplete(transfer));
        }

        @Override
        public void onProgress(final FileTransfer transfer, long seconds, final int percentage,
                               double currentSpeed, long remainingTime, double averageSpeed, long averageRemainingTime) {
            // Only the percentage reaches the dialog; the speed and time figures are not used.
            runOnUiThread(() -> updateProgress(percentage));
        }

        private void updateProgress(int percent) {
            if (isFinishing() || isDestroyed()) return;
            builder.setProgress(percent);
        }

        private void logReceive(final FileTransfer transfer) {
            if (isFinishing() || isDestroyed()) return;
            Log.e("fileReceive--->",transfer.toString());
        }

        private void handleCancel() {
            if (isFinishing() || isDestroyed()) return;
        }

        private void showSending() {
            if (isFinishing() || isDestroyed()) return;
                // Resets the title and progress at the start of each send, since the same dialog
                // is reused.
                builder.setTitle("正在发送");
                builder.setProgress(0);
                dialog.show();
        }

        private void showError(final Exception error) {
            // Logged before the lifecycle check, so the error still reaches the log after the
            // activity has closed.
            Log.e("fileTransfer--->",error.toString());
            if (isFinishing() || isDestroyed()) return;
            builder.setTitle("发送失败");
            builder.setProgress(100);
        }

        private void showComplete(FileTransfer fileTransfer) {
            if (isFinishing() || isDestroyed()) return;
                builder.setProgress(100);
                builder.setTitle("发送完成");
                // The date uses the device's default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                HistoryListInfo historyListInfo = new HistoryListInfo(simpleDateFormat.format(System.currentTimeMillis()), fileTransfer.getFilePath());
                // Adds the finished file's path and date under HISTORY_KEY_2.
                TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_2, historyListInfo);
                Log.i(TAG,"保存视频数据"+" time:"+historyListInfo.getTimeData()+"\tpath:"+historyListInfo.getPathLeft());
                // Reads the list back from Paper's default book under the same key, with an empty
                // list as the default, and only logs each entry.
                List<HistoryListInfo> historyList = Paper.book().read(TjqUtil.HISTORY_KEY_2, new ArrayList<HistoryListInfo>());
                for (HistoryListInfo item: historyList) {
                    Log.i(TAG,"视频list:"+item.toString());
                }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_select_file);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the hotspot request and the process binding of a send, or the wait for a join.
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            // Without clearing the binding, all later sockets of the app would keep going over the
            // hotspot after this activity closes.
            cm.bindProcessToNetwork(null);
        }
        // Set only below Android 10, while a join is still being awaited.
        if (joinReceiver != null) {
            unregisterReceiver(joinReceiver);
        }
    }

    /**
     * Free bytes on the data partition: available blocks times block size, e.g. 15,000,000 × 4096
     * = 61,440,000,000.
     */
    private long getLeftMemory() {
        File data = Environment.getDataDirectory();
        StatFs statFs = new StatFs(data.getPath());
        long blockSizeLong = statFs.getBlockSizeLong();//获取Block的大小
        long availableBlocksLong = statFs.getAvailableBlocksLong();//获取可用Block的数量
        return blockSizeLong * availableBlocksLong;
    }

    /**
     * Total bytes on the same partition: block count times block size, e.g. 31,250,000 × 4096 =
     * 128,000,000,000.
     */
    private long getMemoryTotal() {
        File data = Environment.getDataDirectory();
        StatFs statFs = new StatFs(data.getPath());
        long blockSizeLong = statFs.getBlockSizeLong();//获取Block的大小
        long blockTotalLong = statFs.getBlockCountLong();//获取总共Block的数量
        return blockTotalLong * blockSizeLong;
    }

    private void showGradiantView() {

        long leftMemory = getLeftMemory();
        long memoryTotal = getMemoryTotal();
        // The free share as a whole percent, truncated: 61,440,000,000 / 128,000,000,000 = 0.48,
        // giving 48. The gauge animates to 48 and the label reads "48%".
        double proportion = (double) leftMemory / memoryTotal;
        int progress = (int) (proportion * 100);
        binding.circleProgressView.animateProgress(progress, 3500);
        binding.circleProgressView.setBackWidth(32);
        binding.circleProgressView.setProgWidth(30);
        binding.tvProgressShow.setText(progress + "%");

        // Decimal gigabytes, truncated: 61,440,000,000 becomes 61 and 128,000,000,000 becomes 128.
        long leftSize = leftMemory / 1000000000L;
        long totalSize = memoryTotal / 1000000000L;
        binding.tvSaveSize.setText("可用" + leftSize + "GB / " + totalSize + "GB");
    }
}
