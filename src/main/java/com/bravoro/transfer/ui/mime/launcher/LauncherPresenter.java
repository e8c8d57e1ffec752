/*
 * Presenter contract for the launch screen; proceed continues past the consent step.
 */
package com.bravoro.transfer.ui.mime.launcher;

import com.viterbi.common.base.ActivityPresenter;

public interface LauncherPresenter extends ActivityPresenter {

    public void proceed();
}
