/*
 * Lets the user pick either a gallery image or a contact and send it to another device over a
 * Wi-Fi hotspot whose credentials are read from a scanned QR code. The "type_select" extra decides
 * which list initView loads in the background: images grouped into two-column rows by day, or
 * contacts. The send button resolves the file to send, writing contacts to a text file first, then
 * asks for permissions and launches the scanner. The scan result goes to connectWifi, which joins
 * the hotspot and passes the receiver's address to connectServer, which runs a FileSendTask on
 * App.executor. The task's listener drives the progress dialog and adds sent items to Paper
 * history, and onDestroy cancels the task and releases the network callback and join receiver.
 */
package com.bravoro.transfer.ui.mime.transfers;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivityAffrmTransferBinding;
import com.bravoro.transfer.dialog.ProgressDialog;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryList3Adapter;
import com.bravoro.transfer.ui.adapter.MainHistoryListAdapter;
import com.bravoro.transfer.ui.mime.transfers.crypto.TransferListener;
import com.bravoro.transfer.ui.mime.transfers.task.FileSendTask;
import com.bravoro.transfer.ui.mime.transfers.task.FileTransfer;
import com.bravoro.transfer.utils.ContactType;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.bravoro.transfer.utils.WifiLManager;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CameraScan;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONException;

public class AffirmTransferActivity extends BaseActivity<ActivityAffrmTransferBinding, ActivityPresenter> {
    private final String TAG = "AffirmTransferActivity";
    private WifiManager wifiManager;
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    private FileSendTask task;
    /**
     * Handle returned by App.executor.submit in connectServer, which onDestroy cancels with
     * interruption.
     */
    private Future taskFuture;
    /**
     * File to send: set by the send button, checked for emptiness in the permission callback and
     * opened in connectServer; if no image is selected it keeps its previous value.
     */
    private String path;
    private List<HistoryListInfo> allPath;
    private List<PhoneNameInfo> allContacts;
    /**
     * 0 selects the image list and any other value the contact list, read from the "type_select"
     * extra with a default of 0.
     */
    private int type;

    private MainHistoryListAdapter historyListAdapter;// 历史记录图片
    private MainHistoryList3Adapter historyList3Adapter;// 历史记录联系人
    private ConnectivityManager cm;// 连接wifi
    /**
     * Registered only on Android Q and later; while set, the whole process may be bound to the
     * hotspot network.
     */
    private ConnectivityManager.NetworkCallback callback;// 连接wifi回掉
    private BroadcastReceiver joinReceiver;// Android Q 以下等待连上热点
    /**
     * Contact recorded in history after a send; set by the send button and read in onPause.
     */
    private PhoneNameInfo selectedContact;

