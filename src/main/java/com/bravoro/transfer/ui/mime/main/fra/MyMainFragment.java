/*
 * Builds the mine page's actions. One is a switch whose value is kept in private preferences and
 * passed to LoginManager. Others are dialogs for VIP status and for the app name, version and
 * company taken from BuildConfig. The rest launch the agreement, privacy and feedback screens.
 * initView reads the stored switch value and applies it, and the listener set in bindEvent writes
 * each later change to both places.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravoro.transfer.BuildConfig;
import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.FraMainMyBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.basecore.VipManager;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.baseUi.feedback.FeedbackActivity;

/**
 * The mine page: VIP state, the personalised-recommendation switch, privacy policy, user
 * agreement, feedback and about us.
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, ActivityPresenter> {
    /**
     * The preference file and key for the switch; an unset key reads as true.
     */
    private static final String PREFS_NAME = "mine";
    private static final String KEY_PERSONAL = "personal_recommend";

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each toggle is saved with apply, which writes asynchronously, and is passed on at once.
        binding.stGxh.setOnCheckedChangeListener((button, isChecked) -> {
            prefs().edit().putBoolean(KEY_PERSONAL, isChecked).apply();
            LoginManager.getInstance().setPersonalRecommend(isChecked);
        });
    }

    @Override
    public void initView() {
        // The kept choice is shown and handed to the ad service on every start.
        boolean personal = prefs().getBoolean(KEY_PERSONAL, true);
        binding.stGxh.setChecked(personal);
        LoginManager.getInstance().setPersonalRecommend(personal);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_vip:
                showInfo("会员", VipManager.getInstance().isVip() ? "已开通会员" : "未开通会员");
                break;
            case R.id.ll_mine_tiaokuan:
                Intent agreement = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                // The page type travels as the enum constant's name string.
                agreement.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                agreement.putExtra("replayCompanyName", "Example Studio");
                agreement.putExtra("replayAppName", "互传换机助手");
                startActivity(agreement);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy page gets the same extras as the agreement page plus the channel and
                // the policy URL from App.
                Intent privacy = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                privacy.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                privacy.putExtra("replayCompanyName", "Example Studio");
                privacy.putExtra("replayAppName", "互传换机助手");
                privacy.putExtra("channelType", App.channel);
                privacy.putExtra("app_privacy", App.privacyPolicyUrl);
                startActivity(privacy);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                // The about text is built from BuildConfig fields, one per line.
                showInfo("关于我们", "应用名称：" + BuildConfig.APP_NAME + "\n版本：" + BuildConfig.VERSION_NAME
                        + "\n公司：" + BuildConfig.COMPANY);
                break;
        }
    }

    /**
     * A positive button with a null listener only dismisses the dialog.
     */
    private void showInfo(String title, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * MODE_PRIVATE keeps the file to this app; each call looks the preferences up by name.
     */
    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
