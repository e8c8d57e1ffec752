/*
 * Shows the launch screen, waits through a countdown of about two seconds, then either continues
 * or first asks for consent. Continuing goes through presenter.proceed(); toMain, the LauncherView
 * callback, initializes LoginManager with App.channel and then shows its splash in
 * binding.container, after which MainActivity opens and this screen finishes. The countdown's
 * Disposable is kept so onDestroy can stop it.
 */
package com.bravoro.transfer.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bravoro.transfer.common.App;
import com.bravoro.transfer.databinding.ActivityLauncherBinding;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.helper.PermissionHelper;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    // the countdown, disposed when the screen goes before it ends
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));

        // interval emits 0, 1, 2 at 0s, 1s and 2s; map turns them into 2, 1, 0, and take(3)
        // completes right after the third, so permissionsCheck runs about two seconds in, on the
        // main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return 2 - aLong.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe in onCreate, so the field is set
                        // before onDestroy can use it.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer secondsLeft) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so permissionsCheck is not reached once the screen is
        // destroyed.
        countdown.dispose();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches on the masker while LoginManager reports an ad
                // showing; otherwise false lets them pass through.
                if (LoginManager.getInstance().isAdShowing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void permissionsCheck() {
        // The consent dialog is skipped when PermissionHelper reports granted, and always on the
        // google channel.
        if (PermissionHelper.isGranted(this) || App.channel.equals("google")) {
            presenter.proceed();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        // Agreement and privacy open UserPrivacyOrAgreementActivity with the page type's name, the
        // privacy page also getting the channel and policy URL; refusing exits the whole app.
        Dialog dialog = new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.OnPermissionsListener() {

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "互传换机助手");
                startActivity(intent);
            }

            @Override
            public void onRefuseClick() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "互传换机助手");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreed() {
                // Agreeing records privacy consent, proceeds, and then sets the granted flag that
                // permissionsCheck tests.
                VTBApplication.getInstance().setPrivacyAgreed();
                presenter.proceed();
                PermissionHelper.setGranted(LauncherActivity.this, true);
            }

        });
        // Skips showing the dialog when the activity is already finishing, since it would have no
        // live window to attach to.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // start runs only from this init callback, so the splash never shows before LoginManager
        // is initialized.
        LoginManager.getInstance().init(LauncherActivity.this, App.channel, new LoginManager.InitCallback() {
            @Override
            public void onFinished() {
                start();
            }
        });
    }

    /**
     * Public wrapper so code holding this activity can close the loading dialog.
     */
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void start() {
        LoginManager.getInstance().showSplash(this, binding.container, new LoginManager.LoginCallback() {
            @Override
            public void onFinished() {
                startActivity(new Intent(mContext, MainActivity.class));
                // Finishing removes the launcher, so going back from MainActivity does not return
                // here.
                finish();
            }
        });
    }
}