    // 扫码结果回调
    private ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    //返回码是RESULT_OK且带有数据时，解析扫码结果并连接wifi
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        wifiManager.startScan();
                        // The scanned text is the hotspot description that connectWifi splits into
                        // SSID and passphrase.
                        String wifiInfo = CameraScan.parseScanResult(result.getData());
                        connectWifi(wifiInfo);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_affrm_transfer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // 取消传输任务
        if (this.task != null && taskFuture != null) {
            taskFuture.cancel(true);
            this.task = null;
            this.taskFuture = null;
        }
        // 断开wifi连接, also when the screen closes before a send task starts
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            // Undoes the bindProcessToNetwork done in onAvailable, so later sockets use the
            // default network again.
            cm.bindProcessToNetwork(null);
        }
        if (joinReceiver != null) {
            // A join that never completed still has its receiver registered and is released here.
            unregisterReceiver(joinReceiver);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Loads contacts with ContactType.getInformation(-1) on an IO thread and hands them to the
     * main thread, where allContacts is replaced and the adapter refilled; on JSONException an
     * empty list is emitted.
     */
    public void initObs() {
        binding.rvListBody.setAdapter(historyList3Adapter);
        allContacts = new ArrayList<>();
        Observable.create((ObservableOnSubscribe<List<PhoneNameInfo>>) emitter -> {
            List<PhoneNameInfo> contacts = new ArrayList<>();
            ContactType phone = new ContactType(mContext);
            try {
                contacts = phone.getInformation(-1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            emitter.onNext(contacts);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(contacts -> {
            allContacts = contacts;
            historyList3Adapter.addAllAndClear(contacts);
        });
    }

    public void initRecycler() {
        binding.rvListBody.setAdapter(historyListAdapter);
        allPath = new ArrayList<>();

        // Groups gallery images into two-column rows by modification day. rowOpen is 1 while a row
        // has its left cell filled and is waiting for a right one, and 0 when no row is pending.
        // For example, A,A,A,B gives rows [A: 1,2], [A: 3] and [B: 4].
        Observable.create((ObservableOnSubscribe<List<HistoryListInfo>>) emitter -> {
            // The rows are built in a list of this thread's own; allPath, which the send button
            // reads on the main thread, takes it once it is complete.
            List<HistoryListInfo> rows = new ArrayList<>();
            // The query has no projection, so each column index is checked before reading. With a
            // null cursor nothing is emitted and allPath stays the empty list set above.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            if (cursor == null) return;
            int rowOpen = 0;
            HistoryListInfo historyListInfo = new HistoryListInfo("", "", "");
            String curDate = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            while (cursor.moveToNext()) {
                String imagePath = "";
                // A missing DATA column leaves the cell path as "".
                if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) != -1) {
                    imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                String dateModified = "";
                if (cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME) != -1) {
                    dateModified = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                }
                // A null modification time becomes "0", so the image falls into the day of time
                // zero.
                dateModified = dateModified == null ? "0" : dateModified;
                // DATE_MODIFIED holds seconds, so it is scaled to milliseconds: 60 becomes 60000.
                Date date = new Date(Integer.valueOf(dateModified) * 1000L);
                if (curDate.isEmpty() || !curDate.equals(sdf.format(date))) {
                    // 未开始一组
                    if (rowOpen == 0) {
                        curDate = sdf.format(date);
                        historyListInfo = new HistoryListInfo(curDate, imagePath, -1);
                        rowOpen = 1;
                    } else if (rowOpen == 1) {
                        // The pending row keeps only its left cell; the new day's image opens the
                        // next row and rowOpen stays 1.
                        rows.add(historyListInfo);
                        // 创建新一组
                        curDate = sdf.format(date);
                        historyListInfo = new HistoryListInfo(curDate, imagePath, -1);
                    }
                } else {
                    // 同一日期的图片填入当前组
                    if (rowOpen == 1) {
                        historyListInfo.setPathRight(imagePath);
                        rows.add(historyListInfo);
                        // 创建新一组
                        historyListInfo = new HistoryListInfo(-1);
                        rowOpen = 0;
                    } else if (rowOpen == 0) {
                        historyListInfo.setPathLeft(imagePath);
                        rowOpen += 1;
                    }
                }
            }
            // A trailing row with only its left cell filled would otherwise be lost; in the
            // A,A,A,B example this adds [B: 4].
            if (rowOpen == 1)
                rows.add(historyListInfo);
            cursor.close();

            Log.i("HistoryListInfo", rows.size() + "");
            // Only one list is emitted; the subscriber swaps it into allPath on the main thread.
            emitter.onNext(rows);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(images -> {
            allPath = images;
            historyListAdapter.addAllAndClear(images);
        });
    }

    @Override
    public void initView() {
        // The application context is used so the WifiManager is not tied to this activity.
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.build();
        builder.setCancelListener(this);
        // allPath and allContacts may still be null here. The adapters are refilled later through
        // addAllAndClear when the background loads finish.
        historyListAdapter = new MainHistoryListAdapter(mContext, allPath, R.layout.select_hitory_info);
        binding.rvListBody.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters are built, but only the one matching type is attached to rvListBody by
        // initRecycler or initObs.
        historyList3Adapter = new MainHistoryList3Adapter(mContext, allContacts, R.layout.select_hitory_info3);

        type = mContext.getIntent().getIntExtra("type_select", 0);
        if (type == 0) {
            initRecycler();//初始化图片
        } else {
            initObs();// 初始化联系信息
        }
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel || viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.tv_send) {
            if (type == 0) {// 图片
                // Rows are scanned in order and the left cell is checked before the right, so the
                // first selected image wins; with none selected path is left as it was.
                for (HistoryListInfo cur : allPath) {
                    if (cur.getSelectLeft() == 1) {
                        Log.i(TAG, "left:" + cur.getPathLeft());
                        path = cur.getPathLeft();
                        break;
                    } else if (cur.getSelectRight() == 1) {
                        Log.i(TAG, "right:" + cur.getPathRight());
                        path = cur.getPathRight();
                        break;
                    }
                }
            } else {// 联系信息
                String info = "";
                // If no contact is selected, info stays empty and an empty file is still created.
                // selectedContact then keeps its previous value.
                for (PhoneNameInfo cur : allContacts) {
                    // Only the first contact with a positive select value is sent.
                    if (cur.getSelect() > 0) {
                        info = "姓名:" + cur.getName() + "\n电话:" + cur.getPhoneNumber();
                        selectedContact = cur;
                        break;
                    }
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日_" + "HH:mm:ss");
                // The contact text is written to a file named by the current time, and the
                // returned value becomes the path that connectServer opens.
                path = TjqUtil.createFile(mContext, sdf.format(System.currentTimeMillis()), info);

            }

            // The callback branches only on Wi-Fi state: enabled with a path launches the QR
            // scanner, enabled without one shows a toast, and disabled shows a toast and turns
            // Wi-Fi on without retrying the send.
            PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储和位置权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionUtils.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean success) {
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
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        }
    }

    /**
     * Index 0 of the split scan text is the SSID and index 1 the passphrase. On Android Q and
     * later the hotspot is requested through ConnectivityManager; below Q it is added as a
     * configured network and joined through WifiLManager.awaitJoin. Both paths end in
     * connectServer with an address taken from the joined network.
     */
    private void connectWifi(String wifiInfo) {
        wifiManager.startScan();
        // 扫码内容含热点密码，不写入日志
        Log.e("-------------------", "wifiInfo: --> received");

        String[] ssidAndShareKey = WifiLManager.getSSidAndShareKey(wifiInfo);
        // This configuration is used only on the pre-Q path.
        WifiConfiguration configuration = WifiLManager.createWifiConfig(ssidAndShareKey[0], ssidAndShareKey[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + ssidAndShareKey[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
            specifierBuilder.setSsid(ssidAndShareKey[0]);
            specifierBuilder.setWpa2Passphrase(ssidAndShareKey[1]);
            WifiNetworkSpecifier specifier = specifierBuilder.build();
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
            requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            // A WPA2 specifier request restricts the request to that SSID, and Android asks the
            // user to approve the network before onAvailable runs.
            requestBuilder.setNetworkSpecifier(specifier);
            NetworkRequest request = requestBuilder.build();
            // A second scan replaces the earlier request.
            if (cm != null && callback != null) {
                cm.unregisterNetworkCallback(callback);
            }
            cm = (ConnectivityManager) VTBApplication.getInstance().getBaseContext()
                    .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // Binding the process sends all sockets, including the FileSendTask's,
                        // over the hotspot; onDestroy removes the binding.
                        cm.bindProcessToNetwork(network);
                        // The first DNS server of the joined link is taken as the receiver's
                        // address.
                        InetAddress dnsServer = cm.getLinkProperties(network).getDnsServers().get(0);
                        connectServer(dnsServer.getHostAddress());
                        super.onAvailable(network);
                    }
                };
                cm.requestNetwork(request, callback);
            }
        } else {
            int netId = wifiManager.addNetwork(configuration);
            Log.e("-------------------", "addNetwork: -->" + netId);
            boolean isSuccess = false;
            // addNetwork returns -1 on failure; any other id is enabled, and enabling it with true
            // disconnects other configured networks.
            if (netId != -1) {
                isSuccess = wifiManager.enableNetwork(netId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);

            if (isSuccess) {
                // The join completes later: the gateway is read once the scanned network is
                // connected, not from the network connected before. A second scan replaces the
                // earlier wait.
                if (joinReceiver != null) {
                    unregisterReceiver(joinReceiver);
                }
                // The callback gets the gateway of the joined network; the field is cleared so
                // onDestroy does not unregister the receiver again.
                joinReceiver = WifiLManager.awaitJoin(this, netId, gateway -> {
                    joinReceiver = null;
                    connectServer(gateway);
                });
            } else {
                ToastUtils2.show("无法连接到热点请手动连接");
            }
        }

    }

    /**
     * Builds a FileTransfer for path with the sender name from the "username" preference,
     * defaulting to "Unknown", and submits a FileSendTask to App.executor. If the file does not
     * exist nothing is sent and no dialog appears; a second call replaces task and taskFuture.
     */
    private void connectServer(String ip) {

        File file = new File(path);
        if (file.exists()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            FileTransfer transfer = new FileTransfer(file);
            transfer.setSenderName(preferences.getString("username", "Unknown"));
            Log.i(TAG, "File to be sent：" + transfer);
            task = new FileSendTask(transfer, ip, onTransferChangeListener);
            taskFuture = App.executor.submit(task);
        }

    }

    /**
     * The send task calls these methods; each posts its work to the UI thread and skips it once
     * the activity is finishing or destroyed.
     */
    private final TransferListener onTransferChangeListener = new TransferListener() {

        @Override
        public void onStart(FileTransfer transfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                builder.setTitle("正在发送");
                builder.setProgress(0);
                // The dialog first appears when the task reports its start, not when the scan
                // completes.
                dialog.show();
            });
        }

        @Override
        public void onProgress(FileTransfer transfer, long seconds, int progress, double currentSpeed, long remainingTime, double averageSpeed,
                               long averageRemainingTime) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                builder.setProgress(progress);
            });
        }

        @Override
        public void onComplete(FileTransfer transfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // onComplete only logs; the dialog's completion state is set in onPause.
                Log.e("fileReceive--->", transfer.toString());
            });
        }

        @Override
        public void onPause(FileTransfer transfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // onPause marks the dialog as finished and adds the sent item to history.
                builder.setProgress(100);
                builder.setTitle("发送完成");
                if (type == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    // Image history stores today's date with the sent file's path.
                    HistoryListInfo info = new HistoryListInfo(sdf.format(System.currentTimeMillis()), transfer.getFilePath());
                    TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_1, info);
                    Log.i(TAG, "保存图片数据 time:" + info.getTimeData() + "\tpath:" + info.getPathLeft());
                    // The stored list is read back only to log its entries.
                    List<HistoryListInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_1, new ArrayList<HistoryListInfo>());
                    for (HistoryListInfo cur : list) {
                        Log.i(TAG, "图片list:" + cur.toString());
                    }
                } else {
                    // 保存联系人数据
                    TjqUtil.HistoryPathAdd(TjqUtil.HISTORY_KEY_3, selectedContact);
                    List<PhoneNameInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_3, new ArrayList<PhoneNameInfo>());
                    for (PhoneNameInfo cur : list) {
                        Log.i(TAG, "联系人list:" + cur.toString());
                    }
                }

            });

        }

        @Override
        public void onCancel(FileTransfer transfer) {
            // Cancellation leaves the dialog unchanged.
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            });
        }

        @Override
        public void onError(FileTransfer transfer, Exception e) {
            runOnUiThread(() -> {
                // The error is logged before the finish check, so it is recorded even after the
                // screen closes; the dialog then shows the failure title at full progress.
                Log.e("fileTransfer--->", e.toString());
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                builder.setTitle("发送失败");
                builder.setProgress(100);

            });
        }


    };
}
