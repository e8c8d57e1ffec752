/*
 * Gives the main screen two actions: receiving files through iv_file_get and sending files through
 * iv_file_push. On Android 10 and above, receiving first checks that a location provider is on. If
 * none is, it shows a toast, opens the system location settings and stops. Otherwise it asks for
 * storage and fine-location permissions and opens ReceiverActivity only when they are granted.
 * Sending opens SelectFileActivity with no checks. LoginManager sets up the ad container in
 * initView and shows the PageType.ONE ad on every resume.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bravoro.transfer.databinding.FraMainOneBinding;
import com.bravoro.transfer.ui.mime.transfers.ReceiverActivity;
import com.bravoro.transfer.ui.mime.transfers.SelectFileActivity;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.PermissionUtils;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, ActivityPresenter> {
    /**
     * Registered during field initialization because registerForActivityResult has to be called
     * before the fragment reaches the STARTED state. The callback acts only when the returned
     * result code is RESULT_OK.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData();
                    }

                }
            });

    /***
     * 判断定位服务开关
     * @param context
     * @return
     */
    public static final boolean isLocationEnabled(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as enabled if either provider is on; for example, GPS off with network
        // location on still returns true, and only both off returns false.
        if (gps || network) {
            return true;
        }
        return false;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        LoginManager.getInstance().initAd(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_file_get:
                // The location-service check runs only on API 29 and above; on older versions the
                // tap goes straight to the permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!isLocationEnabled(mContext)) {
                        openGPS(mContext);
                        // Returning here skips the permission request entirely, so after turning
                        // location on the user has to tap the receive button again.
                        return;
                    }
                }
                // All three permissions are requested in one call; the callback opens
                // ReceiverActivity only when state is true, and on false nothing more happens
                // here.
                PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储和位置权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultCallback() {
                            @Override
                            public void onResult(boolean state) {
                                if (state) {
                                    skipAct(ReceiverActivity.class);
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_FINE_LOCATION);

                break;
            case R.id.iv_file_push:
                // The send path opens file selection directly, with no location or permission
                // check in this fragment.
                skipAct(SelectFileActivity.class);

                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so each return to this page asks
        // LoginManager to show the PageType.ONE ad.
        LoginManager.getInstance().showAd(getActivity(),PageType.ONE);
    }
    public void openGPS(Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        // Opens the system location source settings screen with request code 3000.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3000);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
