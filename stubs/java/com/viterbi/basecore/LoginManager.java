// Stand-in for the maker's ad and sign-in service: no ads and no sign-in; every step goes on at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private boolean personalRecommend = true;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public interface InitCallback {
        void onFinished();
    }

    /** showSplash calls onFinished, checkLogin calls onSuccess. */
    public interface LoginCallback {
        default void onFinished() {
        }

        default void onSuccess() {
        }
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onFinished();
    }

    /** No splash ad: finishes at once. */
    public void showSplash(Activity activity, ViewGroup container, LoginCallback callback) {
        callback.onFinished();
    }

    /** No sign-in is required: reports success at once. */
    public void checkLogin(Activity activity, LoginCallback callback) {
        callback.onSuccess();
    }

    public boolean isAdShowing() {
        return false;
    }

    public void initAd(Activity activity, ViewGroup container) {
    }

    public void showAd(Activity activity, PageType pageType) {
    }

    public void onPageResume(Activity activity, PageKey pageKey) {
    }

    public void loadBanner(Activity activity, ViewGroup container) {
    }

    public void attach(Activity activity) {
    }

    public void attach(Activity activity, ViewGroup container) {
    }

    public void register(Activity activity) {
    }

    /** Whether ads may be personalised; kept only, as no ads are shown. */
    public void setPersonalRecommend(boolean personalRecommend) {
        this.personalRecommend = personalRecommend;
    }
}
