/*
 * Builds an info page that shows the current battery charge as a circular progress value and
 * percentage text, the device brand and model, a three-column grid of tools and a banner ad.
 * showBatteryLevel runs in initView and again in every onResume, so the charge shown is re-read
 * whenever the page comes back. The grid's item positions map to the tool activities, and tapping
 * iv_mine hands control to the hosting MainActivity.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bravoro.transfer.databinding.FraMainThreeBinding;
import com.bravoro.transfer.entitys.HelpInfo;
import com.bravoro.transfer.ui.adapter.HelpAdapter;
import com.bravoro.transfer.ui.mime.automatic.TrademarkEditActivity;
import com.bravoro.transfer.ui.mime.calender.CalenderCalculateActivity;
import com.bravoro.transfer.ui.mime.conversion.UnitConversionActivity;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, ActivityPresenter> {
    private BatteryManager batteryManager;
    private HelpAdapter helpAdapter;
    /**
     * Holds the last capacity read by showBatteryLevel and is overwritten on each call.
     */
    private int batteryLevel;
    /**
     * helpImg and helpImgName are parallel arrays: index i pairs an icon with a label, and that
     * index becomes the grid position used by the item-click switch.
     */
    private int[] helpImg = {
            R.mipmap.aa_wdzs_tmh,
            R.mipmap.aa_wdzs_rqts,
            R.mipmap.aa_wdzs_dwhs
    };
    private String[] helpImgName = {
            "图片美化",
            "日期推算",
            "单位换算"
    };

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public void showBatteryLevel() {
        batteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percentage; for example,
        // a reading of 57 sets the progress to 57 and the text to "57%".
        int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        batteryLevel = level;
        binding.circleProgressView.setProgress(level);
        binding.circleProgressView.setBackWidth(32);
        binding.circleProgressView.setProgWidth(30);
        binding.tvProgressShow.setText(level + "%");
    }

    @Override
    public void initView() {
        showBatteryLevel();
        // The phone_info format string is filled with Build.BRAND first and Build.MODEL second, in
        // that order.
        binding.tvPhoneName.setText(String.format(getResources().getString(R.string.phone_info), Build.BRAND, Build.MODEL));
        List<HelpInfo> helpInfos = new ArrayList<>();
        // The loop is bounded by helpImg.length, so helpImgName must have at least as many entries
        // or indexing it throws.
        for (int i = 0; i < helpImg.length; i++) {
            helpInfos.add(new HelpInfo(helpImg[i], helpImgName[i]));
        }
        helpAdapter = new HelpAdapter(mContext, helpInfos, R.layout.help_info);
        helpAdapter.setOnItemClickLitener((view, position, o) -> {
            // Positions 0 to 2 match the three array entries; the default toast is reached only if
            // the list grows beyond three items.
            switch (position) {
                case 0:
                    skipAct(TrademarkEditActivity.class);
                    break;
                case 1:
                    skipAct(CalenderCalculateActivity.class);
                    break;
                case 2:
                    skipAct(UnitConversionActivity.class);
                    break;
                default:
                    ToastUtils.showShort("开发中");
                    break;
            }
        });
        // A span count of 3 places all three tools in a single row.
        binding.rvHelpShow.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvHelpShow.setAdapter(helpAdapter);

        LoginManager.getInstance().loadBanner(getActivity(), binding.container);
    }



    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_mine:
                ((MainActivity) mContext).toMine();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showBatteryLevel();
        LoginManager.getInstance().showAd(getActivity(),PageType.THREE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
}
