/*
 * View contract the launch screen implements; toMain begins initialization and splash.
 */
package com.bravoro.transfer.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    public void toMain();

}
